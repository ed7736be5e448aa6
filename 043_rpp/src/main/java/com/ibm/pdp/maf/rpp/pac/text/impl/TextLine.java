package com.ibm.pdp.maf.rpp.pac.text.impl;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacTextLine;

/**
 * The Text line.
 *
 */
public class TextLine extends AbstractTextLine implements com.ibm.pdp.maf.rpp.pac.text.TextLine {

  com.ibm.pdp.maf.rpp.pac.dataelement.DataElement dataElement = null;

  /**
   * Get the line text.
   *
   * @return the line text.
   */
  public String getLineText() {
    return ((PacTextLine)getWrapperObject()).getLineText();
  }

  /**
   * Get the data definition.
   *
   * @return the data definition.
   */
  public com.ibm.pdp.maf.rpp.pac.dataelement.DataElement getDataElement() {
    // The data element is resolved once and cached. A missing definition is not cached and is
    // looked up again on each call.
    if (dataElement == null && ((PacTextLine)getWrapperObject()).getDataDefinition() != null) {
      dataElement = (com.ibm.pdp.maf.rpp.pac.dataelement.DataElement)getRadicalElement(((PacTextLine)getWrapperObject()).getDataDefinition());
    }
    return dataElement;
  }

  /**
   * Get the unknown data definition (like ATTACH).
   * 
   * @return the unknown data definition.
   */
  public String getUnknownDataElementName() {
    // Returns an empty string rather than null when the line has no data description.
    if (((PacTextLine)getWrapperObject()).getDataDescription() != null) {
      return ((PacTextLine)getWrapperObject()).getDataDescription().getName();
    }
    return "";
  }

  /**
   * Get the unknown data definition format (like ALPHA,NUM,$E2$ ...).
   * 
   * @return the unknown data definition format.
   */
  public String getUnknownDataElementFormat() {
    if (((PacTextLine)getWrapperObject()).getDataDescription() != null) {
      // Only the first extension is read. It must exist and must be a PacDataElementDescription,
      // or the get or the cast throws.
      PacDataElementDescription pded = (PacDataElementDescription)((PacTextLine)getWrapperObject()).getDataDescription().getExtensions()
          .get(0);
      return pded.getInputFormat();
    }
    return "";
  }

  /**
   * Returns <code>TRUE</code>if the blank when zero is set ; <code>FALSE</code>
   * otherwise, or if the pac data description doesn't exists.
   *
   * @return blank when zero.
   */
  public boolean getUnknownDataElementBlankWhenZero() {
    if (((PacTextLine)getWrapperObject()).getDataDescription() != null) {
      PacDataElementDescription pded = (PacDataElementDescription)((PacTextLine)getWrapperObject()).getDataDescription().getExtensions()
          .get(0);
      // Only the two literals are mapped. Any other value falls through to false, the same as
      // having no description.
      if (pded.getBlkWhenZero().equals(PacBlankWhenZeroValues._FALSE_LITERAL)) {
        return false;
      }
      if (pded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
        return true;
      }
    }
    return false;
  }
}
