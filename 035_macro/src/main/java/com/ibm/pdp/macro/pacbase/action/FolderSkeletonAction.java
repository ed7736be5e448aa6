package com.ibm.pdp.macro.pacbase.action;

/**
 * Action to compare the generated source and a folder model 
 * The content of the macro is customized depending on its content
 */

public class FolderSkeletonAction extends PacbaseSkeletonAction {
	
/**
 * 
 * Associate macros to the folder skeleton
 */
@Override
public String getModel() {
	// The key "folder" selects this skeleton's reference node tree and comparator.
	return "folder";
	}
}
