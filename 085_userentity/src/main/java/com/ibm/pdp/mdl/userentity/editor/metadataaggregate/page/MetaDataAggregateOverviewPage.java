/*
 * Builds the overview page of a meta data aggregate editor. createSections adds a description
 * section and a documentation section to the sections made by the kernel overview base class, and
 * createSpecificSectionControls then places them in the left and right groups that the base class
 * provides. Sections must be created before their controls are built, because the control step
 * reads the fields set in createSections.
 */
package com.ibm.pdp.mdl.userentity.editor.metadataaggregate.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.userentity.editor.common.section.DocumentationDetailSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityOverviewDescSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Meta data aggregate overview page
 * 
 *
 */
public class MetaDataAggregateOverviewPage extends AbstractKernelOverviewPage {

	/**
	 * Page identifier made from the fully qualified class name followed by "_ID", so it ends in
	 * "MetaDataAggregateOverviewPage_ID".
	 */
	static public final String _PAGE_ID = MetaDataAggregateOverviewPage.class.getName() + "_ID";

	public DocumentationDetailSection _documentionDetailSection;
	public MetaEntityOverviewDescSection _metaEntityDescDetailSection;

	@Override
	protected String getContextId() {
		// Context help identifier for this page; the meta entity overview page returns the same
		// value.
		return "com.ibm.pdp.doc.cshelp.Meta_overview";
	}

	/**
	 * MetaDataAggregateOverviewPage constructor.
	 * @param editorData : editor data
	 */
	public MetaDataAggregateOverviewPage(PTEditorData editorData) {
		super(editorData);
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage#createSections(com.ibm.pdp.explorer.editor.tool.PTEditorData)
	 */
	@Override
	protected void createSections(PTEditorData editorData) {
		// The base sections come first, including the keyword section that is laid out below.
		super.createSections(editorData);
		_metaEntityDescDetailSection = new MetaEntityOverviewDescSection(editorData);
		_documentionDetailSection = new DocumentationDetailSection(editorData);
		registerSection(_metaEntityDescDetailSection);
		registerSection(_documentionDetailSection);
		// Kernel sections are created only after both local sections have been registered.
		createKernelSections(editorData);
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage#createSpecificSectionControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createSpecificSectionControls(Composite parent_p) {
		Control rControl = null;

		// The keyword section goes in the left group, and the documentation and description
		// sections follow in that order in the right group.
		rControl = _keywordDetailSection.createControl(_leftGroup);
		_keywordDetailSection.setGridData(rControl);

		rControl = _documentionDetailSection.createControl(_rightGroup);
		_documentionDetailSection.setGridData(rControl);
		
		rControl = _metaEntityDescDetailSection.createControl(_rightGroup);
		_metaEntityDescDetailSection.setGridData(rControl);
		
		// The true flag is passed unchanged to the base class when it lays out the kernel
		// sections.
		createKernelSectionControls(parent_p, true);
	}
	
}
