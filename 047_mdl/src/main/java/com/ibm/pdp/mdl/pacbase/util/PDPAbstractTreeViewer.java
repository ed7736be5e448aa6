package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Tree of the lines an editable table section edits: one column a property, named, sized and
 * tipped by the subclass, with the subclass's cell editors, content and label providers.
 */
public abstract class PDPAbstractTreeViewer extends TreeViewer {

	/**
	 * The section the tree belongs to, or null.
	 */
	protected AbstractEditableTableSection _editableTableSection;

	/** The longest text length noted for a column, by column data. */
	private Map<Object, Integer> _lengths;

	public PDPAbstractTreeViewer(Composite parent, int style, AbstractEditableTableSection editableTableSection,
			int height) {
		this(parent, style, editableTableSection, height, true);
	}

	/**
	 * @param height the height hint of the tree in the section's grid, none when 0
	 * @param initProviders whether the tree takes the subclass's content and label providers at once;
	 *            otherwise its owner sets them
	 */
	public PDPAbstractTreeViewer(Composite parent, int style, AbstractEditableTableSection editableTableSection,
			int height, boolean initProviders) {
		super(parent, style);
		_editableTableSection = editableTableSection;
		Tree tree = getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		if (height > 0) {
			GridData gridData = new GridData(GridData.FILL_BOTH);
			gridData.heightHint = height;
			tree.setLayoutData(gridData);
		}
		createColumns();
		String[] columnProperties = getColumnsNames();
		setColumnProperties(columnProperties);
		CellEditor[] cellEditors = getCellEditors(columnProperties);
		if (cellEditors != null) {
			setCellEditors(cellEditors);
		}
		if (initProviders) {
			setContentProvider(getPDPContentProvider());
			setLabelProvider(getPDPLabelProvider());
		}
	}

	/**
	 * One column a name: its width is its limit in characters, its tooltip the matching tooltip name.
	 */
	private void createColumns() {
		Tree tree = getTree();
		GC gc = new GC(tree);
		int charWidth = (int) Math.ceil(gc.getFontMetrics().getAverageCharacterWidth());
		gc.dispose();
		String[] names = getColumnsNames();
		int[] limits = getColumnsLimits();
		String[] toolTips = getColumnsToolTipNames();
		for (int i = 0; i < names.length; i++) {
			TreeColumn column = new TreeColumn(tree, SWT.LEFT);
			column.setText(names[i]);
			if (toolTips != null && i < toolTips.length) {
				column.setToolTipText(toolTips[i]);
			}
			int limit = limits != null && i < limits.length ? limits[i] : 10;
			column.setWidth(Math.max(limit, names[i].length() + 2) * charWidth);
		}
	}

	/**
	 * Widens the columns to their content, never below their header.
	 */
	public void adaptSizeToColumnWidths() {
		for (TreeColumn column : getTree().getColumns()) {
			int width = column.getWidth();
			column.pack();
			if (column.getWidth() < width) {
				column.setWidth(width);
			}
		}
	}

	/**
	 * Notes the length of a text shown in the column.
	 */
	public void fillHM(Object columnData, int length) {
		if (_lengths == null) {
			_lengths = new HashMap<Object, Integer>();
		}
		Integer longest = _lengths.get(columnData);
		if (longest == null || longest < length) {
			_lengths.put(columnData, length);
		}
	}

	/**
	 * After the lines were refreshed, widens each column whose texts were noted to the longest of
	 * them, then forgets them for the next refresh.
	 */
	public void refreshDialog(boolean forceInput) {
		if (_lengths == null || getTree().isDisposed()) {
			return;
		}
		GC gc = new GC(getTree());
		int charWidth = (int) Math.ceil(gc.getFontMetrics().getAverageCharacterWidth());
		gc.dispose();
		for (TreeColumn column : getTree().getColumns()) {
			Integer longest = _lengths.get(column.getData());
			if (longest != null && column.getWidth() < (longest + 2) * charWidth) {
				column.setWidth((longest + 2) * charWidth);
			}
		}
		_lengths.clear();
	}

	/**
	 * The cell editors of the columns, by property; none by default.
	 */
	public CellEditor[] getCellEditors(String[] columnProperties) {
		return null;
	}

	public ColumnViewer getColumnViewer() {
		return this;
	}

	protected abstract ITableLabelProvider getPDPLabelProvider();

	protected abstract ITreeContentProvider getPDPContentProvider();

	/**
	 * The entity that holds the lines: the section's.
	 */
	protected RadicalEntity getLocalObject() {
		return _editableTableSection.getLocalObject();
	}

	/**
	 * The lines shown, the tree's input: the feature of the local object.
	 */
	protected Object getInstances() {
		return getLocalObject().eGet(getFeature());
	}

	public abstract String[] getColumnsNames();

	public String getFirstColumnName() {
		return getColumnsNames()[0];
	}

	/**
	 * The width of each column, in characters; none by default.
	 */
	public int[] getColumnsLimits() {
		return null;
	}

	/**
	 * The tool tip of each column; none by default.
	 */
	public String[] getColumnsToolTipNames() {
		return null;
	}

	/**
	 * The feature of the local object that holds the lines.
	 */
	protected abstract EStructuralFeature getFeature();
}
