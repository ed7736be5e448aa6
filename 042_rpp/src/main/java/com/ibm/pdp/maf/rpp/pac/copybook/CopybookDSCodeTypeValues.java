/*
 * Closed set of code types for Copybook.getDSCodeType, with NONE first.
 */
package com.ibm.pdp.maf.rpp.pac.copybook;

public enum CopybookDSCodeTypeValues {
	_NONE,
	_AQUOTE,
	_ASTAR;
}
