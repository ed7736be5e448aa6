/*
 * Supplies icons and text for the same tree. Locations and folders use the explorer plugin's named
 * images and their own names. Elements use a PacbaseLabelProvider on their document, and their
 * text gets the project name in parentheses.
 */
package com.ibm.pdp.dialogLiberr.provider;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseLabelProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LibErrGenerateLabelProvider extends LabelProvider {

	/**
	 * One instance renders element documents for both the image and the text.
	 */
	private PacbaseLabelProvider _labelProvider = new PacbaseLabelProvider();

	public final static String copyright = "Licensed Materials - Property of Example Software Co.\n"
			+ "5724-T07\n(C) Copyright Example Software Co. 2010. " + "  All rights reserved.\nUS "
			+ "Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Software Co.";

	@Override
	public Image getImage(Object object) {

		// Objects of any other type keep the unknown image.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		if (object instanceof IPTLocation) {
			image = PTExplorerPlugin.getDefault().getImage("location");
		}
		else if (object instanceof IPTFolder) {
			image = PTExplorerPlugin.getDefault().getImage("folder");
		}
		else if (object instanceof IPTElement) {
			IPTElement element = (IPTElement) object;
			image = _labelProvider.getImage(element.getDocument());
		}
		return image;
	}

	@Override
	public String getText(Object object) {

		// Any object that is not a location, folder or element gets an empty label.
		StringBuffer label = new StringBuffer();
		if (object instanceof IPTLocation) {
			IPTLocation location = (IPTLocation) object;
			label.append(location.getName());
		}
		else if (object instanceof IPTFolder) {
			IPTFolder folder = (IPTFolder) object;
			label.append(folder.getDisplayName());
		}
		else if (object instanceof IPTElement) {
			IPTElement element = (IPTElement) object;
			// Example: an element of project P1 shows as its document text followed by " (P1)",
			// which separates same-named elements from different projects.
			label.append(_labelProvider.getText(element.getDocument()));
			label.append(" (");
			label.append(element.getProject().getName());
			label.append(")");
		}
		return label.toString();
	}
}
