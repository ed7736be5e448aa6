package com.ibm.pdp.pacbase.dialog.editors;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.editors.CommonPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.IMenuManager;

/**
 * The contextual menu builder for the Pattern dialog editor
 */
public class DialogPatternEditorContextualMenuBuilder extends CommonPatternEditorContextualMenuBuilder implements ProcedureLineConstants {

	/**
	 * Reading this field at class initialization first initializes DialogNodesEditorMessages, so
	 * its bundle is loaded before this value is copied.
	 */
	private static String strRelat = DialogNodesEditorMessages.RELATIVE_ADDITIONS; 
	private static String idRelat = "BatchRelativeAdditions_ID";		  //$NON-NLS-1$
	    
	/**
	 * The copyright string
	 */
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	/**
	 * Fill the context menu of the editor; adds no items
	 * @param menuManager : the menu to fill with contextual menu items
	 * @param iEditor 
	 */
	public void fillContextMenu(IMenuManager menuManager, IEditor iEditor) {
	}
}
