/*
 * Internal usage codes for a data element, mixing letters and digits, ending with INHERITED.
 */
package com.ibm.pdp.maf.rpp.pac.dataelement;

public enum DataElementInternalUsageValues {
	_C,
	_D,
	_F,
	_G,
	_H,
	_I,
	_J,
	_N,
	_O,
	_P,
	_Q,
	_R,
	_T,
	_U,
	_W,
	_X,
	_Y,
	_Z,
	_0,
	_1,
	_2,
	_3,
	_4,
	_5,
	_6,
	_7,
	_8,
	_9,
	INHERITED;
}
