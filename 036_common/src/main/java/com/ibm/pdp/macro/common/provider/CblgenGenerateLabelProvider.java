/*
 * Supplies images and labels for location, folder and element nodes. Locations and folders use
 * fixed explorer images with their own names. Elements are passed to a PacbaseLabelProvider
 * through their document, and the element's project is put in front of the text.
 */
package com.ibm.pdp.macro.common.provider;

import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.model.service.PTShadowFolder;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseLabelProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is the generator label provider.
 */
public class CblgenGenerateLabelProvider extends LabelProvider {
	/**
	 * Created once in the constructor and reused for every element's image and text.
	 */
	private PacbaseLabelProvider _labelProvider;

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public CblgenGenerateLabelProvider() {
		this._labelProvider = new PacbaseLabelProvider();
	}

	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object object) {
		// Any object that is not a location, folder or element keeps the "unknown" image.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		if (object instanceof PTShadowLocation) {
			image = PTExplorerPlugin.getDefault().getImage("location");
		} else if (object instanceof PTShadowFolder) {
			image = PTExplorerPlugin.getDefault().getImage("folder");
		} else if (object instanceof PTShadowElement) {
			PTShadowElement element = (PTShadowElement) object;
			image = _labelProvider.getImage(element.getDocument());
		}
		return image;
	}

	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object object) {
		// Objects of other types get an empty label rather than null.
		String label = "";
		if (object instanceof PTShadowLocation) {
			PTShadowLocation location = (PTShadowLocation) object;
			label = location.getName();
		} else if (object instanceof PTShadowFolder) {
			PTShadowFolder folder = (PTShadowFolder) object;
			label = folder.getDisplayName();
		} else if (object instanceof PTShadowElement) {
			PTShadowElement element = (PTShadowElement) object;
			// The project name and the document's label are joined by a dot: project "P1" and
			// document text "MAC" give "P1.MAC".
			label = element.getProject() + "." + _labelProvider.getText(element.getDocument());
		}
		return label;
	}

}
