package com.ibm.pdp.mdl.pacbase.util;

/**
 *  Utilities for managing free relations "classRelations" or "detailRelations"
 */
public class PacFreeRelationsUtil {

	/**
	 * This constant contains the copyright mention
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2016, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	
	/**
	 * Get PAC_COMMUNICATION_MONITOR from PacFolder GO lines "LOCATION=fmCode"
	 * 
	 * @param description_p
	 * @return @null when not found, fmCode otherwise
	 */
	public static String getPacCommunicationMonitorFromPacFolderGOLine(String description_p) {
		// "LOCATION=" is 9 characters long, so substring(9) starts right after the "=". For
		// "LOCATION=  FM0012" the code is "FM0012".
		if (description_p.startsWith("LOCATION=")) {
			return getFMorITCode(description_p.substring(9));
		}
		return null;
	}
	
	/**
	 * Get PAC_SERVER from PacFolder GO lines "INITSERV=ITcode"
	 * 
	 * @param description_p
	 * @return @null when not found, itCode otherwise
	 */
	public static String getPacServerITFromPacFolderGOLine(String description_p) {
		// "INITSERV=" is also 9 characters long. Any other prefix gives null.
		if (description_p.startsWith("INITSERV=")) {
			return getFMorITCode(description_p.substring(9));
		}
		return null;
	}
	
	/**
	 * Skips leading whitespace and keeps at most 6 characters. For " AB  " this returns "AB  ",
	 * and the trailing blanks are kept. An empty or all-blank input returns null.
	 */
	public static String getFMorITCode(String description_p) {
		int endBlank = -1;
		for (int i = 0; i < description_p.length(); i++) {
			char charact = description_p.charAt(i);
			if (!Character.isWhitespace(charact)) {
				endBlank = i;
				break;
			}
		}
		String code = "";
		int endScreen = Math.min(6, description_p.length());
		if (endBlank > -1) {
			code = description_p.substring(endBlank, Math.min(endBlank + 6, description_p.length()));
		} else {
			// All blank here, so the remainder can only hold whitespace and the trim test below
			// returns null.
			code = description_p.substring(endScreen);
		}
		if (code.trim().length() > 0) {
			return code;
		}
		return null;
	}
	
	/**
	 * Rename PacDataElement from a PacUpdateSegmentCode line
	 * 
	 * @param description_p PacUpdateSegmentCode content
	 * @param oldName_p
	 * @param newName_p
	 * @return null when no rename is done, the renamed content otherwise 
	 */
	public static String renamePacDataElementFromPacUpdateSegmentCode(String description_p, String oldName_p, String newName_p) {
		// The first 4 columns are a prefix. The rest, trimmed on the right, must equal oldName_p
		// exactly. A line of 4 characters or fewer never matches.
		String code = "";
		if (description_p.length() > 4) {
			code = trimRight(description_p.substring(4));
		}
		if (code.length() > 0 && code.equals(oldName_p)) {
			// Trailing blanks are kept. With old "NAME" and new "NAM2", "ABCDNAME  " becomes
			// "ABCDNAM2  ".
			return description_p.substring(0, 4) + description_p.substring(4).replace(oldName_p, newName_p);
		}
		return null;
	}
	
	/** Get PacDataElement from a PacUpdateSegmentCode line
	 * @param description_p PacUpdateSegmentCode content
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromPacUpdateSegmentCode(String description_p) {
		String code = "";
		if (description_p.length() > 4) {
			code = trimRight(description_p.substring(4));
		}
		if (code.length() > 0) {
			return code;
		}
		return null;
	}

	/** Get PacDataElement from a PacDisplaySegmentCode line
	 * @param description_p PacDisplaySegmentCode content
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromPacDisplaySegmentCode(String description_p) {
		// same as PacUpdateSegmentCode
		return getPacDataElementFromPacUpdateSegmentCode(description_p);
	}
	
	/**
	 * Rename PacDataElement from a PacAccesKeySource line 
	 * 
	 * @param description_p PacAccesKeySource content
	 * @param oldName_p
	 * @param newName_p
	 * @return null when no rename is done, the renamed content otherwise 
	 */
	public static String renamePacDataElementFromPacAccesKeySourceCode(String description_p, String oldName_p, String newName_p) {
		// Cheap early exit when the old name does not occur anywhere in the line.
		if (description_p.indexOf(oldName_p) == -1) return null;
		String code = "";
		if (description_p.length() > 5) {
			// The name is the text after the last '-', at most 6 characters, trimmed on the right.
			// Lines of 5 characters or fewer are ignored even if they contain a '-'.
			int index = description_p.lastIndexOf('-');
			if (index != -1) {
				index++;
				int endrub = Math.min(index + 6, description_p.length());
				code = trimRight(description_p.substring(index, endrub));
				if (code.equals(oldName_p)) 
					return description_p.substring(0, index) + newName_p;	
			}
		}
		return null;
	}

