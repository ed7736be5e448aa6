package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment LogicalViewComponent Presence.
 */
public enum LogicalViewPresenceCheckValues {
	
	/** No value. */
	NONE,
	/** A = O */
	_O,
	/** A = P */
	_P,
	/** A = F */
	_F

}
