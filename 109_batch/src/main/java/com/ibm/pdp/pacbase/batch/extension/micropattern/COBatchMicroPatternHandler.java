/*
 * Clears the text of a generated tag that lies at a given offset inside another tag. The tag is
 * cleared only when it carries the msp property, its name ends in -900 and its level matches the
 * requested one. The method reports through its return value whether the tag was cleared.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.COMicroPatternHandler;

public class COBatchMicroPatternHandler extends COMicroPatternHandler {

  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
          "5725-H03\n" + //$NON-NLS-1$
          "(C) Copyright Northwind Systems 2013, 2015.   All rights reserved.\n" + //$NON-NLS-1$
          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

  
  protected int updateTheLast900Label(IGenInfoBuilder genInfoBuilder, IBuilderTag nextTag, int index, String currentLevel, String level, String text900) {
    // The tag looked up spans exactly text900, starting index characters past the start of
    // nextTag.
    IBuilderTag tag900 = genInfoBuilder.includingTag(nextTag.getBeginIndex() + index, nextTag.getBeginIndex() + index + text900.length());
    currentLevel = getLevel(tag900);
    // A null level accepts the tag at any level. Otherwise both levels must compare equal under
    // Ebcdic.stringCompare.
    if (GetPropertyFor(tag900, "msp") != null //$NON-NLS-1$
        && (level == null || Ebcdic.stringCompare(level, currentLevel) == 0) 
        && (tag900.getName().endsWith("-900"))) //$NON-NLS-1$
    {
      tag900.setText(""); //$NON-NLS-1$
      // A result of -1 marks that the tag was emptied. Any other result is the offset that was
      // passed in.
      index = -1;
    }
    return index;
  }

}
