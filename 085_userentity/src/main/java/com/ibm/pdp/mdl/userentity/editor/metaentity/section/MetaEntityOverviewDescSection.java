/*
 * Shows a hyperlink to the data description of the edited definition, one indented link per
 * component when that description is an aggregate, and a button that jumps to the description
 * page. The constructor sets the header, the description text and a label provider. createClient
 * then builds a two-column area, with the link grid on the left and the button on the right.
 * refresh disposes the link widgets and rebuilds them from the current model object, reusing the
 * same grid composite. Activating a link first notifies the listener given through
 * setLinkListener, then switches the editor to the description page.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.metaentity.provider.MetaEntityDescriptionLabelProvider;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Section for MetaEntity description  
 * 
 */
public class MetaEntityOverviewDescSection extends PTFlatPageSection
				implements IHyperlinkListener {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Example Corp Confidential\r\nOCO Source Materials\r\n5724-T07\r\n(C) Copyright Example Corp. 2011\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * Link composite
	 */
	private Composite _linkComposite;
	
	/**
	 * More button
	 */
	private Button _pbMore;
	
	/**
	 * Link listener
	 */
	private IHyperlinkListener _linkListener;
	
	/**
	 * Label provider
	 */
	private MetaEntityDescriptionLabelProvider _labelProvider = null;
	/**
	 * Constructor
	 * @param editorData editor data
	 */
	public MetaEntityOverviewDescSection(PTEditorData editorData) {
		super(editorData);
		synchronize();

		setHeaderText(UserEntityMessage._META_ENTITY_DESC_SECTION_HEADER);

		PTFacet f = _editorData.getElement().getFacet();
		String[] inserts = {editorData.getDisplayType(f)};

		setDescription(UserEntityMessage.getString(UserEntityMessage._META_ENTITY_DESC_SECTION_DESCRIPTION, inserts));
		// The label provider is created last in the constructor, but createLinksComposite needs it
		// for icons and link text, so the client area must only be built after construction.
		_labelProvider = new MetaEntityDescriptionLabelProvider(editorData, true);
	}

	/**
	 * Creates the section client area
	 * 
	 * @param parent
	 *            parent composite
	 */
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);

		GridLayout layout = new GridLayout();
		// The link grid takes the first column and grows; the button composite sits in the second,
		// aligned bottom-right.
		layout.numColumns = 2;
		layout.verticalSpacing = 7;
		layout.horizontalSpacing = 6;
		_mainComposite.setLayout(layout);
		createLinksComposite(_mainComposite);
		createButtonComposite(_mainComposite);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * Creates more button
	 * @param container
	 */
	private void createButtonComposite(Composite container) {
		Composite composite = fWf.createComposite(container);
		
        // create composite layout data
        GridData gdComposite = new GridData(SWT.END, SWT.END, true, true);
		composite.setLayoutData(gdComposite);
		
        // create composite layout
        GridLayout compositeLayout = new GridLayout();
        composite.setLayout(compositeLayout);
        
		String more = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
		_pbMore = fWf.createButton(composite, more, SWT.PUSH);
		// Clicks reach handleButtonSelected, which tells this button apart by comparing the event
		// widget.
		addSelectionListener(_pbMore);
	}

	protected void handleButtonSelected(SelectionEvent e) {
		if (e.widget == _pbMore) {
			PTFlatEditor ptfe = getPage().getEditor();
			// Only switches the hosting editor to the description page; the model is not changed.
			ptfe.setPage(MetaEntityDescriptionPage._PAGE_ID);
		}
	}
	/**
	 * Sets the link listener
	 * 
	 * @param listener
	 *            hyperlink listener
	 */
	public void setLinkListener(IHyperlinkListener listener) {
		_linkListener = listener;
	}

	/**
	 * Populate the section with the data
	 */
	@Override
	public void synchronize() {
		super.synchronize();
	}

	/**
	 * Refreshes the section
	 */
	@Override
	public void refresh() {
		if (_linkComposite != null) {
			Control[] children = _linkComposite.getChildren();
			// Only the children are disposed; the composite keeps its layout, so
			// createLinksComposite skips its setup branch and fills it again.
			for (int i = 0; i < children.length; i++) {
				children[i].dispose();
			}
			createLinksComposite(_mainComposite);
			// Reflow lets the section resize to the new number of link rows.
			reflow();
		}
	}

	/**
	 * Create hyperlink
	 * @param container
	 */
	private void createLinksComposite(Composite container) {
		// The composite is built once, and later calls only add children. With three columns each
		// row is filler, icon and link: the description row puts its filler last and component
		// rows put it first, which indents components by one column.
		if (_linkComposite == null) {
			_linkComposite = fWf.createComposite(container);
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
			_linkComposite.setLayoutData(gd);
			GridLayout gl = new GridLayout();
			gl.numColumns = 3;
			_linkComposite.setLayout(gl);
		}
		if(_eRadicalObject instanceof DataDefinition){
			DataDescription aggregate = ((DataDefinition)_eRadicalObject).getDataDescription();
			if(aggregate != null){
				Label label = fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
				label.setImage(_labelProvider.getImage(aggregate));
				LinkLabel link = fWf.createLinkLabel(_linkComposite, _labelProvider.getText(aggregate));
				fWf.turnIntoHyperlink(link, this);
				link.setToolTipText(_labelProvider.getText(aggregate));
				// The description object is attached to the link, so code that receives the
				// control can get the model object back through getData.
				link.setData(aggregate);
				fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
			}
			if(aggregate instanceof DataAggregateDescription){
				// Example: an aggregate with two components gives three rows, the aggregate link
				// followed by two indented component links.
				for(Object dd : ((DataAggregateDescription)aggregate).getComponents()){
					fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
					Label label = fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
					label.setImage(_labelProvider.getImage(dd));
					LinkLabel link = fWf.createLinkLabel(_linkComposite, _labelProvider.getText(dd));
					fWf.turnIntoHyperlink(link, this);
					link.setToolTipText(_labelProvider.getText(dd));
					link.setData(dd);
				}
			}
			else{
				// A non-aggregate or null description still adds one empty label, so the grid
				// always gets at least one child.
				fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
			}
		}
		else{
			fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
		}

		// layout(true) recomputes the grid from the children just created.
		_linkComposite.layout(true);
	}

	@Override
	public void linkActivated(Control linkLabel) {
		// The listener is called without a null check, so setLinkListener must have been called
		// before any link can be activated.
		_linkListener.linkActivated(linkLabel);
		PTFlatEditor ptfe = getPage().getEditor();
		ptfe.setPage(MetaEntityDescriptionPage._PAGE_ID);
	}

	/**
	 * Hovering is ignored; only activation has an effect.
	 */
	public void linkEntered(Control linkLabel) {
		// Do nothing
	}

	public void linkExited(Control linkLabel) {
		// Do nothing
	}

	public void reselect() {
		// Do nothing
	}
}
