package com.ibm.pdp.compare.ui.viewer.content.part;

import com.ibm.pdp.compare.PTPartSide;
import com.ibm.pdp.mdl.compare.change.ChangeElement;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Control;

/**
 * A viewer of one side (left, right or ancestor) of a pdp compare part: it shows an object of
 * that side and marks the changes it holds with graphic wrappers.
 */
public interface IPTPartViewer {

	/**
	 * The side of the comparison this viewer shows.
	 */
	PTPartSide getPartSide();

	/**
	 * Shows the given object of this side.
	 */
	void setInput(EObject eObject);

	/**
	 * Selects the row or item holding the given element.
	 */
	void select(Object element);

	/**
	 * The wrappers of the changes whose row or item is displayed on screen, with their ordinates
	 * computed.
	 */
	List<PTGraphicWrapper> getVisibleWrappers();

	/**
	 * The wrapper of a change, or null when this viewer does not show the change.
	 */
	PTGraphicWrapper getWrapper(ChangeElement change);

	/**
	 * Refreshes the viewer; with initCache the change wrappers are rebuilt first.
	 */
	void redraw(boolean initCache);

	/**
	 * The control of the viewer.
	 */
	Control getControl();

	/**
	 * Disposes the viewer.
	 */
	void dispose();
}
