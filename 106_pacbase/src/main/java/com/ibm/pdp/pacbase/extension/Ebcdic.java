package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.pacbase.util.EBCDICCompare;

/**
*
* Ebcdic Extension for comparing two Strings to justify between Ebcdic and Ascii<br>
* 
*/
public class Ebcdic {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n"//$NON-NLS-1$
			+ "5725-H03\n"//$NON-NLS-1$
			+ "(C) Copyright Examplesoft Corp. 2010, 2015.   All rights reserved.\n"//$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

	/**
	 * 
	 * comparing two Strings to justify between Ebcdic and Ascii :<br>
	 * returns 0 if first == second,<br>
	 * a positive value if first > second,<br> 
	 * a negative value if first < second.
	 * 
	 * @param first string
	 * @param second string
	 * @return the comparison between the both
	 */
	public static int stringCompare(String first, String second) {
		// A label ending in "-FN", in any case, sorts after every other label that has the same
		// prefix.
		String PAC_END_LABEL = "-FN"; //$NON-NLS-1$
		int long1 = first.length();
		int long2 = second.length();
		if (first.toUpperCase().endsWith(PAC_END_LABEL)) {
			if (second.toUpperCase().endsWith(PAC_END_LABEL)) {
				// both ends with -FN
				int longMini = Math.min(long1,long2);
				longMini -= PAC_END_LABEL.length();
				String argPrim1 = first.substring(0,longMini);
				String argPrim2 = second.substring(0,longMini);
				if (argPrim1.equalsIgnoreCase(argPrim2)) {
					// same start except the longer one on , ex: F05OR0-FN versus F05OR0F0F1/F0C-FN
					return - (long1 - long2);
				}
				first = first.substring(0,long1-PAC_END_LABEL.length());
				second = second.substring(0,long2-PAC_END_LABEL.length());
			} else {
				// first ends with -FN and not second
				String argPrim1 = first.substring(0,long1-PAC_END_LABEL.length());
				// The other label is cut to the length of the prefix. For example, "F05OR" against
				// "F05-FN" compares "F05" with "F05" and returns -1.
				String argPrim2 = second.substring(0,Math.min(second.length(), long1-PAC_END_LABEL.length()));
				if (argPrim1.equalsIgnoreCase(argPrim2)) {
					// same except first -FN
					return 1;
				}
				// From here only the shortened strings are compared, so the tail of the longer
				// label is dropped.
				first = argPrim1;
				second = argPrim2;
			}
		} else {
			if (second.toUpperCase().endsWith(PAC_END_LABEL)) {
				// second -FN and not first
				String argPrim1 = first.substring(0,Math.min(first.length(), long2-PAC_END_LABEL.length()));
				String argPrim2 = second.substring(0,long2-PAC_END_LABEL.length());
				if (argPrim1.equalsIgnoreCase(argPrim2)) {
					// same except second -FN
					return -1;
				}
				first = argPrim1;
				second = argPrim2;
			}
		}
		// at this point first and second do not end with -FN
		char[] chars1 = first.toCharArray();
		char[] chars2 = second.toCharArray();
		int len1 = chars1.length;
		int len2 = chars2.length;
		int n = Math.min(len1, len2);
		int i = 0;
		while (n-- != 0) {
			// Characters are compared by their mapped table values, not by their Unicode order.
			char c1 = EBCDICCompare.EbcdicTable[chars1[i]];
			char c2 = EBCDICCompare.EbcdicTable[chars2[i]];
			if (c1 != c2) {
				return c1 - c2;
			}
			i++;
		}
		// When the common prefix is equal, the shorter string sorts first.
		return (len1 - len2);
	}

	/**
	 * For test only
	 * @param args
	 */
	public static void main(String[] args) {
		int result = stringCompare("F05OR", "F05-FN"); //$NON-NLS-1$ //$NON-NLS-2$
		System.out.println(result);
		result = stringCompare("F05OR-FN", "F05OR-BODY");//$NON-NLS-1$ //$NON-NLS-2$
		System.out.println(result);
		// Prints how each character from 0 to 254 orders against "-".
		for (int i = 0; i < 255; i++) {
			char c = (char)i;
			result = stringCompare(c + "", "-"); //$NON-NLS-1$ //$NON-NLS-2$
			if (result < 0) {
				System.out.println("- superieur à " + c + "(" + i + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				if (result > 0) {
					System.err.println("- inférieur à " + c + "(" + i + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} else {
					System.out.println("- égal à " + c + "(" + i + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
		}
	}
}
