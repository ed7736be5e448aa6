/*
 * Edits the usage name and the minimum and maximum cardinality of the single data call selected in
 * the data call table. handleTableSelectionChanged records that call in _eLocalObject, and refresh
 * copies its attributes into the three text fields. handleFocusLost writes a changed field back
 * through setCommand, then refreshes the page's sections and this one. A selection of several
 * rows, or of a filler, clears the fields and makes them read-only.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Usage name and cardinalities of the data call selected in the data call table.
 */
public class DataCallEditSection extends PTFlatPageSection {

	private Text _txtUsageName;

	private Text _txtMinCardinality;

	private Text _txtMaxCardinality;

	/**
	 * The selected data call
	 */
	private DataCall _eLocalObject;

	public DataCallEditSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_EDIT_SECTION_HEADER));
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_EDIT_SECTION_DESCRIPTION));
	}

	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 6;
		_mainComposite.setLayout(layout);
		_txtUsageName = createLabeledText(KernelEditorLabel._DATACALL_USAGE_NAME);
		_txtMinCardinality = createLabeledText(KernelEditorLabel._DATACALL_MIN_CARDINALITY);
		_txtMaxCardinality = createLabeledText(KernelEditorLabel._DATACALL_MAX_CARDINALITY);
		fWf.paintBordersFor(_mainComposite);
		refresh();
		return _mainComposite;
	}

	/**
	 * Adds a label and a text in the two grid columns and registers the focus listener, so leaving
	 * the text triggers handleFocusLost.
	 */
	private Text createLabeledText(String label) {
		fWf.createLabel(_mainComposite, KernelEditorLabel.getString(label));
		Text text = fWf.createText(_mainComposite, "", SWT.SINGLE); //$NON-NLS-1$
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		addFocusListener(text);
		return text;
	}

	@Override
	protected void handleFocusLost(FocusEvent e) {
		if (_eLocalObject == null) {
			return;
		}
		EAttribute attribute;
		Object value;
		if (e.widget == _txtUsageName) {
			attribute = KernelPackage.eINSTANCE.getDataCall_UsageName();
			value = _txtUsageName.getText().trim();
			if (value.equals(convertNull(_eLocalObject.getUsageName()))) {
				return;
			}
		} else {
			// Any other widget is one of the two cardinality texts, because createLabeledText is
			// the only place the focus listener is attached.
			boolean isMin = e.widget == _txtMinCardinality;
			String text = ((Text) e.widget).getText().trim();
			// text that is no number, such as "n" for an unbounded maximum, is stored as -1
			int number;
			try {
				number = Integer.parseInt(text);
			} catch (NumberFormatException e1) {
				number = -1;
			}
			attribute = isMin ? KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality()
					: KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality();
			// An unchanged number still rewrites the field: '05' over a stored 5 shows '5' again,
			// and 'x' over a maximum of -1 shows 'n' again.
			if (number == (isMin ? _eLocalObject.getMinimumCardinality() : _eLocalObject.getMaximumCardinality())) {
				refresh();
				return;
			}
			// The int is boxed to an Integer for the attribute set.
			value = number;
		}
		setCommand(_eLocalObject, attribute, value);
		// the table labels show the usage name and the cardinalities
		getPage().refreshSections(false);
		refresh();
	}

	@Override
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		IStructuredSelection selection = (IStructuredSelection) e.getSelection();
		// Only a single selection is edited; with several rows selected the fields are cleared.
		Object selected = selection.size() == 1 ? selection.getFirstElement() : null;
		_eLocalObject = selected instanceof DataCall ? (DataCall) selected : null;
		refresh();
	}

	@Override
	public void refresh() {
		boolean selected = _eLocalObject != null;
		_txtUsageName.setText(selected ? convertNull(_eLocalObject.getUsageName()) : ""); //$NON-NLS-1$
		_txtMinCardinality.setText(selected ? String.valueOf(_eLocalObject.getMinimumCardinality()) : ""); //$NON-NLS-1$
		// Mirrors the table text: a maximum of -1 is shown as n, which parses back to -1, so
		// leaving it unchanged issues no command.
		_txtMaxCardinality.setText(!selected ? "" : _eLocalObject.getMaximumCardinality() == -1 ? "n" //$NON-NLS-1$ //$NON-NLS-2$
				: String.valueOf(_eLocalObject.getMaximumCardinality()));
		// Fields are editable only with a selected call and an editable editor.
		boolean editable = selected && _editorData.isEditable();
		_txtUsageName.setEditable(editable);
		_txtMinCardinality.setEditable(editable);
		_txtMaxCardinality.setEditable(editable);
	}
}
