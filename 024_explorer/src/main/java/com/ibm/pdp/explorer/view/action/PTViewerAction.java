/*
 * Abstract base for actions bound to an IPTStructuredViewer, which is stored in _viewer for
 * subclasses. The style constructor gives Action an empty label plus a style such as AS_CHECK_BOX,
 * and subclasses set the visible text afterwards.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.view.IPTStructuredViewer;

import org.eclipse.jface.action.Action;

/**
 * 
 * Action for viewers
 */

public abstract class PTViewerAction extends Action {
	/**
	 * Subclasses read this in run, and PTZoomAction also tests it against IPTView.
	 */
	protected IPTStructuredViewer _viewer;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected PTViewerAction(IPTStructuredViewer viewer_p) {
		_viewer = viewer_p;
	}

	protected PTViewerAction(IPTStructuredViewer viewer_p, int style_p) {
		super("", style_p); //$NON-NLS-1$
		_viewer = viewer_p;
	}
}
