package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Section that edits the attributes of one object (a line, the entity, its generation header):
 * a label and a text for each; a text left after a change sets its attribute.
 */
public abstract class AbstractAttributesEditSection extends PTFlatPageSection {

	private EObject _editedObject;

	private final List<Text> _texts = new ArrayList<Text>();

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
			_texts.clear();
			_editedObject = editedObject;
			if (editedObject != null) {
				for (EAttribute attribute : editedObject.eClass().getEAllAttributes()) {
					if (attribute.isMany()) {
						continue;
					}
					fWf.createLabel(_mainComposite, attribute.getName());
					Text text = createText(_mainComposite, 1);
					text.setData(attribute);
					text.setEditable(_editorData.isEditable());
					addFocusListener(text);
					_texts.add(text);
				}
			}
			_mainComposite.layout(true);
		}
		for (Text text : _texts) {
			EAttribute attribute = (EAttribute) text.getData();
			Object value = _editedObject.eGet(attribute);
			text.setText(value == null ? "" : EcoreUtil.convertToString(attribute.getEAttributeType(), value)); //$NON-NLS-1$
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
}
