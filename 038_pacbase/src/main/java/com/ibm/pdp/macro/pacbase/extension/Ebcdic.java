/*
 * Orders sort keys by EBCDIC collation instead of Unicode order, after removing a trailing "-FN"
 * (F and N in either case) from each key. Characters are compared pairwise over the shorter
 * effective length, each one mapped through EBCDICCompare.EbcdicTable, and the first differing
 * pair decides. If every compared pair matches, the shorter key sorts first. compare delegates to
 * stringCompare, and main prints sample results.
 */
package com.ibm.pdp.macro.pacbase.extension;

import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.Comparator;

/**
 * Emulation of EBCDIC compare with comparison on sort keys (even if lengths are differents)
 */
public class Ebcdic implements Comparator<String> {

  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * Its length, 3, is what gets subtracted from a key that ends with the label.
   */
  private static final String PAC_END_LABEL = "-FN"; //$NON-NLS-1$
  private static final int PAC_END_LABEL_LENGTH = PAC_END_LABEL.length();

  /**
   * Emulation of EBCDIC compare with comparison on sort keys (even if lengths are differents) *
   * @param string1 string1
   * @param string2 string2
   * @return string1 - string2 with respect to EBCDIC order
   */
  public static int stringCompare(String string1, String string2) {
    int length1 = string1.length();
    char[] chArray1 = string1.toCharArray();
    // Example: "F05OR-FN" against "F05OR-BODY" becomes "F05OR" (length 5) against the full 10
    // characters; the 5-character prefix matches, so the result is 5 - 10 = -5 and the end key
    // sorts first.
    if (endsWithPacEndLabel(length1, chArray1)) {
      length1 -= PAC_END_LABEL_LENGTH;
    }
    int length2 = string2.length();
    char[] chArray2 = string2.toCharArray();
    if (endsWithPacEndLabel(length2, chArray2)) {
      length2 -= PAC_END_LABEL_LENGTH;
    }

    return ebcdicCompare(chArray1, length1, chArray2, length2);
  }

  /**
   * Needs at least 3 characters; the dash must match exactly, while F and N are accepted in either
   * case.
   */
  private static boolean endsWithPacEndLabel(final int length, final char[] chArray) {
    if (length < 3) {
      return false;
    }
    char c = chArray[length - 3];
    if (c != '-') {
      return false;
    }
    c = chArray[length - 2];
    if (c != 'F' && c != 'f') {
      return false;
    }
    c = chArray[length - 1];
    if (c != 'N' && c != 'n') {
      return false;
    }
    return true;
  }

  private static int ebcdicCompare(final char[] chArray1,
                                   final int length1,
                                   final char[] chArray2,
                                   final int length2) {
    final int minLength = Math.min(length1, length2);
    for (int i = 0; i < minLength; i++) {
      char c1 = chArray1[i];
      char c2 = chArray2[i];
      // Identical raw characters are equal under any mapping, so the table is consulted only when
      // they differ.
      if (c1 != c2) {
        c1 = EBCDICCompare.EbcdicTable[c1];
        c2 = EBCDICCompare.EbcdicTable[c2];
        if (c1 != c2) {
          return c1 - c2;
        }
      }
    }
    // If the common prefix is equal, the result is the difference of effective lengths, and zero
    // only when those lengths match.
    return length1 - length2;
  }

  /**
   * Test pgm *
   * @param args args
   */
  public static void main(String[] args) {
    int valretour = 0;
    // "F05OR-FN" - "F05OR-BODY"
    valretour = stringCompare("F05OR", "F05-FN"); //$NON-NLS-1$ //$NON-NLS-2$
    System.out.println(valretour);
    valretour = stringCompare("F05OR-FN", "F05OR-BODY"); //$NON-NLS-1$ //$NON-NLS-2$
    System.out.println(valretour);
    // Compares each character code from 0 to 254 with "-"; cases where the dash ranks lower go to
    // standard error, the others to standard output.
    for (int i = 0; i < 255; i++) {
      char c = (char) i;
      valretour = stringCompare(c + "", "-"); //$NON-NLS-1$ //$NON-NLS-2$
      if (valretour < 0) {
        System.out.println("- superieur \u00e0 " + c + '(' + i + ')');
      } else if (valretour > 0) {
        System.err.println("- inf\u00e9rieur \u00e0 " + c + '(' + i + ')');
      } else {
        System.out.println("- \u00e9gal \u00e0 " + c + '(' + i + ')');
      }
    }
  }

  public int compare(String sort1, String sort2) {
    return stringCompare(sort1, sort2);
  }
}
