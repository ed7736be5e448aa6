package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.tree.ITextNode;

import org.eclipse.jface.action.IMenuManager;

/**
 * 
 * Interface that an extension can implement
 * To add Contextual menu on node in the Generated Code Structure View
 *
 */
public interface IGSVContextualMenuBuilder {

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
	 * @param generatedCodeStructureTreeView
	 * @param node
	 */
	public void fillContextMenu(IMenuManager menu, IGeneratedCodeStructureTreeView generatedCodeStructureTreeView,ITextNode node);	
}
