package com.ibm.pdp.compare.cobol.ui;

/**
 * The side of a COBOL source comparison that a viewer shows.
 */
public enum PartSide {
	Left, Right, Ancestor
}
