package com.ibm.pdp.maf.rpp.pac.volume;

/**
 * <pre>
 * View in the Hierarchy (None or upper,lower,whole).
 * </pre>
 */
public enum PacVisionValues {

	/** Context Only References. */
	_CONTEXT_ONLY,

	/** Upper Hierarchy References. */
	_UPPER_HIERARCHY,

	/** Lower Hierarchy References. */
	_LOWER_HIERARCHY,

	/** Whole Hierarchy References. */
	_WHOLE_HIERARCHY,

}
