/*
 * Edits the SS line selected in the SS line table through a combo for its type and three text
 * fields. handleTableSelectionChanged stores the selection in _ssLine, and refresh copies its
 * values into the widgets, enabling them only when a line is chosen and the editor is editable.
 * Edits go back to the model through setCommand: the combo on selection, and the text fields when
 * they lose focus. After each edit, only that line's row is refreshed in the table section of
 * SegmentSSLinePage.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentSSLinePage;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Edits the SS line selected in the SS line table: its type, number, sub-schema or sub-system name
 * and maximum number of occurrences.
 */
public class SSLineEditSection extends PTFlatPageSection {

	/**
	 * Null when nothing, or something other than an SS line, is selected; both handlers return
	 * early then.
	 */
	private PacSubSchemaSubSystemDefinition _ssLine;

	private Combo _cbbType;

	private Text _txtNumber;

	private Text _txtName;

	private Text _txtOccurrences;

	public SSLineEditSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._SSLINE_TABTEXT));
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout(2, false));
		fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._SSLINE_COLUMN_TYPE));
		// Items are added in VALUES order, so a combo index maps straight to VALUES.get(index),
		// and indexOf maps a value back.
		_cbbType = new Combo(_mainComposite, SWT.READ_ONLY);
		for (Object value : PacTableLineTypeValues.VALUES) {
			_cbbType.add(((PacTableLineTypeValues) value).getName());
		}
		addSelectionListener(_cbbType);
		fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._LINE_NUMBER));
		_txtNumber = createText(_mainComposite, 1);
		addFocusListener(_txtNumber);
		fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._SUB_SCHEME));
		_txtName = createText(_mainComposite, 1);
		addFocusListener(_txtName);
		fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._OCCURS));
		_txtOccurrences = createText(_mainComposite, 1);
		addFocusListener(_txtOccurrences);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	@Override
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		Object line = ((IStructuredSelection) e.getSelection()).getFirstElement();
		// Selecting any other kind of element clears the line, which blanks and locks the form.
		_ssLine = line instanceof PacSubSchemaSubSystemDefinition ? (PacSubSchemaSubSystemDefinition) line : null;
		refresh();
	}

	@Override
	protected void handleComboSelected(SelectionEvent e) {
		// The index is -1 when nothing is selected, and then nothing is written.
		if (_ssLine != null && _cbbType.getSelectionIndex() >= 0) {
			setCommand(_ssLine, PacbasePackage.eINSTANCE.getPacSubSchemaSubSystemDefinition_TableLineType(),
					PacTableLineTypeValues.VALUES.get(_cbbType.getSelectionIndex()));
			refreshTable();
		}
	}

	@Override
	protected void handleFocusLost(FocusEvent e) {
		if (_ssLine == null) {
			return;
		}
		PacbasePackage pack = PacbasePackage.eINSTANCE;
		if (e.widget == _txtName) {
			String name = _txtName.getText().trim();
			// Compared through convertNull so that an unchanged name issues no command.
			if (!name.equals(convertNull(_ssLine.getSubSchemaOrSystemName()))) {
				setCommand(_ssLine, pack.getPacSubSchemaSubSystemDefinition_SubSchemaOrSystemName(), name);
			}
		} else {
			Text text = (Text) e.widget;
			// The two other fields are numeric; current holds the stored value of whichever field
			// lost focus.
			int current = text == _txtNumber ? _ssLine.getNumber() : _ssLine.getMaxOccurrencesNumber();
			int value;
			try {
				value = Integer.parseInt(text.getText().trim());
			} catch (NumberFormatException nfe) {
				// Text that is not a number, e.g. "1a" or empty, puts the stored value back in the
				// field and returns with no command and no table refresh.
				text.setText(convertNull(current));
				return;
			}
			// Only a changed value is written: typing "07" when the number is 7 parses to 7 and
			// issues no command.
			if (value != current) {
				setCommand(_ssLine, text == _txtNumber ? pack.getPacSubSchemaSubSystemDefinition_Number()
						: pack.getPacSubSchemaSubSystemDefinition_MaxOccurrencesNumber(), Integer.valueOf(value));
			}
		}
		// The row is refreshed even when nothing changed.
		refreshTable();
	}

	private void refreshTable() {
		// Only SegmentSSLinePage holds the table section; refresh(_ssLine) redraws just that one
		// row.
		if (getPage() instanceof SegmentSSLinePage) {
			((SegmentSSLinePage) getPage())._ssLineTableSection.getTableViewer().refresh(_ssLine);
		}
	}

	@Override
	public void refresh() {
		// Nothing to fill before createClient has run or after disposal.
		if (_mainComposite == null || _mainComposite.isDisposed()) {
			return;
		}
		boolean enabled = _ssLine != null && _editorData.isEditable();
		_cbbType.setEnabled(enabled);
		_txtNumber.setEditable(enabled);
		_txtName.setEditable(enabled);
		_txtOccurrences.setEditable(enabled);
		// With no line, the widgets are cleared, so values from the previous line never remain.
		if (_ssLine == null) {
			_cbbType.deselectAll();
			_txtNumber.setText(""); //$NON-NLS-1$
			_txtName.setText(""); //$NON-NLS-1$
			_txtOccurrences.setText(""); //$NON-NLS-1$
			return;
		}
		// indexOf finds the combo position that matches the line's type, because the items were
		// added in VALUES order.
		_cbbType.select(PacTableLineTypeValues.VALUES.indexOf(_ssLine.getTableLineType()));
		_txtNumber.setText(convertNull(_ssLine.getNumber()));
		_txtName.setText(convertNull(_ssLine.getSubSchemaOrSystemName()));
		_txtOccurrences.setText(convertNull(_ssLine.getMaxOccurrencesNumber()));
	}
}
