/*
 * Adds a search-history dropdown to a view's toolbar, reusing the behaviour of
 * PTHistoryDropdownAction; in the server cross-reference view it gets that view's history tooltip
 * and icon, otherwise the inherited look is kept.
 */
package com.ibm.pdp.macro.pacbase.server.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTHistoryDropdownAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.macro.pacbase.server.view.PTServerCrossReferenceView;

public class ServerPacHistoryDropdownAction extends PTHistoryDropdownAction {

	public static final String copyright = "Licensed Materials - Property of Acme\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Corp. 2013, 2018."
			+ "   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	public static final String _ID = ServerPacHistoryDropdownAction.class.getName() + "_ID";

	/**
	 * Constructor
	 * 
	 * @param view
	 *            the view
	 */
	public ServerPacHistoryDropdownAction(IPTView view) {
		super(view);
		if (view instanceof PTServerCrossReferenceView) {
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_SEARCH_HISTORY));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_history"));
		}
		// Registers the action as its own menu creator, so the dropdown list is built by this
		// object.
		setMenuCreator(this);
	}
}
