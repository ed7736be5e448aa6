package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;

import java.util.Set;

/**
 * Places the terminating dot on fixed-format COBOL lines. Index 6 is the indicator column, the
 * text area runs from index 7 to index 71, and anything past 72 characters is ignored.
 */
public abstract class AbstractDotModifier {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n"//$NON-NLS-1$
			+ "5725-H03\n"//$NON-NLS-1$
			+ "(C) Copyright Examplesoft Corp. 2015, 2021.   All rights reserved.\n"//$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

	protected static final String PROCEDURE_DIVISION = " PROCEDURE DIVISION"; //$NON-NLS-1$
	protected String NEW_LINE;

	public static final int DFH_POSITION = 11;
	public static final String DFH = "DFH";//$NON-NLS-1$
	public static final String DFHBMS = DFH + "BMS";//$NON-NLS-1$
	public static final String TYPE = "TYPE";//$NON-NLS-1$
	public static final char DOT = '.';
	public static final String DOT_R = "DOT";//$NON-NLS-1$
	private static final String END_EXEC_WP = "END-EXEC";//$NON-NLS-1$

	/**
	 * Status codes returned by isDotGeneratorLine. DOT_NOT_GENERATED has the same value as
	 * DOT_ALREADY_PRESENT, so callers cannot tell the two apart.
	 */
	protected static final int DOT_GENERATED_BY_LABEL = 1;
	private static final int DOT_GENERATED_BY_LEVEL99 = 0;
	private static final int DOT_NOT_GENERATED = -1;
	public static final int DOT_ALREADY_PRESENT = -1;
	public static final int DOT_INSERTION_AFTER_LEFT_MARGIN = -2;
	public static final int DOT_INSERTION_IN_A_NEW_LINE_REQUIERED = -3;

	protected Set<String> tagsFor_POS_VPSI_postProcessor;

	public interface PreviousLineIter {

		String getPreviousLine();
	}

	/**
	 * Walks backwards over the lines before startOfLineIndex and returns null when there are none
	 * left. isWorkingSectionLevelLine uses it to look for an ORDER BY clause.
	 */
	public abstract PreviousLineIter newPreviousLineIter(String mspPartText, int startOfLineIndex, IBuilderTag tag,
			IGenInfoBuilder genInfoBuilder, int beginIdx);

	/**
	 * Information needed later to compute addition position
	 */
	public class CandidateAddition {
		/** The tag */
		private IBuilderTag tag;

		/** Begining line position */
		private int lineBegining;

		/** End line position */
		private int lineEnd;

		/** The addition position */
		private int additionPosition;

		/** The sort index */
		private int sortIndex;

		/** Indicates that this tag is inside a deleted block */
		private boolean isInDeletedBlock;

		/** the line where the addition applies */
		private String line;

		/**
		 * this flag is true if the addition is a specific modification
		 */
		boolean specificModification;

		/**
		 * Constructor for the information
		 * 
		 * @param tag the tag
		 * @param lineBegining begining of line
		 * @param lineEnd end line position
		 * @param additionPosition the addition position
		 * @param sortIndex sort index position
		 */
		CandidateAddition(IBuilderTag tag, int lineBegining, int lineEnd, int additionPosition, int sortIndex) {
			this(tag, lineBegining, lineEnd, additionPosition, sortIndex, false);
		}

		/**
		 * Constructor for the information
		 * 
		 * @param tag the tag
		 * @param lineBegining begining of line
		 * @param lineEnd end line position
		 * @param additionPosition the addition position
		 * @param sortIndex the sort index
		 * @param isInDeletedBlock indicates that this information is in a deleted block
		 */
		CandidateAddition(IBuilderTag tag, int lineBegining, int lineEnd, int additionPosition, int sortIndex,
				boolean isInDeletedBlock) {
			this(tag, lineBegining, lineEnd, additionPosition, sortIndex, isInDeletedBlock, null, false);
		}

