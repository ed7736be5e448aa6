/*
 * Extends the meta-entity creation wizard with a second page, where the user checks which accepted
 * types the new meta entity type applies to. createRadicalObject first lets MetaEntityWizard
 * build, version and label the object, then records the checked type names. canFinish requires
 * both pages to be complete.
 */
package com.ibm.pdp.mdl.userentity.wizard;

import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;
import com.ibm.pdp.mdl.userentity.wizard.page.MetaEntityTypeSelectionWizardPage;
import com.ibm.pdp.mdl.userentity.wizard.page.MetaEntityWizardPage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

public class MetaEntityTypeWizard extends MetaEntityWizard {

  public final static String copyright = "Confidential\r\nSource Materials\r\n(C) Copyright Example Corp. 2011, 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  public MetaEntityTypeSelectionWizardPage _typesPage;

  public MetaEntityTypeWizard() {
    super();
    String[] args = new String[] {UserEntityMessage._META_ENTITY_TYPE};
    setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, args));
  }

  @Override
  public void addPages() {
    _entityPage = new MetaEntityWizardPage("entityPage_ID", true); //$NON-NLS-1$
    _typesPage = new MetaEntityTypeSelectionWizardPage("typesPage_ID", true); //$NON-NLS-1$
    addPage(_entityPage);
    addPage(_typesPage);
  }

  @Override
  protected RadicalEntity createRadicalObject() {
    // The casts below require the object built by the superclass chain to be a MetaEntityType.
    MetaEntity metaEntity = (MetaEntity) super.createRadicalObject();
    List<String> _facetItems = Util.getAcceptedExtensions(getWizardFacet());
    // Compares the number of types accepted by the wizard facet with the number checked. With 5
    // accepted and 3 checked, the three names are added; with all 5 checked, the list is replaced
    // by the single marker "ALL_TYPE_NAME". Zero accepted and zero checked also counts as equal.
    if (_facetItems.size() != _typesPage.getCheckedElements().length) {
      for (Object object : _typesPage.getCheckedElements()) {
        // Each checked element is a String array whose second entry is the type name; an element
        // of another class, or one with fewer than two entries, throws here.
        String[] type = (String[]) object;
        String typeName = type[1];
        ((MetaEntityType) metaEntity).getTypeNames().add(typeName);
      }
    } else {
      // All accepted types are checked
      ((MetaEntityType) metaEntity).getTypeNames().clear();
      ((MetaEntityType) metaEntity).getTypeNames().add("ALL_TYPE_NAME"); //$NON-NLS-1$
    }
    return metaEntity;
  }

  @Override
  public EClass getEClass() {
    return (EClass) KernelPackage.eINSTANCE.getEClassifier(MetaEntityType.class.getSimpleName());
  }

  public boolean canFinish() {
    if (_entityPage.isPageComplete() && _typesPage.isPageComplete()) {
      return true;
    }
    return false;
  }

}
