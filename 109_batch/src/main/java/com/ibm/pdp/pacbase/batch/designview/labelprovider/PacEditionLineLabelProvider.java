package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * The label provider for PacEditionLine nodes
 */
public class PacEditionLineLabelProvider extends CommonLabelProvider {

  /** Copyright notice. */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Gets the label for an edition line: "(structure, label)"
   * 
   * @param editionLine the edition line for which we want the label
   * @return the edition line label
   */
  public String getText(PacEditionLine editionLine) {

    StringBuilder s = new StringBuilder("(");//$NON-NLS-1$
    // An ID of zero or less shows as a single blank, so the comma keeps its place. Structure 3
    // with label 0 gives "(3,  )", and both missing gives "( ,  )".
    if (editionLine.getStructureID() > 0) {
      s.append(editionLine.getStructureID());
    }
    else {
      s.append(' ');
    }
    s.append(", "); //$NON-NLS-1$
    if (editionLine.getLabelID() > 0) {
      s.append(editionLine.getLabelID());
    }
    else {
      s.append(' ');
    }
    s.append(')');

    return s.toString();
  }

}
