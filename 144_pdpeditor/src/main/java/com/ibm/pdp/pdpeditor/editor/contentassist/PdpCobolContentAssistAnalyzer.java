package com.ibm.pdp.pdpeditor.editor.contentassist;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.micropattern.analyzer.MPAnalyzerManager;
import com.ibm.pdp.micropattern.analyzer.MPParameter;
import com.ibm.pdp.micropattern.analyzer.plugin.IMPAnalyzer;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.SimpleCompletionProposal;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cobol content assist analyzer for finding possible COBOL language code elements at current offset position
 */
public class PdpCobolContentAssistAnalyzer extends PdpAbstractContentAssistAnalyzer
{

  public static final String copyright = "Licensed Materials - Property of Example Vendor" //$NON-NLS$
      + "\n5725-H03" //$NON-NLS$
      + "\n(C) Copyright Example Vendor 2019, 2020.   All rights reserved." //$NON-NLS$
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS$

  /**
   * Returns MP content assist proposals
   * 
   * @param patternId
   *          is project pattern id
   * @param text
   * @param offset
   *          is current position offset (0 based) of content assist request
   * @param procDivOffset
   *          is procedure division offset (0 based)
   * @return proposals computed according to MP analyzers (based on current offset position context)
   */
  public List<SimpleCompletionProposal> getCompletionProposals(String patternId, String text, int offset, int procDivOffset)
  {
    // Returns null, not an empty list, for empty text or a negative offset.
    if (text == null || text.length() == 0 || offset < 0)
    {
      return null;
    }
    // An offset equal to procDivOffset counts as procedure. Only analyzers enabled for content
    // assist, with area "Working" outside the procedure or "Procedure" inside it, are kept. A
    // later analyzer with the same identifier replaces an earlier one.
    boolean inProcedure = offset >= procDivOffset;
    //
    // add a new mp proposal according to current position
    //
    int start = PdpTool.getLineStartOffset(text, offset);
    int end = PdpTool.getLineEndOffset(text, offset);
    Map<String, IMPAnalyzer> mpAnalyzers = new HashMap<String, IMPAnalyzer>();
    for (IMPAnalyzer mpAnalyzer : MPAnalyzerManager.getMPAnalyzerImplementors().values())
    {
      if (mpAnalyzer.getContentAssist()) {
        if (!inProcedure && "Working".equals(mpAnalyzer.getArea()) //$NON-NLS$
            || inProcedure && "Procedure".equals(mpAnalyzer.getArea())) { //$NON-NLS$
          mpAnalyzers.put(mpAnalyzer.getIdentifier(), mpAnalyzer);
        }
      }
    }
    // Lines are kept in text order: earlier lines are inserted at the front and later ones
    // appended. parseMP reads the MP name from element 0.
    List<Point> lineOffsets = new ArrayList<Point>();
    lineOffsets.add(new Point(start, end));
    int varStart = start;
    int varEnd = end;
    // Offset 6 from the line start is where the "*!" marker is expected, as in parseMP.
    while (text.indexOf("*!-", varStart) - varStart == 6) //$NON-NLS$
    { // previous lines
      varStart = PdpTool.getLineStartOffset(text, varStart - 1);
      varEnd = PdpTool.getLineEndOffset(text, varStart);
      lineOffsets.add(0, new Point(varStart, varEnd));
    }
    varStart = start;
    varEnd = end;
    while (text.indexOf("*!-", varEnd) - varEnd == 6) //$NON-NLS$
    { // next lines
      varStart = PdpTool.getLineStartOffset(text, varEnd + 1);
      varEnd = PdpTool.getLineEndOffset(text, varStart);
      lineOffsets.add(new Point(varStart, varEnd));
    }
    List<SimpleCompletionProposal> proposals = new ArrayList<SimpleCompletionProposal>();
    // parseMP returns an analyzer only when the cursor is inside an instance of a known MP;
    // parameter proposals are then added to the same list.
    IMPAnalyzer mpAnalyzer = parseMP(text, offset, lineOffsets, patternId, mpAnalyzers, proposals);
    if (mpAnalyzer != null)
    { // MP parameter parsing
      parseMPParameter(text, offset, lineOffsets, patternId, mpAnalyzer, proposals);
    }
    return proposals;
  }

