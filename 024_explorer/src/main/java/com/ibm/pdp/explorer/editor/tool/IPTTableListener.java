package com.ibm.pdp.explorer.editor.tool;

/**
 * Listener used to handle event on table
 * 
 *
 */
public interface IPTTableListener {
	/**
	 * handleAddItem signals a cancelled creation by returning empty values rather than null. Rows
	 * passed to the remove and move handlers are table indices, and the move destination is a
	 * single index.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
    "5724-T07\n" + 
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Process add new item for table
	 * 
	 * @param row position of new item
	 * @return row values of the item to be added or empty values if creation canceled
	 */
	public String[] handleAddItem(final int row);
	
	/**
	 * Process modification of an item
	 * 
	 * @param i index of item to modify
	 * @param j sub index of item to modify
	 * @return modified item value
	 */
	public String handleModifyItem(final int i, final int j);
	
	/**
	 * Process removal of items
	 * 
	 * @param rows indices of items to remove
	 */
	public void handleRemoveItems(int[] rows);
	
	/**
	 * Process move of items
	 * 
	 * @param rows indices of items to move
	 * @param row destination index of items
	 */
	public void handleMoveItems(final int[] rows, final int row);
	
	/**
	 * Process selection of an item
	 * 
	 * @param row index of selected item
	 */
	public void handleSelectedItem(int row);
}
