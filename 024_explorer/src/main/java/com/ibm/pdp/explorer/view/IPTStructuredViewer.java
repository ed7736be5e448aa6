package com.ibm.pdp.explorer.view;

/**
 * A view, dialog or page showing design items in a structured viewer whose top level, sort and
 * display modes the sort, display and top-level actions switch.
 */
public interface IPTStructuredViewer {

	/**
	 * Refreshes the viewer after a mode change.
	 */
	public void refresh();

	/**
	 * @return the kind of top level element (location, project...)
	 */
	public int getTopLevelMode();

	/**
	 * @param topLevelMode the kind of top level element to show
	 */
	public void setTopLevelMode(int topLevelMode);

	/**
	 * @return the current sort mode
	 */
	public int getSortMode();

	/**
	 * @param sortMode the sort mode to apply
	 */
	public void setSortMode(int sortMode);

	/**
	 * @return the current display mode, a sum of display flags
	 */
	public int getDisplayMode();

	/**
	 * @param displayMode the display mode to apply
	 */
	public void setDisplayMode(int displayMode);
}
