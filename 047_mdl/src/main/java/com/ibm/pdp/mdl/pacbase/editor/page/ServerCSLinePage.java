/*
 * Builds the call statement page for servers and screens. A tree of CS lines sits at the top of a
 * vertical sash, and below it is a scrolled stack of four edit sections, one per kind of call:
 * segment, logical view, server and data element. Each edit section supplies a selection listener
 * that is added to the tree viewer, so selecting a line feeds every edit section, and a last
 * listener measures the scrolled group again afterwards. selectAndReveal walks the tree input to
 * select the line that refers to a given document, counting matches to pick the requested one.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineDataElementCallEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineLogicalViewCallEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineSegmentCallEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineServerCallEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineTableSection;

import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Server call statement definition page
 * 
 */
public class ServerCSLinePage extends PacSpecificPage {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Page Id
	 */
	public static final String _PAGE_ID = ServerCSLinePage.class.getName() + "_ID";

	/**
	 * CS line table section
	 */
	public CSLineTableSection _csLineTableSection;

	/**
	 * CS line call segment section
	 */
	public CSLineSegmentCallEditSection _csLineSegmentCallEditSection;

	/**
	 * CS line call logical view section
	 */
	public CSLineLogicalViewCallEditSection _csLineLogicalViewCallEditSection;

	/**
	 * CS line call server section
	 */
	public CSLineServerCallEditSection _csLineServerCallEditSection;

