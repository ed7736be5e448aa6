package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment SocrateElement Characteristic type.
 */
public enum SocrateCharacteristicTypeValues {
	
	/** A = A */
	_A,
	/** A = R */
	_R,
	/** A = I */
	_I,
	/** A = L */
	_L

}
