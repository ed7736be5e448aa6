/*
 * Labels each row of the association viewer with the workspace full path of the associated file,
 * and gives every row the same image from the explorer plug-in's image registry.
 */
package com.ibm.pdp.macro.common.associate.provider;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.macro.common.associate.DesignCblmspAssociation;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DesignCblmspAssociateLabelProvider extends LabelProvider {

	public Image getImage(Object object) {
		// The image is fetched on each call and is not held by this provider.
		Image image = PTExplorerPlugin.getDefault().getImage("open");

		return image;
	}

	public String getText(Object object) {
		// Objects that are not associations get an empty label rather than a cast failure.
		String label = ""; //$NON-NLS-1$
		if (object instanceof DesignCblmspAssociation) {
			DesignCblmspAssociation association = (DesignCblmspAssociation) object;
			label = association.getFile().getFullPath().toString();
		}

		return label;
	}

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
}
