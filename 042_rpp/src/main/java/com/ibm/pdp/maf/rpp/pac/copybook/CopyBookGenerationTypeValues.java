/*
 * Fixed set of generation types that Copybook.getGenerationType returns for a copybook.
 */
package com.ibm.pdp.maf.rpp.pac.copybook;

public enum CopyBookGenerationTypeValues {
	_DC1,
	_DC3,
	_DSQC1;
}
