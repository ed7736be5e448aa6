/*
 * Two language codes; valueOf needs the underscore, so valueOf("C") throws
 * IllegalArgumentException.
 */
package com.ibm.pdp.maf.rpp.pac.common;

public enum GeneratedLanguageValues {
	_C,
	_D
}
