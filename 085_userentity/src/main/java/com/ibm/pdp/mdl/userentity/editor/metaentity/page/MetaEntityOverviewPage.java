/*
 * Builds the overview page of a meta entity, adding sections to those of the kernel overview base
 * class according to two tests. The preferred facet decides between a G-line section and a
 * documentation section, and whether the radical object is a MetaEntityType decides between a user
 * entity section and a type section. createSpecificSectionControls repeats the same tests so that
 * it lays out only the sections createSections made. Both methods must therefore see the same
 * facet and the same radical object, or they would use a section field that was never set.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.userentity.editor.common.section.DocumentationDetailSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.GLineDetailSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityOverviewDescSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityTypeOverviewSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityUserEntitySection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Meta entity overview page
 * 
 */
public class MetaEntityOverviewPage extends AbstractKernelOverviewPage {

	static public final String _PAGE_ID = MetaEntityOverviewPage.class.getName() + "_ID";

	public MetaEntityOverviewDescSection _metaEntityDescDetailSection;
	public DocumentationDetailSection _documentionDetailSection;
	public MetaEntityUserEntitySection _metaEntityUserEntitySection;
	public MetaEntityTypeOverviewSection _metaEntityTypeSection;
	public GLineDetailSection _gLineDetailSection;

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Meta_overview";
	}

	/**
	 * MetaEntityOverviewPage constructor.
	 * @param editorData : editor data
	 */
	public MetaEntityOverviewPage(PTEditorData editorData) {
		super(editorData);
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage#createSections(com.ibm.pdp.explorer.editor.tool.PTEditorData)
	 */
	@Override
	protected void createSections(PTEditorData editorData) {
		super.createSections(editorData);
		_metaEntityDescDetailSection = new MetaEntityOverviewDescSection(editorData);
		// If the preferred facet equals this literal, the G-line section is made; any other value
		// makes the documentation section. Only one of the two fields is set afterwards.
		if(PTModelManager.getPreferredFacet().equals("pacbase")) {
			_gLineDetailSection = new GLineDetailSection(editorData);
			registerSection(_gLineDetailSection);
		}else {
			_documentionDetailSection = new DocumentationDetailSection(editorData);
			registerSection(_documentionDetailSection);
		}
		registerSection(_metaEntityDescDetailSection);
		// Any radical object that is not a MetaEntityType, null included, gets the user entity
		// section; a MetaEntityType gets the type section.
		if(!(editorData.getRadicalObject() instanceof MetaEntityType)) {
			_metaEntityUserEntitySection = new MetaEntityUserEntitySection(editorData);
			registerSection(_metaEntityUserEntitySection);
		}else {
			_metaEntityTypeSection = new MetaEntityTypeOverviewSection(editorData);
			registerSection(_metaEntityTypeSection);
		}
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage#createSpecificSectionControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createSpecificSectionControls(Composite parent_p) {
		Control rControl = null;
		// The documentation section heads the left group, above the keyword section, only in the
		// non-matching facet case where it was created.
		if(!PTModelManager.getPreferredFacet().equals("pacbase")) {
			rControl = _documentionDetailSection.createControl(_leftGroup);
			_documentionDetailSection.setGridData(rControl);
		}
		rControl = _keywordDetailSection.createControl(_leftGroup);
		_keywordDetailSection.setGridData(rControl);
		
		rControl = _metaEntityDescDetailSection.createControl(_rightGroup);
		_metaEntityDescDetailSection.setGridData(rControl);
		// This repeats the test in createSections, so the section laid out here is the one that
		// was created there.
		if(!(_editorData.getRadicalObject() instanceof MetaEntityType)) {
			rControl = _metaEntityUserEntitySection.createControl(_rightGroup);
			_metaEntityUserEntitySection.setGridData(rControl);
		}else {
			rControl = _metaEntityTypeSection.createControl(_rightGroup);
			_metaEntityTypeSection.setGridData(rControl);
		}
		
		// The G-line section is laid out last in the right group, after the description section
		// and the entity or type section.
		if(PTModelManager.getPreferredFacet().equals("pacbase")) {
			rControl = _gLineDetailSection.createControl(_rightGroup);
			_gLineDetailSection.setGridData(rControl);
		}
	}
	
}
