package com.ibm.pdp.explorer.view;

/**
 * A view that can present its result as rows in columns, sorted on one column and showing a set of
 * columns chosen by display flags.
 */
public interface IPTRowView {

	/**
	 * @param presentation the presentation (tree or rows) to show
	 */
	public void setPresentation(int presentation);

	/**
	 * @return the column the rows are sorted on
	 */
	public String getRowSortMode();

	/**
	 * @param rowSortMode the column to sort the rows on
	 */
	public void setRowSortMode(String rowSortMode);

	/**
	 * Shows the sort column in the row presentation.
	 * 
	 * @param rowSortMode the column to mark as sorted
	 */
	public void setSortColumn(String rowSortMode);

	/**
	 * @return the shown columns, a sum of display flags
	 */
	public int getRowDisplayMode();

	/**
	 * @param rowDisplayMode the columns to show, a sum of display flags
	 * @param refresh whether the rows are refreshed
	 */
	public void setRowDisplayMode(int rowDisplayMode, boolean refresh);
}
