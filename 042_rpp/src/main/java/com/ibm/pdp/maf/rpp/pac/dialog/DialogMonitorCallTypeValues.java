/*
 * The two single-letter call types for a dialog monitor.
 */
package com.ibm.pdp.maf.rpp.pac.dialog;

public enum DialogMonitorCallTypeValues {
	_D, 
	_S;
}
