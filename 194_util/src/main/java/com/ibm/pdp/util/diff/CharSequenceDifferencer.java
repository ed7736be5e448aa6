/*
 * Contract for comparing a reference character sequence with one or two modified sequences, set
 * through the accessors and then walked with a two-way or three-way cursor.
 */
package com.ibm.pdp.util.diff;

public interface CharSequenceDifferencer {

  public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n" + //
      "5724-T07" + "\n" + //
      "(C) Copyright Example Vendor 2010, 2012." + "   " + "All rights reserved." + "\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


  CharSequence getReference();


  void setReference(CharSequence reference);


  CharSequence getModified();


  void setModified(CharSequence modified1);


  CharSequence getModified2();


  void setModified2(CharSequence modified2);


  /**
   * Cursor over differences between the reference and the first modified sequence.
   */
  DiffCursor newDiffCursor();


  Diff3Cursor newDiff3Cursor();

}
