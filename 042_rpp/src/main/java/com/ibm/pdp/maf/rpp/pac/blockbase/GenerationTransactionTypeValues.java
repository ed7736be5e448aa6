/*
 * Codes returned by DRLine.getGenerationTransactionType, with NONE as a non-null choice.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

public enum GenerationTransactionTypeValues {
	NONE,
	_C,
	_M,
	_D
}
