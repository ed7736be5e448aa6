package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.pacbase.editor.tool.ComboLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Section that edits the attributes of one object (a line, the entity, its generation header):
 * a label and a text for each, a combo of its values' labels for an enumeration; a text left after
 * a change, or a value chosen, sets its attribute.
 */
public abstract class AbstractAttributesEditSection extends PTFlatPageSection {

	private EObject _editedObject;

	private final List<Control> _controls = new ArrayList<Control>();

	protected AbstractAttributesEditSection(PTEditorData editorData, String header) {
		super(editorData);
		setHeaderText(header);
	}

	/**
	 * The object edited now, or null.
	 */
	protected abstract EObject getEditedObject();

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout(2, false));
		refresh();
		return _mainComposite;
	}

	/**
	 * Shows the attributes of the object edited now.
	 */
	public void refresh() {
		if (_mainComposite == null || _mainComposite.isDisposed()) {
			return;
		}
		EObject editedObject = getEditedObject();
		if (editedObject != _editedObject) {
			for (Control control : _mainComposite.getChildren()) {
				control.dispose();
			}
			_controls.clear();
			_editedObject = editedObject;
			if (editedObject != null) {
				String ownerClass = _eRadicalObject.eClass().getName();
				for (EAttribute attribute : editedObject.eClass().getEAllAttributes()) {
					if (attribute.isMany() || !PTLabelFactory.acceptAttribute(attribute, ownerClass)) {
						continue;
					}
					fWf.createLabel(_mainComposite, PTLabelFactory.getAttributeLabel(attribute.getName(), ownerClass, false));
					Control control;
					if (attribute.getEAttributeType() instanceof EEnum) {
						Combo combo = PTWidgetTool.createCombo(_mainComposite, 1);
						ComboLoader.loadCombo(combo, getValues(attribute), attribute.getEAttributeType().getInstanceClass());
						combo.setEnabled(_editorData.isEditable());
						addSelectionListener(combo);
						control = combo;
					} else {
						Text text = createText(_mainComposite, 1);
						text.setEditable(_editorData.isEditable());
						addFocusListener(text);
						control = text;
					}
					control.setData(attribute);
					_controls.add(control);
				}
			}
			_mainComposite.layout(true);
		}
		for (Control control : _controls) {
			EAttribute attribute = (EAttribute) control.getData();
			Object value = _editedObject.eGet(attribute);
			if (control instanceof Combo) {
				((Combo) control).select(getValues(attribute).indexOf(value));
			} else {
				((Text) control).setText(value == null ? "" : EcoreUtil.convertToString(attribute.getEAttributeType(), value)); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Sets the attribute of the text left from its text, when that changed it.
	 */
	@Override
	protected void handleFocusLost(FocusEvent e) {
		if (_editedObject == null || !(e.widget instanceof Text) || !(e.widget.getData() instanceof EAttribute)) {
			return;
		}
		EAttribute attribute = (EAttribute) e.widget.getData();
		Object oldValue = _editedObject.eGet(attribute);
		String text = ((Text) e.widget).getText();
		String oldText = oldValue == null ? "" : EcoreUtil.convertToString(attribute.getEAttributeType(), oldValue); //$NON-NLS-1$
		if (!text.equals(oldText)) {
			setCommand(_editedObject, attribute, EcoreUtil.createFromString(attribute.getEAttributeType(), text));
		}
	}

	/**
	 * Sets the enumeration attribute of the combo to the value chosen.
	 */
	@Override
	protected void handleComboSelected(SelectionEvent e) {
		EAttribute attribute = (EAttribute) e.widget.getData();
		setCommand(_editedObject, attribute, getValues(attribute).get(((Combo) e.widget).getSelectionIndex()));
	}

	/**
	 * The values of an enumeration attribute, in the order of its literals.
	 */
	private static List<Object> getValues(EAttribute attribute) {
		List<Object> values = new ArrayList<Object>();
		for (EEnumLiteral literal : ((EEnum) attribute.getEAttributeType()).getELiterals()) {
			values.add(literal.getInstance());
		}
		return values;
	}
}
