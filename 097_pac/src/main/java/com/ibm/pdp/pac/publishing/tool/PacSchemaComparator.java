package com.ibm.pdp.pac.publishing.tool;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem.SchemaItemKind;

import java.util.Comparator;

/**
 * Orders schema items: attributes, compositions, aggregations, then classes.
 */
public class PacSchemaComparator
    implements Comparator<Object>
{
  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Acme Software\n"
                                       + "5725-H03\n"
                                       + "(C) Copyright Acme Software 2014.   All rights reserved.\n"
                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  /**
   * Get a weight value that will be used to order the display of the viewer.
   * 
   * @param item the schema item
   * @return an int value to compare in the compare method
   */
  private static int getCriteria(PacSchemaItem item)
  {
    // A null or unknown kind keeps -1 and sorts before attributes.
    int criteria = -1;
    SchemaItemKind kind = item.getKind();
    if (kind == SchemaItemKind._ATTRIBUTE)
    {
      criteria = 0;
    }
    else if (kind == SchemaItemKind._COMPOSITION)
    {
      criteria = 1;
    }
    else if (kind == SchemaItemKind._AGGREGATION)
    {
      criteria = 2;
    }
    else if (kind == SchemaItemKind._CLASS)
    {
      criteria = 3;
    }
    return criteria;
  }

  /**
   * {@inheritDoc}
   */
  public int compare(Object object1, Object object2)
  {
    // Objects that are not schema items compare as equal to anything.
    int result = 0;
    if ((object1 instanceof PacSchemaItem) && (object2 instanceof PacSchemaItem))
    {
      PacSchemaItem item1    = (PacSchemaItem) object1;
      PacSchemaItem item2    = (PacSchemaItem) object2;
      // criteria value is compared
      int           criteria1 = getCriteria(item1);
      int           criteria2 = getCriteria(item2);
      // Criteria lie between -1 and 3, so the subtraction below cannot overflow.
      if (criteria1 == criteria2)
      {
        // if criteria are equal : use name (id or class name)
        if (item1.getKind() == SchemaItemKind._CLASS)
        {
          if (item1.getClazz() == item2.getClazz())
          {
            result = 0;
          }
          // special rule => force RadicalElement first
          else if (item1.getClazz() == RadicalElement.class || item2.getClazz() == RadicalElement.class)
          {
            // RadicalElement is placed before every other class and Element after all of them.
            result = (item1.getClazz() == RadicalElement.class) ? -1 : 1;
          }
          // special rule => force Element last
          else if (item1.getClazz() == Element.class || item2.getClazz() == Element.class)
          {
            result = (item1.getClazz() == Element.class) ? 1 : -1;
          }
          else
          {
            String name1 = item1.getClazz().getSimpleName();
            String name2 = item2.getClazz().getSimpleName();
            // String.compareTo is case-sensitive, so uppercase names sort before lowercase ones.
            result = name1.compareTo(name2);
          }
        }
        else
        {
          String name1 = item1.getName();
          String name2 = item2.getName();
          result = name1.compareTo(name2);
        }
      }
      else
      {
        // criteria different : take the lower
        result = (criteria1 - criteria2);
      }
    }
    return result;
  }
}
