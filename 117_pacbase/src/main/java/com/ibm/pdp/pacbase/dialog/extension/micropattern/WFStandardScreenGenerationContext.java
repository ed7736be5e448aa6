/*
 * Adjusts the WF screen generation context for standard dialog screens. getBeginningOfTheLine
 * remaps COBOL level numbers according to the ORG parameter before delegating to the inherited
 * version. generateSDbeginning writes a 00 group header, and generateVariablesInIndexTag writes
 * its length field, only when no 00 aggregate exists and 00 is selected; the length field also
 * needs at least one segment. In every other case both methods fall back to the inherited text.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenGenerationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the generation context for a WEBFACING standard screen
 * 
 *
 */
public class WFStandardScreenGenerationContext extends WFScreenGenerationContext {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  /**
   * Constructor
   * 
   * @param microPattern the current micro-pattern
   */
  public WFStandardScreenGenerationContext(IMicroPattern microPattern){
    super(microPattern);
  }
  
  /** {@inheritDoc} */
  @Override
  public StringBuilder getBeginningOfTheLine(int level, boolean firstTime, boolean segmentCode00, boolean indexDataElt) {
    
    // Level 49 is never remapped, and ORG 2, P, 9 or M forces level 5, so a requested level 10
    // becomes 5.
    if (level != 49 && (getParam_ORG().equals("2") || getParam_ORG().equals("P") //$NON-NLS-1$ //$NON-NLS-2$
        || getParam_ORG().equals("9") || getParam_ORG().equals("M"))) { //$NON-NLS-1$
      level = 5;
    }
    
    // ORG Q forces level 1, and ORG N does the same except for index data elements, which get
    // level 5.
    if ((getParam_ORG().equals("Q") || getParam_ORG().equals("N")) && level != 49) {
      level = 1;
      if (getParam_ORG().equals("N") && indexDataElt)
        level = 5;
    }

    return super.getBeginningOfTheLine(level, firstTime, segmentCode00, indexDataElt);
  }

  /**
   *  {@inheritDoc}
   */
  @Override
  protected String generateSDbeginning() {
    StringBuilder result = new StringBuilder();
    if ((getDa00Length() == 0) && (!isExisting00()) && is00Selected(getParam_SEL())) {
      // With DES 0, only the '<DSP>00.' header is written, plus a '-SUITE' subgroup whose FILLER
      // is sized by the largest aggregate length when segments exist.
      if (getParam_DES() == 0) {// description not generated
        result.append(getBeginningOfTheLine(1, true, true, false)).append(getParam_DSP()).append("00.").append(newLine); //$NON-NLS-1$
        if (isAtLeastOneSegment()) { // add interface with ds00
          result.append("              10          ").append(getParam_DSP()).append("00").append("-SUITE.").append(newLine); //$NON-NLS-1$ //$NON-NLS-2$
          result.append("               15         FILLER      PICTURE X(").append(getNCaractersNumeric(getDaMaxLength(),5)).append(").").append(newLine); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return result.toString();
      }

      // Levels 2 and 3 keep the inherited beginning and add a '<DSP>00-00.' line after it.
      if ((getParam_LEV()==2) || (getParam_LEV()==3))//Level 2 et 3 on traite comme etant un INDEX
      {
        result.append(super.generateSDbeginning());
        result.append(getBeginningOfTheLine(1, true, true, false)).append(getParam_DSP()).append("00-00.").append(newLine); //$NON-NLS-1$
        return result.toString();
      }

      result.append(getBeginningOfTheLine(1, true, true, false)).append(getParam_DSP()).append("00.").append(newLine); //$NON-NLS-1$
      return result.toString();
    }

    return super.generateSDbeginning();
  }
  

  /**
   *  {@inheritDoc}
   */
  @Override
  public List<StringBuilder> generateVariablesInIndexTag(String segmentCode, int lth) {
    ArrayList<StringBuilder> results = new ArrayList<StringBuilder>();
    StringBuilder result = new StringBuilder();
    if (isAtLeastOneSegment()&& (getDa00Length() == 0) && (!isExisting00()) && is00Selected(getParam_SEL())) {
      String label_lth = "-LTH"; //$NON-NLS-1$
      String label_level = "            05    "; //$NON-NLS-1$

      String length = "000"; //$NON-NLS-1$
      int lth1 = getDaMaxLength();
      // The length is prefixed with zeros and its last four digits are kept, so a maximum length
      // of 85 gives '00085' and then '0085'.
      String le = new StringBuilder(String.valueOf(length)).append(String.valueOf(lth1)).toString();
      // For segment code 'CL10', the label is '5-CL00-LTH'.
      String libel =  new StringBuilder("5-").append(segmentCode.substring(0, 2)).append("00").append(label_lth).toString(); //$NON-NLS-1$ //$NON-NLS-2$

      result.append(label_level);
      result.append(libel);
      
      result.append(" ").append(" PICTURE S9(4) VALUE +"); //$NON-NLS-1$ //$NON-NLS-2$
      result.append(le.substring(le.length() - 4)).append(".").append(newLine); //$NON-NLS-1$
    }
    results.addAll(super.generateVariablesInIndexTag(segmentCode, lth));
    // The builder is put first in the list in every case, and it stays empty when the condition
    // above is false.
    results.add(0, result);
    return results;
  }
  
}
