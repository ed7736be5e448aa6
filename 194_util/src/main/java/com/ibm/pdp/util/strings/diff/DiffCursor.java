/*
 * Declares a cursor over a reference sequence and a modified sequence. searchNextDifference
 * searches for a difference, and moveToReferenceIndex and moveToModifiedIndex reposition the
 * cursor by an index in one sequence; all three return a boolean. The getters report the current
 * difference's DifferenceNature with begin and end indices in both sequences.
 */
package com.ibm.pdp.util.strings.diff;

public
interface
DiffCursor
{
  static final String
    copyright =
      "Licensed Materials - Property of Example Software Ltd.\n" +
      "5724-T07\n" +
      "(C) Copyright Example Software Ltd. 2010.   " +
      "All rights reserved.\n" +
      "US Government Users Restricted Rights - " +
      "Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with Example Software Ltd.";

  public CharSequence getReference() ;

  public CharSequence getModified() ;

  public boolean searchNextDifference();

  public boolean moveToReferenceIndex(int referenceIndex) ;

  public boolean moveToModifiedIndex(int modifiedIndex) ;

  public boolean hasFoundDifference();

  public DifferenceNature getDifferenceNature() ;

  public int getReferenceBeginIndex() ;

  public int getReferenceEndIndex() ;

  public int getModifiedBeginIndex() ;

  public int getModifiedEndIndex() ;
}
