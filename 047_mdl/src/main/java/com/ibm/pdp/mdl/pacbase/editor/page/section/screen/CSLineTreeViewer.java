package com.ibm.pdp.mdl.pacbase.editor.page.section.screen;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.LineTableSection;
import com.ibm.pdp.mdl.pacbase.editor.provider.ScreenCSLineLabelProvider;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Tree of the CS lines of a screen or a dialog, one column a property the label provider fills;
 * each column holds its name as data, by which the label provider knows it.
 */
public class CSLineTreeViewer extends PDPAbstractTreeViewer {

	private ScreenCSLineLabelProvider _labelProvider;

	public CSLineTreeViewer(Composite parent, int style, CSLineTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
		for (TreeColumn column : getTree().getColumns()) {
			column.setData(column.getText());
		}
		// the tree takes the width the section gives it, its columns scrolling within, so that the
		// buttons beside it stay in view
		((GridData) getTree().getLayoutData()).widthHint = 0;
	}

	/**
	 * Widens the columns to their content.
	 */
	public void packTreeColumns() {
		adaptSizeToColumnWidths();
	}

	@Override
	public ITableLabelProvider getPDPLabelProvider() {
		if (_labelProvider == null) {
			_labelProvider = new ScreenCSLineLabelProvider((CSLineTableSection) _editableTableSection, this);
		}
		return _labelProvider;
	}

	@Override
	protected ITreeContentProvider getPDPContentProvider() {
		return LineTableSection.createListContentProvider();
	}

	/**
	 * The spacer column, then the columns the label provider fills.
	 */
	@Override
	public String[] getColumnsNames() {
		return new String[] { " ", //$NON-NLS-1$
				PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT_NAME).replace('£', ' '),
				PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_LINE_NUMBER, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_CATEGORY,
				PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_GENERATION_LIMIT, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECEPTION_USE,
				PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_DISPLAY_USE, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_PREVIOUS_SEGMENT_CODE,
				PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ACCESS_KEY_SOURCE, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ACCESS_KEY,
				PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_CONTROL_BREAK, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ORGANIZATION,
				PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_DESCRIPTION_TYPE, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_EXTERNAL_NAME,
				PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SUB_SCHEMA,
				PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_GENERATE_LEVEL,
				PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_BLOCK_BASE_NAME).replace('£', ' '),
				PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECORD_TYPE };
	}

	@Override
	protected EStructuralFeature getFeature() {
		return PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines();
	}
}
