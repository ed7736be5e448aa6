/*
 * Shows a design link in a JFace list by its file name; other elements get the default label text
 * of the base provider.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IDesignLink;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DesignLinkLabelProvider extends LabelProvider {

	public DesignLinkLabelProvider() {
		super();
	}

	public Image getImage(Object element) {
		return super.getImage(element);
	}

	public String getText(Object element) {
		if (element instanceof IDesignLink) {
			return ((IDesignLink) element).getFileName();
		}
		return super.getText(element);
	}
}
