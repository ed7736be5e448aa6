/*
 * Shared defineCommand for actions that add one CE line. A subclass builds the line in
 * getNewCELine, and this class inserts it at the position computed from the selected node.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacScreen;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

public abstract class AddCELineSingleCommonAction extends AddCELineCommonAction {

  public AddCELineSingleCommonAction(PdpDesignView view, IDesignViewNode node) {
    super(view, node);   
  }

  protected abstract PacAbstractCELine getNewCELine();

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.dialogcommon.designview.actions.AddCELineCommonAction#defineCommand()
   */
  protected void defineCommand() {
    PacAbstractCELine ceLine = getNewCELine();
    // A null line from getNewCELine means there is nothing to add, so no command is defined. The
    // index comes from the inherited computeInsertionPosition over the screen's CE lines.
    if (ceLine != null) {
      int insertionPosition = computeInsertionPosition(_viewNode, ((PacScreen) _radicalEntity).getCELines());
      // feature id of the screen's CE lines
      int featureID = 58;
      EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
      _command = AddCommand.create(_editingDomain, _radicalEntity, feature, ceLine, insertionPosition);
    }
  }

}
