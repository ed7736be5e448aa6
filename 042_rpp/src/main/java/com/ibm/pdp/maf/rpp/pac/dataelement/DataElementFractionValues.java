package com.ibm.pdp.maf.rpp.pac.dataelement;

/**
 * The number of digits of the fraction of seconds of a timestamp, or INHERITED.
 */
public enum DataElementFractionValues {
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
	_10,
	_11,
	_12,
	INHERITED;
}
