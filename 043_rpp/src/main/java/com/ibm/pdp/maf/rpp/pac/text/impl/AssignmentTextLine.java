package com.ibm.pdp.maf.rpp.pac.text.impl;

import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;

/**
 * The Assignment Text line.
 *
 */
public class AssignmentTextLine extends AbstractTextLine implements com.ibm.pdp.maf.rpp.pac.text.AssignmentTextLine {
  
  com.ibm.pdp.maf.rpp.pac.text.Text text = null;
  
  /**
   * Get the Text of the line.
   *
   * @return the text line.
   */
  public com.ibm.pdp.maf.rpp.pac.text.Text getText() {
    // The Text is resolved once and cached. A missing reference is not cached, so later calls
    // retry the lookup.
    if (text == null && ((PacTextAssignmentText)getWrapperObject()).getReferencedText() != null) {
      // This cast fails if the referenced element is not wrapped as a Text.
      text = (com.ibm.pdp.maf.rpp.pac.text.Text)getRadicalElement(((PacTextAssignmentText)getWrapperObject()).getReferencedText());
    }
    return text;
  }

  /**
   * Get the section code of the call.
   *
   * @return the section code.
   */
  public String getSectionCode() {
    return ((PacTextAssignmentText)getWrapperObject()).getSectionCode();
  }

  /**
   * Get the unknown Text.
   *
   * @return the unknown Text called.
   */
  public String getUnkwownText() {
    return ((PacTextAssignmentText)getWrapperObject()).getUnknownText();
  }
}
