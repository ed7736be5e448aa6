package com.ibm.pdp.mdl.link.design;

/**
 * A Cobol variable found by CobolVariablesScanner in a line: its full name ("PREFIX-CODE") and
 * its index in the line.
 */
public class RubriqueToken {

	/** full variable name */
	private String _name;

	/** index of the variable's first character in the line */
	private int _indexInLine;

	/**
	 * Constructor
	 *
	 * @param name the full variable name
	 * @param indexInLine index of the variable in the line
	 */
	public RubriqueToken(String name, int indexInLine) {
		_name = name;
		_indexInLine = indexInLine;
	}

	/**
	 * @return the full variable name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * @return the data element code: the part of the name after its last '-', e.g. "GVRC" for
	 *         "PR-00-GVRC"
	 */
	public String getShortName() {
		return _name.substring(_name.lastIndexOf('-') + 1);
	}

	/**
	 * @return index of the variable in the line
	 */
	public int getIndexInLine() {
		return _indexInLine;
	}
}
