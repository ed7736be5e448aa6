package com.ibm.pdp.server.provider;

import com.ibm.pdp.server.pattern.PTPatternProperty;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of the pattern property table: a property's index and value, in the columns of
 * the advanced design search page and of the pattern edit dialog.
 */
public class PTPatternLabelProvider extends LabelProvider implements ITableLabelProvider {

  public Image getColumnImage(Object element, int columnIndex) {
    return null;
  }

  public String getColumnText(Object element, int columnIndex) {
    PTPatternProperty property = (PTPatternProperty) element;
    if (columnIndex == 0) {
      return property.getIndex();
    }
    return property.getValue();
  }
}
