/*
 * Pins tag boundaries to embedded SQL blocks inside one text range. determineConstraints cuts the
 * range out of the full text, buildExecLines finds the lines mentioning EXEC, buildExecMarks turns
 * their EXEC and END-EXEC tokens into marks flagged as SQL or not, filterSQLExecMarks drops the
 * non-SQL marks, and analyse sets a start or end tag extremity on a mark's line when the pairing
 * is unambiguous. The execMarks list is instance state rebuilt on each call and read by the later
 * steps, so they must run in that order. Mark offsets are relative to the range; analyse makes
 * them absolute by adding the context's text begin index.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.extension.ConstraintType;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextMatcherConstraints;
import com.ibm.pdp.engine.extension.ITextMatcherContext;
import com.ibm.pdp.mdl.link.design.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class PacSQLPlacementCalculator implements ITextMatcher {
    /**
     * One EXEC or END-EXEC token found in the range: the range-relative start and end offsets of
     * its line, whether it opens a block (EXEC) or closes one (END-EXEC), and whether that block
     * is SQL. The SQL flag starts false and is set only by the parsing code.
     */
    class ExecMark {
        private int _lineStartOffset, _lineEndOffset;
        private boolean _isExec;
        private boolean _isSql;

        ExecMark(int lineStartOffset, int lineEndOffset, boolean isExec) {
            _lineStartOffset = lineStartOffset;
            _lineEndOffset = lineEndOffset;
            setExec(isExec);
        }

        public boolean isExec() {
            return _isExec;
        }

        public void setExec(boolean _isExec) {
            this._isExec = _isExec;
        }

        boolean isSQL() {
            return _isSql;
        }

        void setSQL(boolean isSQL) {
            _isSql = isSQL;
        }
    }

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
            + "5725-H03\n"
            + "(C) Copyright Example Vendor 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    protected ITextMatcherContext _context;
    /**
     * Tag extremities the constraints are set for; analyse only acts when one of them can be
     * matched to a mark unambiguously.
     */
    protected List<ITagExtremity2> _tagsList;
    /**
     * Rebuilt by buildExecMarks on each determineConstraints call; after filterSQLExecMarks it
     * holds only SQL marks, in text order.
     */
    private ArrayList<ExecMark> execMarks;

    /**
     * Compared against whole tokens from getTokens, so a token such as EXECUTE does not count. The
     * raw indexOf searches on EXEC also hit END-EXEC lines, which is how closing lines are found
     * too.
     */
    private static final String EXEC = "EXEC", END_EXEC = "END-EXEC", SQL = "SQL";

    /**
     * constructor
     */
    public PacSQLPlacementCalculator(List<ITagExtremity2> tagsList, ITextMatcherContext context) {
        _context = context;
        _tagsList = tagsList;
    }

    /**
     * Search for the EXEC SQL near this pattern
     * 
     * @see com.ibm.pdp.engine.extension.ITextMatcher#determineConstraints(com.ibm.pdp.engine.extension.ITextMatcherContext,
     *      com.ibm.pdp.engine.extension.ITextMatcherConstraints)
     */
    public void determineConstraints(ITextMatcherContext context, ITextMatcherConstraints constraints) {
        // Every offset computed below is relative to the start of this substring until analyse
        // adds the begin index back.
        String textPart = context.getAllText().subSequence(_context.getTextBeginIndex(), context.getTextEndIndex())
                .toString();

        ArrayList<int[]> execLines = buildExecLines(textPart);
        // With no EXEC text in the range, no constraint is set.
        if (execLines.size() == 0) {
            return;
        }
        // Marks are built before filtering because an END-EXEC takes its SQL flag from the mark
        // just before it, and a non-SQL EXEC must still be present at that point to stop a later
        // END-EXEC from counting as SQL.
        buildExecMarks(context, textPart, execLines);
        filterSQLExecMarks();
        analyse(context, constraints);
    }

    /**
     * Handles three layouts and ignores several marks with several tags. One mark with one tag: a
     * start tag goes to an EXEC line start, an end tag to an END-EXEC line end. One mark with
     * several tags: the only tag of the matching kind is used. Several marks with one tag: the
     * only mark of the matching kind is used. Each constraint is Equal at the range offset plus
     * the text begin index, e.g. a line end of 40 with begin index 1000 gives 1040.
     */
    private void analyse(ITextMatcherContext context, ITextMatcherConstraints constraints) {
        if (execMarks != null && execMarks.size() != 0 && _tagsList != null && _tagsList.size() != 0) {
            if (execMarks.size() == 1) {
                if (_tagsList.size() == 1) {
                    // A start tag paired with an END-EXEC, or an end tag paired with an EXEC, sets
                    // nothing.
                    if (_tagsList.get(0).isTagStart() == false && execMarks.get(0)._isExec == false) {
                        constraints.setTagExtremity(_tagsList.get(0).getTag(), false, execMarks.get(0)._lineEndOffset
                                + context.getTextBeginIndex(), ConstraintType.Equal);
                        return;
                    } else if (_tagsList.get(0).isTagStart() == true && execMarks.get(0).isExec() == true) {
                        constraints.setTagExtremity(_tagsList.get(0).getTag(), true, execMarks.get(0)._lineStartOffset
                                + context.getTextBeginIndex(), ConstraintType.Equal);
                        return;
                    }
                } else {
                    // The mark is an END-EXEC, so it can only anchor an end extremity, and only if
                    // exactly one tag in the list is an end.
                    if (execMarks.get(0)._isExec == false) {
                        ITagExtremity2 currentCandidate = null;
                        for (ITagExtremity2 extremity : _tagsList) {
                            if (extremity.isTagStart() == false) {
                                // A second end extremity makes the choice ambiguous, so the
                                // candidate is cleared and no constraint is set.
                                if (currentCandidate != null) {
                                    currentCandidate = null;
                                    break;
                                }
                                currentCandidate = extremity;
                            }
                        }
                        if (currentCandidate != null) {
                            constraints.setTagExtremity(currentCandidate.getTag(), false, execMarks.get(0)._lineEndOffset
                                    + context.getTextBeginIndex(), ConstraintType.Equal);
                            return;
                        }
                    } else {
                        // Same uniqueness search as above, for start extremities and the EXEC line
                        // start.
                        ITagExtremity2 currentCandidate = null;
                        for (ITagExtremity2 extremity : _tagsList) {
                            if (extremity.isTagStart() == true) {
                                if (currentCandidate != null) {
                                    currentCandidate = null;
                                    break;
                                }
                                currentCandidate = extremity;
                            }
                        }

                        if (currentCandidate != null) {
                            constraints.setTagExtremity(currentCandidate.getTag(), true, execMarks.get(0)._lineStartOffset
                                    + context.getTextBeginIndex(), ConstraintType.Equal);
                            return;
                        }
                    }
                }
            } else {
                // With several marks and one tag, the tag's kind selects EXEC or END-EXEC marks,
                // and exactly one mark of that kind must exist.
                if (_tagsList.size() == 1) {
                    if (_tagsList.get(0).isTagStart() == true) {
                        ExecMark currentCandidate = null;

                        for (ExecMark mark : execMarks) {
                            if (mark.isExec()) {
                                if (currentCandidate != null) {
                                    currentCandidate = null;
                                    break;
                                }
                                currentCandidate = mark;
                            }
                        }
                        if (currentCandidate != null) {
                            // The start extremity is placed at the end offset of the single EXEC
                            // mark's line.
                            constraints.setTagExtremity(_tagsList.get(0).getTag(),
                                    true, currentCandidate._lineEndOffset
                                            + context.getTextBeginIndex(),
                                    ConstraintType.Equal);
                        }
                    } else {
                        ExecMark currentCandidate = null;

                        for (ExecMark mark : execMarks) {
                            if (mark.isExec() == false) {
                                if (currentCandidate != null) {
                                    currentCandidate = null;
                                    break;
                                }
                                currentCandidate = mark;
                            }
                        }

                        if (currentCandidate != null) {
                            constraints.setTagExtremity(_tagsList.get(0).getTag(),
                                    false, currentCandidate._lineEndOffset
                                            + context.getTextBeginIndex(),
                                    ConstraintType.Equal);
                        }
                    }
                }
            }
        }
    }

    /**
     * Create a collection that acts as an array of couples (start offset, end line offset); each line contains
     * EXEC.
     * 
     * @param textPart
     * @return a list of arrays, each describing a line containing the EXEC keyword.
     */
    private ArrayList<int[]> buildExecLines(String textPart) {
        // Each entry is {line start, line end} relative to textPart, in text order.
        ArrayList<int[]> result = new ArrayList<int[]>();
        int execIndex = textPart.indexOf(EXEC), lineStartOffset, lineEndOffset;
        while (execIndex != -1) {
            int[] line = new int[2];
            lineStartOffset = Util.getLineStartOffset(textPart, execIndex);
            lineEndOffset = Util.getLineEndOffset(textPart, execIndex);
            line[0] = lineStartOffset;
            line[1] = lineEndOffset;
            result.add(line);
            // Searching again from the line end records a line once even when it holds several
            // EXEC occurrences, e.g. EXEC SQL ... END-EXEC on one line.
            execIndex = textPart.indexOf(EXEC, lineEndOffset);
        }
        return result;
    }

    /**
     * Keep only mark lines starting with EXEC SQL or END-EXEC
     */
    private void filterSQLExecMarks() {
        if (execMarks == null || execMarks.size() == 0) {
            return;
        }
        // Walking backwards lets remove(i) shift only elements already checked.
        for (int i = execMarks.size() - 1; i >= 0; i--) {
            if (execMarks.get(i).isSQL() == false) {
                execMarks.remove(i);
            }
        }
    }

    /**
     * Walks each EXEC line token by token. An EXEC token adds an open mark, an END-EXEC token adds
     * a close mark, and a SQL token directly after EXEC flags the open mark as SQL.
     * isJustAfterExec records that the previous token was EXEC, and it carries over to the next
     * line.
     */
    private void buildExecMarks(ITextMatcherContext context, String textPart, ArrayList<int[]> execLines) {
        int[] execLine;
        execMarks = new ArrayList<ExecMark>();
        boolean isJustAfterExec = false;

        for (Iterator<int[]> iterator = execLines.iterator(); iterator.hasNext();) {
            execLine = iterator.next();
            String line = textPart.substring(execLine[0], execLine[1]);

            String[] tokens = getTokens(line);
            for (String token : tokens) {
                if (token.equals(EXEC)) {
                    execMarks.add(new ExecMark(execLine[0], execLine[1], true));
                    isJustAfterExec = true;
                } else if (token.equals(END_EXEC)) {
                    ExecMark end_execMark = new ExecMark(execLine[0], execLine[1], false);

                    // An END-EXEC seen before any EXEC in the range closes a block opened earlier,
                    // so its SQL flag comes from the nearest command before the range. If that
                    // command was an END-EXEC or none exists, the flag stays false.
                    if (execMarks.size() == 0) {
                        ExecMark execMarkBeforeWorkingArea = getExecMarkBeforeWorkingArea(context);

                        if (execMarkBeforeWorkingArea != null) {
                            end_execMark.setSQL(execMarkBeforeWorkingArea.isSQL());
                        }
                    } else {
                        // A close mark is SQL only when the mark just before it is an open EXEC
                        // SQL mark.
                        ExecMark lastExecMark = execMarks.get(execMarks.size() - 1);
                        // previous exec_sql
                        if (lastExecMark.isExec() && lastExecMark.isSQL()) {
                            end_execMark.setSQL(true);
                        }
                    }
                    execMarks.add(end_execMark);
                    isJustAfterExec = false;
                } else if (token.equals(SQL)) {
                    // SQL counts only as the token right after EXEC: EXEC SQL flags the mark, EXEC
                    // CICS ... SQL does not.
                    if (isJustAfterExec) {
                        execMarks.get(execMarks.size() - 1).setSQL(true);
                        isJustAfterExec = false;
                    }

                } else {
                    isJustAfterExec = false;
                }
            }
            // EXEC was the last token of the line: look for SQL on the next line
            if (isJustAfterExec) {

                // execLine[1] is where the following line starts, so this takes that whole line.
                // The SQL check uses startsWith on the trimmed text, so any leading indentation is
                // allowed.
                int nextLineEndOffset = Util.getLineEndOffset(textPart, execLine[1]);
                line = textPart.substring(execLine[1], nextLineEndOffset);
                // ignore comment in sequence area 73-80.
                if (line.length() > 72) {
                    line = line.substring(0, 72);
                }
                if (line.trim().startsWith(SQL)) {
                    execMarks.get(execMarks.size() - 1).setSQL(true);
                    isJustAfterExec = false;

                }
            }
        }
    }

    /**
     * Looks at the text before the range and returns an open mark for the nearest command if it is
     * EXEC, or null if it is END-EXEC or no command exists. Its offsets refer to that prefix, and
     * callers use only its SQL flag.
     */
    private ExecMark getExecMarkBeforeWorkingArea(ITextMatcherContext context) {
        String textPart = context.getAllText().subSequence(0, _context.getTextBeginIndex()).toString();
        int[] execLine;

        // Lines are collected from the end backwards, so the list starts with the line closest to
        // the range.
        int execIndex = textPart.lastIndexOf(EXEC), lineStartOffset, lineEndOffset;
        ArrayList<int[]> execLines = new ArrayList<int[]>();
        while (execIndex != -1) {
            int[] line = new int[2];
            lineStartOffset = Util.getLineStartOffset(textPart, execIndex);
            lineEndOffset = Util.getLineEndOffset(textPart, execIndex);
            line[0] = lineStartOffset;
            line[1] = lineEndOffset;
            execLines.add(line);
            // search strictly before this line so an EXEC at the line start is not found again
            execIndex = textPart.lastIndexOf(EXEC, lineStartOffset - 1);
        }

        if (execLines.size() == 0) {
            return null;
        }
        ExecMark result = null;
        boolean isJustAfterExec = false;
        boolean isCommandFound = false;
        // Lines whose EXEC text is only part of a longer token are skipped, and the search
        // continues with the next earlier line.
        for (Iterator<int[]> iterator = execLines.iterator(); iterator.hasNext();) {
            execLine = iterator.next();
            String line = textPart.substring(execLine[0], execLine[1]);

            String[] tokens = getTokens(line);
            for (String token : tokens) {
                if (token.equals(EXEC)) {
                    result = new ExecMark(execLine[0], execLine[1], true);
                    isJustAfterExec = true;
                    isCommandFound = true;
                } else if (token.equals(END_EXEC)) {
                    isCommandFound = true;
                    // An END-EXEC means the earlier block is already closed, so the range does not
                    // start inside it.
                    result = null;
                } else if (token.equals(SQL)) {
                    if (isJustAfterExec) {
                        result.setSQL(true);
                        isJustAfterExec = false;
                    }
                } else {
                    isJustAfterExec = false;
                }
            }
            // EXEC was the last token of the line: look for SQL on the next line
            if (isJustAfterExec) {
                int nextLineEndOffset = Util.getLineEndOffset(textPart, execLine[1]);
                line = textPart.substring(execLine[1], nextLineEndOffset);
                // ignore comment in sequence area 73-80.
                if (line.length() > 72) {
                    line = line.substring(0, 72);
                }
                if (line.trim().startsWith(SQL)) {
                    result.setSQL(true);
                    isJustAfterExec = false;
                }
            }
            // Only the nearest line holding a command counts. Within that line the last EXEC or
            // END-EXEC token wins.
            if (isCommandFound == true) {
                return result;
            }
        }
        return result;
    }

    /**
     * Splits the first 72 characters on spaces, parentheses, dots and line breaks. Parentheses and
     * dots come back as tokens while spaces and line breaks are dropped, e.g. "END-EXEC." yields
     * END-EXEC and ".", and "EXEC SQL SELECT" yields EXEC, SQL, SELECT.
     */
    private String[] getTokens(String line) {
        String[] tokens;
        // Don't consider comment
        if (line.length() > 72) {
            line = line.substring(0, 72);
        }

        ArrayList<String> _token = new ArrayList<String>();
        String WHITE_SPACE = " ", LINE_FEED = "\r\n", ALL_DELIM = WHITE_SPACE + "()." + LINE_FEED;
        String DELIMS = WHITE_SPACE + LINE_FEED;
        StringTokenizer st = new StringTokenizer(line, ALL_DELIM, true);
        while (st.hasMoreTokens()) {
            String s = st.nextToken();
            // Returned delimiters are single characters, so this only drops a space, CR or LF.
            if ((DELIMS.indexOf(s) != -1)) {
                continue; // the token was one of the delimiters.
            }
            _token.add(s);
        }
        tokens = new String[] {};
        tokens = _token.toArray(tokens);
        return tokens;
    }

}
