/*
 * Intensity attribute codes in the dialog package, with NONE before three letters.
 */
package com.ibm.pdp.maf.rpp.pac.dialog;

public enum IntensityAttributeValues {
	NONE, 
	_N,
	_B,
	_D;
}
