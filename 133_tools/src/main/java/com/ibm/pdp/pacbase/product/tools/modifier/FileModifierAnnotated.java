/*
 * Wraps each raw line as a FileLineModifierAnnotated tagged with the current type character, and
 * builds inserted lines by placing new content between an existing line's before and after parts.
 */
package com.ibm.pdp.pacbase.product.tools.modifier;

/**
 * Class for MIA file token management.
 */
public class FileModifierAnnotated extends FileModifier {

	/**
	 * Read by instanciateLine, so setType must run before modify builds the lines.
	 */
	private char type;

	/**
	 * @see com.ibm.pdp.pacbase.product.tools.modifier.FileModifier#instanciateLine(java.lang.String)
	 */
	@Override
	public FileLineModifier instanciateLine(String line) {
		return new FileLineModifierAnnotated(line, type);
	}

	/**
	 * @param c
	 */
	public void setType(char c) {
		type = c;
	}

	@Override
	public FileLineModifier addNewLineAfter(String newContentToAdd, int indexInList) {
		FileLineModifier existing = getAllLines().get(indexInList);
		StringBuilder allContentToAdd = new StringBuilder(existing.getBeforeCobol());
		allContentToAdd.append(newContentToAdd);
		allContentToAdd.append(existing.getAfterCobol());
		return instanciateLine(allContentToAdd.toString());
	}

}
