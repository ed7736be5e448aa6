/*
 * Dialog type codes, with NONE as the first constant and INHERITED as the last.
 */
package com.ibm.pdp.maf.rpp.pac.dialog;

public enum DialogTypeValues {
	NONE, 
	_MW,
	_SC,
	_C,
	_MC,
	INHERITED;
}
