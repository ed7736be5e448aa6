package com.ibm.pdp.mdl.pacbase.converter;

import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;

/**
 * This class controls format constraints depending on usage, type and length.
 */

public class PacFormatControl {
	public static final String copyright = "Licensed Materials - Property of Vendorco\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Vendorco 2010, 2018.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Vendorco."; //$NON-NLS-1$

	/**
	 * Format types
	 */
	public final static int INTERNAL = 0;
	public final static int INPUT = 1;
	public final static int OUTPUT = 2;

	/**
	 * Instance of PacFormatControl
	 */
	private static PacFormatControl _instance = null;

	private static final String validAphaStrings = "ABCDEGIKMNPSTVXZ"; //$NON-NLS-1$
	private static final String validNumStrings = "0123456789"; //$NON-NLS-1$
	private static final String validSpecialStrings = ",.+-*/$()!"; //$NON-NLS-1$
	private static final String[] validSymbolicStrings = new String[] { "E", "G", "M", "T" }; //$NON-NLS-1$
	private static final String validSimpleStrings = validAphaStrings + validNumStrings + validSpecialStrings;
	private static final String[] validDoubleStrings = new String[] { "CR", "DB", "TS" }; //$NON-NLS-2$

	private static final String AlphaNumericSign = "X"; //$NON-NLS-1$
	private static final String AlphabeticSign = "A"; //$NON-NLS-1$
	private static final String NumericSign = "9"; //$NON-NLS-1$

	private static final String[] LargeObjectsValidValues = new String[] { "K", "M", "G" }; //$NON-NLS-1$
	private static String SignSign = "S"; //$NON-NLS-1$

	/**
	 * Return an instance of the PacFormatControl object
	 */
	public static PacFormatControl getInstance() {

		// Built on first call and reused afterwards.
		if (_instance == null)
			_instance = new PacFormatControl();

		return _instance;
	}

	/**
	 * Call the generic check, then deal with the specifics of Internal, Input and Output formats
	 * 
	 * @param formatType (int) internal, input or output format
	 * @param format (String) String abstract of Picture (PIC format)
	 */
	public boolean controlFormat(int formatType, String format) {
		boolean isValid;
		// Only the common checks see upper case; the per-type checks below get the trimmed text in
		// its original case.
		String formatU = format.trim().toUpperCase();
		// Checks common to all format types
		isValid = commonChecks(formatU);
		if (!isValid)
			return false;
		if (formatType == INPUT)
			return controlInputFormat(format.trim());
		else if (formatType == INTERNAL)
			return controlInternalFormat(format.trim());
		else if (formatType == OUTPUT)
			return controlOutputFormat(format.trim());

		// An unknown formatType is always rejected.
		return false;
	}

	/**
	 * control all format syntax using type and usage
	 * 
	 * @param formatType
	 * @param format
	 * @param type
	 * @param usage
	 * @return
	 */
	public boolean controlFormat(int formatType, String format, PacDataElementTypeValues type,
			PacDataElementInternalUsageValues usage) {
		// For type L, or for usages 0, 5, 6, U, J, Y, F and W, the syntax checks are skipped and
		// only the compatibility rules apply.
		if (!type.equals(PacDataElementTypeValues._L_LITERAL) // Legal
				&& !usage.equals(PacDataElementInternalUsageValues._0_LITERAL) // Usage 0
				&& !usage.equals(PacDataElementInternalUsageValues._5_LITERAL)// Usage 5
				&& !usage.equals(PacDataElementInternalUsageValues._6_LITERAL)// Usage 6
				&& !usage.equals(PacDataElementInternalUsageValues._U_LITERAL) // Usage U
				&& !usage.equals(PacDataElementInternalUsageValues._J_LITERAL) // Usage J
				&& !usage.equals(PacDataElementInternalUsageValues._Y_LITERAL) // Usage Y
				&& !usage.equals(PacDataElementInternalUsageValues._F_LITERAL) // Usage F
				&& !usage.equals(PacDataElementInternalUsageValues._W_LITERAL)) // Usage W
			return controlFormat(formatType, format);

		return controlFormatUsageTypeCompatibility(formatType, format, type, usage);

	}

	public boolean controlFormat(int formatType, String format, Boolean validType,
			PacDataElementInternalUsageValues usage) {
		// validType and usage are ignored; only the plain syntax check runs.
		return controlFormat(formatType, format);
	}

