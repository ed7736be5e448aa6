/*
 * Overview page of a DataElement editor. It adds the design and kernel sections to the sections of
 * the base overview page. When the controls are built, the keyword detail section goes into the
 * left group, followed by the design and kernel section controls.
 */
package com.ibm.pdp.mdl.kernel.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * DataElement Overview Page
 */
@SuppressWarnings("serial")
public class DataElementOverviewPage extends AbstractKernelOverviewPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = DataElementOverviewPage.class.getName() + "_ID"; //$NON-NLS-1$

	public DataElementOverviewPage(PTEditorData editorData) {
		super(editorData);
	}

	/**
	 * Context help id for this page, shared with the DataUnit overview page.
	 */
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
		// The keyword section is placed in the left group before the design and kernel controls,
		// so it appears above them.
		Control control = _keywordDetailSection.createControl(_leftGroup);
		_keywordDetailSection.setGridData(control);
		createDesignSectionControls();
		createKernelSectionControls(parent, true);
	}
}
