/*
 * Narrows the CICS LINK findings of CicsLinkStatementRule to those not generated under an allowed
 * function. preAnalyze loads the configured function prefixes into functions, which performRule
 * relies on later. performRule runs the base rule and, when the provider has PDP data for the
 * current history, maps each finding onto the PDP edit tree. It then drops every finding whose
 * text node, or any ancestor of it, has an enclosing tag name starting with one of those prefixes.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.cobol.rules.CicsLinkStatementRule;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.Iterator;
import java.util.List;

import lpg.runtime.IAst;

/**
 * This class of rule allows to customize the cics link statements function against
 * a base cics link rule.
 *
 */
public class RppCicsLinkStatementFunctionRule extends AbstractCobolRuleTemplate {
  
  private String[] functions;
  
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void preAnalyze(AnalysisHistory analysisHistory) {
    super.preAnalyze(analysisHistory);
    functions = getParam("functions"); //$NON-NLS-1$
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public List<IAst> performRule(ASTNode baseNode) {
    // detect the link statements by the base rule
    List<IAst> asts = new CicsLinkStatementRule().performRule(baseNode);
    
    // get the source program data
    PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) getProvider()).getPdpCobolData(getHistoryId());
    // Without PDP data there is no edit tree to check, so every LINK found by the base rule is
    // reported unfiltered.
    if(pdpCobolData == null) {
      return asts;
    }
    
    return removeAuthorizedLink(asts, pdpCobolData.getEditTree());
  }
  
  private List<IAst> removeAuthorizedLink(List<IAst> asts, IEditTree editTree) {
    Iterator<IAst> iterator = asts.iterator();
    while(iterator.hasNext()) {
      IAst node = iterator.next();
      // The span runs from the start of the first token to the end of the last, so the including
      // node covers the whole statement and not just its keyword.
      int beginIdx = node.getLeftIToken().getStartOffset();
      int endIdx = node.getRightIToken().getEndOffset();
      ITextNode textNode = editTree.includingNode(beginIdx, endIdx);
      if(checkAllowedNodes(textNode)) {
        iterator.remove();
      }
    }
    return asts;
  }
  
  /**
   * Recurses up to the root; with prefix F10, a LINK under a node whose enclosing tag name is
   * F10A, or under any ancestor tagged F10B, returns true and is removed.
   */
  private boolean checkAllowedNodes(ITextNode textNode) {
    String tagname = textNode.enclosingTagName();
    for(String function : functions) {
      if(tagname.startsWith(function)) {
        return true;
      }
    }
    ITextNode parentNode = textNode.parentNode();
    if(parentNode == null) {
      return false;
    }
    return checkAllowedNodes(parentNode);
  }
}