	/**
	 * CS line call data element section
	 */
	public CSLineDataElementCallEditSection _csLineDataElementCallEditSection;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            Editor data
	 */
	public ServerCSLinePage(PTEditorData editorData) {
		super(editorData);
		setTabText(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABTEXT));
		refreshHeader();
	}

	/**
	 * Get context Id
	 */
	protected String getContextId() {
		// Servers and dialog servers share one help context; any other radical object gets the
		// screen help context.
		RadicalEntity re = _editorData.getRadicalObject();
		if ((re instanceof PacServer) || (re instanceof PacDialogServer)) {
			return "com.ibm.pdp.doc.cshelp.Server_cslines"; //$NON-NLS-1$
		}
		// Default Screen
		return "com.ibm.pdp.doc.cshelp.Screen_cs"; //$NON-NLS-1$
	}

	/**
	 * Create and register the sections of this page
	 * 
	 * @param editorData
	 *            Editor data
	 */
	protected void createSections(PTEditorData editorData) {
		// Only the sections are built here. Their controls are built later in
		// createSectionControls, which reads these fields, so this must run first.
		_csLineTableSection = new CSLineTableSection(editorData);
		registerSection(_csLineTableSection);

		_csLineSegmentCallEditSection = new CSLineSegmentCallEditSection(editorData);
		registerSection(_csLineSegmentCallEditSection);
		_csLineLogicalViewCallEditSection = new CSLineLogicalViewCallEditSection(editorData);
		registerSection(_csLineLogicalViewCallEditSection);
		_csLineServerCallEditSection = new CSLineServerCallEditSection(editorData);
		registerSection(_csLineServerCallEditSection);
		_csLineDataElementCallEditSection = new CSLineDataElementCallEditSection(editorData);
		registerSection(_csLineDataElementCallEditSection);
	}

	/**
	 * Initialize the content of this page.
	 */
	protected void createSectionControls(Composite parent) {
		super.createSectionControls(parent);

		createLayout(parent);
		createTopSashForm(parent, SWT.VERTICAL | SWT.SMOOTH);

		Control section = _csLineTableSection.createControl(_topSashForm);
		_csLineTableSection.setGridData(section);
		// Tags the table control with a marker string as its data.
		section.setData("_MAX_CONTROL");

		ScrolledComposite scrollGroup = createScrolledGroup(_topSashForm);
		// The stack group grabs spare width and height inside the scrolled group.
		createStackGroup(scrollGroup, 10, new GridData(SWT.DEFAULT, SWT.DEFAULT, true, true));

		// The edit sections and their listeners are set up before the remeasuring listener below.
		// JFace calls selection listeners in the order they were added, so on each selection the
		// sections update first and the measurement sees their new content.
		_createSectionControls();

		// The minimum size is the result of getMaximunSize with 50 added to the height. For
		// example, 400 by 300 gives a minimum of 400 by 350, and below that the group scrolls.
		scrollGroup.setContent(_stackGroup);
		Point scrollPoint = getMaximunSize();
		scrollGroup.setMinSize(scrollPoint.x, (scrollPoint.y + 50));

		// The table takes 35 parts of the sash height and the edit stack takes 65.
		_topSashForm.setWeights(new int[] { 35, 65 });
		refreshScrollThumb();
		// The edit sections fill when a line is selected: the scrolled group measures them again then.
		_csLineTableSection.getTreeViewer().addSelectionChangedListener(event -> measureScrolledGroup(scrollGroup));
	}

	/**
	 * Create section contents
	 */
	private void _createSectionControls() {
		Control section = _csLineSegmentCallEditSection.createControl(_stackGroup);
		_csLineSegmentCallEditSection.setGridData(section);
		ISelectionChangedListener listener = _csLineSegmentCallEditSection.createTblSelChngLstnr();
		_csLineTableSection.getTreeViewer().addSelectionChangedListener(listener);
		section = _csLineLogicalViewCallEditSection.createControl(_stackGroup);
		_csLineLogicalViewCallEditSection.setGridData(section);
		listener = _csLineLogicalViewCallEditSection.createTblSelChngLstnr();
		_csLineTableSection.getTreeViewer().addSelectionChangedListener(listener);
		section = _csLineServerCallEditSection.createControl(_stackGroup);
		_csLineServerCallEditSection.setGridData(section);
		listener = _csLineServerCallEditSection.createTblSelChngLstnr();
		_csLineTableSection.getTreeViewer().addSelectionChangedListener(listener);
		section = _csLineDataElementCallEditSection.createControl(_stackGroup);
		_csLineDataElementCallEditSection.setGridData(section);
		listener = _csLineDataElementCallEditSection.createTblSelChngLstnr();
		_csLineTableSection.getTreeViewer().addSelectionChangedListener(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	public boolean selectAndReveal(Document metaDocument, String relationPath, int rankInPage) {
		// Only paths that end in one of the five reference feature names are handled; any other
		// path returns false without touching the selection.
		if (relationPath.endsWith(PacbasePackage.eINSTANCE.getPacAbstractCSLine_DataElement().getName())
				|| relationPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName())
				|| relationPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineServerCall_Segment().getName())
				|| relationPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server().getName())
				|| relationPath.endsWith(PacbasePackage.eINSTANCE.getPacCSLineLogicalViewCall_LogicalView().getName())) {
			// The tree input must be a List; only its top-level elements are checked.
			List inputList = (List) _csLineTableSection.getTreeViewer().getInput();
			// Matches are counted in input order, and rankInPage picks the n-th one. With rank 1
			// and lines A (match), B (no match), C (match), A raises the count to 1, and C, found
			// while the count is 1, is selected.
			int matchingCount = 0;
			for (Object object : inputList) {
				if (object instanceof PacCSLineDataElementCall) {
					if (isDocumentMatch(metaDocument, ((PacCSLineDataElementCall) object).getDataElement())) {
						if (matchingCount == rankInPage) {
							// Selects the line with reveal set, so the tree scrolls to it; the
							// selection listeners then update the edit sections.
							_csLineTableSection.getTreeViewer().setSelection(new StructuredSelection(object), true);
							return true;
						}
						matchingCount++;
					}
				} else if (object instanceof PacCSLineSegmentCall) {
					// A segment call counts once even when both its data element and its segment
					// match, because the second test is skipped.
					if (isDocumentMatch(metaDocument, ((PacCSLineSegmentCall) object).getDataElement())
							|| isDocumentMatch(metaDocument, ((PacCSLineSegmentCall) object).getSegment())) {
						if (matchingCount == rankInPage) {
							_csLineTableSection.getTreeViewer().setSelection(new StructuredSelection(object), true);
							return true;
						}
						matchingCount++;
					}
				} else if (object instanceof PacCSLineServerCall) {
					if (isDocumentMatch(metaDocument, ((PacCSLineServerCall) object).getSegment())
							|| isDocumentMatch(metaDocument, ((PacCSLineServerCall) object).getServer())) {
						if (matchingCount == rankInPage) {
							_csLineTableSection.getTreeViewer().setSelection(new StructuredSelection(object), true);
							return true;
						}
						matchingCount++;
					}
				} else if (object instanceof PacCSLineLogicalViewCall) {
					if (isDocumentMatch(metaDocument, ((PacCSLineLogicalViewCall) object).getLogicalView())) {
						if (matchingCount == rankInPage) {
							_csLineTableSection.getTreeViewer().setSelection(new StructuredSelection(object), true);
							return true;
						}
						matchingCount++;
					}
				}
			}
		}
		// Also reached when fewer lines match than rankInPage plus one, or when rankInPage is
		// negative.
		return false;
	}

}
