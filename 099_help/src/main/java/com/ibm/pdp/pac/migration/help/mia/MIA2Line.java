package com.ibm.pdp.pac.migration.help.mia;

/**
 * MIA 2 line
 * 
 *
 */
public abstract class MIA2Line extends MIALineImpl {

	/** 
     * copyright 
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Minimum length for a line */
	public static final int MINIMUM_LINE_LENGTH = 32;

	/** Group 3 */
	private String group3 = null;
	/** 4 and 5 group */
	private String group4A5 = null;
	/** group 4 */
	private String group4 = null;
	/** group 5 */
	private String group5 = null;
	/** 2nd group5 */
	private String group5B = null;
	/** group 6 */
	private String group6 = null;
	/** group 7 */
	private String group7 = null;
	/** group 7A */
	private String group7A = null;
	/** group 7B */
	private String group7B = null;
	/** group 8 */
	private String group8 = null;
	/** group 9 */
	private String group9 = null;
	/** group 9A */
	private String group9A = null;
	/** group 9A1 */
	private String group9A1 = null;
	/** group 9A2 */
	private String group9A2 = null;
	/** group 9B */
	private String group9B = null;
	/** group 0 */
	private String group0 = null;
	/** group A */
	private String groupA = null;
	/** group B */
	private String groupB = null;
	/** group B1 */
	private String groupB1 = null;
	/** group C */
	private String groupC = null;
	/** field 74 (enlarged) */
	private String field74 = null;
	/** LICOB (columns 40-104) */
	private String licob = null;
	/** field 11 */
	private String field11 = null;
	/** CORUB (columns 122-127) */
	private String corub = null;
	/** <i>nbLineMsp</i>, null if the line is too short */
	private String nbLineMsp = null;
	/** Macro code, null if none */
	private String MacroCode = null;
	/** Function */
	private String cofon = null;
	/** Sub-function */
	private String cofso = null;
	/** TYPST */
	private String typst = null;
	/** NULIM */
	private String nulim = null;
	/** Level (int) */
	private int level = 0;
	/** Level (String) */
	private String levelAsString = null;
	/** F80 information in columns 143-146 */
	private String f80Info = null;
	/** F80 information starting at column 139 */
	private String fullF80Info = null;
	/** field 122 */
	private String field122 = null;
	/** field 18C */
	private String field18C = null;

	/**
	 * Constructor
	 * @param miaFile mia2 file
	 */
	public MIA2Line(MIA2File miaFile) {
		super(miaFile);
	}

	/**
	 * Constructor
	 * @param miaFile mia2 file
	 * @param line one line
	 */
	public MIA2Line(MIA2File miaFile, String line) {
		super(miaFile, line);
	}
	
	@Override
	public void clean() {
		// Getters cache their substring on first read; clearing lets them re-read lineContent
		// after it changes.
		super.clean();
		group3 = null;
		group4A5 = null;
		group4 = null;
		group5 = null;
		group5B = null;
		group6 = null;
		group7 = null;
		group7A = null;
		group7B = null;
		group8 = null;
		group9 = null;
		group9A = null;
		group9A1 = null;
		group9A2 = null;
		group9B = null;
		group0 = null;
		groupA = null;
		groupB = null;
		groupB1 = null;
		groupC = null;
		field74 = null;
		licob = null;
		field11 = null;
		corub = null;
		field18C = null;
		field122 = null;
		cofon = null;
		cofso = null;
		typst = null;
		nulim = null;
		// Zero means "not computed yet" for getLEVEL.
		level = 0;
		f80Info = null;
		fullF80Info = null;
		levelAsString = null;
		MacroCode = null;
		nbLineMsp = null;
	}

	@Override
	public int getIndexForMacroLineNumberBeginIndex() {
		// Offsets are zero-based. The macro line number starts right after the 8-character macro
		// code at 127-134.
		return 135;
	}

	@Override
	public int getIndexForCobolContentBegin() {
		// COBOL content spans indices 32 to 111, that is 80 characters; 32 matches
		// MINIMUM_LINE_LENGTH.
		return 32;
	}

