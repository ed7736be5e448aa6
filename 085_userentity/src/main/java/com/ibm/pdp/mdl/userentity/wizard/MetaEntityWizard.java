/*
 * Runs a one-page wizard that creates a meta entity and also serves as the base for
 * MetaEntityTypeWizard, which reuses its createRadicalObject. That method takes the object built
 * by the superclass, stamps a fixed entity version string on it and replaces an empty label with
 * the name.
 */
package com.ibm.pdp.mdl.userentity.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;
import com.ibm.pdp.mdl.userentity.wizard.page.MetaEntityWizardPage;

import org.eclipse.emf.ecore.EClass;

public class MetaEntityWizard extends PTRadicalEntityWizard {

  public final static String copyright = "Confidential\r\nSource Materials\r\n(C) Copyright Example Corp. 2011, 2015\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  public MetaEntityWizard() {
    super();
    String[] args = new String[] {UserEntityMessage._META_ENTITY};
    setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, args));
  }

  public void addPages() {	  
    // This wizard passes false for the page flag, whereas MetaEntityTypeWizard builds the same
    // page class with true.
    _entityPage = new MetaEntityWizardPage("entityPage_ID", false); //$NON-NLS-1$
    addPage(_entityPage);
  }

  @Override
  public boolean performFinish() {
    return super.performFinish();
  }

  @Override
  protected RadicalEntity createRadicalObject() {
    MetaEntity metaEntity = (MetaEntity) super.createRadicalObject();

    // Entity version management
    metaEntity.setEntityVersion("9.1.2");

    metaEntity.setName(metaEntity.getName());
    // An empty label becomes the name, so name "CUSTOMER" with label "" gives label "CUSTOMER";
    // getLabel must return non-null, because length() is called on it.
    String label = metaEntity.getLabel();
    if (label.length() == 0) {
      label = metaEntity.getName();
      metaEntity.setLabel(label);
    } else {
      metaEntity.setLabel(label);
    }
    return metaEntity;
  }

  @Override
  public PTFacet getWizardFacet() {
    return PTModelManager.getFacet(PTModelManager.getPreferredFacet());
  }

  /**
   * Subclasses override this to name their own classifier, as MetaEntityTypeWizard does for
   * MetaEntityType.
   */
  public EClass getEClass() {
    return (EClass) KernelPackage.eINSTANCE.getEClassifier(MetaEntity.class.getSimpleName());
  }

}
