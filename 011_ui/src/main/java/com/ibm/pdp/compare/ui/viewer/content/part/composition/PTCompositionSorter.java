package com.ibm.pdp.compare.ui.viewer.content.part.composition;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sort composition items
 * 
 */
public class PTCompositionSorter extends ViewerSorter {

  /**
   *{@inheritDoc}
   */
  public int compare(Viewer viewer_p, Object o1_p, Object o2_p) {
    int result_l = 0;
    if (o1_p instanceof PTCompositionItem && o2_p instanceof PTCompositionItem) {
      String criteria_1 = getCriteria((PTCompositionItem) o1_p);
      String criteria_2 = getCriteria((PTCompositionItem) o2_p);
      return criteria_1.compareTo(criteria_2);
    }
    return result_l;
  }

  /**
   * Search order criteria in an item
   * @param outlineItem_p the item to sort
   * @return a string used for order
   */
  private String getCriteria(PTCompositionItem outlineItem_p) {
    StringBuilder buffer_l = new StringBuilder();
    if (outlineItem_p.getEReference() != null) {
      if (!outlineItem_p.getEReference().isMany()) {
        // The prefix "2" puts single-valued references before many-valued ones ("3"). Items
        // without a reference get an empty key and sort first.
        buffer_l.append("2");
      } else {
        buffer_l.append("3");
      }
      buffer_l.append(outlineItem_p.getEReference().getName());
    }
    // Lowercasing makes the order of reference names case-insensitive.
    return buffer_l.toString().toLowerCase();
  }

}
