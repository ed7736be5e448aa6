package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Selects the data elements of the fields added to a screen's CE lines, or, instead, the type of a
 * field that calls no data element (a function key or a password field).
 */
public class SelectDataElementForScreenDialog extends SelectPacbaseCallDialog {

	private static final PacScreenFieldTypeValues[] _FIELD_TYPES = { PacScreenFieldTypeValues._STANDARD_LITERAL,
			PacScreenFieldTypeValues._PF_KEY_LITERAL, PacScreenFieldTypeValues._PASSWORD_LITERAL };

	/** Whether the field types are offered beside the data elements. */
	private boolean _withFieldTypes;

	/** Whether the data elements are offered. */
	private boolean _withDataElements;

	private PacScreenFieldTypeValues _fieldType = PacScreenFieldTypeValues._STANDARD_LITERAL;

	public SelectDataElementForScreenDialog(boolean withFieldTypes, Shell shell, PTEditorData editorData, String type,
			boolean withDataElements, int style) {
		super(shell, editorData, type, style);
		_withFieldTypes = withFieldTypes;
		_withDataElements = withDataElements;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		_viewer.getControl().setEnabled(_withDataElements);
		if (_withFieldTypes) {
			final Combo combo = new Combo(composite, SWT.READ_ONLY);
			combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			for (PacScreenFieldTypeValues fieldType : _FIELD_TYPES) {
				combo.add(fieldType.getName());
			}
			combo.select(0);
			combo.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					_fieldType = _FIELD_TYPES[combo.getSelectionIndex()];
					_viewer.getControl().setEnabled(_withDataElements && is_stdDE());
					getButton(OK).setEnabled(!is_stdDE() || !_viewer.getSelection().isEmpty());
				}
			});
		}
		return composite;
	}

	/**
	 * Whether standard data elements were chosen, rather than a field type.
	 */
	public boolean is_stdDE() {
		return _fieldType == PacScreenFieldTypeValues._STANDARD_LITERAL;
	}

	/**
	 * The type of the field that calls no data element.
	 */
	public PacScreenFieldTypeValues getFieldType() {
		return _fieldType;
	}
}