	@Override
	public int getIndexForCobolContentEnd() {
		return 112;
	}

	@Override
	public int getIndexForMacroCodeBegin() {
		return 127;
	}

	@Override
	public int getIndexForMacroCodeEnd() {
		return 135;
	}

	@Override
	public int getIndexForSubFunctionCodeBegin() {
		// Same start index that getCOFSO reads.
		return 115;
	}

	/**
	 * Retrieves the group 3
	 * 
	 * @return the group 3
	 */
	public String getG3() {
		// Fixed-bound substrings need the line to reach the end index, here at least 12
		// characters.
		if (group3 == null) {
			group3 = lineContent.substring(11, 12);
		}
		return group3;
	}

	/**
	 * Retrieves the group 4A5
	 * 
	 * @return the group 4A5
	 */
	public String getG4A5() {
		if (group4A5 == null) {
			// Indices 12-16 are group 4 (12-13) followed by group 5 (14-16).
			group4A5 = lineContent.substring(12, 17);
		}
		return group4A5;
	}

	/**
	 * Retrieves the group 4
	 * 
	 * @return the group 4
	 */
	public String getG4() {
		if (group4 == null) {
			group4 = lineContent.substring(12, 14);
		}
		return group4;
	}

	/**
	 * Retrieves the group 5
	 * 
	 * @return the group 5
	 */
	public String getG5() {
		if (group5 == null) {
			group5 = lineContent.substring(14, 17);
		}
		return group5;
	}

	/**
	 * Retrieves the minor part of the group 5
	 * 
	 * @return the minor part of the group 5
	 */
	public String getG5B() {
		if (group5B == null) {
			// Last two characters of group 5 (indices 15-16).
			group5B = lineContent.substring(15, 17);
		}
		return group5B;
	}

	/**
	 * Retrieves the group 6
	 * 
	 * @return the group 6
	 */
	public String getG6() {
		if (group6 == null) {
			group6 = lineContent.substring(17, 18);
		}
		return group6;
	}

	/**
	 * Retrieves the group 7
	 * 
	 * @return the group 7
	 */
	public String getG7() {
		if (group7 == null) {
			// Group 7 is 7A (index 18) followed by 7B (index 19).
			group7 = lineContent.substring(18, 20);
		}
		return group7;
	}

	/**
	 * Retrieves the first part of the group 7
	 * 
	 * @return the first part of the group 7
	 */
	public String getG7A() {
		if (group7A == null) {
			group7A = lineContent.substring(18, 19);
		}
		return group7A;
	}

	/**
	 * Retrieves the second part of the group 7
	 * 
	 * @return the second part of the group 7
	 */
	public String getG7B() {
		if (group7B == null) {
			group7B = lineContent.substring(19, 20);
		}
		return group7B;
	}

	/**
	 * Retrieves the group 8
	 * 
	 * @return the group 8
	 */
	public String getG8() {
		if (group8 == null) {
			group8 = lineContent.substring(20, 21);
		}
		return group8;
	}

	/**
	 * Retrieves the group 9
	 * 
	 * @return the group 9
	 */
	public String getG9() {
		if (group9 == null) {
			// Group 9 is 9A (21-22, split into 9A1 and 9A2) followed by 9B (23).
			group9 = lineContent.substring(21, 24);
		}
		return group9;
	}

	/**
	 * Retrieves the group 9A
	 * 
	 * @return the group 9A
	 */
	public String getG9A() {
		if (group9A == null) {
			group9A = lineContent.substring(21, 23);
		}
		return group9A;
	}

	/**
	 * Retrieves the first part of the group 9A
	 * 
	 * @return the first part of the group 9A
	 */
	public String getG9A1() {
		if (group9A1 == null) {
			group9A1 = lineContent.substring(21, 22);
		}
		return group9A1;
	}

	/**
	 * Retrieves the second part of the group 9A
	 * 
	 * @return the second part of the group 9A
	 */
	public String getG9A2() {
		if (group9A2 == null) {
			group9A2 = lineContent.substring(22, 23);
		}
		return group9A2;
	}

