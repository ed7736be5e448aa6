/*
 * The four constants returned by getGenerationType. There is no NONE constant.
 */
package com.ibm.pdp.maf.rpp.pac.errorlabel;

public enum ErrorLabelGenerationTypeValues {
	_B, _O, _C, _S 
}
