package com.ibm.pdp.macro.pacbase.action;

/**
 * Action to compare the generated source and its associated macros written in the cbl file 
 * The content of the macro is customized depending on its content, use the related model "server"
 */

public class ServerSkeletonAction extends PacbaseSkeletonAction {
	
/**
 * 
 * Associate macros to the server skeleton
 */
@Override
	public String getModel() {
		// The key "server" selects the reference node tree and comparator used for the macros.
		return "server";
	}
}
