package com.ibm.pdp.pac.migration.help.mia;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.util.Util;

import java.util.Properties;

/**
 * One line of an MIA file. Subclasses supply the column positions. The COBOL part is cut from
 * lineContent on first request and cached in cobolContent.
 */
public abstract class MIALineImpl implements IMIALine {

	public static final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Software 2012, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * a boolean value but with 3 values
	 */
	public enum Troolean {UNINITIALIZED, FALSE, TRUE}

	// the COBOL code in this line
	protected String cobolContent = null;

	// - tag name 
	protected String tagName = null;

	// the line content
	public String lineContent;

	// the link to the MIA file
	private MIAfile miaFile = null;

	// free purpose properties
	private Properties properties = null;

	// artificially added
	protected Troolean artificialCreate = Troolean.UNINITIALIZED;

	/**
	 * constructor
	 * 
	 * @param file
	 */
	public MIALineImpl(MIAfile file) {
		super();
		this.miaFile = file;
		this.properties = new Properties();
	}

	/**
	 * constructor
	 * 
	 * @param f
	 * 
	 * @param line
	 */
	public MIALineImpl(MIAfile f, String line) {
		// initialize runs inside the constructor, so index getters that a subclass overrides are
		// called before that subclass's own fields are set. They must not depend on those fields.
		this(f);
		this.lineContent = line;
		this.initialize();
	}

	// ---------------------- ABSTRACT METHODS -------------------------
	// - a procedure line is any line out of the identification division
	public abstract boolean isProcedureLine();

	// COBOL content
	public abstract int getIndexForCobolContentBegin();

	public abstract int getIndexForCobolContentEnd();

	// macro code 
	public abstract int getIndexForMacroCodeBegin();

	public abstract int getIndexForMacroCodeEnd();

	// macro line number
	public abstract int getIndexForMacroLineNumberBeginIndex();

	// sub Function code
	public abstract int getIndexForSubFunctionCodeBegin();

	// ---------------------- STANDARD METHODS -------------------------

	/**
	 * add a property
	 * 
	 * @param propertyName
	 * @param propertyValue
	 */
	public void addProperty(String propertyName, String propertyValue) {
		this.properties.put(propertyName, propertyValue);
	}

	/**
	 * remove a property
	 * 
	 * @param propertyName
	 */
	public void removeProperty(String propertyName) {
		this.properties.remove(propertyName);
	}

	/**
	 * @return the tagName
	 */
	public String getTagName() {
		return tagName;
	}

	/**
	 * @return the original (or a fake) tag name
	 */
	public String getSupposedTagName() {
		// A procedure line without a tag gets a name built from "F", the current function and the
		// line number, which is appended twice. Function "10" and line number "020" give
		// "F10020020". Other lines return null.
		if (this.tagName != null) {
			return this.tagName;
		}

		if (this instanceof MIALineProcedure) {
			return new StringBuilder("F").append(this.getCurrentFunction())
					.append(this.getLineNumber())
					.append(this.getLineNumber()).toString();
		}

		return null;
	}

	public String getCurrentFunction() {
		return null;
	}

	/**
	 * extract the COBOL part of the line content
	 * 
	 * @return
	 */
	private String initializeCobolContentFromLineContent() {
		// A line ending before the COBOL end column yields everything from the begin column. The
		// line must reach the begin column, or substring throws.
		if (lineContent.length() < getIndexForCobolContentEnd()) {
			return lineContent.substring(getIndexForCobolContentBegin());
		}
		return lineContent.substring(getIndexForCobolContentBegin(),
				getIndexForCobolContentEnd());
	}

