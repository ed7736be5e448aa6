package com.ibm.pdp.framework.interfaces;

import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * Interface for the design view
 */
public interface IDesignView extends ISelectionProvider
{
	/**
	 * Values for the method argument of setController. They tell the view whether the editor is
	 * closing or taking focus, so the two values must stay distinct.
	 */
	public static int EDITOR_CLOSING = 0;
	public static int EDITOR_TAKING_FOCUS = 1;
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * get the ID of this design view.
	 * @return the ID
	 */
	String getID();

	/**
	 * generates the design
	 */
	void generateDesign();

	/**
	 * Open the design
	 */
	void openDesign();

	/**
	 * Sets the controller
	 *
	 * @param controller
	 * @param method corresponding to the life cycle
	 * of the design view (EDITOR_TAKING_FOCUS, EDITOR_CLOSING).
	 */
	void setController(IController controller, int method);

	/**
	 * Get the currently displayed design
	 *
	 * @return the currently displayed design
	 */
	String getDesign();

	/**
	 * Called when the textual design is generated
	 */
	void sourceFileSavingCompletelyTerminated();

	/**
	 * Called when the design has been generated
	 */
	void designHasBeenGenerated();

	/**
	 * Called when the design has changed
	 *
	 */
	void designChanged();

	/**
	 * Get the current controller
	 *
	 * @return the current controller
	 */
	IController getController();
}