  /**
   * Parse MP instruction
   * 
   * @param text
   * @param offset
   * @param lineOffsets
   * @param patternId
   *          or null
   * @param mpAnalyzers
   * @param proposals
   * @return
   */
  private IMPAnalyzer parseMP(String text, int offset, List<Point> lineOffsets, String patternId,
      Map<String, IMPAnalyzer> mpAnalyzers, List<SimpleCompletionProposal> proposals)
  {
    IMPAnalyzer mpAnalyzer = null;
    Point lineOffset = lineOffsets.get(0);
    int mpEnd = lineOffset.y;
    String mpPrefix = ""; //$NON-NLS$
    for (int i = 0; i < lineOffsets.size(); i++)
    {
      Point pt = lineOffsets.get(i);
      mpEnd = pt.y;
      if (i == 0)
      { // first line
        String line = text.substring(pt.x, pt.y);
        // The "*!" marker must start at index 6 of the first line. The MP prefix is the text from
        // index 8 up to the first blank: "      *!ABC lg=5" gives "ABC".
        if (line.indexOf("*!") == 6) //$NON-NLS$
        {
          int startIdx = 6 + "*!".length(); //$NON-NLS$
          int blankIdx = line.indexOf(' ', 6);
          if (blankIdx > 6)
          { // *![.version]mp blank ...
            mpPrefix = line.substring(startIdx, blankIdx).trim();
          }
          else
          { // *![.version]mp with following eolc
            mpPrefix = line.substring(startIdx, line.length()).trim();
          }
        }
      }
      // lineOffset ends as the last gathered line containing the offset, or the first line if none
      // does.
      if (pt.x <= offset && offset < pt.y)
      { // line contains offset
        lineOffset = pt;
      }
    }
    // A cursor past the end of the last gathered line gets no proposals.
    if (offset > mpEnd)
    {
      return null;
    }
    int start = lineOffset.x;
    int end = lineOffset.y;
    String before = text.substring(start, offset);
    String trimBefore = before.trim();
    String after = text.substring(offset, end);
    String trimAfter = after.trim();
    // Only blanks before the cursor, past the 6-character margin: no proposals.
    if (trimBefore.length() == 0 && before.length() > 6)
    { // wrong offset
      return null;
    }
    if (!trimBefore.equals("") && !trimBefore.equals("*") && !trimBefore.equals("*!")) //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$
    { // offset is on non blanck content
      if (trimBefore.indexOf("*!") == 0) //$NON-NLS$
      { // *! or *!- or mp or mp partial
        if (trimBefore.indexOf("*!-") == 0) //$NON-NLS$
        { // *!-
          // On a "*!-" continuation line, the MP of the first line gives the parameter context.
          mpAnalyzer = mpAnalyzers.get(mpPrefix);
        }
        else if (trimBefore.length() == "*!".length() + mpPrefix.length() && trimAfter.length() == 0) //$NON-NLS$
        { // mp
          createMPProposals("", mpPrefix, offset, patternId, mpAnalyzers, proposals); //$NON-NLS$
        }
        else
        { // mp partial
          mpAnalyzer = mpAnalyzers.get(mpPrefix);
        }
      }
    }
    else
    { // offset is on beginning of line
      if (trimAfter.length() == 0)
      { // nothing after offset
        StringBuilder leftMargin = new StringBuilder(""); //$NON-NLS$
        if (trimBefore.equals("")) //$NON-NLS$
        { // offset is in left margin
          // Pad the margin so inserted text starts at index 6: a cursor at 2 gives 4 blanks then
          // "*!". After a lone "*", only "!" is added.
          for (int i = 0; i < 6 - before.length(); i++)
          {
            leftMargin.append(' ');
          }
          leftMargin.append("*!"); //$NON-NLS$
        }
        else if (trimBefore.equals("*")) //$NON-NLS$
        { // offset is after comment marker *
          leftMargin.append("!"); //$NON-NLS$
        }
        createMPProposals(leftMargin.toString(), "", offset, patternId, mpAnalyzers, proposals); //$NON-NLS$
      }
    }
    return mpAnalyzer;
  }

  /**
   * @param basic
   * @param mpAnalyzer
   * @return MP description
   */
  @Override
  protected String getMPInfo(String basic, IMPAnalyzer mpAnalyzer)
  {
    StringBuilder buffer = new StringBuilder(basic);
    // Hover info in HTML: the instruction in bold, then a description paragraph only when the
    // description is non-empty.
    buffer.insert(0, "<p><b>").append("</b></p>"); //$NON-NLS$
    if (mpAnalyzer.getDescription().length() > 0) {
      buffer.append("<p>").append(mpAnalyzer.getDescription()).append("</p>"); //$NON-NLS$ //$NON-NLS$
    }
    return buffer.toString();
  }

  /**
   * @param basic
   * @param mpParameter
   * @return MP parameter description
   */
  @Override
  protected String getMPParamInfo(String basic, MPParameter mpParameter)
  {
    // Same layout as getMPInfo, with the parameter name in bold.
    StringBuilder buffer = new StringBuilder(mpParameter.getName());
    buffer.insert(0, "<p><b>").append("</b></p>"); //$NON-NLS$
    if (mpParameter.getDescription().length() > 0) {
      buffer.append("<p>").append(mpParameter.getDescription()).append("</p>"); //$NON-NLS$ //$NON-NLS$
    }
    return buffer.toString();
  }
}
