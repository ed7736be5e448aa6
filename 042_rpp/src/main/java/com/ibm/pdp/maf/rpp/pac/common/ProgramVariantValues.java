/*
 * Sixteen variant codes; unlike CobolTypeValues it has _0 and _C, but no NONE, _6 or _R.
 */
package com.ibm.pdp.maf.rpp.pac.common;

public enum ProgramVariantValues {
	_N,
	_0,
	_1,
	_3,
	_4,
	_5,
	_8,
	_F,
	_I,
	_K,
	_O,
	_U,
	_X,
	_Q,
	_C,
	_Z
}
