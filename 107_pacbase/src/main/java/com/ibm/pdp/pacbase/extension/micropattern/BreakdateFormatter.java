package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;

/** 
 * class for breakdate formatter (generation of code for development date)
 */
public class BreakdateFormatter {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 

	/**
	 * format breakdate generation of code for development date
	 * @param sb
	 * @param start
	 * @param level
	 * @param prefix
	 * @param date
	 * @param type
	 * @param newLine
	 * @param currentGeneratedDateFormat
	 * @return the result in a StringBuilder
	 */
	private static StringBuilder formatterDate(StringBuilder sb, String start, String level, String prefix, String date,
			String type, String newLine, String currentGeneratedDateFormat, WFGenerationContext wfCtx, String segmentCode) {
		// Correction in case the line starts with "01"
		if (wfCtx != null && sb.toString().trim().startsWith("01")) { // wfCtx == null for the case of batch
			// Applies only with a non-batch context and a header line that starts with level 01.
			// In that case prefix must be at least five characters long, or substring throws.
			start += " ";
			prefix = prefix.substring(5);
		}
		// If textBefore holds no level, both stay empty. The non-batch branch below parses them,
		// so that branch needs a numeric level.
		String firstNewLevel = "";
		String secondNewLevel = "";
		if (level.length() > 0) {
			int i = Integer.parseInt(level);
			// A level 01 header pushes its sub-levels four columns further right.
			if (i == 1) {
				for (int j = 0; j < 4; j++) {
					start += " ";
				}
			}
			// Sub-levels are the parent level plus one and plus two, padded to two digits: level
			// 05 gives 06 and 07, and level 1 gives 02 and 03.
			i = i + 1;
			firstNewLevel = String.valueOf(i);
			if (firstNewLevel.trim().length() < 2) {
				firstNewLevel = "0" + firstNewLevel;
			}
			i = i + 1;
			secondNewLevel = String.valueOf(i);
			if (secondNewLevel.trim().length() < 2) {
				secondNewLevel = "0" + secondNewLevel;
			}
		}
		String totalPrefixForFirstNewLevel;
		String totalPrefixForSecondNewLevel;
		if (wfCtx == null || wfCtx.getPattern().equals(PacbasePattern.BATCH)) {
			totalPrefixForFirstNewLevel = start + firstNewLevel + prefix;
			totalPrefixForSecondNewLevel = start + secondNewLevel + prefix;
		} else {
			totalPrefixForFirstNewLevel = wfCtx.getBeginningOfTheLine(Integer.parseInt(firstNewLevel), false,
					segmentCode.endsWith("00"), false) + prefix.trim(); 

			totalPrefixForSecondNewLevel = wfCtx.getBeginningOfTheLine(Integer.parseInt(secondNewLevel), false,
					segmentCode.endsWith("00"), false) + prefix.trim();
		}


		sb.append(totalPrefixForFirstNewLevel); // ffll with corresponding ff
		sb.append(date);
		if (type.startsWith("G") || type.startsWith("I") || type.startsWith("S")) { // Gregorian or ISO or SGM or MIG or
																								// AGM
			sb.append("-YYX.");
		} else if (currentGeneratedDateFormat.equals("E")) {
			sb.append("-MMX.");
		} else {
			sb.append("-DDX.");
		}
		sb.append(newLine);

		sb.append(totalPrefixForSecondNewLevel); // ffll with corresponding ff
		sb.append(date);
		if (type.startsWith("I")) {
			sb.append("-YY PIC 99.");
		} else if (type.startsWith("G") || type.startsWith("S")) {
			sb.append("-YY PIC 9(4).");
		} else {
			if (currentGeneratedDateFormat.equals("E")) {
				sb.append("-MM PIC 99.");
			} else {
				sb.append("-DD PIC 99.");
			}
		}
		sb.append(newLine);

		// Separator fields S1 and S2 are emitted only for types starting with E, G or M, at the
		// first new level.
		if (type.startsWith("E") || type.startsWith("G") || type.startsWith("M")) { // EGM AGM MGM FMGM
			sb.append(totalPrefixForFirstNewLevel); // ffll with corresponding ff
			sb.append(date);
			sb.append("-S1 PIC X.");
			sb.append(newLine);
		}

		sb.append(totalPrefixForFirstNewLevel); // ffll with corresponding ff
		sb.append(date);
		if (type.startsWith("G") || type.startsWith("I") || type.startsWith("S")) { // Gregorian or ISO or SGM or MIG or
																								// AGM
			sb.append("-MMX.");

		} else if (currentGeneratedDateFormat.equals("E")) {
			sb.append("-DDX.");
		} else {
			sb.append("-MMX.");
		}
		sb.append(newLine);

		sb.append(totalPrefixForSecondNewLevel); // ffll with corresponding ff
		sb.append(date);
		if (type.startsWith("G") || type.startsWith("I") || type.startsWith("S")) { // Gregorian or ISO or SGM or MIG or
																								// AGM
			sb.append("-MM PIC 99.");
		} else {
			if (currentGeneratedDateFormat.equals("E")) {
				sb.append("-DD PIC 99.");
			} else {
				sb.append("-MM PIC 99.");
			}
		}
		sb.append(newLine);

		if (type.startsWith("E") || type.startsWith("G") || type.startsWith("M")) { // EGM AGM MGM FMGM
			sb.append(totalPrefixForFirstNewLevel); // ffll with corresponding ff
			sb.append(date);
			sb.append("-S2 PIC X.");
			sb.append(newLine);
		}

		sb.append(totalPrefixForFirstNewLevel); // ffll with corresponding ff
		sb.append(date);
		if (type.startsWith("G") || type.startsWith("I") || type.startsWith("S")) { // Gregorian or ISO or SGM or MIG
																								// or AGM
			sb.append("-DDX.");
		} else {
			sb.append("-YYX.");
		}
		sb.append(newLine);

		sb.append(totalPrefixForSecondNewLevel); // ffll with corresponding ff
		sb.append(date);
		if (type.startsWith("C") || type.startsWith("M")) { // cycle or MGM
			sb.append("-YY PIC 9(4).");
		} else if (type.startsWith("G") || type.startsWith("I") || type.startsWith("S")) { // Gregorian or ISO or SGM
																								// or MIG or AGM
			sb.append("-DD PIC 99.");
		} else {
			sb.append("-YY PIC 99.");
		}
		// The last line is returned without a trailing newLine.
		return sb;
	}

