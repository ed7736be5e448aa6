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

/**
 * A class which determines constraints for initial placement of SQL tags
 * in PAC Programs.
 */
public class PacSQLPlacementCalculator implements ITextMatcher {
	
	protected ITextMatcherContext _context;
	protected List<ITagExtremity2> _tagsList;

	/**
	 * Rebuilt on each determineConstraints call. Marks are in text order and their offsets are
	 * relative to the context's text begin index.
	 */
	private ArrayList<ExecMark> execMarks;


	/**
	 * One line holding EXEC (isExec true) or END-EXEC (false). The SQL flag is set when the EXEC
	 * is followed by SQL, or when an END-EXEC closes such a block.
	 */
	class ExecMark{
		private int _lineStartOffset;
		private int _lineEndOffset;
		private boolean _isExec;
		private boolean _isSql;

		ExecMark(int lineStartOffset, int lineEndOffset, boolean isExec){
			_lineStartOffset = lineStartOffset;
			_lineEndOffset = lineEndOffset;
			this.setExec(isExec);
		}

		public boolean isExec() {
			return _isExec;
		}

		public void setExec(boolean _isExec) {
			this._isExec = _isExec;
		}

		boolean isSQL(){
			return _isSql;
		}

		void setSQL(boolean isSQL){
			_isSql = isSQL;
		}
	}

	private static final String EXEC = "EXEC";
	private static final String END_EXEC = "END-EXEC";
	private static final String SQL = "SQL";
	
	/**
	 * Constructor.
	 * 
	 * @param tagsList the ordered tags list on which the rule will apply (the list can be empty)
	 * @param context the root matcher context
	 */
	public PacSQLPlacementCalculator(List<ITagExtremity2> tagsList, ITextMatcherContext context) {
		_context = context;
		_tagsList = tagsList;
	}

	/**
	 * @see ITextMatcher#determineConstraints(ITextMatcherContext, ITextMatcherConstraints)
	 */
	public void determineConstraints(ITextMatcherContext context, ITextMatcherConstraints constraints) {
		// Offsets are computed on this substring, so getTextBeginIndex() is added back whenever a
		// constraint is set.
		CharSequence sequence = context.getAllText().subSequence(context.getTextBeginIndex(), context.getTextEndIndex());
		String text = sequence.toString();
		ArrayList<int[]> execLines = buildExecLines(text);
		// END-EXEC contains "EXEC", so lines holding only END-EXEC are found here as well.
		if (execLines.size() == 0)
			return;
		buildExecMarks(context, text, execLines);
		// Only SQL marks remain, so every count below refers to SQL EXEC or END-EXEC lines.
		filterSQLExecMarks();
		analyse(context, constraints);

	}

