/*
 * Shows the data calls of the edited element in a table on the left and an edit section for the
 * selected call on the right. The two sit in a horizontal sash, and each side is wrapped in its
 * own scrolled group. A selection listener created by the edit section and added to the table
 * viewer keeps the edit section in step with the table. selectAndReveal selects the n-th data call
 * whose data definition matches a given document.
 */
package com.ibm.pdp.mdl.kernel.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.DataCallEditSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.DataCallTableSection;
import com.ibm.pdp.mdl.kernel.editor.page.section.FillerEditSection;
import com.ibm.pdp.mdl.meta.Document;

import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Data call page: a table of data calls and an edit section for the selected one.
 */
@SuppressWarnings("serial")
public class DataCallPage extends PTFlatPage {

	/**
	 * The IBM Copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" + 
		"5725-H03\n" + 
		"(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = DataCallPage.class.getName() + "_ID";

	/**
	 * Both sections are set in createSections and used without null checks in
	 * _createSectionControls, so createSections must run first.
	 */
	public DataCallTableSection _dataCallTableSection;
	public DataCallEditSection _dataCallEditSection;
	public FillerEditSection _fillerEditSection;

	public DataCallPage(PTEditorData editorData) {
		super(editorData);
		setTabText(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_TABTEXT));
		refreshHeader();
	}

	protected String getHeader() {
		// The kernel facet is always used here, whatever facet the edited element has.
		PTFacet facet = PTModelManager.getFacet("kernel");
		String[] array = new String[] { _editorData.getName(facet),_editorData.getDisplayType(facet) };
		return KernelEditorLabel.getString(KernelEditorLabel._DATACALL_HEADER, array);
	}

	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?";
	}
	
	protected void createSections(PTEditorData editorData) {
		// Data Call Table
		_dataCallTableSection = new DataCallTableSection(editorData);
		registerSection(_dataCallTableSection);
		//-- DataCall Detail
		_dataCallEditSection = new DataCallEditSection(editorData);
		registerSection(_dataCallEditSection);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.editor.page.PTFlatPage#createSectionControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createSectionControls(Composite parent) {
		// A wrapper composite with the parent's style and background fills the parent in both
		// directions and grabs spare space. Every later control is built inside it.
		Composite composite = new Composite(parent,parent.getStyle());
		composite.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,true));
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = 4;
		composite.setLayout(fillLayout);
		composite.setBackground(parent.getBackground());

		// Order matters: the base controls, then the layout, then the sash, and then the scrolled
		// groups. The groups are children of the sash, so it must exist first.
		super.createSectionControls(composite);
		createLayout(composite);
		createLeftSashForm(composite, SWT.HORIZONTAL);

		ScrolledComposite scrolledLeft = createScrolledGroup(_leftSashForm);
		createLeftGroup(scrolledLeft, 5);
		ScrolledComposite scrolledRight = createScrolledGroup(_leftSashForm);
		createRightGroup(scrolledRight, 5);
		
		// Runs after both groups exist, since they are the parents of the table and edit controls.
		_createSectionControls();
		
		// A ScrolledComposite shows only its content control. Without these calls, neither group
		// would appear in its scrolled area.
		scrolledLeft.setContent(_leftGroup);
		scrolledRight.setContent(_rightGroup);
	}
	/**
	 * Creates the table and edit controls and links the edit section to the table selection.
	 */
	private void _createSectionControls() {
		Control control = _dataCallTableSection.createControl(_leftGroup);
		_dataCallTableSection.setGridData(control);
		control = _dataCallEditSection.createControl(_rightGroup);
		_dataCallEditSection.setGridData(control);
		
		// When the table selection changes, this listener updates the edit section. Without it,
		// the edit section would not follow the selected row.
		ISelectionChangedListener listener = _dataCallEditSection.createTblSelChngLstnr();
		_dataCallTableSection.getTableViewer().addSelectionChangedListener(listener);
	}
    /**
     * Handles only relation paths ending in the data-definition feature name; any other path
     * returns false. Calls are counted in table order, and only those whose definition matches the
     * document through isDocumentMatch are counted. The match at the 0-based rankInPage is
     * selected and revealed. For example, rankInPage 1 picks the second match. Non-DataCall rows
     * and calls without a definition are skipped and not counted.
     */
    public boolean selectAndReveal(Document metaDocument, String relationPath, int rankInPage){
    	if (relationPath.endsWith(KernelPackage.eINSTANCE.getDataCall_DataDefinition().getName())){
    		// Assumes the viewer input is a List.
    		List<?> entities = (List<?>)_dataCallTableSection.getTableViewer().getInput();
        	int currentRank = 0;
    		for (Object entity : entities){
    			if (entity instanceof DataCall){
    				if (((DataCall)entity).getDataDefinition()!=null){
    					DataDefinition dataDefinition = ((DataCall)entity).getDataDefinition();
    					if (isDocumentMatch(metaDocument, dataDefinition)){
    						if (currentRank == rankInPage){
    							// Passing true to setSelection also scrolls the table to show the
    							// selected row.
    							_dataCallTableSection.getTableViewer().setSelection(new StructuredSelection(entity), true);
    							return true;
    						}
    						currentRank++;
    					}
    				}
    			}
    		}	
    	}
		// Reached when the path does not match or when fewer than rankInPage + 1 calls match.
		return false;
    }
}