	/**
	 * @return the COBOL content
	 */
	@Override
	public String getCOBOLcontent() {
		// Computed once. Later calls return the cached value until setCOBOLContent or clean
		// replaces it.
		if (this.cobolContent == null) {
			// initialize the cobol content
			this.cobolContent = initializeCobolContentFromLineContent();

			// isEtiquette reads getCOBOLcontent back. Because the field was assigned just above,
			// that inner call returns the raw content instead of recursing.
			if (this.isEtiquette()) {
				String tmpS = MIAfile.TrimRightWithNewLine(this.cobolContent);
				// Text past column 72 is kept only when it starts with "lv" or "COA". Otherwise
				// the line is cut at 72 and right-trimmed.
				if (tmpS.length() > 72) {
					// something specific for LV / COA
					String tmp = tmpS.substring(72);

					if (!(tmp.startsWith("lv") || tmp.startsWith("COA"))) {
						// -- not a "lv" nor a "COA"
						// cut the tail
						tmpS = tmpS.substring(0, 72);
						this.cobolContent = MIAfile
								.TrimRightWithNewLine(tmpS);
					}
				}

				// deactivate EXIT in etiquettes if needed
				this.modifyLineForEXIT();

				//
				// forcer a msp des fonctions etiquette (F25, F35, F60,
				// F65-FN)
				// ------------------------------------------------------
				String tmp = this.cobolContent.trim();
				// For dialog-pattern F25, F35, F60 and F65 end labels that do not come from a
				// macro, the content is cut or padded to 72 characters and the entity name is
				// appended from column 73.
				if (getMiaFile().getPatternName() == "com.ibm.pdp.pacbase.dialog" // --
						&& (tmp.startsWith("F25-FN.")
								|| tmp.startsWith("F35-FN.")
								|| tmp.startsWith("F60-FN.") || tmp
									.startsWith("F65-FN."))
						&& !isFromMacro()) {
					StringBuilder content = new StringBuilder();
					if (this.cobolContent.length() > 72) {
						content.append(this.cobolContent.substring(0, 72));
					} else {
						content.append(this.cobolContent);
					}

					while (content.length() < 72) {
						content.append(" ");//$NON-NLS-1$
					}

					// append the msp
					content.append(getMiaFile().substituteCharacterIfNeeded(
							getMiaFile().getEntityName()));
					this.cobolContent = content.toString();
				}

				// Label lines return here, so the mark-at-end-of-line handling below never applies
				// to them.
				String cobolContent = this.cobolContent;
				this.cobolContent = new StringBuilder(cobolContent).append(
						"\r\n").toString(); //$NON-NLS-1$

				return this.cobolContent;
			}

			if (PacTool.markAtEndOfLine()) {// --
				StringBuilder content = new StringBuilder(
						MIAfile.TrimRightWithNewLine(this.cobolContent));

				// Content of 72 characters or fewer is padded to exactly 72, then the macro code
				// or entity name is appended. Longer content must already carry one of the
				// accepted tails, or "line too long" is rethrown.
				if (content.length() <= 72) {
					while (content.length() < 72) {
						content.append(" ");//$NON-NLS-1$
					}

					// append the msp
					if (isFromMacro()) {
						// isFromMacro has just confirmed that the "msp" property is present, so
						// toString is not called on null.
						content.append(getMiaFile().substituteCharacterIfNeeded(
								getProperties().get("msp").toString())); //$NON-NLS-1$
					} else {
						content.append(getMiaFile().substituteCharacterIfNeeded(
								getMiaFile().getEntityName()));
					}

				} else {
					// something specific for LV / COA
					String tmp = content.substring(72);
					if (!(tmp.startsWith(getMiaFile().getProgramID())
							|| tmp.startsWith(getMiaFile().getEntityName())
							|| tmp.equals("DOT") //$NON-NLS-1$
							|| tmp.equals("dot") //$NON-NLS-1$
							|| tmp.startsWith("lv") || tmp.equals("COA"))) { //$NON-NLS-1$ //$NON-NLS-2$
						// -- not a "lv" nor a "COA"
						Util.rethrow(new Exception("line too long")); //$NON-NLS-1$
					}
				}

				// carriage return
				content.append("\r\n"); //$NON-NLS-1$

				this.cobolContent = content.toString();
			}

			else {// -- no mark at end of line

				// Every path that computes the content ends it with "\r\n".
				String cobolContent = this.cobolContent;
				this.cobolContent = new StringBuilder(cobolContent)
						.append("\r\n").toString(); //$NON-NLS-1$
			}

			return this.cobolContent;
		}// if this.cobolContent == null
		return this.cobolContent;
	}// getCOBOLcontent

