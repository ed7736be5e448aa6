/*
 * Page holding a single interval table section. The section is created and registered in
 * createSections. Its control is placed in the left group after the page layout and groups are
 * built. The tab text and header are set in the constructor, and the header uses the element's
 * name and display type under its facet.
 */
package com.ibm.pdp.mdl.kernel.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.IntervalTableSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Intervals page of a data element editor: the intervals its values are allowed in.
 */
public class IntervalPage extends PTFlatPage {

	public static final String _PAGE_ID = IntervalPage.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Created in createSections and used in createSectionControls, so it is null until
	 * createSections has run.
	 */
	public IntervalTableSection _intervalTableSection;

	public IntervalPage(PTEditorData editorData) {
		super(editorData);
		setTabText(KernelEditorLabel.getString(KernelEditorLabel._INTERVAL_TABTEXT));
		refreshHeader();
	}

	/**
	 * The header text takes two arguments: the element's name and its display type under the
	 * element's facet.
	 */
	protected String getHeader() {
		PTFacet facet = _editorData.getElement().getFacet();
		String[] array = new String[] { _editorData.getName(facet), _editorData.getDisplayType(facet) };
		return KernelEditorLabel.getString(KernelEditorLabel._INTERVAL_HEADER, array);
	}

	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
	}

	protected void createSections(PTEditorData editorData) {
		_intervalTableSection = new IntervalTableSection(editorData);
		registerSection(_intervalTableSection);
	}

	@Override
	protected void createSectionControls(Composite parent) {
		super.createSectionControls(parent);
		// The layout and the left and right groups are created first, because the table control is
		// parented to _leftGroup.
		createLayout(parent);
		createLeftGroup(parent);
		createRightGroup(parent);
		Control control = _intervalTableSection.createControl(_leftGroup);
		_intervalTableSection.setGridData(control);
	}
}
