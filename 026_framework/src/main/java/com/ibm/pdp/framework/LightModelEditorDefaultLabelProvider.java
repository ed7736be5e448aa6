/*
 * Labels light model editors in JFace viewers by their file name, falls back to the default text
 * for any other element, and supplies no image for any element.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.ILightModelEditor;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Default label provider for light model editors: shows the file name.
 *
 */
public class LightModelEditorDefaultLabelProvider extends LabelProvider {

	public static final String	copyright	= "Licensed Materials - Property of Acme Software\n5724-T07\n(C) Copyright Acme Software 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		// Only light model editors are labelled by file name, which is returned as is.
		if (element instanceof ILightModelEditor) {
			ILightModelEditor lightEditor = (ILightModelEditor) element;
			String fileName = lightEditor.getFileName();
			return fileName;
		}
		return super.getText(element);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		// Returning null for every element makes viewers draw labels without icons.
		return null;
	}

}
