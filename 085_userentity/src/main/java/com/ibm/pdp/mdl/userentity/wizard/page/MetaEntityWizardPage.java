package com.ibm.pdp.mdl.userentity.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * The Meta entity wizard page allows to create a meta architecture element. All information about kind of
 * meta architecture are fill-in.
 */
public class MetaEntityWizardPage
	extends	PTRadicalEntityWizardPage
{	
	public static final String	copyright			= "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011, 2017.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * 
	 * Constructor
	 * 
	 * @param pageName the name of the page displayed in the title bar
	 * @param isMetaEntityType boolean indicating the type of element to create
	 */
	public MetaEntityWizardPage (String pageName, boolean isMetaEntityType) { 
		super(pageName);
		String[] messageArgs = new String[1];
		// The flag only picks which label, meta entity type or meta entity, is passed to the title
		// and description.
		messageArgs[0] = isMetaEntityType ? UserEntityMessage._META_ENTITY_TYPE : UserEntityMessage._META_ENTITY;
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, messageArgs));
		setImageDescriptor(
			PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner"));
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, messageArgs));
	}
	
	/**
	 * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#getContextId()
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Meta_creation";
	}

	/**
	 * @see com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage#createBaseGroup(Composite)
	 */
	protected void createBaseGroup (Composite parent) {
//creates the container Composite		
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);	
		((GridData)composite.getLayoutData()).grabExcessVerticalSpace = true; 
//project name label 		
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._PROJECT_NAME));
//create project name combo
		_cbbProjectName = PTWidgetTool.createDropDownCombo(composite);
		// Re-evaluates completeness, and with it the error message, whenever the project changes.
		_cbbProjectName.addModifyListener(new ModifyListener() {
			public void modifyText (ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});
//create package composite		
		createPackageComposite (composite, 1);	
//create entity name label	
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._ENTITY_NAME));
//create entity name text field
		_txtName = PTWidgetTool.createTextField(composite, false, false);			
		// Revalidated on every keystroke, so the dot rule reports as soon as the dot is typed.
		_txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});	
//create entity title label
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._ENTITY_LABEL));
//create entity title text field
		_txtLabel = PTWidgetTool.createTextField(composite, true, false);			
//blank label to create 2 columns for check boxes
		PTWidgetTool.createLabel(composite, "");
//create "open editor" check button.		
		String openEditorLabel = PTWizardLabel.getString(PTWizardLabel._OPEN_EDITOR);
		// Sits in the second column after the blank label.
		_ckbOpenEditor = PTWidgetTool.createCheckButton(composite, openEditorLabel, 2);
	}

	/**
	 * Allows the wizard to check if has errors
	 * @return true if wizard is complete
	 */
	public boolean isPageComplete () {
		// Inherited checks run first. The dot search starts at index 1, so only a dot after the
		// first character fails: "a.b" is rejected, ".ab" passes, and one-character names are
		// never checked.
		if ( !super.isPageComplete() )
			return false;
	
		// There is an error if the name contains a .
		if (_txtName.getText().length() > 1 && _txtName.getText().indexOf('.', 1) > 0){
			setErrorMessage(UserEntityMessage._META_USER_ENTITY_NAME_MESSAGE);
			return false;
		}

		// Reached only when all checks pass; clears a message left by an earlier invalid name.
		setErrorMessage(null);
	
		return true;
	}
}
