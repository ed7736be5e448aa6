/*
 * Declares a holder for three character sequences (reference, modified and modified2), each with a
 * getter and a setter, and two cursor factories: a DiffCursor reads reference and modified, while
 * a Diff3Cursor reads reference, modified1 and modified2.
 */
package com.ibm.pdp.util.strings.diff;

public
interface
CharSequenceDifferencer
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

  CharSequence getReference() ;

  void setReference(CharSequence reference) ;

  CharSequence getModified() ;

  void setModified(CharSequence modified) ;

  CharSequence getModified2() ;

  void setModified2(CharSequence modified2) ;

  DiffCursor newDiffCursor() ;

  Diff3Cursor newDiff3Cursor() ;
}
