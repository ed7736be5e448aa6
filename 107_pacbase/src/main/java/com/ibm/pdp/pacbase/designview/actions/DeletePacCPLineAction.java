package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * DeletePacCPLineAction
 */
public class DeletePacCPLineAction extends DeleteCommonAction {

  private PacCPLine _cpLine = null;

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
      + "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor
   * 
   * @param cpLine the cpLine to delete
   * @param viewNode the corresponding view node to delete
   */
  public DeletePacCPLineAction(PacCPLine cpLine, IDesignViewNode viewNode) {
    super(viewNode);
    _cpLine = cpLine;
  }

  /**
   * Get the radicalEntity
   * 
   * @return the radical entity
   * @see com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction#getRadicalEntity()
   */
  @Override
  protected RadicalEntity getRadicalEntity() {
    // The owner is read on every call rather than kept in a field.
    return _cpLine.getOwner();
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

    // The CP lines feature ID depends on the kind of owner
    int featureID = 23;
    // The first matching type test wins, and an owner of any other kind keeps 23. These IDs index
    // the owner's EClass features and depend on the model's feature order.
    if (_radicalEntity instanceof PacAbstractDialog) {
      featureID = 49;
    }
    else if (_radicalEntity instanceof PacAbstractDialogServer) {
      featureID = 27;
    }

    EClass clazz = _radicalEntity.eClass();
    EStructuralFeature feature = clazz.getEStructuralFeature(featureID);

    // Create the command
    _command = RemoveCommand.create(_editingDomain, getContainer(), feature, _cpLine);
  }
}