	private void analyse(ITextMatcherContext context, ITextMatcherConstraints constraints) {
		if (execMarks == null || execMarks.size() == 0)
			return;
		if (_tagsList == null || _tagsList.size() == 0)
			return;
		CharSequence charSeq = context.getAllText().subSequence(context.getTextBeginIndex(), context.getTextEndIndex());
		String origText = charSeq.toString();
		if (execMarks.size() == 1) {
			if (_tagsList.size() == 1) {
				// one tag (start or end tag) and one "isolated" execMark...
				if (!_tagsList.get(0).isTagStart() && !execMarks.get(0)._isExec) {
					// constraint on end tag
					constraints.setTagExtremity(_tagsList.get(0).getTag(), false, execMarks.get(0)._lineEndOffset + context.getTextBeginIndex(), ConstraintType.Equal);
				} else if (_tagsList.get(0).isTagStart() && execMarks.get(0).isExec()) {
					// constraint on start tag
					constraints.setTagExtremity(_tagsList.get(0).getTag(), true, execMarks.get(0)._lineStartOffset + context.getTextBeginIndex(), ConstraintType.Equal);
				}
			} else {
				// tagList size > 1
				// if the only mark is a closing trace, place the single end tag after it
				if (!execMarks.get(0)._isExec) {
					// Exactly one end tag must be in the list; finding a second one clears the
					// candidate, so no constraint is set.
					ITagExtremity2 currentCandidate = null;
					for (ITagExtremity2 tagExtremity : _tagsList) {
						if (tagExtremity.isTagStart())	// ignore start tags
							continue;
						if (currentCandidate == null) {
							currentCandidate = tagExtremity;
						} else {
							currentCandidate = null;
							break;
						}
					}
					if (currentCandidate != null) {
						// constraint on tag
						constraints.setTagExtremity(currentCandidate.getTag(), false, execMarks.get(0)._lineEndOffset + context.getTextBeginIndex(), ConstraintType.Equal);
					}
				} else {
					// there is an opening trace at the beginning => place an opening tag on its line
					ITagExtremity2 currentCandidate = null;
					// Same single-candidate rule, applied to start tags.
					for (ITagExtremity2 tagExtremity : _tagsList) {
						if (!tagExtremity.isTagStart())	// looking only for start tags
							continue;
						if (currentCandidate == null) {
							currentCandidate = tagExtremity;
						} else {
							currentCandidate = null;
							break;
						}
					}
					if (currentCandidate != null) {
						// constraint on tag
						constraints.setTagExtremity(currentCandidate.getTag(), true, execMarks.get(0)._lineStartOffset + context.getTextBeginIndex(), ConstraintType.Equal);
					}
				}
			}
		} else {
			// execMarks.size() > 1
			if (_tagsList.size() == 1) {
				// if we have one start tag,
				// check that there is only one opening trace in the text.
				if (_tagsList.get(0).isTagStart()) {
					// The constraint applies only when exactly one EXEC mark is present; a second
					// one clears the candidate.
					ExecMark currentCandidate = null;
					for (ExecMark execMark : execMarks) {
						if (!execMark.isExec())
							continue;
						if (currentCandidate == null) {
							currentCandidate = execMark;
						} else {
							currentCandidate = null;
							break;
						}
					}
					if (currentCandidate != null) {
						constraints.setTagExtremity(_tagsList.get(0).getTag(), true, currentCandidate._lineStartOffset + context.getTextBeginIndex(), ConstraintType.Equal);
					}
				} else {
					// we have one end tag
					// look in the text for execMarks which represent a closing trace
					// (END-EXEC, or last END-EXEC of a list)
					ExecMark currentCandidate = null;
					// Exactly one END-EXEC mark is required, otherwise the end tag is left
					// unconstrained.
					for (ExecMark execMark : execMarks) {
						if (execMark.isExec())
							continue;	// we are looking only for END-EXEC
						if (currentCandidate == null) {
							currentCandidate = execMark;
						} else {
							currentCandidate = null;
							break;
						}
					}
					if (currentCandidate != null) {
						constraints.setTagExtremity(_tagsList.get(0).getTag(), false, currentCandidate._lineEndOffset + context.getTextBeginIndex(), ConstraintType.Equal);
					}
				}
			} else if (_tagsList.size() == 2) {
				// normal case, if we have only one EXEC ... END-EXEC bloc, place the tag end
				// just after the END-EXEC line
				if (execMarks.size() != 2) {
					// With two tag extremities, only a single EXEC and END-EXEC pair is handled.
					return;	// don't do anything in other cases...
				}
				// if the start tag and the end tag are just after one another,
				if (_tagsList.get(0).isTagStart() && execMarks.get(0).isExec() && !_tagsList.get(1).isTagStart() && !execMarks.get(1)._isExec) {
					constraints.setTagExtremity(_tagsList.get(0).getTag(), false, execMarks.get(1)._lineEndOffset + context.getTextBeginIndex(), ConstraintType.Equal);
				}
			} else {
				// tagsList size > 2
				return;	// don't do anything
			}
		}
	}//analyze

	/**
	 * Searching resumes at the line end, so one line yields at most one entry even when it holds
	 * both EXEC and END-EXEC.
	 */
	private ArrayList<int[]> buildExecLines(String text) {
		ArrayList<int[]> result = new ArrayList<int[]>();
		int indexOfExec = text.indexOf(EXEC);
		while (indexOfExec != -1) {
			int lineStartOffset, lineEndOffset;
			int[] line = new int[2];
			lineStartOffset = Util.getLineStartOffset(text, indexOfExec);
			lineEndOffset = Util.getLineEndOffset(text, indexOfExec);
			line[0] = lineStartOffset;
			line[1] = lineEndOffset;
			result.add(line);
			indexOfExec = text.indexOf(EXEC, lineEndOffset);
		}
		return result;
	}//buildExecLines
        
