/*
 * Supplies explorer labels and icons for documents of six model kinds: data element, data
 * aggregate, skeleton, source code, micro-pattern code and data unit. Each kind is stood for by
 * one prototype model object, which is created on first lookup and keyed by its lowercase class
 * name. The image methods resolve a document type to that prototype and get the icon from it,
 * either through the decorator or through the object's EMF item label provider. getText joins the
 * document name with the preferred facet's property. Any other type falls back to the preferred
 * facet's image or to the generic unknown icon.
 */
package com.ibm.pdp.mdl.skeleton.editor.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SourceCode;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Skeleton facet label provider
 *
 */
public class SkeletonFacetLabelProvider extends PTFacetLabelProvider {

	static public final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * The decorator
	 */
	private PTDecorator _decorator = PTDecorator.getInstance();

	/**
	 * The well known EObjects
	 */
	private Map<String, EObject> _eObjects = null;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element, String viewerId, int viewerStyle) {
		Image image = null;
		Document document = getDocument(element);
		// The unknown icon is the default. It is kept when the element maps to no document, or
		// when neither the prototype nor the preferred facet yields an image.
		image = PTExplorerPlugin.getDefault().getImage("unknown");
		if (document != null) {
			EObject eObject = getEObject(document.getType());
			if (eObject != null) {
				// A known type is drawn by the decorator from the shared prototype, with the
				// viewer id and style passed through.
				image = _decorator.decorateImage(eObject, viewerId, viewerStyle);
			} else if (element != null) {
				// Fall back to the image of the preferred facet
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				// The facet may be absent or may have no image for this type, and in either case
				// the unknown icon stays.
				Image uimImage = facet != null ? facet.getImage(document.getType()) : null;
				if (uimImage != null) {
					image = uimImage;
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
		String text = "";
		Document document = getDocument(element);
		if (document != null) {
			text = document.getName();
			Facet facet = getMetaFacet(document, PTModelManager.getPreferredFacet());
			// The property is appended after two spaces only when it is non-empty, so a document
			// named ABC with property X reads "ABC  X", and with an empty property it reads just
			// "ABC".
			if (facet != null && facet.getProperty().length() > 0) {
				text += "  " + facet.getProperty();
			}
		}
		return text;
	}
	
	/**
	 * @see com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider#getNativeImageDescriptor(java.lang.String)
	 */
	@Override
	public ImageDescriptor getNativeImageDescriptor(String type) {
		ImageDescriptor result = null;
		EObject eObject = getEObject(type);
		if (eObject != null) {
			// The prototype is adapted through the platform adapter manager. If no item label
			// provider is registered for it, the result stays null, as it does for an unknown
			// type.
			Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
			if (adapter instanceof IItemLabelProvider) {
				IItemLabelProvider itemLabelProvider = (IItemLabelProvider) adapter;
				Object imagePath = itemLabelProvider.getImage(eObject);
				// The item provider returns an image object rather than an image, and the shared
				// registry converts that object into a descriptor.
				result = ExtendedImageRegistry.getInstance().getImageDescriptor(imagePath);
			}
		}
		return result;
	}
	
	/**
	 * @see com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider#getNativeImage(java.lang.String)
	 */
	@Override
	public Image getNativeImage(String type) {
		Image result = null;
		EObject eObject = getEObject(type);
		if (eObject != null) {
			Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
			if (adapter instanceof IItemLabelProvider) {
				IItemLabelProvider itemLabelProvider = (IItemLabelProvider) adapter;
				Object imagePath = itemLabelProvider.getImage(eObject);
				// This is the same lookup as getNativeImageDescriptor, but here the registry
				// returns the image itself.
				result = ExtendedImageRegistry.getInstance().getImage(imagePath);
			}
		}
		return result;
	}
	
	/**
	 * Get EObject
	 * 
	 * @param eType the element type
	 * @return the EObject
	 */
	private EObject getEObject(String eType) {
		// The map is filled on the first call only. Each prototype is a fresh instance made by the
		// kernel or skeleton factory and is reused for every later lookup.
		if (_eObjects == null) {
			_eObjects = new HashMap<String, EObject>();
			
			// Get kernel elements
			DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
			// Keys are lowercase simple class names such as "dataelement", and lookup is an exact
			// match, so a type passed as "DataElement" finds nothing.
			_eObjects.put(DataElement.class.getSimpleName().toLowerCase(), dataElement);
			
			DataAggregate dataAggregate = KernelFactory.eINSTANCE.createDataAggregate();
			_eObjects.put(DataAggregate.class.getSimpleName().toLowerCase(), dataAggregate);
			
			// Get skeleton elements
			EObject eObject = SkeletonFactory.eINSTANCE.createSkeleton();
			_eObjects.put(Skeleton.class.getSimpleName().toLowerCase(), eObject);
			
			eObject = SkeletonFactory.eINSTANCE.createSourceCode();
			_eObjects.put(SourceCode.class.getSimpleName().toLowerCase(), eObject);
			
			eObject = SkeletonFactory.eINSTANCE.createMicroPatternCode();
			_eObjects.put(MicroPatternCode.class.getSimpleName().toLowerCase(), eObject);
			
			// Get collection elements
			DataUnit dataUnit = KernelFactory.eINSTANCE.createDataUnit();
			_eObjects.put(DataUnit.class.getSimpleName().toLowerCase(), dataUnit);
		}
		EObject eObject = _eObjects.get(eType);
		if (eObject != null) {
			// Delivery is switched off on every lookup, so the shared prototype sends no change
			// notifications to its adapters.
			eObject.eSetDeliver(false);
		}
		return eObject;
	}
}
