package com.ibm.pdp.mdl.userentity.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 *         Meta data aggregate wizard page
 */
public class MetaDataAggregateWizardPage
	extends PTRadicalEntityWizardPage
{	
	public static final String	copyright			= "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011, 2017.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";

	public Button            _pbBrowse;

	/**
	 * Constructor of the page 
	 * @param pageName the name of the page displayed in the title bar
	 */
	public MetaDataAggregateWizardPage (String pageName) { 
		super(pageName);
		// Title and description are formatted with the data aggregate label as their only
		// argument.
		String[] messageArgs = new String[1];
		messageArgs[0] = UserEntityMessage._DATA_AGGREGATE;
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, messageArgs));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner"));
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, messageArgs));
	}
	
	/**
	 * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#getContextId()
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Meta_Data_Aggregate_creation";
	}

	/**
	 * @see com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage#createBaseGroup(Composite)
	 */
	protected void createBaseGroup (Composite parent) {
		// creates container Composite 
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);	
		((GridData)composite.getLayoutData()).grabExcessVerticalSpace = true; 

		// project name label
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._PROJECT_NAME));
	
		// create project name combo
		_cbbProjectName = PTWidgetTool.createDropDownCombo(composite);
		// Re-evaluates completeness on every edit, so the wizard buttons follow the project
		// choice.
		_cbbProjectName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});
		
		// create package composite
		createPackageComposite (composite, 1);	
	
		// Entity name : 
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._ENTITY_NAME));
		// create entity name text field
		_txtName = PTWidgetTool.createTextField(composite, false, false);			
		// Same for the name field: completeness, and the message the check sets, follow each
		// keystroke.
		_txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});	
	
		// Entity title : 
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._ENTITY_LABEL));
		// create entity title text field
		_txtLabel = PTWidgetTool.createTextField(composite, true, false);			
	
		// blank label to create 2 columns for check boxes
		PTWidgetTool.createLabel(composite, "");

		// create "open editor" check button.
		String openEditorLabel = PTWizardLabel.getString(PTWizardLabel._OPEN_EDITOR);
		// Sits in the second column after the blank label, so it lines up under the fields.
		_ckbOpenEditor = PTWidgetTool.createCheckButton(composite, openEditorLabel);
	}

	/**
	 * Allows the wizard to check if has errors
	 * @return true if wizard is complete
	 */
	public boolean isPageComplete () {
		// All validation comes from the superclass; this page adds no rule of its own.
		if ( !super.isPageComplete() )
			return false;

		// Reached only when the inherited checks pass; clears any message an earlier failed check
		// left on the page.
		setErrorMessage(null);
	
		return true;
	}
}
