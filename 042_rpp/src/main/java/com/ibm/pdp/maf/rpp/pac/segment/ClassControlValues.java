package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment Component Class control.
 */
public enum ClassControlValues {
	
	/** No value. */
	NONE,
	/** A = A */
	_A,
	/** A = L */
	_L,
	/** A = U */
	_U,
	/** A = 9 */
	_9,
	/** A = B */
	_B,
	/** A = Z */
	_Z

}
