package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.pacbase.wizards.FunctionModelPatternValues;

import java.util.ArrayList;

import org.eclipse.osgi.util.NLS;

/**
 * This class contains a complete MacroSource Block and checks it
 */
public class MacroSourceBlock {
	
	// Start line number in the complete macrosource
	private int startLine = 0;
	
	// Block collection of Lines
	private ArrayList<AbstractMacroLine> blockLines;
	
	// Pattern used in the Micro Pattern for this bloc
	private FunctionModelPatternValues patternBlock;
	
	// Error message for maco source  block
	private String message = "";
	
	// Error severity for macrosource block (default -1 for unknown) 
	private int severity = -1;
	
	// Not wellformed lines for the bloc 
	private ArrayList <AbstractMacroLine> wrongLines;
	
	// System line separator
	String newLine = System.getProperty("line.separator"); 
	
	

	/**
	 * Create empty block
	 */
	public MacroSourceBlock() {
		this.blockLines = new ArrayList<AbstractMacroLine>();
		this.wrongLines= new ArrayList <AbstractMacroLine>();
	}
		
	/**
	 * Check if block is wellformed
	 */
	protected boolean isWellformed(FunctionModelPatternValues pattern) {
		// Lines are checked in order and the scan stops at the first error. The index i is then
		// left on the failing line, which is used after the loop.
		boolean procedure = false;
		int cptTitle = 0;
		int cptParam = 0;
		int cptSource = 0;
		String cond = "";
		boolean firstLineCond = true;
		String lineNb = "";
		// The list is rebuilt on every check, so it reflects only the latest call.
		wrongLines = new ArrayList<AbstractMacroLine>();
		message = "";
		ArrayList <String> numbers = new ArrayList <String>();
		
		int i = 0;
			
		for (i = 0; i < blockLines.size(); i++) {
			AbstractMacroLine line = blockLines.get(i);
			if (line instanceof IdentMacroLine) {
				// An ident line is allowed only as the first line.
				if (i > 0) {
					// procedure macrosource  block with no name
					message = MessagesLabels.MISSING_IDENT;
					break;
				}
				procedure = ((IdentMacroLine)line).isProcedure();
			} else {
				if (i == 0) {
					// empty block 
					if (blockLines.size() == 1 && line.getContent().trim().length() == 0) {
						// could happen
						return true;
					}
					// 1st line is not an ident line
					message = MessagesLabels.MISSING_IDENT;
					String tmpLine = PdpCobolMacroProvider.trimRight(line.getContent());
					// If the first six columns look like an ident, the error is reported as a
					// malformed ident rather than a missing one.
					if (tmpLine.length() > 6 && AbstractMacroLine.isIdentLine(tmpLine.substring(0, 6))) {
						this.message = MessagesLabels.WRONG_IDENT;
					}
					break;
				}
				// The line number is the first six characters, trimmed.
				lineNb = line.getContent().substring(0, line.getContent().length() > 5 ? 6 : line.getContent().length()).trim();
				if (i == 1 && lineNb.length() == 0) {
					// procedure macrosource  block with no line number
					message = MessagesLabels.MISSING_LINE_NUMBER;
					break;
				}
				if (line instanceof ParametersMacroLine) {
					
					// parameter line is not authorized 
					if (!procedure) {
						// parameter line not authorized in a data block
						message = MessagesLabels.PARAMETER_LINE_NOT_AUTHORIZED;
						break;
					}
					
					// only one parameter line is allowed before source lines
					if (cptSource == 0 && cptParam > 0) {
						message = MessagesLabels.WRONG_STRUCTURE_ONLY_ONE_PARAM_LINE;
						break;
					}
					
					// parameter line must be set on 1st or 2nd macrosource  block line
					if (cptSource == 0 && i != 1 && cptTitle + 1 != i) {
						message = MessagesLabels.WRONG_STRUCTURE_PARAM_LINE;
						break;
					}

					if (cptTitle > 0 && lineNb.length() > 0) {
						message = MessagesLabels.LINE_NUMBER_NOT_AUTHORIZED;
						break;
					}
					cptParam ++;
					cptTitle = 0;
				} else {
					if (procedure) {
						// 2nd line must have line number
						if (i == 1) {
							if (lineNb.length() == 0) {
								message = MessagesLabels.MISSING_LINE_NUMBER;
								break;
							}
						} else if (cond.length() > 0 && ! "EL".equals(cond)) {
							if (firstLineCond) {
								if (lineNb.length() > 0) {
									message = NLS.bind(MessagesLabels.MISSING_CONDITION_LINE, cond);
									break;
								}
								firstLineCond = false;
							} else {
								// don't need line number for the 2nd line for a condition
								if (!"DO".equals(cond) && line.getContent().length() > 6 
										&& lineNb.length() == 0 
										&& !line.getContent().trim().startsWith("AND") 
										&& !line.getContent().trim().startsWith("OR") ) {
									message = MessagesLabels.MISSING_LINE_NUMBER;
									break;
								}
								cond = "";
							}
						} else {
							// line number is mandatory for the 1st line after the parameter line
							// ignore sub-function micro pattern
							if (cptParam > 0 && !AbstractMacroLine.isSubFunctionMicroPattern(line.getContent()) && cptSource == 0) {
								if (lineNb.length() == 0){
									message = MessagesLabels.MISSING_LINE_NUMBER;
									break;
								}
							}
						}
						// The appended separator ensures index 7 exists whenever column 7 holds
						// '*'. "*" lines before any parameter line, other than "*!" lines, count
						// as titles.
						if (cptParam == 0 && line.getContent().length() > 6 && line.getContent().charAt(6) == '*' && line.getContent().charAt(7) != '!') {
							cptTitle ++;
						} else {
							cptSource ++;
						}
					}
				}		
				// Numbers are compared as trimmed strings, so "010" and "10" are different.
				if (lineNb.length() > 0 && getIdentLine() != null && !getIdentLine().getIdent().startsWith("I") && !getIdentLine().getIdent().startsWith("J")) {
					// check for duplicate line number (not for I-block and J-block)
					if (numbers.contains(lineNb)) {
						// duplicate line number
						message = MessagesLabels.DUPLICATE_LINE_NB;
						break;
					}
					numbers.add(lineNb);
				}
			}
				
			// check line content: line number, syntax etc.
			if(!line.isWellFormed(pattern)) {
				wrongLines.add(line);
				break;
			} else {
				// get pattern from ParametersMacroLine
				if (line instanceof ParametersMacroLine) {
					this.patternBlock = ((ParametersMacroLine)line).getPattern();
				}
				
				// load condition for next loop
				if (line instanceof ParametersMacroLine) {
					// The condition from the latest parameter line governs the lines that follow
					// it.
					cond = ((ParametersMacroLine)line).getCondition();
					firstLineCond = true;
				}
			}
		}
		
		if (this.message.length() > 0) {
			if (wrongLines.size() == 0) {
				// A structural error with no failing line marks the line where the loop stopped.
				wrongLines.add(blockLines.get(i));
			}
		} else if (procedure && cptParam == 0 && (cptSource > 0 || cptTitle > 0)) {
			this.message = MessagesLabels.DETAIL_LINES;
			this.severity = 0;
		}
				
		// set block severity according wrong lines
		for (AbstractMacroLine line : wrongLines) {
			// Severity 2 wins at once. Severity 1 overrides 0, and 0 is applied only when the
			// current value is not 1.
			if (line.getSeverity() == 2) {
				this.setSeverity(2);
				break;
			} else if (line.getSeverity() == 1) {
				this.setSeverity(line.getSeverity());
			} else {
				if (this.getSeverity() != 1) {
					this.setSeverity(line.getSeverity());
				}				
			}
		}
				
		return !isWrongBlock();
	}


