/*
 * Shows the name of the edited object's meta-entity in a read-only text field, with an Open
 * button, laid out as label, text and button in three columns. refresh fills the text and enables
 * the button only when a meta-entity is set. handleButtonSelected opens that meta-entity's editor.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The meta-entity that a user entity calls, with a button that opens it.
 */
public class MetaEntityCallEditSection extends PTFlatPageSection {

	private Text _txtMetaEntity;

	private Button _pbOpen;

	public MetaEntityCallEditSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._META_ENTITY_CALL_SECTION_HEADER));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._META_ENTITY_CALL_SECTION_DESCRIPTION, array));
	}

	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 6;
		_mainComposite.setLayout(layout);
		fWf.createLabel(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._META_ENTITY));
		_txtMetaEntity = fWf.createText(_mainComposite, "", SWT.READ_ONLY); //$NON-NLS-1$
		_txtMetaEntity.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_pbOpen = fWf.createButton(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._OPEN_BUTTON), SWT.PUSH);
		addSelectionListener(_pbOpen);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// Reads the meta-entity again at click time, so the button opens the current one. A null
		// meta-entity opens nothing.
		MetaEntity metaEntity = _eRadicalObject.getMetaEntity();
		if (e.widget == _pbOpen && metaEntity != null) {
			openEditor(metaEntity);
		}
	}

	@Override
	public void refresh() {
		MetaEntity metaEntity = _eRadicalObject.getMetaEntity();
		// Shows an empty text both without a meta-entity and, through convertNull, for a null
		// name.
		_txtMetaEntity.setText(metaEntity == null ? "" : convertNull(metaEntity.getName())); //$NON-NLS-1$
		_pbOpen.setEnabled(metaEntity != null);
	}
}
