/*
 * Key-type codes for DRLine.getKeyType; underscores make _0 to _9 legal, and the trailing comma
 * adds nothing.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

public enum KeyTypeValues {
	_U,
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
	ALL,
	_R,
	_C,
	_S,
	_A,
	_B,
	BODY,
	BLANK,
}
