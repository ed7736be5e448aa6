package com.ibm.pdp.macro.pacbase.action;

/**
 * Action to compare the generated source and the communication monitor model of its entity
 */
public class CommunicationMonitorSkeletonAction extends PacbaseSkeletonAction {

@Override
public String getModel() {
	return "commun_monit";
	}
}
