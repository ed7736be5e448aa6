/*
 * Supplies the explorer with a single reference-search action group, created lazily.
 */
package com.ibm.pdp.server.plugin;

import com.ibm.pdp.explorer.plugin.IPTServer;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.view.actiongroup.PTServerSearchRefActionGroup;

import org.eclipse.ui.actions.ActionGroup;

/**
 * PTServer implementation
 */
public class PTServer implements IPTServer {

	private PTServerSearchRefActionGroup _actionGroup = null;

	/**
	 * {@inheritDoc}
	 */
	public ActionGroup getActionGroup(IPTView view) {
		// Only the first call builds the group, using its view; later calls return that group
		// whatever view they pass.
		if (_actionGroup == null) {
			_actionGroup = new PTServerSearchRefActionGroup(view);
		}
		return _actionGroup;
	}

}
