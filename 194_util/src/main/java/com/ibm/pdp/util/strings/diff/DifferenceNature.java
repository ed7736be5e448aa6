/*
 * Kinds of difference: Difference.getDifferenceNature yields Identical for two empty ranges,
 * Insertion when only the reference range is empty, Deletion when only the modified range is
 * empty, and Replacement otherwise.
 */
package com.ibm.pdp.util.strings.diff;

public
enum DifferenceNature
{
  Identical,
  Insertion,
  Deletion,
  Replacement ;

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
