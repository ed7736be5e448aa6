/*
 * Supplies the text and icons for the server element tree: locations, folders, packages, projects
 * and the elements inside them. Container nodes get fixed plugin images and their names followed
 * by an element count. Elements get both their image and their text from the preferred facet's
 * label provider for their document type. The display mode controls extra detail: bit 2 adds a
 * project's component name, and any mode other than 1 passes an element's text through the shared
 * decorator.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerFolder;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.model.PTServerPackage;
import com.ibm.pdp.server.model.PTServerProject;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider defined to handle label and image for a server view
 * 
 * 
 */
public class PTServerElementLabelProvider extends LabelProvider implements IPTLabelProvider {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +
            "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    /**
	 * Decorator
	 */
	private PTDecorator _decorator;

	/**
	 * Display mode
	 */
	private int _displayMode = 1;

	/**
	 * Constructor
	 */
	public PTServerElementLabelProvider() {
		_decorator = PTDecorator.getInstance();
	}

	/**
	 * Constructor
	 */
	public PTServerElementLabelProvider(int displayMode) {
		_decorator = PTDecorator.getInstance();
		_displayMode = displayMode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		Image img = PTExplorerPlugin.getDefault().getImage("unknown");
		String overlayKey ="";
		int quadrant = 3;
		if (element instanceof PTServerLocation) {
			img = PTExplorerPlugin.getDefault().getImage("location");
		}
		else if (element instanceof PTServerFolder) {
			img = PTExplorerPlugin.getDefault().getImage("folder");
		}
		else if (element instanceof PTServerPackage) {
			img = PTExplorerPlugin.getDefault().getImage("package");
		}
		else if (element instanceof PTServerProject) {
			img = PTExplorerPlugin.getDefault().getImage("project");
		}
		else if (element instanceof PTServerElement) {
			PTServerElement el = (PTServerElement) element;
			// Gets label provider for facet
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			
			// Elements are drawn with the server overlay in quadrant 4. The element itself, not
			// its document, is passed to the facet label provider.
			overlayKey = "server_ovr";
			quadrant = 4;
			PTFacetLabelProvider labelProvider = facet.getLabelProvider(el.getDocument().getType());

			// A type without a facet label provider keeps the unknown image.
			if (labelProvider != null)
				img = labelProvider.getImage(el, overlayKey, quadrant);
		}
		return img;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof PTServerLocation) {
			final PTServerLocation location = (PTServerLocation) element;
			label = decorateLabel(location.getDisplayName(), element);
		}
		else if (element instanceof PTServerFolder) {
			final PTServerFolder folder = (PTServerFolder) element;
			label = decorateLabel(folder.getDisplayName(), element);
		}
		else if (element instanceof PTServerPackage) {
			final PTServerPackage pkg = (PTServerPackage) element;
			label = decorateLabel(pkg.getName(), element);
		}
		else if (element instanceof PTServerProject) {
			final PTServerProject project = (PTServerProject) element;
			final StringBuilder buffer = new StringBuilder(project.getName());
			// With bit 2 set, a project "P" of component "C" reads "P (C)", and the element count
			// is then added.
			if ( ((_displayMode & 2) == 2) ) {
					buffer.append(" (")
						.append(project.getComponentName())
						.append(")");
			}
			label = decorateLabel(buffer.toString(), element);
		}
		else if (element instanceof PTServerElement) {
			final PTServerElement artefact = (PTServerElement) element;
			final Document metaDocument = artefact.getDocument();
			// Gets label provider for facet
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			PTFacetLabelProvider labelProvider = facet.getLabelProvider(metaDocument.getType());
			
			// Without a facet label provider the element text stays the unknown label, and it is
			// still decorated when the mode is not 1.
			if (labelProvider != null) {
				label = labelProvider.getText(artefact);
			}
			if (_displayMode != 1) {
				label = _decorator.decorateLabel(label, metaDocument, _displayMode);
			}
		}
		return label;
	}

	/**
	 * Decorates label
	 * 
	 * @param label
	 *            label
	 * @param object
	 *            object that will be decorated
	 * @return the decorated label
	 */
	private String decorateLabel(String label, Object object) {
		// A null name shows as "null". The count comes from the node's own element list.
		StringBuilder buffer = new StringBuilder( ( label == null) ? "null" : label);
		int nbInstances = 0;
		if (object instanceof PTServerLocation) {
			final PTServerLocation location = (PTServerLocation) object;
			nbInstances = location.getElements().size();
		}
		else if (object instanceof PTServerFolder) {
			final PTServerFolder folder = (PTServerFolder) object;
			nbInstances = folder.getElements().size();
		}
		else if (object instanceof PTServerPackage) {
			final PTServerPackage pkg = (PTServerPackage) object;
			nbInstances = pkg.getElements().size();
		}
		else if (object instanceof PTServerProject) {
			final PTServerProject project = (PTServerProject) object;
			nbInstances = project.getElements().size();
		}
		else {
			// Elements and unknown objects get an empty string, so only container nodes carry a
			// counted label.
			return "";
		}

		// A folder named "F" with 12 elements reads "F - 12" followed by the localized instances
		// word. An empty name drops the " - ".
		if ( buffer.length() > 0) {
			buffer.append(" - ");
		}
		buffer.append(nbInstances);
		buffer.append(" ")
			.append(PTViewLabel.getString(PTViewLabel._INSTANCES));
		return buffer.toString();
	}

	/**
	 * Sets the displayMode.
	 * 
	 * @param displayMode
	 *            the displayMode to set
	 */
	public void setDisplayMode(int displayMode) {
		// Used on the next getText call.
		_displayMode = displayMode;
	}

}
