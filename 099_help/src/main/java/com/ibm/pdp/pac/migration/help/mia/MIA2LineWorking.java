/*
 * Models a working-storage or data-division line of a MIA 2 file. initialize looks up ever longer
 * prefixes built from the line's column groups in a static table shared by every instance. When
 * nothing matches, it builds a tag name from the groups instead. It also records the entity name
 * and the program id on the file. When the JUNIT_IN_PROGRESS system property is set, it overwrites
 * date and version text with fixed values, so output does not vary between runs.
 */
package com.ibm.pdp.pac.migration.help.mia;

import java.util.Hashtable;

/**
 * MIA 2 working line 
 * 
 *
 */
public class MIA2LineWorking extends MIA2Line implements MIA1Constants {

	/** 
     * copyright 
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Table relating line group codes to tag names */
	private static Hashtable<String, String> TagNameForSortCriteria = null;

	/**
	 * Fills the table relating line group codes to tag names
	 */
	private void initializeTagTable() {
		// Keys are exact concatenations of the groups in the order initialize appends them. "C01"
		// is group 3 "C" plus group 4 "01", and "C  10 " adds the three-character group 5 "10 ".
		// The 19-character "G" key matches only when every group from 4 through C is blank.
		TagNameForSortCriteria = new Hashtable<String, String>();

		// Identification Division
		TagNameForSortCriteria.put("A", "IDENTIFICATION");
		TagNameForSortCriteria.put("B", "IDENTIFICATION");
		TagNameForSortCriteria.put("C  10 ", "PROGRAM-ID");
		TagNameForSortCriteria.put("C  20 ", "AUTHOR");
		TagNameForSortCriteria.put("C  30 ", "DATE-COMPILED");
		// Environment Division
		TagNameForSortCriteria.put("C  40 ", "ENVIRONMENTDIV");
		// Configuration Section
		TagNameForSortCriteria.put("C00   ", "CONFIGURATION");
		// C0000, C0010, C0020
		TagNameForSortCriteria.put("C0000 ", "SOURCE");
		TagNameForSortCriteria.put("C0010 ", "OBJECT");
		TagNameForSortCriteria.put("C0020 ", "SPECIAL-NAMES");
		// Input-Output Section
		TagNameForSortCriteria.put("C01", "IOSEC-FILECTRL");
		// Data Division
		TagNameForSortCriteria.put("E60", "DATADIV");
		// Working Area
		TagNameForSortCriteria.put("G                  ", "WORKING");
	}

	/**
	 * Constructor
	 * @param miaFile mia2 file
	 */
	public MIA2LineWorking(MIA2File miaFile) {
		super(miaFile);
	}

	/**
	 * Constructor
	 * @param miaFile mia2 file
	 * @param string one line
	 */
	public MIA2LineWorking(MIA2File miaFile, String string) {
		super(miaFile, string);
	}

	/**
	 * @return the tagNameForSortCriteria
	 */
	public Hashtable<String, String> getTagNameForSortCriteria() {
		// The table is built on first use and kept in a static field, so all instances share one
		// table.
		if (TagNameForSortCriteria == null) {
			initializeTagTable();
		}
		return TagNameForSortCriteria;
	}

