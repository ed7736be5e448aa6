package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment AbstractSegment Data structure type.
 */
public enum SegmentTypeValues {
	
	/** No value. */
	NONE,
	/** A = V */
	_V,
	/** A = G */
	_G

}
