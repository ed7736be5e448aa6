/*
 * Finds three things in a COBOL source text and records each as character offsets into the
 * unchanged text: the DATE-COMPILED line, the NUVERS lines that carry a VALUE, and a block of
 * constants that starts at a level-01 line. Callers run findNuvers, findDate and findPacConstants
 * first, and the getters then cut those ranges out with substring. getCobolWithoutNuvers removes
 * the NUVERS lines, and getCobolWithoutNuversDataAndConstants then uses toShortenedIndex to shift
 * the date and constants offsets into that shorter text before removing them too. All offsets are
 * shared instance state, so each result depends on which find methods already ran.
 */
package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.framework.PdpTool;

import java.util.ArrayList;

public class CobolWithConstants {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n"//$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014, 2020.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static final String DATE_COMPILED = "DATE-COMPILED";

	private String cobolContent;

	private int constantsStartIndex; // Start inclusive index of constants

	private int constantsStopIndex; // Stop exclusive index of constants

	/**
	 * Stays -1 until findDate succeeds; getDate and the removal step both test for -1.
	 */
	private int dateStartIndex = -1;

	private int dateStopIndex = -1;

	private int nuversStartIndex = -1;

	private int nuversStopIndex = -1;

	/**
	 * Holds start-inclusive, stop-exclusive ranges, added in ascending, non-overlapping order
	 * because each search resumes past the previous line; getCobolWithoutNuvers and
	 * toShortenedIndex rely on that order.
	 */
	private ArrayList<int[]> nuversIndexs = new ArrayList<>();

	private String NEW_LINE;

	CobolWithConstants(String cobolContent) {
		this.cobolContent = cobolContent;
		// Every line search in this class uses this delimiter and its length, so one value has to
		// serve the whole text.
		NEW_LINE = PdpTool.determineDelimiterOfV2(cobolContent);
	}

	boolean findDate() {

		int date_CompiledIndex = cobolContent.indexOf(DATE_COMPILED);
		if (date_CompiledIndex < 0) {
			return false;
		}
		// Searching backward from the match finds the delimiter that ends the previous line; if
		// DATE-COMPILED sits on the first line there is none, and the date counts as absent.
		int startOfLineIndex = cobolContent.lastIndexOf(NEW_LINE,
				date_CompiledIndex);
		if (startOfLineIndex < 0) {
			return false;
		}
		startOfLineIndex += NEW_LINE.length();
		int nextLineIndex = cobolContent.indexOf(NEW_LINE, startOfLineIndex);

		dateStartIndex = startOfLineIndex;
		// The stop includes the trailing delimiter, so cutting the range removes the whole line.
		dateStopIndex = nextLineIndex + NEW_LINE.length();
		return true;
	}

	boolean findNuvers() {

		int nuversIndex;
		int lastNuversIndex = 0;
		for (int i = 0; i < cobolContent.length(); i++) {
			nuversIndex = cobolContent.substring(i).indexOf("NUVERS");//$NON-NLS-1$
			if (nuversIndex < 0) {
				if (nuversIndexs.size() == 0) {
					return false;
				} else {
					break;
				}
			}
			// The substring offset is relative to i, so i is added back to get an offset into the
			// full text.
			lastNuversIndex = i + nuversIndex;
			int startOfLineIndex = cobolContent.lastIndexOf(NEW_LINE,
					lastNuversIndex);
			if (startOfLineIndex < 0) {
				if (nuversIndexs.size() == 0) {
					return false;
				} else {
					break;
				}
			}
			startOfLineIndex += NEW_LINE.length();
			int nextLineIndex = cobolContent.indexOf(NEW_LINE, startOfLineIndex);

			nuversStartIndex = startOfLineIndex;
			nuversStopIndex = nextLineIndex + NEW_LINE.length();
			// Jumping to the line end, plus the loop's i++, keeps the same line from being matched
			// again.
			i = nuversStopIndex;

			// Only NUVERS lines that also contain VALUE are recorded for removal; other lines are
			// skipped.
			if (cobolContent.substring(nuversStartIndex, nuversStopIndex)
					.indexOf("VALUE") != -1) {//$NON-NLS-1$
				int[] ni = {nuversStartIndex, nuversStopIndex };
				nuversIndexs.add(ni);
			}
		}
		// False comes only from a failed search before any range was recorded; scanning to the end
		// returns true even when the list is empty.
		return true;
	}