	private void filterSQLExecMarks(){
		// suppression des ExecMark non SQL
		if (execMarks==null || execMarks.size()==0) return;
		// Iterating backwards keeps the indexes of entries not yet visited valid after a removal.
		for (int compteur = execMarks.size() - 1; compteur >= 0; compteur--){
			if (!execMarks.get(compteur).isSQL()) {
				execMarks.remove(compteur);
			}//if
		}//for
	}//filterSQLExecMarks

	/**
	 * Build execMarks from execLines.
	 *
	 * @param text the text to analyze
	 * @param execLines a list of execLines, each one being a 2 length int array representing line start and end offsets.
	 */
	private void buildExecMarks(ITextMatcherContext context, String text, ArrayList<int[]> execLines) {
		// remplissage de la liste execMarks : leur nature et leur association à des lignes SQL
		execMarks = new ArrayList<ExecMark>();
		// pour prendre en compte la ligne suivant un marqueur EXEC : elle est considérée comme
		// étant une ligne SQL que si elle commence par SQL.
		boolean isJustAfterExec = false;
		// Marks the EXEC as SQL when an SQL token directly follows it on the same line, or when
		// the next line starts with SQL.
		for (Iterator<int[]> execLineIt = execLines.iterator(); execLineIt.hasNext();) {
			int[] execLine = execLineIt.next();
			String line = text.substring(execLine[0], execLine[1]);
			String[] tokens = getTokens(line);
			tokenLoop:
				for (String token : tokens) {
					if (token.equals(EXEC)) {
						execMarks.add(new ExecMark(execLine[0], execLine[1], true));
						isJustAfterExec = true;
					} else if (token.equals(END_EXEC)) {
						ExecMark end_execMark = new ExecMark(execLine[0], execLine[1], false);
						// An END-EXEC with no earlier mark in range closes a block opened before
						// the range, so it takes its SQL flag from the last EXEC found before it.
						if (execMarks.size() == 0) {
							ExecMark execMarkBeforeWorkingArea = getExecMarkBeforeWorkingArea(context);
							if (execMarkBeforeWorkingArea != null) {
								end_execMark.setSQL(execMarkBeforeWorkingArea.isSQL());
							}
						} else {
							ExecMark lastExecMark = execMarks.get(execMarks.size() - 1);
							// An END-EXEC counts as SQL only when the mark right before it is an
							// SQL EXEC.
							if (lastExecMark.isExec() && lastExecMark.isSQL()) {
								// ok, SQL EXEC ... END-EXEC bloc
								end_execMark.setSQL(true);
							}
						}
						execMarks.add(end_execMark);
						isJustAfterExec = false;
					} else if (token.equals(SQL)) {
						// on était juste après un EXEC, alors la ligne de l'EXEC est SQL
						if (isJustAfterExec) {
							execMarks.get(execMarks.size() - 1).setSQL(true);
							isJustAfterExec = false;
						}
					} else {
						// Any other token breaks the adjacency, so in "EXEC CICS ... SQL" the EXEC
						// is not marked as SQL.
						isJustAfterExec = false;
					}

				}//for tokens
			// EXEC was the last token on its line, so the continuation line decides. It is cut to
			// 72 columns, the same as getTokens does.
			if (isJustAfterExec) {
				// on teste la ligne suivant celle de l'EXEC !
				int beginNextLine = execLine[1];
				int nextLineEndOffset = Util.getLineEndOffset(text, beginNextLine);
				line = text.substring(beginNextLine, nextLineEndOffset);
				if (line.length() > 72)
					line = line.substring(0, 72);
				String trimmedLine = line.trim();
				if (trimmedLine.startsWith(SQL)) {
					execMarks.get(execMarks.size() - 1).setSQL(true);
					isJustAfterExec = false;
				}
			}
		}
	}	
	
