/*
 * The four constants returned by getGenerationOption. There is no NONE constant.
 */
package com.ibm.pdp.maf.rpp.pac.errorlabel;

public enum ErrorLabelGenerationOptionValues {
	_C1, _C2, _C3, _C4 
}
