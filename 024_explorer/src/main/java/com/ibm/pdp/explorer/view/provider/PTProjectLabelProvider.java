/*
 * Renders workspace projects and project criteria in a viewer with the project icon. A project
 * that does not exist gets an error overlay on its icon and a localized missing marker after its
 * name. A criterion shows its own name, and any other object gets the unknown image and label.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Project label provider
 */
public class PTProjectLabelProvider extends LabelProvider {
    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5725-H03\n(C) Copyright Example Ltd. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";

    // The decorator
    private PTDecorator _decorator;
    
	/**
	 * Constructor
	 */
	public PTProjectLabelProvider() {
		_decorator = PTDecorator.getInstance();
	}
	
	@Override
	public Image getImage(Object object) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		// The overlay key stays empty for an existing project, so decorateImage is called in both
		// cases. Quadrant 3 is passed unchanged to the decorator.
		String overlayKey = "";
		int quadrant= 3;
		if (object instanceof IProject) {
			IProject project = (IProject) object;
			image = PTExplorerPlugin.getDefault().getImage("project");
			if (!project.exists()) {
				overlayKey = "error_ovr";
			}
			image = _decorator.decorateImage(image, overlayKey, quadrant);
		} else if (object instanceof PTProjectCriterion) {
			// Criteria are not decorated and get no existence check.
			image = PTExplorerPlugin.getDefault().getImage("project");
		}
		return image;
	}
	
	@Override
	public String getText(Object object) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);

		if (object instanceof IProject) {
			IProject project = (IProject) object;
			StringBuilder buffer = new StringBuilder(project.getName());
			if (!project.exists()) {
				// For a missing project named Core, the text is 'Core', a space, and then the
				// localized missing label.
				buffer.append(" ");
				buffer.append(PTModelLabel.getString(PTModelLabel._MISSING));
			}
			label = buffer.toString();
		} else if (object instanceof PTProjectCriterion) {
			label = ((PTProjectCriterion) object).getName();
		}

		return label;
	}	
}