	@Override
	public void initialize() {
		super.initialize();
		// Set entity name
		if (getMiaFile().getEntityName() == null) {
			// Only the first line initialized while no entity name is set supplies it, from
			// indexes 5-10.
			getMiaFile().setEntityName(lineContent.substring(5, 11));
		}

		// -----------------------
		// 7C line
		// -----------------------
		StringBuilder sb = new StringBuilder(getG3());

		// group 3 only
		tagName = getTagNameForSortCriteria().get(sb.toString());

		// Each step appends one more group and retries only while nothing has matched, so the
		// shortest matching prefix wins. Group 9 is appended as its three one-character parts,
		// which together equal group 9.
		if (tagName == null) {
			// or with group 4
			sb.append(getG4());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			if (tagName == null){
			// or with group 5
			sb.append(getG5());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group 6
			sb.append(getG6());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group 7
			sb.append(getG7());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group 8
			sb.append(getG8());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group 9.1
			sb.append(getG9A1());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group 9.2
			sb.append(getG9A2());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group 9B
			sb.append(getG9B());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group 0
			sb.append(getG0());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group A
			sb.append(getGA());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group B
			sb.append(getGB());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}

			if (tagName == null) {
			// or with group C
			sb.append(getGC());
			tagName = getTagNameForSortCriteria().get(sb.toString());
			}
		}
		
		if ("PROGRAM-ID".equals(tagName)){
			String s = getCOBOLcontent().trim();
			// Keeps the text between the first and second periods: "PROGRAM-ID. ABC123." gives
			// "ABC123".
			int n = s.indexOf(".");
			s = s.substring(n+1).trim();
			n = s.indexOf(".");
			getMiaFile().setProgramID(s.substring(0,n));
		}
		
		// JUNIT DATE-COMPILED
		if (System.getProperty("JUNIT_IN_PROGRESS") != null && "DATE-COMPILED".equals(tagName)){
			// The 25-character replacement covers indexes 38-62 exactly, so the line keeps its
			// length.
			lineContent = lineContent.substring(0, 38) + "*DATE-COMPILED. 01/01/13." + lineContent.substring(63);
		}
		if (getTagName() == null) {
			// With group 3 "C", the name is "B", then group 4 with blanks turned into underscores,
			// then the trimmed first two characters of group 5, then group 9. For example, groups
			// "0 ", "20 " and "ABC" give "B0_20ABC".
			if ("C".equals(getG3())){
				sb = new StringBuilder("B");
				String s = getG4();
				s = s.replaceAll(" ", "_");
			sb.append(s);
				s = getG5().substring(0,2);
				s = s.trim();
			sb.append(s);
			sb.append(getG9());
			tagName = sb.toString();
			}
			// Group 3 "G" with a blank group 4 and group 5 "000" names a segment after group 7. A
			// two-character group 4 with a three-character group 5 gives a name such as "W-AA100".
			if ("G".equals(getG3()) && getG4().trim().length() == 0 && "000".equals(getG5())){
				tagName = new StringBuilder("SEG-").append(getG7()).toString();
			} else if ("G".equals(getG3()) && getG4().trim().length() == 2 && getG5().trim().length() == 3){
				tagName = new StringBuilder("W-").append(getG4()).append(getG5()).toString();
			}
		}
		// JUNIT working lines (MIA3File only)
		if (System.getProperty("JUNIT_IN_PROGRESS") != null &&
			getMiaFile() instanceof MIA3File){
			if ("B".equals(getG8())){
				// Only lines with group 8 "B" and blank indexes 12-19 and 21-24 are rewritten.
				// Each replacement ends at index 90, so the line keeps its length.
				if (lineContent.substring(12, 20).trim().length() == 0 &&
					lineContent.substring(21, 25).trim().length() == 0){
					if (getGA().trim().length() == 0){
						if ("1".equals(getGB().trim())){
							lineContent = lineContent.substring(0, 38) + "* CLSV DATES PACG3C : JUNITJUNIT PACG4S : JUNITJUNIT" + lineContent.substring(90);
						} else if ("2".equals(getGB().trim())){
							lineContent = lineContent.substring(0, 38) + "*            PACG8C : JUNITJUNIT PAC7SS : JUNITJUNIT" + lineContent.substring(90);
						}
					} else {
						// The trimmed concatenation of group A and group B picks the field, so
						// group A "9" with group B "1  " gives "91".
						String s =getGA() + getGB();
						s = s.trim();
						if ("1".equals(s)){
							lineContent = lineContent.substring(0, 44) + "05 SESSI  PICTURE X(5) VALUE 'JUNIT'.         " + lineContent.substring(90);
						} else if ("3".equals(s)){
							lineContent = lineContent.substring(0, 44) + "05 DATGN  PICTURE X(8) VALUE '  JUNIT '.      " + lineContent.substring(90);
						} else if ("6".equals(s)){
							lineContent = lineContent.substring(0, 44) + "05 TIMGN  PICTURE X(8) VALUE '  JUNIT '.      " + lineContent.substring(90);
						} else if ("9".equals(s)){
							lineContent = lineContent.substring(0, 44) + "05 DATGNC PICTURE X(10) VALUE 'JUNITJUNIT'.   " + lineContent.substring(90);
						} else if ("91".equals(s)){
							lineContent = lineContent.substring(0, 44) + "05 RELEAS PICTURE X(7) VALUE ' JUNIT '.       " + lineContent.substring(90);
						} else if ("92".equals(s)){
							lineContent = lineContent.substring(0, 44) + "05 DATGE  PICTURE X(10) VALUE 'JUNITJUNIT'.   " + lineContent.substring(90);
						} else if ("93".equals(s)){
							lineContent = lineContent.substring(0, 44) + "05 DATSQ  PICTURE X(10) VALUE 'JUNITJUNIT'.   " + lineContent.substring(90);
						}
					}
				}				
			}
				
		}
	}

	@Override
	public boolean isProcedureLine() {
		return false;
	}

	@Override
	public int getIndexForMacroLineNumberBeginIndex() {
		// Working lines read the macro line number from index 14 instead of the inherited 135.
		return 14;
	}
}
