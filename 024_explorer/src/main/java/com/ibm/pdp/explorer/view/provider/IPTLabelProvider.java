package com.ibm.pdp.explorer.view.provider;

/**
 * A label provider whose text follows the display mode (a sum of display flags) chosen in a view.
 */
public interface IPTLabelProvider {

	/**
	 * Sets the display mode
	 * 
	 * @param displayMode
	 *            the display flags to apply
	 */
	void setDisplayMode(int displayMode);
}
