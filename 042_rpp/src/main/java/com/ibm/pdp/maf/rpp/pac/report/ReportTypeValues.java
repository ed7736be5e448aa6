package com.ibm.pdp.maf.rpp.pac.report;

/**
 * Report Report type.
 */
public enum ReportTypeValues {
	
	/** A = L */
	_L,
	/** A = P */
	_P,
	/** A = S */
	_S

}
