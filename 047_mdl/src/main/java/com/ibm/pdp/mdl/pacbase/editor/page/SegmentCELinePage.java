/*
 * Builds the segment editor's CE line page on the components of the data aggregate description.
 * When the page makes its sections, it reads the edited segment and picks one of three CE line
 * table sections by the segment's type. That one section then fills the page and gives the page
 * its line tree. createSections must run before createLineControls and getLineViewer, because both
 * use the chosen section.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.AbstractCELineTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.CELineLogicalViewTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.CELinePacTableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.CELineSegmentTableSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * CE page of the segment editor: the data elements and groups of its description, in the CE line
 * table of a logical view, of a table or of a segment, as its type says.
 */
public class SegmentCELinePage extends AbstractLinePage {

	public static final String _PAGE_ID = SegmentCELinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public AbstractCELineTableSection _ceLineTableSection;

	public SegmentCELinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._CELINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Segment_CE"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		return new EStructuralFeature[] { KernelPackage.eINSTANCE.getDataAggregateDescription_Components() };
	}

	@Override
	protected void createSections(PTEditorData editorData) {
		// The radical object is cast to DataAggregate, so any other kind of radical object throws
		// ClassCastException here.
		DataAggregate segment = (DataAggregate) editorData.getRadicalObject();
		// The logical-view test runs first, so a segment that both tests accept gets the logical
		// view section. A segment that neither test accepts gets the plain segment section.
		if (AbstractCELineTableSection.isLogicalView(segment)) {
			_ceLineTableSection = new CELineLogicalViewTableSection(editorData);
		} else if (AbstractCELineTableSection.isTable(segment)) {
			_ceLineTableSection = new CELinePacTableTableSection(editorData);
		} else {
			_ceLineTableSection = new CELineSegmentTableSection(editorData);
		}
		registerSection(_ceLineTableSection);
	}

	@Override
	protected void createLineControls(Composite parent) {
		parent.setLayout(new FillLayout());
		_ceLineTableSection.createControl(parent);
	}

	@Override
	protected TreeViewer getLineViewer() {
		return _ceLineTableSection.getTreeViewer();
	}
}
