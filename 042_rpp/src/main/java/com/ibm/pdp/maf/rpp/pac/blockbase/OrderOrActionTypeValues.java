/*
 * Codes that DRKLine.getOrderOrActionType returns; NONE stands beside three letters.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

public enum OrderOrActionTypeValues {
	_A,
	_D,
	_M,
	NONE
}
