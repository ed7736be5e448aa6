/*
 * Runs a one-page wizard that creates a user entity as an instance of a meta entity chosen on the
 * page. createRadicalObject defaults the label to the name, then loads the selected meta entity
 * from the project's paths and links it to the new user entity. Finally it tells any open flat
 * editors of that meta entity that it now has instances and refreshes them.
 */
package com.ibm.pdp.mdl.userentity.wizard;

import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;
import com.ibm.pdp.mdl.userentity.wizard.page.UserEntityWizardPage;

import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;

public class UserEntityWizard extends PTRadicalEntityWizard {

  public final static String copyright = "Confidential\r\nSource Materials\r\n(C) Copyright Example Corp. 2011, 2013\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  public UserEntityWizard() {
    super();
    String[] args = new String[] {UserEntityMessage._USER_ENTITY};
    setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, args));
  }

  public void addPages() {
    _entityPage = new UserEntityWizardPage("entityPage_ID"); //$NON-NLS-1$
    addPage(_entityPage);
  }

  @Override
  public boolean performFinish() {
    return super.performFinish();
  }

  @Override
  protected RadicalEntity createRadicalObject() {
    UserEntity userEntity = (UserEntity) super.createRadicalObject();

    userEntity.setName(userEntity.getName());

    String label = userEntity.getLabel();
    // An empty label takes the name, so name "CLIENT" with label "" gives label "CLIENT".
    if (label.length() == 0) {
      label = userEntity.getName();
      userEntity.setLabel(label);
    } else {
      userEntity.setLabel(label);
    }

    // The paths come from the project name currently in the page's combo, and the meta entity is
    // loaded from its document using them; the page's _metaEntity must be set, otherwise
    // getDocument fails with a NullPointerException.
    List<String> paths = PTNature.getPaths(_entityPage._cbbProjectName.getText());
    IPTElement metaEntity = ((UserEntityWizardPage) _entityPage)._metaEntity;
    MetaEntity me = (MetaEntity) PTResourceManager.loadResource(metaEntity.getDocument(), paths, null);
    userEntity.setMetaEntity(me);

    // Update the already opened meta editors windows in order to display the instanciation aspect
    Set<IPTEditor> editors = (PTEditorManager.getInstance()).getEditors(PTElement.getDesignId(metaEntity.getDocument()));
    // Editors are found by the design id of the meta entity's document; only MetaEntityFlatEditor
    // instances are updated, and other editor kinds open on the same element are left unchanged.
    for (IPTEditor editor : editors) {
      if (editor instanceof MetaEntityFlatEditor) {
        MetaEntityFlatEditor meEditor = (MetaEntityFlatEditor) editor;
        meEditor.hasInstances(true);
        meEditor.refresh(true);
      }
    }
    return userEntity;
  }

  @Override
  public PTFacet getWizardFacet() {
    return PTModelManager.getFacet(PTModelManager.getPreferredFacet());
  }

  public EClass getEClass() {
    return (EClass) KernelPackage.eINSTANCE.getEClassifier(UserEntity.class.getSimpleName());
  }

}
