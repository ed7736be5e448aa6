/*
 * Reports Deleted or Modified text inside a generated tag that does carry the "msp" property. It
 * uses the same walk as NoGeneratedCodeOverrideRule with the opposite test on that property, so a
 * given change is counted by at most one of the two rules. findOverwrittenMacroLines resets the
 * dedup fields and visits each root. findOverwrittenMacroLinesInto recurses where user sub-nodes
 * exist, and addResult keeps only findings that start past the last reported line and span.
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

public class NoMacroOverrideRule extends AbstractAnalysisRule {
  protected int              lastViolationLineRank; // rank of the violation line

  protected int              lastViolationEndIndex;

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
      + "5725-H03\n(C) Copyright Example Vendor 2016. All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  @Override
  public void analyze(AnalysisHistory history) {
    String historyId = history.getHistoryId();

    PDPCodeReviewProvider provider = (PDPCodeReviewProvider) getProvider();

    PdpCobolData pdpCobolData = provider.getPdpCobolData(historyId);

    if (pdpCobolData != null) {
      findOverwrittenMacroLines(historyId, pdpCobolData);
    }
  }

  protected void findOverwrittenMacroLines(String historyId, PdpCobolData pdpCobolData) {
    // Reset per analysis; otherwise a previous resource's high line rank would suppress every
    // finding here.
    lastViolationLineRank = -1;
    lastViolationEndIndex = -1;
    IEditTree editTree = pdpCobolData.getEditTree();
    for (Iterator<ITextNode> rootNodes = editTree.rootNodes(); rootNodes.hasNext();) {
      ITextNode rootNode = rootNodes.next();
      findOverwrittenMacroLinesInto(historyId, pdpCobolData, rootNode);
    }
  }

  protected void findOverwrittenMacroLinesInto(String historyId,
      PdpCobolData pdpCobolData, ITextNode node) {
    TextStatus textStatus = node.getTextStatus();
    // Inserted text is ignored by this rule; only Deleted and Modified statuses are candidates.
    if (textStatus == TextStatus.Deleted || textStatus == TextStatus.Modified) {
      IGeneratedTag generatedTag = node.enclosingGeneratedTag();
      if (generatedTag != null) {
        Object property = generatedTag.getProperty("msp");
        // Only the presence of the property matters; its value is never read.
        if (property != null) {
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
    // Sons are visited only when includeUserSubNode is true; otherwise the subtree is not scanned.
    if (node.includeUserSubNode()) { // node has sub nodes

      for (Iterator<ITextNode> sonsOfNode = node.sons(); sonsOfNode.hasNext();) {
        ITextNode son = sonsOfNode.next();
        findOverwrittenMacroLinesInto(historyId, pdpCobolData, son);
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
