/*
 * Provides the icon and text for reference items in a tree. The icon is the image from the
 * element's facet label provider for its document type, decorated with the server overlay. The
 * text is the element name, with the document package in brackets when the display mode includes
 * the _PACKAGE bit. Other objects get the "unknown" image and label.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.IPTFacet;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.explorer.view.tool.PTServerReferenceItem;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The server reference label provider.
 */
public class PTServerReferenceLabelProvider extends LabelProvider {

	/** The decorator. */
	private PTDecorator _decorator;

	/** The display mode. */
	private int _displayMode;
	
	/** The reference direction. */
	private int _direction;

	
	/**
	 * Constructor.
	 * 
	 * @param direction the reference direction.
	 * @param displayMode the display mode.
	 */
	public PTServerReferenceLabelProvider(int direction, int displayMode) {
		_decorator = PTDecorator.getInstance();
		_direction = direction;
		_displayMode = displayMode;
	}


	@Override
	public Image getImage(Object element) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		String qualifier = "server_ovr";
		// These are the same qualifier and flags that PTServerElementLabelProvider uses for
		// element images.
		int flags = 4;
		
		if (element instanceof PTServerReferenceItem) {
			PTServerReferenceItem reference = (PTServerReferenceItem) element;
			IPTFacet targetFacet = reference.getElement().getFacet();
			Document mdl = reference.getElement().getDocument();
			// The model Document, not the server element, is passed to the facet label provider
			// here.
			Image docImage = targetFacet.getLabelProvider(mdl.getType()).getImage(mdl);
			image = _decorator.decorateImage(docImage, qualifier, flags);
		}
		return image;
	}


	public String getText(Object element) {
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof PTServerReferenceItem) {
			PTServerReferenceItem reference = (PTServerReferenceItem) element;
			StringBuffer buffer = new StringBuffer(reference.getElement().getName());
			
			// The mode is tested as a bit set, and the package is appended only when every bit of
			// _PACKAGE is set. For example, name "X" in package "P" gives "X,  [P]", with two
			// spaces after the comma.
			if ((_displayMode & PTDisplayAction._PACKAGE) == PTDisplayAction._PACKAGE) {
				buffer.append(",  [");
				buffer.append(reference.getElement().getDocument().getPackage());
				buffer.append("]");
			}
			text = buffer.toString();
		}
		return text;
	}

	
	/**
	 * Set the display mode.
	 * 
	 * @param displayMode the display mode.
	 */
	public void setDisplayMode(int displayMode) {
		// Only getText reads the mode, so icons are unaffected by it.
		_displayMode = displayMode;
	}
	
}
