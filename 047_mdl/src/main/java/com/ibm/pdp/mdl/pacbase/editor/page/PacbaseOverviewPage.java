package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Overview page of a Pacbase entity: its name and label (the general section, with the label
 * limited to 36 characters), its keywords and the kernel sections.
 */
public class PacbaseOverviewPage extends AbstractKernelOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = PacbaseOverviewPage.class.getName() + "_ID"; //$NON-NLS-1$

	public PacbaseOverviewPage(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_overview"; //$NON-NLS-1$
	}

	@Override
	protected void createSections(PTEditorData editorData) {
		super.createSections(editorData);
		createDesignSection(editorData);
		createKernelSections(editorData);
	}

	@Override
	protected void createSpecificSectionControls(Composite parent) {
		super.createSpecificSectionControls(parent);
		_generalEditSection.setLabelTextLimit(36);
		Control control = _keywordDetailSection.createControl(_leftGroup);
		_keywordDetailSection.setGridData(control);
		createDesignSectionControls();
		createKernelSectionControls(parent, true);
	}
}
