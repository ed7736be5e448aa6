package com.ibm.pdp.maf.rpp.pac.volume;

/**
 * <pre>
 * Direction in the Hierarchy (Sub or Super references).
 * </pre>
 */
public enum PacDirectionValues {

	/** Sub References. */
	_SUB_REF,

	/** Super References. */
	_SUPER_REF,
}
