package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.swt.widgets.Composite;

/**
 * Tree of the CE lines of a logical view: the spacer column, then name, label, format, usage,
 * occurs, presence, transfer direction and operator, sub-schemas and transfer target.
 */
public class CELineLogicalViewTreeViewer extends AbstractCELineTreeViewer {

	public CELineLogicalViewTreeViewer(Composite parent, int style, AbstractCELineTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
	}

	@Override
	public String[] getColumnsNames() {
		return new String[] { " ", AbstractCELineTableSection._name, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_LABEL, //$NON-NLS-1$
				PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_FORMAT, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_USAGE,
				PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_OCCURS, PacbaseEditorLabel._LV_CELINE_COLUMN_PRESENCE,
				PacbaseEditorLabel._LV_CELINE_COLUMN_DIRECTION, PacbaseEditorLabel._LV_CELINE_COLUMN_OPER,
				PacbaseEditorLabel._LV_CELINE_COLUMN_SCHEMA, PacbaseEditorLabel._LV_CELINE_COLUMN_TRANSFER };
	}
}
