/*
 * The four constants returned by ChildNode.getCardinality for a child node.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder;

public enum CardinalityValues {
	_01, _11, _0N, _1N
}
