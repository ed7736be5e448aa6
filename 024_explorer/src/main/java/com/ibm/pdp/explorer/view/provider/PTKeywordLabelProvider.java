/*
 * Labels the keyword tree. A keyword string gets the keyword image and a count of the elements the
 * selected location holds for it, while element nodes are labelled by a wrapped
 * PTElementLabelProvider. The display mode lives only in that wrapped provider, which the
 * constructors create and setDisplayMode updates.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;

import java.util.Set;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PTKeywordLabelProvider extends LabelProvider {

  public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

  /**
   * Delegate for element nodes; each constructor creates it, and it is never reassigned
   * afterwards.
   */
  private PTElementLabelProvider _elementLabelProvider;

  /**
   * Constructor
   */
  public PTKeywordLabelProvider() {
    _elementLabelProvider = new PTElementLabelProvider();
  }

  /**
   * Constructor
   * 
   * @param mode
   */
  public PTKeywordLabelProvider(int mode) {
    _elementLabelProvider = new PTElementLabelProvider(mode);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.viewers.IBaseLabelProvider#getImage(java.lang.Object)
   */
  public Image getImage(Object element) {
    Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
    if (element instanceof String) {
      image = PTExplorerPlugin.getDefault().getImage("keyword"); //$NON-NLS-1$
    } else if (element instanceof PTElement) {
      image = _elementLabelProvider.getImage(element);
    }
    return image;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
   */
  public String getText(Object element) {
    String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
    if (element instanceof String) {
      String keyword = (String) element;
      PTLocation location = PTModelManager.getSelectedLocation();
      // Without a selected location, a keyword keeps the localized unknown text.
      if (location != null) {
        Set<PTElement> elements = location.getByKeyword(keyword);
        // For a keyword "batch" with 4 elements the label is "batch - 4 " plus the localized
        // instances word. The count is taken from the location as is, with no filtering by type.
        int total = elements.size();

        StringBuilder labelBuf = new StringBuilder(keyword);
        labelBuf.append(" - "); //$NON-NLS-1$
        labelBuf.append(total);
        labelBuf.append(" "); //$NON-NLS-1$
        labelBuf.append(PTViewLabel.getString(PTViewLabel._INSTANCES));
        label = labelBuf.toString();
      }
    } else if (element instanceof PTElement) {
      label = _elementLabelProvider.getText(element);
    }
    return label;
  }

  /**
   * Set display mode.
   * 
   * @param mode
   */
  public void setDisplayMode(int mode) {
    _elementLabelProvider.setDisplayMode(mode);
  }

}
