package com.ibm.pdp.compare.ui.viewer.content.part.composition;

import com.ibm.pdp.compare.ui.PTCompareUIPlugin;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider to display association or composition
 * 
 */
public class PTCompositionLabelProvider extends LabelProvider {

  
  public PTCompositionLabelProvider(AdapterFactoryLabelProvider fCompositionLabelProvider_p) {
	  
  }

  /**
   * Return the label image
   * @param element_p the element to display
   * @return the image, or null if none applies
   */
  public Image getImage(Object element_p) {
    Image image = null;
    if (element_p instanceof PTCompositionItem) {
      PTCompositionItem outlineItem = (PTCompositionItem) element_p;
      // A wrapped object takes precedence over the list, so a list icon appears only for items
      // that wrap no object.
      if (outlineItem.getWrappedEObject() != null) {
        EObject object = outlineItem.getWrappedEObject();
        image = PTLabelFactory.getImage(object);
      } else if (outlineItem.getEList() != null) {
    	image =  PTCompareUIPlugin.getDefault().getImage("list");
      }
    }
    return image;
  }

  /**
   * {@inheritDoc}
   */
  public String getText(Object element_p) {
    // Only non-item elements show "Unknown". An item with neither reference nor wrapped object
    // gets an empty label.
    String label = "Unknown";
    if (element_p instanceof PTCompositionItem) {
      PTCompositionItem outlineItem = (PTCompositionItem) element_p;
      StringBuilder labelBuffer_l = new StringBuilder();
      if (outlineItem.getEReference() != null) {
        String owningClass = getOwnerClass(outlineItem);
        // A single-valued reference shows as "reference -> target", with the target omitted when
        // nothing is wrapped.
        if (!outlineItem.getEReference().isMany()) {
          labelBuffer_l.append(
              PTLabelFactory.getReferenceLabel(outlineItem.getEReference().getName(), owningClass, null, true));
          if (outlineItem.getWrappedEObject() != null) {
            labelBuffer_l.append(" -> ");
            labelBuffer_l.append(PTLabelFactory.getShortLabel(outlineItem.getWrappedEObject()));
          }
        } else {
          // For a many-valued reference, element items show just their object, while the item
          // holding the list itself shows the reference name.
          if (outlineItem.getWrappedEObject() != null) {
            labelBuffer_l.append(PTLabelFactory.getShortLabel(outlineItem.getWrappedEObject()));
          } else {
            labelBuffer_l.append(
                PTLabelFactory.getReferenceLabel(outlineItem.getEReference().getName(), owningClass, null, true));
          }
        }
      } else if (outlineItem.getWrappedEObject() != null) {
        EObject object = outlineItem.getWrappedEObject();
        labelBuffer_l.append(PTLabelFactory.getShortLabel(object));
      }
      label = labelBuffer_l.toString();
    }
    return label;
  }

  /**
   * Return the class name of the object wrapped by the root of the composition item
   * 
   * @param elementItem_p
   *          the composition item
   * @return the owner class name, or null if the root wraps no object
   */
  private String getOwnerClass(PTCompositionItem elementItem_p) {
    String owningClass = null;
    // Find level 0 item
    PTCompositionItem rootItem = elementItem_p;
    // The owner class comes from the top-level item, not the direct parent, so nested references
    // are all labelled with the root object's class.
    while (rootItem.getParent() != null) {
      rootItem = rootItem.getParent();
    }
    // Find the class name
    if ((rootItem != null) && (rootItem.getWrappedEObject() != null)) {
      EObject eObject = rootItem.getWrappedEObject();
      owningClass = eObject.eClass().getName();
    }
    return owningClass;
  }

}
