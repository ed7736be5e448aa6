/*
 * Names where a three-way difference lies, as returned by Diff3Cursor.getDifferenceLocation: in
 * the reference, in Modified1, in Modified2, or in All three sequences.
 */
package com.ibm.pdp.util.strings.diff;

public
enum DifferenceLocation
{
  Reference,
  Modified1,
  Modified2,
  All ;

  public static final String
    copyright =
      "Licensed Materials - Property of Example Software Ltd.\n" +
      "5724-T07\n" +
      "(C) Copyright Example Software Ltd. 2010.   " +
      "All rights reserved.\n" +
      "US Government Users Restricted Rights - " +
      "Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with Example Software Ltd.";

}
