/*
 * Supplies the icons and labels that a tree viewer shows for server-side locations, folders,
 * packages, projects and elements. Container items get a plugin image by key passed through the
 * shared decorator, while elements ask the label provider of their facet for their document type
 * and then get a server overlay. Folder, package and project text is decorated according to the
 * display mode, which setDisplayMode can change after construction. Any other object falls back to
 * the "unknown" image and label.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.server.PTServerElement;
import com.ibm.pdp.explorer.model.server.PTServerFolder;
import com.ibm.pdp.explorer.model.server.PTServerLocation;
import com.ibm.pdp.explorer.model.server.PTServerPackage;
import com.ibm.pdp.explorer.model.server.PTServerProject;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PTServerElementLabelProvider extends LabelProvider {
	
	/** The decorator. */
	private PTDecorator _decorator;
	
	/** The display mode. */
	private int _displayMode;

	
	/**
	 * Default Constructor.
	 */
	public PTServerElementLabelProvider() {
		// The decorator comes from PTDecorator.getInstance. The mode starts as
		// PTDisplayAction._NAME, under which getText leaves element labels undecorated.
		_decorator = PTDecorator.getInstance();
		_displayMode = PTDisplayAction._NAME;
	}

	
	/**
	 * Constructor with display mode.
	 * 
	 * @param displayMode the display mode.
	 */
	public PTServerElementLabelProvider(int displayMode) {
		_decorator = PTDecorator.getInstance();
		_displayMode = displayMode;
	}

	
	public Image getImage(Object element) {
		// This image is returned for any object the instanceof chain does not match, including
		// null, since instanceof is false for null.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		String kind = "";
		String qualifier = "";
		int flags = 3;
		
		if (element instanceof PTServerLocation) {
			image = _decorator.decorateImage(PTExplorerPlugin.getDefault().getImage("location"), qualifier, flags);
		} else if (element instanceof PTServerFolder) {
			image = _decorator.decorateImage(PTExplorerPlugin.getDefault().getImage("folder"), qualifier, flags);
		} else if (element instanceof PTServerPackage) {
			image = _decorator.decorateImage(PTExplorerPlugin.getDefault().getImage("package"), qualifier, flags);
		} else if (element instanceof PTServerProject) {
			image = _decorator.decorateImage(PTExplorerPlugin.getDefault().getImage("project"), qualifier, flags);
		} else if (element instanceof PTServerElement) {
			PTServerElement doc = (PTServerElement) element;
			// The image comes from the facet's label provider for the document's type, so the
			// element must have a non-null facet and document or this line throws
			// NullPointerException.
			Image docImage = doc.getFacet().getLabelProvider(doc.getDocument().getType()).getImage(doc);
			// Unlike the container branches, which reuse the local qualifier and flags, element
			// images get the "server_ovr" qualifier with flags 4.
			image = _decorator.decorateImage(docImage, "server_ovr", 4);
		}
		return image;
	}
	

	public String getText(Object element) {
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof PTServerLocation) {
			// Location names are the only text returned without going through the decorator,
			// whatever the display mode.
			text = ((PTServerLocation) element).getName();
		} else if (element instanceof PTServerFolder) {
			PTServerFolder folder = (PTServerFolder) element;
			// Folders show their display name rather than a plain name, and the folder itself is
			// passed to the decorator as context.
			text = _decorator.decorateLabel(folder.getDisplayName(), element, _displayMode);
		} else if (element instanceof PTServerPackage) {
			PTServerPackage pkg = (PTServerPackage) element;
			text = _decorator.decorateLabel(pkg.getName(), element, _displayMode);
		} else if (element instanceof PTServerProject) {
			PTServerProject project = (PTServerProject) element;
			text = _decorator.decorateLabel(project.getName(), element, _displayMode);
		} else if (element instanceof PTServerElement) {
			PTServerElement doc = (PTServerElement) element;
			Document mdl = doc.getDocument();
			text = doc.getFacet().getLabelProvider(mdl.getType()).getText(doc);
			// In _NAME mode the facet text is shown as is. In other modes it is decorated with the
			// model Document as context, not the server element.
			if (_displayMode != PTDisplayAction._NAME) {
				text = _decorator.decorateLabel(text, mdl, _displayMode);
			}
		}
		return text;
	}
	

	/**
	 * Set the display mode.
	 * 
	 * @param displayMode the display mode.
	 */
	public void setDisplayMode(int displayMode) {
		// Only later getText calls see the new mode, and labels already shown are not recomputed
		// here.
		_displayMode = displayMode;
	}

}
