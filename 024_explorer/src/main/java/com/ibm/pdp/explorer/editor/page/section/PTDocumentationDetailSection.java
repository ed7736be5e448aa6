/*
 * Collapsed-by-default documentation summary that holds only a "More" push button. Pressing the
 * button switches the owning editor to the full documentation page. The constructor sets the
 * header and a description built from the display type of the element's facet. createClient lays
 * out a one-column grid with the button composite pushed to its bottom-right corner.
 */
package com.ibm.pdp.explorer.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.PTDocumentationPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * This section shows the documentation detail section
 */
public class PTDocumentationDetailSection extends PTFlatPageSection {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n" + 
		"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or "
		+ "disclosure restricted by GSA ADP Schedule Contract "
		+ "with IBM Corp.";

	/** The More button */
	private Button _pbMore;
	
	/**
	 * Constructor
	 */
	public PTDocumentationDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PTEditorLabel.getString(PTEditorLabel._DOCUMENTATION_SECTION_HEADER));
		// The facet's display type is the single parameter substituted into the description
		// message.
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
		gridLayout.verticalSpacing = 7;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		// Create the More button
		createButtonComposite(_mainComposite);

		fWf.paintBordersFor(_mainComposite);
		
		// The section opens collapsed; the user must expand it to reach the button.
		setCollapsed(true);
		
		return _mainComposite;
	}
	
	/**
	 * Create the button composite
	 * 
	 * @param container Parent composite
	 */
	private void createButtonComposite(Composite container) {
		Composite buttonComposite = fWf.createComposite(container);
		// END alignment on both axes, with grabbing in both directions, pins the button to the
		// lower-right corner of the free space.
		GridData gridData = new GridData(SWT.END, SWT.END, true, true);
		buttonComposite.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		buttonComposite.setLayout(gridLayout);
		
		String label = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
		_pbMore = fWf.createButton(buttonComposite, label, SWT.PUSH);
		// The base class routes presses of this button to handleButtonSelected.
		addSelectionListener(_pbMore);
	}
	
	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// The event's source is not checked, because this section registers only one button.
		PTFlatEditor editor = this.getPage().getEditor();
		editor.setPage(PTDocumentationPage._PAGE_ID);
	}
}
