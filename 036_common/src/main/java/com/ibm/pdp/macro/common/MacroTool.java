package com.ibm.pdp.macro.common;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * <p align="left">
 * The MacroTool utility class.
 * </p>
 * 
 */
public class MacroTool {

	public static final String copyright = "Licensed Materials - Property of Sample Software\n"
											+ "5724-T07\n"
											+ "(C) Copyright Sample Software 2010, 2012.   All rights reserved.\n"
											+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software.";

	/**
	 * Opens an error dialog to alert Error
	 * @param shell
	 * @param title
	 * @param text
	 */
	public static void error(Shell shell, String title, String text) {
		// A null title or text is replaced by an empty string before the dialog opens.
		if (title == null) {
			title = "";
		}
		if (text == null) {
			text = "";
		}
		
		// Opens a modal dialog and returns once the user closes it.
		MessageDialog.openError(shell, title, text);
	}

	/**
	 * Finds all the views opened in the active page of the active workbench window    
	 * @return : array of all opened IViewReference
	 */
	public static IViewReference[] findAllOpenedViews() {
		
		IViewReference[] viewRefs = null;
		
		PdpMacroPlugin plugin = PdpMacroPlugin.getDefault ();
		IWorkbenchWindow wbWindow = plugin.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();

		// Without an active page an empty array is returned, never null, so callers can loop
		// without a check.
		if (wbPage != null) {
			viewRefs = wbPage.getViewReferences();
		} else {
			viewRefs = new IViewReference [0];
		}
		return viewRefs;
	}
	
	/**
	 * Finds the specified view in all currently opened views  
	 * @param id : The view id
	 * @return : the IViewPart instance, null if not found 
	 */
	public static IViewPart findView (String id) {

		IViewPart view = null;
				
		IViewReference[] viewRefs = findAllOpenedViews();
				
		for (int i = 0; i < viewRefs.length; i++) {
			IViewReference ref = viewRefs [i];
			
			// The first reference with a matching id wins. getView(false) does not restore the
			// view, so a view that has not been created yet gives null.
			if ((ref.getId() != null) && (ref.getId().equals(id))) {
				view = ref.getView(false);
				break;
			}
		}
		return view;				
	}
	
}
