package com.ibm.pdp.explorer.view.tool;

/**
 * Listener notified by the view manager when the limit of visible elements changes.
 */
public interface IPTVisibleLimitListener {

	/**
	 * Handles the visible limit change event
	 * 
	 * @param limitEnabled whether the limit applies
	 * @param numberVisible the number of visible elements
	 */
	public void handleVisibleLimitChange(boolean limitEnabled, int numberVisible);
}
