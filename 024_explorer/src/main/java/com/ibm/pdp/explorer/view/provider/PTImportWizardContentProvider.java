package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;

/**
 * Content provider for the import wizard tree. A PTLocation input shows its children as the roots,
 * and element nodes are always leaves.
 */
public class PTImportWizardContentProvider extends PTElementContentProvider {

  public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

  /**
   * Constructor
   * 
   * @param mode
   */
  public PTImportWizardContentProvider(int mode) {
    super(mode, false);
    _limitEnabled = false;
  }

  /**
   * Returns the children of a location as the top-level elements.
   */
  public Object[] getElements(Object inputElement) {
    Object[] children = new Object[0];
    // Any input other than a PTLocation gives an empty tree.
    if (inputElement instanceof PTLocation) {
      children = getChildren(inputElement);
    }
    return children;
  }

  /**
   * Indicates whether an element from the tree has children or not.
   * @param element
   */
  public boolean hasChildren(Object element) {
    // Elements are never expandable here, whatever the superclass would report.
    if (element instanceof PTElement) {
      return false;
    }
    return super.hasChildren(element);
  }

}