	/**
	 * check format syntax common to all usages
	 */
	private boolean commonChecks(String format) {
		PacPictureParser pp = new PacPictureParser(format);
		// getType reparses without defaulting to alphabetic, so a picture with no type letter
		// gives -1 here. Afterwards the parser stores ALPHABETIC in place of -1, so the later type
		// tests treat such a picture as alphabetic.
		if ((pp.getType() < 0)
				&& pp.getCapacity() != 0
				&& (!format.endsWith(LargeObjectsValidValues[0])
						&& !format.endsWith(LargeObjectsValidValues[1]) && !format
						.endsWith(LargeObjectsValidValues[2]))
				&& !isAllNumeric(format)) {
			return false;
		}

		// TS = Timestamp format or C = date SMSA
		if (format.startsWith(validSymbolicStrings[0]) || format.startsWith(validSymbolicStrings[1])
				|| format.startsWith(validSymbolicStrings[2]) || format.startsWith(validSymbolicStrings[3])) {
			// A picture starting with E, G, M or T is accepted only at one or two characters, with
			// no further checks. "TS" and "E/" pass; "E//" fails.
			if (format.length() > 2) {
				return false;
			} else {
				return true;
			}
		} else {
			// CR, DB and TS are tried in that order, prefix before suffix. The first match is
			// stripped and the rest is checked alone: "9(5)CR" is checked as "9(5)".
			for (int i = 0; i < validDoubleStrings.length; i++) {
				if (format.startsWith(validDoubleStrings[i])) {
					return commonChecks(format.substring(2));
				} else if (format.endsWith(validDoubleStrings[i])) {
					return commonChecks(format.substring(0, format.length() - 2));
				}
			}
		}

		int[] nbParenthesis = new int[2];
		// Global check: only use allowed values
		for (int i = 0; i < format.length(); i++) {
			char c = format.charAt(i);
			// After upper-casing, any character outside the letters, digits and signs listed in
			// validSimpleStrings rejects the picture.
			if (!(validSimpleStrings.contains(format.subSequence(i, i + 1)))) {
				return false;
			}

			if (c == '(') {
				nbParenthesis[0] = nbParenthesis[0] + 1;
			}
			if (c == ')') {
				nbParenthesis[1] = nbParenthesis[1] + 1;
			}
		}
		// test nb of parenthesis
		if (nbParenthesis[0] != nbParenthesis[1]) {
			return false;
		}
		if (nbParenthesis[0] > 0) {
			if (!checkFormatWithParenthesis(format.trim())) {
				return false;
			}
		}
		// Can't contain blanks
		if (format.trim().contains(" ")) { //$NON-NLS-1$
			return false;
		}
		// Alphaetic can have only A, and conversely
		if ((pp.isAlphabetic()) && format.contains(AlphaNumericSign) || (pp.isAlphanumeric())
				&& format.contains(AlphabeticSign)) {
			return false;
		}

		// If sign, cannot contain alphabetic or alphanumeric values
		if (pp.hasSign()) {
			if (format.contains(AlphabeticSign) || format.contains(AlphaNumericSign)) {
				return false;
			}
		}

		// Alphanumerics & alphabetics cannot contain 9s outside parenthesis
		String virtualFormat = removeParenthesisValuesFromFormat(format);
		if (virtualFormat.contains(NumericSign) && ((pp.isAlphabetic()) || (pp.isAlphanumeric()))) {
			return false;
		}

		return true;

	}

	/**
	 * Walks each '(' ... ')' pair left to right. Each pair's content must parse as an int, so
	 * "9(2(3))" fails on "2(3".
	 */
	private boolean checkFormatWithParenthesis(String format) {
		boolean result = true;
		// can't contain imbricated parenthesis
		String value = ""; //$NON-NLS-1$
		while (format.contains("(") && format.contains(")")) { //$NON-NLS-2$
			try {
				value = format.substring(format.indexOf("(") + 1, format.indexOf(")", format.indexOf("("))); //$NON-NLS-2$ //$NON-NLS-3$
				Integer.parseInt(value);
				format = format.substring(format.indexOf(')') + 1);
			} catch (Exception e) {
				// This also covers an empty "()" and a ')' that comes before its '(', where the
				// substring bounds fail.
				return false;
			}
		}
		return result;
	}

