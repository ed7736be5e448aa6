/*
 * Closed set of four category codes that AbstractBlockBase.getType returns.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

public enum BlockBaseCategoryValues {
	_R,
	_H,
	_C,
	_S
}
