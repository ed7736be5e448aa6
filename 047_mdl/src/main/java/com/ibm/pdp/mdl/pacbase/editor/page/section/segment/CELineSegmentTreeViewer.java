package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.swt.widgets.Composite;

/**
 * Tree of the CE lines of a segment: the spacer column, then name, label, format, usage, occurs,
 * sort key, presence check (creation, modification, deletion, types 4 to 6), control, value or
 * sub-function code and update target.
 */
public class CELineSegmentTreeViewer extends AbstractCELineTreeViewer {

	public CELineSegmentTreeViewer(Composite parent, int style, AbstractCELineTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
	}

	@Override
	public String[] getColumnsNames() {
		return new String[] { " ", AbstractCELineTableSection._name, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_LABEL, //$NON-NLS-1$
				PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_FORMAT, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_USAGE,
				PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_OCCURS, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_SORTKEY,
				PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_CMS456, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_CONT,
				PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_VALUE_SFC, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_UPDATE_TARGET };
	}
}