	/**
	 * Replaces every parenthesis and its content with blanks, keeping the length so positions
	 * still line up.
	 */
	private String removeParenthesisValuesFromFormat(String format) {
		char[] result = format.toCharArray();
		char[] chars = format.toCharArray();
		boolean insert = true;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == '(') {
				insert = false;
			}
			if (insert) {
				result[i] = chars[i];
			} else {
				result[i] = ' ';
			}
			if (chars[i] == ')') {
				insert = true;
			}
		}
		return String.valueOf(result);
	}

	/**
	 * check format syntax - internal
	 */
	private boolean controlInternalFormat(String internalFormat) {
		boolean result = true;
		// Can't be Z any where
		// Can't contain comma
		if (internalFormat.toUpperCase().contains("Z") || internalFormat.contains(",")) { //$NON-NLS-1$ //$NON-NLS-2$
			result = false;
		}
		return result;
	}

	/**
	 * check format syntax - input
	 */
	private boolean controlInputFormat(String inputFormat) {
		boolean result = true;
		// Can't contain comma
		if (inputFormat.contains(",")) { //$NON-NLS-1$
			result = false;
		}
		return result;
	}

	/**
	 * check format syntax - output
	 */
	private boolean controlOutputFormat(String outputFormat) {

		boolean result = true;
		// No control to do
		return result;
	}

	/**
	 * Checks Type, Format, and Usage compatibility. The following combinations are forbidden for an internal format
	 * of type U: USAGE other than N, X or 1, or USAGE=X or 1 and Format does not start with S.
	 * 
	 * @param format (String) String abstract of Picture (PIC format)
	 * @return false if the combination is forbidden.
	 */
	public boolean controlFormatUsageTypeCompatibility(int formatType, String format, PacDataElementTypeValues type,
			PacDataElementInternalUsageValues usage) {
		// Only internal formats are constrained; input and output formats always pass here.
		if (formatType == INTERNAL) {
			if (type == PacDataElementTypeValues._U_LITERAL) {

				if (usage != PacDataElementInternalUsageValues._N_LITERAL
						&& usage != PacDataElementInternalUsageValues._X_LITERAL
						&& usage != PacDataElementInternalUsageValues._1_LITERAL) {
					return false;
				} else {
					// The leading S test is case-sensitive on the format as given.
					if ((usage == PacDataElementInternalUsageValues._X_LITERAL || usage == PacDataElementInternalUsageValues._1_LITERAL)
							&& !format.startsWith(SignSign)) {
						return false;
					}
				}

			}
			// Large objects (K,M,G)
			if (formatType == INTERNAL
					&& ((format.endsWith(LargeObjectsValidValues[0])
							|| format.endsWith(LargeObjectsValidValues[1]) || format
								.endsWith(LargeObjectsValidValues[2])) || isAllNumeric(format))
					&& format.length() > 1) {
				// Pictures ending in K, M or G, or equal to the numeric value isAllNumeric
				// accepts, need type L or R. A single character such as "K" skips these rules.
				if (type != PacDataElementTypeValues._L_LITERAL && type != PacDataElementTypeValues._R_LITERAL) {
					return false;
				}
				if (type == PacDataElementTypeValues._R_LITERAL
						&& (usage != PacDataElementInternalUsageValues._0_LITERAL
								&& usage != PacDataElementInternalUsageValues._5_LITERAL && usage != PacDataElementInternalUsageValues._6_LITERAL)) {
					return false;
				}
				// Type L with that numeric value needs usage 4, 5, 6, 7, 8 or 9.
				if (type == PacDataElementTypeValues._L_LITERAL && isAllNumeric(format)
						&& usage != PacDataElementInternalUsageValues._5_LITERAL
						&& usage != PacDataElementInternalUsageValues._6_LITERAL
						&& usage != PacDataElementInternalUsageValues._7_LITERAL
						&& usage != PacDataElementInternalUsageValues._8_LITERAL
						&& usage != PacDataElementInternalUsageValues._9_LITERAL
						&& usage != PacDataElementInternalUsageValues._4_LITERAL) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Checks Type, Format, and Usage compatibility. The following combinations are forbidden: USAGE required for X
	 * format
	 * 
	 * @param format (String) String abstract of Picture (PIC format)
	 * @return false if the combination is forbidden.
	 */
	public boolean controlUsageFormat(PacDataElementTypeValues type, PacDataElementInternalUsageValues usage,
			String format) {
		// Usage sometimes required for external display type
		if (format.startsWith("X")) { //$NON-NLS-1$
			// internal display types usages
			if (usage.equals(PacDataElementInternalUsageValues._6_LITERAL) // Usage 6
					|| usage.equals(PacDataElementInternalUsageValues._F_LITERAL) // Usage F
					|| usage.equals(PacDataElementInternalUsageValues._U_LITERAL) // Usage U
					|| usage.equals(PacDataElementInternalUsageValues._W_LITERAL) // Usage W
					|| usage.equals(PacDataElementInternalUsageValues._J_LITERAL) // Usage J
					|| usage.equals(PacDataElementInternalUsageValues._Y_LITERAL)) { // Usage Y
				return true;
			}
			// otherwise only usages 2, D and I are allowed
			if (!(usage.equals(PacDataElementInternalUsageValues._2_LITERAL) // Usage 2
					|| usage.equals(PacDataElementInternalUsageValues._D_LITERAL) // Usage D
					|| usage.equals(PacDataElementInternalUsageValues._I_LITERAL))) { // Usage I
				return false;
			}
		}
		// Formats not starting with X are never constrained here, and the type argument is never
		// consulted.
		return true;
	}

	/**
	 * Returns true only when the whole text parses to exactly 3000. "03000" also matches, since
	 * parseInt accepts leading zeros.
	 */
	private boolean isAllNumeric(String format) {
		try {
			int pic = Integer.parseInt(format);
			if (pic == 3000) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

}
