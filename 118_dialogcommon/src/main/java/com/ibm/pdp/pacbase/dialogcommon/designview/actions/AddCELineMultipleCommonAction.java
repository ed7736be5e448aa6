package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;

/**
 * Base class for actions that add several CE lines, chosen by the user, in one command.
 */
public abstract class AddCELineMultipleCommonAction extends AddCELineCommonAction {
  public AddCELineMultipleCommonAction(PdpDesignView view, IDesignViewNode node) {
    super(view, node);
  }
}
