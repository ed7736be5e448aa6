/*
 * The eight constants returned by getDialogServerType, including INHERITED.
 */
package com.ibm.pdp.maf.rpp.pac.dialogserver;

public enum DialogServerTypeValues {
	_MS, _S, _IT, _MV, _E, _SI, _ST, INHERITED
}
