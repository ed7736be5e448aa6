package com.ibm.pdp.macro.pacbase.action;

/**
 * Action to compare the generated source and the server model of its entity
 * The content of the macro is customized depending on its content
 */

public class ServerMonitorSkeletonAction extends PacbaseSkeletonAction {
	
/**
 * 
 * Associate macros to the server skeleton
 */
@Override
public String getModel() {
	// The key "server_monit" selects this skeleton's reference node tree and comparator.
	return "server_monit";
	}
}
