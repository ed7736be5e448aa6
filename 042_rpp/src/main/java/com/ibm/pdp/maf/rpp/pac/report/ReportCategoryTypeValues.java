package com.ibm.pdp.maf.rpp.pac.report;

/**
 * Report DLine Category type.
 */
public enum ReportCategoryTypeValues {
	
	/** No value. */
	NONE,
	/** A = A. */
	_A,
	/** A = I. */
	_I,
	/** A = Z. */
	_Z

}
