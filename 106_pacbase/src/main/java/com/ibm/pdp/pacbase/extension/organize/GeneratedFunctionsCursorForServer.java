/*
 * Adds Server-specific cases on top of the Dialog cursor rules. Level 05 and 10 tags named in
 * labelsWithoutFn, and tags of other levels whose name ends in -PROC, are closed with no
 * last-statement span before the inherited search runs. First statements gain two cases: F80- tags
 * containing -EX- record the label's line as the first statement, and level 05 tags may open with
 * a blank label. For first statements, a function without text is accepted only when its text,
 * trimmed, starts with the *!GT 05 marker.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;

/**
 * Used for Servers.
 *
 */
public class GeneratedFunctionsCursorForServer
    extends GeneratedFunctionsCursorForDialog
{

  /** Copyright notice. */
  public static final String copyright =
                                          "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
                                              + "5725-H03\n" //$NON-NLS-1$
                                              + "(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
                                              + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Matched exactly by findLastStatement. F80OK has no hyphen after F80, so the startsWith F80-
   * guard there does not exclude it.
   */
  String [] labelsWithoutFn = {"FSERVER","FEND-PGM","FSERVER-STRVIEW","F80OK"};

  /**
   * Constructor.
   * 
   * @param generatedInfo the properties loading the GT tags.
   */
  public GeneratedFunctionsCursorForServer(IGeneratedInfo generatedInfo) {
    super(generatedInfo);
  }

  @Override
  protected boolean findLastStatement(IGeneratedTag candidate) {
    // Because of the else, -PROC names are handled only when the level is neither 05 nor 10. A
    // level 05 or 10 -PROC tag that is not in labelsWithoutFn falls through to the parent search.
    if ("05".equals(candidate.getProperty("level")) 
        || "10".equals(candidate.getProperty("level"))) { 
      if (candidate.getName().startsWith("F80-") == false) {
        for (int i = 0; i < labelsWithoutFn.length; i++) {
          if (labelsWithoutFn[i].equals(candidate.getName())) {
            lastStatementBeginIdx = -1;
            lastStatementEndIdx = -1;
            cobolName = candidate.getName();
            return true;
          }          
        }
      }
    }
    else if (candidate.getName().endsWith("-PROC")) {
      lastStatementBeginIdx = -1;
      lastStatementEndIdx = -1;
      cobolName = candidate.getName();
      return true;
    }
    
    return super.findLastStatement(candidate);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean validateFirstStatement(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
    if (super.validateFirstStatement(candidate, cobolLabel, lineStartIdx, nextLineStartIdx)) {
      // After the Dialog rules accept, an F80- tag containing -EX- keeps this label's line as the
      // first-statement span and takes the label as cobolName.
      if (candidate.getName().startsWith("F80-") && candidate.getName().contains("-EX-")) {
        firstStatementBeginIdx = lineStartIdx;
        firstStatementEndIdx = nextLineStartIdx;
        cobolName = cobolLabel;
      }
      return true;
    }
    // A level-05 tag with a blank label is accepted without setting any span.
    if ("05".equals(candidate.getProperty("level")) && cobolLabel.trim().length() == 0) {
      return true;
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean validateLastStatement(IGeneratedTag candidate, String cobolLabel, int lineBeginIdx, int lineEndIdx) {
    return super.validateLastStatement(candidate, cobolLabel, lineBeginIdx, lineEndIdx);
  }
  
  @Override
  protected boolean validateNoTextFoundInFirstStatement(IGeneratedTag candidate) {
    // Accepted only when a last statement begins after position 0, or when there is none (-1). The
    // text from the tag's begin up to it (or to the tag's end) must also start, once trimmed, with
    // the *!GT level-05 marker.
    if (lastStatementBeginIdx > 0 || lastStatementBeginIdx == -1) {
      int beginInd = candidate.getBeginIndex();
      int endInd = lastStatementBeginIdx == -1 ? candidate.getEndIndex() : lastStatementBeginIdx;
      if (text.subSequence(beginInd, endInd).toString().trim().startsWith("*!GT  \"05")) {
        return true;
      }
    }
    return false;
  }

  
}
