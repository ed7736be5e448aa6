/*
 * Validates a picture-style format string given as a search parameter, and returns false at the
 * first rule the string breaks. The public entry, commonChecks, first asks PacPictureParser for
 * the type and capacity. It then settles symbolic and two-letter prefixes or suffixes, using
 * recursion for the two-letter ones, and scans every character against an allowed set while
 * counting parentheses. The private helpers check that each parenthesized group holds an integer,
 * blank out those groups so their digits escape the later '9' rule, and let an all-digit format
 * through only when it parses to 3000. The class holds only constants, so calls share no state.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;

/**
 * Check format parameter in pac search patterns
 * 
 *
 */
public class PacCheckParameters {

	private static final String validAphaStrings = "ABCDEGIKMNPSTVXZ"; 
	private static final String validNumStrings = "0123456789"; 
	private static final String validSpecialStrings = ",.+-*/$()!?"; 

	/**
	 * A format starting with one of these letters is judged only by its length, so "E" or "T2"
	 * pass and "E12" fails; none of the later checks run for it.
	 */
	private static final String[] validSymbolicStrings = 
		{ "E", "G", "M", "T" };
	/**
	 * Every character of a format that reaches the scan must appear in this concatenation; for
	 * example "X(5)" passes the scan, while "X#5" stops at '#'. A space is not in the set, so any
	 * space also fails there.
	 */
	private static final String validSimpleStrings =
		validAphaStrings + validNumStrings + validSpecialStrings; 
	/**
	 * A code at either end is cut off and the rest is rechecked by recursion.
	 */
	private static final String[] validDoubleStrings =
		{ "CR", "DB", "TS"};

	private static final String AlphaNumericSign = "X";
	private static final String AlphabeticSign = "A";
	private static final String NumericSign = "9";
	
	/**
	 * Suffixes that let a format pass the parser-type test at the start of commonChecks.
	 */
	private static final String[] LargeObjectsValidValues = { "K","M","G" };

	/**
	 * Check parameter with common design rules
	 * 
	 * @param format format to check
	 * @return true if format parameter is properly written
	 */
	public static boolean commonChecks(String format) {

		PacPictureParser parser = 
			new PacPictureParser(format);
		// When the parser reports a negative type with a nonzero capacity, the format is rejected
		// unless it ends with K, M or G or is exactly the number 3000.
		if (parser.getType() < 0 && parser.getCapacity() != 0)
			if (!(format.endsWith(LargeObjectsValidValues[0]) ||
				format.endsWith(LargeObjectsValidValues[1]) ||
				format.endsWith(LargeObjectsValidValues[2])))
				if (!isAllNumeric(format))
				return false;

		if (format.startsWith(validSymbolicStrings[0]) ||
				format.startsWith(validSymbolicStrings[1]) ||
				format.startsWith(validSymbolicStrings[2]) ||
				format.startsWith(validSymbolicStrings[3])) {

			if (format.length() > 2) {

				return false;
			} else {
				return true;
			}
		} else {
			// Codes are tried in array order, prefix before suffix, and only the first hit is cut
			// off. For example "CR9(5)" is checked as "9(5)", and "9(5)DB" is checked as "9(5)".
			for (int i = 0; i < validDoubleStrings.length; i++) {
				if (format.startsWith(validDoubleStrings[i])) {
					return commonChecks(format.substring(2));
				} else {
					if (format.endsWith(validDoubleStrings[i])) {
						return commonChecks(format.substring(0, format
								.length() - 2));
					}
				}
			}

			// Index 0 counts '(' and index 1 counts ')'. Only the totals are compared, so a wrong
			// order such as ")(" is left to checkFormatWithParenthesis.
			int nbParenthesis[] = new int[2];
			for (int i = 0; i < format.length(); i++) {

				char c = format.charAt(i);

				if (!validSimpleStrings.contains(format.subSequence(i,
						i + 1))) {
					return false;
				} else {
					if (c == '(')
						nbParenthesis[0]++;
					if (c == ')')
						nbParenthesis[1]++;
				}
			}
			if (nbParenthesis[0] != nbParenthesis[1])
				return false;
			if (nbParenthesis[0] > 0)
				if (!checkFormatWithParenthesis(format.trim()))
					return false;

			if (format.trim().contains(" "))
				return false;
			
			// alphabetic format cannot contain 'X', alphanumeric format cannot contain 'A'
			if (parser.isAlphabetic() && format.contains(AlphaNumericSign)
					|| parser.isAlphanumeric() && format.contains(AlphabeticSign)) {
				return false;
			}
			
			// signed format cannot contain 'A' or 'X'
			if (parser.hasSign()) {
				if (format.contains(AlphabeticSign) || format.contains(AlphaNumericSign))
					return false;
			}
			
			// alphabetic or alphanumeric format cannot contain '9' outside parentheses
			String virtualFormat = removeParenthesisValuesFromFormat(format);
			// Because the groups are blanked, "X(9)" is examined as "X   " and its '9' does not
			// count.
			if (virtualFormat.contains(NumericSign) && 
					(parser.isAlphabetic() || parser.isAlphanumeric()) ) {
				return false;
			}
			return true;
		}
	}
	
	/**
	 * Takes the text between the first '(' and the next ')' after it, and requires
	 * Integer.parseInt to accept it. It then drops everything through the first ')' and repeats
	 * until either sign is gone. Any exception gives false: an empty "()", a non-numeric "(A)", or
	 * ")(5", where no ')' follows the '(' and the index -1 makes substring throw.
	 */
	private static boolean checkFormatWithParenthesis(String format) {
		
		boolean result = true;
		String value = "";
		while(format.contains("(") && format.contains(")")) {
			try {
				value = format.substring(format.indexOf("(")+1, format.indexOf(")", format.indexOf("(")));
				Integer.parseInt(value);
				format = format.substring(format.indexOf(')')+1);
			}
			catch(Exception e) {
				result = false;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Copies the format with every character from '(' through the next ')' replaced by a space,
	 * which keeps length and positions. For example "9(3)V9" becomes "9   V9".
	 */
	private static String removeParenthesisValuesFromFormat(String format) {
		char[] result = format.toCharArray();
		char[] chars = format.toCharArray();
		boolean insert = true;
		int i=0;
		for(;i<chars.length;i++) {
			if (chars[i] == '(')
				insert = false;
			if (insert)
				{
				result[i] = chars[i];
				}
			else
				result[i] = ' ';
			if (chars[i] == ')')
				insert = true;
		}
		return String.valueOf(result);
	}

	/**
	 * True only when the whole string parses as an int equal to 3000. Non-numeric or out-of-range
	 * text throws and yields false.
	 */
	private static boolean isAllNumeric(String format) {
		try {
			int pic = Integer.parseInt(format);
			if (pic != 3000) {
				return false;
			}
		}
		catch (Exception e) {
			return false;
		}
		return true;
	}
}
