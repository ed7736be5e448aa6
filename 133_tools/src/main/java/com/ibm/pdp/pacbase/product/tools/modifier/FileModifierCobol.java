/*
 * Wraps each line as a FileLineModifierCobol, which splits it at column 72 into code and trailing
 * text.
 */
package com.ibm.pdp.pacbase.product.tools.modifier;

/**
 * Class for COBOL file token management.
 */
public class FileModifierCobol extends FileModifier {

	/**
	 * @see com.ibm.pdp.pacbase.product.tools.modifier.FileModifier#instanciateLine(java.lang.String)
	 */
	@Override
	public FileLineModifier instanciateLine(String line) {
		return new FileLineModifierCobol(line);
	}

	@Override
	public FileLineModifier addNewLineAfter(String newContentToAdd, int indexInList) {
		// Appends the indexed line's text past column 72 to the new content.
		String allContentToAdd = new StringBuilder(String.valueOf(newContentToAdd))
				.append(getAllLines().get(indexInList).getAfterCobol()).toString();
		return instanciateLine(allContentToAdd);
	}
}
