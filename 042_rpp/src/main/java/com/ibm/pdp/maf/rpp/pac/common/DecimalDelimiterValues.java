/*
 * Two decimal delimiter settings, spelled as words rather than as underscore codes.
 */
package com.ibm.pdp.maf.rpp.pac.common;

public enum DecimalDelimiterValues {
	POINT,
	COMMA
}
