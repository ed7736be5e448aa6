/*
 * A tree viewer for second-level GC lines. Its tooltip texts and choice items both come from the
 * GC lists of the shared PacAllGLineAndCELineReportValues instance. Its content is supplied by a
 * GLineSecondLevelContentProvider built with 'C' and with this viewer.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.mdl.pacbase.util.PacAllGLineAndCELineReportValues;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Composite;

public class GCLineSecondLevelTreeViewer extends AbstractGLineSecondLevelTreeViewer {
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
	public GCLineSecondLevelTreeViewer(Composite parent, int style, AbstractEditableTableSection eEditableTableSection,
			int height) {
		super(parent, style, eEditableTableSection, height);
	}

	@Override
	protected String[] getTooltips() {
		// Tooltips and choices come from the same singleton, which keeps them paired.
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
		// The provider gets 'C' and a reference to this viewer, unlike the first-level provider,
		// which gets only the character.
		return new GLineSecondLevelContentProvider('C', this);
	}
}
