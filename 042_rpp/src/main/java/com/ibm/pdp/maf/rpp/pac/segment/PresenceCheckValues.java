package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment PresenceCheck In creation, In modification, In deletion, In type 4, In type 5 and In type 6.
 */
public enum PresenceCheckValues {
	
	/** No value. */
	NONE,
	/** A = F */
	_F,
	/** A = O */
	_O,
	/** A = P */
	_P,
	/** A = I */
	_I

}
