/*
 * Three one-letter codes, each with an underscore prefix like the other code enums.
 */
package com.ibm.pdp.maf.rpp.pac.common;

public enum CenturySystemDateValues {
	_N,
	_C,
	_W
}
