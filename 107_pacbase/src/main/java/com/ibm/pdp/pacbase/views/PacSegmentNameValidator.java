/*
 * Validates a two-character alphanumeric segment name, returning an empty string when it is valid
 * and an error message otherwise.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.pacbase.PdpPacbasePlugin;

public class PacSegmentNameValidator {
	//NLS
	private static String MUST_NOT_BE_NULL = "Must not be null";
	private static String LENGTH_MUST_BE_2 = "The length must be of 2 characters";
	private static String CHAR_MUST_BE_ALPHANUM = "The characters must only be alphabetic or numeric";
	private static boolean firstTime = true;

	public static String check(String newText) {
		// On the first call the English defaults are replaced by plugin strings looked up under
		// PacSegmentNameValidator.<key>; later calls reuse them.
		if (firstTime) {
			initNLS();
			firstTime = false;
		}
		if (newText == null) {
			return MUST_NOT_BE_NULL;
		}
		String newTextUpperCase = newText.toUpperCase();
		if (newTextUpperCase.length() != 2) {
			return LENGTH_MUST_BE_2;
		}
		if (!PacDesignViewUtil.isPurePacbaseAlphanumeric(newTextUpperCase)) {
			return CHAR_MUST_BE_ALPHANUM;
		}
		// Callers test for the empty string, not null, to detect success.
		return "";
	}

	//NLS 
	private static void initNLS() {
		String qualifiedKey = PacSegmentNameValidator.class.getSimpleName() + ".";
		MUST_NOT_BE_NULL = PdpPacbasePlugin.getString(qualifiedKey+"MUST_NOT_BE_NULL");
		LENGTH_MUST_BE_2 = PdpPacbasePlugin.getString(qualifiedKey+"LENGTH_MUST_BE_2");
		CHAR_MUST_BE_ALPHANUM = PdpPacbasePlugin.getString(qualifiedKey+"CHAR_MUST_BE_ALPHANUM");			
	}
}
