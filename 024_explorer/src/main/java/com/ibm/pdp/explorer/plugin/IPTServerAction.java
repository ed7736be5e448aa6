package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Supplies the server-side search actions and the "Update search index" action, each built for the
 * view passed in.
 */
public interface IPTServerAction {
	
	/**
	 * Implicitly public static final, so implementing classes inherit this constant.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Get the actions about asset search
	 * @param pdpView_p The pdpView
	 * @return The search action group
	 */
	ActionGroup getServerSearchRefActionGroup (IPTView pdpView_p) ;
	
	/**
	 * Get the action "Update search index"
	 * @param pdpView_p The pdpView
	 * @return The update index action
	 */
	Action getServerUpdateIndexAction(final IPTView pdpView_p);
}