		/**
		 * Constructor for the information
		 * 
		 * @param tag the tag
		 * @param lineBegining begining of line
		 * @param lineEnd end line position
		 * @param additionPosition the addition position
		 * @param sortIndex the sort index
		 * @param isInDeletedBlock indicates that this information is in a deleted block
		 * @param line the line where the addition applies
		 * @param specificModification flag that indicate a specific modification
		 */
		public CandidateAddition(IBuilderTag tag, int lineBegining, int lineEnd, int additionPosition, int sortIndex,
				boolean isInDeletedBlock, String line, boolean specificModification) {
			this.tag = tag;
			this.lineBegining = lineBegining;
			this.lineEnd = lineEnd;
			this.additionPosition = additionPosition;
			this.sortIndex = sortIndex;
			this.isInDeletedBlock = isInDeletedBlock;
			this.line = line;
			this.specificModification = specificModification;
		}

		/**
		 * Returns the tag.
		 * 
		 * @return the tag
		 */
		public IBuilderTag getTag() {
			return tag;
		}

		String getLine() {
			return line;
		}

		/**
		 * Returns the line begining position.
		 * 
		 * @return the line begining position
		 */
		public int getLineBegining() {
			return lineBegining;
		}

		/**
		 * Returns the line end position.
		 * 
		 * @return the line end position
		 */
		public int getLineEnd() {
			return lineEnd;
		}

		/**
		 * Returns the addition position.
		 * 
		 * @return the addition position
		 */
		public int getAdditionPosition() {
			return additionPosition;
		}

		/**
		 * Returns the sort index.
		 * 
		 * @return the sort index
		 */
		public int getSortIndex() {
			return sortIndex;
		}

		/**
		 * Returns the indicator that the addition is in a deleted block
		 * 
		 * @return the indicator that the addition is in a deleted block
		 */
		public boolean isInDeletedBlock() {
			return isInDeletedBlock;
		}

		/** {@inheritDoc} */
		@Override
		public String toString() {
			return new StringBuilder(String.valueOf(getSortIndex())).append(" ").append(tag.toString()).toString(); //$NON-NLS-1$
		}

		public void setLineEnd(int lineEnd) {
			this.lineEnd = lineEnd;
		}
	}

	/**
	 * Compute the position to add a dot, if necessary.<br>
	 * Return -1 if no dot has to be added, -2 if the dot has to be inserted after the left margin and -3 if the dot has to be inserted onto a new line
	 * 
	 * @param text the full text
	 * @param startOfLine start index of line
	 * @param endOfLine end index of line
	 * @param beginIndexInFullText index of beginning of the current part in the full text
	 * @param manageWorking flag that indicates if working part is managed
	 * @return the position to add a dot if necessary
	 */
	protected int getDotToAddPosition(String text, int startOfLine, int endOfLine, int beginIndexInFullText,
			boolean manageWorking) {
		// A comment line (indicator '*') gets no dot only while the tag set is empty. When the set
		// has entries, the line goes through the normal checks below.
		if (endOfLine - startOfLine > 6 && text.charAt(startOfLine + 6) == '*') {
			if (tagsFor_POS_VPSI_postProcessor.isEmpty()) {
				return DOT_NOT_GENERATED;
			}
		}
		if (startOfLine == endOfLine) {
			return DOT_INSERTION_AFTER_LEFT_MARGIN;
		}

		// check that there is no data generated after right margin.
		int start = startOfLine;
		int end = endOfLine;
		// Only the first 72 columns count, so data after the right margin cannot hide a dot or an
		// ELSE.
		if (end - start > 72) {
			end = start + 72;
		}
		if (end - start > 7) {
			
			// search text start position
			start += 7;
			// search text end position
			while(end > start && text.charAt(end - 1) <= ' '){
				end -= 1;
			}
			if (start == end) {
				// nothing to do for blank line
				// set end position to the character just after start position, 
				// so the dot is inserted at right of the generator
				return startOfLine + 7 + beginIndexInFullText;
			} else if (text.charAt(end - 1) == DOT) {
				return DOT_NOT_GENERATED;
			} else if (!manageWorking){
				// The substring starts at column 1, so the sequence area is included before the
				// trim.
				String txt =  text.substring(startOfLine, end).trim();
				if (txt.endsWith("ELSE")) { //$NON-NLS-1$
					return DOT_NOT_GENERATED;
				}
			} else {
				String txt =  text.substring(startOfLine, end).trim();
				if(   txt.startsWith("++INCLUDE") //$NON-NLS-1$
				   || txt.startsWith("EJECT")     //$NON-NLS-1$
				   || txt.startsWith("SKIP") //$NON-NLS-1$
				    ){
					return DOT_NOT_GENERATED;
				}
			}
			// END-EXEC is checked only for the working part, and only after the ++INCLUDE, EJECT
			// and SKIP checks.
			if (manageWorking){
				// we have to test for END-EXEC label : this label must not be truncated
				String txt =  text.substring(startOfLine, end).trim();
				if (txt.endsWith(END_EXEC_WP)) {
					return DOT_NOT_GENERATED;
				}
			}
			// The text fills column 72 exactly, so a dot on this line would land outside the
			// margin.
			if (end == startOfLine + 72) {
				// if we are here, the dot and following generated data will be out of margins.
				// we will create a new line
				return DOT_INSERTION_IN_A_NEW_LINE_REQUIERED;
			}
			// This is the index just after the last non-blank character. For example, with
			// startOfLine 0 and the last character at index 40, the result is 41 plus
			// beginIndexInFullText.
			return end + beginIndexInFullText;
		}
		// Reached for lines of 1 to 7 characters, which have no text area.
		return DOT_INSERTION_AFTER_LEFT_MARGIN;
	}

