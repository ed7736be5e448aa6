/*
 * Combines several ITextNodeFilter instances into one: a node, or its sub-nodes, is skipped as
 * soon as any member filter says so, so the filters act as a logical OR. Filters are identified by
 * their runtime class, not by instance: addFilter ignores a filter whose class is already present,
 * and removeFilter drops every filter of the same class as its argument.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provides a compound filtering on a set of filters
 *
 */
public class CompoundTextNodeFilter implements ITextNodeFilter{
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2011, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * The list of filters
   */
  public List<ITextNodeFilter> _filters ;
  
  /**
   * Keeps the constructor arguments in order, duplicates included, since no class check is done
   * here.
   */
  public CompoundTextNodeFilter(ITextNodeFilter... filters) {
    _filters = new ArrayList<ITextNodeFilter>(filters.length);
    for (ITextNodeFilter filter : filters) {
      _filters.add(filter);
    }
  }
  
  public void addFilter(ITextNodeFilter filter) {
	boolean found = false;
	for (ITextNodeFilter f : _filters) {
	  // Exact class equality, so a subclass counts as a different filter.
	  if (filter.getClass() == f.getClass()) {
	    found = true;
	    break;
	  }
	}
	if (!found) {
	  _filters.add(filter);
	}
  }
  
  public void removeFilter(ITextNodeFilter filter) {
	  Iterator<ITextNodeFilter> iter = _filters.iterator();
	  while (iter.hasNext()) {
		ITextNodeFilter f = iter.next();
	    if (filter.getClass() == f.getClass()) {
		  iter.remove();
		}
	  }
  }
  
  public boolean hasFilters() {
	  if (_filters.size() > 0)
	    return true;
	  return false;
  }
  /**
   * @see com.ibm.pdp.engine.util.tree.ITextNodeFilter#skipNode(com.ibm.pdp.engine.tree.ITextNode)
   */
  public boolean skipNode(ITextNode node) {
    // With no filters the loop never runs and false is returned, so nothing is skipped.
    for (ITextNodeFilter filter : _filters) {
      if (filter.skipNode(node)) {
        return true;
      }
    }
    return false;
  }
  /**
   * @see com.ibm.pdp.engine.util.tree.ITextNodeFilter#skipSubNodes(com.ibm.pdp.engine.tree.ITextNode)
   */
  public boolean skipSubNodes(ITextNode node) {  
    for (ITextNodeFilter filter : _filters) {
      if (filter.skipSubNodes(node)) {
        return true;
      }
    }
    return false;
  }

}