	/** Get PacDataElement from a PacAccesKeySource line
	 * @param description_p PacAccesKeySource content
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromPacAccesKeySourceCode(String description_p) {
		String code = "";
		if (description_p.length() > 5) {
			int index = description_p.lastIndexOf('-');
			if (index != -1) {
				index++;
				int endrub = Math.min(index + 6, description_p.length());
				code = trimRight(description_p.substring(index, endrub));
				if (code.length() > 0)
					return code;	
			}
		}
		return null;
	}

	/**
	 * Rename PacDataElement from a PacUpdateTargetCode line
	 * 
	 * @param description_p PacUpdateTargetCode content
	 * @param oldName_p
	 * @param newName_p
	 * @return null when no rename is done, the renamed content otherwise 
	 */
	public static String renamePacDataElementFromPacUpdateTargetCode(String description_p, String oldName_p, String newName_p) {
		// same as PacUpdateSegmentCode
		return renamePacDataElementFromPacUpdateSegmentCode(description_p, oldName_p, newName_p);		
	}
	
	/**
	 * Get PacDataElement from a PacUpdateTargetCode line
	 * @param description_p PacUpdateTargetCode content
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromPacUpdateTargetCode(String description_p) {
		// same as PacUpdateSegmentCode
		return getPacDataElementFromPacUpdateSegmentCode(description_p);		
	}

	/**
	 * Rename PacDataElement from a PacSourceLineSource line
	 * 
	 * @param description_p PacSourceLineSource content
	 * @param oldName_p
	 * @param newName_p
	 * @return null when no rename is done, the renamed content otherwise 
	 */
	public static String renamePacDataElementFromPacSourceLineSource(String description_p, String oldName_p, String newName_p) {
		String code = "";
		if (description_p.length() > 4) {
			// The name sits in columns 4 to 9. For "ABCDNAME01XYZ" the code is "NAME01".
			int endrub = Math.min(10, description_p.length());
			code = trimRight(description_p.substring(4, endrub));
		}
		if (code.length() > 0 && code.equals(oldName_p)) {
			// Anything after column 10 is dropped. In the example above, "XYZ" is lost and the
			// result is "ABCD" followed by the new name.
			return description_p.substring(0, 4) + newName_p;
		}
		return null;
	}
	
	/**  Get PacDataElement from a PacSourceLineSource pline
	 * @param description_p
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromPacSourceLineSource(String description_p) {
		String code = "";
		if (description_p.length() > 4) {
			int endrub = Math.min(10, description_p.length());
			code = trimRight(description_p.substring(4, endrub));
		}
		if (code.length() > 0) {
			return code;
		}
		return null;
	}
	
	/**
	 * Rename PacDataElement from a PacCategoryCondition
	 * 
	 * @param description_p PacCategoryCondition content
	 * @param oldName_p
	 * @param newName_p
	 * @return null when no rename is done, the renamed content otherwise
	 */
	public static String renamePacDataElementFromPacCategoryCondition(String description_p, String oldName_p, String newName_p) {
		if (description_p.indexOf(oldName_p) == -1) return null;
		String code = "";
		if (description_p.length() > 0) {
			int index = description_p.lastIndexOf('-');
			if (index != -1) {
				// Unlike the other parsers, the text after the last '-' is not trimmed. It must be
				// 6 characters or fewer, and "X-NAME  " yields "NAME  ", which does not equal
				// "NAME".
				String lgrub = description_p.substring(index+1);
				if (lgrub.length() < 7) {
					code = lgrub;
					if (code.length() > 0 && code.equals(oldName_p)) {
						return description_p.substring(0, index+1) + newName_p;
					}
				}
			}	
		}
		return null;
	}
	
