package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;
import com.ibm.pdp.mdl.pacbase.editor.tool.ComboLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Section that edits the attributes of one object (a line, the entity, its generation header):
 * a label and a text for each, a combo of its values' labels for an enumeration; a text left after
 * a change, or a value chosen, sets its attribute. A single reference to a design shows the design
 * in a text, with a button that chooses it in the selection dialog of its type and one that
 * removes it. A contained object that the section takes shows its own attributes in its place.
 */
public abstract class AbstractAttributesEditSection extends PTFlatPageSection {

	/**
	 * The features shown, each with its object.
	 */
	private Map<EStructuralFeature, EObject> _features = new LinkedHashMap<EStructuralFeature, EObject>();

	/**
	 * The fields, each with the object whose feature it shows: the object edited or one it holds.
	 */
	private final Map<Control, EObject> _controls = new LinkedHashMap<Control, EObject>();

	protected AbstractAttributesEditSection(PTEditorData editorData, String header) {
		super(editorData);
		setHeaderText(header);
	}

	/**
	 * The object edited now, or null.
	 */
	protected abstract EObject getEditedObject();

	/**
	 * Whether the section shows the feature of the object edited: an attribute that the Outline
	 * shows, or a single reference to a design.
	 */
	protected boolean accept(EStructuralFeature feature, String ownerClass) {
		if (feature instanceof EAttribute) {
			return !feature.isMany() && PTLabelFactory.acceptAttribute((EAttribute) feature, ownerClass);
		}
		EReference reference = (EReference) feature;
		return !reference.isMany() && !reference.isContainment() && !reference.isContainer()
				&& KernelPackage.eINSTANCE.getRadicalEntity().isSuperTypeOf(reference.getEReferenceType());
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout(2, false));
		refresh();
		return _mainComposite;
	}

	/**
	 * Shows the attributes of the object edited now, and of the objects it holds now.
	 */
	public void refresh() {
		if (_mainComposite == null || _mainComposite.isDisposed()) {
			return;
		}
		EObject editedObject = getEditedObject();
		Map<EStructuralFeature, EObject> features = new LinkedHashMap<EStructuralFeature, EObject>();
		if (editedObject != null) {
			addFeatures(editedObject, features);
		}
		if (!features.equals(_features)) {
			for (Control control : _mainComposite.getChildren()) {
				control.dispose();
			}
			_controls.clear();
			_features = features;
			if (editedObject != null) {
				String ownerClass = _eRadicalObject.eClass().getName();
				for (EStructuralFeature feature : features.keySet()) {
					Control control;
					if (feature instanceof EReference) {
						fWf.createLabel(_mainComposite, PTLabelFactory.getReferenceLabel(feature.getName(), ownerClass, ((EReference) feature).getEReferenceType().getName(), false));
						control = createReference(_mainComposite, features.get(feature), (EReference) feature);
					} else if (((EAttribute) feature).getEAttributeType() instanceof EEnum) {
						fWf.createLabel(_mainComposite, PTLabelFactory.getAttributeLabel(feature.getName(), ownerClass, false));
						Combo combo = PTWidgetTool.createCombo(_mainComposite, 1);
						ComboLoader.loadCombo(combo, getValues((EAttribute) feature), feature.getEType().getInstanceClass());
						combo.setEnabled(_editorData.isEditable());
						addSelectionListener(combo);
						control = combo;
					} else {
						fWf.createLabel(_mainComposite, PTLabelFactory.getAttributeLabel(feature.getName(), ownerClass, false));
						Text text = createText(_mainComposite, 1);
						// the name and the package are changed by the explorer's Rename; the label is
						// as long as the Overview allows
						text.setEditable(_editorData.isEditable() && !PTLabelFactory.isLockedFeature(feature));
						if (feature == KernelPackage.eINSTANCE.getRadicalEntity_Label()) {
							text.setTextLimit(36);
						}
						addFocusListener(text);
						control = text;
					}
					control.setData(feature);
					_controls.put(control, features.get(feature));
				}
				fWf.paintBordersFor(_mainComposite);
			}
			_mainComposite.layout(true);
		}
		for (Control control : _controls.keySet()) {
			Object value = _controls.get(control).eGet((EStructuralFeature) control.getData());
			if (control.getData() instanceof EReference) {
				((Text) control).setText(new PacbaseCallLabelProvider(_editorData).getText(value));
			} else if (control instanceof Combo) {
				EAttribute attribute = (EAttribute) control.getData();
				((Combo) control).select(getValues(attribute).indexOf(value));
			} else {
				((Text) control).setText(value == null ? "" : EcoreUtil.convertToString(((EAttribute) control.getData()).getEAttributeType(), value)); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Adds the features of the object that the section shows, each with the object, and in place of
	 * a contained object that it takes, the contained object's.
	 */
	private void addFeatures(EObject object, Map<EStructuralFeature, EObject> features) {
		for (EStructuralFeature feature : object.eClass().getEAllStructuralFeatures()) {
			if (!accept(feature, _eRadicalObject.eClass().getName())) {
				continue;
			}
			if (feature instanceof EReference && ((EReference) feature).isContainment()) {
				if (object.eGet(feature) != null) {
					addFeatures((EObject) object.eGet(feature), features);
				}
			} else {
				features.put(feature, object);
			}
		}
	}

	/**
	 * The text that shows the design of the object's reference, and its Change and Remove buttons,
	 * in one cell: Change sets the design chosen in the selection dialog of the reference's type.
	 */
	private Text createReference(Composite parent, EObject object, EReference reference) {
		Composite composite = fWf.createComposite(parent);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Text text = createText(composite, 1);
		text.setEditable(false);
		Button change = fWf.createButton(composite, PTEditorLabel.getString(PTEditorLabel._CHANGE_BUTTON), SWT.PUSH);
		change.setEnabled(_editorData.isEditable());
		change.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			SelectPacbaseCallDialog dialog = new SelectPacbaseCallDialog(parent.getShell(), _editorData, reference.getEReferenceType().getName(), SWT.SINGLE);
			if (dialog.open() == Window.OK) {
				setReference(object, reference, PTResourceManager.loadResource(((PTElement) dialog.getSelection().get(0)).getDocument(), _editorData.getPaths(), null));
			}
		}));
		Button remove = fWf.createButton(composite, PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON), SWT.PUSH);
		remove.setEnabled(_editorData.isEditable());
		remove.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> setReference(object, reference, null)));
		fWf.paintBordersFor(composite);
		return text;
	}

	private void setReference(EObject object, EReference reference, Object value) {
		if (object.eGet(reference) != value) {
			setCommand(object, reference, value);
			getPage().refreshSections(true);
		}
	}

	/**
	 * Sets the attribute of the text left from its text, when that changed it, and the page shows it.
	 * A text that does not convert (letters in a number, a word in a yes/no field) sets nothing, and
	 * the field shows the attribute's value again.
	 */
	@Override
	protected void handleFocusLost(FocusEvent e) {
		if (!_controls.containsKey(e.widget) || !(e.widget instanceof Text) || !(e.widget.getData() instanceof EAttribute) || !((Text) e.widget).getEditable()) {
			return;
		}
		EAttribute attribute = (EAttribute) e.widget.getData();
		EObject owner = _controls.get(e.widget);
		Object oldValue = owner.eGet(attribute);
		String text = ((Text) e.widget).getText();
		String oldText = oldValue == null ? "" : EcoreUtil.convertToString(attribute.getEAttributeType(), oldValue); //$NON-NLS-1$
		if (!text.equals(oldText)) {
			Object value;
			try {
				value = EcoreUtil.createFromString(attribute.getEAttributeType(), text);
			} catch (IllegalArgumentException notConverted) {
				((Text) e.widget).setText(oldText);
				return;
			}
			setCommand(owner, attribute, value);
			getPage().refreshSections(false);
		}
	}

	/**
	 * Sets the enumeration attribute of the combo to the value chosen, and the page shows it.
	 */
	@Override
	protected void handleComboSelected(SelectionEvent e) {
		EAttribute attribute = (EAttribute) e.widget.getData();
		setCommand(_controls.get(e.widget), attribute, getValues(attribute).get(((Combo) e.widget).getSelectionIndex()));
		getPage().refreshSections(false);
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
