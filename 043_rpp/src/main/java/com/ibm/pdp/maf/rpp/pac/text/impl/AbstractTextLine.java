package com.ibm.pdp.maf.rpp.pac.text.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.text.TextLineTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;

/**
 * The abstract Text Line.
 *
 */
public class AbstractTextLine extends Element implements com.ibm.pdp.maf.rpp.pac.text.AbstractTextLine {

  /**
   * Get the type of text line.
   *
   * @return the text line type.
   */
  public TextLineTypeValues getLineType() {
    // Casts the wrapped model object to PacAbstracttextLine and maps its raw line type value to
    // the public TextLineTypeValues enumeration.
    return ValuesService.getTextLineTypeValue(((PacAbstracttextLine)getWrapperObject()).getLineType().getValue());
  }
  
}