	/**
	 * @param description_p PacCategoryCondition
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromPacCategoryCondition(String description_p) {
		String code = "";
		if (description_p.length() > 0) {
			int index = description_p.lastIndexOf('-');
			if (index != -1) {
				String lgrub = description_p.substring(index+1);
				if (lgrub.length() < 7) {
					code = lgrub;
					if (code.length() > 0) {
						return code;
					}
				}
			}	
		}
		return null;
	}
	
	/**
	 * Rename PacDataElement from a PacGLineDescription line
	 * 
	 * @param description_p PacGLineDescription under brackets (6 or 11 chars allowed) content
	 * @param oldName_p
	 * @param newName_p
	 * @return null when no rename is done, the renamed content otherwise
	 */
	public static String renamePacDataElementFromPacGLineDescriptionUnderBrackets(
			String description_p, String oldName_p, String newName_p) {
		String code = "";
		// Two layouts are accepted. With '>' at index 7 the 6-character name is in columns 1 to 6.
		// With '>' at index 12 it is in columns 6 to 11. Any other position of '>' yields no name.
		if (description_p.length() > 0  && description_p.charAt(0) == '<') {
			int index = description_p.indexOf('>');
			if (index != -1) {
				if (index == 7) { // <xxxxxx>
					String lgrub = description_p.substring(1, 7);
					code = trimRight(lgrub);
					if (code.length() > 0 && code.equals(oldName_p)) {
						// The new name is padded with spaces to 6 characters but not cut. A longer
						// name widens the brackets.
						String newNameOn6Chars = newName_p;
						while (newNameOn6Chars.length() < 6)
							newNameOn6Chars = newNameOn6Chars + " ";
						// Only "<name>" is returned, so any text after '>' is dropped.
						return '<' + newNameOn6Chars + '>';
					}
				}
				if (index == 12) { // <xxxxxxxxxxx>
					String lgrub = description_p.substring(6, 12);
					code = trimRight(lgrub);
					if (code.length() > 0 && code.equals(oldName_p)) {
						String newNameOn6Chars = newName_p;
						while (newNameOn6Chars.length() < 6)
							newNameOn6Chars = newNameOn6Chars + " ";
						// Columns 0 to 5 are kept as they were. Text after '>' is dropped.
						return description_p.substring(0, 6) + newNameOn6Chars + '>';
					}
				}
			}	
		}
		return null;
	}



	/** Get PacDataElement from a PacGLineDescription line with data under brackets when it is specified
	 * @param description_p
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromPacGLineDescriptionUnderBrackets(String description_p) {
		String code = "";
		if (description_p.length() > 0  && description_p.charAt(0) == '<') {
			int index = description_p.indexOf('>');
			if (index != -1) {
				if (index == 7) { // <xxxxxx>
					String lgrub = description_p.substring(1, 7);
					code = trimRight(lgrub);
				} 
				if (index == 12) { // <xxxxxxxxxxx>
					String lgrub = description_p.substring(6, 12);
					code = trimRight(lgrub);
				} 
				if (code.length() > 0) {
					return code;
				}
			}	
		}
		return null;
	}


	/** Get PacDataElement from a PacCPParameter line with E= qualifier
	 * @param description_p
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromCPParameter(String description_p) {
		String code = "";
		// The line must start with "E=" and hold at least one more character. The name is the
		// rest, trimmed on the right.
		if (description_p.length() > 2 && description_p.startsWith("E=")) {
			code = trimRight(description_p.substring(2));
		}
		if (code.length() > 0) {
			return code;
		}
		return null;
	}


	/**
	 * Rename PacDataElement from a PacCPParameter line with E= qualifier 
	 * 
	 * @param description_p PacCPParameter content
	 * @param oldName_p
	 * @param newName_p
	 * @return null when no rename is done, the renamed content otherwise 
	 */
	public static String renamePacDataElementFromCPParameter(String description_p, String oldName_p, String newName_p) {
		String code = "";
		if (description_p.length() > 2 && description_p.startsWith("E=")) {
			code = trimRight(description_p.substring(2));
		}
		if (code.length() > 0 && code.equals(oldName_p)) {
			// Every occurrence of the old name after "E=" is replaced, and trailing blanks are
			// kept.
			return description_p.substring(0, 2) + description_p.substring(2).replace(oldName_p, newName_p);
		} 
		return null;
	}

