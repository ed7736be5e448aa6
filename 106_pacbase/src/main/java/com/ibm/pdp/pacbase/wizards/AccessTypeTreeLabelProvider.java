/*
 * Turns access type tree nodes into display text, with no image. Category nodes show only their
 * label, while other nodes show their code and label.
 */
package com.ibm.pdp.pacbase.wizards;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class AccessTypeTreeLabelProvider implements ILabelProvider
{
	/**
	 * Returns the image of a node
	 */
	public Image getImage(Object element) 
	{
		return null;
	}

	/**
	 * returns the text of a node
	 */
	public String getText(Object element) 
	{
		AccessTypeFunction atf = (AccessTypeFunction)element;
		// A node counts as a category when its code matches any root code in the content provider.
		for (AccessTypeFunction access : AccessTypeTreeContentProvider.FIRST_LEVELS)
		{
			if (atf.getAccesType().equals(access.getAccesType()))
				return atf.getAccessTypeLabel();
		}
		// For example, code "RN" becomes "RN : " followed by its read-next label.
		return atf.getAccesType() + " : " + atf.getAccessTypeLabel();
	}
	
	public void addListener(ILabelProviderListener listener) {}

	public void dispose() {}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {}
}
