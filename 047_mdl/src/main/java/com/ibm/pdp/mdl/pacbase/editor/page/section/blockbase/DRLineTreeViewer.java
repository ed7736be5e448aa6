/*
 * Lists the DR lines of a block base as root rows, with each DR line's K lines as its children, in
 * one tree of nine labeled columns and no spacer column. The parent class stores each column's
 * title as its data. Unlike the DC and DH trees, it supplies its own content provider, which keeps
 * no state. A label provider built lazily from the section's editor data fills the cells.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase;

import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.provider.BlockBaseDxLineLabelProvider;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Tree of the DR lines (relational tables and views) of a block base, each with its K lines (the
 * order of its keys) below it.
 */
public class DRLineTreeViewer extends AbstractDxTreeViewer {

	/**
	 * Titles are read once when the class loads. _order and _dataElementCode come from K line
	 * keys, so DR line rows and K line rows share one set of columns.
	 */
	public static final String _recordType = PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_SQL_RECORD_TYPE_COLUMN);

	public static final String _externalName = PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_DATA_BASE_OBJECT_EXTERNAL_NAME_COLUMN);

	public static final String _tableCode = PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_TABLE_OR_VIEW_CODE_COLUMN);

	public static final String _referencedTable = PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_REFERENCED_TABLE_COLUMN);

	public static final String _keyType = PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_KEY_TYPE_COLUMN);

	public static final String _generatedMvtType = PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_COMMAND_GENERATION_TYPE_COLUMN);

	public static final String _order = PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_ORDER_OR_ACTION_COLUMN);

	public static final String _dataElementCode = PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_DATA_ELEMENT_COLUMN);

	public static final String _comments = PacbaseEditorLabel.getString(PacbaseEditorLabel._COMMENT);

	/**
	 * Null until the first getPDPLabelProvider call, then reused.
	 */
	private BlockBaseDxLineLabelProvider _labelProvider;

	public DRLineTreeViewer(Composite parent, int style, AbstractEditableTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
	}

	@Override
	public ITableLabelProvider getPDPLabelProvider() {
		if (_labelProvider == null) {
			_labelProvider = new BlockBaseDxLineLabelProvider(_editableTableSection.getEditorData(), this);
		}
		return _labelProvider;
	}

	/**
	 * The DR lines, and the K lines of each below it.
	 */
	@Override
	protected ITreeContentProvider getPDPContentProvider() {
		// Each call returns a new anonymous provider. It holds no fields, which is why
		// inputChanged and dispose have nothing to do.
		return new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				// Any input that is not a List, null included, gives no rows. A list of three DR
				// lines gives three root rows.
				return input instanceof List<?> ? ((List<?>) input).toArray() : new Object[0];
			}

			public Object[] getChildren(Object element) {
				// Only DR lines have children, so a K line or any other element is a leaf.
				return element instanceof PacDRLine ? ((PacDRLine) element).getKLines().toArray() : new Object[0];
			}

			public Object getParent(Object element) {
				// Non-EObjects have no parent. Otherwise this is the EMF container, which JFace
				// uses to expand down to an element when revealing it.
				return element instanceof EObject ? ((EObject) element).eContainer() : null;
			}

			public boolean hasChildren(Object element) {
				// This tests emptiness directly instead of building the array, so an expand arrow
				// shows only for a DR line with at least one K line.
				return element instanceof PacDRLine && !((PacDRLine) element).getKLines().isEmpty();
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		};
	}

	@Override
	public String[] getColumnsNames() {
		// Nine titles with no leading space column, so the record type sits in the first column.
		return new String[] { _recordType, _externalName, _tableCode, _referencedTable, _keyType, _generatedMvtType, _order,
				_dataElementCode, _comments };
	}

	@Override
	protected EStructuralFeature getFeature() {
		// The block base's DR line list is the feature this tree works on.
		return PacbasePackage.eINSTANCE.getPacBlockBase_DRLines();
	}
}
