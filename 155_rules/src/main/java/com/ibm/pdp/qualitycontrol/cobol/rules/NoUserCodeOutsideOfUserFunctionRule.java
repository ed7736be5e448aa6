package com.ibm.pdp.qualitycontrol.cobol.rules;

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

/**
 * Reports user text under the PROCEDURE tag that is not directly in PROCEDURE-DIVISION, is not a
 * pure syntactic node, and covers more than comment or blank lines.
 */
public class NoUserCodeOutsideOfUserFunctionRule extends AbstractAnalysisRule {
  protected int              lastViolationLineRank;              // rank of the violation
  // line

  protected int              lastViolationEndIndex;

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
      + "5725-H03\n"
      + "(C) Copyright Example Vendor 2011, 2016. All rights reserved.\n"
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
    lastViolationLineRank = -1;
    lastViolationEndIndex = -1;
    IEditTree editTree = pdpCobolData.getEditTree();
    ITextNode procedureDivisionRoot = findProcedureDivision(editTree);
    // Without a PROCEDURE tag, nothing is reported for this source.
    if (procedureDivisionRoot != null) { // procedure division has to be found :-(
      findUserCodeNotInUserFunction(historyId, pdpCobolData, procedureDivisionRoot);
    }
  }

  protected ITextNode findProcedureDivision(IEditTree editTree) {
    return editTree.nodeFromTagName("PROCEDURE");
  }

  /**
   * Searches for user code not directly included in
   * "PROCEDURE-DIVISION".
   */
  protected void findUserCodeNotInUserFunction(String historyId,
      PdpCobolData pdpCobolData, ITextNode node) {
    TextStatus textStatus = node.getTextStatus();
    if (textStatus.isUserText()) {
      // user text :-)
      // - if this node is not a pure syntactic node
      // - if node is directly included in a function user code
      if (!node.isSyntacticTag() && !node.enclosingTagName().equals("PROCEDURE-DIVISION")) {
        int beginIndex = node.beginIndex();
        int endIndex = node.endIndex();
        // Comment-only or blank user text is tolerated anywhere.
        if (!isPureComment(pdpCobolData, beginIndex, endIndex)) {
          // user code outside of a user function
          int lineRank = pdpCobolData.lineRankFromCharIndex(beginIndex);
          addResult(pdpCobolData.getResource(),
              historyId,
              beginIndex,
              endIndex,
              lineRank);
        }
      }
    }
    if (node.includeUserSubNode()) { // node has sub nodes

      for (Iterator<ITextNode> sonsOfNode = node.sons(); sonsOfNode.hasNext();) {
        ITextNode son = sonsOfNode.next();
        findUserCodeNotInUserFunction(historyId, pdpCobolData, son);
      }
    }
  }

  protected boolean isPureComment(PdpCobolData pdpCobolData,
      int beginIndex,
      int endIndex) {
    // An empty or inverted range is treated as code, so it is still reported.
    if (endIndex <= beginIndex) { // should not happen but this way we have no
                                  // exception :-)
      return false;
    }
    int beginLineRank = pdpCobolData.lineRankFromCharIndex(beginIndex);
    int endLineRank = pdpCobolData.lineRankFromCharIndex(endIndex);
    // The end index is exclusive, so a line starting exactly at endIndex holds none of the node's
    // text and is dropped. For example, if line 3 starts at 240, the range [160,240) only checks
    // lines up to 2.
    if (pdpCobolData.lineStartIndex(endLineRank) == endIndex) {
      // user code is exactly at the beginning of end line
      // let's consider that's ok if last line if comment for example
      endLineRank--;
    }

    // line index is index of first character to the end including spaces
    // that's why we search for ifrst non space character after seven base
    CharSequence text = pdpCobolData.getText();
    // Every line in the range must be a comment or blank. One code line makes the whole node a
    // violation.
    for (int lineRank = beginLineRank; lineRank <= endLineRank; lineRank++) {
      int lineStartIndex = pdpCobolData.lineStartIndex(lineRank);
      int lineStopIndex = pdpCobolData.lineStopIndex(lineRank);
      if (!isCommentOrBlankLine(lineStartIndex, lineStopIndex, text)) {
        return false;
      }
    }
    return true;
  }

  protected boolean isCommentOrBlankLine(int lineStartIndex,
      int lineStopIndex,
      CharSequence text) {
    // This follows fixed COBOL layout, with columns 1 to 6 for sequence and column 7 as the
    // indicator. A line shorter than 7 characters has no indicator and is treated as blank. For
    // example, start 100 and stop 106 gives 6 characters.
    if (lineStopIndex - lineStartIndex < 7) {
      return true; // pure (line rest at least 6 space characters)
    }
    // Offset 6 from the line start is column 7, the indicator area.
    char c = text.charAt(lineStartIndex + 6);
    if (c == '*' || c == '/') {
      // It's a COBOL-System or And user code comment
      return true;
    }
    // Any other indicator, such as '-' for continuation, counts as code.
    if (c != ' ') { // not a space :-(
      return false;
    }
    // From column 8 to the stop index (exclusive), any non-whitespace character makes the line
    // code.
    for (int index = lineStartIndex + 7; index < lineStopIndex; index++) {
      if (!Character.isWhitespace(text.charAt(index))) {
        return false;
      }
    }
    return true;
  }

  public void addResult(IResource resource,
      String historyId,
      int beginIndex,
      int endIndex,
      int lineRank) {
    // Keeps one result per line. The result must start on a later line than, and not before the
    // end of, the last reported one.
    if (lineRank <= lastViolationLineRank || beginIndex < lastViolationEndIndex) {
      return; // same line
    }
    lastViolationLineRank = lineRank;
    lastViolationEndIndex = endIndex;
    // The line rank is zero-based, so it is shifted by one for display.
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
