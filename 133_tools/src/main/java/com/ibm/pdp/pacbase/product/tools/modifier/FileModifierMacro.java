package com.ibm.pdp.pacbase.product.tools.modifier;

/**
 * Class for MACRO file token management.
 */
public class FileModifierMacro extends FileModifierCobol {

	/**
	 * @see com.ibm.pdp.pacbase.product.tools.modifier.FileModifier#instanciateLine(java.lang.String)
	 */
	@Override
	public FileLineModifier instanciateLine(String line) {
		// Macro lines use the COBOL column split. Only the rule filter in FileModifierRegEx treats
		// them apart.
		return new FileLineModifierCobol(line);
	}

}
