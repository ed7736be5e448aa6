/*
 * Edits the COBOL alias of a data unit, stored in a COBOL extension attached to that unit.
 * synchronize finds the extension among the unit's extensions, and creates and attaches one when
 * none exists, so later methods have an object to edit. refresh looks the extension up again,
 * copies its alias into the single text field, and enables the field only when an extension is
 * found. Leaving the field compares the trimmed text with the stored alias and, when they differ,
 * issues a set command and then refreshes.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * COBOL Data Unit Definition Edit Section.
 * 
 */
public class CobolDataUnitDefinitionEditSection extends PTFlatPageSection {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** Text field for COBOL alias */
	private Text _txtCobolAlias;

	/** Local object (COBOL data element extension) */
	private CobolDataElementExtension _eLocalObject;

	/**
	 * Constructor.
	 * 
	 * @param editorData Editor data
	 */
	public CobolDataUnitDefinitionEditSection(PTEditorData editorData) {
		super(editorData);
		// Runs before the section is built because handleFocusLost edits the _eLocalObject that
		// synchronize sets.
		synchronize();

		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._DATA_ELEMENT_EDIT_SECTION_HEADER));

		// The description's only argument is the display type of the cobol facet.
		PTFacet facet = PTModelManager.getFacet("cobol");
		String[] array = { editorData.getDisplayType(facet) };
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._DATA_ELEMENT_EDIT_SECTION_DESCRIPTION, array));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		// Three columns hold the label, the alias field, and an empty label that fills the third
		// cell.
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		GridData gd = new GridData(SWT.BEGINNING, SWT.CENTER, true, true);
		gd.minimumWidth = 135;

		fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(CobolMessage._COBOL_ALIAS));
		_txtCobolAlias = createText(_mainComposite, 1);
		addFocusListener(_txtCobolAlias);
		fWf.createLabel(_mainComposite, "");

		fWf.paintBordersFor(_mainComposite);

		return _mainComposite;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleFocusLost(FocusEvent e) {
		// The flag stops a nested call while this handler is running.
		if (_inFocusLost) {
			return;
		}
		_inFocusLost = true;

		EAttribute eAttribute = null;
		Object eNewValue = null;
		String content = null;
		EObject eObject = _eLocalObject;

		if (e.widget == _txtCobolAlias) {
			// Cobol alias
			content = _txtCobolAlias.getText().trim();
			// The trimmed text is compared, so " X1" typed over a stored "X1" gives "X1" and
			// issues no command.
			if (!content.equals(convertNull(_eLocalObject.getCobolAlias()))) {
				eAttribute = CobolPackage.eINSTANCE.getCobolDataDefinitionExtension_CobolAlias();
				eNewValue = content;
			}
		}

		if (eAttribute != null) {
			setCommand(eObject, eAttribute, eNewValue);
			// refresh follows the command so the field shows the value now stored in the model.
			refresh();
		}
		_inFocusLost = false;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void enableFields(boolean enable) {
		boolean editable = _editorData.isEditable();
		// The field is editable only when the section is enabled and the editor is editable; its
		// enabled state is left unchanged.
		if (enable) {
			_txtCobolAlias.setEditable(editable);
		}
		else {
			_txtCobolAlias.setEditable(false);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void synchronize() {
		super.synchronize();
		// The casts require the radical object to be a data unit.
		_eLocalObject = getLocalObject((DataUnit) _eRadicalObject);
		if (_eLocalObject == null) {
			// An extension is created only when none exists, so repeated synchronize calls reuse
			// the same one.
			_eLocalObject = CobolFactory.eINSTANCE.createCobolDataElementExtension();
			((DataUnit) _eRadicalObject).getExtensions().add(_eLocalObject);
		}
	}

	public void refresh() {
		// The extension is looked up again on every refresh so that model changes since the last
		// synchronize are picked up.
		_eLocalObject = getLocalObject((DataUnit) _eRadicalObject);
		if (_eLocalObject instanceof CobolDataDefinitionExtension){
			updateText(_txtCobolAlias, _eLocalObject.getCobolAlias());
		}
		redrawComposite(_mainComposite);
		// The field is enabled only when a COBOL extension was found.
		enable(_eLocalObject instanceof CobolDataDefinitionExtension);
	}

	private void updateText(Text text, String comment) {
		if (text != null) {
			// Blank when there is no extension, otherwise the model value passed through
			// convertNull; setText is called only when the text differs.
			String str = _eLocalObject == null ? "" : convertNull(comment);
			if (!str.equals(text.getText())) {
				text.setText(str);
			}
		}
	}

	private CobolDataElementExtension getLocalObject(DataUnit _eRadicalObject) {
		CobolDataElementExtension jclExtension = null;
		// Returns the first extension that is a CobolDataDefinitionExtension, cast to the element
		// extension type, or null when the unit has none.
		for (RadicalEntityExtension extension : _eRadicalObject.getExtensions()) {
			if (extension instanceof CobolDataDefinitionExtension) {
				jclExtension = (CobolDataElementExtension) extension;
				break;
			}
		}
		return jclExtension;
	}
}
