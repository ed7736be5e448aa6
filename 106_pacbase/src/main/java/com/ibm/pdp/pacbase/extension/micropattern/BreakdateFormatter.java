package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;

/**
 * GenerateBreakdate : formatter
 *
 */
public class BreakdateFormatter {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
     * Appends the breakdown lines (two sub levels) of the date to the contribution
     */
	private static StringBuilder formatterDate(StringBuilder sb, String startPrefix, String firstLevel, String prefix, String day, 
			String propBD, String currentGeneratedDateFormat, WFGenerationContext wfCtx, String segmentCode, String newLine) {
		
		// With a context and a contribution whose first line starts at level 01, the prefix gains
		// one blank and loses its first five characters. The prefix must then be at least five
		// characters long, or substring throws.
		if( wfCtx!=null && sb.toString().trim().startsWith("01")){
			startPrefix=startPrefix+" ";
			prefix=prefix.substring(5);
		}
		String newlevel = "";
		String newlevel2 = "";
		// An empty level leaves both new levels empty. Outside BATCH with a context, parseInt
		// below then throws, so a context caller must supply a numeric level.
		if (firstLevel.length() > 0) { // see if a level exists in BD line
			int iNewLevel = Integer.parseInt(firstLevel);
			// At level 01 the sub levels are pushed four more columns right.
			if( iNewLevel==1 ){
				for( int i=0; i<4; i++ ){
					startPrefix=startPrefix+" ";
				}
			}
			// Sub levels are the level plus one and plus two, zero-padded to two digits: "05"
			// gives "06" and "07", "10" gives "11" and "12".
			newlevel = "" + (iNewLevel + 1);
			if (newlevel.trim().length() < 2) {
				newlevel = "0" + newlevel;
			}
			newlevel2 = "" + (iNewLevel + 2);
			if (newlevel2.trim().length() < 2) {
				newlevel2 = "0" + newlevel2;
			}
		}
		String des1;
		String des2;
		// Outside BATCH the context builds the line start from the numeric level and the prefix is
		// trimmed. The BATCH pattern and the no-context case reuse the original blanks and prefix.
		if (wfCtx != null && !wfCtx.getPattern().equals(PacbasePattern.BATCH)) {
			des1 = wfCtx.getBeginningOfTheLine(Integer.parseInt(newlevel), false, segmentCode.endsWith("00"), false) + prefix.trim();
			des2 = wfCtx.getBeginningOfTheLine(Integer.parseInt(newlevel2), false, segmentCode.endsWith("00"), false) + prefix.trim();
		} else {
			des1 = startPrefix + newlevel + prefix;
			des2 = startPrefix + newlevel2 + prefix;
		}
		
		sb.append( des1 );
		sb.append(day);
		if (propBD.startsWith("G") || propBD.startsWith("I") || propBD.startsWith("S") ) {
			sb.append("-YYX.");
		} else {
			if(currentGeneratedDateFormat.equals("E")){
				sb.append("-MMX.");
			} else {
				sb.append("-DDX.");			
			}			
		}
		sb.append(newLine);
		
		sb.append(des2);
		sb.append(day);
		if(propBD.startsWith("I") ){
			sb.append("-YY PIC 99.");
		} else {
			if (propBD.startsWith("G") || propBD.startsWith("S") ) {
				sb.append("-YY PIC 9(4).");
			} else {
				if(currentGeneratedDateFormat.equals("E")){
					sb.append("-MM PIC 99.");
				} else {
					sb.append("-DD PIC 99.");			
				}	
		
			}
		}
		sb.append(newLine);
		
		// Only E, G and M get one-character separators between the parts.
		if (propBD.startsWith("E") || propBD.startsWith("G") || propBD.startsWith("M")) {
			sb.append(des1);
			sb.append(day);
			sb.append("-S1 PIC X.");
			sb.append(newLine);
		}
		
		sb.append(des1);
		sb.append(day);
		
		if (propBD.startsWith("G") || propBD.startsWith("I") || propBD.startsWith("S") ) {
			sb.append("-MMX.");
		}
		else {
		if(currentGeneratedDateFormat.equals("E")){
			sb.append("-DDX.");
		} else {
			sb.append("-MMX.");			
		}
		}
		sb.append(newLine);
		
		sb.append(des2);
		sb.append(day);
		if (propBD.startsWith("G") || propBD.startsWith("I") || propBD.startsWith("S") ) {
			sb.append("-MM PIC 99.");
		}
		else {
			if(currentGeneratedDateFormat.equals("E")){
				sb.append("-DD PIC 99.");
			} else {
				sb.append("-MM PIC 99.");			
			}
		}
		sb.append(newLine);
		
		if (propBD.startsWith("E") || propBD.startsWith("G") || propBD.startsWith("M")) {
			sb.append(des1);
			sb.append(day);
			sb.append("-S2 PIC X.");
			sb.append(newLine);
		}
		
		sb.append(des1);
		sb.append(day);
		if (propBD.startsWith("G") || propBD.startsWith("I") || propBD.startsWith("S") ) {
			sb.append("-DDX.");
		}
		else {
			sb.append("-YYX.");
		}
		sb.append(newLine);
		
		sb.append(des2);
		sb.append(day);
		if(propBD.startsWith("C") || propBD.startsWith("M") ){
			sb.append("-YY PIC 9(4).");
		} else {
			if (propBD.startsWith("G")|| propBD.startsWith("I") || propBD.startsWith("S") ) {
				sb.append("-DD PIC 99.");
			}
			else {
				sb.append("-YY PIC 99.");
			}
		}
		// No newline follows the last line; the caller closes it.
		return sb;
	}

