/*
 * Eclipse view action that collapses every node in the tags tree view. The workbench must call
 * init before run, because init stores the view as a TagsTreeView and run then collapses that
 * view's tree viewer; selection changes are ignored.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Collapse all macros in the macro tree 
 */
public class CollapseAllAction extends Action implements IViewActionDelegate {
    
    /**
     * The view part
     */
    private TagsTreeView view = null;
    
    /**
     * {@inheritDoc}
     */
    public void init(IViewPart view) {
        // The cast fails with a ClassCastException if the action is attached to any other view.
        this.view = (TagsTreeView) view;
    }
    
    /**
     * {@inheritDoc}
     */
    public void run(IAction action) {
        // The action argument is not used.
        view.getTreeViewer().collapseAll();
    }

    /**
     * {@inheritDoc}
     */
    public void selectionChanged(IAction action, ISelection selection) {
    }
    
    /**
     * The NON-NLS markers keep each literal out of string externalization.
     */
    public static final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright Acme Software 2012.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
}
