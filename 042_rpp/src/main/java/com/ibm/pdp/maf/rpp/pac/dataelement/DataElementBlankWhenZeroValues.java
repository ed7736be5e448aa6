/*
 * Three-state blank-when-zero flag, with INHERITED alongside FALSE and TRUE.
 */
package com.ibm.pdp.maf.rpp.pac.dataelement;

public enum DataElementBlankWhenZeroValues {
	FALSE,
	TRUE,
	INHERITED;
}
