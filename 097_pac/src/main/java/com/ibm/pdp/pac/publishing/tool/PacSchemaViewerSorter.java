/*
 * Lets a JFace viewer order its elements with a PacSchemaComparator. compare ignores the viewer
 * and passes both elements to the single comparator made in the constructor, which getComparator
 * also hands out.
 */
package com.ibm.pdp.pac.publishing.tool;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Viewer sorter delegating to a PacSchemaComparator.
 */
public class PacSchemaViewerSorter
    extends ViewerSorter
{
  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Acme Software\n"
                                       + "5725-H03\n"
                                       + "(C) Copyright Acme Software 2014.   All rights reserved.\n"
                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  private PacSchemaComparator _comparator;

  /**
   * Constructor.
   */
  public PacSchemaViewerSorter()
  {
    super();
    _comparator = new PacSchemaComparator();
  }

  /**
   * Get the comparator
   * @return the comparator
   */
  public Comparator<Object> getComparator()
  {
    return _comparator;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public int compare(Viewer viewer, Object object1, Object object2)
  {
    int result;
    // When the two elements are not both PacSchemaItem, PacSchemaComparator returns 0, so they
    // count as equal.
    result = _comparator.compare(object1, object2);
    return result;
  }
}
