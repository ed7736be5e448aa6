/*
 * Supplies the single page of the data unit creation wizard. The constructor builds its title and
 * description from the data unit label and sets a banner image. createControl fills the page with
 * a two-column composite that holds only a "not available" label. isPageComplete always reports
 * true, so this page never blocks finishing.
 */
package com.ibm.pdp.mdl.cobol.editor.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class DataUnitWizardPage
  extends PTRadicalEntityWizardPage
{
	/**
	 * Cobol alias name
	 */
	public Text _cobolAliasName;

	/**
	 * Variable de identification de copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM" +
		"\n" +
		"5725-H03" +
		"\n" +
		"(C) Copyright IBM Corp. 2014.  " +
		" All rights reserved." +
		"\n" +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
		

	/**
	 * Constructeur
	 * @param parentName
	 */
	public DataUnitWizardPage(String parentName)
	{
		super(parentName);

		String[] data = {CobolMessage._DATA_UNIT};
		
		// Title and description come from the same templates, each filled with the data unit
		// label.
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, data));
		// Banner image fetched from the explorer plugin registry under the key "entity_banner".
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner")); //$NON-NLS-1$
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, data));

	}	
	
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage#getContextId()
	 */
	protected String getContextId()
	{
		return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
	}	
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(final Composite parent)
	{
		// Two columns, not forced to equal width.
		Composite topComposite = PTWidgetTool.createComposite(parent, 2, false);			
		GridData layoutData = (GridData) topComposite.getLayoutData();
		// Lets the composite take spare vertical space in the dialog.
		layoutData.grabExcessVerticalSpace = true;

		PTWidgetTool.createLabel(topComposite, CobolMessage._NOT_AVAILABLE);

		// JFace expects createControl to register the page's top control; without it the page has
		// no content to show.
		setControl(topComposite);		
	} // createControl


	/**
	 * @return pas d'erreur.
	 */
	public boolean isPageComplete()
	{
		// Always complete, with no error message to set.
		return true;
	}

}
