package com.ibm.pdp.macro.pacbase.extension;

import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.Comparator;

/**
 * This class provides methods to manage EBCDIC strings.
 * 
 */
public class Ebcdic implements Comparator<String> {

	// Constants for PacBase lines structure sort
	private static final String PAC_END_LABEL = "-FN";

	private static final int PAC_END_LABEL_LENGTH = PAC_END_LABEL.length();

	public static final String copyright = "Licensed Materials - Property of Example Corp\n0000-X00\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Compare 2 Strings in EBCDIC.
	 * 
	 * @param s1
	 *            the first String
	 * @param s2
	 *            the second String
	 * @return int a negative number if s1 < s2
	 *         0 if s1 equals to s2
	 *         a positive number if s1 > s2
	 */
	public static int stringCompare(String s1, String s2) {
		int lenknown = s1.length();
		char[] subbuf = s1.toCharArray();

		// A trailing "-FN", with F and N in either case, is left out of the comparison, and only
		// once, so "F05OR-FN" is compared as "F05OR".
		if (endsWithPacEndLabel(lenknown, subbuf)) {
			lenknown -= PAC_END_LABEL_LENGTH;
		}

		int lencomp = s2.length();
		char[] compbuf = s2.toCharArray();

		if (endsWithPacEndLabel(lencomp, compbuf)) {
			lencomp -= PAC_END_LABEL_LENGTH;
		}
		return ebcdicCompare(subbuf, lenknown, compbuf, lencomp);
	}

	/**
	 * Checks whether the first characters end with "-FN" (case-insensitive for F and N).
	 * 
	 * @param lengthOfChars
	 *            the number of characters to consider
	 * @param chars
	 *            the characters
	 * @return true if the considered characters end with "-FN"
	 */
	private static boolean endsWithPacEndLabel(int lengthOfChars, char[] chars) {
		// Fewer than three characters cannot hold the suffix.
		if (lengthOfChars < 3) {
			return false;
		}
		// chars end with "-FN"
		char lastChar = chars[lengthOfChars - 3];
		if (lastChar != '-') {
			return false;
		}
		lastChar = chars[lengthOfChars - 2];
		if (lastChar != 'F' && lastChar != 'f') {
			return false;
		}
		lastChar = chars[lengthOfChars - 1];
		if (lastChar != 'N' && lastChar != 'n') {
			return false;
		}
		return true;
	}

	/**
	 * Compare 2 character arrays in EBCDIC.
	 * 
	 * @param aChars
	 *            the first characters
	 * @param aLength
	 *            the number of first characters to compare
	 * @param bChars
	 *            the second characters
	 * @param bLength
	 *            the number of second characters to compare
	 * @return int a negative number if the first is lower
	 *         0 if both are equal
	 *         a positive number if the first is greater
	 */
	private static int ebcdicCompare(char[] aChars, int aLength, char[] bChars, int bLength) {
		int length = Math.min(aLength, bLength);
		for (int i = 0; i < length; i++) {
			char c1 = aChars[i];
			char c2 = bChars[i];
			// Equal characters skip the table lookup, while differing ones are ordered by their
			// EbcdicTable entries, indexed by the character code.
			if (c1 != c2) {
				c1 = EBCDICCompare.EbcdicTable[c1];
				c2 = EBCDICCompare.EbcdicTable[c2];
				if (c1 != c2) {
					return c1 - c2;
				}
			}
		}
		// When one string is a prefix of the other, the shorter sorts first: "F05OR-FN" against
		// "F05OR-BODY" compares 5 against 10 characters and returns -5.
		return aLength - bLength;
	}

	public static void main(String[] paramArray) {
		// "F05-FN" is compared as "F05", a prefix of "F05OR", so this prints 2.
		int i = stringCompare("F05OR", "F05-FN");
		System.out.println(i);

		i = stringCompare("F05OR-FN", "F05OR-BODY");
		System.out.println(i);

		for (int j = 0; j < 255; j++) {
			char c = (char) j;
			i = stringCompare(c + "", "-");
			if (i < 0) {
				System.out.println("- superieur à " + c + "(" + j + ")");
			} else if (i > 0) {
				System.err.println("- inférieur à " + c + "(" + j + ")");
			} else {
				System.out.println("- égal à " + c + "(" + j + ")");
			}
		}
	}

	/**
	 * Compare 2 Strings in EBCDIC to use in sort method
	 * 
	 * @param s1
	 *            the first String
	 * @param s2
	 *            the second String
	 * @return int a negative number if s1 < s2
	 *         0 if s1 equals to s2
	 *         a positive number if s1 > s2
	 */
	@Override
	public int compare(String s1, String s2) {
		// Strings that differ only by a trailing "-FN", such as "F05" and "F05-fn", compare as 0,
		// so this order is not consistent with equals.
		return stringCompare(s1, s2);
	}
}
