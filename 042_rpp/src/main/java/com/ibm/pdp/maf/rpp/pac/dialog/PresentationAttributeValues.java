/*
 * Presentation attribute codes in the dialog package, with NONE followed by four letters.
 */
package com.ibm.pdp.maf.rpp.pac.dialog;

public enum PresentationAttributeValues {
	NONE, 
	_N,
	_B,
	_R,
	_U;
}
