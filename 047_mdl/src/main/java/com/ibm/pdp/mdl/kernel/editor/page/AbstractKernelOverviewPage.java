package com.ibm.pdp.mdl.kernel.editor.page;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.PTOverviewPage;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.FieldValueOverviewSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.MetaEntityCallEditSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.extension.IPTFlatOverviewPageContributor;
import com.ibm.pdp.mdl.kernel.editor.plugin.KernelEditorPlugin;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.DesignEditSection;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Abstract Kernel Overview Page
 */
@SuppressWarnings("serial")
public abstract class AbstractKernelOverviewPage extends PTOverviewPage {
	
	/**
	 * The IBM Copyright
	 */
	public static final String copyright = 
		"IBM Confidential\r\n" + // 
		"OCO Source Materials\r\n" + // 
		"5725-H03\r\n" + // 
		"(C) Copyright IBM Corp. 2011, 2015. \r\n" + // 
		"The source code for this program is not published or \r\n" + // 
		"otherwise divested of its trade secrets, irrespective of \r\n" + //
		"what has been deposited with the U.S. Copyright Office.";

	/**
	 * Both sections are created only when the radical object is a UserEntity and stay null
	 * otherwise.
	 */
	public FieldValueOverviewSection _fieldValueOverviewSection;
	public MetaEntityCallEditSection _metaEntityCallEditSection;

	/**
	 * The section of the design's library and attributes, or those of its Pacbase extension: null
	 * for a design that is not a Pacbase design and has no Pacbase extension.
	 */
	public DesignEditSection _designEditSection;
		
	public AbstractKernelOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
	
	/**
	 * Creates the user entity section controls in the left or right group.
	 */
	protected void createKernelSectionControls(Composite parent, boolean isLeftGroup) {
		// This uses the same UserEntity test as createKernelSections, so the sections are non-null
		// here only if createKernelSections already ran for this page.
		if (_editorData.getRadicalObject() instanceof UserEntity) {
			// The parent argument is ignored. The flag picks the group, and the meta-entity call
			// section is placed above the field value section.
			Control control = _metaEntityCallEditSection.createControl(isLeftGroup ? _leftGroup : _rightGroup);
			_metaEntityCallEditSection.setGridData(control);
			control = _fieldValueOverviewSection.createControl(isLeftGroup ? _leftGroup : _rightGroup);
			_fieldValueOverviewSection.setGridData(control);
		}
	}
	
	/**
	 * Creates and registers the user entity sections.
	 */
	protected void createKernelSections(PTEditorData editorData) {
		// The test reads _editorData, while the sections are built from the editorData argument.
		if (_editorData.getRadicalObject() instanceof UserEntity) {
			_fieldValueOverviewSection = new FieldValueOverviewSection(editorData);
			registerSection(_fieldValueOverviewSection);
			_metaEntityCallEditSection = new MetaEntityCallEditSection(editorData);
			registerSection(_metaEntityCallEditSection);
		}
	}
	
	/**
	 * Creates and registers the section of the design's library and attributes, or those of its
	 * Pacbase extension, for a Pacbase design or one with a Pacbase extension; a segment's shows
	 * its table attributes too, which a segment of type G holds.
	 */
	protected void createDesignSection(PTEditorData editorData) {
		if (DesignEditSection.getEditedObject(editorData.getRadicalObject(), PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter()) != null) {
			_designEditSection = new DesignEditSection(editorData, PacbaseEditorLabel.getString(PacbaseEditorLabel._DEFINITION_TABTEXT), PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter(),
					PacbasePackage.eINSTANCE.getPacDataAggregate_TableAttributes());
			registerSection(_designEditSection);
		}
	}

	/**
	 * Creates the controls of the section of the design's library and attributes in the right group.
	 */
	protected void createDesignSectionControls() {
		if (_designEditSection != null) {
			_designEditSection.setGridData(_designEditSection.createControl(_rightGroup));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.editor.page.PTOverviewPage#createSections(com.ibm.pdp.explorer.editor.tool.PTEditorData)
	 */
	@Override
	protected void createSections(PTEditorData editorData) {
		super.createSections(editorData);	
		// Contributors are looked up by preferred facet and the lowercased EClass name (a
		// UserEntity gives "userentity"). Their sections are registered after the superclass
		// sections, in contributor order.
		List<IPTFlatOverviewPageContributor> extensions = KernelEditorPlugin.getDefault().getFlatEditorOverviewPageExtensions(PTModelManager.getPreferredFacet(), _editorData.getRadicalObject().eClass().getName().toLowerCase());
		for (IPTFlatOverviewPageContributor extension : extensions) {
			List<PTFlatPageSection> list = extension.createSections(editorData, this);
			// A contributor may return null to add no sections.
			if (list != null) {
				for (PTFlatPageSection section : list) {
					registerSection(section);
				}
			}
		}	
	}
	
	protected void createSpecificSectionControls(Composite parent) {
		// This is the same lookup as in createSections, so the contributors that registered
		// sections also place controls. Each one gets both groups.
		List<IPTFlatOverviewPageContributor> extensions = KernelEditorPlugin.getDefault().getFlatEditorOverviewPageExtensions(PTModelManager.getPreferredFacet(), _editorData.getRadicalObject().eClass().getName().toLowerCase());
		for (IPTFlatOverviewPageContributor extension : extensions) {
			extension.createSpecificSectionControlsForLeftGroup(parent, _leftGroup);
			extension.createSpecificSectionControlsForRightGroup(parent, _rightGroup);
		}
	}
	
	/**
	 * Under the pacbase facet the header takes four values: name, display type, label, and a tab
	 * type looked up by the runtime class name. Other facets use the two-value overview header.
	 */
	public String getHeader() {
		PTFacet facet = _editorData.getElement().getFacet();
		String[] array = null;
		// The facet comes from the edited element, not from the preferred facet.
		if (facet.getName().equals("pacbase")) {
			final String tabtype = Header.getHeadertb().get(getClass().getName());
			array = new String[] { _editorData.getName(facet),_editorData.getDisplayType(facet), _editorData.getRadicalObject().getLabel(), tabtype };
			return PTEditorLabel.getString(KernelEditorLabel._ENTITY_HEADER, array);
		} else {
			array = new String[] { _editorData.getName(facet),_editorData.getDisplayType(facet) };
			return PTEditorLabel.getString(PTEditorLabel._OVERVIEW_HEADER, array);
		}
	}

}
