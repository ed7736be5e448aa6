package com.ibm.pdp.macro.pacbase.action;

/**
 * Action to compare the generated source and the dialog model of its entity
 */
public class DialogSkeletonAction extends PacbaseSkeletonAction {

@Override
public String getModel() {
	return "dialog";
	}
}
