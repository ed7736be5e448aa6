/*
 * Collects, for the PROCEDURE part of an edit tree, which micro-pattern nodes sit under which
 * parent. getAllMPs builds a filter that keeps only nodes with an mp property, plus PROCEDURE
 * itself. navigate then walks the filtered sons depth first, and populate records each son's label
 * under its parent's label. The map is an instance field created once, so repeated calls add to
 * and return the same map.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.EditTreeFilter;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;
import com.ibm.pdp.framework.views.CompoundTextNodeFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MicroPatternExtraction {
  
  /** Copyright notice. */
  public static final String copyright =
                                           "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
                                               + "5725-H03\n" //$NON-NLS-1$
                                               + "(C) Copyright Example Vendor 2016.   All rights reserved.\n" //$NON-NLS-1$
                                               + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  private Map<String,List<String>> allMPsInSubFunction = null;
  
  public MicroPatternExtraction() {
    allMPsInSubFunction = new HashMap<String, List<String>>();
  }
  
  public Map<String,List<String>> getAllMPs(IEditTree editTree) {
    EditTreeFilter etf = new EditTreeFilter();
    etf.setNodeFilter(new CompoundTextNodeFilter( new ITextNodeFilter[] {new ShowMPsFilter()}));
    // If this yields null, navigate does nothing and the map is returned unchanged.
    ITextNode tn = etf.nodeFromTagName(editTree, "PROCEDURE");
    navigate(tn, etf);
    return allMPsInSubFunction;
  }
  
  private void navigate(ITextNode textNode, EditTreeFilter editTreeFilter) {
    if (editTreeFilter != null && textNode != null) {
      Iterator<ITextNode> it = editTreeFilter.sons(textNode);
      while (it.hasNext()) {
        ITextNode current = it.next();
        populate(current);
        navigate(current, editTreeFilter);        
      }
    }
  }
  
  private void populate(ITextNode textNode) {
    String label = textNode.parentNode().getLabel().toString();
    String current = textNode.getLabel().toString();
    // A son whose label begins with its parent's label is not recorded. Other sons are appended in
    // visiting order, so each list follows tree order and duplicates are kept.
    if (current.startsWith(label)) {
      return;
    }
    if (allMPsInSubFunction.containsKey(label) == false) {
      List<String> l = new ArrayList<String>();
      allMPsInSubFunction.put(label, l);
    }
    List<String> l = allMPsInSubFunction.get(label);
    l.add(current);
  }

  class ShowMPsFilter
      implements ITextNodeFilter
  {
  
    public boolean skipNode(ITextNode node) {
      if ("PROCEDURE".equals(node.getLabel())) {
        return false;
      }
      // Nodes without an mp property are skipped, except the PROCEDURE node, which stays visible
      // so the walk can start from it.
      if (node.getProperties().getProperty("mp") == null) {
        return true;
      }
      return false;
    }
  
    public boolean skipSubNodes(ITextNode node) {
      return false;
    }
  
  }

}
