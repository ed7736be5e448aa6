package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import org.eclipse.swt.widgets.Composite;

/**
 * Tree of the CE lines of a table: the columns of a segment's CE lines.
 */
public class CELinePacTableTreeViewer extends CELineSegmentTreeViewer {

	public CELinePacTableTreeViewer(Composite parent, int style, AbstractCELineTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
	}
}
