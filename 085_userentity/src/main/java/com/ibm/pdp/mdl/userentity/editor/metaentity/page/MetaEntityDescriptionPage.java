/*
 * Lays out the description page of a meta entity as two panes: a tree section on the left, and an
 * alert section and three edit sections on the right. createSections builds and registers the five
 * sections. createSectionControls wraps the page in a filled composite whose sash form holds two
 * scrolled groups, and _createSectionControls then places each section and connects every
 * right-hand section to the tree's selection. Selecting a tree node therefore drives what the
 * right pane shows. The section fields set in createSections are read during control creation, so
 * sections must exist before controls are built.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.page;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityAlertSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityDescriptionDADEditSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityDescriptionDEDEditSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityDescriptionDataCallSection;
import com.ibm.pdp.mdl.userentity.editor.metaentity.section.MetaEntityDescriptionTreeSection;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Meta Entity description page: Data Call & Data
 * 
 */
@SuppressWarnings("restriction")
public class MetaEntityDescriptionPage extends PacSpecificPage implements IHyperlinkListener {

	/**
	 * Page identifier made from the fully qualified class name followed by "_ID".
	 */
	static public final String _PAGE_ID = MetaEntityDescriptionPage.class.getName() + "_ID";

	public MetaEntityDescriptionTreeSection _dataCallTreeSection;
	public MetaEntityDescriptionDataCallSection _dataCallEditSection;
	public MetaEntityDescriptionDADEditSection _daDesEditSection;
	public MetaEntityDescriptionDEDEditSection _deDesEditSection;
	public MetaEntityAlertSection _alertSection;

	

	/**
	 * @see com.ibm.pdp.mdl.kernel.editor.page.KernelSpecificPage#getHeader()
	 */
	@Override
	protected String getHeader() {
		// The page builds its own header only when the inherited header is empty or all
		// whitespace, and otherwise returns the inherited header unchanged.
		if (super.getHeader().trim().length() == 0) {
			PTFacet facet = _editorData.getElement().getFacet();
			// The facet's name and display type fill the two arguments of the localized
			// description header message.
			String[] _args = new String[] { _editorData.getName(facet),
					_editorData.getDisplayType(facet) };
			return UserEntityMessage.getString(UserEntityMessage._DESCRIPTION_HEADER, _args);
		} else {
			return super.getHeader();
		}
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Meta_description";
	}

	/**
	 * MetaEntityDescriptionPage constructor.
	 * @param editorData : editor data
	 */
	public MetaEntityDescriptionPage(PTEditorData editorData) {
		super(editorData);
		// The tab text is set first, and refreshHeader then recomputes the header through
		// getHeader above.
		setTabText(UserEntityMessage._META_ENTITY_DESC_SECTION_HEADER);
		refreshHeader();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage#createSections(com.ibm.pdp.explorer.editor.tool.PTEditorData)
	 */
	@Override
	protected void createSections(PTEditorData editorData) {
		// Sections are registered in the order tree, DA, data call, DE, alert; their on-screen
		// order is set separately in _createSectionControls.
		_dataCallTreeSection = new MetaEntityDescriptionTreeSection(editorData);
		registerSection(_dataCallTreeSection);

		_daDesEditSection = new MetaEntityDescriptionDADEditSection(editorData);
		registerSection(_daDesEditSection);
		
		// Data Call section
		_dataCallEditSection = new MetaEntityDescriptionDataCallSection(editorData);
		registerSection(_dataCallEditSection);
		
		_deDesEditSection = new MetaEntityDescriptionDEDEditSection(editorData);
		registerSection(_deDesEditSection);

		_alertSection = new MetaEntityAlertSection(editorData);
		registerSection(_alertSection);
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage#createSectionControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createSectionControls(Composite parent_p) {

		// Creates composite
		Composite rComposite = new Composite(parent_p, parent_p.getStyle());
		// The wrapper fills the parent's grid cell and grabs extra space in both directions, so
		// the sash form can span the whole page.
		rComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Creates layout
		FillLayout compositeLayout = new FillLayout();
		compositeLayout.type = 4;
		rComposite.setLayout(compositeLayout);
		// The wrapper takes the parent's background colour.
		rComposite.setBackground(parent_p.getBackground());

		// Superclass creates section controls
		super.createSectionControls(rComposite);

		// Creates layout
		createLayout(rComposite);

		// Creates left sash form
		createLeftSashForm(rComposite, SWT.HORIZONTAL);

		// Creates left group
		ScrolledComposite scrollLeft_sc = createScrolledGroup(_leftSashForm);
		// The left and right scrolled groups sit in the same sash form, which splits the page into
		// two panes; the value 5 is passed unchanged to both group builders.
		createLeftGroup(scrollLeft_sc, 5);

		// Creates right group
		ScrolledComposite scrollRight_sc = createScrolledGroup(_leftSashForm);
		createRightGroup(scrollRight_sc, 5);

		// Sections are placed only after both groups exist, because their controls are created
		// inside _leftGroup and _rightGroup.
		_createSectionControls();

		// Set _rightGroup and _leftGroup as content of the scrolled composite
		scrollLeft_sc.setContent(_leftGroup);
		// Each scrolled composite receives its group as content only after the sections have been
		// added to it.
		scrollRight_sc.setContent(_rightGroup);
	}

	/**
	 * Creates the section controls and links the tree selection to the edit sections.
	 */
	private void _createSectionControls() {
		// A single control variable and a single listener variable are reused for every section.
		Control rControl = null;
		ISelectionChangedListener _dump = null;

		// The tree is the only section in the left group.
		rControl = _dataCallTreeSection.createControl(_leftGroup);
		_dataCallTreeSection.setGridData(rControl);

		// Right-hand sections are created in the order alert, DA, data call, DE.
		rControl = _alertSection.createControl(_rightGroup);
		_alertSection.setGridData(rControl);

		// Each right-hand section supplies its own listener, and every listener is added to the
		// same tree viewer, so one tree selection reaches all four right-hand sections.
		_dump = _alertSection.createTblSelChngLstnr();
		_dataCallTreeSection.getTreeViewer().addSelectionChangedListener(_dump);

		rControl = _daDesEditSection.createControl(_rightGroup);
		_daDesEditSection.setGridData(rControl);		

		_dump = _daDesEditSection.createTblSelChngLstnr();
		_dataCallTreeSection.getTreeViewer().addSelectionChangedListener(_dump);
		

		rControl = _dataCallEditSection.createControl(_rightGroup);
		_dataCallEditSection.setGridData(rControl);

		_dump = _dataCallEditSection.createTblSelChngLstnr();
		_dataCallTreeSection.getTreeViewer().addSelectionChangedListener(_dump);
		
		

		rControl = _deDesEditSection.createControl(_rightGroup);
		_deDesEditSection.setGridData(rControl);

		_dump = _deDesEditSection.createTblSelChngLstnr();
		_dataCallTreeSection.getTreeViewer().addSelectionChangedListener(_dump);
		
	}

	// HyperLink Listener Methods
	/**
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkActivated(org.eclipse.swt.widgets.Control)
	 */
	public void linkActivated(Control control) {
	}

	/**
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkEntered(org.eclipse.swt.widgets.Control)
	 */
	public void linkEntered(Control control) {
	}

	/**
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkExited(org.eclipse.swt.widgets.Control)
	 */
	public void linkExited(Control control) {
	}

	/**
	 * reselect has no body on this page.
	 */
	public void reselect() {
	}

}
