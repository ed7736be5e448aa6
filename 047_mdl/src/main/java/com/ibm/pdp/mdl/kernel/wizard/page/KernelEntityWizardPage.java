package com.ibm.pdp.mdl.kernel.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;

/**
 * Wizard page for creating a kernel entity: project, package, name and label.
 */
public class KernelEntityWizardPage extends PTRadicalEntityWizardPage {

	/**
	 * Constructor
	 * @param pageName the name of the page
	 * @param typeName the display name of the entity type, shown in the title and description
	 */
	public KernelEntityWizardPage(String pageName, String typeName) {
		super(pageName);
		String[] params = { typeName };
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, params));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner")); //$NON-NLS-1$
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, params));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_data_crea"; //$NON-NLS-1$
	}
}
