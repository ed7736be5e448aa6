/*
 * Closed set of single-letter data unit type codes, with no NONE entry.
 */
package com.ibm.pdp.maf.rpp.pac.datastructure;

public enum DataUnitTypeValues {
	_Z, 
	_V,
	_G,
	_T,
	_M,
	_N;
}
