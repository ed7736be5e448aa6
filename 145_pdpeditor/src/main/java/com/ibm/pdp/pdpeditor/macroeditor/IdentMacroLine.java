/*
 * Checks an identification line of a macro source block and reports whether that block is a
 * procedure block. The constructor stores the text with the system line separator appended.
 * isWellFormed upper-cases the text, applies trimRight, checks length and shape by first letter,
 * then checks dollar parameters and any trailing clause, and records a message when a check fails.
 * getIdent and isProcedure read the stored text.
 */
package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.pacbase.wizards.FunctionModelPatternValues;

/*
 * Sub-class for Ident macro source Line
 * Inherited methods not listed
 */
public class IdentMacroLine extends AbstractMacroLine {	
	
	/**
	 * Create instance with line text
	 */
	public IdentMacroLine(String line) {
		this.lineContent = line + newLine;		
	}
	
	/**
	 * Check if line is wellformed
	 * Ignore errors on C : may be a comment inside code
	 */
	@Override
	protected boolean isWellFormed(FunctionModelPatternValues pattern) {
		boolean wellFormed = true;
		String line = PdpCobolMacroProvider.trimRight(this.lineContent.toUpperCase());
		char car = line.charAt(0);
		// The first character chooses the rule; any letter without a case keeps wellFormed true.
		switch (car) {
		case ' ':
			// not port code (begines with blank char)
			wellFormed = false;
			break;
		case 'B': 
			if (line.length() < 3) {
				wellFormed = false;
			} else if (line.contains("_")) {
				// check for wellformed string
				if ((line.charAt(1) == '_' && line.charAt(2) != '_') 
								|| (line.charAt(1) != '_' && line.charAt(2) == '_')) {
					wellFormed = false;
				} else {
					// With a trailing clause, only the first six columns form the ident, e.g.
					// "BAB12 *ACTION=R" gives "BAB12", length 5.
					String ident = line.length() < 7 ? line.substring(0, line.length()) :  line.substring(0, 6).trim();
					if (ident.length() != 5) {
						wellFormed = false;
					}
				}
			}
			break;
		case 'W' : 
			if (line.length() != 3) {
					wellFormed = false;
			}
			break;
		case 'I' : 
			if (!line.contains("$")) {
				if (line.length() != 5) {
					wellFormed = false;
				}
			}
			break;
		case 'J' : 
			if (line.length() != 5) {
				wellFormed = false;
			}
			break;
		case 'F' : 
			if (line.length() != 3 && line.length() != 5) {
				wellFormed = false;
			}
			if (wellFormed && line.trim().contains(" ")) {
				wellFormed = false;
			}
			break;
		default:
			break;
		}
		if (!wellFormed) {
			this.setMessage(MessagesLabels.WRONG_IDENT);
		} else {
			if (line.contains("$")) {
				char[] cars = line.toCharArray();
				
				// check position for parameter 
				for (int i = 0 ; i < cars.length; i++) {
					if (cars[i] == '$') {
						// A dollar is allowed only at index 1 or 3, and with the next character it
						// must form an entry of params$; e.g. "IAB$" has nothing after index 3, so
						// it is rejected.
						if (i == 1 || i == 3) {
							if (cars.length >= i+2) {
								String param = line.substring(i, i+2);
								if (!isElementFoundInList(param, params$)) {
									this.setMessage(MessagesLabels.WRONG_DOLLAR_PARAMETER);
									wellFormed = false;
									break;
								};
							} else {
								this.setMessage(MessagesLabels.WRONG_DOLLAR_PARAMETER);
								wellFormed = false;
								break;
							}
						} else {
							this.setMessage(MessagesLabels.MISPLACED_DOLLAR_PARAMETER);
							wellFormed = false;
							break;
						}
					}
				}
			}
			if (line.length() > 7) {
				// Anything past column 7 must be exactly "*ACTION=R" from index 6.
				if (!line.substring(6, line.length()).equals("*ACTION=R")) {
					wellFormed = false;
					this.setMessage(MessagesLabels.WRONG_PARAMETER_FOR_BLINE);
				}
			}
		}
		return wellFormed;
	}
	
	/**
	 * Get ident code
	 */
	protected String getIdent() {
		// trim() also removes the line separator added by the constructor.
		return lineContent.substring(0, lineContent.length()).trim();
	}

	/**
	 * Returns true if this is a procedure block
	 */
	protected boolean isProcedure() {
		if (this.getIdent().charAt(0) == 'F') {
			return true;
		}
		return false;
	}
	
}
