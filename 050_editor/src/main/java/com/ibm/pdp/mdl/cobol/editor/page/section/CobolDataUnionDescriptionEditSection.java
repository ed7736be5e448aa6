/*
 * Edits the label and COBOL alias of a data union description taken from a table selection event.
 * A selection sets _eLocalObject, which every method here reads. refresh copies its values into
 * two text fields and expands or collapses the section. Leaving a field compares the trimmed text
 * with the model and issues a set command only when they differ. The alias lives in a COBOL
 * extension attached to the union: getExtension finds it, and the focus handler creates it when it
 * is absent.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * COBOL Data Union Description Edit Section
 * 
 */
public class CobolDataUnionDescriptionEditSection extends PTFlatPageSection {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** Label */
	private Text _txtLabel;	

	/** COBOL alias */
	private Text _txtCobolAlias;	

	/** Editing local object */
	private DataUnionDescription _eLocalObject = null;

	/**
	 * Constructor.
	 * 
	 * @param editorData Editor data
	 */
	public CobolDataUnionDescriptionEditSection(PTEditorData editorData) {
		super(editorData);

		synchronize();

		setHeaderText(CobolMessage._COBOL_DATA_UNION_EDIT_SECTION_HEADER);

		// The description receives one argument, the display type of the edited element's facet.
		PTFacet facet = _editorData.getElement().getFacet();
		String[] array = { editorData.getDisplayType(facet) };
		setDescription(UserEntityMessage.getString(CobolMessage._COBOL_DATA_UNION_EDIT_SECTION_DESCRIPTION, array));
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		// Label
		fWf.createLabel(_mainComposite, PTWizardLabel._ENTITY_LABEL);
		_txtLabel = createText(_mainComposite, 1);
		// Each field gets a focus listener, so handleFocusLost writes its value back when the user
		// leaves it.
		addFocusListener(_txtLabel);

		// COBOL alias
		fWf.createLabel(_mainComposite, CobolMessage._COBOL_ALIAS);
		_txtCobolAlias = createText(_mainComposite, 1);
		addFocusListener(_txtCobolAlias);

		fWf.paintBordersFor(_mainComposite);
		// Runs after both fields exist; with no selection yet, the section starts collapsed and
		// disabled.
		refresh();
		return _mainComposite;
	}

	@Override
	protected void handleFocusLost(FocusEvent e) {
		// The flag stops a nested call while this handler is still running, including during the
		// command and the section refresh below.
		if (_inFocusLost) {
			return;
		}
		_inFocusLost = true;

		EAttribute eAttribute = null;
		// Targets the union for the label; the alias branch retargets it to the COBOL extension.
		EObject eObject = _eLocalObject;
		Object eNewValue = null;
		String content = null;

		if (e.widget == _txtLabel) {
			// Label
			content = _txtLabel.getText().trim();
			// The trimmed text is compared, so typing "A " over a stored "A" gives "A", matches,
			// and issues no command.
			if (!content.equals(convertNull(_eLocalObject.getLabel()))) {
				eAttribute = KernelPackage.eINSTANCE.getDataDescription_Label();
				eNewValue = content;
			}
		} else {
			// The extension is looked up, or created and attached when missing, before the alias
			// comparison, so any alias command has an object to set.
			CobolDataUnionDescriptionExtension cobolAlias = getExtension();
			if (cobolAlias == null) {
				cobolAlias = CobolFactory.eINSTANCE.createCobolDataUnionDescriptionExtension();
				_eLocalObject.getExtensions().add(cobolAlias);
			}
			eObject = cobolAlias;
			if (e.widget == _txtCobolAlias) {
				// Cobol alias
				content = _txtCobolAlias.getText().trim();
				if (!content.equals(convertNull(cobolAlias.getCobolAlias()))) {
					eAttribute = CobolPackage.eINSTANCE.getCobolDataDescriptionExtension_CobolAlias();
					eNewValue = content;
				}
			}
		}
		if (eAttribute != null) {
			// Reached only when the text differs, because eAttribute stays null for an unchanged
			// field.
			setCommand(eObject, eAttribute, eNewValue);

			// Label changed: refresh the other sections
			if (eAttribute == KernelPackage.eINSTANCE.getDataDescription_Label()) {
				getPage().refreshSections(false);
			}
		}
		_inFocusLost = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleTableSelectionChanged(SelectionChangedEvent event) {
		Object first = null;
		IStructuredSelection sel = (IStructuredSelection) event.getSelection();
		// Only a one-element selection counts; with two rows selected, first stays null, so the
		// object is cleared and the section collapses.
		if (sel.size() == 1) {
			first = sel.getFirstElement();
		}
		_eLocalObject = null;
		if (first instanceof DataUnionDescription || (first instanceof DataCall && ((DataCall) first).getDataDescription() instanceof DataUnionDescription)) {
			// A data call is unwrapped to its data description, so direct unions and calls to
			// unions are edited the same way.
			_eLocalObject = first instanceof DataUnionDescription ? (DataUnionDescription) first : (DataUnionDescription) ((DataCall) first).getDataDescription();
		}
		refresh();
	}

	@Override
	protected void enableFields(boolean enable) {
		// The enabled state follows the argument and editability follows the editor, so a
		// read-only editor shows enabled but non-editable fields.
		boolean editable = _editorData.isEditable();

		_txtLabel.setEnabled(enable);
		_txtCobolAlias.setEnabled(enable);

		_txtLabel.setEditable(editable);
		_txtCobolAlias.setEditable(editable);
	}

	public void refresh() {
		if (_eLocalObject instanceof DataUnionDescription) {
			update();
		}
		// The section collapses exactly when there is no union to edit; the scroll thumb is
		// refreshed only after it expands.
		boolean collapse = _eLocalObject instanceof DataUnionDescription ? false : true;
		setCollapsed(collapse);
		if (!collapse) {
			getPage().refreshScrollThumb();
		}
		boolean enableFields = false;
		if (_eLocalObject instanceof DataUnionDescription) {
			enableFields = true;
		}
		enable(enableFields);
	}

	private void update() {
		if (_txtLabel != null) {
			String str = _eLocalObject == null ? "" : convertNull(_eLocalObject.getLabel());
			// setText is called only when the shown text differs from the model value.
			if (!str.equals(_txtLabel.getText())) {
				_txtLabel.setText(str);
			}
		}
		CobolDataUnionDescriptionExtension cobolAlias = getExtension();
		if (cobolAlias != null) {
			if (_txtCobolAlias != null) {
				String str = _eLocalObject == null ? "" : convertNull(cobolAlias.getCobolAlias());
				if (!str.equals(_txtCobolAlias.getText())) {
					_txtCobolAlias.setText(str);
				}
			}
		} else {
			// With no COBOL extension, the alias field is blanked so a previously selected union's
			// alias does not stay visible.
			_txtCobolAlias.setText("");
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFocus() {
		super.setFocus();
	}

	/**
	 * Returns the local object's first COBOL union extension, or null when there is no object or
	 * no such extension; update and handleFocusLost both use it.
	 */
	CobolDataUnionDescriptionExtension getExtension() {
		CobolDataUnionDescriptionExtension cobolAlias = null;
		if (_eLocalObject != null) {
			for (DataDescriptionExtension extension : _eLocalObject.getExtensions()) {
				if (extension instanceof CobolDataUnionDescriptionExtension) {
					cobolAlias = (CobolDataUnionDescriptionExtension) extension;
					break;
				}
			}
		}
		return cobolAlias;
	}

}
