package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.ui.actions.ActionGroup;

/**
 * The older server plug-in interface: the server search actions built for a view.
 */
public interface IPTServer {

	/**
	 * Get the actions about asset search
	 * @param view The pdpView
	 * @return The search action group
	 */
	ActionGroup getActionGroup(IPTView view);
}