	/**
	 * Retrieves the group 9B
	 * 
	 * @return the group 9B
	 */
	public String getG9B() {
		if (group9B == null) {
			group9B = lineContent.substring(23, 24);
		}
		return group9B;
	}

	/**
	 * Retrieves the group 0
	 * 
	 * @return the group 0
	 */
	public String getG0() {
		if (group0 == null) {
			group0 = lineContent.substring(24, 25);
		}
		return group0;
	}

	/**
	 * Retrieves the group A
	 * 
	 * @return the group A
	 */
	public String getGA() {
		if (groupA == null) {
			groupA = lineContent.substring(25, 26);
		}
		return groupA;
	}

	/**
	 * Retrieves the group B
	 * 
	 * @return the group B
	 */
	public String getGB() {
		if (groupB == null) {
			// Group B is three characters (26-28); GB1 is its first one.
			groupB = lineContent.substring(26, 29);
		}
		return groupB;
	}

	/**
	 * Retrieves the first part of the group B
	 * 
	 * @return the first part of the group B
	 */
	public String getGB1() {
		if (groupB1 == null) {
			groupB1 = lineContent.substring(26, 27);
		}
		return groupB1;
	}

	/**
	 * Retrieves the group C
	 * 
	 * @return the group C
	 */
	public String getGC() {
		if (groupC == null) {
			groupC = lineContent.substring(29, 30);
		}
		return groupC;
	}

	/**
	 * Retrieves the enlarged area of the field 74
	 * 
	 * @return the enlarged area of the field 74
	 */
	public String getFL74() {
		if (field74 == null) {
			// An empty string, not null, is cached for short lines, so this test runs once.
			if (lineContent.length() >= 38) {
				field74 = lineContent.substring(38, Math.min(112, lineContent.length()));
			} else {
				field74 = "";
			}
		}
		return field74;
	}

	/**
	 * Retrieves the field11
	 * 
	 * @return the field11
	 */
	public String getFL11() {
		if (field11 == null) {
			if (lineContent.length() >= 39) {
				// Field 11 is the first 11 characters (39-49) of the LICOB area (39-103).
				field11 = lineContent.substring(39, Math.min(50, lineContent.length()));
			} else {
				field11 = "";
			}
		}
		return field11;
	}

	/**
	 * Retrieves the LICOB
	 * 
	 * @return the LICOB
	 */
	public String getLICOB() {
		if (licob == null) {
			if (lineContent.length() >= 39) {
				licob = lineContent.substring(39, Math.min(104, lineContent.length()));
			} else {
				licob = "";
			}
		}
		return licob;
	}

	/**
	 * Retrieves the F80 information (columns 143-146)
	 * 
	 * @return the F80 information
	 */
	public String getF80Info() {
		if (f80Info == null) {
			// Zero-based 142-145 are the 1-based columns 143-146.
			if (lineContent.length() >= 146) {
				f80Info = lineContent.substring(142, 146);
			} else {
				f80Info = "";
			}
		}
		return f80Info;
	}

	/**
	 * Retrieves the F80 information from column 139 up to the next blank
	 * 
	 * @return the full F80 information
	 */
	public String getFullF80Info() {
		if (fullF80Info == null) {
			if (lineContent.length() >= 138) {
				// end stops at the first blank or at the end of the line; "COA1 " at
				// 138 yields "COA1".
				int end = 138;
				while (end < lineContent.length() && lineContent.charAt(end) != ' ') {
					end++;
				}
				fullF80Info = lineContent.substring(138, end);
			} else {
				fullF80Info = "";
			}
		}
		return fullF80Info;
	}

	/**
	 * Retrieves the column 7
	 * 
	 * @return the column 7
	 */
	public char getCol7() {
		// Index 38 is column 7 of the COBOL content, which starts at 32 (32 + 6).
		if (lineContent.length() > 38) {
			return lineContent.charAt(38);
		}
		return ' ';
	}

