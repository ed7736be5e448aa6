package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment SocrateElement Authorisation. Segment SocrateElement Code.
 */
public enum SocrateAuthorizationValues {
	
	/** No value. */
	NONE,
	/** A = M */
	_M,
	/** A = S */
	_S,
	/** A = G */
	_G,
	/** A = A */
	_A

}
