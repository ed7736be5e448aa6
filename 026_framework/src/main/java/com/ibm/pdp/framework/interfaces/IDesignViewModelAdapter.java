package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.framework.designview.PdpDesignView;

import org.eclipse.swt.events.KeyEvent;

/**
 * Builds the design view tree copy of a model and handles key events in that view; handleKeyEvent
 * reports a boolean result.
 */
public interface IDesignViewModelAdapter
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * Creates the tree root for a model
	 * @param model
	 * @return the copy of the model in the design view tree
	 */
	IDesignViewNode createTreeRootFor(Object model);

	/**
	 * Handle key event
	 * @param designView
	 * @param e
	 */
	boolean handleKeyEvent(PdpDesignView designView, KeyEvent e);
}
