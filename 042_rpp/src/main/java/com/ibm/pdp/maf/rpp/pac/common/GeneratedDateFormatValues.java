/*
 * Two date-format codes with no NONE member, so no constant means unset.
 */
package com.ibm.pdp.maf.rpp.pac.common;

public enum GeneratedDateFormatValues {
	_E,
	_F
}
