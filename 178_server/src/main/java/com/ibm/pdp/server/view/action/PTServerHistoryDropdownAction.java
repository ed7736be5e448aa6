/*
 * Sets up the history drop-down of the server views: a reference view gets the reference-history
 * tooltip and icon, the three search views get the search-history ones, and any other view keeps
 * what PTHistoryDropdownAction sets.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTHistoryDropdownAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.view.PTServerArtifactSearchView;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.pdp.server.view.PTServerKeywordSearchView;
import com.ibm.pdp.server.view.PTServerReferenceView;

public class PTServerHistoryDropdownAction extends PTHistoryDropdownAction {
	/**
	 * The unique id
	 */
	public static final String _ID = PTServerHistoryDropdownAction.class.getName() + "_ID";

	/**
	 * Constructor
	 */
	public PTServerHistoryDropdownAction(IPTView view) {
		super(view);
		if (view instanceof PTServerReferenceView) {
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REF_HISTORY));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("ref_history"));
		} else if (view instanceof PTServerDesignSearchView || view instanceof PTServerArtifactSearchView
				|| view instanceof PTServerKeywordSearchView) {
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_SEARCH_HISTORY));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_history"));
		}

		// The action builds its own drop-down menu, so the superclass has to supply the
		// menu-creator methods.
		setMenuCreator(this);
	}
}