	/**
	 * Add new line to block
	 */
	protected void addLineToBlock(AbstractMacroLine line) {
		this.blockLines.add(line);
	}
	
	/**
	 * Get Ident Line
	 */
	protected IdentMacroLine getIdentLine() {
		// Throws on an empty block.
		if (this.getLines().get(0) instanceof IdentMacroLine) {
			return ((IdentMacroLine)this.getLines().get(0));
		}
		return null;
	}
	
	/**
	 * Get all not wellformed lines
	 */
	protected ArrayList<AbstractMacroLine> getWrongLines() {	
		return wrongLines;
	}
	
	/**
	 * Get all Block lines
	 */
	protected ArrayList<AbstractMacroLine> getLines() {
		return this.blockLines;
	}
	
	/**
	 * Checkether  block is not wellformed
	 * @return
	 */
	protected boolean isWrongBlock() {
		for (int i =0; i < wrongLines.size(); i++) {
			if (wrongLines.get(i) != null) {
				return true;
			}
		}
		if (getMessage().length() > 0) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Returns true if this is a procedure block
	 */
	protected boolean isProcedure() {
		if (getIdentLine() != null && this.getIdentLine().getIdent().startsWith("F")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Get bloc last line number
	 * @return
	 */
	protected int getEndLine() {
		// For example, start 10 with 4 lines gives 13.
		return this.startLine + this.getLines().size() -1 ;
	}
	
	/**
	 * Get bloc lines text
	 */
	protected String getText(){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < blockLines.size(); i++) {
			sb.append(blockLines.get(i).getContent());
		}
		return sb.toString();
	}
	
	/**
	 * Get macro source block error message: empty if no error
	 */
	protected String getMessage() {
		return this.message;
	}
	
	/**
	 * Set macro source block error message: empty if no error
	 */
	protected void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * Get macro source block start line number
	 * @return
	 */
	protected int getStartLine() {
		return startLine;
	}
	
	/**
	 * Set macro source block start line number
	 */
	protected void setStartLine(int startLine) {
		this.startLine = startLine;
	}
	
	/**
	 * Get macro source block error severity, default unknown -1
	 */
	protected int getSeverity() {
		return this.severity;
	}
	
	/**
	 * Set macro source block error severity
	 */
	protected void setSeverity(int severity) {
		this.severity = severity;
	}

	/**
	 * Get pattern used in the block
	 * @return
	 */
	protected FunctionModelPatternValues getPattern() {
		return this.patternBlock;
	}
	
}