	boolean findPacConstants(String constants) {
		// 1. look for the constants
		if (cobolContent == null || cobolContent.length() == 0) {
			return false;
		}
		int const_pac_index = cobolContent.indexOf(constants);
		if (const_pac_index == -1) {
			return false;
		}

		// 2. detect a client COBOL from the comment line following "PACBASE-CONSTANTS"
		boolean clientCobol = false;
		// Only this name triggers the client check: the trimmed line after the one holding it must
		// start with * CLSV.
		if (constants.equals("PACBASE-CONSTANTS")) { //$NON-NLS-1$
			int endOfFisrtLineIndex = cobolContent.indexOf(NEW_LINE,
					const_pac_index);
			int endofSecondLineIndex = cobolContent.indexOf(NEW_LINE,
					endOfFisrtLineIndex + 1);
			if (endofSecondLineIndex == -1) {
				return false;
			}
			String firstCommentLine = cobolContent.substring(
					endOfFisrtLineIndex + NEW_LINE.length(),
					endofSecondLineIndex);
			firstCommentLine = firstCommentLine.trim();
			if (firstCommentLine.startsWith("* CLSV")) { //$NON-NLS-1$
				clientCobol = true;
			}

		}

		// 3. identify start of the 01
		int startOfLineIndex = cobolContent.lastIndexOf(NEW_LINE,
				const_pac_index);
		if (startOfLineIndex < 0) {
			return false;
		}
		startOfLineIndex += NEW_LINE.length();
		int previousStartOfLine = startOfLineIndex;

		// 4. identify stop of the 01 (next "01" level, or "05 DATSQ" for a client COBOL)
		boolean firstLine = true;
		while (true) {
			int nextLineIndex = cobolContent.indexOf(NEW_LINE,
					previousStartOfLine);
			if (nextLineIndex < 0) {
				return false;
			}

			String line = cobolContent.substring(previousStartOfLine,
					nextLineIndex);
			// A line shorter than 9 characters, an empty one included, aborts with false, as does
			// running out of delimiters.
			if (line.length() < 9) {
				return false;
			}
			// Columns 8-9 hold the level number. The first 01 seen is the constants' own line, and
			// the next one ends the block just before it. Example: an 01 line at offset 500 and
			// the next 01 line at 900 give the range 500..900.
			if (line.substring(7, 9).equals("01")) { //$NON-NLS-1$
				if (!firstLine) {
					constantsStartIndex = startOfLineIndex;
					constantsStopIndex = previousStartOfLine;
					return true;
				}
				firstLine = false;
			}
			if (clientCobol) {
				// For a client COBOL the block ends after the 05 DATSQ line, so that line stays
				// inside the range.
				if (line.trim().startsWith("05 DATSQ")) { //$NON-NLS-1$
					constantsStartIndex = startOfLineIndex;
					constantsStopIndex = nextLineIndex + NEW_LINE.length();
					return true;

				}
			}
			previousStartOfLine = nextLineIndex + NEW_LINE.length();
		}
	}

	String getPacConstants() {

		// 0 is the unset default; a successful find always gives a start past the first delimiter,
		// so 0 means not found.
		if (constantsStartIndex == 0 || constantsStopIndex == 0) {
			return null;
		}

		return cobolContent.substring(constantsStartIndex, constantsStopIndex);
	}

	String getDate() {
		if (dateStartIndex == -1 || dateStopIndex == -1) {
			return ""; //$NON-NLS-1$
		}
		return cobolContent.substring(dateStartIndex, dateStopIndex);
	}

	String getCobolWithoutNuversDataAndConstants() {
		// Both indices still at 0 means no constants were found, and the content is then returned
		// whole, with its NUVERS and date lines.
		if (constantsStartIndex == constantsStopIndex) {
			return cobolContent;
		}
		String cobol = getCobolWithoutNuvers(cobolContent);
		int constantsStart = toShortenedIndex(constantsStartIndex);
		int constantsStop = toShortenedIndex(constantsStopIndex);
		StringBuilder sb = new StringBuilder();
		// Cutting the date this way assumes the date line lies before the constants block.
		if (dateStartIndex == -1 || dateStopIndex == -1 || dateStartIndex == dateStopIndex) {
			sb.append(cobol.substring(0, constantsStart));
		} else {
			sb.append(cobol.substring(0, toShortenedIndex(dateStartIndex)));
			sb.append(cobol.substring(toShortenedIndex(dateStopIndex), constantsStart));
		}
		sb.append(cobol.substring(constantsStop));
		return sb.toString();
	}

	private int toShortenedIndex(int index) {
		int shifted = index;
		for (int[] ni : nuversIndexs) {
			// Each range wholly before the index subtracts its full length, and a range that
			// contains the index pulls it back to that range's start. Example: with ranges [10,20)
			// and [50,60), 55 becomes 40 and 70 becomes 50.
			if (ni[1] <= index) {
				shifted -= ni[1] - ni[0];
			} else if (ni[0] < index) {
				shifted -= index - ni[0];
			}
		}
		return shifted;
	}

	String getCobolWithoutNuvers(String cobol) {
		if (nuversIndexs.size() == 0) {
			return cobol;
		}
		StringBuilder sb = new StringBuilder();
		int begin = 0;
		for (int i = 0; i < nuversIndexs.size(); i++) {
			int[] ni = nuversIndexs.get(i);
			// Copies the text between ranges, which skips each recorded line.
			sb.append(cobol.substring(begin, ni[0]));
			begin = ni[1];
		}
		sb.append(cobol.substring(begin));
		return sb.toString();
	}

}
