/*
 * Map-type codes led by NONE; the trailing comma after _S is legal and adds no constant.
 */
package com.ibm.pdp.maf.rpp.pac.common;

public enum MapTypeValues {
	NONE,
	_N,
	_0,
	_1,
	_2,
	_3,
	_4,
	_5,
	_C,
	_F,
	_R,
	_S,
}
