/*
 * Shows GE lines using the shared generic G-line columns and editing. The choices and tooltips
 * come from the PacAllGLineAndCELineReportValues singleton's GE lists.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.mdl.pacbase.util.PacAllGLineAndCELineReportValues;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Composite;

/**
 * Tree of GE lines: the GE line types are its choices.
 */
public class GELineTreeViewer extends AbstractGLineTreeViewer {

	public GELineTreeViewer(Composite parent, int style, AbstractEditableTableSection eEditableTableSection, int height) {
		super(parent, style, eEditableTableSection, height);
	}

	@Override
	protected String[] getTooltips() {
		return PacAllGLineAndCELineReportValues.getInstance().getGLineForGETooltips();
	}

	@Override
	protected String[] getChoices() {
		return PacAllGLineAndCELineReportValues.getInstance().getGLineForGEItems();
	}

	@Override
	protected ITreeContentProvider getPDPContentProvider() {
		// Kind 'E' makes the content provider read the input's feature named GELines.
		return new GLineContentProvider('E');
	}
}
