/*
 * Orders sibling composition items by a text key. Items with no reference get an empty key and
 * come first. Single-valued references are prefixed "2" and many-valued ones "3", followed by the
 * reference name, all lower-cased.
 */
package com.ibm.pdp.compare.ui.viewer.content.part.composition;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorter for composition items
 * 
 *
 */
public class PTCompositionSorter
  extends ViewerComparator
{
  /**
   * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer,
   *      java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare (Viewer viewer, Object object1, Object object2)
  {
    int result = 0;

    if ((object1 instanceof PTCompositionItem) && (object2 instanceof PTCompositionItem))
    {
      PTCompositionItem outlineItem1 = (PTCompositionItem) object1;
      PTCompositionItem outlineItem2 = (PTCompositionItem) object2;

      String criteria1 = getCriteria (outlineItem1);
      String criteria2 = getCriteria (outlineItem2);

      // Elements of the same list share one key, such as "3children", so they compare as equal.
      result = criteria1.compareTo (criteria2);
    }

    return result;
  }

  /**
   * Gets the criteria for sorting
   * 
   * @param outlineItem
   *          the outline tree item
   * @return the criteria
   */
  private String getCriteria (PTCompositionItem outlineItem)
  {
    StringBuilder buffer = new StringBuilder ();
    if (outlineItem.getEReference () != null)
    {
      if (!outlineItem.getEReference ().isMany ())
      {
        // With this prefix a single reference "owner" gives "2owner" and sorts before any list
        // reference such as "3items".
        buffer.append ("2");
      }
      else
      {
        buffer.append ("3");
      }
      buffer.append (outlineItem.getEReference ().getName ());
    }
    // Lower-casing makes the ordering of reference names case-insensitive.
    return buffer.toString ().toLowerCase ();
  }
}
