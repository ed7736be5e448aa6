package com.ibm.pdp.framework.designview;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Action collapsing all nodes of the design view
 */
public class CollapseAllAction extends Action implements IViewActionDelegate {

    /** The design view concerned by the collapse */
    private PdpDesignView _view = null;

    /** Copyright */
    public static final String copyright = "Licensed Materials - Property of Acme\n" + "5724-T07\n"
            + "(C) Copyright Acme Corp. 2010." + "   All rights reserved.\n" + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Initialize the action with the dedicated view.
     * 
     * @param view
     *            the design view concerned.
     */
    public void init(IViewPart view) {
        // The view must be a PdpDesignView. Any other view part fails here with a
        // ClassCastException.
        _view = (PdpDesignView) view;
    }

    /**
     * Apply the action to the design view.
     * 
     * @param action
     *            the action applied.
     */
    public void run(IAction action) {
        // Depends on init having run first. Before that, _view is null.
        _view.getViewer().collapseAll();
    }

    /**
     * Process change of the design view selection.
     * 
     * @param arg0
     *            the action selected.
     * @param arg1
     *            the selection.
     */
    public void selectionChanged(IAction arg0, ISelection arg1) {
    }
}
