/*
 * Check-box action that switches a row view between hierarchical and flat presentation. The
 * constructor takes its label, tooltip and icon from the mode passed in. run shows a wait cursor
 * and, when the action is checked and the view is an IPTRowView, passes the stored mode to
 * setPresentation before restoring the default cursor.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTRowView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Hierarchical or Flat presentation action
 */

public class PTTogglePresentationAction extends PTViewAction {
	public static final String copyright  = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	public static final String _ID = PTTogglePresentationAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * These are the presentation modes the constructor recognises. Any other value leaves the
	 * text, tooltip and image unset, but run still passes it unchanged to setPresentation.
	 */
	public static final int _HIERARCHICAL = 0;
	public static final int _FLAT = 1;

	private int _presentation;

	public PTTogglePresentationAction(IPTView view_p, int presentation_p) {
		super(view_p, AS_CHECK_BOX);
		_presentation = presentation_p;
		if (_presentation == _HIERARCHICAL) {
			setText(PTViewLabel.getString(PTViewLabel._HIERARCHICAL));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_HIERARCHICAL));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("hierarchical")); //$NON-NLS-1$
		} else if (_presentation == _FLAT) {
			setText(PTViewLabel.getString(PTViewLabel._FLAT));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_FLAT));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("flat")); //$NON-NLS-1$
		}
		// Both modes use the same _ID, so the id alone does not tell the two instances apart.
		setId(_ID);
	}

	@Override
	public void run() {
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		// Unchecking the box does nothing, so only the instance being checked applies its mode.
		if (isChecked()) {
			if (_view instanceof IPTRowView) {
				IPTRowView rowView = (IPTRowView) _view;
				if (isChecked()) {
					rowView.setPresentation(_presentation);
				}
			}
		}
		shell.setCursor(null);
	}
}
