/*
 * Opens the workbench Properties dialog for one fixed file from an explorer view: the constructor
 * keeps the view and the file, and run hands the file to the dialog through its own selection
 * provider.
 */
package com.ibm.pdp.references.associate;

import com.ibm.pdp.explorer.view.action.PTPropertyAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.tool.PTPropertySelectionProvider;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.dialogs.PropertyDialogAction;

/**
 * Property action
 */
public class PropertyAction extends PTPropertyAction {
	
	// Copyright notice
	static public final String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
    /** Target file */
	IFile _file;
	
	/**
	 * Constructor 
	 * 
	 * @param view view
	 * @param file Target file
	 */
	public PropertyAction(IPTView view, IFile file) {
		super(view);
		_file = file;
	}
	
	public void run() {
		// The provider
		ISelectionProvider provider = new PTPropertySelectionProvider();
		// A fresh provider holding only _file makes the dialog show this file whatever is selected
		// in the view; _view is inherited from PTPropertyAction.
		provider.setSelection(new StructuredSelection(_file));
		// The action itself
		PropertyDialogAction dialogAction = new PropertyDialogAction(_view.getViewSite(),provider);
		dialogAction.run();
	}

}
