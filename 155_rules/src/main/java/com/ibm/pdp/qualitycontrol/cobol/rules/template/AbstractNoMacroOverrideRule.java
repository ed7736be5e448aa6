/*
 * Finds deleted or modified lines inside macro-generated tags that carry an "msp" property, under
 * a root chosen by the subclass through findSection. analyze collects the violations into a local
 * list, then asks checkNumberOfLines from the threshold base class whether to drop them, and adds
 * them to the history only when it returns false. findOverwrittenMacroLines resets the two
 * lastViolation fields before the recursive walk, and addResult uses them to skip nodes near the
 * last report.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;

public abstract class AbstractNoMacroOverrideRule extends AbstractCobolRuleTemplateWithThresholds {

  /**
   * Position of the last node added to the list; both are -1 before the first one of a run.
   */
  private int lastViolationLineRank;
  private int lastViolationEndIndex;
	
  @Override
  public void analyze(AnalysisHistory history) {
    List<ResourceAnalysisResult> violations = new ArrayList<ResourceAnalysisResult>();
    String historyId = history.getHistoryId();
    PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) getProvider()).getPdpCobolData(historyId);
    if (pdpCobolData != null) {
      findOverwrittenMacroLines(historyId, pdpCobolData, violations);
      // With normality 0 this is true when the count is at most deviation: with deviation 5, 3
      // violations are dropped while 7 are all reported. With normality set, it is false only when
      // normality < count < deviation.
      if (checkNumberOfLines(violations.size())) {
        return;
      }
      // results are exported
      for (ResourceAnalysisResult violation : violations) {
        addHistoryResultSet(historyId, violation);
      }
    }
  }
	
  /**
   * Detect deleted or modified lines inside macro-generated tags of the searched section
   *
   * @param historyId the history id for the analysis
   * @param pdpCobolData the data produced by collector (before rule)
   */
  private void findOverwrittenMacroLines(String historyId, PdpCobolData pdpCobolData, List<ResourceAnalysisResult> listResult) {
    lastViolationLineRank = -1;
    lastViolationEndIndex = -1;    
    IEditTree editTree = pdpCobolData.getEditTree();
    ITextNode workingDivisionRoot = findSection(editTree);
    if (workingDivisionRoot != null) {
      findOverwrittenMacroLinesInto(historyId, pdpCobolData, workingDivisionRoot, listResult);
    }
  }
  
  /**
   * returns the root to search in
   */
  protected abstract ITextNode findSection(IEditTree editTree);

  private void findOverwrittenMacroLinesInto(String historyId, PdpCobolData pdpCobolData, ITextNode node, List<ResourceAnalysisResult> listResult) {
    TextStatus status = node.getTextStatus();
    // Only the node's own status is tested; a node with another status is still walked into below.
    if (status == TextStatus.Deleted || status == TextStatus.Modified) {
      IGeneratedTag tag = node.enclosingGeneratedTag();
      // Changes outside a generated tag, or inside one without the msp property, are not reported.
      if (tag != null && tag.getProperty("msp") != null) {
        int beginIdx = node.beginIndex();
        int lineRank = pdpCobolData.lineRankOfCharIndex(beginIdx);
        addResult(pdpCobolData.getResource(), historyId, beginIdx, node.endIndex(), lineRank, listResult);
      }
    }
    // sons
    if (node.includeUserSubNode()) {
      Iterator<ITextNode> subnodes = node.sons();
      while (subnodes.hasNext()) {
        findOverwrittenMacroLinesInto(historyId, pdpCobolData, subnodes.next(), listResult);
      }
    }
  }
  
  private void addResult(IResource resource, String historyId, int beginIdx, int endIdx, int lineRank, List<ResourceAnalysisResult> listResult) {
    // With ||, any node on a later line than the last report is kept. The index test
    // only matters for a node on the same or an earlier line.
    if (lineRank > lastViolationLineRank || beginIdx > lastViolationEndIndex) {
      lastViolationLineRank = lineRank;
      lastViolationEndIndex = endIdx;
      ResourceAnalysisResult violation = new CodeReviewResult(resource.getFullPath().toString(), 1 + lineRank, beginIdx, endIdx - beginIdx, resource, this, historyId, true);
      violation.setOwner(this);
      // Results go only to the list; analyze decides whether they reach the history.
      listResult.add(violation);
    }
  }

}
