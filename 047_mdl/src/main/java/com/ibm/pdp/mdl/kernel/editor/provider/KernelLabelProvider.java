package com.ibm.pdp.mdl.kernel.editor.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnion;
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
 * The label provider of the kernel facet: images of the kernel entity types come from their EMF
 * item providers, texts from the document name and the preferred facet's property.
 */
public class KernelLabelProvider extends PTFacetLabelProvider {

	/**
	 * Prototype objects keyed by lower-cased simple class name
	 */
	private Map<String, EObject> _eObjects = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element, String overlayKey, int quadrant) {
		Document document = getDocument(element);
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		if (document != null) {
			EObject eObject = getEObject(document.getType());
			if (eObject != null) {
				image = _decorator.decorateImage(eObject, overlayKey, quadrant);
				image = addInheritanceDecoration(image, document);
			} else {
				// get the image of the type in preferred facet
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				Image typeImage = facet != null ? facet.getImage(document.getType()) : null;
				if (typeImage != null) {
					image = typeImage;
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
		String label = "";
		Document document = getDocument(element);
		if (document != null) {
			label = document.getName();
			Facet facet = getMetaFacet(document, PTModelManager.getPreferredFacet());
			if (facet != null && facet.getProperty().length() > 0) {
				label = label + "  " + facet.getProperty();
			}
		}
		return label;
	}

	/**
	 * Returns the image descriptor of a kernel entity type, or null for another type.
	 */
	public ImageDescriptor getNativeImageDescriptor(String type) {
		Object url = getImageURL(type);
		return url != null ? ExtendedImageRegistry.getInstance().getImageDescriptor(url) : null;
	}

	/**
	 * Returns the image of a kernel entity type, or null for another type.
	 */
	public Image getNativeImage(String type) {
		Object url = getImageURL(type);
		return url != null ? ExtendedImageRegistry.getInstance().getImage(url) : null;
	}

	/**
	 * Returns the image the item provider gives the type's prototype, or null.
	 */
	private Object getImageURL(String type) {
		EObject eObject = getEObject(type);
		if (eObject != null) {
			Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
			if (adapter instanceof IItemLabelProvider) {
				return ((IItemLabelProvider) adapter).getImage(eObject);
			}
		}
		return null;
	}

	/**
	 * Returns the shared prototype for a key such as "dataelement", or null.
	 */
	private EObject getEObject(String type) {
		if (_eObjects == null) {
			_eObjects = new HashMap<String, EObject>();
			_eObjects.put(DataElement.class.getSimpleName().toLowerCase(), KernelFactory.eINSTANCE.createDataElement());
			_eObjects.put(DataAggregate.class.getSimpleName().toLowerCase(), KernelFactory.eINSTANCE.createDataAggregate());
			_eObjects.put(DataUnit.class.getSimpleName().toLowerCase(), KernelFactory.eINSTANCE.createDataUnit());
			_eObjects.put(DataUnion.class.getSimpleName().toLowerCase(), KernelFactory.eINSTANCE.createDataUnion());
		}
		EObject eObject = _eObjects.get(type);
		if (eObject != null) {
			// Prototypes serve only as image sources and notify no adapters.
			eObject.eSetDeliver(false);
		}
		return eObject;
	}
}
