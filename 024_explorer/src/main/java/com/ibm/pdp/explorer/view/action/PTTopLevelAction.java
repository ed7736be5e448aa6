/*
 * Check-box action that sets a structured viewer's top-level grouping to no top level, folder,
 * package or project. run shows a wait cursor on the active shell. It sets the mode and refreshes
 * only when the viewer's current mode differs from this action's mode, so re-running the mode
 * already in use changes nothing.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.PTViewLabel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Toggle top level action
 */
public class PTTopLevelAction extends PTViewerAction {
	public static final String _ID = PTTopLevelAction.class.getName() + "_ID"; //$NON-NLS-1$

	public static final int _NO_TOP_LEVEL = 0;
	public static final int _TOP_LEVEL_FOLDER = 1;
	public static final int _TOP_LEVEL_PACKAGE = 2;
	public static final int _TOP_LEVEL_PROJECT = 3;

	/**
	 * This value is fixed at construction and exposed to callers through getTopLevelMode.
	 */
	private final int _topLevelMode;

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public PTTopLevelAction(IPTStructuredViewer viewer_p, int topLevelMode_p) {
		super(viewer_p, AS_CHECK_BOX);
		_topLevelMode = topLevelMode_p;

		// _NO_TOP_LEVEL has no branch here, so that action keeps the empty label from the super
		// constructor and, through getText, an empty tooltip.
		if (_topLevelMode == _TOP_LEVEL_FOLDER) {
			setText(PTViewLabel.getString(PTViewLabel._TOP_LEVEL_FOLDER));
		} else if (_topLevelMode == _TOP_LEVEL_PACKAGE) {
			setText(PTViewLabel.getString(PTViewLabel._TOP_LEVEL_PACKAGE));
		} else if (_topLevelMode == _TOP_LEVEL_PROJECT) {
			setText(PTViewLabel.getString(PTViewLabel._TOP_LEVEL_PROJECT));
		}
		setToolTipText(getText());
	}

	public int getTopLevelMode() {
		return _topLevelMode;
	}

	@Override
	public void run() {
		// This uses the display's active shell rather than one held by the viewer, and
		// getActiveShell returns null when no shell of this display is active.
		Shell shell = Display.getDefault().getActiveShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		if (_viewer.getTopLevelMode() != _topLevelMode) {
			_viewer.setTopLevelMode(_topLevelMode);

			// The refresh follows the mode change so the viewer redraws under the new mode.
			_viewer.refresh();
		}
		shell.setCursor(null);
	}
}
