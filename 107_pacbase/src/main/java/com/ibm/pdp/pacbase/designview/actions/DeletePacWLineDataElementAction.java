package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

public class DeletePacWLineDataElementAction extends DeleteCommonAction {

  private PacWLineDataElement _wLineDataElement = null;

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
      + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param wLineDataElement the wLineDataElement to delete
   * @param viewNode the corresponding view node to delete
   */
  public DeletePacWLineDataElementAction(PacWLineDataElement wLineDataElement, IDesignViewNode viewNode) {
    super(viewNode);
    _wLineDataElement = wLineDataElement;
  }

  /**
   * Get the radicalEntity
   * 
   * @return the radical entity
   * @see com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction#getRadicalEntity()
   */
  @Override
  protected RadicalEntity getRadicalEntity() {
    // The owner serves as both the radical entity and the container.
    return _wLineDataElement.getOwner();
  }

  /**
   * Get the container (the RadicalEntity)
   * 
   * @return the container
   */
  @Override
  protected Object getContainer() {
    return getRadicalEntity();
  }

  /**
   * Define the command
   */
  @Override
  protected void defineCommand() {

    // The feature ID depends on the kind of owner
    int featureID = 16;
    // Dialog owners use 48 and all other owners use 16. Both index the owner's EClass features and
    // depend on the model's feature order.
    if (_radicalEntity instanceof PacAbstractDialog) {
      featureID = 48;
    }

    EClass clazz = _radicalEntity.eClass();
    EStructuralFeature feature = clazz.getEStructuralFeature(featureID);

    // Create the command
    _command = RemoveCommand.create(_editingDomain, getContainer(), feature, _wLineDataElement);
  }
}
