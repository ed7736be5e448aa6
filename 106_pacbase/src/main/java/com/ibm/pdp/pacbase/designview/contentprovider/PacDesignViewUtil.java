package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacWLineF;

import java.util.Arrays;
import java.util.List;

/**
 * Utilities for Pacbase design and segments.
 */
public class PacDesignViewUtil {

  /** PacComparator */
  private static PacComparator pacComparator;

  /* Alphanumerics values as char */
  private final static char[] ALPHANUM = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
      .toCharArray();

  /**
   * Holds the char codes of ALPHANUM in the same order, for the binary search in
   * isPurePacbaseAlphanumeric2.
   */
  private final static int[] ALPHANUM2 = new int[ALPHANUM.length];

  /** copyright */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
      + "0000-000\n"
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with Example Vendor.";

  static
  {
    // The binary search depends on ALPHANUM being in ascending code order: digits 48–57, then A–Z
    // 65–90, then a–z 97–122.
    for (int i = 0; i < ALPHANUM.length; i++)
    {
      ALPHANUM2[i] = ALPHANUM[i];
    }
  }

  /**
   * Check if a CDline name is already used
   * 
   * @param cdLines the CDlines
   * @param name the name
   * @return true if a CDline name is already used, else false
   */
  public static boolean isCDLineNameAlreadyUsed(List<PacAbstractCDLine> cdLines, String name) {
    // This comparison is case-sensitive. isWLineNameAlreadyUsed ignores case.
    int i;
    int cdLinesSize = cdLines.size();
    PacAbstractCDLine cdLine;
    for (i = 0; i < cdLinesSize; i++)
    {
      cdLine = cdLines.get(i);
      if (cdLine.getCommonDescription().getCodeInProgram().equals(name))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Check if a char is a Pacbase alphanumeric
   * Slower than isPurePacbaseAlphanumeric2
   * 
   * @param value the char
   * @return true if it is a Pacbase alphanumeric
   */
  public static boolean isPurePacbaseAlphanumeric(char value) {

    int sup = ALPHANUM.length;

    for (int i = 0; i < sup; i++)
    {
      if (ALPHANUM[i] == value)
        return true;
    }
    return false;
  }

  /**
   * Check if a char is a Pacbase alphanumeric
   * 
   * @param value the char
   * @return true if it is a Pacbase alphanumeric
   */
  public static boolean isPurePacbaseAlphanumeric2(char value) {

    int val = value;
    // For example, '_' (95) lies between 'Z' (90) and 'a' (97). The range narrows until inf > sup,
    // and false is returned.
    for (int inf = 0, sup = ALPHANUM2.length - 1, pivot = 0; inf <= sup;)
    {
      pivot = (inf + sup) / 2;
      if (val > ALPHANUM2[pivot])
      {
        inf = pivot + 1;
      }
      else if (val < ALPHANUM2[pivot])
      {
        sup = pivot - 1;
      }
      else
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Check if a String is a Pacbase alphanumeric using the method isPurePacbaseAlphanumeric2
   * 
   * @param str the string
   * @return true if it is a Pacbase alphanumeric
   */
  public static boolean isPurePacbaseAlphanumeric(String str) {

    // An empty string has no character to fail, so it returns true.
    int sup = str.length();
    char ch;
    for (int i = 0; i < sup; i++)
    {
      ch = str.charAt(i);
      if (!isPurePacbaseAlphanumeric2(ch))
        return false;
    }
    return true;
  }

  /**
   * Check if a WLine name is already used
   * 
   * @param wLines the wlines
   * @param name the name
   * @return true if a WLine name is already used, else false
   */
  public static boolean isWLineNameAlreadyUsed(List<PacAbstractWLine> wLines, String name) {
    int i;
    int wLinesSize = wLines.size();
    PacAbstractWLine wLine;
    for (i = 0; i < wLinesSize; i++)
    {
      wLine = wLines.get(i);
      // Only PacWLineF lines are compared. Other W lines never count as using the name.
      if (wLine instanceof PacWLineF)
      {
        PacWLineF wlinef = (PacWLineF) wLine;
        if (wlinef.getCommonDescription().getCodeInProgram().equalsIgnoreCase(name))
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Convert an A2 digits number (from 1 to 99) into an A2 String
   * E.g : 1 -> "01"
   * 9 -> "09"
   * 11 -> "11"
   * 
   * @param n the code in program w-NumArr
   * @return the A2 String representing the code in program (from 1 to 99)
   */
  static String convertA2digitsNumIntoA2CharsString(int n) {
    // Values below 10 get a leading zero: 7 gives "07". Values from 10 up are returned as they
    // are: 42 gives "42".
    if (n < 10)
    {
      return "0" + n;
    }
    return "" + n;
  }

  /**
   * Sorts the array with the Pacbase comparator
   * 
   * @param array the array to sort
   */
  public static void sort(Object[] array) {
    // Created on first use and reused for every later sort. Arrays.sort on objects is stable, so
    // elements the comparator treats as equal keep their order.
    if (pacComparator == null)
    {
      pacComparator = new PacComparator();
    }
    Arrays.sort(array, pacComparator);
  }
}
