/*
 * Builds FileLineModifierCobol lines for MIMA files; an inserted line holds only the new content,
 * copying nothing from the indexed line.
 */
package com.ibm.pdp.pacbase.product.tools.modifier;

/**
 * Class for MIMA file token management.
 */
public class FileModifierMima extends FileModifier {

	/**
	 * @see com.ibm.pdp.pacbase.product.tools.modifier.FileModifier#instanciateLine(java.lang.String)
	 */
	@Override
	public FileLineModifier instanciateLine(String line) {
		return new FileLineModifierCobol(line);
	}

	@Override
	public FileLineModifier addNewLineAfter(String newContentToAdd, int indexInList) {
		return instanciateLine(newContentToAdd);
	}
}
