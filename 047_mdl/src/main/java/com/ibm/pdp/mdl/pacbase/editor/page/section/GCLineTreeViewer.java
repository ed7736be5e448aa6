/*
 * A first-level tree viewer for GC lines. It takes its tooltips and choice items from the GC lists
 * of the shared PacAllGLineAndCELineReportValues instance and builds its content with a
 * GLineContentProvider keyed by 'C'.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.mdl.pacbase.util.PacAllGLineAndCELineReportValues;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Composite;

public class GCLineTreeViewer extends AbstractGLineTreeViewer {
	/*
	 * (non javadoc) copyright mention
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param style
	 * @param eEditableTableSection
	 * @param height
	 */
	public GCLineTreeViewer(Composite parent, int style, AbstractEditableTableSection eEditableTableSection,
			int height) {
		super(parent, style, eEditableTableSection, height);
	}

	@Override
	protected String[] getTooltips() {
		// The tooltip and choice arrays both come from the GC lists of one singleton, so they stay
		// in step with the second-level viewer.
		return PacAllGLineAndCELineReportValues.getInstance().getGLineForGCTooltips();
	}

	@Override
	protected String[] getChoices() {
		return PacAllGLineAndCELineReportValues.getInstance().getGLineForGCItems();
	}

	@Override
	public ColumnViewer getColumnViewer() {
		return this;
	}

	@Override
	protected ITreeContentProvider getPDPContentProvider() {
		// Only the character is passed here; the second-level provider also receives the viewer.
		return new GLineContentProvider('C');
	}
}
