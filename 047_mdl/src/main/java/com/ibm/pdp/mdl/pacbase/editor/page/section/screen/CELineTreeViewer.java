/*
 * Shows a screen's CE lines in a tree. Its own content provider puts the lines at the root and
 * each field's complements beneath it. The label provider is built on first request from the
 * owning CELineTableSection. Column titles mix labels looked up through PacbaseEditorLabel with
 * its constants used as they are. getFeature names the screen's CE line list as the feature the
 * tree works on.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.screen;

import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.provider.ScreenCELineLabelProvider;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Tree of the CE lines of a screen (fields, labels, categories and called screens), each field
 * with its complements below it; one column a property the label provider fills, each column
 * holding its name as data, by which the label provider knows it.
 */
public class CELineTreeViewer extends PDPAbstractTreeViewer {

	/**
	 * Null until the first getPDPLabelProvider call, then reused.
	 */
	private ScreenCELineLabelProvider _labelProvider;

	public CELineTreeViewer(Composite parent, int style, CELineTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
		// This runs after the superclass constructor, once the columns exist. Changing a title in
		// getColumnsNames therefore also changes the data the label provider sees for that column.
		for (TreeColumn column : getTree().getColumns()) {
			column.setData(column.getText());
		}
	}

	@Override
	public ITableLabelProvider getPDPLabelProvider() {
		if (_labelProvider == null) {
			// The cast holds because the constructor only accepts a CELineTableSection.
			_labelProvider = new ScreenCELineLabelProvider((CELineTableSection) _editableTableSection, this);
		}
		return _labelProvider;
	}

	/**
	 * The CE lines, and the complements of each field below it.
	 */
	@Override
	protected ITreeContentProvider getPDPContentProvider() {
		// Each call returns a new provider that holds no fields, so inputChanged and dispose are
		// empty.
		return new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				// Any input that is not a List, null included, gives no rows.
				return input instanceof List<?> ? ((List<?>) input).toArray() : new Object[0];
			}

			public Object[] getChildren(Object element) {
				// Only fields have children. Complements and the other line kinds are leaves.
				return element instanceof PacCELineField ? ((PacCELineField) element).getComplements().toArray() : new Object[0];
			}

			public Object getParent(Object element) {
				// Null for non-EObjects. Otherwise this is the EMF container, which JFace uses to
				// expand down to an element when revealing it.
				return element instanceof EObject ? ((EObject) element).eContainer() : null;
			}

			public boolean hasChildren(Object element) {
				// This tests emptiness without building an array, so only fields with at least one
				// complement get an expand arrow.
				return element instanceof PacCELineField && !((PacCELineField) element).getComplements().isEmpty();
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		};
	}

	/**
	 * The spacer column, then the columns the label provider fills.
	 */
	@Override
	public String[] getColumnsNames() {
		// Five titles go through getString with each '£' replaced by a space, so "A£B" becomes "A
		// B". The other titles are the PacbaseEditorLabel constants as they stand, without a
		// lookup.
		return new String[] { " ", //$NON-NLS-1$
				PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_DATA_ELEMENT_NAME).replace('£', ' '),
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_POSITION_TYPE, PacbaseEditorLabel._SCREEN_CELINE_COLUMN_LINE_POSITION,
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_COLUMN_POSITION, PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_NATURE,
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_LABEL_PRESENTATION, PacbaseEditorLabel._SCREEN_CELINE_COLUMN_IS_CURSOR,
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_HR, PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_VR,
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_PRESENCE_CHECK, PacbaseEditorLabel._SCREEN_CELINE_COLUMN_ACTION_CODE,
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_UPDATE_OPTION, PacbaseEditorLabel._SCREEN_CELINE_COLUMN_UPDATE_SEGMENT_CODE,
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_SOURCE_TYPE, PacbaseEditorLabel._SCREEN_CELINE_COLUMN_DISPLAY_SEGMENT_CODE,
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_GENERATE_LEVEL,
				PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_INTENSITY_ATTRIBUTE).replace('£', ' '),
				PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_PRESENTATION_ATTRIBUTE).replace('£', ' '),
				PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_COLOR_ATTRIBUTE).replace('£', ' '),
				PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_LABEL).replace('£', ' '),
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_INITIAL_VALUE, PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_SIMULATION_VALUE,
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_REPETITION, PacbaseEditorLabel._SCREEN_CELINE_COLUMN_REPEATED_CHARACTER,
				PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_INDICATOR };
	}

	@Override
	protected EStructuralFeature getFeature() {
		// The screen's CE line list is the feature this tree works on.
		return PacbasePackage.eINSTANCE.getPacScreen_CELines();
	}
}
