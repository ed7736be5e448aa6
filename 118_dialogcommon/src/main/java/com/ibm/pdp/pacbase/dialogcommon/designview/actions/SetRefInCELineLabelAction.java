/*
 * Shared base for actions that change a reference on a screen label line. The constructor takes
 * the label from the node's data and stores the label's owner in the inherited _radicalEntity.
 * getContainer and getRadicalEntity return these two objects, and each subclass builds its change
 * in defineCommand.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;

/**
 * Abstract Class of SetRefInCELineLabelAction
 */
public abstract class SetRefInCELineLabelAction extends CommonAction {
  
  protected PdpDesignView _view;
  
  protected PacCELineLabel _ceLineLabel;
  
  public SetRefInCELineLabelAction(PdpDesignView view, DesignViewNode viewNode) {
    super(viewNode);
    _view = view;
    // The cast assumes the node holds a PacCELineLabel, which the Gui entry classes check in
    // isEnabled before they create a subclass.
    _ceLineLabel = (PacCELineLabel) viewNode.getData();
    _radicalEntity = _ceLineLabel.getOwner();
  }
  
  @Override
  protected abstract void defineCommand();
  
  @Override
  protected Object getContainer() {
    return _ceLineLabel;
  }
  
  @Override
  protected RadicalEntity getRadicalEntity() {
    return _radicalEntity;
  }

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
                                         "5724-T07\n" +
                                         "(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - " +
                                         "Use, duplication or disclosure restricted by GSA ADP Schedule " +
                                         "Contract with Example Corp.";

}
