/*
 * Provides explorer labels for volume documents. The icon is built from a prototype EObject
 * matching the document type, and the text is the document name plus any pacbase facet property.
 * Native images and descriptors come from EMF's item label provider for that prototype, obtained
 * through the platform adapter manager and resolved by ExtendedImageRegistry. Types without a
 * prototype, and elements without a document, fall back to the unknown image.
 */
package com.ibm.pdp.mdl.volume.editor.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for volume documents
 */
public class VolumeLabelProvider extends PTFacetLabelProvider {
	
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n5725-H03\n" +
		"(C) Copyright IBM Corp. 2014, 2015.   " +
		"All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Lazy map from lowercased type names to prototype objects, filled by getEObject on its first
	 * call.
	 */
	private Map<String, EObject> _eObjects = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element, String key, int alignment) {
		Document document = getDocument(element);
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		if (document != null) {
			EObject eObject = getEObject(document.getType());
			if (eObject != null) {
				// The inherited decorator applies the caller's overlay key and alignment, and then
				// the inheritance decoration is added for the document.
				image = _decorator.decorateImage(eObject, key, alignment);
				image = addInheritanceDecoration(image, document);
			}
		}
		return image;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(Object element) {
		Document document = getDocument(element);
		String name = "";
		if (document != null) {
			name = document.getName();
			Facet pacFacet = getMetaFacet(document, "pacbase");
			// Name "V1" with property "P" gives "V1  P"; an empty property leaves the name alone,
			// and a missing document gives "".
			if (pacFacet != null && pacFacet.getProperty().length() > 0) {
				name = new StringBuilder(String.valueOf(name)).append("  ").append(pacFacet.getProperty()).toString();
			}
		}
		return name;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ImageDescriptor getNativeImageDescriptor(String type) {
		ImageDescriptor descriptor = PTExplorerPlugin.getDefault().getImageDescriptor("unknown");
		EObject eObject = getEObject(type);
		if (eObject != null) {
			// The adapter lookup may return null or an unrelated type, and the instanceof test
			// then keeps the unknown descriptor.
			Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
			if (adapter instanceof IItemLabelProvider) {
				IItemLabelProvider labelProvider = (IItemLabelProvider) adapter;
				Object object = labelProvider.getImage(eObject);
				descriptor = ExtendedImageRegistry.getInstance().getImageDescriptor(object);
			}
		}
		return descriptor;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getNativeImage(String type) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		EObject eObject = getEObject(type);
		if (eObject != null) {
			Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
			if (adapter instanceof IItemLabelProvider) {
				IItemLabelProvider labelProvider = (IItemLabelProvider) adapter;
				Object object = labelProvider.getImage(eObject);
				// Same adapter path as the descriptor lookup, but here the registry returns an
				// Image.
				image = ExtendedImageRegistry.getInstance().getImage(object);
			}
		}
		return image;
	}
	

	/**
	 * Get EObject prototype from its document type.
	 * 
	 * @param type the document type
	 * @return the corresponding EObject, or null.
	 */
	private EObject getEObject(String type) {
		if (_eObjects == null) {
			_eObjects = new HashMap<String, EObject>();
			EObject eObject;
			eObject = PacbaseFactory.eINSTANCE.createPacVolume();
			// The only key is the lowercased simple name "pacvolume", so any other type string
			// yields null.
			_eObjects.put(PacVolume.class.getSimpleName().toLowerCase(), eObject);
		}
		return _eObjects.get(type);
	}
	
}
