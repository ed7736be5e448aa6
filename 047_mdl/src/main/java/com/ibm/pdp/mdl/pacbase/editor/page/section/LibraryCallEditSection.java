/*
 * Shows, as a hyperlink, the library held in the entity's generationParameter feature, and opens
 * that library's editor when the link is clicked. createClient builds the link label and then
 * calls refresh. refresh does nothing until the label exists.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Section of the library an entity is generated with: a link that opens the library.
 */
public class LibraryCallEditSection extends PTFlatPageSection implements IHyperlinkListener {

	private LinkLabel _lblLibrary;

	public LibraryCallEditSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._LIBRARY_CALL));
	}

	/**
	 * The library of the entity, whose class declares its own generationParameter reference.
	 */
	private RadicalEntity getLibrary() {
		// The lookup uses only the feature's name, so it finds the generationParameter that each
		// entity class declares itself. A class without one gives null.
		EStructuralFeature feature = _eRadicalObject.eClass().getEStructuralFeature(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName());
		return feature == null ? null : (RadicalEntity) _eRadicalObject.eGet(feature);
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout());
		_lblLibrary = fWf.createLinkLabel(_mainComposite, ""); //$NON-NLS-1$
		fWf.turnIntoHyperlink(_lblLibrary, this);
		// The label starts empty and gets its text here, once it has been created.
		refresh();
		return _mainComposite;
	}

	public void refresh() {
		if (_lblLibrary != null && !_lblLibrary.isDisposed()) {
			RadicalEntity library = getLibrary();
			// A new label provider is made on each refresh. With no library the link text is
			// empty.
			_lblLibrary.setText(library == null ? "" : new PacbaseCallLabelProvider(_editorData).getText(library)); //$NON-NLS-1$
		}
	}

	public void linkActivated(Control linkLabel) {
		RadicalEntity library = getLibrary();
		if (library != null) {
			// Clicking does nothing when the entity has no library.
			openEditor(library);
		}
	}

	/**
	 * Hover events need no handling.
	 */
	public void linkEntered(Control linkLabel) {
	}

	public void linkExited(Control linkLabel) {
	}

	/**
	 * The section keeps no selection to restore.
	 */
	public void reselect() {
	}
}
