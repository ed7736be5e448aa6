package com.ibm.pdp.maf.rpp.pac.report;

/**
 * Report EditionLine Jump type.
 */
public enum ReportEditionLineJumpTypeValues {
	
	/** No value. */
	NONE,
	/** A = * */
	STAR

}
