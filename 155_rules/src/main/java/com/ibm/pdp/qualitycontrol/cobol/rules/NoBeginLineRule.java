/*
 * Reports Deleted, Modified or Inserted text that lies before the DATA division of a COBOL edit
 * tree, as code-review results. analyze fetches the per-history data from the provider.
 * findSpecificLines resets the shared dedup state and runs the section scan twice. The section
 * scan walks root nodes and their direct sons until a son labelled DATA appears, and descends
 * through findSpecificLinesInto where user sub-nodes exist. Every finding goes through addResult,
 * which uses lastViolationLineRank and lastViolationEndIndex to keep only findings that start
 * after the last reported one.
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

public class NoBeginLineRule extends AbstractAnalysisRule {
  public static final String     copyright                 = "Licensed Materials - Property of Example Vendor\n"
      + "5725-H03\n"
      + "(C) Copyright Example Vendor 2013, 2017.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Set to -1 before each scan, so a first finding on line rank 0 still passes addResult's test.
   */
  protected int                  lastViolationLineRank;     // rank of the violation line

  /**
   * A later finding that begins before this index lies inside the last reported span and is
   * dropped.
   */
  protected int                  lastViolationEndIndex;

  private static final String    identificationDivision    = "IDENTIFICATION";

  private static final String    environmentDivision       = "ENVIRONMENT";

  /**
   * Once a root's son carries this label, findSpecificLinesInSection stops visiting further sons
   * and further roots.
   */
  private static final String    dataDivision              = "DATA";

  public void analyze(AnalysisHistory history) {
    String historyId = history.getHistoryId();

    PDPCodeReviewProvider provider = (PDPCodeReviewProvider) getProvider();

    PdpCobolData pdpCobolData = provider.getPdpCobolData(historyId);

    if (pdpCobolData != null) {
      findSpecificLines(historyId, pdpCobolData);
    }
  }

  private void findSpecificLinesInto(String historyId,
                                     PdpCobolData pdpCobolData,
                                     ITextNode node) {
    TextStatus textStatus = node.getTextStatus();
    if (textStatus == TextStatus.Deleted || textStatus == TextStatus.Modified
        || textStatus == TextStatus.Inserted) {
      // Here a change only counts inside a generated tag; changed text with no enclosing generated
      // tag is ignored, but its sons are still visited below.
      IGeneratedTag generatedTag = node.enclosingGeneratedTag();
      if (generatedTag != null) {
        // changed or inserted text in generated code
        int beginIndex = node.beginIndex();
        int lineRank = pdpCobolData.lineRankOfCharIndex(beginIndex);
        addResult(pdpCobolData.getResource(),
                  historyId,
                  beginIndex,
                  node.endIndex(),
                  lineRank);
      }

    }

    if (node.includeUserSubNode()) { // node has generated sub node(s) and user sub node(s)
      for (Iterator<ITextNode> sonsOfNode = node.sons(); sonsOfNode.hasNext();) {
        ITextNode son = sonsOfNode.next();
        findSpecificLinesInto(historyId, pdpCobolData, son);
      }
    }
  }

  public void addResult(IResource resource,
                        String historyId,
                        int beginIndex,
                        int endIndex,
                        int lineRank) {
    // Example: after a finding on rank 4 that spans to index 300, a node on rank 4 fails the rank
    // test. A node on rank 6 starting at 250 fails the index test because it is inside that span.
    // A node on rank 7 starting at 310 is kept.
    if (lineRank <= lastViolationLineRank || beginIndex < lastViolationEndIndex) {
      return; // same line, not necessary analyze again more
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

  protected ITextNode findSection(IEditTree editTree, String key) {
    return editTree.nodeFromTagName(key);
  }

  private void findSpecificLines(String historyId, PdpCobolData pdpCobolData) {
    // Reset per analysis so an earlier resource's findings cannot suppress these; the state is not
    // reset between the two section scans, so the second keeps only findings after the first
    // scan's last one.
    lastViolationLineRank = -1;
    lastViolationEndIndex = -1;

    findSpecificLinesInSection(historyId, pdpCobolData, identificationDivision);
    findSpecificLinesInSection(historyId, pdpCobolData, environmentDivision);
  }

  private void findSpecificLinesInSection(String historyId,
                                          PdpCobolData pdpCobolData,
                                          String key) {
    Iterator<ITextNode> rootNodes = pdpCobolData.getEditTree().rootNodes();
    boolean bDataFind = false;
    // The flag ends this outer loop once a DATA son is seen; the break below only leaves the inner
    // loop over sons.
    while (rootNodes.hasNext() && !bDataFind) {
      ITextNode rootNode = rootNodes.next();
      // A root with sons, or without changed text, is examined through its sons; only a childless
      // root that includes changed text is checked itself, in the else branch.
      if (rootNode.sons().hasNext() || !rootNode.includeChangedText()) {
        for (Iterator<ITextNode> sonsOfNode = rootNode.sons(); sonsOfNode.hasNext();) {
          ITextNode son = sonsOfNode.next();
          // judge if label of the each RootNode is DATA division
          if (dataDivision.equals(son.getLabel())) {
            bDataFind = true;
            break;
          } else if (son.includeChangedText()) {
            TextStatus textStatus = son.getTextStatus();
            if (textStatus == TextStatus.Deleted || textStatus == TextStatus.Modified
                || textStatus == TextStatus.Inserted) {
              // changed or inserted text in generated code
              int beginIndex = son.beginIndex();
              int lineRank = pdpCobolData.lineRankOfCharIndex(beginIndex);
              addResult(pdpCobolData.getResource(),
                  historyId,
                  beginIndex,
                  son.endIndex(),
                  lineRank);
               }
          }
          // The descent runs whether or not this son was reported, but it is skipped for the DATA
          // son because of the break above.
          if (son.includeUserSubNode()) { // node has generated sub node(s) and user sub node(s)
            for (Iterator<ITextNode> sonsOfSon = son.sons(); sonsOfSon.hasNext();) {
              ITextNode sonNode = sonsOfSon.next();
              findSpecificLinesInto(historyId, pdpCobolData, sonNode);
            }
          }
        }
      } else {

        TextStatus textStatus = rootNode.getTextStatus();
        if (textStatus == TextStatus.Deleted || textStatus == TextStatus.Modified
            || textStatus == TextStatus.Inserted) {
          int beginIndex = rootNode.beginIndex();
          int lineRank = pdpCobolData.lineRankOfCharIndex(beginIndex);
          addResult(pdpCobolData.getResource(),
              historyId,
              beginIndex,
              rootNode.endIndex(),
              lineRank);
        }

      } // end of : if (rootNode.sons().hasNext() || !rootNode.includeChangedText())
    }
  }
}
