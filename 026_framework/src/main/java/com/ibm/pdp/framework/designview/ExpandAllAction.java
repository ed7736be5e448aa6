package com.ibm.pdp.framework.designview;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Action expanding all nodes of the design view
 */
public class ExpandAllAction extends Action implements IViewActionDelegate {

	/** The design view concerned by the expand */
	private PdpDesignView _view = null;

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5724-T07\n"
			+ "(C) Copyright Acme Corp. 2010." + "   All rights reserved.\n" + "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * Initialize the action with the dedicated view.
	 * 
	 * @param view the design view concerned.
	 */
	public void init(IViewPart view) {
		this._view = (PdpDesignView) view;
	}

	/**
	 * Apply the action to the design view.
	 * 
	 * @param action the action applied.
	 */
	public void run(IAction action) {
		this._view.getViewer().expandAll();
	}

	/**
	 * Process change of the design view selection.
	 * 
	 * @param arg0 the action selected.
	 * @param arg1 the selection.
	 */
	public void selectionChanged(IAction arg0, ISelection arg1) {
	}
}
