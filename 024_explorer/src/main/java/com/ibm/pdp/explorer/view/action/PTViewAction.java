/*
 * Abstract base for actions bound to an IPTView, which is kept in _view for subclasses to use in
 * run. The two-argument constructor passes an empty label and a style such as AS_CHECK_BOX to
 * Action, and subclasses set the visible text afterwards.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.Action;

/**
 * 
 * Action for views
 */

public abstract class PTViewAction extends Action {
	protected IPTView _view;

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected PTViewAction(IPTView view_p) {
		_view = view_p;
	}

	protected PTViewAction(IPTView view_p, int style_p) {
		super("", style_p); //$NON-NLS-1$
		_view = view_p;
	}
}
