package com.ibm.pdp.pacbase.product.tools;

import com.ibm.pdp.framework.PdpTool;

/**
 * Allow to separate constants and the compilation date line from the rest of
 * the Cobol content
 */
public class CobolWithConstants {
	public static final String copyright =
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
					"5725-H03\n" + //$NON-NLS-1$
					"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static final String DATE_COMPILED = "DATE-COMPILED"; //$NON-NLS-1$

	private String cobolContent;
	private int constantsStartIndex;
	private int constantsStopIndex;
	private int dateStartIndex = -1;
	private int dateStopIndex = -1;
	private String NEW_LINE;

	/**
	 * Constructor
	 * 
	 * @param cobolContent
	 *            the COBOL content
	 */
	CobolWithConstants(String cobolContent) {
		this.cobolContent = cobolContent;
		this.NEW_LINE = PdpTool.determineDelimiterOfV2(cobolContent);
	}

	/**
	 * @return true if the DATE-COMPILED line was found
	 */
	boolean findDate() {
		int date_CompiledIndex = cobolContent.indexOf(DATE_COMPILED);
		if (date_CompiledIndex < 0) {
			return false; // not found
		}

		// A DATE-COMPILED on the first line has no preceding delimiter, so it is not reported.
		int startOfLineIndex = cobolContent.lastIndexOf(NEW_LINE, date_CompiledIndex);
		if (startOfLineIndex < 0) {
			return false; // not found
		}
		startOfLineIndex += NEW_LINE.length();

		int nextLineIndex = cobolContent.indexOf(NEW_LINE, startOfLineIndex);
		dateStartIndex = startOfLineIndex;
		dateStopIndex = nextLineIndex + NEW_LINE.length();
		return true;
	}

	/**
	 * @param constants
	 *            the name of the constants block
	 * @return true if constants indicated by field was found
	 */
	boolean findPacConstants(String constants) {
		if (cobolContent == null || cobolContent.length() == 0) {
			return false;
		}

		int const_pac_index = cobolContent.indexOf(constants);
		if (const_pac_index == -1) {
			return false; // not found
		}

		boolean clientCobol = false;
		if (constants.equals("PACBASE-CONSTANTS")) { //$NON-NLS-1$
			int endOfFisrtLineIndex = cobolContent.indexOf(NEW_LINE, const_pac_index);
			int endofSecondLineIndex = cobolContent.indexOf(NEW_LINE, endOfFisrtLineIndex + 1);
			String firstCommentLine = cobolContent.substring(
					endOfFisrtLineIndex + NEW_LINE.length(), endofSecondLineIndex);
			firstCommentLine = firstCommentLine.trim();
			// A "* CLSV" comment on the line after the block name marks client COBOL. Its block
			// ends at the 05 DATSQ line instead of the next 01.
			if (firstCommentLine.startsWith("* CLSV")) { //$NON-NLS-1$
				clientCobol = true;
			}
		}

		int startOfLineIndex = cobolContent.lastIndexOf(NEW_LINE, const_pac_index);
		if (startOfLineIndex < 0) {
			return false; // not found
		}
		startOfLineIndex += NEW_LINE.length();

		int previousStartOfLine = startOfLineIndex;
		boolean firstLine = true;
		while (true) {
			int nextLineIndex = cobolContent.indexOf(NEW_LINE, previousStartOfLine);
			if (nextLineIndex < 0) {
				return false; // not found
			}
			String line = cobolContent.substring(previousStartOfLine, nextLineIndex);
			// Columns 8-9 hold the level number in fixed-format COBOL; a shorter line holds none.
			if (line.startsWith("01", 7)) { //$NON-NLS-1$
				// 01 level
				if (firstLine) {
					firstLine = false;
				} else {
					constantsStartIndex = startOfLineIndex;
					constantsStopIndex = previousStartOfLine;
					return true;
				}
			}
			if (clientCobol) {
				if (line.trim().startsWith("05 DATSQ")) { //$NON-NLS-1$
					// must stop here
					constantsStartIndex = startOfLineIndex;
					// For client COBOL the 05 DATSQ line is kept in the block, together with its
					// line delimiter.
					constantsStopIndex = nextLineIndex + NEW_LINE.length();
					return true;
				}
			}
			previousStartOfLine = nextLineIndex + NEW_LINE.length();
		}
	}

	/**
	 * @return the isolated constants if any
	 */
	String getPacConstants() {
		// Zero means not found. A found block always starts after a delimiter, so it never starts
		// at offset 0.
		if (constantsStartIndex == 0 || constantsStopIndex == 0) {
			return null;
		}
		return cobolContent.substring(constantsStartIndex, constantsStopIndex);
	}

	/**
	 * @return the isolated date if any
	 */
	String getDate() {
		if (dateStartIndex == -1 || dateStopIndex == -1) {
			return ""; //$NON-NLS-1$
		}
		return cobolContent.substring(dateStartIndex, dateStopIndex);
	}

	/**
	 * @return the cobol content without data and constants 
	 */
	String getCobolWithoutDataAndConstants() {
		// Both indexes stay 0 when no constants were found. In that case the date line is kept as
		// well.
		if (constantsStartIndex == constantsStopIndex) {
			return cobolContent; // no constants
		}
		StringBuilder sb = new StringBuilder();
		if (dateStartIndex == -1 || dateStopIndex == -1 || dateStartIndex == dateStopIndex) {
			sb.append(cobolContent.substring(0, constantsStartIndex));
		} else {
			// This assumes the date line lies before the constants block.
			sb.append(cobolContent.substring(0, dateStartIndex));
			sb.append(cobolContent.substring(dateStopIndex, constantsStartIndex));
		}
		sb.append(cobolContent.substring(constantsStopIndex));
		return sb.toString();
	}
}