	/**
	 * generate breakdate
	 * @param textBefore
	 * @param date
	 * @param typeDate
	 * @param textAfter
	 * @param newLine
	 * @param currentGeneratedDateFormat
	 * @return breakdate (standard or ISO)
	 */
	public static StringBuilder GenerateBreakdate(String textBefore, String date, String typeDate, String textAfter,
			String newLine, String currentGeneratedDateFormat) {
		// A null context selects the batch layout and skips the level 01 correction.
		return GenerateBreakdate(textBefore, date, typeDate, textAfter, newLine,
				currentGeneratedDateFormat, null, null);
	}
	
	public static StringBuilder GenerateBreakdate(String textBefore, String date, String typeDate, String textAfter,
			String newLine, String currentGeneratedDateFormat, WFGenerationContext wfCtx, String segmentCode) {
		StringBuilder sb = new StringBuilder();
		sb.append(textBefore);
		sb.append(date);
		sb.append(textAfter);
		// The header line is textBefore + date + textAfter, closed with a dot if it does not
		// already end with one.
		if (!sb.toString().endsWith(".")) {
			sb.append(".");
		}
		sb.append(newLine);
		String start = "";
		String level = "";
		String prefix = "";
		// Splits textBefore into leading spaces, the first run of non-blanks (the level) and the
		// rest: "       05 W-" gives 7 spaces, "05" and " W-".
		for (int i = 0; i < textBefore.length(); i++) {
			char c = textBefore.charAt(i);
			if (c == ' ') {
				if (level.length() != 0) {
					break;
				}
				start += " ";
			} else {
				level += String.valueOf(c);
			}
		}
		prefix = textBefore.substring(start.length() + level.length());
		return formatterDate(sb, start, level, prefix, date, typeDate, newLine, currentGeneratedDateFormat, wfCtx,
				segmentCode);
	}
}
