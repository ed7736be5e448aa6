/*
 * Offers content assist inside a macro comment of a COBOL source. Given the full text and a cursor
 * offset, it gathers the lines of the macro around the cursor. It then either proposes micro
 * pattern names or, once a known micro pattern is recognised, proposes that pattern's parameters.
 * getCompletionProposals builds the list of line ranges, and parseMP reads the micro pattern name
 * from the first of those lines and decides which case applies. parseMPParameter from the parent
 * class runs only when parseMP returns an analyzer, and all steps add to one shared proposal list.
 */
package com.ibm.pdp.pdpeditor.editor.contentassist;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.micropattern.analyzer.MPAnalyzerManager;
import com.ibm.pdp.micropattern.analyzer.MPParameter;
import com.ibm.pdp.micropattern.analyzer.plugin.IMPAnalyzer;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.SimpleCompletionProposal;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PdpMacroContentAssistAnalyzer extends PdpAbstractContentAssistAnalyzer {
    /**
     * The copyright.
     */
    public static final String copyright
            = "Licensed Materials - Property of Acme Software\n"
            + "5725-H03\n"
            + "(C) Copyright Acme Software 2019, 2020.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

    /**
     * Tests if the sequence area typed before the cursor is accepted.
     *
     * @param currentLine : the first columns of the text typed before the cursor.
     * @return true if the trimmed length equals to 3 or 6, false otherwise
     */
    private static boolean isAccepted (String currentLine) {
        // Applied to at most the first six characters left of the cursor, so a sequence area
        // passes only when it trims to 3 or 6 characters: "000100" and "  010 " are accepted,
        // while blanks alone or "0001" are not.
        String trimmedStr = currentLine.trim();
        if (trimmedStr.length() != 3 && trimmedStr.length() != 6) {
            return false;
        }
        return true;
    }

    public List<SimpleCompletionProposal> getCompletionProposals(String sourceCode, int offset) {

        // Empty source or a negative offset yields null rather than an empty list.
        if (sourceCode == null || sourceCode.length() == 0) {
            return null;
        }
        if (offset < 0) {
            return null;
        }

        // Each Point below holds one line range, with x as its start offset and y as its end
        // offset, both taken from PdpTool.
        int startOffset = PdpTool.getLineStartOffset(sourceCode, offset);
        int endOffset = PdpTool.getLineEndOffset(sourceCode, offset);

        Map<String, IMPAnalyzer> mpAnalyzers = MPAnalyzerManager.getMPAnalyzerImplementors();

        List<Point> lineOffsets = new ArrayList<Point>();
        lineOffsets.add(new Point(startOffset, endOffset));
        int previousBorder1 = startOffset;
        int previousBorder2 = endOffset;

        // extend the range to the previous lines of the macro
        while (sourceCode.indexOf("*!-", previousBorder1) - previousBorder1 == 6) {
            // Walking upward: while the line just examined has its first "*!-" six characters
            // after its start, the line before it is inserted at the front, so the list stays in
            // document order and index 0 ends as the macro's first line.
            previousBorder1 = PdpTool.getLineStartOffset(sourceCode, previousBorder1 - 1);
            previousBorder2 = PdpTool.getLineEndOffset(sourceCode, previousBorder1);
            lineOffsets.add(0, new Point(previousBorder1, previousBorder2));
        }
        // Borders are reset so the downward walk starts again from the cursor line.
        previousBorder1 = startOffset;
        previousBorder2 = endOffset;

        // extend the range to the following lines of the macro
        while (sourceCode.indexOf("*!-", previousBorder2) - previousBorder2 == 6) {
            // Each following line is appended while the first "*!-" after the current range end
            // sits exactly six characters past that end.
            previousBorder1 = PdpTool.getLineStartOffset(sourceCode, previousBorder2 + 1);
            previousBorder2 = PdpTool.getLineEndOffset(sourceCode, previousBorder1);
            lineOffsets.add(new Point(previousBorder1, previousBorder2));
        }

        List<SimpleCompletionProposal> proposals = new ArrayList<SimpleCompletionProposal>();
        // parseMP may add name proposals itself and returns an analyzer only when the name is
        // found in the implementor map; parameter proposals then go into the same list.
        IMPAnalyzer mpAnalyzer = parseMP(sourceCode, offset, lineOffsets, mpAnalyzers, proposals);
        if (mpAnalyzer != null) {
            parseMPParameter(sourceCode, offset, lineOffsets, null, mpAnalyzer, proposals);
        }
        return proposals;
    }

    private IMPAnalyzer parseMP(String sourceCode, int offset, List<Point> lineOffsets, Map<String, IMPAnalyzer> mpAnalyzers, List<SimpleCompletionProposal> proposals) {
        IMPAnalyzer mpAnalyzer = null;

        // Considering the first line of the comment
        Point lineOffset = lineOffsets.get(0);
        int codeEnd = lineOffset.y;
        String microPatternPrefixInput = "";
        for (int i = 0; i < lineOffsets.size(); i++) {
            Point pt = lineOffsets.get(i);
            codeEnd = pt.y;
            if (i == 0) {
                String lineStr = sourceCode.substring(pt.x, pt.y);
                // The name starts right after "*!" at column 6 and ends at the first blank, or at
                // the line end when there is none: "000100*!ABC X" gives "ABC".
                if (lineStr.indexOf("*!") == 6) {
                    int startIdx = 6 + "*!".length();
                    int blankIdx = lineStr.indexOf(' ', 6);
                    if (blankIdx > 6) {
                        microPatternPrefixInput = lineStr.substring(startIdx, blankIdx).trim();
                    }
                    else {
                        microPatternPrefixInput = lineStr.substring(startIdx, lineStr.length()).trim();
                    }
                }
            }
            // A cursor exactly at a line end (offset == y) belongs to that line.
            if (pt.x <= offset && offset <= pt.y) {
                // The last range containing the offset wins; if none contains it, the first line
                // is kept.
                lineOffset = pt;
            }
        }
        // A cursor past the end of the macro's last line gets no proposals.
        if (offset > codeEnd) {
            return null;
        }

        int start = lineOffset.x;
        int end = lineOffset.y;
        String leftStr = sourceCode.substring(start, offset);
        // Columns 0 to 5 are treated as the sequence area and everything from column 6 up to the
        // cursor as the micro pattern text.
        String editingLine = leftStr.substring(0, Math.min(leftStr.length(), 6));
        String microPatternPrefix = leftStr.substring(Math.min(leftStr.length(), 6), leftStr.length());
        String rightStr = sourceCode.substring(offset, end);
        String rightTrimmedStr = rightStr.trim();
        if (!isAccepted(editingLine)) {
            return null;
        }
        // Case 1 : no micro pattern, or '*' or '*!' typed
        // input   :       *|    -> (after the "Ctrl + SPACE")
        // although : *!|
        // output  : MP(s) on current line of code.
        if (microPatternPrefix.equals("") || microPatternPrefix.equals("*") || microPatternPrefix.equals("*!")) {
            // Names are proposed only when nothing but blanks follows the cursor.
            if (rightTrimmedStr.length() == 0) {
                StringBuilder textStr = new StringBuilder();
                if (microPatternPrefix.equals("")) {
                    // Pads up to column 6 before inserting "*!": with leftStr "010" three blanks
                    // are added, giving "   *!"; after a typed "*" only "!" is needed, and after
                    // "*!" nothing.
                    for (int i = 0; i < 6 - leftStr.length(); i++)
                        textStr.append(' ');
                    textStr.append("*!");
                }
                else {
                    if (microPatternPrefix.equals("*"))
                        textStr.append("!");
                }
                // The text built above is passed with an empty name, unlike the later call that
                // passes the typed name.
                createMPProposals(textStr.toString(), "", offset, null, mpAnalyzers, proposals);
            }
        }
        else {
            // a. Found the MP correctly, generate the parameter content assist.

            // b. If no MP, retrieve the MP proposal according to the contents typed before Ctrl+Space
            if (leftStr.indexOf("*!") == 6) {
                // On a continuation line the analyzer named on the macro's first line is returned,
                // so its parameters can be proposed.
                if (leftStr.indexOf("*!-") == 6) {
                    mpAnalyzer = mpAnalyzers.get(microPatternPrefixInput);
                }
                else {
                    // When the name read from the first line follows "*!" directly on this line
                    // and the rest is blank, name proposals are made with that name; otherwise the
                    // name is taken as complete.
                    if (leftStr.indexOf(microPatternPrefixInput, 6) == 6 + "*!".length() && rightTrimmedStr.length() == 0) {
                        createMPProposals("", microPatternPrefixInput, offset, null, mpAnalyzers, proposals);
                    }
                    else {
                        // A name absent from the map gives null, so no parameter proposals follow.
                        mpAnalyzer = mpAnalyzers.get(microPatternPrefixInput);
                    }
                }
            }
        }
        return mpAnalyzer;
    }

    @Override
    protected String getMPInfo (String retval, IMPAnalyzer mpAnalyzer) {
        // A non-empty description goes on a new line after the given text, using the platform line
        // separator.
        StringBuilder buffer = new StringBuilder(retval);
        if (mpAnalyzer.getDescription().length() > 0) {
            buffer.append(System.getProperty("line.separator")).append(mpAnalyzer.getDescription());
        }
        return buffer.toString();
    }

    @Override
    protected String getMPParamInfo (String retval, MPParameter mpParameter) {
        // The text starts from the parameter name, and a non-empty description is added on its own
        // line.
        StringBuilder buffer = new StringBuilder(mpParameter.getName());
        if (mpParameter.getDescription().length() > 0) {
            buffer.append(System.getProperty("line.separator")).append(mpParameter.getDescription());
        }
        return buffer.toString();
    }

}
