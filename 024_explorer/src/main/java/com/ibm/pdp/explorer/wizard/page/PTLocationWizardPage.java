package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for creating a new location.
 * 
 */
public class PTLocationWizardPage extends PTWizardPage implements IPTPreferences
{
	/**
	 * Public. It exists only after createControl has built it, and isPageComplete reads it.
	 */
	public Text _txtName;

	/**
	 * Copyright text.
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Soft\n" //$NON-NLS-1$
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Soft 2010.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
		+ "restricted by GSA ADP Schedule Contract with Acme Soft."; //$NON-NLS-1$

	public PTLocationWizardPage(String pageName) {
		super(pageName);

		setTitle(PTWizardLabel.getString(PTWizardLabel._LOCATION_PAGE_TITLE));

		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("wizard_banner")); //$NON-NLS-1$

		setDescription(PTWizardLabel.getString(PTWizardLabel._LOCATION_PAGE_DESC));
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.New_Location"; //$NON-NLS-1$
	}

	/**
	 * Creates the top level control for this dialog page under the given parent composite.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	public void createControl(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		setHelp(composite);

		// create the base group contents
		createBaseGroup(composite);

		// set defaults
		setErrorMessage(null);
		setMessage(null);

		// Focuses the name field and selects all of its text, so typing replaces any content.
		_txtName.setFocus();
		_txtName.setSelection(0, _txtName.getText().length());

		setControl(composite);
	}

	/**
	 * Creates the base group contents.
	 */
	private void createBaseGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);

		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._LOCATION_NAME));
		_txtName = PTWidgetTool.createTextField(composite, false, false);
		_txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {

				// Check if the current page (where we are) is complete or not
				setPageComplete(isPageComplete());
			}
		});
	}

	/**
	 * Checks run in this order: empty name (no message), invalid workspace file name, then a name
	 * already used by a location. The error message is cleared only when all of them pass.
	 */
	public boolean isPageComplete() {
		String locationName = _txtName.getText();
		if (locationName == null || locationName.length() == 0)
			return false;

		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// Validated as a single file name, so path separators are not accepted.
		IStatus nameStatus = workspace.validateName(locationName, IResource.FILE);

		if (!nameStatus.isOK()) {
			setErrorMessage(nameStatus.getMessage());
			return false;
		}

		// verify if location already exists
		if (PTModelManager.getLocation(locationName) != null) {
			setErrorMessage(PTWizardLabel.getString(PTWizardLabel._LOCATION_MSG));
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	public void updatePreferences() {
		// no preference to update
	}
}
