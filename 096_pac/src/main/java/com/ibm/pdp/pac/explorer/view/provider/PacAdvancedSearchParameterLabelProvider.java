/*
 * Supplies the text for a two-column table of advanced-search pattern parameters. Column 0 shows
 * the parameter name, and column 1 shows its value, converted according to the Java type name that
 * the parameter reports. No images are supplied, and the single-label text is always empty, so
 * only the column path carries content.
 */
package com.ibm.pdp.pac.explorer.view.provider;

import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternParameter;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 *         Uses the model PTAdvancedSearchPatternParameter to provide the UI cell
 *         labels
 */
public class PacAdvancedSearchParameterLabelProvider extends LabelProvider implements ITableLabelProvider {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * {@inheritDoc}
   */
  public Image getImage(Object object) {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getText(Object obj) {
    return "";
  }

  /**
   * {@inheritDoc}
   */
  public Image getColumnImage(Object element, int column) {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String getColumnText(Object object, int columnIndex) {
    // Any element that is not a parameter, and any column index other than 0 or 1, yields this
    // empty label.
    String label = "";
    if (object instanceof PTAdvancedSearchPatternParameter) {
      PTAdvancedSearchPatternParameter parameter = (PTAdvancedSearchPatternParameter) object;
      if (columnIndex == 0) {
        label = ((PTAdvancedSearchPatternParameter) object).getName();
      } else if (columnIndex == 1) {
        // The reported type is compared with simple class names, so only "String", "Integer" or
        // "Boolean" selects a branch; any other type leaves column 1 empty.
        if (String.class.getSimpleName().equals(parameter.getJavaType())) {
          label = (String) parameter.getValue();
        } else if (Integer.class.getSimpleName().equals(parameter.getJavaType())) {
          label = parameter.getValue().toString();
        } else if (Boolean.class.getSimpleName().equals(parameter.getJavaType())) {
          label = parameter.getValue().toString();
        }
      }
    }

    return label;
  }
}
