package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

import org.eclipse.emf.common.util.EList;

/**
 * The label provider for PacTarget nodes
 */
public class PacTargetLabelProvider extends CommonLabelProvider {

  /** Copyright notice. */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5724-T07\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Get the label for a target
   * 
   * @param target the target for which we want the label
   * @return the target label
   */
  public String getText(PacTarget target) {

    // The label is "(name <- source)". For example, name "A" with first source "B" gives "(A <-
    // B)".
    StringBuilder s = new StringBuilder("("); //$NON-NLS-1$
    DataElement de = target.getDataDefinition();
    // The data definition name is preferred. The data description is read only when there is no
    // definition, so a target is expected to have one or the other.
    if (de != null) {
      s.append(de.getName());
    }
    else {
      DataElementDescription dd = target.getDataDescription();
      s.append(dd.getName());
    }
    s.append(" <- "); //$NON-NLS-1$
    EList<?> sourceLines = target.getSourceLines();
    // Only the first source line is shown. With no source lines the label ends in " <- )".
    if (sourceLines.size() > 0) {
      PacSourceLine aSourceLine = (PacSourceLine) sourceLines.get(0);
      s.append(aSourceLine.getSource());
    }
    s.append(')');
    return s.toString();
  }

}
