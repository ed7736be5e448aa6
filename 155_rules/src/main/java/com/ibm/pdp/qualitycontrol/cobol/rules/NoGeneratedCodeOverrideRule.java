/*
 * Reports Deleted or Modified text inside generated code whose enclosing generated tag lacks the
 * "msp" property. analyze fetches the per-history data and calls findOverwrittenGeneratedLines,
 * which resets the dedup fields and walks every root node. The walk descends through
 * findOverwrittenGeneratedLinesInto only where user sub-nodes exist. Each finding passes through
 * addResult, which drops any finding on or before the last reported line or inside the last
 * reported span.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.util.Iterator;

import org.eclipse.core.resources.IResource;

public class NoGeneratedCodeOverrideRule extends AbstractAnalysisRule {
  protected int              lastViolationLineRank; // rank of the violation line

  protected int              lastViolationEndIndex;

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
      + "5725-H03\n"
      + "(C) Copyright Example Vendor 2016. All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  public void analyze(AnalysisHistory history) {
    String historyId = history.getHistoryId();

    PDPCodeReviewProvider provider = (PDPCodeReviewProvider) getProvider();

    PdpCobolData pdpCobolData = provider.getPdpCobolData(historyId);

    if (pdpCobolData != null) {
      findOverwrittenGeneratedLines(historyId, pdpCobolData);
    }
  }

  protected void findOverwrittenGeneratedLines(String historyId,
      PdpCobolData pdpCobolData) {
    // Reset for each analysis; with -1 in both fields, the first finding, even at rank 0 and index
    // 0, is reported.
    lastViolationLineRank = -1;
    lastViolationEndIndex = -1;
    IEditTree editTree = pdpCobolData.getEditTree();
    for (Iterator<ITextNode> rootNodes = editTree.rootNodes(); rootNodes.hasNext();) {
      ITextNode rootNode = rootNodes.next();
      findOverwrittenGeneratedLinesInto(historyId, pdpCobolData, rootNode);
    }
  }

  protected void findOverwrittenGeneratedLinesInto(String historyId,
      PdpCobolData pdpCobolData, ITextNode node) {
    TextStatus textStatus = node.getTextStatus();
    // Inserted text is not reported by this rule, only Deleted and Modified.
    if (textStatus == TextStatus.Deleted || textStatus == TextStatus.Modified) {
      IGeneratedTag generatedTag = node.enclosingGeneratedTag();
      if (generatedTag != null) {
        Object property = generatedTag.getProperty("msp");
        // by pass if modification on generated structure descriptor inside a macro
        // (property msp present)
        if (property == null) {
          // changed or deleted text in generated code
          int beginIndex = node.beginIndex();
          int lineRank = pdpCobolData.lineRankOfCharIndex(beginIndex);
          addResult(pdpCobolData.getResource(),
              historyId,
              beginIndex,
              node.endIndex(),
              lineRank);
        }
      }
    }
    // When includeUserSubNode is false, nothing below this node is examined, even if it holds
    // changes.
    if (node.includeUserSubNode()) { // node has sub nodes

      for (Iterator<ITextNode> sonsOfNode = node.sons(); sonsOfNode.hasNext();) {
        ITextNode son = sonsOfNode.next();
        findOverwrittenGeneratedLinesInto(historyId, pdpCobolData, son);
      }
    }
  }

  public void addResult(IResource resource,
      String historyId,
      int beginIndex,
      int endIndex,
      int lineRank) {
    if (lineRank <= lastViolationLineRank || beginIndex < lastViolationEndIndex) {
      return; // same line
    }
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
}
