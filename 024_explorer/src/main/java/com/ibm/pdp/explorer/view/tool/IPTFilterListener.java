package com.ibm.pdp.explorer.view.tool;

/**
 * Listener notified by a filter group when its criterion, scope or number of visible items
 * changes.
 */
public interface IPTFilterListener {

	/**
	 * Handles the filter change event
	 * 
	 * @param criterion the filter criterion
	 * @param scopeIndex the index of the chosen scope
	 * @param numberVisible the number of visible items
	 */
	public void handleFilterChange(String criterion, int scopeIndex, int numberVisible);
}
