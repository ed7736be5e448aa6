/*
 * Runs a modal dialog that asks for the target project and a new name when an entity is pasted,
 * proposing a free "CopyOf…" name at start. The constructor picks the base name, the dialog area
 * builds two text fields, and each edit runs isDialogComplete, which sets the error label and the
 * OK button state. checkNameUnicity looks up the selected location's folder for the entity's type,
 * and both the initial-name search and validation use it. okPressed stores the project and
 * normalized name, which the getters return after the dialog closes.
 */
package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class PTPasteDialog extends Dialog {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
    + "5725-H03\n" //$NON-NLS-1$
    + "(C) Copyright Example Corp. 2010, 2022.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * Input fields, created in createDialogArea and read by isDialogComplete and okPressed.
   */
  private Text                     _txtProjectName;
  private Text                     _txtName;
  // messages
  private Label                    _lblImage;
  private Label                    _lblError;

  /**
   * Supplies type display names, name validation, normalization and the definition extension
   * lookup.
   */
  private IPTFacetContributor      _facet;       // Facet Contributor
  private Document                 _inputDocument;
  private RadicalEntity            _inputObject;
  private String                   _initialName;
  
  /**
   * Both results stay null unless OK was pressed.
   */
  private String                   _projectName; // Result Project Name
  private String                   _name;        // Result Element Name

  public PTPasteDialog(Shell shell, IPTFacetContributor facet, Document inputDocument, RadicalEntity inputObject) {
    super(shell);
    setShellStyle(getShellStyle() | SWT.RESIZE);
    _facet = facet;
    _inputDocument = inputDocument;
    _inputObject = inputObject;
    // The base name is the entity's own name, replaced by the extension's alias only when that
    // alias is non-empty.
    _initialName = _inputObject.getName(); 
    RadicalEntityExtension ext = _facet.getDefinitionExtension(_inputObject, false);
    if (ext != null) {
      if (ext.getAlias().length() > 0) {
        _initialName = ext.getAlias();
      }
    }
  }

  @Override
  protected void configureShell(Shell newShell) {
    super.configureShell(newShell);

    newShell.setText(PTDialogLabel.getString(PTDialogLabel._PASTE_DIALOG_TITLE));
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite)super.createDialogArea(parent);
    GridLayout layout = new GridLayout(2, false);
    composite.setLayout(layout);
    // Size hints of 400 by 140 set the starting size, and the RESIZE shell style lets the user
    // enlarge it.
    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
    gd.heightHint = 140;
    gd.widthHint = 400;
    composite.setLayoutData(gd);
    
    //=== INFORMATION ====================================================
    String type = _inputObject.eClass().getName();
    String[] args = {_facet.getTypeDisplayName(type), _initialName};
    // The message is filled with the type's display name and the base name, for example a type
    // shown as "Program" with the alias "ABC".
    String text = PTDialogLabel.getString(PTDialogLabel._PASTE_LABEL, args);
    PTWidgetTool.createLabel(composite, text, 2);
    
    //=== PROJECT NAME ===================================================
    PTWidgetTool.createLabel(composite, PTDialogLabel.getString(PTDialogLabel._PROJECT_NAME));
    _txtProjectName = PTWidgetTool.createTextField(composite, false, false);
    // The text is set before the listener is added, so the setup itself fires no listener while
    // the OK button does not exist yet.
    _txtProjectName.setText(_inputDocument.getProject());
    _txtProjectName.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        // Every change re-runs all checks and updates the error line as well as the button.
        boolean isOk = isDialogComplete();
        Button okButton = getButton(IDialogConstants.OK_ID);
        okButton.setEnabled(isOk);
      }
    });
  
    //=== ENTITY NAME ====================================================
    PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._ENTITY_NAME));
    _txtName = PTWidgetTool.createTextField(composite, false, false);
    _txtName.setText(getInitialName());
    // The whole proposed name is selected so that typing replaces it.
    _txtName.setSelection(0, _txtName.getText().length());
    _txtName.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        boolean isOk = isDialogComplete();
        Button okButton = getButton(IDialogConstants.OK_ID);
        okButton.setEnabled(isOk);
      }
    });

    //=== MESSAGES =======================================================
    createMessageGroup(composite);

    // Show any initial error message
    isDialogComplete();
    // This call can only show a message. The OK button doesn't exist yet, and createButtonBar then
    // sets its enabled state.
    return composite;
  }

  private void createMessageGroup(Composite parent) {    
    Composite content = PTWidgetTool.createComposite(parent, 2, 2, false);
    GridData gd = (GridData)content.getLayoutData();
    // Pinning the message row to the bottom and letting it grab extra height keeps the error text
    // under the fields when the dialog grows.
    gd.verticalAlignment = GridData.END;
    gd.grabExcessVerticalSpace = true;
    _lblImage = PTWidgetTool.createLabel(content, "");
    _lblError = PTWidgetTool.createLabel(content, "");
  }

  @Override
  protected Control createButtonBar(Composite parent) {
    Control result = super.createButtonBar(parent);
    Button okButton = getButton(IDialogConstants.OK_ID);
    // OK starts enabled only if the initial values pass all checks; the modify listeners keep it
    // up to date afterwards.
    okButton.setEnabled(isDialogComplete());
    return result;
  }

  @Override
  protected void okPressed() {
    _projectName = _txtProjectName.getText();
    // Only the name is normalized, and only on OK; the project name is kept exactly as typed.
    _name        = _facet.normalize(_txtName.getText());
    super.okPressed();
  }
  
  private void setErrorMessage(String errorMessage) {
    if (errorMessage != null) {
      _lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error"));
      _lblError.setText(errorMessage);
    } else {
      _lblImage.setImage(null);
      _lblError.setText("");
    }
    // Packing the parent resizes both labels to fit the new text, and redraw makes sure it shows
    // at once.
    _lblError.getParent().pack();
    _lblError.getParent().redraw();
  }

  /**
   * Checks run in order and the first failure sets its message and returns false. An empty field
   * disables OK but clears any message rather than showing one. Only when every check passes is
   * the error line cleared and true returned.
   */
  private boolean isDialogComplete() {
    boolean result = true;
    
    String projectName = _txtProjectName.getText();
    String name        = _txtName.getText();
    //-- Empty Fields check -----------------------------------
    if (projectName.length() == 0 || name.length() == 0) {
      setErrorMessage(null);
      result = false;
    } else {
      //-- Eclipse project name check -----------------------
      IWorkspace eclipseWorkspace = ResourcesPlugin.getWorkspace();
      // The project name is checked with the workspace's name rules for the FILE resource type.
      IStatus eclipseStatus = eclipseWorkspace.validateName(projectName, IResource.FILE);
      if (!eclipseStatus.isOK()) {
        setErrorMessage(eclipseStatus.getMessage());
        return false;
      }
      //-- Name format check -----------------------------------
      String type = _inputObject.eClass().getName();
      // The facet validates the name's format for the input entity's type.
      IStatus pdpStatus = _facet.getNameStatus(name, type);
      if (!pdpStatus.isOK()) {
        setErrorMessage(pdpStatus.getMessage());
        return false;
      }
      //-- Name Unicity check ----------------------------------
      String errorMsg = checkNameUnicity(projectName, name);
      if (errorMsg != null) {
        setErrorMessage(errorMsg);
        return false;
      }
      // NO ERROR
      setErrorMessage(null);
    }
    
    return result;
  }

  /**
   * Proposes "CopyOf" plus the base name, then "Copy_0_Of…", "Copy_1_Of…" and so on until
   * checkNameUnicity finds no clash in the input document's project. With base name "ABC", where
   * "CopyOfABC" and "Copy_0_OfABC" exist, it returns "Copy_1_OfABC".
   */
  private String getInitialName() {
    // get default text
    String checkedName = "CopyOf" + _initialName;
    int num = 0;
    // check name unicity
    while (checkNameUnicity(_inputDocument.getProject(), checkedName) != null) {
      checkedName = "Copy_" + num + "_Of" + _initialName;
      num++;
    }
    return checkedName;
  }
  
  /**
   * Returns null when the name is free, otherwise a formatted message describing the clashing
   * element.
   */
  private String checkNameUnicity(String projectName, String name) {
    String errorMsg = null;
    
    PTLocation selectedLocation = PTModelManager.getSelectedLocation(); 
    // The folder key is the entity class name, but a UserEntity with a meta entity uses that meta
    // entity's proxy name, so user entities are looked up in their own type's folder.
    String folderKey = _inputObject.eClass().getName();
    if (_inputObject instanceof UserEntity) {
      MetaEntity metaEntity = ((UserEntity)_inputObject).getMetaEntity();
      if (metaEntity != null) {
        folderKey = metaEntity.getProxyName();
      }
    }
    PTFolder folder = selectedLocation.internGetFolder(folderKey);
    PTElement existingElement = null;
    // For any folder other than MetaEntity (compared ignoring case) the lookup is by project with
    // an empty package. For MetaEntity it passes null project and package, so the name is checked
    // regardless of project.
    if (!folderKey.equalsIgnoreCase(MetaEntity.class.getSimpleName())) {
      existingElement = folder.getElement(projectName, "", name);      
    } else {
      existingElement = folder.getElement(null, null, name);
    }
    if (existingElement != null) {
      String pkgName = existingElement.getDocument().getPackage();
      if (pkgName != null && pkgName.length() > 0) {
        // A dot is appended only to a non-empty package, so the message can put package and name
        // together, as "pkg.NAME" or just "NAME".
        pkgName += ".";
      }
      String prjName = existingElement.getDocument().getProject();
      // The message shows the type display name, package prefix, name and the project of the
      // element that already exists, which may differ from the project typed.
      String[] args = {folder.getFacetContributor().getTypeDisplayName(folderKey), pkgName, name, prjName};
      errorMsg = PTWizardLabel.getString(PTWizardLabel._ELEMENT_MSG, args);
    }

    return errorMsg;
  }
  
  public String getProjectName() {
    return _projectName;
  }
  
  public String getName() {
    return _name;
  }

}
