package com.ibm.pdp.maf.rpp.pac.program;

/**
 * Enumeration of the merge priorities of a macro
 */
public enum MacroMergePriorityValues {
	
	/**
	 * Declaration order fixes ordinal() and compareTo, so keep _L before _H.
	 */
	_L,
	_H;
}
