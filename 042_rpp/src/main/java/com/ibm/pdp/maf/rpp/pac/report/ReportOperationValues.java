package com.ibm.pdp.maf.rpp.pac.report;

/**
 * Report SourceLine Operation.
 */
public enum ReportOperationValues {
	
	/** No value. */
	NONE,
	/** A = M */
	_M,
	/** A = - */
	TIRET,
	/** A = / */
	SLASH,
	/** A = + */
	PLUS,
	/** A = * */
	STAR,
	/** A = C */
	_C,
	/** A = D */
	_D,
	/** A = E */
	_E,
	/** A = I */
	_I,
	/** A = R */
	_R,
	/** A = S */
	_S,
	/** A = T */
	_T,
	/** A = U */
	_U,
	/** A = 0 */
	_0,
	/** A = 1 */
	_1,
	/** A = 2 */
	_2

}
