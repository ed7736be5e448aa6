/*
 * Parses one fixed-column substitution line into the text to replace and its replacement. It works
 * in one of two modes: single-character substitution when columns 11–12 read "CS", otherwise word
 * substitution of up to six characters. The constructor does all the work, and the getters only
 * expose the results.
 */
package com.ibm.pdp.pacbase.migration.plugin;

public class NameSubstitution {

	private boolean isCharacterSubstitution;
	private String replacementString = "";
	private String stringToReplace = "";

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Constructor with one parameter:
	 * @param wcsLine the ".WCS" line
	 */
	public NameSubstitution(String wcsLine) {
		// Needs a line of at least 12 characters, or substring throws
		// StringIndexOutOfBoundsException.
		isCharacterSubstitution = wcsLine.substring(10, 12).equals("CS");
		
		// stringToReplace
		if (wcsLine.length() >= 13) {
			if (isCharacterSubstitution) {
				// Character string
				stringToReplace = wcsLine.substring(12, 13);
			} else {
				// Word mode reads from index 12, capped at six characters, so it covers indices
				// 12–17.
				stringToReplace = wcsLine
						.substring(12);
				if (stringToReplace.length() > 6) {
					stringToReplace = stringToReplace.substring(0, 6);
				}
			}
			stringToReplace = stringToReplace.trim();
		}

		// replacementString
		if (wcsLine.length() >= 19) {
			if (isCharacterSubstitution) {
				// Character string
				replacementString = wcsLine
						.substring(18, 19);
			} else {
				// The replacement starts at index 18, right after the six-character word slot;
				// with trim, a blank slot leaves an empty string.
				replacementString = wcsLine
						.substring(18);
				if (replacementString.length() > 6) {
					replacementString = replacementString.substring(0, 6);
				}
			}
			replacementString = replacementString.trim();
		}
	}
	
	/**
	 * @return the isCharacterSubstitution
	 */
	public boolean isCharacterSubstitution() {
		return isCharacterSubstitution;
	}

	/**
	 * @return the replacementString
	 */
	public String getReplacementString() {
		return replacementString;
	}

	/**
	 * @return the stringToReplace
	 */
	public String getStringToReplace() {
		return stringToReplace;
	}

}
