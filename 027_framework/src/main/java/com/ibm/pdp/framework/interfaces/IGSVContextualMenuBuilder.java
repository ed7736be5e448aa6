package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.tree.ITextNode;

import org.eclipse.jface.action.IMenuManager;

/**
 * Contributes context-menu entries for a generated code structure view.
 */
public interface IGSVContextualMenuBuilder 
{

	/**
	 * Receives the view and the text node under the menu, in that order.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
 
   /**
    * Fill the context menu for the GSV from the Text Processor Extension
    * @param manager
    * @param gsv
    * @param node
    */
   public void fillContextMenu(IMenuManager manager, IGeneratedCodeStructureTreeView gsv, ITextNode node);
}
