/*
 * Gives icons and text for the generation wizard tree. Locations and folders use explorer images
 * and their own names. Elements are handed to a Pacbase label provider through their documents,
 * and each element's text gets its project name added.
 */
package com.ibm.pdp.liberr.provider;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseLabelProvider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LibErrGenerateLabelProvider extends LabelProvider  {
	
	private PacbaseLabelProvider _labelProvider = new PacbaseLabelProvider();
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public Image getImage(Object object) {
		// Starts with the explorer's "unknown" image, which is kept for any object that is not a
		// location, folder or element.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		if (object instanceof IPTLocation) {
			image = PTExplorerPlugin.getDefault().getImage("location");
		} else if (object instanceof IPTFolder) {
			image =  PTExplorerPlugin.getDefault().getImage("folder");
		} else if (object instanceof IPTElement) { 
			IPTElement element = (IPTElement) object;
			
			// The element's icon comes from its document type, as the Pacbase label provider shows
			// it.
			image = _labelProvider.getImage(element.getDocument());
			

		}

		return image;
	}
	
	public String getText(Object object) {
		// Unknown object types leave the buffer empty, so they get an empty label.
		StringBuffer label = new StringBuffer();
		if (object instanceof IPTLocation) {
			IPTLocation location = (IPTLocation) object;
			label.append(location.getName());
		} else if (object instanceof IPTFolder) {    
			IPTFolder folder = (IPTFolder) object;
			label.append(folder.getDisplayName());
		} else if (object instanceof IPTElement) { 
			IPTElement element = (IPTElement) object;
			// Adds the project name in parentheses, so a document labelled "X" in project "P1"
			// shows as "X (P1)", which tells apart same-named documents from different projects.
			label.append(_labelProvider.getText(element.getDocument()));
			label.append(" (");
			label.append(element.getProject().getName());
			label.append(")");
		}

		return label.toString();
	}	
}
