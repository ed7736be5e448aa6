package com.ibm.pdp.framework.designview;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Defines how a design view node displays.
 */
public class DefaultDesignViewLabelProvider implements ITableLabelProvider {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5724-T07\n"
			+ "(C) Copyright Acme Corp. 2010." + "   All rights reserved.\n"
			+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * Disposes any created resources.
	 */
	public void dispose() {
	}
	
	/**
	 * Get the images to display in the design view.
	 * 
	 * @param element the element
	 * @param columnIndex The index of the column
	 * @return the image to the right icon.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Only the first column carries an image.
		if (columnIndex == 0) {
			if (element instanceof IDesignViewNode) {
				IDesignViewNode node = (IDesignViewNode)element;
				return node.getImage();
			}
		}
		return null;
	}

	/**
	 * Get the label of the element.
	 * 
	 * @param element the element.
	 * @param columnIndex The index of the column
	 * @return the text to display.
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (! (element instanceof IDesignViewNode)) {
			// Any element that is not a node is rejected. A null element fails with a
			// NullPointerException from getClass before this message is built.
			throw new RuntimeException("Bad type for design view node : " + element.getClass().getName());
		}
		
		IDesignViewNode parent = (IDesignViewNode)element;
		
		// First column contains the name
		if (columnIndex == 0) {
			return parent.getLabel();
		}
		
		// Second column contains the value
		if (columnIndex == 1) {
			return parent.getValue();
		}
		
		// Columns other than 0 and 1 get no text.
		return null;
	}

	/**
	 * Adds a listener to the provider (not used here).
	 * 
	 * @param listener the listener to add.
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	/**
	 * Returns true if a property name impacts the label of the object (not used here).
	 * 
	 * @param element the object.
	 * @param property The property name
	 * @return true if property impacts label of object.
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Always false, so a property change never refreshes a label by itself.
		return false;
	}

	/**
	 * Removes a listener (not used here).
	 * 
	 * @param listener the listener to remove.
	 */
	public void removeListener(ILabelProviderListener listener) {
	}
}
