/*
 * Reports Deleted or Modified text outside "msp" generated tags, limited to nodes whose enclosing
 * tag name starts with "F80-" and that sit under a node whose enclosing tag is PROCEDURE. analyze
 * resets the dedup fields and walks each root through analyseOverwrittenGeneratedLines. That walk
 * applies the status and tag test first, then the placement test, before calling addResult.
 * addResult asks isSameLineViolation whether the finding falls on or before the last reported
 * line, or inside the last reported span.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.util.Iterator;

import org.eclipse.core.resources.IResource;

public class NoSegmentPhysicalAccessOverideRule extends AbstractAnalysisRule {

  /**
   * Initialised to -1 and reset in analyze, so a first finding on rank 0 is kept.
   */
  private int   lastViolationLineRank = -1; // rank of the violation line

  private int   lastViolationEndIndex = -1;

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
      + "5725-H03\n(C) Copyright Example Vendor 2012, 2016. All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  @Override
  public void analyze(AnalysisHistory analysisHistory) {
    String historyId = analysisHistory.getHistoryId();

    PDPCodeReviewProvider provider = (PDPCodeReviewProvider) getProvider();

    PdpCobolData pdpCobolData = provider.getPdpCobolData(historyId);
    if (pdpCobolData != null) {
      // Reset here because the fields otherwise carry over from a previous analysis of this rule
      // instance.
      lastViolationLineRank = -1;
      lastViolationEndIndex = -1;
      Iterator<ITextNode> rootNodes = pdpCobolData.getEditTree().rootNodes();
      while (rootNodes.hasNext()) {
        ITextNode root = rootNodes.next();
        analyseOverwrittenGeneratedLines(historyId, pdpCobolData, root);
      }
    }
  }

  /*
   * Only nodes enclosed in an "F80-" tag inside the procedure division are checked.
   */
  private boolean isAllowedNodes(ITextNode textNode) {
    String tagname = textNode.enclosingTagName();
    if (tagname.startsWith("F80-")) {
      // A name prefix alone is not enough; the node must also have an ancestor, or be a node,
      // whose enclosing tag is PROCEDURE.
      return isProcedureDivision(textNode);
    } else {
      return false;
    }
  }

  private boolean isProcedureDivision(ITextNode node) {
    String tagname = node.enclosingTagName();
    // Matching is exact and case-sensitive; the search climbs parent links and returns false once
    // a node with no parent is reached.
    if (tagname.equals("PROCEDURE")) {
      return true;
    }
    ITextNode parentNode = node.parentNode();
    if (parentNode == null) {
      return false;
    }
    return isProcedureDivision(parentNode);
  }

  private void analyseOverwrittenGeneratedLines(String historyId,
      PdpCobolData pdpCobolData, ITextNode node) {
    // The status test runs first, so the parent walk in isProcedureDivision is done only for
    // changed nodes.
    if (isOverwrittedGeneratedLines(node) && isAllowedNodes(node)) {
      addResult(historyId, pdpCobolData, node);
    }

    if (node.includeUserSubNode()) { // node has sub nodes
      for (Iterator<ITextNode> sonsOfNode = node.sons(); sonsOfNode.hasNext();) {
        ITextNode son = sonsOfNode.next();
        analyseOverwrittenGeneratedLines(historyId, pdpCobolData, son);
      }
    }
  }

  private boolean isOverwrittedGeneratedLines(ITextNode node) {
    TextStatus textStatus = node.getTextStatus();
    if (isModifiedGeneratedLine(textStatus)) {
      IGeneratedTag generatedTag = node.enclosingGeneratedTag();
      if (!isMacroStructure(generatedTag)) {
        return true;
      }
    }
    return false;
  }

  private boolean isSameLineViolation(int beginIndex, int lineRank) {
    // Returns false only when the finding is on a later line and starts at or after the end of the
    // last span. For example, last rank 3 ending at 240: rank 4 starting at 245 is new, and rank 4
    // starting at 230 is not.
    if (lineRank > lastViolationLineRank && beginIndex >= lastViolationEndIndex) {
      return false;
    } else {
      return true;
    }
  }

  private void addResult(String historyId, PdpCobolData pdpCobolData, ITextNode node) {
    int beginIndex = node.beginIndex();
    int endIndex = node.endIndex();
    int lineRank = pdpCobolData.lineRankFromCharIndex(beginIndex);
    if (isSameLineViolation(beginIndex, lineRank)) {
      return;
    }

    IResource resource = pdpCobolData.getResource();
    lastViolationLineRank = lineRank;
    lastViolationEndIndex = endIndex;

    ResourceAnalysisResult info = new CodeReviewResult(resource.getFullPath().toString(),
        // display line number is relative to 1
        1 + lineRank,
        beginIndex,
        endIndex - beginIndex,
        resource,
        this,
        historyId,
        true);

    info.setOwner(this);
    addHistoryResultSet(historyId, info);
  }

  private boolean isModifiedGeneratedLine(TextStatus textStatus) {
    // Inserted and every other status fall to the default and are never reported.
    switch (textStatus) {
    case Deleted:
      return true;
    case Modified:
      return true;
    default:
      return false;
    }
  }

  private boolean isMacroStructure(IGeneratedTag generatedTag) {
    if (generatedTag != null) {
      Object property = generatedTag.getProperty("msp");
      return !(property == null); // by pass if modification on generated structure
      // descriptor inside a macro (property msp present)
    }
    // A null tag also yields true, so changed text with no enclosing generated tag is treated like
    // macro structure and is not reported.
    return true;
  }
}
