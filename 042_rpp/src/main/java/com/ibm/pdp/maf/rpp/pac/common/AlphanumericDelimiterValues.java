/*
 * Two-valued setting; adding a constant changes values() and what switch statements must cover.
 */
package com.ibm.pdp.maf.rpp.pac.common;

public enum AlphanumericDelimiterValues {
	QUOTE,
	DOUBLEQUOTE
}
