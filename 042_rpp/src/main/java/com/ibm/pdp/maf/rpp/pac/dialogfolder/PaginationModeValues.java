/*
 * The three constants returned by getPaginationMode, with NONE at ordinal zero.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder;

public enum PaginationModeValues {
	NONE, _N, _E
}
