package com.ibm.pdp.explorer.editor.provider;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.MetaFactory;

import java.util.Iterator;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Base label provider for explorer elements. Subclasses supply the image and text; this class
 * supplies the problem overlay key and the master/subordinate overlay.
 */
public abstract class PTFacetLabelProvider {
	
	/**
	 * Component Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" + "(C) Copyright Example Vendor Corp. 2010, 2015.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
	
	protected PTDecorator _decorator = PTDecorator.getInstance();
	
	public Image getImage(Object pElement) {
		String key = getOverlayKey(pElement);
	    int quadrant = 3;
		return getImage(pElement, key, quadrant);
	}
	
	public abstract Image getImage(Object pElement, String key, int quadrant);

	public abstract String getText(Object pElement);

	/**
	 * Returns the image descriptor of an entity type; a facet's provider gives its own types', else
	 * the unknown icon.
	 */
	public ImageDescriptor getNativeImageDescriptor(String type) {
		return PTExplorerPlugin.getDefault().getImageDescriptor("unknown"); //$NON-NLS-1$
	}

	/**
	 * Returns the image of an entity type; a facet's provider gives its own types', else the unknown
	 * icon.
	 */
	public Image getNativeImage(String type) {
		return PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
	}
	
	/**
	 * Return the label for the specified document
	 * 
	 * @param pDocument the specified document
	 * @return the specified document's label
	 */
	public String getLabel(Document pDocument) {
		return pDocument.getLabel();
	}
	
	/**
	 * Return the meta facet for the specified document
	 * 
	 * @param pDocument the specified document
	 * @param facetName the desired facet name
	 * 
	 * @return the correspond facet or null, if the document has no such facet
	 * 
	 */
	public Facet getMetaFacet(Document pDocument, String facetName) {
		// Returns the first facet whose name matches; a null document yields null.
		if (pDocument != null) {
			 for (Object object : pDocument.getFacets()) {
				 Facet facet = (Facet) object;
				 if (facet.getName().equals(facetName)) {
					 return facet;
				 }
			 }
		}
		return null; // no such facet
	}
	
	protected Document getDocument(Object pElement) {
		Document document = null;
		if (pElement instanceof IPTDocumentWrapper) {
			document = ((IPTDocumentWrapper)pElement).getDocument();
		} else if (pElement instanceof Document) {
			document = (Document)pElement;
		} else if (pElement instanceof RadicalEntity) {
			RadicalEntity resource = (RadicalEntity)pElement;
			// A RadicalEntity gets a fresh Document built and synchronized on each call. Any other
			// type yields null.
			document = MetaFactory.eINSTANCE.createDocument();
			PTElement.synchronizeDocument(document, resource);
		}
		return document;
	}
	
	/**
	 * Returns an empty key for anything that is not a PTElement or is transient. An element with
	 * no file always gets the error overlay; otherwise the overlay follows its highest problem
	 * marker severity.
	 */
	protected String getOverlayKey(Object pElement) {
		String key = "";
		if (pElement instanceof PTElement) {
			PTElement element = (PTElement) pElement;
			if (!element.isTransient()) {
				if (element.getFile() == null) {
					key = "error_ovr";
				} else {
					int severity = element.getMaxSeverity(IMarker.PROBLEM);
					key = PTDecorator.getInstance().getOverlayKey(severity);
				}
			}
		}
		return key;
	}
	
	/**
	 * Add master subordinate inheritance decoration to the icon
	 * 
	 * @param image the icon to decorate
	 * @param document the document whose inheritance status is shown
	 * @return the decorated icon
	 */
	protected Image addInheritanceDecoration(Image image, Document document) {
		// Only shown under the "pacbase" preferred facet. Status bit 0x01 means master and bit
		// 0x02 means subordinate. A status of 3 sets both and gets the combined overlay, while 0
		// leaves the image unchanged.
		if (PTModelManager.getPreferredFacet().equals("pacbase")) {
			IPath path = new Path(PTElement.getPlatformURI(document));
			int status = PTModelService.getMasterSubordinateStatus(path);
			boolean isMaster = (status & PTModelService._MASTER) == PTModelService._MASTER;
			boolean isSubordinate = (status & PTModelService._SUBORDINATE) == PTModelService._SUBORDINATE;
			if (isMaster && isSubordinate) {
				image = this._decorator.decorateImage(image, "master-subordinate_ovr", 1);
			} else if (isMaster) {
				image = this._decorator.decorateImage(image, "master_ovr", 1);
			} else if (isSubordinate) {
				image = this._decorator.decorateImage(image, "subordinate_ovr", 1);
			}
		}
		return image;
	}

}
