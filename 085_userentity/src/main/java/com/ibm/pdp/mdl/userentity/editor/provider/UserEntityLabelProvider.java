/*
 * Supplies icons and labels for explorer documents of the four kernel types: meta entity, user
 * entity, meta data aggregate and meta entity type. getEObject lazily builds one prototype object
 * per type and caches it. Image lookups pass that prototype either to the inherited decorator or
 * to the EMF item label provider found through the platform adapter manager. Types without a
 * prototype fall back first to the preferred facet's image and then to the plugin's "unknown"
 * image. Text is the document name, followed by the preferred facet's property when there is one.
 */
package com.ibm.pdp.mdl.userentity.editor.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.UserEntity;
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
 * The labelProvider of the user entity explorer tree
 * 
 */
public class UserEntityLabelProvider extends PTFacetLabelProvider {

  /**
   * Filled on the first getEObject call. Keys are lower-cased simple class names, so a lookup only
   * matches lower-case strings such as "userentity"; "UserEntity" finds nothing.
   */
  private Map<String, EObject> _eObjects = null;

  /**
   * {@inheritDoc}
   */
  public Image getImage(final Object element, final String overlayKey, final int quadrant) {
    Document metaDocument = getDocument(element);
    // The unknown image is the default, so a null document or an unmatched type still yields an
    // image.
    Image image = PTExplorerPlugin.getDefault().getImage("unknown");
    if (metaDocument != null) {
      EObject eObject = getEObject(metaDocument.getType());
      if (eObject != null) {
        // The kernel image is decorated with the overlay at the given quadrant first, and the
        // inheritance decoration for the document is then added on top of that result.
        image = _decorator.decorateImage(eObject, overlayKey, quadrant);
        image = addInheritanceDecoration(image, metaDocument);
      } else {
        // get the image of the type in preferred facet
        if (element != null && metaDocument != null) {
          // No prototype exists for this type, so the preferred facet is asked for its image of
          // it; if there is no facet or no image, the unknown image is kept.
          PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
          Image typeImage = facet != null ? facet.getImage(metaDocument.getType()) : null;
          if (typeImage != null) {
            image = typeImage;
          }
        }
      }
    }
    return image;
  }

  /**
   * {@inheritDoc}
   */
  public String getText(final Object element) {
    // An element that resolves to no document gets an empty label.
    String label = "";
    Document metaDocument = getDocument(element);
    if (metaDocument != null) {
      label = metaDocument.getName();
      Facet metaFacet = getMetaFacet(metaDocument, PTModelManager.getPreferredFacet());
      // The property is appended after two spaces only when it is non-empty, e.g. name CUST with
      // property "(x)" gives "CUST  (x)".
      if ((metaFacet != null) && (metaFacet.getProperty().length() > 0)) {
        label = label + "  " + metaFacet.getProperty();
      }
    } 
    return label;
  }

  /**
   * {@inheritDoc}
   */
  public ImageDescriptor getNativeImageDescriptor(final String type) {
    ImageDescriptor imageDesc = null;
    EObject eObject = getEObject(type);
    if (eObject != null) {
      // The adapter manager looks up an IItemLabelProvider for the prototype. Its getImage result
      // is a key that the extended image registry turns into a descriptor, and the method returns
      // null when the type or the adapter is missing.
      Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
      if (adapter instanceof IItemLabelProvider) {
        IItemLabelProvider provider = (IItemLabelProvider)adapter;
        Object url = provider.getImage(eObject);
        imageDesc = ExtendedImageRegistry.getInstance().getImageDescriptor(url);
      }
    }
    return imageDesc;
  }

  /**
   * {@inheritDoc}
   */
  public Image getNativeImage(final String type) {
    // This is the same lookup as getNativeImageDescriptor, except that the registry returns an
    // Image instead of a descriptor.
    Image image = null;
    EObject eObject = getEObject(type);
    if (eObject != null) {
      Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
      if (adapter instanceof IItemLabelProvider) {
        IItemLabelProvider provider = (IItemLabelProvider)adapter;
        Object url = provider.getImage(eObject);
        image = ExtendedImageRegistry.getInstance().getImage(url);
      }
    }
    return image;
  }

  /**
   * Creates the cache once, with one new factory instance per kernel type; later calls reuse the
   * same four objects for every label request.
   */
  private EObject getEObject(final String type) {
    if (_eObjects == null) {
      _eObjects = new HashMap<String, EObject>();
      EObject eObject = KernelFactory.eINSTANCE.createMetaEntity();
      _eObjects.put(MetaEntity.class.getSimpleName().toLowerCase(), eObject);
      eObject = KernelFactory.eINSTANCE.createUserEntity();
      _eObjects.put(UserEntity.class.getSimpleName().toLowerCase(), eObject);
      eObject = KernelFactory.eINSTANCE.createMetaDataAggregate();
      _eObjects.put(MetaDataAggregate.class.getSimpleName().toLowerCase(), eObject);
      eObject = KernelFactory.eINSTANCE.createMetaEntityType();
      _eObjects.put(MetaEntityType.class.getSimpleName().toLowerCase(), eObject);
    }
    EObject eObject = _eObjects.get(type);
    if (eObject != null) {
      // Notification delivery is switched off on the shared prototype before it is returned, so
      // changes to it send nothing to its adapters.
      eObject.eSetDeliver(false);
    }
    return eObject;
  }
}