	/**
	 * Find the last EXEC ... END-EXEC bloc occurrence of a program before
	 * the beginning of WORKING area; then return the corresponding ExecMark.
	 * 
	 * @param context: the context of the calculator
	 * 
	 * @return the ExecMark of the last EXEC ... END-EXEC occurrence before the
	 * beginning of the WORKING area.
	 */
	private ExecMark getExecMarkBeforeWorkingArea(ITextMatcherContext context) {
		// Only the text before the analyzed range is searched.
		String text = context.getAllText().subSequence(0, _context.getTextBeginIndex()).toString();
		int indexOfExec = text.lastIndexOf(EXEC);
		ArrayList<int[]> execLines = new ArrayList<int[]>();
		// The search runs backwards, so execLines is ordered nearest-first.
		while (indexOfExec != -1) {
			int lineStartOffset, lineEndOffset;
			int[] line = new int[2];
			lineStartOffset = Util.getLineStartOffset(text, indexOfExec);
			lineEndOffset = Util.getLineEndOffset(text, indexOfExec);
			line[0] = lineStartOffset;
			line[1] = lineEndOffset;
			execLines.add(line);
			// search strictly before the current line
			indexOfExec = text.lastIndexOf(EXEC, lineStartOffset - 1);
		}
		// ok, the list of EXEC lines is built, now build the ExecMark
		if (execLines.size() == 0)
			return null;
		// The nearest line holding EXEC or END-EXEC decides the result. An END-EXEC means the
		// block closed before the range and gives null; an EXEC gives its mark.
		ExecMark result = null;
		boolean isJustAfterExec = false;	// flag "on accepte une clause SQL qui suit une clause EXEC"
		boolean isCommandFound = false;

		locationForLoop:
			for (int[] execLine : execLines) {
				String line = text.substring(execLine[0], execLine[1]);
				String[] tokens = getTokens(line);

				tokenForLoop:
					for (String token : tokens) {
						if (token.equals(EXEC)) {
							// create an ExecMark and put it within the result
							result = new ExecMark(execLine[0], execLine[1], true);
							isJustAfterExec = true;
							isCommandFound = true;
						} else if (token.equals(END_EXEC)) {
							// return null, there is an END-EXEC between the beginning of WORKING area
							// and the last EXEC
							isCommandFound = true;
							result = null;
						} else if (token.equals(SQL)) {
							// on era juste après un EXEC, alors la ligne de l'EXEC est SQL
							if (isJustAfterExec) {
								// result cannot be null here, because isJustAfterExec is set only
								// together with a new EXEC mark.
								result.setSQL(true);
								isJustAfterExec = false;
							}
						} else {
							isJustAfterExec = false;
						}													

					}//for tokens
				if (isJustAfterExec) {
					// on teste la ligne suivant celle de l'EXEC !
					int beginNextLine = execLine[1];
					int nextLineEndOffset = Util.getLineEndOffset(text, beginNextLine);
					line = text.substring(beginNextLine, nextLineEndOffset);
					if (line.length() > 72)
						line = line.substring(0, 72);
					String trimmedLine = line.trim();
					if (trimmedLine.startsWith(SQL)) {
						result.setSQL(true);
						isJustAfterExec = false;
					}
				}
				if (isCommandFound) break;	// don't search further, we found the command we were looking for !!
			}// for execLines
		return result;
	}//getExecMarkBeforeWorkingArea

	/**
	 * Determine the tokens contained in the text.
	 * For example "1234      EXEC SQL :B-V:::VD_CORE" should produce a list
	 * made of "1234", "EXEC", "SQL", ":B-V:::VD_CORE".
	 * 
	 * @param line the program line to analyze
	 *
	 * @return the tokens representing the line
	 */
	private String[] getTokens(String line){
		if (line.length() > 72)	line = line.substring(0, 72);	// take only the non-trace part of the line
		ArrayList<String> tokens = new ArrayList <String> ();
		String allDelims = " ().\r\n";
		String delimsToExclude = " \r\n";	// don't exclude the '.' token !
		// With returnDelims on, '(' ')' and '.' come back as tokens and blanks and line breaks are
		// skipped. For example "END-EXEC." gives "END-EXEC" and ".".
		StringTokenizer st = new StringTokenizer(line, allDelims, true);
		while(st.hasMoreTokens()){
			String token = st.nextToken();
			if (delimsToExclude.indexOf(token) != - 1) continue;
			tokens.add(token);
		}
		String[] emptyList = new String [0];
		return tokens.toArray(emptyList);
	}//getTokens
}
