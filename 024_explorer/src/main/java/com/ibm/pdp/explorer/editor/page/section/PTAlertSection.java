/*
 * Shows how many problem markers the edited element has, as a warning icon next to a clickable
 * message, or a plain notice when there are none. Clicking the message opens the problems marker
 * view on the element's first marker. createClient builds a two-column grid and fills it through
 * displayAlerts. refresh empties that same composite and fills it again, then collapses the
 * section when no problems remain.
 */
package com.ibm.pdp.explorer.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.views.markers.MarkerViewUtil;

public class PTAlertSection extends PTFlatPageSection implements IHyperlinkListener {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n" + 
		"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or "
		+ "disclosure restricted by GSA ADP Schedule Contract "
		+ "with IBM Corp.";
	
	/**
	 * Loaded once in the constructor and reused on every rebuild of the alert row.
	 */
	private Image _imgWarning;

	/**
	 * Constructor
	 * 
	 * @param editorData for the current editor
	 */
	public PTAlertSection(PTEditorData editorData) {
		super(editorData);
		_imgWarning = PTExplorerPlugin.getDefault().getImage("warning2");
		setHeaderText(PTEditorLabel.getString(PTEditorLabel._ALERT_HEADER));
	}
	
	/**
	 * Create the client area
	 * 
	 * @param parent Parent widget
	 * @return Created widget
	 */
	@Override
	public Composite createClient(Composite parent) {
		// Two columns: the icon takes the first cell and the link the second, so both sit on one
		// row.
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		_mainComposite.setLayout(gridLayout);
		
		displayAlerts();

		return _mainComposite;
	}
	
	@Override
	public void setGridData(Control control) {
		super.setGridData(control);
		// The cast assumes the superclass installed a GridData; any other layout data would throw
		// ClassCastException here.
		GridData gridData = (GridData) control.getLayoutData();
		gridData.horizontalSpan = 2;
	}
	
	/**
	 * Display the alerts
	 */
	private void displayAlerts() {
		// Markers are read fresh on every call, so each rebuild reflects the current problems. For
		// example, 3 markers give the parameter "3" for the description message.
		IMarker[] markers = _editorData.getElement().getMarkers(IMarker.PROBLEM);
		if (markers.length > 0) {
			String[] param = { Integer.toString(markers.length) }; 
			String label = PTEditorLabel.getString(PTEditorLabel._ALERT_DESCRIPTION, param);
			Label lblImage = fWf.createLabel(_mainComposite, "");
			lblImage.setImage(_imgWarning);
			LinkLabel lblLink = fWf.createLinkLabel(_mainComposite, label);
			// Registers this section as the hyperlink listener, so a click reaches linkActivated.
			fWf.turnIntoHyperlink(lblLink, this);
			lblLink.setToolTipText(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_SHOW_IN_PROBLEMS));
			lblLink.setBackground(fWf.getBackgroundColor());
			lblLink.setForeground(fWf.getForegroundColor());
			lblLink.setUnderlined(false);
		}
		else {
			String label = PTEditorLabel.getString(PTEditorLabel._NO_ALERT);
			Label lbl = fWf.createLabel(_mainComposite, label);
			// With no icon cell on this row, the notice spans both columns to fill the grid.
			GridData gridData = new GridData();
			gridData.horizontalSpan = 2;
			lbl.setLayoutData(gridData);
		}
	}
	
	/**
	 * Refresh the section
	 * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#refresh()
	 */
	@Override
	public void refresh() {
		// Clear all children of the main composite
		for (Control control : _mainComposite.getChildren()) {
			// Old widgets must be disposed first, or each refresh would add another row below the
			// previous one.
			control.dispose();
		}
		
		displayAlerts();
		
		_mainComposite.layout(true);
		// The composite two levels up is laid out too, so the enclosing area adapts to the new
		// content height.
		_mainComposite.getParent().getParent().layout(true);
		// Markers are queried again here, apart from displayAlerts; zero problems collapses the
		// section.
		setCollapsed(_editorData.getElement().getMarkers(IMarker.PROBLEM).length == 0);
	}

	public void linkActivated(Control linkLabel) {
		// Markers are re-read at click time, so a link drawn before all problems were cleared does
		// nothing. Only the first marker is shown.
		IMarker[] markers = _editorData.getElement().getMarkers(IMarker.PROBLEM);
		if (markers.length > 0) {
			IWorkbenchPage workbenchPage = getEditorData().getEditor().getSite().getPage();
			MarkerViewUtil.showMarker(workbenchPage, markers[0], true); 
		}
	}

	/**
	 * Hover callbacks of the listener interface need no action here.
	 */
	public void linkEntered(Control linkLabel) {
	}

	public void linkExited(Control linkLabel) {
	}

	public void reselect() {
	}
}
