/*
 * Labels the project nodes of a design path with the project icon and name. Unless the provider is
 * built as transient, each node's name is looked up as a project in the workspace root. A missing
 * project gets an error overlay and a localized status in parentheses after its name. Other
 * objects get the unknown image and label.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Project path label provider
 */
public class PTProjectPathLabelProvider extends LabelProvider {
    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5725-H03\n(C) Copyright Example Ltd. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";

    // The decorator
    private PTDecorator _decorator;

    // The workspace root
	private IWorkspaceRoot _root;
	
	/**
	 * When true, no workspace lookup is made, so nodes never show the missing overlay or status.
	 */
	private boolean _isTransient;
    
	/**
	 * Constructor
	 */
	public PTProjectPathLabelProvider() {
		_decorator = PTDecorator.getInstance();
		_root = ResourcesPlugin.getWorkspace().getRoot();
	}
	
	
	/**
	 * Constructor
	 */
	public PTProjectPathLabelProvider(boolean isTransient) {
		// The default constructor runs first, so the decorator and workspace root are set before
		// the flag.
		this();
		_isTransient = isTransient;
	}
	
	@Override
	public Image getImage(Object object) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		String overlayKey = "";
		int quadrant= 3;
		if (object instanceof PTProjectNode) {
			PTProjectNode projectNode = (PTProjectNode) object;
			image = PTExplorerPlugin.getDefault().getImage("project");
			
			if (!_isTransient){
				IProject project = _root.getProject(projectNode.getName());
				if (!project.exists()) {
					overlayKey = "error_ovr";
				} 
			}
			// decorateImage is called even when the overlay key is empty, always with quadrant 3.
			image = _decorator.decorateImage(image, overlayKey, quadrant);
		} 
		return image;
	}
	
	@Override
	public String getText(Object object) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);

		if (object instanceof PTProjectNode) {
			PTProjectNode projectNode = (PTProjectNode) object;
			String statusLabel = "";
			if (!_isTransient){
				IProject project = _root.getProject(projectNode.getName());
				if (!project.exists()) {
					statusLabel = PTModelLabel.getString(PTModelLabel._PROJECT_MISSING);
				} 
			}
			StringBuilder buffer = new StringBuilder(projectNode.getName());
			// For a missing project named Core, the label reads 'Core (' then the missing-project
			// text then ')'. With no status, the name stands alone.
			if (statusLabel.length() > 0) {
				buffer.append(" (").append(statusLabel).append(")");
			}
			label = buffer.toString();
		} 
		return label;
	}	
}