	/**
	 * @param s
	 */
	public void setCOBOLContent(String s) {
		this.cobolContent = s;
	}// setCOBOLContent

	/**
	 * modify the line content to deactivate EXIT if needed
	 */
	private void modifyLineForEXIT() {
		// isEtiquette guarantees a non-space character at index 7, so nextToken finds a label.
		StringTokenizer st = new StringTokenizer(this.cobolContent);

		// get the first token
		String etiq = st.nextToken();

		// Find this etiquette in the list of all etiquettes
		String key = etiq;
		Boolean currentValue = miaFile.getAllLabelsAndEXIT().get(key);

		// A label missing from the map is tried again with the "-duplicate" suffix, and a line
		// matching neither is left unchanged. A found entry is removed, so it applies to one line
		// only.
		if (currentValue == null) {
			// try for a duplicate

			key = new StringBuilder(etiq).append("-duplicate").toString(); //$NON-NLS-1$
			currentValue = miaFile.getAllLabelsAndEXIT().get(key);

			if (currentValue == null) {
				// not found
				return;
			}
		}

		// -- found !
		// remove it from the map
		miaFile.getAllLabelsAndEXIT().remove(key);

		boolean isEXIT = currentValue;

		String nextWord = null;
		if (st.hasMoreTokens()) {
			nextWord = st.nextToken();
		}

		// The map says this label ends with EXIT but the next word is not "EXIT.". So " EXIT. " is
		// inserted after the label, and runs of blanks are squeezed to make room.
		if (isEXIT) {

			if (nextWord == null || !"EXIT.".equals(nextWord)) { //$NON-NLS-1$

				// - if the COBOL statement is not just after the
				// etiquette ...
				// example : F35-FN.**REQUETE*. MOVE 'TOTO' TO WS F35 END.

				// I have to shift everything, suppress 1 space, add these chars

				StringBuilder result = new StringBuilder(lineContent.substring(
						0, getIndexForCobolContentBegin()));

				int index = cobolContent.indexOf(etiq);
				// index now points just past the label and its following space. When the label
				// ends the content, index exceeds the length and the whole content becomes the
				// prefix.
				index += (etiq.length() + 1); // 1 is for the space

				if (index > cobolContent.length()) {
					result.append(cobolContent);
					cobolContent = "";//$NON-NLS-1$
				} else {
					result.append(cobolContent.substring(0, index));
					cobolContent = cobolContent.substring(index);
				}

				result.append(" EXIT. "); //$NON-NLS-1$
				index += 7;// length of " EXIT. ".length()

				// A 7-character label found at offset 7 gives 15, plus 7 is 22. Doubled spaces are
				// then collapsed one at a time until the tail is shorter than 59 characters.
				index = 81 - index;

				// - suppress 1 space on the line (maybe more than 1 space
				// if there were much spaces before the instruction (just for
				// cosmetic purposes)
				while (cobolContent.length() >= index && cobolContent.contains("  ")) { //$NON-NLS-1$
					cobolContent = cobolContent.replaceFirst("  ", " "); //$NON-NLS-1$ //$NON-NLS-2$
				}
				result.append(cobolContent);

				// Columns past the COBOL area are restored at their original position, after
				// padding the rebuilt line to the end column.
				if (lineContent.length() > getIndexForCobolContentEnd()) {

					while (result.length() < getIndexForCobolContentEnd()) {
						result.append(" ");//$NON-NLS-1$
					}

					result.append(lineContent
							.substring(getIndexForCobolContentEnd()));
				}

				// this is the new line content
				lineContent = result.toString();

				// recompute the cobol content
				cobolContent = initializeCobolContentFromLineContent();

				return;
			}// if (nextWord == null || !"EXIT.".equals(nextWord))

		} else { // not EXIT

			// move the EXIT accordingly
			if (nextWord != null && "EXIT.".equals(nextWord)) { //$NON-NLS-1$

				StringBuilder result = new StringBuilder(lineContent.substring(
						0, getIndexForCobolContentBegin()));

				// replace EXIT by 5 spaces
				result.append(this.cobolContent.replaceFirst("EXIT.", "     ")); //$NON-NLS-1$ //$NON-NLS-2$

				if (lineContent.length() > getIndexForCobolContentEnd()) {
					result.append(lineContent
							.substring(getIndexForCobolContentEnd()));
				}

				// this is the new line content
				lineContent = result.toString();

				// recompute the cobol content
				cobolContent = initializeCobolContentFromLineContent();

				return;
			}// if (nextWord != null && "EXIT.".equals(nextWord))
		}
	}

