package com.ibm.pdp.maf.rpp.pac.report;

/**
 * Report SourceLine Continued.
 */
public enum ReportContinuedValues {
	
	/** No value. */
	NONE,
	/** A = * */
	STAR

}
