/*
 * Organizations that Dialog.getErrorMessageFileOrganization returns, with NONE before the letter
 * codes.
 */
package com.ibm.pdp.maf.rpp.pac.dialog;

public enum ErrorMessageFileOrganizationValues {
	NONE, 
	_D,
	_S,
	_U,
	_V,
	_Y,
	_W;	
}
