/*
 * NONE is first, so its ordinal is 0 and the remaining codes follow in the listed order.
 */
package com.ibm.pdp.maf.rpp.pac.common;

public enum CobolTypeValues {
	NONE,
	_N,
	_1,
	_3,
	_4,
	_5,
	_6,
	_8,
	_F,
	_I,
	_K,
	_O,
	_Q,
	_R,
	_U,
	_X,
	_Z
}
