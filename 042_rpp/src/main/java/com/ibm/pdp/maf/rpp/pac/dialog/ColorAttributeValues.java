/*
 * Color attribute codes in the dialog package, with NONE before the letter codes.
 */
package com.ibm.pdp.maf.rpp.pac.dialog;

public enum ColorAttributeValues {
	NONE, 
	_W,
	_B,
	_R,
	_P,
	_Y,
	_G,
	_T;
}
