package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.pacbase.wizards.FunctionModelPatternValues;

/**
 * Abstract class for all editor lines
 * Contains all generic functionality
 */
public abstract class AbstractMacroLine {	
	
	// Enumerate Line types
	protected enum lineType {IDENTIFICATION, PARAMETERS, CONDITION, TITLE, CODE}
	
	protected String message = "";
	// error severity
	protected int severity = 2;
	protected String lineContent;	
	protected MacroSourceBlock parentBloc;
	private int relativeLine = 0;
	/**
	 * Twenty parameter tokens, $0 to $9 and then $A to $J. Line numbers and idents are valid only
	 * if each "$" starts one of these two-character tokens.
	 */
	protected static String[] params$ = new String[] { "$0", "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9",
			"$A", "$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I", "$J" };
	protected static String[] params$Level = new String[] { "$0", "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9"};
	String newLine = System.getProperty("line.separator"); 

	/**
	 * Check if line is wellformed
	 */
	protected abstract boolean isWellFormed(FunctionModelPatternValues pattern);

	/**
	 * Get line content
	 */
	protected String getContent() {
		return this.lineContent;
	}
		
	/**
	 * Instanciate Abstract Macro Line in the correct sub-class according to its content
	 */
	protected static AbstractMacroLine instanciateLine(String line) {
		// Classification runs on a right-trimmed copy, but the new instance keeps the untrimmed
		// text, so column positions stay as typed.
		String tempLine = PdpCobolMacroProvider.trimRight(line);
		if (isIdentLine(tempLine)) {
			return new IdentMacroLine(line);
		}
		if (isParametersLine(tempLine)) {
			return new ParametersMacroLine(line);
		}
		return new CommonMacroLine(line);
	}

	/**
	 * Check if line is an ident line
	 */
	protected static boolean isIdentLine(String line) {
		// Lines under 7 characters are idents if they start with B, W, I, J or F. Longer lines
		// count only as "B" lines with '*' in column 7 followed by "ACTION=", as in "B1000
		// *ACTION=R".
		if (line.length() > 0) {
			if (line.length() < 7) {
				if (line.charAt(0) == 'B' || line.charAt(0) == 'W' || line.charAt(0) == 'I' || 
						line.charAt(0) == 'J' || line.charAt(0) == 'F') {
					return true;
				}
			} else if (line.charAt(0) == 'B' && line.length() >= 7 && line.charAt(6) == '*'  && line.substring(7).startsWith("ACTION=")) {
				return true;
			} 
		}
		return false;
	}
	
