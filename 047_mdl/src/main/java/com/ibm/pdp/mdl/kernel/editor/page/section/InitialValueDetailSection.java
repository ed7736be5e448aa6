/*
 * Shows the initial value of a data element in one text field and writes edits back when the field
 * loses focus. The data element description comes from AllowedValueDetailSection.getDescription,
 * and a null result is treated as no description. getInitialValue reads the description's value
 * text. handleFocusLost either sets a new Value as the initial value or changes the existing one,
 * and refresh updates the text and whether it can be edited.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Overview section that shows and edits the initial value of a data element.
 */
public class InitialValueDetailSection extends PTFlatPageSection {

	private Text _txtInitialValue;

	public InitialValueDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._INITIAL_VALUE_DETAIL_SECTION_HEADER));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._INITIAL_VALUE_DETAIL_SECTION_DESCRIPTION, array));
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout(2, false));
		fWf.createLabel(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._INITIAL_VALUE_VALUE));
		_txtInitialValue = createText(_mainComposite, 1);
		addFocusListener(_txtInitialValue);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	private String getInitialValue() {
		DataElementDescription description = AllowedValueDetailSection.getDescription(_eRadicalObject);
		Value value = description == null ? null : description.getInitialValue();
		// Empty text stands for both no description and no initial value, so leaving an empty
		// field on an element without one creates nothing.
		return value == null ? "" : convertNull(value.getValue()); //$NON-NLS-1$
	}

	@Override
	protected void handleFocusLost(FocusEvent e) {
		DataElementDescription description = AllowedValueDetailSection.getDescription(_eRadicalObject);
		String text = _txtInitialValue.getText().trim();
		if (description == null || text.equals(getInitialValue())) {
			return;
		}
		// With no initial value yet, a new Value holding the text becomes the description's
		// initial value; otherwise only the existing Value's text changes and the object is kept.
		if (description.getInitialValue() == null) {
			Value value = KernelFactory.eINSTANCE.createValue();
			value.setValue(text);
			setCommand(description, KernelPackage.eINSTANCE.getDataElementDescription_InitialValue(), value);
		} else {
			setCommand(description.getInitialValue(), KernelPackage.eINSTANCE.getValue_Value(), text);
		}
	}

	@Override
	public void refresh() {
		// The text exists only after createClient and may have been disposed, so refresh does
		// nothing in those cases.
		if (_txtInitialValue != null && !_txtInitialValue.isDisposed()) {
			_txtInitialValue.setText(getInitialValue());
			// The field is editable only when the editor is and there is a data element
			// description to write to.
			_txtInitialValue.setEditable(_editorData.isEditable() && AllowedValueDetailSection.getDescription(_eRadicalObject) != null);
		}
	}
}
