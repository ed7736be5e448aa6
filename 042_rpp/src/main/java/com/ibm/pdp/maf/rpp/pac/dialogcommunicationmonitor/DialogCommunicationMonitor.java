package com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor;

/**
 * A dialog communication monitor.
 */
public interface DialogCommunicationMonitor extends AbstractDialogCommunicationMonitor {
}
