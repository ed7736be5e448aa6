package com.ibm.pdp.pacbase.product.tools.modifier;

/**
 * Specialization for COBOL file line.
 */
public class FileLineModifierCobol extends FileLineModifier {

	/**
	 * Constructor
	 * 
	 * @param lineContent
	 */
	public FileLineModifierCobol(String lineContent) {
		super(lineContent);
	}

	/**
	 * In COBOL source, everything before the 72th column is part of the code, no meta data managed.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public String getBeforeCobol() {
		return "";
	}

	/**
	 * @see com.ibm.pdp.pacbase.product.tools.modifier.FileLineModifier#getOriginalCobol()
	 */
	@Override
	public String getOriginalCobol() {
		// The first call caches the first 72 characters. Later calls return the cached value. For
		// example, an 80-character line gives its first 72 characters, and a line of 72 characters
		// or fewer is kept whole.
		if (cobol == null) {
			if (getOriginalContent().length() > 72) {
				cobol = getOriginalContent().substring(0, 72);
			} else {
				cobol = getOriginalContent();
			}
		}
		return cobol;
	}

	/**
	 * @see com.ibm.pdp.pacbase.product.tools.modifier.FileLineModifier#getAfterCobol()
	 */
	@Override
	public String getAfterCobol() {
		// Everything past column 72 is cached here, so cobol plus after rebuilds the original
		// line. An 80-character line gives 8 characters, and a shorter line gives "".
		if (after == null) {
			if (getOriginalContent().length() > 72) {
				after = getOriginalContent().substring(72);
			} else {
				after = "";
			}
		}
		return after;
	}

	/**
	 * @see com.ibm.pdp.pacbase.product.tools.modifier.FileLineModifier#toString()
	 */
	@Override
	public String toString() {
		return getCompleteLine();
	}

}