	/**
	 * Retrieves the CORUB
	 * 
	 * @return the CORUB
	 */
	public String getCORUB() {
		if (corub == null) {
			// Up to 6 characters (121-126); a line ending earlier yields the shorter tail.
			if (lineContent.length() >= 121) {
				if (lineContent.length() >= 127) {
					corub = lineContent.substring(121, 127);
				} else {
					corub = lineContent.substring(121);
				}
			} else
				corub = "";
		}
		return corub;
	}

	/**
	 * Retrieves the field 18c
	 * 
	 * @return the field 18c
	 */
	public String get18c() {
		if (field18C == null) {
			// Spans groups 4 through C (indices 12-29).
			field18C = lineContent.substring(12, 30);
		}
		return field18C;
	}

	/**
	 * Retrieves the field 7c
	 * 
	 * @return the field 7c
	 */
	public String get7c() {
		// 2 + 3 + 1 + 2 characters, the same text as indices 12-19.
		return new StringBuilder().append(getG4()).append(getG5()).append(getG6()).append(getG7()).toString();
	}

	public String getnbLineMsp() {
		// Null stands for both "not read" and "too short", so short lines repeat this test on
		// every call.
		if (nbLineMsp == null) {
			// Don't allow out of bounds reading
			if (lineContent.length() >= 135) {
				if (lineContent.length() >= 138) {
					nbLineMsp = lineContent.substring(135, 138);
				} else {
					nbLineMsp = lineContent.substring(135);
				}
			} else {
				nbLineMsp = null;
			}
		}
		return nbLineMsp;
	}

	public boolean isCOA() {
		// The COA marker sits at 138-140, where getFullF80Info also starts.
		if (lineContent.length() >= 141 && lineContent.substring(138, 141).equals("COA")) {
			return true;
		}
		return false;
	}

	@Override
	public String getMacroCode() {
		if (MacroCode == null) {
			// A blank 8-character code leaves null and is re-tested each call. A partial code,
			// from a line ending before 135, is kept even when blank.
			if (lineContent.length() > getIndexForMacroCodeBegin()) {
				if (lineContent.length() >= getIndexForMacroCodeEnd()) {
					String s = lineContent.substring(getIndexForMacroCodeBegin(), getIndexForMacroCodeEnd());
					if (s.trim().length() > 0){
						MacroCode = s;
					}
				} else {
					MacroCode = lineContent.substring(getIndexForMacroCodeBegin());
				}
			}
		}
		return MacroCode;
	}

	/**
	 * Retrieves the references
	 * 
	 * @return the references
	 */
	public String getReferences() {
		// Everything from index 159 on; null when nothing is there.
		if (lineContent.length() > 159) {
			return lineContent.substring(159);
		}
		return null;
	}

	/**
	 * Retrieves the cofon
	 * 
	 * @return the cofon
	 */
	public String getCOFON() {
		if (cofon == null) {
			// COFON (113-114) and COFSO (115-116) together form the 4-character function key read
			// in getLevelValue.
			cofon = lineContent.substring(113, 115);
		}
		return cofon;
	}

