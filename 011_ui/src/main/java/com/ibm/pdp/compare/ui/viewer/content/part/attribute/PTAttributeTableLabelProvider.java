/*
 * Renders table rows given as lists whose entry 0 is an EAttribute and entry 1 its value: column 0
 * shows the attribute's image and label from PTLabelFactory, and column 1 shows the value's string
 * form. Rows that are not lists use the adapter-factory image and get empty text.
 */
package com.ibm.pdp.compare.ui.viewer.content.part.attribute;

import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider to display attributes in a table viewer
 */
public class PTAttributeTableLabelProvider extends AdapterFactoryLabelProvider {

  public PTAttributeTableLabelProvider(AdapterFactory adapterFactory_p) {
    super(adapterFactory_p);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Image getColumnImage(Object element_p, int columnIndex_p) {
    Image image = null;
    if (element_p instanceof List<?>) {
      if (columnIndex_p == 0) {
        // Entry 0 must be an EAttribute, or this cast throws.
        EAttribute attribute = (EAttribute) ((List<?>) element_p).get(columnIndex_p);
        image = PTLabelFactory.getImage(attribute);
      } else {
        // Other columns pass the list entry at the column's index to the superclass, so column 1
        // gets the value's image.
        image = super.getColumnImage(((List<?>) element_p).get(columnIndex_p), columnIndex_p);
      }
    } else {
      image = super.getColumnImage(element_p, columnIndex_p);
    }
    return image;
  }

  /**
   * {@inheritDoc}
   */
  public String getColumnText(Object element_p, int columnIndex_p) {
    StringBuilder labelBuffer_l = new StringBuilder();
    if (element_p instanceof List<?>) {
      if (columnIndex_p == 0) {
        EAttribute attribute = (EAttribute) ((List<?>) element_p).get(columnIndex_p);
        labelBuffer_l.append(PTLabelFactory.getAttributeLabel(attribute.getName(), true));
      } else if (columnIndex_p == 1) {
        Object value = ((List<?>) element_p).get(columnIndex_p);
        // A null value leaves the cell empty instead of showing null, and columns beyond 1 stay
        // empty.
        if (value != null) {
          labelBuffer_l.append(value.toString());
        }
      }
    }
    return labelBuffer_l.toString();
  }

}
