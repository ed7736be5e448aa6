package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;

/**
 * A filter that hides all the nodes that are uneditable.
 * Uneditable means nodes that have no user sub-node.
 * 
 */
public class ShowUserCodeNodesFilter implements ITextNodeFilter {

  public static final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
    + "5724-T07\n" //$NON-NLS-1$
    + "(C) Copyright Acme Software 2010.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, " //$NON-NLS-1$
    + "duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
    + "Schedule Contract with Acme Software."; //$NON-NLS-1$

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.engine.util.tree.ITextNodeFilter#skipNode(com.ibm.pdp.engine.tree.ITextNode)
   */
  @Override
  public boolean skipNode(ITextNode node) {
    // Generated nodes are hidden unless some user code lies beneath them. User-text nodes are
    // always kept.
    if (node.getTextStatus().isGeneratedText() && !node.includeUserSubNode()) {
      return true;
    }
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.engine.util.tree.ITextNodeFilter#skipSubNodes(com.ibm.pdp.engine.tree.ITextNode)
   */
  @Override
  public boolean skipSubNodes(ITextNode node) {
    // A subtree without any user sub-node is not descended into.
    return !node.includeUserSubNode();
  }

}
