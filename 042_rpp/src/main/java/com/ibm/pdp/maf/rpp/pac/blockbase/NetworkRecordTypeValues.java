/*
 * Four codes that DCLine.getNetworkRecordType returns; STAR alone lacks the underscore prefix.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

public enum NetworkRecordTypeValues {
	STAR,
	_S,
	_A,
	_R
}
