/*
 * Shared base for actions that change a reference on a CS line. The constructor reads the line
 * from the node's data and stores the line's owner in the inherited _radicalEntity. getContainer
 * returns the line, getRadicalEntity returns the owner, and subclasses build the change in
 * defineCommand.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;

/**
 * Abstract Class of SetRefInCSLineAction
 */
public abstract class SetRefInCSLineAction extends CommonAction {
  
  protected PdpDesignView _view;
  
  protected PacAbstractCSLine _csLine;
  
  public SetRefInCSLineAction(PdpDesignView view, DesignViewNode viewNode) {
    super(viewNode);
    _view = view;
    // The node's data must be a PacAbstractCSLine; otherwise this cast throws a ClassCastException
    // before any dialog is shown.
    _csLine = (PacAbstractCSLine) viewNode.getData();
    _radicalEntity = _csLine.getOwner();
  }
  
  @Override
  protected abstract void defineCommand();
  
  @Override
  protected Object getContainer() {
    return _csLine;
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
