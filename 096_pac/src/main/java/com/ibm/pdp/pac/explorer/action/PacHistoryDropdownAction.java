package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTHistoryDropdownAction;
import com.ibm.pdp.explorer.view.service.IPTView;

/**
 * The history dropdown of the "search in" view: the explorer's search history menu.
 */
public class PacHistoryDropdownAction extends PTHistoryDropdownAction {

	public PacHistoryDropdownAction(IPTView view) {
		super(view);
		setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_SEARCH_HISTORY));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_history")); //$NON-NLS-1$
	}
}
