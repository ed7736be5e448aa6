/*
 * Data element type codes, with a trailing INHERITED constant after the letters.
 */
package com.ibm.pdp.maf.rpp.pac.dataelement;

public enum DataElementTypeValues {
	_R,
	_P,
	_A,
	_L,
	_U,
	INHERITED;	
}
