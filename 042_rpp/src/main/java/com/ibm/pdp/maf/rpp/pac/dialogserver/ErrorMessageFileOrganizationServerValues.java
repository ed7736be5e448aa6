/*
 * The three constants returned by getErrorMessageFileOrganization, with NONE at ordinal zero.
 */
package com.ibm.pdp.maf.rpp.pac.dialogserver;

public enum ErrorMessageFileOrganizationServerValues {
	NONE, _V, _W
}
