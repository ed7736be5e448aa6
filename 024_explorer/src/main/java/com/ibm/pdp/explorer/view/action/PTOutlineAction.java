/*
 * Check-box toolbar action for an outline tree, set up by one of three kind constants that pick
 * its tooltip and icon. Only the hide-attributes kind does work in run: it tells the tree's
 * PTOutlineContentProvider to hide or show attributes, then refreshes the tree.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.provider.PTOutlineContentProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;

public class PTOutlineAction extends Action {

	public static final String copyright = "Licensed Materials - Property of Acme\n" +  //$NON-NLS-1$ 
			"5724-T07\n" +
			"(C) Copyright Acme Corp. 2010, 2012.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	
	public static final String _ID					= PTOutlineAction.class.getName()+"_ID";
	
	public final static int _SORT_FEATURE			= 1;
	public final static int _HIDE_ATTRIBUTES		= 2;
	public final static int _EXTEND					= 3;
	
	private final TreeViewer _trvViewer;
	private final int _kind;

	public PTOutlineAction(TreeViewer trvViewer, int kind) {
		// The text is empty, so only the icon and tooltip show; AS_CHECK_BOX makes isChecked hold
		// the toggled state by the time run is called.
		super("", AS_CHECK_BOX);
		_trvViewer = trvViewer;
		_kind = kind;
		if (_kind == _SORT_FEATURE) {
			setToolTipText(PTViewLabel.getString(PTViewLabel._SORT));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("sort_alpha"));
		} else if (_kind == _HIDE_ATTRIBUTES) {
			setToolTipText(PTViewLabel.getString(PTViewLabel._HIDE_ATTRIBUTES));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("hide_attribute"));
		} else if (_kind == _EXTEND) {
			setToolTipText(PTViewLabel.getString(PTViewLabel._SORT));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("sub_ref"));
		}
	}
	
	
	public void run() {
		if (_kind == _HIDE_ATTRIBUTES) {
			// The tooltip names what the next click will do: checked means attributes are hidden,
			// so it offers to show them.
			if (isChecked()) {
				setToolTipText(PTViewLabel.getString(PTViewLabel._SHOW_ATTRIBUTES));
			} else {
				setToolTipText(PTViewLabel.getString(PTViewLabel._HIDE_ATTRIBUTES));
			}
			// The tree's content provider must be a PTOutlineContentProvider, or this cast throws
			// ClassCastException.
			PTOutlineContentProvider contentProvider = (PTOutlineContentProvider)_trvViewer.getContentProvider();
			contentProvider.hideAttributes(isChecked());	
			// Expanded nodes are captured before the refresh and set back afterwards, so nodes
			// that are still present keep their expansion.
			Object[] objects = _trvViewer.getExpandedElements();
			_trvViewer.refresh();
			_trvViewer.setExpandedElements(objects);
		}
	}
	
	
}
