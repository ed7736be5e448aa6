/*
 * Tree filter that hides generated-text nodes with no user code beneath them. Only the user code
 * and the generated nodes that lead to it stay visible.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;

public class ShowUserCodeNodesFilter implements ITextNodeFilter {
  
  /** The copyright */
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" +
    "5724-T07\n" +
    "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  @Override
  public boolean skipNode(ITextNode node) {
    // A generated node with user code below it is kept so that this code stays reachable, and a
    // non-generated node is never skipped.
    if ((node.getTextStatus().isGeneratedText()) && (!node.includeUserSubNode())) {
      return true;
    }
    return false;
  }

  @Override
  public boolean skipSubNodes(ITextNode node) {
    // Children are not visited once no user code lies beneath the node.
    return !node.includeUserSubNode();
  }
}
