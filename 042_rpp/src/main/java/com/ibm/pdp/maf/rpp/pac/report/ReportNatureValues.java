package com.ibm.pdp.maf.rpp.pac.report;

/**
 * Report Report nature.
 */
public enum ReportNatureValues {
	
	/** A = E */
	_E,
	/** A = K */
	_K,
	/** A = L */
	_L,
	/** A = I */
	_I

}
