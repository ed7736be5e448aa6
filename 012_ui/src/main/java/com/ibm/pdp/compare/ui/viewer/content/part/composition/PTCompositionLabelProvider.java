/*
 * Produces images and text for composition tree items. Radical entities get their image from the
 * preferred facet's label provider, other objects get theirs from an EMF adapter-factory label
 * provider, and list nodes get a generic list image. Text combines a reference label, built from
 * the reference name and the root object's class, with the object's short label from
 * PTLabelFactory. The provider creates its own adapter factory and label provider and releases
 * both in dispose.
 */
package com.ibm.pdp.compare.ui.viewer.content.part.composition;

import com.ibm.pdp.compare.ui.PTCompareUIPlugin;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for composition items
 * 
 *
 */
public class PTCompositionLabelProvider 
  extends LabelProvider
{
  /** the label provider */
  private AdapterFactoryLabelProvider _adapterFactoryLabelProvider;

  /** the adapter factory behind the label provider */
  private ComposedAdapterFactory _adapterFactory;

  /**
   * Constructor
   */
  public PTCompositionLabelProvider (AdapterFactoryLabelProvider adapterFactoryLabelProvider)
  {
    // A composed factory over the global EMF registry lets the fallback label provider handle any
    // registered model type. It is kept in a field so dispose can release it.
    ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(
      ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
    _adapterFactory = adapterFactory;
    _adapterFactoryLabelProvider = new AdapterFactoryLabelProvider(
      adapterFactory);
  }

  /**
   * @see org.eclipse.jface.viewers.BaseLabelProvider#dispose()
   */
  @Override
  public void dispose ()
  {
    // The label provider is disposed before the factory it uses. Base-class disposal comes last.
    _adapterFactoryLabelProvider.dispose ();
    _adapterFactory.dispose ();
    super.dispose ();
  }

  /**
   * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
   */
  @Override
  public Image getImage (Object element)
  {
    Image image = null;

    if (element instanceof PTCompositionItem)
    {
      PTCompositionItem compositionItem = (PTCompositionItem) element;
      // Unwraps a PTObjectWrapper, so the image comes from the real object rather than the
      // wrapper.
      if (compositionItem.getWrappedEObject () != null)
      {
        EObject eObject = compositionItem.getWrappedEObject ();
        if(eObject instanceof RadicalEntity)
        {
          RadicalEntity radicalObject = (RadicalEntity)eObject;
          // Facet label providers are looked up by the lower-cased EClass name, so a class named
          // "Foo" looks up "foo". If no provider is found, the image stays null.
          String type = radicalObject.eClass ().getName ().toLowerCase ();
          PTFacet facet = PTModelManager.getFacet (PTModelManager.getPreferredFacet());
          if(facet.getLabelProvider (type) != null)
          {
            image = facet.getLabelProvider (type).getImage (radicalObject);
          }
        }
        else
        {
          image = _adapterFactoryLabelProvider.getImage (eObject);
        }
      }
      else if(compositionItem.getEList () != null)
      {
        // A node built from a list holds no object, so it is shown with the plugin's shared "list"
        // image.
        image = PTCompareUIPlugin.getDefault ().getImage ("list");
      }
    }
    return image;
  }

  /**
   * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
   */
  @Override
  public String getText (Object element)
  {
    // Non-items show "Unknown". An item with neither a reference nor an object yields an empty
    // string.
    String label = "Unknown";
    if (element instanceof PTCompositionItem)
    {
      PTCompositionItem compositionItem = (PTCompositionItem) element;
      StringBuilder buffer = new StringBuilder ();
      if (compositionItem.getEReference () != null)
      {
        String ownerClass = getOwnerClass (compositionItem);
        // For a many-valued reference, the list node has no object and shows the reference label.
        // Each element under it has an object and shows only its short label, because the parent
        // list node already names the reference.
        if (compositionItem.getEReference ().isMany ())
        {
          if (compositionItem.getWrappedEObject () != null)
          {
            buffer.append (PTLabelFactory.getShortLabel (compositionItem.getWrappedEObject ()));
          }
          else
          {
            buffer.append (PTLabelFactory.getReferenceLabel (compositionItem.getEReference ().getName (), ownerClass,
              null, true));
          }
        }
        else
        {
          // A single-valued reference shows "reference label -> short label", or just the
          // reference label when there is no object.
          buffer.append (PTLabelFactory.getReferenceLabel (compositionItem.getEReference ().getName (), ownerClass,
            null, true));
          if (compositionItem.getWrappedEObject () != null)
          {
            buffer.append (" -> "); 
            buffer.append (PTLabelFactory.getShortLabel (compositionItem.getWrappedEObject ()));
          }
        }
      }      
      else if(compositionItem.getWrappedEObject () != null)
      {
        EObject eObject = compositionItem.getWrappedEObject ();
        buffer.append (PTLabelFactory.getShortLabel (eObject));
      }
      label = buffer.toString ();
    }
    
    return label;
  }

  /**
   * Gets the owner class
   * 
   * @param compositionItem
   *          the composition item
   * @return the string
   */
  private String getOwnerClass (PTCompositionItem compositionItem)
  {
    String ownerClass = null;
    // Climbs to the root, so the owner class is the top object's EClass name even for deeply
    // nested references.
    while (compositionItem.getParent () != null)
    {
      compositionItem = compositionItem.getParent ();
    }
    if ((compositionItem != null) && (compositionItem.getWrappedEObject() != null))
    {
      EObject eObject = compositionItem.getWrappedEObject();
      ownerClass = eObject.eClass ().getName ();
    }
    return ownerClass;
  }
}
