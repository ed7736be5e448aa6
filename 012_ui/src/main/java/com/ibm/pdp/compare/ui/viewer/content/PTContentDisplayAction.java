/*
 * Radio-style action that switches every part of a content merge viewer between its composition
 * page and its attribute page. The display mode given at construction fixes both the page shown
 * and the tooltip and image.
 */
package com.ibm.pdp.compare.ui.viewer.content;

import com.ibm.pdp.compare.ui.PTCompareUIPlugin;
import com.ibm.pdp.compare.ui.PTDisplayMode;
import com.ibm.pdp.compare.ui.viewer.PTCompareViewerLabel;
import com.ibm.pdp.compare.ui.viewer.content.part.PTContentMergePart;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Content display action
 *
 */
public class PTContentDisplayAction extends Action {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** The ID */
	public static final String _ID = PTContentDisplayAction.class.getName() + "_ID"; //$NON-NLS-1$
	
	// Elementary displays
	public static int _Composition = 0;
	public static int _Attribute = 1;
	
	// Viewer
	private PTContentMergeViewer _viewer;

	// Display mode
	private PTDisplayMode _displayMode;

	/**
	 * Constructor
	 */
	public PTContentDisplayAction(PTContentMergeViewer viewer, PTDisplayMode displayMode) {
		// Radio style, so the action shows a checked state as one choice among several display
		// actions.
		super("", IAction.AS_RADIO_BUTTON); //$NON-NLS-1$
		_viewer = viewer;
		_displayMode = displayMode;
		// Composition part
		if (_displayMode == PTDisplayMode.Composition) {
			// Tooltip and image are set only for the Composition and Attribute modes; any other
			// mode leaves both unset.
			setToolTipText(PTCompareViewerLabel.getString(PTCompareViewerLabel._CompositionPart));
			setImageDescriptor(PTCompareUIPlugin.getDefault().getImageDescriptor("composition")); //$NON-NLS-1$
		}
		// Attribute part
		else if (_displayMode == PTDisplayMode.Attribute) {
			setToolTipText(PTCompareViewerLabel.getString(PTCompareViewerLabel._AttributePart));
			setImageDescriptor(PTCompareUIPlugin.getDefault().getImageDescriptor("attribute")); //$NON-NLS-1$
		}
		// Every instance gets the same ID whatever its mode.
		setId(_ID);
	}

	/**
	 * Run the action
	 */
	public void run() {
		// Applies to all parts so both sides show the same page; a mode other than the two handled
		// changes nothing.
		for (PTContentMergePart part : _viewer.getParts()) {
			// Composition part
			if (_displayMode == PTDisplayMode.Composition) {
				// The page book brings the composition viewer's control to the front and hides the
				// other page.
				part.getPageBook().showPage(part.getCompositionViewer().getControl());
			}
			// Attribute part
			else if (_displayMode == PTDisplayMode.Attribute) {
				part.getPageBook().showPage(part.getAttributeViewer().getControl());
			}
		}
	}

}
