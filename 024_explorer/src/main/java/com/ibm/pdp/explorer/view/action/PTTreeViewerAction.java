/*
 * Action that collapses or expands either the single selected node or the whole tree of a JFace
 * TreeViewer, chosen by a kind code given at construction. After a full collapse or expand, the
 * first column is packed to fit its content when the tree has columns. switchState is a separate
 * one-level toggle of a single element's expansion and works the same with either constructor.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * 
 * Action for a tree viewer
 */

public class PTTreeViewerAction extends Action {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	public static final String _ID = PTTreeViewerAction.class.getName() + "_ID"; //$NON-NLS-1$

	public static final int _COLLAPSE_SEL = 1;
	public static final int _COLLAPSE_ALL = 2;
	public static final int _EXPAND_SEL = 3;
	public static final int _EXPAND_ALL = 4;

	/**
	 * With the one-argument constructor _kind stays 0, which matches no case, so run does nothing
	 * and the action has no label or icon.
	 */
	protected TreeViewer _trvViewer = null;
	protected int        _kind      = 0;

	public PTTreeViewerAction(TreeViewer trvViewer_p) {
		_trvViewer = trvViewer_p;
	}

	public PTTreeViewerAction(TreeViewer trvViewer_p, int kind_p) {
		_trvViewer = trvViewer_p;
		_kind = kind_p;
		if (_kind == _COLLAPSE_SEL) {
			setText(PTViewLabel.getString(PTViewLabel._COLLAPSE_SELECTED));
			setToolTipText(getText());
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("collapse_selected")); //$NON-NLS-1$
		} else if (_kind == _COLLAPSE_ALL) {
			setText(PTViewLabel.getString(PTViewLabel._COLLAPSE_ALL));
			setToolTipText(getText());
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("collapse_all")); //$NON-NLS-1$
		} else if (_kind == _EXPAND_SEL) {
			setText(PTViewLabel.getString(PTViewLabel._EXPAND_SELECTED));
			setToolTipText(getText());
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("expand_selected")); //$NON-NLS-1$
		} else if (_kind == _EXPAND_ALL) {
			setText(PTViewLabel.getString(PTViewLabel._EXPAND_ALL));
			setToolTipText(getText());
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("expand_all")); //$NON-NLS-1$
		}
	}

	@Override
	public void run() {
		// The cast relies on TreeViewer returning an IStructuredSelection.
		IStructuredSelection sel = (IStructuredSelection)_trvViewer.getSelection();
		if (_kind == _COLLAPSE_SEL) {
			// The action applies only when exactly one element is selected, and empty or multiple
			// selections are ignored.
			if (sel.size() == 1) {
				Object selected = sel.getFirstElement();
				// Level 1 keeps the selected element visible but hides its children.
				_trvViewer.collapseToLevel(selected, 1);
			}
		} else if (_kind == _COLLAPSE_ALL) {
			_trvViewer.collapseAll();
			if (_trvViewer.getTree().getColumnCount() > 0) {
				// Packing column 0 resizes it to its widest visible label, which changes once
				// every node has opened or closed.
				_trvViewer.getTree().getColumn(0).pack();
			}
		} else if (_kind == _EXPAND_SEL) {
			if (sel.size() == 1) {
				Object selected = sel.getFirstElement();
				// Level 1 shows only the direct children of the selected element, not deeper
				// descendants.
				_trvViewer.expandToLevel(selected, 1);
			}
		} else if (_kind == _EXPAND_ALL) {
			_trvViewer.expandAll();
			if (_trvViewer.getTree().getColumnCount() > 0) {
				_trvViewer.getTree().getColumn(0).pack();
			}
		}
	}

	/**
	 * This is a one-level toggle: an expanded element collapses, and a collapsed element shows its
	 * direct children.
	 */
	public void switchState(Object element_p) {
		if (_trvViewer.getExpandedState(element_p)) {
			_trvViewer.collapseToLevel(element_p, 1);
		} else {
			_trvViewer.expandToLevel(element_p, 1);
		}
	}
}
