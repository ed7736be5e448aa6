/*
 * Provides the shared first page of entity-creation wizards: project and package combos, an entity
 * name, a label and an "open editor" checkbox. Subclasses add widgets through empty hook methods
 * called during createBaseGroup and createControl. createControl fills the combos from the
 * workspace and the selected location, takes defaults from preferences, and lets the current Model
 * Explorer selection override them. Under the "pacbase" facet, getPackage and getProject derive
 * one name from the other, and the package widgets are left out of the layout. Every edit of the
 * project, package or name re-runs isPageComplete, which checks syntax, location ownership and
 * whether the element already exists.
 */
package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.model.PTAbstractItem;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.UserEntity;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Abstract Radical Wizard class
 * Calculate interesting values from the Model Explorer view 
 * (its visible and it has a current selection) => Set Defaults value in the wizard
 */
public abstract class PTRadicalEntityWizardPage extends PTWizardPage
								    implements IPTPreferences
{

	public static final String copyright = 
		  "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	// ui
	public Combo _cbbProjectName;
	public Combo _cbbPackageName;
	public Text _txtName;
	public Text _txtLabel;
	public Button _ckbOpenEditor;

	/**
	 * Constructor
	 */ 
	public PTRadicalEntityWizardPage(String pageName) 
	{
		// Widgets are built later, in createControl.
		super(pageName);
	}

	/**
	 * Create the page controls.
	 */
	public void createControl(Composite parent)
	{
		// create top composite
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		setHelp(composite);

		// The base group must exist before this method fills _cbbProjectName, _cbbPackageName and
		// _ckbOpenEditor.
		createBaseGroup(composite);
		createSpecificGroup(composite);

		// init data
		PTLocation location = PTModelManager.getSelectedLocation();

		// init project list
		IProject [] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		// A project is listed if it has no nature, or if its nature belongs to the selected
		// location. Projects whose nature belongs to another location are left out.
		for (int i = 0; i < projects.length; i++)
		{
			String projectName = projects[i].getName();
			PTNature nature = PTNature.getNature(projectName);
			if (nature != null)
			{
				if (nature.getLocation().equals(location.getName()))
				{
					_cbbProjectName.add(projects[i].getName());
				}
			}
			else
			{
				_cbbProjectName.add(projects[i].getName());
			}
		}
		// init package list
		for (String packageName : location.getPackages().keySet())
		{
			_cbbPackageName.add(packageName);
		}

		// init project and package from preferences
		String projectName = _prefs.get("_PREF_PROJECT", "");
		String packageName = _prefs.get("_PREF_PACKAGE", "");

		// override default package with selected one, if any
		PTExplorerView explorerView = PTExplorerView.getFromActivePerspective();
		if (explorerView != null)
		{
			IStructuredSelection selection = explorerView.getStructuredSelection();
			if (selection.size() > 0)
			{
				Object selectedObject = selection.getFirstElement();
				if (selectedObject instanceof PTProject)
				{
					projectName = ((PTProject) selectedObject).getName();
					// With only a project known, the package is derived from it; if nothing
					// matches, the preference value is kept.
					packageName = getPackage(location, projectName, packageName);
				}
				else if (selectedObject instanceof PTPackage)
				{
					packageName = ((PTPackage) selectedObject).getName();
					projectName = getProject(location, packageName, projectName);
				}
				else if (selectedObject instanceof PTFolder)
				{
					// For a folder, the project or package is taken from its parent, in the same
					// way as when that parent is selected directly.
					PTAbstractItem parentItem = ((PTFolder) selectedObject).getParent();
					if (parentItem instanceof PTProject)
					{
						projectName = ((PTProject) parentItem).getName();
						packageName = getPackage(location, projectName, packageName);
					}
					else if (parentItem instanceof PTPackage)
					{
						packageName = ((PTPackage) parentItem).getName();
						projectName = getProject(location, packageName, projectName);
					}
				}
				else if (selectedObject instanceof PTElement)
				{
					// An element carries both names, so neither is derived.
					projectName = ((PTElement) selectedObject).getProjectName();
					packageName = ((PTElement) selectedObject).getPackageName();
				}
			}
		}
		// setText also accepts names that are not in the combo's list.
		_cbbProjectName.setText(projectName);
		_cbbPackageName.setText(packageName);

		// get user preferences
		_ckbOpenEditor.setSelection(_prefs.getBoolean("_PREF_OPEN_EDITOR", false));

		// init focus
		_cbbProjectName.setFocus();

		// error & info messages
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
	}

	/**
	 * Get package name from project name or default value
	 */
	protected String getPackage(PTLocation location, String projectName, String defValue)
	{
		// Derivation applies only to a non-empty project name under the "pacbase" facet; otherwise
		// defValue is returned.
		if (location == null || projectName == null || projectName.length() == 0)
		{
			return defValue;
		}
		if (! PTModelManager.getPreferredFacet().equals("pacbase"))
		{
			return defValue;
		}
		// project name is the location name followed by the package suffix
		String locationPrefix = location.getName() + ".";
		if (! projectName.startsWith(locationPrefix))
		{
			return defValue;
		}
		// Example: with location "LOC" and project "LOC.APP", the suffix is "APP", and the first
		// package key ending in "APP" (such as "x.APP") is returned in the map's iteration order.
		String packageSuffix = projectName.substring(locationPrefix.length());
		for (String packageName : location.getPackages().keySet())
		{
			if (packageName.endsWith(packageSuffix))
			{
				return packageName;
			}
		}
		return defValue;
	}

	/**
	 * Get project name from package name or default value
	 */
	protected String getProject(PTLocation location, String packageName, String defValue)
	{
		if (location == null || packageName == null || packageName.length() == 0)
		{
			return defValue;
		}
		if (! PTModelManager.getPreferredFacet().equals("pacbase"))
		{
			return defValue;
		}
		// project name is the location name followed by the last package segment
		String [] array = packageName.split("[.]");
		if (array.length > 0) 
		{
			return location.getName() + "." + array[array.length - 1];
		}
		return defValue;
	}

	/**
	 * Hook called after the base group; empty by default.
	 */
	protected void createSpecificGroup(Composite composite)
	{
	}

	protected void createGroupBeforeName(Composite composite)
	{
	}

	protected void createGroupAfterName(Composite composite)
	{
	}

	/**
	 * Lays out fields in two columns, label then control, in this order: project, package,
	 * before-name hook, name, label, after-name hook, then the checkbox.
	 */
	protected void createBaseGroup(Composite composite) 
	{
		// create widget composite
		Composite widgetComposite = PTWidgetTool.createComposite(composite, 2, false);
		((GridData) widgetComposite.getLayoutData()).grabExcessVerticalSpace = true;

		// create project field
		PTWidgetTool.createLabel(widgetComposite, PTWizardLabel.getString(PTWizardLabel._PROJECT_NAME));
		_cbbProjectName = PTWidgetTool.createDropDownCombo(widgetComposite);
		// Every keystroke re-validates the whole page.
		_cbbProjectName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});

		
		// create package composite
		createPackageComposite(widgetComposite, 1);
		
		// create before name composite
		createGroupBeforeName(widgetComposite);

		// create name composite
		createGroupName(widgetComposite);

		// create label composite
		createGroupLabel(widgetComposite);

		// create after name composite
		createGroupAfterName(widgetComposite);

		// create a dummy label to force consistent grid layout
		PTWidgetTool.createLabel(widgetComposite, "");
		// create open editor field
		String label2 = PTWizardLabel.getString(PTWizardLabel._OPEN_EDITOR);
		_ckbOpenEditor = PTWidgetTool.createCheckButton(widgetComposite, label2);
	}

	protected void createGroupName(Composite widgetComposite) 
	{
		// create name field
		PTWidgetTool.createLabel(widgetComposite, PTWizardLabel.getString(PTWizardLabel._ENTITY_NAME));
		_txtName = PTWidgetTool.createTextField(widgetComposite, false, false);
		_txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});
	}

	protected void createGroupLabel(Composite widgetComposite) 
	{
		// create label field
		Label lblLabel = PTWidgetTool.createLabel(widgetComposite, PTWizardLabel.getString(PTWizardLabel._ENTITY_LABEL));
		GridData gridData = (GridData) lblLabel.getLayoutData();
		// Aligns the label to the top of its row instead of centring it beside the text field.
		gridData.verticalAlignment = SWT.BEGINNING;
		_txtLabel = PTWidgetTool.createTextField(widgetComposite, true, false);
	}

	public boolean isPageComplete() 
	{
		PTRadicalEntityWizard wizard = (PTRadicalEntityWizard) getWizard();
		
		// check project name
		String projectName = _cbbProjectName.getText();
		String packageName = _cbbPackageName.getText();
		String name = _txtName.getText();
		// A missing project or name blocks the page without setting an error message.
		if (projectName.length() == 0 || name.length() == 0)
		{
			return false;
		}
		// check project name syntax
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// The project name is checked with the workspace's resource-name rules for a file.
		IStatus status = workspace.validateName(projectName, IResource.FILE);
		if (! status.isOK())
		{
			setErrorMessage(status.getMessage());
			return false;
		}
		// check project belongs to the selected location
		PTLocation location = PTModelManager.getSelectedLocation();
		PTNature nature = PTNature.getNature(projectName);
		// An existing project whose nature points to another location is rejected; a project
		// without a nature passes.
		if (location != null && nature != null)
		{
			if (! location.getName().equals(nature.getLocation()))
			{
				String [] array = new String[] { projectName, nature.getLocation() };
				setErrorMessage(PTWizardLabel.getString(PTWizardLabel._PROJECT_MSG, array));
				return false;
			}
		}

		// check package name syntax
		if (packageName.length() > 0)
		{
			// The package is optional, so its syntax is checked only when one is entered.
			status = workspace.validateName(packageName, IResource.FILE);
			if (! status.isOK())
			{
				setErrorMessage(status.getMessage());
				return false;
			}
		}
		// check entity name syntax
		PTFacet facet = wizard.getWizardFacet();
		String type = wizard.getEClass().getName();
		// Name rules come from the wizard's facet for the entity type being created.
		status = facet.getNameStatus(name, type);
		if (! status.isOK())
		{
			setErrorMessage(status.getMessage());
			return false;
		}

		// check element is available
		String folderKey = type;
		// Matched case-insensitively, user entities are filed under the key from getMetaType
		// rather than their class name.
		if (type.equalsIgnoreCase(UserEntity.class.getSimpleName()))
		{
			folderKey = getMetaType();
		}
		PTFolder folder = location.internGetFolder(folderKey);
		if (folder != null)
		{
			if (folder.getElement(projectName, packageName, name) != null)
			{
				// The user-entity key is shown as is; other types use the facet contributor's
				// display name.
				String displayName = folderKey;
				if (! type.equalsIgnoreCase(UserEntity.class.getSimpleName()))
				{
					displayName = folder.getFacetContributor().getTypeDisplayName(folderKey);
				}
				if (packageName != null && packageName.length() > 0)
				{
					// A "." is appended so the message can join the package and name, e.g. "x.y."
					// + "P1".
					packageName += ".";
				}
				String[] array = new String[] { displayName, packageName, name, projectName };
				setErrorMessage(PTWizardLabel.getString(PTWizardLabel._ELEMENT_MSG, array));
				return false;
			}
		}

		setErrorMessage(null);
		return true;
	}

	protected String getMetaType() 
	{
		// Subclasses creating user entities override this to give their folder key.
		return "";
	}

	public void updatePreferences() 
	{
		// Stores the same keys that createControl reads as defaults.
		_prefs.put("_PREF_PROJECT", _cbbProjectName.getText());
		_prefs.put("_PREF_PACKAGE", _cbbPackageName.getText());
		_prefs.putBoolean("_PREF_OPEN_EDITOR", _ckbOpenEditor.getSelection());
	}

	protected void createPackageComposite(Composite top, int nbCol)
	{
		Label package_name_Label = PTWidgetTool.createLabel(top, PTWizardLabel.getString(PTWizardLabel._PACKAGE_NAME));
		// Under "pacbase", the package label and combo stay built but the layout skips them, since
		// getPackage and getProject derive the package from the project.
		if(PTModelManager.getPreferredFacet().equals("pacbase")){
			((GridData) package_name_Label.getLayoutData()).exclude = true;
		}
		_cbbPackageName = PTWidgetTool.createDropDownCombo(top, nbCol);
		_cbbPackageName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});
		if(PTModelManager.getPreferredFacet().equals("pacbase")){
			((GridData) _cbbPackageName.getLayoutData()).exclude = true;
		}
	}
}