	/**
	 * initialize the variables
	 */
	public void initialize() {

		// macro code
		if (lineContent.length() > getIndexForMacroCodeBegin()) {
			// macro code
			String macroCode = lineContent
					.substring(getIndexForMacroCodeBegin()).trim();
			// Take begin to end when the line reaches the end column, otherwise the trimmed tail.
			// An all-blank macro code leaves "msp" unset, so the line does not count as coming
			// from a macro.
			if (lineContent.length() >= getIndexForMacroCodeEnd()) {
				macroCode = lineContent.substring(
						getIndexForMacroCodeBegin(),
						getIndexForMacroCodeEnd()).trim();
			}
			if (macroCode.length() > 0) {
				this.setMacroCode(getMiaFile().substituteCharacterIfNeeded(
						macroCode));
			}
		}
	}

	/**
	 * true if the line was artificially created
	 * 
	 * @return
	 */
	public boolean isArtificialCreate() {
		// UNINITIALIZED counts as not artificial.
		if (artificialCreate == Troolean.TRUE) {
			return true;
		}
		return false;
	}// isArtificialCreate

	/**
	 * set the status of artificialCreate - the first set must be decisive
	 * 
	 * @param b
	 */
	public void setArtificialCreate(boolean b) {
		// Only the first call takes effect. Later calls are ignored, whatever their value.
		if (this.artificialCreate == Troolean.UNINITIALIZED) {

			if (b) {
				this.artificialCreate = Troolean.TRUE;
			} else {
				this.artificialCreate = Troolean.FALSE;
			}
		}
	}// setArtificialCreate

	/**
	 * is this line a label ?
	 * 
	 * @return true or false
	 */
	public boolean isEtiquette() {

		// etiquette line = columns 1 to 7 blank and a non-space in column 8
		if (this.isProcedureLine() && this.getCOBOLcontent().length() > 8
				&& this.getCOBOLcontent().substring(0, 7).trim().length() == 0
				&& this.getCOBOLcontent().charAt(7) != ' '
				&& !this.getCOBOLcontent().substring(7).startsWith("PROCEDURE")) { //$NON-NLS-1$ 
			return true;
		}
		return false;
	}

	/**
	 * free the lines
	 */
	public void clean() {
		// After clean, lineContent must be set again before any content or line number is read.
		// tagName is dropped too, so getSupposedTagName falls back to the built name. Properties
		// such as "msp" are kept.
		lineContent = null;
		cobolContent = null;
		tagName = null;
	}// clean

	/**
	 * clear sub function code
	 */
	public void clearSubFunctionCode() {
		if (this.isProcedureLine()) {
			String lineC = this.lineContent;
			this.clean();
			// Blanks the two sub function code columns, and clean drops the cached content so it
			// is rebuilt from the new line. A line reaching the begin column but not both code
			// columns makes the second substring throw.
			if (lineC.length() > getIndexForSubFunctionCodeBegin()) {
				StringBuilder sb = new StringBuilder(lineC.substring(0,
						getIndexForSubFunctionCodeBegin()));
				sb.append("  ");//$NON-NLS-1$
				sb.append(lineC.substring(getIndexForSubFunctionCodeBegin() + 2));
				this.lineContent = sb.toString();
			} else {
				this.lineContent = lineC;
			}
		}
	}// clearSubFunctionCode

