/*
 * Shows the allowed intervals of the edited data definition's element description in a four-column
 * table: minimum, maximum, minimum included and maximum included. Add and Remove buttons sit
 * beside the table. Cell edits and button presses become commands through setCommand, addCommand
 * and removeCommand, and the table is refreshed afterwards. refresh rebinds the viewer whenever
 * the description's interval list object changes. As a hyperlink listener, the section selects the
 * interval that an overview link carries.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import java.util.Collections;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The intervals allowed for a data element: minimum and maximum values and whether each is
 * included. A link of the overview's interval section selects its interval here.
 */
public class IntervalTableSection extends PTFlatPageSection implements IHyperlinkListener {

	/**
	 * Column property names. Their positions are the column indexes that indexOf, the cell
	 * editors, the headers and the label provider share, so all of these must keep the same order.
	 */
	private static final String[] _PROPERTIES = { "min", "max", "minIncluded", "maxIncluded" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private TableViewer _tblViewer;

	private Button _pbAdd;

	private Button _pbRemove;

	public IntervalTableSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._INTERVAL_TABTEXT));
	}

	/**
	 * Returns null when the definition's description is not a DataElementDescription. Callers then
	 * show an empty table and disable both buttons.
	 */
	private DataElementDescription getDescription() {
		// Assumes the edited object is a DataDefinition; any other type throws ClassCastException
		// here.
		DataDescription description = ((DataDefinition) _eRadicalObject).getDataDescription();
		return description instanceof DataElementDescription ? (DataElementDescription) description : null;
	}

	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout(2, false));
		Table table = fWf.createTable(_mainComposite, SWT.MULTI | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 250;
		// The table spans both button rows of the two-column grid, so Add and Remove stack on its
		// right.
		gridData.verticalSpan = 2;
		table.setLayoutData(gridData);
		String[] headers = { KernelEditorLabel._INTERVAL_MIN_VALUE, KernelEditorLabel._INTERVAL_MAX_VALUE,
				KernelEditorLabel._INTERVAL_INCLUDE_MIN_VALUE, KernelEditorLabel._INTERVAL_INCLUDE_MAX_VALUE };
		for (String header : headers) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(KernelEditorLabel.getString(header));
			column.setWidth(150);
		}
		_tblViewer = new TableViewer(table);
		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new IntervalTableLabelProvider());
		_tblViewer.setColumnProperties(_PROPERTIES);
		_tblViewer.setCellEditors(new CellEditor[] { new TextCellEditor(table), new TextCellEditor(table),
				new CheckboxCellEditor(table), new CheckboxCellEditor(table) });
		_tblViewer.setCellModifier(new ICellModifier() {
			public boolean canModify(Object element, String property) {
				// Every column is editable whenever the editor is.
				return _editorData.isEditable();
			}

			public Object getValue(Object element, String property) {
				Interval interval = (Interval) element;
				int column = indexOf(property);
				// Columns 2 and 3 return Boolean values for the checkbox editors. Columns 0 and 1
				// return the bound's text.
				if (column >= 2) {
					return Boolean.valueOf(column == 2 ? interval.isMinValueIncluded() : interval.isMaxValueIncluded());
				}
				return getValueText(interval, column);
			}

			public void modify(Object element, String property, Object newValue) {
				// The viewer may pass the table Item rather than the model element; the Item's
				// data is the Interval.
				Interval interval = (Interval) (element instanceof Item ? ((Item) element).getData() : element);
				KernelPackage pack = KernelPackage.eINSTANCE;
				int column = indexOf(property);
				if (column >= 2) {
					setCommand(interval, column == 2 ? pack.getInterval_MinValueIncluded() : pack.getInterval_MaxValueIncluded(), newValue);
				} else {
					// The text is trimmed and compared with the current text, so an unchanged cell
					// issues no command. For example, " 5 " over "5" does nothing.
					String text = ((String) newValue).trim();
					if (!text.equals(getValueText(interval, column))) {
						Value value = column == 0 ? interval.getMinValue() : interval.getMaxValue();
						EReference feature = column == 0 ? pack.getInterval_MinValue() : pack.getInterval_MaxValue();
						// A missing bound is created with the text and set on the interval in one
						// command. An existing bound only has its value attribute changed.
						if (value == null) {
							value = KernelFactory.eINSTANCE.createValue();
							value.setValue(text);
							setCommand(interval, feature, value);
						} else {
							setCommand(value, pack.getValue_Value(), text);
						}
					}
				}
				// Refreshes only this row so it shows the new value.
				_tblViewer.refresh(interval);
			}
		});

		_pbAdd = fWf.createButton(_mainComposite, PTEditorLabel.getString(PTEditorLabel._ADD_BUTTON), SWT.PUSH);
		_pbAdd.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		addSelectionListener(_pbAdd);
		_pbRemove = fWf.createButton(_mainComposite, PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON), SWT.PUSH);
		_pbRemove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		addSelectionListener(_pbRemove);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * Returns the position of the property in _PROPERTIES, or -1 for an unknown name.
	 */
	private static int indexOf(String property) {
		for (int i = 0; i < _PROPERTIES.length; i++) {
			if (_PROPERTIES[i].equals(property)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Column 0 reads the minimum and any other column reads the maximum. A missing Value gives an
	 * empty string.
	 */
	private String getValueText(Interval interval, int column) {
		Value value = column == 0 ? interval.getMinValue() : interval.getMaxValue();
		return value == null ? "" : convertNull(value.getValue()); //$NON-NLS-1$
	}

	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// May be null, but refresh keeps both buttons disabled in that case.
		DataElementDescription description = getDescription();
		if (e.widget == _pbAdd) {
			addCommand(description, KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals(), KernelFactory.eINSTANCE.createInterval());
		} else if (e.widget == _pbRemove) {
			// Removes every interval in the table's multi-selection.
			removeCommand(description, KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals(), _tblViewer.getSelection());
		}
		refresh();
	}

	@Override
	public TableViewer getTableViewer() {
		return _tblViewer;
	}

	@Override
	public void refresh() {
		DataElementDescription description = getDescription();
		// Compares by identity, so setInput runs only when the list object differs, such as after
		// the description changed. Otherwise a plain refresh updates the rows in place.
		Object input = description == null ? Collections.emptyList() : description.getAllowedIntervals();
		if (_tblViewer.getInput() != input) {
			_tblViewer.setInput(input);
		} else {
			_tblViewer.refresh();
		}
		// Both buttons need an editable editor and an element description.
		_pbAdd.setEnabled(_editorData.isEditable() && description != null);
		_pbRemove.setEnabled(_editorData.isEditable() && description != null);
	}

	/**
	 * Selects the interval that the activated link holds.
	 */
	public void linkActivated(Control linkLabel) {
		// _tblViewer is null until createClient runs, and links without data are ignored. The true
		// argument scrolls the selected row into view.
		if (_tblViewer != null && linkLabel.getData() != null) {
			_tblViewer.setSelection(new StructuredSelection(linkLabel.getData()), true);
		}
	}

	public void linkEntered(Control linkLabel) {
	}

	public void linkExited(Control linkLabel) {
	}

	public void reselect() {
	}

	/**
	 * Columns 0 and 1 show the bound text; columns 2 and 3 show the inclusion flag as text through
	 * convertNull.
	 */
	private class IntervalTableLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			Interval interval = (Interval) element;
			if (columnIndex >= 2) {
				return convertNull(columnIndex == 2 ? interval.isMinValueIncluded() : interval.isMaxValueIncluded());
			}
			return getValueText(interval, columnIndex);
		}
	}
}
