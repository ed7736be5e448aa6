package com.ibm.pdp.widgets.ui.celleditor;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ISelection;

/**
 * The editor wrapper that must implement this interface
 */
public interface IPDPCellEditorWrapper {
	/**
	 * Interface fields are implicitly public, static and final, so every implementer shares this
	 * one constant.
	 */
	static String copyright = "Licensed Materials - Property of Northwind\n" +
						      "5724-T07\n" +
						      "(C) Copyright Northwind Ltd. 2010, 2011.   All rights reserved.\n" +
						      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Set the selection
	 * 
	 * @param currentSelection The current selection
	 * @param notify If notifications are sent
	 */
	public void setSelection(ISelection currentSelection, boolean notify);

	/**
	 * Getter for columnViewer
	 * 
	 * @return The current columnViewer
	 */
	public ColumnViewer getColumnViewer();

	/**
	 * Getter for cell editors
	 * 
	 * @param properties The cell properties
	 * @return The cell editors for the specified properties
	 */
	public CellEditor[] getCellEditors(String[] properties);
}