	/**
	 * Check if line is a parameters line
	 */
	private static boolean isParametersLine(String line) {
		// Column 7 must hold '*'. Words are read from column 8 up to column 72, so on an
		// 80-character line the last 8 characters are ignored.
		if (line.length() > 6 && line.charAt(6) == '*' // security test (with trim applied)
		) {
			int cptLevel = 0;
			int cptAction = 0;
			int cptRef = 0;
			int cptCond = 0;
			int cptOthers = 0;
			boolean cond = false;
			int length = Math.min(line.length(), 72);
			String[] words = line.substring(7, length).trim().split("\\s+");
			for (int i = 0; i < words.length; i++) {
				if (words[i].startsWith("LV=")) {
					cptLevel++;
				} else if (words[i].startsWith("ACTION=")) {
					cptAction++;
				} else if (words[i].startsWith("REF=")) {
					cptRef++;
				} else {
					cond = false;
					if (isElementFoundInList(words[i], ParametersMacroLine.conditions)) {
						cptCond ++;
						cond = true;
					} else if (!cond && cptRef == 0 ) {
						cptOthers ++;
					}
				}
			}
			// Since && binds before ||, the line is accepted when there are no unknown words and
			// exactly one of LV=, REF= or ACTION= is present. It is also accepted with unknown
			// words plus exactly one LV=, or with REF= and ACTION= plus either no LV= or one
			// condition.
			if (cptOthers == 0 && (cptLevel == 1 || cptRef == 1 || cptAction == 1)) {
				return true;
			} else if (cptOthers > 0 && cptLevel == 1 || cptLevel == 0 && cptRef == 1 && cptAction == 1 || cptCond == 1 && cptRef == 1 && cptAction == 1  ) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	public void setRelativeLine(int relativeLine) {
		this.relativeLine = relativeLine;
	}
	
	/**
	 * Check if parameter is found in the list
	 * @param param
	 * @param elements
	 * @return
	 */
	protected static boolean isElementFoundInList(String param, String[] elements) {
		for (int i = 0; i < elements.length; i++) {
			if (param.equals(elements[i])) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Return line number (inside the source editor)
	 */
	public int getLineNumber() {
		// Absolute editor line is the block start plus this line's offset. The parent must be set
		// first.
		return getParentBloc().getStartLine() + relativeLine;
	}
	
	/**
	 * Get parent bloc
	 */
	protected MacroSourceBlock getParentBloc() {
		return parentBloc;
	}
	
	/**
	 * Set line parent
	 */
	protected void setParent(MacroSourceBlock parent) {
		this.parentBloc = parent;		
	}
	
	/**
	 * Get error no:  empty if no error
	 */
	protected String getMessage() {
		return this.message;
	}
	
	/**
	 * Set error message for not wellformed lines
	 */
	protected void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * Get error severity for not wellformed lines
	 */
	protected int getSeverity() {
		return this.severity;
	}
	
	/**
	 * Return previous line inside the source editor
	 */
	protected AbstractMacroLine getPreviousLine() {
		int ind = getParentBloc().getLines().indexOf(this);
		// Returns null for the first line of the block or for a line not in it.
		return ind > 0 ? getParentBloc().getLines().get(ind-1) : null;
	}	
	
	/**
	 * Check if line number is valid
	 */
	protected boolean isLineNbValid() {	
		boolean isValid = true;
		// The line number area is the first six characters. When it is blank there is no number,
		// which is valid.
		int lth = getContent().length() > 6 ? 6 : getContent().length();
		String lineNb = PdpCobolMacroProvider.trimRight(getContent().substring(0, lth));
		if (lineNb.length() == 0) {
			return true;
		}
		// Without "$", procedure blocks take 3 or 6 numeric characters. Other blocks take any 3
		// characters.
		if (!lineNb.contains("$")) {
			if (getParentBloc().isProcedure()) {
				if (lineNb.length() != 3 &&  lineNb.length() != 6) {
					this.message = MessagesLabels.WRONG_LINE_NUMBER_LENGTH;
				} else {
					try {
						Integer.parseInt(lineNb);
					} catch (NumberFormatException e) {
						this.message = MessagesLabels.WRONG_LINE_NUMBER_NUMERIC;
					}
				}
			} else if (lineNb.length() != 3) {
				this.message = MessagesLabels.WRONG_LINE_NUMBER_LENGTH;
			}
		} else {
			// With "$", the allowed lengths are 2, 3, 5 and 6.
			if (getParentBloc().isProcedure()) {
				if (lineNb.length() != 3 &&  lineNb.length() != 2 && lineNb.length() != 6 &&  lineNb.length() != 5) {
					this.message = MessagesLabels.WRONG_LINE_NUMBER_LENGTH;
				}
			} else if (lineNb.length() != 3 &&  lineNb.length() != 2) {
				this.message = MessagesLabels.WRONG_LINE_NUMBER_LENGTH;
			} 
			if (this.message.length() == 0) {
				int ind = lineNb.indexOf("$");
				// A "$" first found at index 2 or 5 is always rejected.
				if (ind != 2 && ind != 5) {
					char[] cars = lineNb.toCharArray();		
					
					// check parameter 
					for (int i = 0; i < cars.length; i++) {
						if (cars[i] == '$') {
							// Each "$" must be followed by a character that forms a token listed
							// in params$.
							if (cars.length >= i+2) {
								String param = lineNb.substring(i, i+2);
								if (!isElementFoundInList(param, params$)) {
									isValid = false;
								}
							} else {
								isValid = false;
							}
						}
					}
					if (!isValid) {
						this.message = MessagesLabels.WRONG_LINE_NUMBER;
					}	
				} else {
					// parameter placed at the end of the line number
					this.message = MessagesLabels.WRONG_LINE_NUMBER;
				}
			}			
		}
		// The message is never cleared here, so one set by an earlier call keeps the line invalid.
		if (this.message.length() == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Return true if line is a micropattern for sub-function
	 * @param lineContent
	 * @return
	 */	
	public static boolean isSubFunctionMicroPattern(String lineContent) {
		// Column 7 must start with "*!DIF", "*!DVF" or "*!DCF".
		if (lineContent.length() > 7 && (lineContent.substring(6).startsWith("*!DIF")
				|| lineContent.substring(6).startsWith("*!DVF") || lineContent.substring(6).startsWith("*!DCF") )) {
			return true;
		}
		return false;
	}	

}
