package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment LogicalViewComponent Data type.
 */
public enum LogicalViewDataTypeValues {
	
	/** No value. */
	NONE,
	/** A = U */
	_U,
	/** A = R */
	_R,
	/** A = E */
	_E

}
