/*
 * Label presentation codes mixing letters and digits, with NONE as the first constant.
 */
package com.ibm.pdp.maf.rpp.pac.dialog;

public enum LabelPresentationValues {
	NONE,
	_F,
	_L,
	_M,
	_N,
	_R,
	_S,
	_T,
	_U,
	_1,
	_2,
	_3;

}
