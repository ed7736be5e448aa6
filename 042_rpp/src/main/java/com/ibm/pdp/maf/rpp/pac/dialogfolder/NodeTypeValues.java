/*
 * The two constants returned by ChildNode.getTypeNode. There is no NONE constant.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder;

public enum NodeTypeValues {
	_D, _L
}