	/**
	 * GenerateBreakdate
	 * 
	 * @param text_to_insert_before
	 *            Contribution before the date
	 * @param dateId
	 *            Date field name
	 * @param dateFormat
	 *            Date format type
	 * @param text_to_insert_after
	 *            Contribution after the date
	 * @param newLine
	 *            New line expression
	 * @param dateDefaultInBreakdate
	 *            Current generated date format
	 * @return Result Contribution
	 */
	public static StringBuilder GenerateBreakdate(String text_to_insert_before, String dateId, String dateFormat,
			String text_to_insert_after, String newLine, String dateDefaultInBreakdate) {
		// There is no context or segment code here, so the output always uses the original blanks
		// and prefix. newLine moves to the last argument.
		return GenerateBreakdate(text_to_insert_before, dateId, dateFormat, text_to_insert_after, dateDefaultInBreakdate
				, null, null, newLine);
	}

	
	/**
	 * GenerateBreakdate
	 * 
	 * @param text_to_insert_before
	 *            Contribution before the date
	 * @param dateId
	 *            Date field name
	 * @param dateFormat
	 *            Date format type
	 * @param text_to_insert_after
	 *            Contribution after the date
	 * @param dateDefaultInBreakdate
	 *            Current generated date format
	 * @param wfCtx
	 *            Generation context, may be null
	 * @param segmentCode
	 *            Segment code
	 * @param newLine
	 *            New line expression
	 * @return Result Contribution
	 */
	public static StringBuilder GenerateBreakdate(String text_to_insert_before, String dateId, String dateFormat,
			String text_to_insert_after, String dateDefaultInBreakdate, WFGenerationContext wfCtx, String segmentCode,
			String newLine) {
		
							
		StringBuilder sb = new StringBuilder();
		sb.append(text_to_insert_before);
		sb.append(dateId);
		sb.append(text_to_insert_after);
		// The header line always ends with exactly the period it already has, or one added.
		if( !sb.toString().endsWith(".") ){
				sb.append(".");			
		}
		sb.append(newLine);
		String startingBlanks = "";
		String firstLevel = "";
		String prefix = "";
		// Splits the text before the date into leading blanks, level and rest. "       05 W-"
		// gives 7 blanks, "05" and " W-", so date DAT yields "       06 W-DAT-DDX.". Any non-blank
		// character counts as part of the level.
		for (int i = 0; i < text_to_insert_before.length(); i++) {
			char c = text_to_insert_before.charAt(i);
			if (c == ' ') {
				if (firstLevel.length() != 0) { // the level ends at the first blank after it
					break;
				}
				startingBlanks += " "; // blanks before level
			} else
				firstLevel += String.valueOf(c); // we search a level
		}
		prefix = text_to_insert_before.substring(startingBlanks.length() + firstLevel.length());
		
		return formatterDate(sb, startingBlanks, firstLevel, prefix, dateId, dateFormat, 
				dateDefaultInBreakdate, wfCtx, segmentCode, newLine);
		
	}
}
