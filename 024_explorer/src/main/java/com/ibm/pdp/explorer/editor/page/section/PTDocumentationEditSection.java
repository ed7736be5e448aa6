/*
 * Edits the functional, technical and user documentation texts of the element's radical object,
 * using one multi-line field for each. refresh copies each model text into its field. Losing focus
 * writes a changed field back through setCommand. A Documentation object is created only when text
 * is first entered into a slot that has none. The fields are enabled only when the object is a
 * RadicalEntity, and editor data decides whether they accept typing.
 */
package com.ibm.pdp.explorer.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class PTDocumentationEditSection extends PTFlatPageSection {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n" + 
		"(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or "
		+ "disclosure restricted by GSA ADP Schedule Contract "
		+ "with IBM Corp.";
	
	/** The functional documentation text */
	private Text _txtFunctionalDoc;

	/** The technical documentation text */
	private Text _txtTechnicalDoc;

	/** The user documentation text */
	private Text _txtUserDoc;

	/**
	 * Constructor
	 * 
	 * @param editorData for the current editor
	 */
	public PTDocumentationEditSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PTEditorLabel.getString(PTEditorLabel._DOCUMENTATION_SECTION_HEADER));
		PTFacet facet = _editorData.getElement().getFacet();
		String[] param = { editorData.getDisplayType(facet) };
		setDescription(PTEditorLabel.getString(PTEditorLabel._DOCUMENTATION_SECTION_DESCRIPTION, param));
	}
	
	/**
	 * Create the client area
	 * 
	 * @param parent Parent widget
	 * @return Created widget
	 */
	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		fWf.createLabel(_mainComposite, PTEditorLabel.getString(PTEditorLabel._FUNCTIONAL));
		_txtFunctionalDoc = fWf.createText(_mainComposite, "", SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		// Each field gets its own GridData, since SWT layout data must not be shared between
		// controls. The fixed height hint keeps each field about 80 pixels tall.
		GridData gridData = new GridData(772);
		gridData.heightHint = 80;
		_txtFunctionalDoc.setLayoutData(gridData);
		// The base class forwards focus loss on this field to handleFocusLost.
		addFocusListener(_txtFunctionalDoc);
		
		fWf.createLabel(_mainComposite, PTEditorLabel.getString(PTEditorLabel._TECHNICAL));
		_txtTechnicalDoc = fWf.createText(_mainComposite, "", SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		gridData = new GridData(772);
		gridData.heightHint = 80;
		_txtTechnicalDoc.setLayoutData(gridData);
		addFocusListener(_txtTechnicalDoc);
		
		fWf.createLabel(_mainComposite, PTEditorLabel.getString(PTEditorLabel._USER));
		_txtUserDoc = fWf.createText(_mainComposite, "", SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		gridData = new GridData(772);
		gridData.heightHint = 80;
		_txtUserDoc.setLayoutData(gridData);
		addFocusListener(_txtUserDoc);
		
		fWf.paintBordersFor(_mainComposite);
		
		return _mainComposite;
	}
	
	/**
	 * The focus lost has been triggered
	 * 
	 * @param e Focus event
	 */
	@Override
	protected void handleFocusLost(FocusEvent e) {
		// Reentry guard: a focus event raised while this handler is running returns at once
		// instead of issuing a second command.
		if (_inFocusLost) {
			return;
		}
		_inFocusLost = true;
		
		Documentation documentation = null;
		EStructuralFeature feature = null;
		Object newValue = null;
		String newText = null;
		// Widget identity selects the documentation slot. An event from any other widget leaves
		// documentation null, so nothing is written.
		if (e.widget == _txtFunctionalDoc) {
			newText = _txtFunctionalDoc.getText();
			documentation = _eRadicalObject.getFunctionalDocumentation();
			// A missing Documentation is created only for non-empty text, so leaving an empty
			// field with no documentation creates nothing.
			if (documentation == null && newText.length() > 0) {
				documentation = KernelFactory.eINSTANCE.createDocumentation();
				_eRadicalObject.setFunctionalDocumentation(documentation);
			}
		}
		else if (e.widget == _txtTechnicalDoc) {
			newText = _txtTechnicalDoc.getText();
			documentation = _eRadicalObject.getTechnicalDocumentation();
			if (documentation == null && newText.length() > 0) {
				documentation = KernelFactory.eINSTANCE.createDocumentation();
				_eRadicalObject.setTechnicalDocumentation(documentation);
			}
		}
		else if (e.widget == _txtUserDoc) {
			newText = _txtUserDoc.getText();
			documentation = _eRadicalObject.getUserDocumentation();
			if (documentation == null && newText.length() > 0) {
				documentation = KernelFactory.eINSTANCE.createDocumentation();
				_eRadicalObject.setUserDocumentation(documentation);
			}
		}

		// Compares against the model text after convertNull. If the field holds "abc" and the
		// model also has "abc", no command is issued. If the field holds "abcd", the Documentation
		// text feature is set to "abcd".
		if (documentation != null && !newText.equals(convertNull(documentation.getText()))) {
			feature = KernelPackage.eINSTANCE.getDocumentation_Text();
			newValue = newText;
		}
		
		// feature is set only when a real change was detected, so unchanged fields never produce a
		// command.
		if (feature != null) {
			setCommand(documentation, feature, newValue);
		}
		_inFocusLost = false;
	}
	
	/**
	 * Enable or disable the fields
	 * @param enabled Flag indicating the state of the fields
	 */
	@Override
	protected void enableFields(boolean enabled) {
		// Enabled and editable are separate: enabled follows the argument, while editability
		// always comes from editor data, so a field can be enabled yet read-only.
		boolean editable = _editorData.isEditable();
		_txtFunctionalDoc.setEnabled(enabled);
		_txtTechnicalDoc.setEnabled(enabled);
		_txtUserDoc.setEnabled(enabled);
		_txtFunctionalDoc.setEditable(editable);
		_txtTechnicalDoc.setEditable(editable);
		_txtUserDoc.setEditable(editable);
	}
	
	/**
	 * Refresh the section
	 * 
	 * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#refresh()
	 */
	@Override
	public void refresh() {
		// The model is read only for a RadicalEntity; otherwise the fields keep their previous
		// text. The same test decides whether the fields are enabled.
		if (_eRadicalObject instanceof RadicalEntity) {
			updateFunctionalDoc();
			updateTechnicalDoc();
			updateUserDoc();
		}
		enable(_eRadicalObject instanceof RadicalEntity);
	}
	
	/**
	 * Update the functional documentation
	 */
	private void updateFunctionalDoc() {
		// The null test covers a refresh that runs before createClient has built the fields.
		if (_txtFunctionalDoc != null) {
			Documentation documentation = null;
			if (_eRadicalObject instanceof RadicalEntity) {
				documentation = _eRadicalObject.getFunctionalDocumentation();
			}
			// A missing Documentation shows as an empty field. The text is set only when it
			// differs, so an unchanged field is not reset.
			String txt = (documentation == null) ? "" : convertNull(documentation.getText());
			if (!txt.equals(_txtFunctionalDoc.getText())) {
				_txtFunctionalDoc.setText(txt);
			}
		}
	}
	
	/**
	 * Update the technical documentation
	 */
	private void updateTechnicalDoc() {
		// Same steps as the functional field, applied to the technical slot.
		if (_txtTechnicalDoc != null) {
			Documentation documentation = null;
			if (_eRadicalObject instanceof RadicalEntity) {
				documentation = _eRadicalObject.getTechnicalDocumentation();
			}
			String txt = (documentation == null) ? "" : convertNull(documentation.getText());
			if (!txt.equals(_txtTechnicalDoc.getText())) {
				_txtTechnicalDoc.setText(txt);
			}
		}
	}
	
	/**
	 * Update the user documentation
	 */
	private void updateUserDoc() {
		// Same steps as the functional field, applied to the user slot.
		if (_txtUserDoc != null) {
			Documentation documentation = null;
			if (_eRadicalObject instanceof RadicalEntity) {
				documentation = _eRadicalObject.getUserDocumentation();
			}
			String txt = (documentation == null) ? "" : convertNull(documentation.getText());
			if (!txt.equals(_txtUserDoc.getText())) {
				_txtUserDoc.setText(txt);
			}
		}
	}
}
