package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.view.action.PTRemoveMatchesAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.pac.explorer.result.IPacSearchInResult;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Pac Search in remove matches action
 * 
 */
public class PacRemoveMatchesAction extends PTRemoveMatchesAction {

	//  ============================================================ //
	//         Identification of the class in the repository         //
	//  ============================================================ //

	/** Copyright notice */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
			" restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Identifier of this class */
	public static final String _ID = PacRemoveMatchesAction.class.getName() + "_ID"; //$NON-NLS-1$

	// ============================================================ //
	//                            Methods                           //
	// ============================================================ //

	/**
	 * Constructor
	 * 
	 * @param view            The view
	 * @param removeType      The remove type
	 */
	public PacRemoveMatchesAction(IPTView view,
			int removeType)
	{
		// removeType is kept by the superclass; run() treats 1 as "remove all matches" and any
		// other value as "remove the selected matches only".
		super(view, removeType);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run()
	{
		// Set to busy cursor
		Shell shell = _view.getShell();
		// Busy cursor for the removal; it is reset to the default at the end of run().
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		Object input = _view.getInput();
		// Any other kind of input leaves the view untouched, but the cursor is still set and
		// reset.
		if (input instanceof IPacSearchInResult) {
			final IPacSearchInResult searchResult = (IPacSearchInResult) input;
			// Remove type 1 means all matches
			final boolean allMatches = (_removeType == 1);
			searchResult.removeMatches(_view.getStructuredSelection(), allMatches);
			// Refresh so the tree shows the result after its matches were removed.
			_view.refresh();
		}

		// Restore cursor
		shell.setCursor(null);
	}

}
