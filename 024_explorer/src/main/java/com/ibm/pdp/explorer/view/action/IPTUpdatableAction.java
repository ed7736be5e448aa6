package com.ibm.pdp.explorer.view.action;

import org.eclipse.jface.action.IAction;

/**
 * An editor action whose enabled state follows the editor: the flat editor caches it by id,
 * updates it before showing it and disposes of it with the editor.
 */
public interface IPTUpdatableAction extends IAction {

	/**
	 * Recomputes the enabled state.
	 */
	public void update();

	/**
	 * Releases what the action holds.
	 */
	public void dispose();
}
