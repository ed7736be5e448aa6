package com.ibm.pdp.macro.pacbase.merge;

/**
 * Pacbase comparator for E-Business
 * 
 */
public class PacbaseEBusinessComparator extends PacbaseDialogComparator {

	/**
	 * Constructor
	 */
	public PacbaseEBusinessComparator() {
		// Adds no behaviour; uses the dialog identifiers and level rules unchanged.
		super();
	}

}
