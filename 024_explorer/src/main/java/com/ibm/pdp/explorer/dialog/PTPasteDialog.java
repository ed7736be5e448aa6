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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the project, package and name of a pasted copy of an entity. The getters return null
 * until OK is pressed, and the name is returned normalized by the facet.
 */
public class PTPasteDialog  extends Dialog {
	
	// Widgets
	private Text _txtProjectName;
	private Text _txtPackageName;
	private Text _txtName;
	private Label _lblImage;
	private Label _lblError;
	
	// The facet
	private IPTFacetContributor _facet;
	
	// Initial elements
	private Document _inputDocument;
	private RadicalEntity _inputObject;
	private String _initialName;
	
	// The new object
	private String _projectName;
	private String _packageName;
	private String _name;
	
	/**
	 * Constructor
	 * @param parentShell
	 */
	public PTPasteDialog(Shell parentShell, IPTFacetContributor facet, 
			Document inputDocument, RadicalEntity inputObject) {
		super(parentShell);
		
		setShellStyle(getShellStyle() | SWT.RESIZE);
		
		// The initial value
		_facet = facet;
		_inputDocument = inputDocument;
		_inputObject = inputObject;
		// A non-empty alias from the definition extension takes precedence over the entity name as
		// the base for the copy's name.
		_initialName = _inputObject.getName();
		RadicalEntityExtension extension = _facet.getDefinitionExtension(_inputObject, false);
		if (extension != null && extension.getAlias().length() > 0)
			_initialName = extension.getAlias();
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		
		String text = PTDialogLabel.getString(PTDialogLabel._PASTE_DIALOG_TITLE);
		shell.setText(text);
	}
	
	/**
	 * Create the dialog box
	 * @param parent The parent composite
	 * @return
	 */
	protected Control createDialogArea(Composite parent) {
		
		// Main composite
		Composite composite = (Composite)super.createDialogArea(parent);
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		GridData gd2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.FILL_VERTICAL);
		gd2.heightHint = 140;
		gd2.widthHint = 400;
		composite.setLayoutData(gd2);

		// Create the main label
		String type = _inputObject.eClass().getName();
		String[] array = {_facet.getTypeDisplayName(type), _initialName};
		String label = PTDialogLabel.getString(PTDialogLabel._PASTE_LABEL, array);
		PTWidgetTool.createLabel(composite, label, 2);
		
		// Create the project name label
		PTWidgetTool.createLabel(composite, PTDialogLabel.getString(PTDialogLabel._PROJECT_NAME));
		
		// The project name text
		_txtProjectName = PTWidgetTool.createTextField(composite, false, false);
		_txtProjectName.setText(_inputDocument.getProject());
		
