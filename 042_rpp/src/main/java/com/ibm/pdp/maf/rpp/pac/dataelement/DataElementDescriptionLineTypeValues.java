/*
 * Line types that DataElementDescription.getLineType returns, with NONE as the first constant.
 */
package com.ibm.pdp.maf.rpp.pac.dataelement;

public enum DataElementDescriptionLineTypeValues {
	NONE,
	_D,
	_C,
	_F,
	_L,
	_P,
	_I,
	_O,
	_E,
	_R,
	_S,
	_A,
	_T,
	_Y,
	_G,
	_8;
}
