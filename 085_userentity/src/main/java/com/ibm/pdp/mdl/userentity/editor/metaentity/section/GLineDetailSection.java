/*
 * Shows a header and a description above a single "More" push button placed at the bottom right of
 * the section. The description text is built from the display type of the edited element under the
 * pacbase facet. The button is registered through the inherited selection listener, so its clicks
 * arrive in handleButtonSelected. There the owning editor is asked to switch to the G-line page,
 * but only when it is a UserEntityFlatEditor or a MetaEntityFlatEditor.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.UserEntityMetaEntityGLinePage;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.UserEntityFlatEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Section with a button that opens the G-lines page of the meta-entity or user entity editor.
 */
public class GLineDetailSection extends PTFlatPageSection {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" + "(C) Copyright Example Corp. 2015.   "
			+ "All rights reserved.\n" + "US Government Users Restricted "
			+ "Rights - Use, duplication or disclosure restricted by GSA " + "ADP Schedule Contract with Example Corp.";

	/**
	 * Push button created in createButtonComposite; handleButtonSelected compares the event widget
	 * against it to tell its clicks apart from any other selection the section receives.
	 */
	private Button _pbMore;

	public GLineDetailSection(PTEditorData editorData) {
		super(editorData);

		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_SECTION_HEADER));
		PTFacet facet = PTModelManager.getFacet("pacbase");
		// The display type fills the single placeholder of the description message.
		String[] array = { editorData.getDisplayType(facet) };
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_SECTION_DESCRIPTION, array));
	}

	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 7;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		// The button is placed at the bottom right of the section
		createButtonComposite(_mainComposite);

		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * Create the composite holding the More button
	 * 
	 * @param container the parent composite
	 */
	private void createButtonComposite(Composite container) {
		Composite buttonComposite = fWf.createComposite(container);
		// END alignment in both directions, with grab on both axes, lets the cell take all spare
		// room in the one-column grid and pushes the button into its bottom-right corner.
		GridData gridData = new GridData(SWT.END, SWT.END, true, true);
		buttonComposite.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		buttonComposite.setLayout(gridLayout);

		String label = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
		_pbMore = fWf.createButton(buttonComposite, label, SWT.PUSH);
		addSelectionListener(_pbMore);
	}

	protected void handleButtonSelected(SelectionEvent e) {
		// Switch the editor to the G-lines page
		if (e.widget == _pbMore) {
			PTFlatEditor editor = getPage().getEditor();
			// Both editor kinds are sent to the same page identifier; an editor of any other type
			// stays on its current page.
			if (editor instanceof UserEntityFlatEditor) {
				editor.setPage(UserEntityMetaEntityGLinePage._PAGE_ID);
			} else if (editor instanceof MetaEntityFlatEditor) {
				editor.setPage(UserEntityMetaEntityGLinePage._PAGE_ID);
			}
		}
	}

}
