package com.ibm.pdp.macro.common.provider;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseLabelProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * CblmspGenerateLabelProvider
 * LabelProvider for the pacbase macro element
 */
public class CblmspGenerateLabelProvider extends LabelProvider {
	/**
	 * Element images and texts are delegated to this provider, applied to the element's document.
	 */
	private PacbaseLabelProvider _labelProvider = new PacbaseLabelProvider();

	/**
	 * Get the image for the object
	 * 
	 * @param object
	 *            is the <code>IPTLocation</code> , the <code>IPTFolder</code> ,
	 *            or the <code>IPTElement</code> metaelement look like an element
	 *            of the PT Explorer
	 * @return the image of the component
	 */
	public Image getImage(Object object) {
		// Fallback image for objects that are not a location, folder or element.
		Image image = PTExplorerPlugin.getDefault().getImage(
				"unknown");
		if (object instanceof IPTLocation) {
			image = PTExplorerPlugin.getDefault().getImage(
					"location");
		} else if (object instanceof IPTFolder) {
			image = PTExplorerPlugin.getDefault().getImage(
					"folder");
		} else if (object instanceof IPTElement) {
			IPTElement element = (IPTElement) object;
			image = _labelProvider.getImage(element.getDocument());
		}
		return image;
	}

	/**
	 * Get the text for the object
	 * 
	 * @param object
	 *            is the <code>IPTLocation</code> , the <code>IPTFolder</code> ,
	 *            or the <code>IPTElement</code> metaelement look like an element
	 *            of the PT Explorer
	 * @return the String label of the component
	 */
	public String getText(Object object) {
		// Unrecognised objects get an empty label.
		String label = "";
		if (object instanceof IPTLocation) {
			IPTLocation location = (IPTLocation) object;
			label = location.getName();
		} else if (object instanceof IPTFolder) {
			IPTFolder folder = (IPTFolder) object;
			label = folder.getDisplayName();
		} else if (object instanceof IPTElement) {
			IPTElement element = (IPTElement) object;
			// The project is prefixed with a dot. For example, project "P" and document text "M"
			// give "P.M".
			label = element.getProject() + "."
					+ _labelProvider.getText(element.getDocument());
		}
		return label;
	}
}
