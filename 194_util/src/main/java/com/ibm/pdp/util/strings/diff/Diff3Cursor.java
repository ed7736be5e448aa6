/*
 * Declares a cursor over a reference sequence and two modified sequences. searchNextDifference and
 * hasFoundDifference return booleans about the search, and the other getters describe the current
 * difference: a DifferenceLocation, begin and end indices in each of the three sequences, and a
 * separate DifferenceNature for each modified sequence.
 */
package com.ibm.pdp.util.strings.diff;

public
interface
Diff3Cursor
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

  public CharSequence getModified1() ;

  public CharSequence getModified2() ;

  public boolean searchNextDifference();

  public boolean hasFoundDifference();

  public DifferenceLocation getDifferenceLocation() ;

  public int getReferenceBeginIndex() ;

  public int getReferenceEndIndex() ;

  public DifferenceNature getDifferenceNature1() ;

  public int getModified1BeginIndex() ;

  public int getModified1EndIndex() ;

  public DifferenceNature getDifferenceNature2() ;

  public int getModified2BeginIndex() ;

  public int getModified2EndIndex() ;
}
