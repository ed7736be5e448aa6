package com.ibm.pdp.maf.rpp.pac.report;

/**
 * Report Write option.
 */
public enum ReportWriteOptionValues {
	
	/** No value. */
	NONE,
	/** A = N */
	_N,
	/** A = * */
	STAR

}
