/*
 * Supplies a label CE line to the shared single-line add logic of its parent class.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

public class AddCELineLabelAction extends AddCELineSingleCommonAction {

  public AddCELineLabelAction(PdpDesignView view, IDesignViewNode node) {
    super(view, node);   
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.dialogcommon.designview.actions.AddCELineSingleCommonAction#getNewCELine()
   */
  protected PacAbstractCELine getNewCELine() {
    PacCELineLabel ceLineLabel = PacbaseFactory.eINSTANCE.createPacCELineLabel();
    ceLineLabel.setLabel("newLabel");
    ceLineLabel.setColumnPosition(1);
    ceLineLabel.setLinePosition(1);
    return ceLineLabel;
  }

}
