package com.ibm.pdp.macro.pacbase.action;

/**
 * Action to compare the generated source and the batch model of its entity
 */
public class BatchSkeletonAction extends PacbaseSkeletonAction {

@Override
public String getModel() {
	return "batch";
	}
}
