package com.ibm.pdp.framework.interfaces;

/**
 * The Enum RegenerationStatus.
 */
public enum RegenerationStatus {
	
	/** The to regenerate. */
	TO_REGENERATE,
	
	/** The to not regenerate. */
	TO_NOT_REGENERATE,
	
	/** The unknown. */
	UNKNOWN
}
