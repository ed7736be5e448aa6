/*
 * Shows the allowed values of the edited data element in a two-column table of value and label,
 * and lets the user add a blank value, remove the selected ones and edit either column in place.
 * createClient builds the table, its cell editors and the two buttons. refresh reads the
 * allowed-value list from the description that getDescription resolves from the edited definition,
 * and sets that list as the viewer input. Every change goes through the inherited command methods,
 * after which the section rereads the viewer from the model. When the definition's description is
 * not a data element description, the table is empty and both buttons are disabled.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import java.util.Collections;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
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
 * The values allowed for a data element: value and label, added, removed and edited in place.
 */
public class AllowedValueTableSection extends PTFlatPageSection implements IHyperlinkListener {

	/**
	 * Column properties of the two columns, set in createClient; the cell modifier compares
	 * against them to tell whether a cell edits the value or the label of a Value.
	 */
	private static final String _VALUE = "value"; //$NON-NLS-1$

	private static final String _LABEL = "label"; //$NON-NLS-1$

	private TableViewer _tblViewer;

	private Button _pbAdd;

	private Button _pbRemove;

	public AllowedValueTableSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._ALLOWED_VALUE_TABLE_SECTION_HEADER));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._ALLOWED_VALUE_TABLE_SECTION_DESCRIPTION, array));
	}

	/**
	 * The description of the edited data element, or null.
	 */
	private DataElementDescription getDescription() {
		// Casts without a check, so the edited object must be a DataDefinition; a description of
		// another kind yields null, which refresh turns into an empty table with disabled buttons.
		DataDescription description = ((DataDefinition) _eRadicalObject).getDataDescription();
		return description instanceof DataElementDescription ? (DataElementDescription) description : null;
	}

	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		_mainComposite.setLayout(layout);
		// MULTI lets several rows be selected, so Remove can delete them in one command.
		Table table = fWf.createTable(_mainComposite, SWT.MULTI | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 250;
		// With two grid columns, the table spans two rows in the first column, leaving Add and
		// Remove stacked in the second.
		gridData.verticalSpan = 2;
		table.setLayoutData(gridData);
		TableColumn column = new TableColumn(table, SWT.LEFT);
		column.setText(KernelEditorLabel.getString(KernelEditorLabel._VALUE_HEADER));
		column.setWidth(150);
		column = new TableColumn(table, SWT.LEFT);
		column.setText(KernelEditorLabel.getString(KernelEditorLabel._LABEL_HEADER));
		column.setWidth(250);

		_tblViewer = new TableViewer(table);
		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new ValueLabelProvider());
		// Property order matches column order, so column 0 edits the value and column 1 the label.
		_tblViewer.setColumnProperties(new String[] { _VALUE, _LABEL });
		_tblViewer.setCellEditors(new CellEditor[] { new TextCellEditor(table), new TextCellEditor(table) });
		_tblViewer.setCellModifier(new ICellModifier() {
			public boolean canModify(Object element, String property) {
				// Both columns are editable whenever the editor is; JFace opens no cell editor
				// when this returns false.
				return _editorData.isEditable();
			}

			public Object getValue(Object element, String property) {
				Value value = (Value) element;
				return convertNull(_VALUE.equals(property) ? value.getValue() : value.getLabel());
			}

			public void modify(Object element, String property, Object newValue) {
				// JFace may pass the table item instead of the model object; the item's data is
				// the Value.
				Value value = (Value) (element instanceof Item ? ((Item) element).getData() : element);
				// Example: typing ' A1 ' stores 'A1'; if the value already reads 'A1' in the
				// convertNull form that getValue shows, no command is issued, so leaving a cell
				// unchanged does not touch the model.
				String text = ((String) newValue).trim();
				if (_VALUE.equals(property) && !text.equals(convertNull(value.getValue()))) {
					setCommand(value, KernelPackage.eINSTANCE.getValue_Value(), text);
				} else if (_LABEL.equals(property) && !text.equals(convertNull(value.getLabel()))) {
					setCommand(value, KernelPackage.eINSTANCE.getValue_Label(), text);
				}
				// Refreshes only this row, so it shows the stored text again even when nothing
				// changed.
				_tblViewer.refresh(value);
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

	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		DataElementDescription description = getDescription();
		if (e.widget == _pbAdd) {
			// A new value starts with an empty value text and no label, and is appended to the
			// description's allowed values.
			Value value = KernelFactory.eINSTANCE.createValue();
			value.setValue(""); //$NON-NLS-1$
			addCommand(description, KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues(), value);
		} else if (e.widget == _pbRemove) {
			// Passes the whole selection, so every selected row is removed together.
			removeCommand(description, KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues(), _tblViewer.getSelection());
		}
		// Rereads the list after the command, so the added row appears or the removed rows
		// disappear.
		refresh();
	}

	@Override
	public TableViewer getTableViewer() {
		return _tblViewer;
	}

	@Override
	public void refresh() {
		DataElementDescription description = getDescription();
		// Identity check: a different list object, such as one from a replaced description,
		// becomes the new input; the same list is only refreshed.
		Object input = description == null ? Collections.emptyList() : description.getAllowedValues();
		if (_tblViewer.getInput() != input) {
			_tblViewer.setInput(input);
		} else {
			_tblViewer.refresh();
		}
		// Both buttons need an editable editor and a data element description to act on.
		_pbAdd.setEnabled(_editorData.isEditable() && description != null);
		_pbRemove.setEnabled(_editorData.isEditable() && description != null);
	}

	/**
	 * Selects the value that the activated link of the overview's value section holds.
	 */
	public void linkActivated(Control linkLabel) {
		// Guards against a link arriving before createClient has built the viewer and against a
		// link with no value attached; true scrolls the selected row into view.
		if (_tblViewer != null && linkLabel.getData() != null) {
			_tblViewer.setSelection(new StructuredSelection(linkLabel.getData()), true);
		}
	}

	/**
	 * Nothing happens on hover; IHyperlinkListener requires this method and linkExited.
	 */
	public void linkEntered(Control linkLabel) {
	}

	public void linkExited(Control linkLabel) {
	}

	public void reselect() {
	}

	private class ValueLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			Value value = (Value) element;
			// Column 0 shows the value text and any other column shows the label, matching the
			// property order set in createClient.
			return convertNull(columnIndex == 0 ? value.getValue() : value.getLabel());
		}
	}
}
