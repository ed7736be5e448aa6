/*
 * Reports user-written syntactic nodes of the PROCEDURE division that have no non-blank comment
 * line next to them. analyze fetches the collected data for the history, and the tree is walked
 * from the PROCEDURE tag node. For each candidate node, lineStatus classifies the nearest
 * non-blank line above and the nearest non-blank line below its first line, and when neither is a
 * non-blank comment, addResult records a violation. The two lastViolation fields are shared by the
 * walk and reset at its start, so at most one violation is kept per line and nodes inside an
 * already reported range are skipped.
 */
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

public class UserFunctionMustHaveComment extends AbstractAnalysisRule {

  private enum LineType {BLANK, NON_BLANK_COMMENT, NO_COMMENT}; 
  
  /**
   * Line rank and end index of the last reported node; both are -1 before any report in a run.
   */
  protected int lastViolationLineRank;
  protected int lastViolationEndIndex;
	
  @Override
  public void analyze(AnalysisHistory history) {
    String historyId = history.getHistoryId();
    PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) getProvider()).getPdpCobolData(historyId);
    if (pdpCobolData != null) {
      findUserFunctionsWithoutComment(historyId, pdpCobolData);
    }
  }
  
  protected void findUserFunctionsWithoutComment(String historyId, PdpCobolData pdpCobolData) {
    // Reset at the start of each run so positions left over from an earlier analysis don't
    // suppress reports.
    lastViolationLineRank = -1;
    lastViolationEndIndex = -1;
    IEditTree editTree = pdpCobolData.getEditTree();
    ITextNode procedureDivisionRoot = findProcedureDivision(editTree);
    if (procedureDivisionRoot != null) {
      findUserFunctionsWithoutComment(historyId, pdpCobolData, procedureDivisionRoot);
    }        
  }

  protected ITextNode findProcedureDivision(IEditTree editTree) {
    return editTree.nodeFromTagName("PROCEDURE");
  }
  
  protected void findUserFunctionsWithoutComment(String historyId, PdpCobolData pdpCobolData, ITextNode node) {
    TextStatus status = node.getTextStatus();
    // Only user text that is also a syntactic tag is checked; other nodes are only traversed.
    if (status.isUserText() && node.isSyntacticTag()) {
      int beginIdx = node.beginIndex();
      // The check looks only at the line holding the node's first character.
      int lineRank = pdpCobolData.lineRankFromCharIndex(beginIdx);
      if (!(   existNonEmptyCommentLineBefore(pdpCobolData, lineRank)
            || existNonEmptyCommentLineAfter (pdpCobolData, lineRank))) {
        addResult(pdpCobolData.getResource(), historyId, beginIdx, node.endIndex(), lineRank);
      }
    }
    // sons
    if (! node.includeUserSubNode()) {
      return;
    }
    Iterator<ITextNode> subnodes = node.sons();
    while (subnodes.hasNext()) {
      findUserFunctionsWithoutComment(historyId, pdpCobolData, subnodes.next());
    }
  }
  
  protected boolean existNonEmptyCommentLineBefore(PdpCobolData pdpCobolData, int lineRank) {
    CharSequence cobol = pdpCobolData.getText();
    int nextLineIndex  = pdpCobolData.lineStartIndex(lineRank);
    // Walks upward, skipping blank lines (including empty comment lines and lines shorter than
    // seven characters); the first other line decides, and reaching the top of the text gives
    // false.
    while (--lineRank >= 0) {
      int lineBeginIndex = pdpCobolData.lineStartIndex(lineRank);
      LineType lineStatus = lineStatus(lineBeginIndex, nextLineIndex, cobol);
      if (lineStatus != LineType.BLANK) {
        if (lineStatus == LineType.NON_BLANK_COMMENT) {
          return true;
        } else {
          return false;
        }
      }
      nextLineIndex = lineBeginIndex;
    }
    return false; // beginning of text reached
  }
  
  protected boolean existNonEmptyCommentLineAfter(PdpCobolData pdpCobolData, int lineRank) {
    CharSequence cobol = pdpCobolData.getText();
    int nbLines        = pdpCobolData.getLineStartIndexes().length;
    if (++lineRank >= nbLines) {
      return false; // the node is on the last line
    }
    int lineBeginIndex = pdpCobolData.lineStartIndex(lineRank);
    // Each pass classifies the line from lineBeginIndex up to the start of line lineRank; the last
    // line has no following start, so it is classified after the loop up to the end of the text.
    while (++lineRank < nbLines) {
    	int nextLineIndex = pdpCobolData.lineStartIndex(lineRank);
      LineType lineStatus = lineStatus(lineBeginIndex, nextLineIndex, cobol);
      if (lineStatus != LineType.BLANK) {
        if (lineStatus == LineType.NON_BLANK_COMMENT) {
          return true;
        } else {
          return false;
        }
      }
      lineBeginIndex = nextLineIndex;
    }
    LineType lineStatus = lineStatus(lineBeginIndex, cobol.length(), cobol);
    if (lineStatus == LineType.NON_BLANK_COMMENT) {
      return true;
    } else {
      return false;
    } 
  }
  
  protected LineType lineStatus(int lineBeginIndex, int nextLineIndex, CharSequence cobol) {
    // Offset 6 is column 7, the fixed-format COBOL indicator column; a line too short to reach it
    // counts as blank.
    int column7Idx = lineBeginIndex + 6;
    if (column7Idx >= nextLineIndex) { 
      return LineType.BLANK;
    }
    char c = cobol.charAt(column7Idx);
    if (c == '*' || c == '/') {
      // Scans at most columns 8 to 72: for "      * note", index 7 is a space and index 8 is 'n',
      // giving NON_BLANK_COMMENT, while "      *" followed by a line break gives BLANK.
      int max = Math.min(column7Idx + 66, nextLineIndex);
      for (int idx = column7Idx + 1; idx < max; idx++) {
        c = cobol.charAt(idx);
        if (c == '\n' || c == '\r') {
          return LineType.BLANK;
        } 
        if (!Character.isWhitespace(c)) {
          return LineType.NON_BLANK_COMMENT;
        }
      }
      return LineType.BLANK;
    }
    // Any other character in column 7, including a space, marks the line as code.
    return LineType.NO_COMMENT;
  }

  public void addResult(IResource resource, String historyId, int beginIdx, int endIdx, int lineRank) {
    if (lineRank > lastViolationLineRank && beginIdx >= lastViolationEndIndex) {
      lastViolationLineRank = lineRank;
      lastViolationEndIndex = endIdx;
      // The line number is reported 1-based, and the length is end minus begin.
      ResourceAnalysisResult violation = new CodeReviewResult(resource.getFullPath().toString(), 1 + lineRank, beginIdx, endIdx - beginIdx, resource, this, historyId, true);
      violation.setOwner(this);
      addHistoryResultSet(historyId, violation);
    }
  }
}
