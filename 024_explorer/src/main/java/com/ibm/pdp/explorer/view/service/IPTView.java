package com.ibm.pdp.explorer.view.service;

import com.ibm.pdp.explorer.view.IPTStructuredViewer;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewSite;

/**
 * Contract a view offers to the service layer: its shell and site, its input, its selection and
 * the selection's unit class, the link-to-editor toggle, the tree viewer, history entries and an
 * integer filter mode. Each setter pairs with a getter, so callers can read a value and restore it
 * later.
 */
public interface IPTView extends IPTStructuredViewer {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Get the shell of this view
	 */
	Shell getShell();
	
	/**
	 * Get input of this view
	 */
	Object getInput();
	
	/**
	 * Get the structured selection of this view
	 * 
	 * @return the structured selection
	 */
	IStructuredSelection getStructuredSelection();
	
	/**
	 * Get the selection unit of the specified selection
	 * 
	 * @param selection
	 *            the current selection
	 */
	Class<?> getSelectionUnit(IStructuredSelection selection);
	
	/**
	 * Get the view site of this view
	 */
	IViewSite getViewSite();
	
	/**
	 * Set the input of this view
	 * @param object
	 *            the input
	 */
	void setInput(Object object);
	
	/**
	 * Set the structured selection of this view
	 * @param selection
	 *            the structured selection
	 */
	void setStructuredSelection(IStructuredSelection selection);
	
	/**
	 * Enable or not link to editor
	 * 
	 * @param enable
	 *            the boolean flag
	 */
	void enableLinkEditor(boolean enable);
	
	/**
	 * Get the tree viewer object if any
	 * 
	 * @return the tree viewer object
	 */
	TreeViewer getTreeViewer();
	
	/**
	 * Get the history entries of this view
	 * 
	 * @return the history entries
	 */
	List<?> getHistoryEntries();
	
	/**
	 * Get the filter mode of this view
	 * 
	 * @return the filter mode
	 */
	int getFilterMode();
	
	/**
	 * Set the filter mode of this view
	 * 
	 * @param mode
	 *            the filter mode
	 */
	void setFilterMode(int mode);
	
}
