package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.pacbase.wizards.FunctionModelPatternValues;

/*
 * Sub-class for commond (not Ident, not Parameters)   macro source Lines
 * Inherited methods not listed
 */
public class CommonMacroLine extends AbstractMacroLine {	

	/**
	 * Create instance with line text
	 */
	public CommonMacroLine(String line) {
		// The separator is appended so that joining the contents of all lines rebuilds the source
		// text.
		this.lineContent = line + newLine;
	}
	
	
	@Override
	protected boolean isWellFormed(FunctionModelPatternValues pattern) {
		// no line number for detail line
		if (lineContent.length() > 6 && lineContent.substring(0, 6).trim().length() == 0 
				&& lineContent.length() > 7 && lineContent.substring(6).startsWith("*!") 
				&& !isSubFunctionMicroPattern(lineContent)) {
			// An unnumbered "*!" line is accepted only as the first line of the block or directly
			// after a "*!CO" line. Sub-function micro patterns are exempt.
			AbstractMacroLine previous = getPreviousLine();
			if (previous != null && (previous.getContent().length() <= 6 
					||  !previous.getContent().substring(6).startsWith("*!CO"))) {
				this.message = MessagesLabels.MISSING_LINE_NUMBER;
				return false;
			}
		}
		return isLineNbValid();
	}

}
