/*
 * Page showing field values. createSections builds one FieldValueOverviewSection for each
 * description type of the edited radical object and registers it. createSectionControls then lays
 * out the page and creates each section's control in the left group, in the same order. The tab
 * text and header are set in the constructor. The header is formatted from the element's name and
 * display type under its facet.
 */
package com.ibm.pdp.mdl.kernel.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.FieldValueOverviewSection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Field value description page: one section for the field values of each meta-entity type that
 * describes the edited element.
 */
@SuppressWarnings("serial")
public class FieldValueDescriptionPage extends PTFlatPage {

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = FieldValueDescriptionPage.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Filled by createSections and read by createSectionControls, so that call order matters. If
	 * the object has no description types, the list is empty and the page shows no sections.
	 */
	public List<FieldValueOverviewSection> _fieldValueSections;

	public FieldValueDescriptionPage(PTEditorData editorData) {
		super(editorData);
		setTabText(KernelEditorLabel.getString(KernelEditorLabel._FIELD_VALUE_TABTEXT));
		// The header is refreshed once the tab text is set, so the page opens with the name and
		// type of the element.
		refreshHeader();
	}

	protected String getHeader() {
		PTFacet facet = _editorData.getElement().getFacet();
		// These are the two arguments of the header text: the element's name, then its display
		// type, both taken under the element's own facet.
		String[] array = new String[] { _editorData.getName(facet), _editorData.getDisplayType(facet) };
		return KernelEditorLabel.getString(KernelEditorLabel._FIELD_VALUE_HEADER, array);
	}

	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
	}

	protected void createSections(PTEditorData editorData) {
		_fieldValueSections = new ArrayList<FieldValueOverviewSection>();
		// The sections follow the order of getDescriptionTypes, and registering each one ties it
		// to the page.
		for (DescriptionType descriptionType : editorData.getRadicalObject().getDescriptionTypes()) {
			FieldValueOverviewSection section = new FieldValueOverviewSection(editorData, descriptionType);
			registerSection(section);
			_fieldValueSections.add(section);
		}
	}

	@Override
	protected void createSectionControls(Composite parent) {
		super.createSectionControls(parent);
		// The layout and both groups must exist before any section control is created, since each
		// control is parented to _leftGroup.
		createLayout(parent);
		createLeftGroup(parent);
		createRightGroup(parent);
		for (FieldValueOverviewSection section : _fieldValueSections) {
			Control control = section.createControl(_leftGroup);
			section.setGridData(control);
		}
	}
}