	/** Get PacDataAggregate from a PacCPParameter line with S= qualifier
	 * @param description_p
	 * @return null when not found, pacDataAggregate name otherwise 
	 */
	public static String getPacDataAggregateFromCPParameter(String description_p) {
		String code = "";
		if (description_p.length() > 2 && description_p.startsWith("S=")) {
			code = trimRight(description_p.substring(2));
		}
		if (code.length() > 0) {
			return code;
		}
		return null;
	}
	
	/**
	 * Rename PacDataAggregate from a PacCPParameter line with aggregate sripper S= qualifier 
	 * 
	 * @param description_p PacCPParameter content
	 * @param oldName_p
	 * @param newName_p
	 * @return null when no rename is done, the renamed content otherwise 
	 */
	public static String renamePacDataAggregateFromCPParameter(String description_p, String oldName_p, String newName_p) {
		String code = "";
		if (description_p.length() > 2 && description_p.startsWith("S=")) {
			code = trimRight(description_p.substring(2));
		}
		if (code.length() > 0 && code.equals(oldName_p)) {
			return description_p.substring(0, 2) + description_p.substring(2).replace(oldName_p, newName_p);
		} 
		return null;
	}



	/** Get PacDataUnit from a PacCPParameter line with D qualifier
	 * @param description_p
	 * @return null when not found, pacDataUnit name otherwise 
	 */
	public static String getPacDataUnitFromCPParameter(String description_p) {
		String code = "";
		if (description_p.length() > 2 && description_p.startsWith("D=")) {
			code = trimRight(description_p.substring(2));
		}
		if (code.length() > 0) {
			return code;
		}
		return null;
	}




	/**
	 * Rename DataUnit from a PacCPParameter line with D= qualifier 
	 * 
	 * @param description_p PacCPParameter content
	 * @param oldName_p
	 * @param newName_p
	 * @return null when no rename is done, the renamed content otherwise 
	 */
	public static String renamePacDataUnitFromCPParameter(String description_p, String oldName_p, String newName_p) {
		String code = "";
		if (description_p.length() > 2 && description_p.startsWith("D=")) {
			code = trimRight(description_p.substring(2));
		}
		if (code.length() > 0 && code.equals(oldName_p)) {
			return description_p.substring(0, 2) + description_p.substring(2).replace(oldName_p, newName_p);
		} 
		return null;
	}


	/** Get PacDataElement from a word of a PacSourceLine condition, written like a category condition ("SEGM-DELCO")
	 * @param description_p
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromPacSourceLineCondition(String description_p) {
		return getPacDataElementFromPacCategoryCondition(description_p);
	}

	/** Get PacDataElement from a PacGLineDescription line: the name under brackets, or a word written "SEGM-DELCO"
	 * @param description_p
	 * @return null when not found, pacDataElement name otherwise 
	 */
	public static String getPacDataElementFromPacGLineDescription(String description_p) {
		if (description_p.length() > 0 && description_p.charAt(0) == '<') {
			return getPacDataElementFromPacGLineDescriptionUnderBrackets(description_p);
		}
		return getPacDataElementFromPacCategoryCondition(description_p);
	}

	/** Get PacBlockBase from a PacGLineDescription line "PSB=name"
	 * @param description_p
	 * @return null when not found, pacBlockBase name otherwise 
	 */
	public static String getPacBlockDataBaseFromPacGLineDescription(String description_p) {
		if (description_p.startsWith("PSB=")) { //$NON-NLS-1$
			String code = description_p.substring(4).trim().split("[\\s,]+")[0]; //$NON-NLS-1$
			if (code.length() > 0) {
				return code;
			}
		}
		return null;
	}

	/**
	 * Removes trailing characters with codes up to ' ', which covers control characters such as
	 * tab. Leading blanks stay, and an all-blank string gives "".
	 */
	public static String trimRight(String name_p) {
		int end = name_p.length() - 1;
		char[] value = name_p.toCharArray();
		while ((end >= 0) && (value[end] <= ' '))
			end--;
		return new String(value, 0, end + 1);
	}
}
