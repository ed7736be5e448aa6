/*
 * Supplies the image and text a JFace viewer shows for each association row. Every row gets the
 * same image, and a DesignCblgenAssociation is labelled by the full workspace path of its file.
 */
package com.ibm.pdp.macro.common.associate.provider;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.macro.common.associate.DesignCblgenAssociation;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is the association label provider.
 */
public class DesignCblgenAssociateLabelProvider extends LabelProvider {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Overridden method
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object object) {
		// The image is fetched by the key "open" from the explorer plugin whatever the element is,
		// so no type check is needed here.
		Image image = PTExplorerPlugin.getDefault().getImage("open");
		return image;
	}

	/**
	 * Overridden method
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */

	public String getText(Object object) {
		// Any object that is not a DesignCblgenAssociation keeps this empty label, so the viewer
		// never receives null.
		String label = "";
		if (object instanceof DesignCblgenAssociation) {
			DesignCblgenAssociation association = (DesignCblgenAssociation) object;
			// The label is the workspace-relative full path of the associated file, turned into a
			// string.
			label = association.getFile().getFullPath().toString();

		}
		return label;
	}

}
