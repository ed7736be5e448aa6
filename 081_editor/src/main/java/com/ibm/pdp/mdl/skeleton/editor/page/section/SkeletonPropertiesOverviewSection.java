/*
 * Builds an editor section that lists a skeleton's property descriptions as hyperlinks reading
 * name=default value, next to a "More" button, and both the links and the button switch the editor
 * to the skeleton definition page. createClient lays out a two-column main composite holding the
 * link composite and the button composite. refresh disposes the link labels and rebuilds them from
 * the section's current object into the same link composite, so it has effect only after
 * createClient has run.
 */
package com.ibm.pdp.mdl.skeleton.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.page.SkeletonDefinitionPage;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Skeleton Properties Overview Section
 *
 */
public class SkeletonPropertiesOverviewSection extends PTFlatPageSection implements IHyperlinkListener {
	/** String containing Copyright Statement */
	public static final String copyright =
		"IBM Confidential" + "\r\n" + "OCO Source Materials" + "\r\n" + "5724-T07" + "\r\n"
			+ "(C) Copyright IBM Corp. 2011" + "\r\n" + "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	private Composite _linkComposite;
	// button
	protected Button _pbMore;
	

	/**
	 * Constructor.
	 * 
	 * @param editorData The PTEditorData.
	 */
	public SkeletonPropertiesOverviewSection(PTEditorData editorData) {
		super(editorData);
		synchronize();
		PTFacet facet = _editorData.getElement().getFacet();
		// The facet's display type is the single argument inserted into the localized description
		// text.
		String[] messageArgs = new String[] {editorData.getDisplayType(facet)};
		setHeaderText(SkeletonMessage._SKELETON_EDIT_PROPERTIES_SECTION_HEADER);
		setDescription(SkeletonMessage.getString(SkeletonMessage._SKELETON_EDIT_PROPERTIES_SECTION_DESCRIPTION, messageArgs));
	}

	/**
	 * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#createClient(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		// Two columns: the link composite takes the first cell and the button composite the
		// second.
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 7;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		createLinksComposite(_mainComposite);
		createButtonComposite(_mainComposite);
		fWf.paintBordersFor(_mainComposite);

		return _mainComposite;
	}

	private void createButtonComposite(Composite container) {
		Composite comp = fWf.createComposite(container);
		// END alignment with grabbing on both axes pushes the More button to the bottom-right of
		// its cell.
		GridData gridData = new GridData(SWT.END, SWT.END, true, true);
		comp.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		comp.setLayout(gridLayout);

		String label = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
		_pbMore = fWf.createButton(comp, label, SWT.PUSH);
		addSelectionListener(_pbMore);
	}

	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// Only the More button is handled here; selections from any other widget are ignored.
		if (e.widget == _pbMore) {
			PTFlatEditor editor = getPage().getEditor();
			editor.setPage(SkeletonDefinitionPage._PAGE_ID);
		}
	}

	public void setLinkListener(IHyperlinkListener linkListener) {

	}

	@Override
	public void synchronize() {
		super.synchronize();
	}

	@Override
	public void refresh() {
		// Before createClient has built the link composite there is nothing to rebuild, so refresh
		// does nothing.
		if (_linkComposite != null) {
			// Old link labels are disposed but the composite itself is kept, so the rebuilt labels
			// replace them instead of being added after them.
			Control[] children = _linkComposite.getChildren();
			for (int i = 0; i < children.length; i++) {
				children[i].dispose();
			}
			createLinksComposite(_mainComposite);
			reflow();
		}
	}

	@SuppressWarnings("unchecked")
	private void createLinksComposite(Composite container) {
		// Creating the composite only once lets refresh reuse it with its layout data and position
		// in the main composite.
		if (_linkComposite == null) {
			_linkComposite = fWf.createComposite(container);
			GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
			_linkComposite.setLayoutData(gridData);
			GridLayout gridLayout = new GridLayout();
			// Each listed property adds two controls, an empty label and then a link label, into
			// this three-column grid.
			gridLayout.numColumns = 3;
			_linkComposite.setLayout(gridLayout);
		}

		if (_eRadicalObject instanceof Skeleton) {
			Skeleton skeleton = (Skeleton) _eRadicalObject;
			int i = 0;
			// at most five properties are listed, followed by a "..." link
			for (Iterator iterator = skeleton.getSkeletonProperties().iterator(); iterator.hasNext();) {
				SkeletonPropertyDescription desc = (SkeletonPropertyDescription) iterator.next();
				fWf.createLabel(_linkComposite, "");
				String linkText = desc.getName() + '=' + desc.getDefaultValue();
				// Worked trace: entries one to five see i at 0 to 4 and keep name=value; the sixth
				// sees i at 5, shows "...", leaves i at 6, and the check below stops the loop, so
				// at most six links appear.
				if (i++ > 4) {
					linkText = "...";
				}
				final LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, linkText);
				
				fWf.turnIntoHyperlink(lblLink, this);
				// The tooltip is the link text with the description on a second line; the "..."
				// link shows the sixth property's description.
				lblLink.setToolTipText(linkText + "\n" + desc.getDescription());
				lblLink.setData(desc);
				if (i > 5) break;
			}
		}
		else {
			// For any object that is not a Skeleton, the grid holds just one empty label.
			fWf.createLabel(_linkComposite, "");
		}
		
		// Passing true relayouts the children so newly created labels are sized after a rebuild.
		_linkComposite.layout(true);
	}

	/**
	 * The clicked label is not inspected: every link opens the same definition page.
	 */
	public void linkActivated(Control linkLabel) {
		PTFlatEditor editor = getPage().getEditor();
		editor.setPage(SkeletonDefinitionPage._PAGE_ID);
	}

	/**
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkEntered(org.eclipse.swt.widgets.Control)
	 */
	public void linkEntered(Control linkLabel) {
		// nothing
	}

	/**
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkExited(org.eclipse.swt.widgets.Control)
	 */
	public void linkExited(Control linkLabel) {
		// nothing
	}

	/**
	 * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#reselect()
	 */
	@Override
	public void reselect() {
	}
}