		// Add a modify listener
		_txtProjectName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
					boolean enabled = isDialogComplete();
					getButton(IDialogConstants.OK_ID).setEnabled(enabled);
			}
		});
		
		// Create the package name label
		PTWidgetTool.createLabel(composite, PTDialogLabel.getString(PTDialogLabel._PACKAGE_NAME));
		
		// The package name text
		_txtPackageName = PTWidgetTool.createTextField(composite, false, false);
		_txtPackageName.setText(_inputDocument.getPackage());
		
		// Add a modify listener
		_txtPackageName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
					boolean enabled = isDialogComplete();
					getButton(IDialogConstants.OK_ID).setEnabled(enabled);
			}
		});
		
		// Create the new name label
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._ENTITY_NAME));
		
		// The new name text
		_txtName = PTWidgetTool.createTextField(composite, false, false);
		// The proposed name is already free in the source project and package. It is fully
		// selected so that typing replaces it.
		_txtName.setText(getInitialName());
		_txtName.setSelection(0, _txtName.getText().length());
		
		// Add a modify listener
		_txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
					boolean enabled = isDialogComplete();
					getButton(IDialogConstants.OK_ID).setEnabled(enabled);
			}
		});
		
		// The message group
		createMessageGroup(composite);
		
		// This shows an error for the prefilled values, but OK stays disabled from createButtonBar
		// until a field is edited.
		isDialogComplete();
		return composite;
	}
	
	/**
	 * Create the message area
	 * @param parent The parent composite
	 */
	private void createMessageGroup(Composite parent) {
		
		// Create the composite for the status message
		Composite pane = PTWidgetTool.createComposite(parent, 2, 2, false);
		GridData gd22 = (GridData)pane.getLayoutData();
		gd22.verticalAlignment = GridData.END;
		gd22.grabExcessVerticalSpace = true;
		// Image
		_lblImage = PTWidgetTool.createLabel(pane,"");		
		
		// Create the error message
		_lblError = PTWidgetTool.createLabel(pane,"");
	}
		
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createButtonBar(Composite parent) {
		
		Control control = super.createButtonBar(parent);
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		return control;
	}
	
	/**
	  * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	  */
	protected void okPressed() {
		_projectName = _txtProjectName.getText();
		_packageName = _txtPackageName.getText();
		// Only here is the name normalized. Validation and the uniqueness check use the raw text.
		_name = _facet.normalize(_txtName.getText());
		super.okPressed();
	}
	
	/**
	 * Set the error message
	 * @param message
	 */
	private void setErrorMessage(String message) {
		
		if(message != null) {
			_lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error"));
			_lblError.setText(message);
		}
		else {
			_lblImage.setImage(null);
			_lblError.setText("");
		}
		
		_lblError.getParent().pack();
		_lblError.getParent().redraw();			
	}
	
	/**
	 * @return if the entry is valid
	 */
	private boolean isDialogComplete() {
		
		boolean complete = true;
		
		String projectName = _txtProjectName.getText();
		String packageName = _txtPackageName.getText();
		String name = _txtName.getText();
		
		// A missing project or name shows no error but blocks OK.
		if (projectName.length() == 0 || name.length() == 0) {			
			setErrorMessage(null);
			complete = false;
		}
		else {
			
			// Get the workspace
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			
			// Project name validation
			IStatus status = workspace.validateName(projectName, IResource.FILE);
			if (!status.isOK()) {
				setErrorMessage(status.getMessage());
				complete = false;
			}
			else {
				// Package name validation
				if (packageName.length() > 0) {
					status = workspace.validateName(packageName, IResource.FILE);
					
					// Check if the package name is valid
					if (!status.isOK()) {
						setErrorMessage(status.getMessage());
						complete = false;
					}
				}
				// The checks run in this order: project, package, name syntax, then uniqueness.
				// Only the first failure is shown.
				if (complete) {
					
					// Name validation
					String type = _inputObject.eClass().getName();
					status = _facet.getNameStatus(name,type);
					
					// Check if the name is valid
					if (!status.isOK()) {
						setErrorMessage(status.getMessage());
						complete = false;
					}
					else {
					
						// Check if the object already exists
						String message = checkNameUnicity(projectName, packageName, name);
						if(message != null) {
							setErrorMessage(message);
							complete = false;
						}
					}
				}
				if (complete)
					setErrorMessage(null);
			}
		}
		
		return complete;
	}
	
	/**
	 * Find a non existing name by adding "CopyOf" to the name of the object
	 * @return the new name
	 */
	private String getInitialName() {
		
		// Find a name
		int i = 0;
		// The name is tried as "CopyOf" plus the base, then "Copy_0_Of", "Copy_1_Of" and so on.
		// For a base ABC: CopyOfABC, Copy_0_OfABC, Copy_1_OfABC. The loop has no bound other than
		// finding a free name.
		String name = "CopyOf" + _initialName;
		while (checkNameUnicity(_inputDocument.getProject(), _inputDocument.getPackage(), name) != null) {
			name = "Copy_" + i + "_Of" + _initialName;
			i++;
		}
		
		return name;
	}
	
	/**
	 * @return an error message if the object already exists
	 */
	private String checkNameUnicity(String projectName, String packageName, String name) {
		
		// Check if the object already exists
		String errorMsg = null;
		PTLocation location = PTModelManager.getSelectedLocation();
		// The folder key is the entity's class name, or for a user entity the proxy name of its
		// meta entity when there is one.
		String folderKey = _inputObject.eClass().getName();
		if (_inputObject instanceof UserEntity) {
			MetaEntity metaObject = ((UserEntity)_inputObject).getMetaEntity();
			if (metaObject != null)
				folderKey = metaObject.getProxyName();
		}
		PTFolder folder = location.internGetFolder(folderKey);
		PTElement existingElement = null;
		// Meta entities are looked up by name alone, ignoring project and package, so their names
		// must be unique across the whole location. The key comparison ignores case.
		if (!folderKey.equalsIgnoreCase(MetaEntity.class.getSimpleName()))
			existingElement = folder.getElement(projectName, packageName, name);
		else
			existingElement = folder.getElement(null, null, name);
		
		// Create the message
		if(existingElement != null) {
			String pkgName = existingElement.getDocument().getPackage();
			// A dot is added so the message reads package.name. With no package nothing is
			// prepended.
			if(pkgName != null && pkgName.length() > 0)
				pkgName = pkgName + ".";
			String prjName = existingElement.getDocument().getProject();
			String[] array = {folder.getFacetContributor().getTypeDisplayName(folderKey), pkgName, name, prjName};
			errorMsg = PTWizardLabel.getString(PTWizardLabel._ELEMENT_MSG, array);
		}
		return errorMsg; 
	}
	
	/**
	 * @return the project name
	 */
	public String getProjectName() {
		return _projectName;
	}
	
	/**
	 * @return the package name
	 */
	public String getPackageName() {
		return _packageName;
	}
	
	/**
	 * @return the entity name
	 */
	public String getName() {
		return _name;
	}
}
