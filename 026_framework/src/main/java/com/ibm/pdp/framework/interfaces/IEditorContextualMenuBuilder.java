package com.ibm.pdp.framework.interfaces;

import org.eclipse.jface.action.IMenuManager;

/**
 * 
 * Interface that an extension can implement
 * To add Contextual menu in an Editor
 *
 */
public interface IEditorContextualMenuBuilder {
	
	  /**
	   * Tell the copyright of this class
	   */
	  public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$

	/**
	 * Fill the contextual menu submitted by Eclipse
	 * 
	 * @param menu
	 * @param editor
	 */
	public void fillContextMenu(IMenuManager menu, IEditor editor);
}
