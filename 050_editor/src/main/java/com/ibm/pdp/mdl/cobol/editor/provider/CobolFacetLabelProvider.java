/*
 * Provides labels and icons for meta documents by type. getText uses the document name plus the
 * preferred facet's property. Images come from a lazily built map of prototype EMF objects keyed
 * by lower-cased simple class names. getImage decorates the matching prototype, falls back to the
 * preferred facet's image for that type, and otherwise returns the "unknown" image. getNativeImage
 * and getNativeImageDescriptor both look up the prototype and turn its EMF item-provider image
 * into an SWT image or a descriptor through ExtendedImageRegistry.
 */
package com.ibm.pdp.mdl.cobol.editor.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * The Cobol Facet Label Provider 
 */
public class CobolFacetLabelProvider extends PTFacetLabelProvider {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Exemplar Inc.\n" //$NON-NLS-1$
	+ "5725-H03\n" //$NON-NLS-1$
	+ "(C) Copyright Exemplar Inc. 2014.   All rights reserved.\n" //$NON-NLS-1$
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc."; //$NON-NLS-1$

	/**
	 * The decorator
	 */
	private PTDecorator _decorator = PTDecorator.getInstance();

	/**
	 * The EObjects Map 
	 */
	private Map<String, EObject> _eObjects = null;

	/**
	 * {@inheritDoc}
	 */
	public Image getImage(Object element, String overlay, int position) {
		// The inherited getDocument maps the element to its meta document, and a null result
		// leaves the "unknown" image in place.
		Document metaDocument = getDocument(element);
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		if (metaDocument != null) {
			EObject eObject = getEObject(metaDocument.getType());
			if (eObject != null) {
				image = _decorator.decorateImage(eObject, overlay, position);
			} else {
				if (element != null) {
					// For types without a prototype, the preferred facet is asked for an image.
					// The "unknown" image is kept if there is no facet or it has no image for the
					// type.
					PTFacet ptFacet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
					Image image2 = ptFacet != null ? ptFacet.getImage(metaDocument.getType()) : null; 
					if (image2 != null) {
						image = image2;
					}
				}
			}
		}
		return image;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(Object element) {
		Document metaDocument = getDocument(element);
		// An element with no meta document gets an empty label.
		String text = ""; //$NON-NLS-1$
		if (metaDocument != null) {
			text = metaDocument.getName();
			Facet metaFacet = getMetaFacet(metaDocument, PTModelManager.getPreferredFacet());
			// The property is appended after two spaces only when the preferred facet's meta facet
			// exists and its property is non-empty. For example, name PGM1 and property batch give
			// "PGM1  batch".
			if (metaFacet != null && metaFacet.getProperty().length() > 0) {
				text += "  " + metaFacet.getProperty(); //$NON-NLS-1$
			}
		}
		return text;
	}

	/**
	 * {@inheritDoc}
	 */
	public ImageDescriptor getNativeImageDescriptor(String type) {
		ImageDescriptor imageDesc = null;
		EObject eObject = getEObject(type);
		if (eObject != null) {
			//  Get adapter factory item provider
			Object obj = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
			if (obj instanceof IItemLabelProvider) {
				IItemLabelProvider provider = (IItemLabelProvider) obj;
				// EMF item providers return a generic image object, and the registry converts it
				// into an ImageDescriptor.
				Object itemImage = provider.getImage(eObject);
				// get Image Descriptor from image registry
				imageDesc = ExtendedImageRegistry.getInstance().getImageDescriptor(itemImage);
			}
		}
		return imageDesc;
	}

	/**
	 * {@inheritDoc}
	 */
	public Image getNativeImage(String type) {
		// This follows the same lookup as getNativeImageDescriptor, but the registry returns an
		// Image instead of a descriptor.
		Image image = null;
		EObject eObject = getEObject(type);
		if (eObject != null) {
			// Get adapter factory item provider
			Object obj = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
			if (obj instanceof IItemLabelProvider) {
				IItemLabelProvider provider = (IItemLabelProvider) obj;
				Object itemImage = provider.getImage(eObject);
				// get Image from image registry
				image = ExtendedImageRegistry.getInstance().getImage(itemImage);
			}
		}
		return image;
	}

	/**
	 * Gets the EObject
	 * @param type the type
	 * @return the EObject
	 */
	private EObject getEObject(String type) {
		// The map is filled once, on first use. Its five keys are lower-cased simple class names
		// such as "dataelement" and "copy", so a type string must match that exact lower-case
		// form, and "DataElement" would find nothing.
		if (_eObjects == null) {
			_eObjects = new HashMap<String, EObject>();
			EObject eObject = KernelFactory.eINSTANCE.createDataElement();
			_eObjects.put(DataElement.class.getSimpleName().toLowerCase(), eObject);
			eObject = KernelFactory.eINSTANCE.createDataAggregate();
			_eObjects.put(DataAggregate.class.getSimpleName().toLowerCase(), eObject);

			eObject = CobolFactory.eINSTANCE.createProgram();
			_eObjects.put(Program.class.getSimpleName().toLowerCase(), eObject);
			eObject = CobolFactory.eINSTANCE.createCopy();
			_eObjects.put(Copy.class.getSimpleName().toLowerCase(), eObject);
			eObject = KernelFactory.eINSTANCE.createDataUnit();
			_eObjects.put(DataUnit.class.getSimpleName().toLowerCase(), eObject);
		}
		// Each type maps to one shared prototype instance, which is handed out on every call.
		EObject eObject = _eObjects.get(type);
		if (eObject != null) {
			// Notification delivery is switched off on the prototype each time it is returned, so
			// changes to it send no EMF notifications.
			eObject.eSetDeliver(false);
		}
		return eObject;
	}
}
