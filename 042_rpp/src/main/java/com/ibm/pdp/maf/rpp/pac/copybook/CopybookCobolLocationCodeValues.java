/*
 * Closed set of single-letter codes that Copybook.getCobolLocationCode returns.
 */
package com.ibm.pdp.maf.rpp.pac.copybook;

public enum CopybookCobolLocationCodeValues {
	_W,
	_F,
	_V;
}
