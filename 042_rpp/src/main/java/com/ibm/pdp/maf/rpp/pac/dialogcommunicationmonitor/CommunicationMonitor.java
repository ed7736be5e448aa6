package com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor;

import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;

/**
 * A communication monitor. Its values left blank come from its dialog communication monitor.
 */
public interface CommunicationMonitor extends AbstractDialogCommunicationMonitor {

	/**
	 * @return the dialog communication monitor
	 */
	DialogCommunicationMonitor getDialogCommunicationMonitor();

	/**
	 * @return the dialog server
	 */
	DialogServer getDialogServer();
}
