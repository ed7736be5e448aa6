package com.ibm.pdp.maf.rpp.pac.report;

/**
 * Report LLine L line qualifier.
 */
public enum ReportLabelJumpTypeValues {
	
	/** A = * */
	STAR,
	/** A = 0 */
	_0,
	/** A = 1 */
	_1,
	/** A = 2 */
	_2,
	/** A = 3 */
	_3,
	/** A = 4 */
	_4,
	/** A = 5 */
	_5,
	/** A = 6 */
	_6,
	/** A = 7 */
	_7,
	/** A = 8 */
	_8,
	/** A = 9 */
	_9

}