	/**
	 * clear macro line number
	 */
	public void clearMacroLineNumber() {
		if (this.isProcedureLine()) {
			// reset the macro line number
			// ---------------------------
			if (this.isFromMacro()) {
				String lineC = this.lineContent;
				this.clean();
				// Same treatment for the three macro line number columns, applied only on lines
				// that come from a macro.
				if (lineC.length() > getIndexForMacroLineNumberBeginIndex()) {
					StringBuilder sb = new StringBuilder(lineC.substring(0,
							getIndexForMacroLineNumberBeginIndex()));
					sb.append("   ");//$NON-NLS-1$
					sb.append(lineC
							.substring(getIndexForMacroLineNumberBeginIndex() + 3));
					this.lineContent = sb.toString();
				} else {
					this.lineContent = lineC;
				}
			}
		}
	}// clearMacroLineNumber

	/**
	 * @return the line number
	 */
	public String getLineNumber() {
		String lineC = this.lineContent;
		if (lineC.length() > getIndexForMacroLineNumberBeginIndex()) {
			// Returns at most three characters, fewer when the line ends inside the field, and
			// three blanks when the line ends before it.
			int end = Math.min(getIndexForMacroLineNumberBeginIndex() + 3, lineC.length());
			return lineC.substring(getIndexForMacroLineNumberBeginIndex(), end);
		}
		return "   ";//$NON-NLS-1$
	}// getLineNumber

	/**
	 * the new associated line number (used for the artificial tags)
	 */
	private String ac_lineNumber = null;

	/**
	 * @param currentLineNumber
	 *            the ac_lineNumber to set
	 */
	public void set_AC_NewLineNumber(String currentLineNumber) {
		this.ac_lineNumber = currentLineNumber;
	}// set_AC_NewLineNumber

	/**
	 * @return the associated line number
	 */
	public String get_AC_LineNumber() {
		return ac_lineNumber;
	}// get_AC_LineNumber

	/**
	 * the associated current function (used for the artificial tags)
	 */
	private String ac_currentFunction = null;

	/**
	 * @param currentFct
	 */
	public void set_AC_CurrentFunction(String currentFct) {
		this.ac_currentFunction = currentFct;
	}// set_AC_CurrentFunction

	/**
	 * @return the associated current function
	 */
	public String get_AC_CurrentFunction() {
		return this.ac_currentFunction;
	}// get_AC_CurrentFunction

	/**
	 * - the condition
	 */
	private boolean condition = false;

	/**
	 * @return the condition
	 */
	public boolean is_AC_Condition() {
		return condition;
	}// is_AC_Condition

	/**
	 * @param b
	 */
	public void set_AC_Condition(boolean b) {
		condition = b;
	}// set_AC_Condition

	/**
	 * @return true if there's some macro code on this line
	 */
	public boolean isFromMacro() {
		// A line counts as coming from a macro exactly when "msp" is set. setMacroCode stores it
		// trimmed.
		if (getProperties().get("msp") != null) { //$NON-NLS-1$
			return true;
		}
		return false;
	}// isFromMacro

	/**
	 * @return the macro code
	 */
	public String getMacroCode() {
		return (String) getProperties().get("msp"); //$NON-NLS-1$
	}// getMacroCode

	/**
	 * @param macroCode
	 */
	public void setMacroCode(String macroCode) {
		getProperties().put("msp", macroCode.trim()); //$NON-NLS-1$
	}// setMacroCode

	/**
	 * @return the line content - no cobol length
	 */
	@Override
	public String toString() {
		return this.lineContent;
	}// toString

	/**
	 * @return the miaFile
	 */
	public MIAfile getMiaFile() {
		return miaFile;
	}

	/**
	 * @return the properties
	 */
	public Properties getProperties() {
		if (this.properties == null) {
			this.properties = new Properties();
		}
		return this.properties;
	}

}// MIALine
