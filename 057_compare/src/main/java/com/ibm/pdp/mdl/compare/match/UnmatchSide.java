package com.ibm.pdp.mdl.compare.match;

/**
 * A representation of the literals of the enumeration '<em><b>Unmatch Side</b></em>'.
 */
public enum UnmatchSide {

	/**
	 * The '<em><b>Left</b></em>' literal object.
	 */
	Left,
	/**
	 * The '<em><b>Right</b></em>' literal object.
	 */
	Right

} // UnmatchSide
