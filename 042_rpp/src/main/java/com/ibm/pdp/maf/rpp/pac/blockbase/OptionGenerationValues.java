/*
 * Codes for AbstractBlockBase.getGenerationOption; there is no NONE member, so every value is a
 * real option.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

public enum OptionGenerationValues {
	_C1,
	_C2,
	_C3,
	_C4
}
