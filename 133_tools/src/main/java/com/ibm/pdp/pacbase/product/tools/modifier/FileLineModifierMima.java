package com.ibm.pdp.pacbase.product.tools.modifier;

/**
 * Specialization for MIMA file line.
 */
public class FileLineModifierMima extends FileLineModifier {

	/**
	 * Constructor
	 * 
	 * @param lineContent
	 */
	public FileLineModifierMima(String lineContent) {
		super(lineContent);
	}

	/**
	 * Everything before the 72th column is part of the code, no meta data managed.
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
		// This always takes exactly 72 characters and is cached on the first call, so the content
		// must hold at least 72 characters.
		if (cobol == null) {
			cobol = getOriginalContent().substring(0, 72);
		}
		return cobol;
	}

	/**
	 * @see com.ibm.pdp.pacbase.product.tools.modifier.FileLineModifier#getAfterCobol()
	 */
	@Override
	public String getAfterCobol() {
		// Columns 73 and beyond are kept apart and cached. A line of 72 characters or fewer yields
		// "".
		if (after == null) {
			if (getOriginalContent().length() > 72) {
				after = getOriginalContent().substring(72);
			} else {
				after = "";
			}
		}
		return after;
	}

}
