/*
 * Labels workspace projects in a rebuild view with the project icon and the plain project name,
 * with no existence check. Every other object gets the unknown image and the localized unknown
 * label.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Rebuild project label provider
 */
public class PTRebuildProjectLabelProvider extends LabelProvider {
    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5724-T07\n(C) Copyright Example Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";
    
	@Override
	public Image getImage(Object object) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		if (object instanceof IProject) {
			image = PTExplorerPlugin.getDefault().getImage("project");
		} 
		return image;
	}
	
	@Override
	public String getText(Object object) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);

		if (object instanceof IProject) {
			IProject project = (IProject) object;
			// Unlike PTProjectLabelProvider, a missing project gets no marker here.
			StringBuilder buffer = new StringBuilder(project.getName());
			label = buffer.toString();
		} 

		return label;
	}
}
