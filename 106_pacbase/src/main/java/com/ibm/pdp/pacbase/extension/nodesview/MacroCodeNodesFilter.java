package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;

/**
 * The filter that MacroCodeNodesAction puts in the structure view's compound filter while the
 * detail of the macro code (nodes tagged with an "msp" property) is shown. It hides no node: its
 * presence tells the action that the contributed filters which mask that detail are removed.
 */
public class MacroCodeNodesFilter implements ITextNodeFilter {

  @Override
  public boolean skipNode(ITextNode node) {
    return false;
  }

  @Override
  public boolean skipSubNodes(ITextNode node) {
    return false;
  }
}
