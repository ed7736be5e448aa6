/*
 * The four constants returned by getLockOption, with NONE at ordinal zero.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder;

public enum LockOptionValues {
	NONE, _N, _P, _O
}
