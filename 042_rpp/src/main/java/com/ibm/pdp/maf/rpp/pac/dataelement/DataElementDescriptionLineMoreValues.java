/*
 * Values for the more field of each DataElementDescription line; NONE, STAR and PLUS come first.
 */
package com.ibm.pdp.maf.rpp.pac.dataelement;

public enum DataElementDescriptionLineMoreValues {
	NONE, STAR, PLUS,
	_Y,
	_Z,
	_1,
	_2,
	_3,
	_4,
	_5,
	_6,
	_7,
	_8,
	_9,
	_C,
	_M,
	_D,
	_X,
	_A,
	_P,
	_E,
	_S,
	_O;
}
