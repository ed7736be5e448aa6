/*
 * Eleven one-letter record-type codes returned by DRLine.getSQLRecordType, each prefixed by an
 * underscore.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

public enum SQLRecordTypeValues {
	_P,
	_T,
	_V,
	_I,
	_A,
	_K,
	_J,
	_C,
	_Q,
	_E,
	_R
}
