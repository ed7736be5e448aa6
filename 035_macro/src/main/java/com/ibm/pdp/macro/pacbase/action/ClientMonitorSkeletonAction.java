package com.ibm.pdp.macro.pacbase.action;

/**
 * Action to compare the generated source and the client monitor model of its entity
 */
public class ClientMonitorSkeletonAction extends PacbaseSkeletonAction {

@Override
public String getModel() {
	return "client_monit";
	}
}
