/*
 * Two constants for the indicator that Copybook.getPresIndicator returns.
 */
package com.ibm.pdp.maf.rpp.pac.copybook;

public enum CopybookPresIndicatorValues {
	_Y,
	_N;
}
