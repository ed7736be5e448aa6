package com.ibm.pdp.maf.rpp.pac.dataelement;

/**
 * Whether a timestamp holds a time zone: three states, because INHERITED sits beside FALSE and TRUE.
 */
public enum DataElementTimezoneValues {
	FALSE,
	TRUE,
	INHERITED;
}
