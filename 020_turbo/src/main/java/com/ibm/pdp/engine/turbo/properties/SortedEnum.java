/*
 * Finds an array element by its toString text using binary search. Comparison ignores the case of
 * ASCII letters and skips whitespace and underscores, so any array searched here must already be
 * sorted under that same ordering, or lookups miss. The synonym overload tries the constants first
 * and, only on a miss, the synonym names, returning the constant that the matching synonym stands
 * for.
 */
package com.ibm.pdp.engine.turbo.properties;

import java.util.Arrays;
import java.util.Comparator;

public class SortedEnum {
	
	/**
	 * getEnumConstants returns constants in declaration order, so the enum must be declared
	 * alphabetically for this search to work.
	 */
	public static <T extends Enum<T>> T valueOf(Class<T> enumType, String name) {
		return valueOfIgnoreCase(enumType.getEnumConstants(), name);
	}
	
 	public static <T> T valueOfIgnoreCase(T[] values, String key) {
			// Arrays.binarySearch returns a negative insertion point on a miss, which is turned
			// into null here.
			int rank = java.util.Arrays.binarySearch(values, key, ignoreCaseAndSpaceComparator);
			return rank >= 0 ?  
					values[rank] : null;
 	}
 	
 	public static <T> T valueOfIgnoreCase(T[] values, Synonym<T>[] synonyms, String key) {
 		T value = valueOfIgnoreCase(values, key);
 		if (value != null) {
 			return value;
 		}
 		// Synonym.toString returns its name, so the same comparator searches the synonym table by
 		// name.
 		Synonym<T> synonym = valueOfIgnoreCase(synonyms, key);
 		return synonym != null ? 
 				synonym.standardSpellingConstant : null;
 	}
  	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

 	/**
 	 * Compares toString texts. For example, "Fine_Reconcile" against "finereconcile" gives 0.
 	 */
 	private static final Comparator<Object> ignoreCaseAndSpaceComparator = new Comparator<Object>() {
 		public int compare(Object o1, Object o2) {
			return compareStringsIgnoreCaseAndSpace(o1.toString(), o2.toString());
		}
		// Only 'a' to 'z' are folded to upper case. Any other character is compared by its raw
		// char code.
		public int compareStringsIgnoreCaseAndSpace(String s1, String s2) { 	
			int count1 = s1.length();
			int ix1 = 0;
			int count2 = s2.length();
			int ix2 = 0;
			while (ix1 < count1 && ix2 < count2) {
				char c1;
				do {
					c1 = s1.charAt(ix1++);
					if (! ignoreChar(c1)) {
						break;
					}
					// s1 ran out while skipping characters. The strings are equal only if the rest
					// of s2 is ignorable as well; otherwise s1 is the shorter string and sorts
					// first.
					if (ix1 == count1) {
						// last char ignored: switch to suffix comparison..
						return ignoreSubstring(ix2, count2, s2) ? 0 : -1;
					}
				} while (true);
				char c2;
				do {
					c2 = s2.charAt(ix2++);
					if (! ignoreChar(c2)) {
						break;
					}
					if (ix2 == count2) {
						// last char is ignored
						return ignoreSubstring(ix1, count1, s1) ? 0 : 1;
					}
				} while (true);
				
				// c1 and c2 are not ignored
				
				if(c1 >= 'a' && c1 <= 'z')
					c1 -= 0x20; //to upper
				if(c2 >= 'a' && c2 <= 'z')
					c2 -= 0x20; //to upper
				int cmp = c1 - c2;
				if (cmp != 0) {
					return cmp;
				}
			}
			// One string is used up. For example, "No" against "No ": the trailing space is
			// ignorable, so the result is 0.
			return (ix1 == count1) ?
					ignoreSubstring(ix2, count2, s2) ? 0 : -1
					: ignoreSubstring(ix1, count1, s1) ? 0 : 1;
		}
		protected boolean ignoreSubstring(int beginIndex, int count, String s) {
			for(int i = beginIndex; i < count; i++) {
				if (! ignoreChar(s.charAt(i))) {
					return false;
				}
			}
			
			return true;
		}
		protected boolean ignoreChar(char c) {
			// Whitespace and underscores are skipped, so "Tag Reconcile" and "TAG_RECONCILE"
			// compare equal.
			return Character.isWhitespace(c) || c == '_';
		}
	};
}
