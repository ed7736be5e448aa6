/*
 * Supplies the text and icon for each node of an outline tree, where each node is a PTOutlineItem
 * holding a model object, a list, an attribute or a reference. Icons for radical entities come
 * from the label provider of the preferred facet. Other model objects and attributes use an EMF
 * adapter-factory label provider built from the global registry, and lists and unmatched nodes use
 * plugin images. Text is built from PTLabelFactory labels, and for references the class name of
 * the root item's object is passed as the owner class. The adapter factory created in the
 * constructor is kept until dispose.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTOutlineItem;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Outline label provider
 */
public class PTOutlineLabelProvider extends LabelProvider {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5725-H03\n(C) Copyright Example Ltd. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";

	private AdapterFactoryLabelProvider _adapterFactoryLabelProvider;
    
    /**
     * Constructor
     */
    public PTOutlineLabelProvider() {
    	// The composed factory takes its item providers from the global EMF registry, and this
    	// class must release it in dispose.
    	ComposedAdapterFactory factory = 
    		new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
    	_adapterFactoryLabelProvider = new AdapterFactoryLabelProvider(factory);
	}

	@Override
	public void dispose() {
		// The factory is read before the label provider is disposed and is disposed after it,
		// since this class created it in the constructor.
		ComposedAdapterFactory factory = (ComposedAdapterFactory) _adapterFactoryLabelProvider.getAdapterFactory();
		_adapterFactoryLabelProvider.dispose();
		factory.dispose();
		super.dispose();
	}
    
	@Override
	public Image getImage(Object element) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		// Every element is cast without a check, so callers must pass only PTOutlineItem objects.
		// An object is tested first, then a list, then an attribute.
		PTOutlineItem outlineItem = (PTOutlineItem) element;
		if (outlineItem.getEObject() != null) {			
			EObject eObject = outlineItem.getEObject();
			if (eObject instanceof RadicalEntity) {
				RadicalEntity radicalObject = (RadicalEntity) eObject;
				// The lowercased EClass name is the key for the facet's label provider, so an
				// EClass named Program looks up program. If there is no provider for that key, the
				// unknown image stays.
				String type = radicalObject.eClass().getName().toLowerCase();
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				if (facet.getLabelProvider(type) != null) {
					image = facet.getLabelProvider(type).getImage(radicalObject);
				}
			} else {
				image = _adapterFactoryLabelProvider.getImage(eObject);
			}			
		} else if (outlineItem.getEList() != null) {
			image = PTExplorerPlugin.getDefault().getImage("list");
		} else if (outlineItem.getEAttribute() != null) {
			image = _adapterFactoryLabelProvider.getImage(outlineItem.getEAttribute());
		}
		return image;
	}

	@Override
	public String getText(Object element) {
		String label = "Unknown";

		if (element instanceof PTOutlineItem) {
			PTOutlineItem outlineItem = (PTOutlineItem) element;
			StringBuilder buffer = new StringBuilder();
			if (outlineItem.getEReference() != null) {
				
				String ownerClass = getOwnerClass(outlineItem);
				
				// A many-valued reference shows the element it holds, or just the reference label
				// when no element is set. A single reference shows its label, then ' -> ' and the
				// target's short label when a target is set.
				if (outlineItem.getEReference().isMany()) {
					if (outlineItem.getEObject() != null) {
						buffer.append(PTLabelFactory.getShortLabel(outlineItem.getEObject()));
					} else {
						buffer.append(PTLabelFactory.getReferenceLabel(outlineItem.getEReference().getName(), ownerClass, null, true));
					}
				} else {
					
					buffer.append(PTLabelFactory.getReferenceLabel(outlineItem.getEReference().getName(), ownerClass, null, true));
					if (outlineItem.getEObject() != null) {
						buffer.append(" -> ");
						buffer.append(PTLabelFactory.getShortLabel(outlineItem.getEObject()));
					}
				}
			} else if (outlineItem.getEObject() != null) {
				buffer.append(PTLabelFactory.getShortLabel(outlineItem.getEObject()));
			} else if (outlineItem.getEAttribute() != null) {
				// For an attribute, the value is read from the parent item's object. The owner
				// class comes from that object's owner when it is an Entity and otherwise stays
				// null.
				EObject eObject = outlineItem.getParent().getEObject();
				String ownerClass = null;
				if (eObject instanceof Entity) {
					RadicalEntity eOwner = ((Entity)eObject).getOwner();
					if (eOwner != null) {
						ownerClass = eOwner.eClass().getName();
					}
				}
				
				buffer.append(PTLabelFactory.getAttributeLabel(outlineItem.getEAttribute().getName(), ownerClass, true));
				buffer.append(" = ").append(eObject.eGet(outlineItem.getEAttribute()));
			}
			label = buffer.toString();
		}

		return label;
	}
	
	/**
	 * Climbs parent links to the root item and returns the class name of its object, or null if
	 * the root holds none.
	 */
	private String getOwnerClass(PTOutlineItem outlineItem) {
		String ownerClass = null;
		PTOutlineItem parentItem;
		while ((parentItem = outlineItem.getParent()) != null) {
			outlineItem = parentItem;
		}
		if (outlineItem.getEObject() != null) {
			ownerClass = outlineItem.getEObject().eClass().getName();
		}

		return ownerClass;
	}
}
