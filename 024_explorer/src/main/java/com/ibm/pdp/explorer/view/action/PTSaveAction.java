/*
 * A save action for an explorer view. The constructor gives it a localized save label, a tooltip
 * equal to that label and the save icon from the plugin's image registry, and run shows a wait
 * cursor on the view's shell.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * PTSaveAction
 */
public class PTSaveAction extends PTViewAction{
	/**
	 * Action id
	 */
	public static final String _ID = new StringBuilder(String.valueOf(PTSaveAction.class.getName())).append("_ID").toString();

	/**
	 * List of dirty editors
	 */
	List<IPTEditor> _dirtyEditors = null;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
		+ "5724-T07\n"
		+ "(C) Copyright Example Vendor 2010.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Creates an object of PTSaveAction
	 * 
	 * @param view_
	 *            Explorer view
	 */
	public PTSaveAction(IPTView view_,List<IPTEditor> dirtyEditors) {
		// The owning view goes to the base class, which exposes it to run as _view.
		super(view_);
		setText(PTViewLabel.getString(PTViewLabel._SAVE));
		// The tooltip copies the text just set, so it follows the localized label.
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("save"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run() {
		// The cursor is taken from the owning view's shell, not from the active shell.
		Shell shell_ = _view.getShell();
		shell_.setCursor(shell_.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		shell_.setCursor(null);
	}
	
}
