/*
 * Runs a single-page creation wizard for a data aggregate and builds the resulting model object.
 * The constructor titles the window from the shared entity-wizard pattern, and addPages installs
 * the page in the inherited entity-page slot. createRadicalObject then completes the object made
 * by the superclass: it defaults the label and attaches an aggregate description that carries the
 * same name and label.
 */
package com.ibm.pdp.mdl.userentity.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;
import com.ibm.pdp.mdl.userentity.wizard.page.MetaDataAggregateWizardPage;

import org.eclipse.emf.ecore.EClass;

public class MetaDataAggregateWizard extends PTRadicalEntityWizard {

  public final static String copyright = "Confidential\r\nSource Materials\r\n(C) Copyright Example Corp. 2011, 2013\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  public MetaDataAggregateWizard() {
    super();
    String[] args = new String[] {UserEntityMessage._DATA_AGGREGATE};
    setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, args));
  }

  public void addPages() {
    _entityPage = new MetaDataAggregateWizardPage("entityPage_ID"); //$NON-NLS-1$
    addPage(_entityPage);
  }

  @Override
  public boolean performFinish() {
    return super.performFinish();
  }

  @Override
  protected RadicalEntity createRadicalObject() {
    MetaDataAggregate metaDataAggregate = (MetaDataAggregate) super.createRadicalObject();

    metaDataAggregate.setName(metaDataAggregate.getName());
    String label = metaDataAggregate.getLabel();
    // An empty label falls back to the name, so name "ORDERS" with label "" gives label "ORDERS";
    // getLabel must not return null here, because length() is called on it.
    if (label.length() == 0) {
      label = metaDataAggregate.getName();
      metaDataAggregate.setLabel(label);
    } else {
      metaDataAggregate.setLabel(label);
    }
    // The description is created and attached here so that each new aggregate starts with a
    // description whose name and label match its own.
    DataDescription dataDescription = KernelFactory.eINSTANCE.createDataAggregateDescription();
    ((DataDefinition) metaDataAggregate).setDataDescription(dataDescription);
    dataDescription.setName(metaDataAggregate.getName());
    dataDescription.setLabel(label);

    return metaDataAggregate;
  }

  @Override
  public PTFacet getWizardFacet() {
    return PTModelManager.getFacet(PTModelManager.getPreferredFacet());
  }

  /**
   * Looks up the EClass by the Java interface's simple name, so that name must match the
   * classifier name in the kernel package.
   */
  public EClass getEClass() {
    return (EClass) KernelPackage.eINSTANCE.getEClassifier(MetaDataAggregate.class.getSimpleName());
  }

}
