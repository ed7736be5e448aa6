/*
 * Labels workspace containers by their resource name, with the shared project image for projects
 * and the shared folder image for everything else, including elements that are not resources.
 */
package com.ibm.pdp.pac.publishing.provider;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels of the workspace containers.
 */
public class PacResourceLabelProvider extends LabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	@Override
	public String getText(Object element) {
		if (element instanceof IResource) {
			return ((IResource) element).getName();
		}
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		// Any element that is not a project, even one that is not a resource, gets the folder
		// image; shared workbench images are owned by the workbench and must not be disposed here.
		if (element instanceof IResource && ((IResource) element).getType() == IResource.PROJECT) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(org.eclipse.ui.ide.IDE.SharedImages.IMG_OBJ_PROJECT);
		}
		return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
	}
}
