package com.ibm.pdp.server.view.action.team;

import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;

/**
 * Abstract class of all the team actions
 *
 */
public abstract class PTAbstractTeamAction extends PTViewAction {

	/**
	 * Copyright
	 */
	public final static String copyright = "Licensed Materials - Property of Sample Software Ltd\n" + //$NON-NLS-1$
									"5725-H03\n" + //$NON-NLS-1$
									"(C) Copyright Sample Software Ltd 2015.   All rights reserved.\n" + //$NON-NLS-1$
									"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software Ltd"; //$NON-NLS-1$

	/**
	 * Constructor<br>
	 *	Simply call the super constructor
	 * @param view
	 * 		current view
	 */
	protected PTAbstractTeamAction(IPTView view) {
		// Subclasses rely on the view kept by the super constructor, since their run methods read
		// the shell, the selection and the page from _view.
		super(view);
	}
}
