/*
 * Reports SYNCPOINT statements found by SyncPointRule, filtered by the PDP macro that generated
 * them. preAnalyze splits the macros parameter into the array that analyze depends on, so it must
 * run first. analyze runs the base rule on the provider's compilation unit and, when PDP data
 * exists, walks each finding up the edit tree to the nearest generated tag with an msp property. A
 * finding is kept only when that tag names a macro absent from the list; findings under a listed
 * macro, or with no such tag up to the root, are removed before results are generated.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.cobol.rules.SyncPointRule;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.Iterator;
import java.util.List;

import lpg.runtime.IAst;

public class RppSyncPointInMacroRule extends AbstractAnalysisRule {
  
  private String[] macros;
  
  /**
   * Matches a run of commas or whitespace, so both "A,B" and "A B" yield two names.
   */
  private static final String SPLITPATTERN = "[,\\s]+"; //$NON-NLS-N$
  
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
  
  @Override
  public void preAnalyze(AnalysisHistory analysisHistory) {
    super.preAnalyze(analysisHistory);
    this.macros = getParam("macros");
  }
  
  @Override
  public void analyze(AnalysisHistory analysisHistory) {
    String historyId = analysisHistory.getHistoryId();
    CodeReviewResource rdzData = (CodeReviewResource) getProvider()
        .getProperty(historyId, "codereview.cobol.resource");
    // Without the provider's COBOL resource or its compilation unit there is nothing to analyze,
    // so no results are generated.
    if (rdzData == null) {
      return;
    }
    ASTNode node = (ASTNode) rdzData.getCompilationUnit();
    if (node == null) {
      return;
    }
    List<IAst> results = new SyncPointRule().performRule(node);
    if (results.isEmpty()) {
      return;
    }
    PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) getProvider()).getPdpCobolData(historyId);
    // If PDP data is missing, every SYNCPOINT found is reported unfiltered.
    if (pdpCobolData != null) {
      removeAuthorizedCallStatement(results, pdpCobolData.getEditTree());
    }
    rdzData.generateResultsForASTNodes(this, historyId, results);
  }
  
  private void removeAuthorizedCallStatement(List<IAst> asts, IEditTree editTree) {
    Iterator<IAst> iterator = asts.iterator();
    while(iterator.hasNext()) {
      IAst node = iterator.next();
      ITextNode textNode =
          editTree.includingNode(node.getLeftIToken().getStartOffset(),
              node.getRightIToken().getEndOffset());
      if(!checkAllowedNodes(textNode)) {
        iterator.remove();
      }
    }
  }
  
  private boolean checkAllowedNodes(ITextNode textNode) {
    // The first generated tag carrying an msp value decides; a node without a tag, or with a tag
    // that lacks msp, passes the question to its parent.
    IGeneratedTag generatedTag = textNode.enclosingGeneratedTag();
    if(generatedTag != null && generatedTag.getProperty("msp") != null) {
      String macroName = generatedTag.getProperty("msp");
      return !isContainMacro(macroName);
    }
    ITextNode parentNode = textNode.parentNode();
    if(parentNode == null) {
      return false;
    }
    return checkAllowedNodes(parentNode);
  }
  
  /**
   * Exact, case-sensitive comparison against each configured macro name.
   */
  private boolean isContainMacro(String macroName) {
    
    for(String macro : macros) {
      if(macroName.equals(macro)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * split the parameter value on commas and whitespace
   */
  protected String[] getParameters(String param) {
    // The leading separators are stripped first because split would otherwise yield an empty first
    // element; a limit of 0 drops trailing empty strings, so " A, B " becomes [A, B].
    return param.replaceFirst("^" + SPLITPATTERN, "").split(SPLITPATTERN,
        0);//$NON-NLS-1$ //$NON-NLS-2$
  }
  
  /**
   * get user parameters
   * 
   * @param input
   * 
   * @return String[] of user parameters
   */
  protected String[] getParam(String input) {
    String param = getParameter(input).getValue();
    return getParameters(param);
  }
  
}