	/**
	 * Retrieves the level of this line from the def (if line is from a macro)
	 * 
	 * @param macroCodeAndFC
	 *            lookup key in the function levels, may be null
	 * @return the level of the line (String)
	 */
	public String getLevelValue(String macroCodeAndFC) {
		// The result is cached on first call; later calls ignore macroCodeAndFC.
		if (levelAsString == null) {
			String key = macroCodeAndFC;
			// An explicit key wins over any key derived from the line.
			if ((key != null) && ((MIA2File) getMiaFile()).fctAndLevels.containsKey(key)){
				levelAsString = ((MIA2File) getMiaFile()).fctAndLevels.get(key);
			} else if (getMiaFile() instanceof MIA4File) {
				// Function is needed
				key = lineContent.substring(113, 117).trim();
				if ((key != null) && ((MIA2File) getMiaFile()).fctAndLevels.containsKey(key)){
					levelAsString = ((MIA2File) getMiaFile()).fctAndLevels.get(key);
				} else {
					// Is line from macro
					if (! isFromMacro()){
						// Keys for lines not coming from a macro carry the "__G" suffix in
						// fctAndLevels.
						key = key + "__G";
					}
					// 1. Is there a def
					if ((key != null) && ((MIA2File) getMiaFile()).fctAndLevels.containsKey(key)){
						levelAsString = ((MIA2File) getMiaFile()).fctAndLevels.get(key);
					} else {
						// Falls back to the raw level in indices 117-118.
						levelAsString = lineContent.substring(117, 119);
					}
				}
			} else {
				// Function is needed
				String firstToken = lineContent.substring(113, 117).trim();
				key = firstToken;
				// Is line from macro
				if (! isFromMacro()){
					key = key + "__G";
				}
				// 1. Is there a def
				if ((key != null) && ((MIA2File) getMiaFile()).fctAndLevels.containsKey(key)){
					levelAsString = ((MIA2File) getMiaFile()).fctAndLevels.get(key);
				} else {
					// 2. Is there an entity in xx par
					if (! firstToken.startsWith("0A")) {
						String etiqu = getMiaFile().getFName((MIALineProcedure) this);
						if (etiqu != null) {
							firstToken = etiqu.substring(1);
						}
					}
				
					// A 2-character function gives "05". Functions starting with 20, 25, 35 or 60
					// take indices 117-118, and others give "10". For example "20AB" reads the
					// line and "10AB" gives "10".
					if (firstToken.length() == 2) {
						levelAsString = "05";
					} else {
						if (firstToken.startsWith("20") ||
							firstToken.startsWith("25") ||
							firstToken.startsWith("35") ||
							firstToken.startsWith("60")) {
							levelAsString = lineContent.substring(117, 119);
						} else {
							levelAsString = "10";
						}
					}
				}
			}
		}
		return levelAsString;		
	}
	
	/**
	 * Retrieves the level of this line from the def (if line is from a macro)
	 * 
	 * @return the level of the line
	 */
	public int getLEVEL() {
		if (level == 0) {
			// A non-numeric level throws NumberFormatException. A parsed 0 is indistinguishable
			// from "not computed", so it is reparsed each call.
			level = Integer.parseInt(getLevelValue(null));
		}
		return level;
	}

	/**
	 * Retrieves the cofso
	 * 
	 * @return the cofso
	 */
	public String getCOFSO() {
		if (cofso == null) {
			cofso = lineContent.substring(115, 117);
		}
		return cofso;
	}

	/**
	 * Return TYPST
	 * 
	 * @return TYPST
	 */
	public String getTYPST() {
		if (typst == null) {
			// TYPST sits between the level (117-118) and CORUB (from 121).
			typst = lineContent.substring(119, 121);
		}
		return typst;
	}
	
	/**
	 * Return the string at the 122 position 
	 * 
	 * @return the String
	 */
	public String getString122() {
		if (field122 == null) {
			field122 = lineContent.substring(122, 123);
		}
		return field122;
	}
	
	/**
	 * Return the String in columns 31-32 ("NULIM")
	 * 
	 * @return the String in columns 31-32
	 */
	public String getNulim() {
		if (nulim == null) {
			// NULIM is the two characters just before the COBOL content at 32.
			nulim = lineContent.substring(30, 32);
		}
		return nulim;
	}
	
	/**
	 * Return true if the line contains HELP key word
	 * 
	 * @return true if the line contains HELP key word
	 */
	public boolean isHelp() {
		// Needs at least 11 characters.
		if (lineContent.substring(7, 11).equals("HELP")) {
			return true;
		}
		return false;
	}
	
	/**
	 * A value set here is returned by the getter instead of the line's text until clean() runs.
	 */
	public void setG5(String s) {
		group5 = s;
	}
	public void setG6(String s) {
		group6 = s;
	}
	public void setG7(String s) {
		group7 = s;
	}
	public void setG8(String s) {
		group8 = s;
	}
	public void setG9(String s) {
		group9 = s;
	}
	public void setG0(String s) {
		group0 = s;
	}
	public void setGA(String s) {
		groupA = s;
	}
	public void setGB(String s) {
		groupB = s;
	}
}