	/**
	 * Returns the dot generation status for this line
	 * 
	 * @param text the full text
	 * @param startOfLineIndex start of line index
	 * @param nLIndex new line index
	 * @param manageWorking flag that indicates if working part is managed
	 * @param tag the builder tag
	 * @param genInfoBuilder the info builder
	 * @param beginIdx the begin index
	 * @param manageRightMarginDot flag that indicates if a DOT marker after the right margin is managed
	 * @return the dot generation status of this line
	 */
	protected int isDotGeneratorLine(String text, int startOfLineIndex, int nLIndex, boolean manageWorking,
			IBuilderTag tag, IGenInfoBuilder genInfoBuilder, int beginIdx, boolean manageRightMarginDot) {
		String line = text.substring(startOfLineIndex, nLIndex);
		// A DOT marker after column 72 takes precedence over every label test.
		if (line.length() > 72 && manageRightMarginDot) {
			String endLine = line.substring(72);
			if (DOT_R.equalsIgnoreCase(endLine.trim())) {
				return DOT_GENERATED_BY_LEVEL99;
			}
		}
		// Section end with a label generated
		if (!manageWorking) {
			if (isLabelInLine(line)) {
				return DOT_GENERATED_BY_LABEL;
			}
		} else {
			// Level-number lines are tested on the text area cut at column 72. Comment lines and
			// continuation lines are skipped.
			if (line.length() > 7
			    && line.charAt(6) != '*'
			    && line.charAt(6) != '-') {
				if (line.length() > 72) {
					line = line.substring(0,72);
				}
				String trimLine = line.substring(7).trim();
				if (isWorkingSectionLevelLine(trimLine, text, startOfLineIndex, tag, genInfoBuilder, beginIdx)) {
					return DOT_GENERATED_BY_LABEL;
				}
			}
			// Continuation lines ('-') are not excluded here, only comment lines.
			if (line.length() > 8
			    && line.charAt(6) != '*') {
				String subString = line.substring(7);
				subString = subString.trim();
				if (subString.startsWith("EXEC")    //$NON-NLS-1$
				||  subString.startsWith("COPY")) { //$NON-NLS-1$
					return DOT_GENERATED_BY_LABEL;
				}
				// This accepts "PROCEDURE DIVISION". It rejects "PROCEDURES..." and "PROCEDURE
				// ON", the latter with or without spaces.
				if (subString.startsWith("PROCEDURE") && !subString.startsWith("PROCEDURES") && !subString.replace(" ", "").startsWith("PROCEDUREON")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					return DOT_GENERATED_BY_LABEL;
				// A line starting with a quote is treated as a literal, not a section header.
				if (!subString.startsWith("'") && !subString.startsWith("\"") && subString.contains(" SECTION.")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					return DOT_GENERATED_BY_LABEL;
			}
		}
		if (line.length() < 11) {
			return DOT_NOT_GENERATED;
		}
		return DOT_NOT_GENERATED;
	}

	/**
	 * check if generated line contains a label
	 * 
	 * @param line the line to check
	 * @return true if generated line contains a label
	 */
	protected boolean isLabelInLine(String line) {
		if (line == null) {
			return false;
		}
		if (line.length() < 8) {
			return false;
		}
		if(line.charAt(6) == '*' || line.charAt(6) == '-'){
			return false;
		}
		// The bound is exclusive, so Area A is indices 7 to 10 (columns 8 to 11). A non-blank
		// character there marks a label.
		int areaAMaxPosition = 11;
		int length = line.length();
		char c = ' ';
		for (int i = 7; i < length && i < areaAMaxPosition; i ++) {
			c = line.charAt(i);
			if (!Character.isWhitespace(c)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks if the line is a significant line.
	 * 
	 * @param text the text to parse
	 * @param startOfLine start of line
	 * @param endOfLine end of line
	 * @return <code>true</code> if the line is a significant line, <code>false</code> else
	 */
	protected boolean isSignificantLine(String text, int startOfLine, int endOfLine) {
		return isSignificantLine_(text, startOfLine, endOfLine, false);
	}

	
	/**
	 * Checks if the line is a significant line.
	 * 
	 * @param text the text to parse
	 * @param startOfLine start of line
	 * @param endOfLine end of line
	 * @param significantComment flag that indicates if comment lines may be significant
	 * @return <code>true</code> if the line is a significant line, <code>false</code> else
	 */
	protected boolean isSignificantLine_(String text, int startOfLine, int endOfLine, boolean significantComment) {
		
		int lineLength = endOfLine - startOfLine;
		if (lineLength > 6){
			if(text.charAt(startOfLine + 6) == '*'){
				if (! significantComment) {
					return false;
				}
				// A comment line holding only its indicator still counts as significant.
				if (lineLength == 7) {
					return true;
				}
				// Comments starting with "!" or "@SCH" and "*LINETD." lines do not count.
				if (text.charAt(startOfLine + 7) == '!') {
					return false;
				}
				if (lineLength >= 11 && "@SCH".equals(text.substring(startOfLine + 7, startOfLine + 11))) { //$NON-NLS-1$
					return false;
				}
				if (text.substring(startOfLine, endOfLine).startsWith("      *LINETD.")) return false;//$NON-NLS-1$
				// An "*N" comment does not count when its dot sits at offset 10 or 12 and only
				// letters, digits or hyphens come between offset 8 and the dot. For example, "
				// *N1234." is skipped. The dotIndex <= endOfLine test keeps a dot found on a later
				// line from being used.
				if(text.charAt(startOfLine + 7) == 'N') {
					int dotIndex = text.indexOf(".", startOfLine+7); //$NON-NLS-1$
					if (dotIndex != -1 && dotIndex <= endOfLine) {	
						if (dotIndex != startOfLine + 12 && dotIndex != startOfLine + 10) {
							return true;
						}
						for (int i = dotIndex - 1; i > startOfLine + 7; i--) {
							char ci = text.charAt(i);
							if (Character.isLetterOrDigit(ci) || text.charAt(i) == '-') {
								// ok
							} else {
								return true;
							}
						}
						return false;
					}
				}
				return true;
			} else if (lineLength > 7) {
				String line = text.substring(startOfLine + 7, endOfLine).trim();
				if(line.startsWith("SKIP1")	//$NON-NLS-1$
				|| line.startsWith("SKIP2")  //$NON-NLS-1$
				|| line.startsWith("SKIP3")  //$NON-NLS-1$
				|| line.startsWith("EJECT")){//$NON-NLS-1$
					return false;
				}
			}
		} 
		if(startOfLine == endOfLine){
			return false;
		}
		String line = text.substring(startOfLine, endOfLine);
		if (line.trim().length() == 0) {
			// blank line
			return false;
		}
		// A line whose only content lies past column 72 is treated as blank.
		if (lineLength > 72 && line.substring(0, 72).trim().length() == 0) {
			// blank line
			return false;
		}
		// Support for CICS Map Management
		if (line.length() > DFH_POSITION) {
			String subLine = line.substring(DFH_POSITION).trim();
			if (subLine.startsWith(DFH)) {
				int endWordPosition = subLine.indexOf(' ');
				if (endWordPosition > 0) {
					String word = subLine.substring(0, endWordPosition);
					if (word.equals(DFHBMS) || word.length() == 5) {
						subLine = subLine.substring(endWordPosition).trim();
						if (subLine.startsWith(TYPE)) {
							// does not take DFHBMS TYPE= line
							return false;
						}
					}
				}
			}
		}

		return true;
	}

	/**
	 * Checks if the line is a working section level line.
	 * 
	 * @param line the line to check
	 * @param mspPartText the text to parse
	 * @param startOfLineIndex start of line index
	 * @param tag the tag of the line
	 * @param genInfoBuilder the information builder
	 * @param beginIdx the begin index
	 * @return <code>true</code> if the line is a working section level line, <code>false</code> else
	 */
	protected boolean isWorkingSectionLevelLine(String line, String mspPartText, int startOfLineIndex, IBuilderTag tag, IGenInfoBuilder genInfoBuilder, int beginIdx) {
		// The line is the trimmed text area. It must start with a level of 1 or 2 digits followed
		// by a space, then a data name. That name needs at least one letter, '-', '_' or '£', and
		// may not start or end with '-' or '_'. For example, "05 WS-COUNT PIC 9." is true and "05
		// 1234" is false.
		if (line.length() >= 2) {
			int lineLength = line.length();
			if (!Character.isDigit(line.charAt(0))) {
				return false;
			}
			int levelSize = 2;
			if (!Character.isDigit(line.charAt(1))) {
				if (line.charAt(1) != ' ') {
					return false;
				}
				levelSize = 1;
			}
			if (lineLength >= 3 && levelSize == 2) {
				if (line.charAt(2) != ' ') {
					// more than 2 digits.
					return false;
				} 
			}

			// compute the second word index
			int secondWordIndex = -1;
			for (int i = levelSize+1; i < lineLength; i++) {
				if (line.charAt(i) != ' ') {
					secondWordIndex = i;
					break;
				}
			}
			if (secondWordIndex == -1) {
				return false;
			}
			// compute the second word endIndex
			int secondWordEndIndex = line.indexOf(' ', secondWordIndex);
			if (secondWordEndIndex == -1) {
				// When the name is the last word, a trailing dot is not part of the name.
				if (line.charAt(line.length()-1) == '.') {
					secondWordEndIndex = line.length() -1;
				} else {
					secondWordEndIndex = line.length();
				}
			}
			if (secondWordEndIndex == secondWordIndex) {
				return false;
			}
			String secondWord = line.substring(secondWordIndex, secondWordEndIndex);
			if (secondWord.charAt(0) == '-' || secondWord.charAt(secondWord.length()-1) == '-') {
				return false;
			}
			if (secondWord.charAt(0) == '_' || secondWord.charAt(secondWord.length()-1) == '_') {
				return false;
			}
			boolean notNumericCharFound = false;
			for (int i = 0 ; i < secondWord.length(); i++) {
				char c = secondWord.charAt(i);
				if (c == '-' || c == '_' || Character.isLetter(c) || c == '£') {
					notNumericCharFound = true;
					continue;
				}
				// A ',', ';' or '.' is tolerated only as the final character of the name.
				if (i == secondWord.length()-1 && (c == ',' || c == ';' || c == '.')) {
					break;
				}
				if (secondWord.endsWith(".VALUE") || secondWord.endsWith(".value")) break; //$NON-NLS-1$ //$NON-NLS-2$
				if (!Character.isDigit(c)) {
					return false;
				}
			}
			// DESC or ASC may be a sort column in an SQL ORDER BY. The result is false only if an
			// earlier line contains ORDER BY and every line between them ends with ','.
			if (notNumericCharFound && (secondWord.equals("DESC") || secondWord.equals("DESC,") || secondWord.equals("ASC") || secondWord.equals("ASC,"))) { //$NON-NLS-1$ //$NON-NLS-2$
				// check it does not come after ORDER BY (this syntax can be used in DB2 type columns in COBOL)
				String previousLine = null;
				PreviousLineIter pli = newPreviousLineIter(mspPartText, startOfLineIndex, tag, genInfoBuilder, beginIdx);
				while ((previousLine = pli.getPreviousLine()) != null) {
					if (previousLine.indexOf("ORDER BY") != -1) {
						return false;
					}
					// The line is cut only after the ORDER BY test, so an ORDER BY past column 72
					// still counts.
					if (previousLine.length() > 72) {
						previousLine = previousLine.substring(0,72);
					}
					if (!previousLine.endsWith(",")) {
						break;
					}
				}
			}
			return notNumericCharFound;
		}
		return false;
	}
}
