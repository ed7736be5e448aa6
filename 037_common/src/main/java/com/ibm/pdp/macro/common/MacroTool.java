package com.ibm.pdp.macro.common;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Utilities : Error Handling, To find a view in the workbench
 */
public class MacroTool {
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * The error() method is used to inform the developer or the user about an error. 
	 * A dialog box is opened with a message detailing the error.
	 */
	public static void error(Shell shell, String title, String message) {
		// Null title or message are shown as empty text.
		if (message == null) {
			message = "";
		}
		if (title == null) {
			title = "";
		}
		MessageDialog.openError(shell, title, message);
	}
	
	/**
	 * Find All View References currently opened
	 * @return IViewReference[]
	 */
	public static IViewReference[] findAllOpenedViews(){
		IViewReference[] viewRefs = null;
		PdpMacroPlugin plugin = PdpMacroPlugin.getDefault();
		IWorkbenchWindow wbWindow = plugin.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		// Without an active page an empty array is returned, so callers can loop without a null
		// check.
		if (wbPage != null) {
			viewRefs = wbPage.getViewReferences();
		} else {
			viewRefs = new IViewReference[0];
		}
		return viewRefs;
	}
	
	/**
	 * Find View according to its id.
	 * @param id
	 * @return IViewPart
	 */
    public static IViewPart findView(String id){
    	IViewPart view = null;
    	IViewReference [] viewRefs = findAllOpenedViews();
    	for (int i=0;i<viewRefs.length;i++) {
    		IViewReference ref = viewRefs[i];
    		// The first open view with this id wins; null is returned when none matches.
    		if (ref.getId() != null && ref.getId().equals(id)){
    			// Passing false does not restore a view that has not been created yet, so the
    			// result can be null even when the reference exists.
    			view = ref.getView(false);
    			break;
    		}	
    	}    	
    	return view;
    }

}
