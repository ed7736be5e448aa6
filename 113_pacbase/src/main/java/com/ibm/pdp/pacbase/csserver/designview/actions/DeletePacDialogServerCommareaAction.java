package com.ibm.pdp.pacbase.csserver.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * Removing the common area clears the dialog server's reference to it. The data unit entity itself
 * is not deleted by this command.
 */
public class DeletePacDialogServerCommareaAction extends DeleteCommonAction {
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5724-T07\n"
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Constructor
   * 
   * @param dataUnit the data unit to delete
   * @param node the data unit's node
   * @param pacDialogServer the dialog server owning the common area
   */
  public DeletePacDialogServerCommareaAction(DataUnit dataUnit, IDesignViewNode node,
      PacDialogServer pacDialogServer) {
    super(node);
    // The dataUnit argument is not kept. The dialog server is both the radical entity and the
    // command container.
    _radicalEntity = pacDialogServer;
  }

  /**
   * Returns the container
   * 
   * @return the container
   */
  protected Object getContainer() {
    return getRadicalEntity();
  }

  /**
   * Returns the common action's radical entity
   * 
   * @return the common action's radical entity
   */
  protected RadicalEntity getRadicalEntity() {
    return _radicalEntity;
  }

  /**
   * Defines the set command that clears the common area
   */
  protected void defineCommand() {
    // The feature is looked up by its numeric ID on the entity's EClass, so this ID must stay in
    // step with the model's feature numbering.
    int featureID = 36;
    EClass clazz = _radicalEntity.eClass();
    EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
    // Setting the feature to null through the editing domain clears the reference.
    _command = SetCommand.create(_editingDomain, getContainer(), feature, null);
  }
}
