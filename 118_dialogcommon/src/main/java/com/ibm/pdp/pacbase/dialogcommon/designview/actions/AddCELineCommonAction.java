/*
 * Base for actions that add CE lines to a screen. The constructor finds the owning radical entity
 * from the selected design-view node, and subclasses build their command in defineCommand.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;

public abstract class AddCELineCommonAction extends CommonAction {

  protected PdpDesignView _view;

  public AddCELineCommonAction(PdpDesignView view, IDesignViewNode node) {
    super(node);
    _view = view;
    // Recherche de l'entite radicale
    IDesignViewNode radEntityNode = null;
    // A bmsmap node sits directly under the entity node. Any other node is two levels down, so its
    // grandparent holds the entity.
    if (node.getCategory().equalsIgnoreCase("bmsmap")) {
      radEntityNode = node.getParent();
    } else {
      radEntityNode = node.getParent().getParent();
    }
    _radicalEntity = (RadicalEntity) radEntityNode.getData();
  }

  protected Object getContainer() {
    return _radicalEntity;
  }

  /**
   * @return the _radicalEntity
   */
  protected RadicalEntity getRadicalEntity() {
    return _radicalEntity;
  }

  protected abstract void defineCommand();

}
