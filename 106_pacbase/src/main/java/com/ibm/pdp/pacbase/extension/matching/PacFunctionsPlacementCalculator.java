/*
 * Computes placement constraints that tie generated tag extremities to the user's own F-prefixed
 * labels and comment title lines found in a text range, so regenerated code lands in the right
 * order around user code. determineConstraints drives the run. It scans the range for title lines
 * and for user F tags, and pins title tags with Equal constraints. When user functions exist, it
 * filters the generated extremities with clean and runs analyse, which calls compare for every
 * pair and turns the result code into a constraint. Negative codes give GreaterOrEqual, 0 gives
 * Equal, 1 and 2 give LowerOrEqual, and 999 gives nothing. The filtered tags, the user function
 * list and the F9099 flag are shared fields that must be set before analyse runs.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.ConstraintType;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextMatcherConstraints;
import com.ibm.pdp.engine.extension.ITextMatcherContext;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.extension.Ebcdic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PacFunctionsPlacementCalculator implements ITextMatcher {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2013, 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Line separator used to step back from an offset to the previous line: when the offset is a
	 * line start, subtracting its length lands inside the preceding line.
	 */
	protected static final String CR = PdpTool.EOL;
	protected static final String DASH_FN = "-FN";
	protected static final String EMPTY_STRING = "";
	protected static final String ZERO_TIMES3 = "000";
	/**
	 * Suffix marking an end title; clean strips it only from nine-character names, and
	 * compareWithTitle recognises titles by it.
	 */
	protected static final String ZERO_TIMES3_FN = ZERO_TIMES3 + DASH_FN; // "000-FN"


	/**
	 * Replaced on each determineConstraints call; addConstraint writes into _constraints, so no
	 * constraint can be set before that call.
	 */
	protected ITextMatcherContext _context;
	protected ITextMatcherConstraints _constraints;

	/**
	 * Full list given at construction; analysePacTitles and processFamilySubFunctions read it,
	 * while analyse and compare work on the filtered copy.
	 */
	protected List<ITagExtremity2> _tagsList;
	protected ITextAnalyzer _textAnalyzer;
	/**
	 * Output of clean, assigned only when non-empty; compare and its helpers search it to see
	 * whether both extremities of a tag are present.
	 */
	protected List<ITagExtremity2> _filteredTagsList;
	/**
	 * User extremities from the scanned range in text order; begin names are plain tag names and
	 * end names carry -FN.
	 */
	List<PacUserFunctionExtremity> _userPacFuncList;
	/**
	 * Maps a function name (end names with -FN) to a rank where a smaller rank comes earlier; a
	 * missing key makes the rank comparisons answer 999.
	 */
	protected Map<String, Integer> _allFunctions;

	protected String _patternName;

	/**
	 * The constructor sets at most one of these flags. With none set, clean drops every non-label
	 * tag that lacks an mp property, and isBatchOrDialogOutsideRelativeFunctions answers false.
	 */
	protected boolean _isBatch = false;
	protected boolean _isServer = false;
	protected boolean _isDialogOrClient = false;

	/**
	 * @param tagsList
	 * @param textAnalyzer
	 * @param allFunctions
	 * @param context
	 */
	public PacFunctionsPlacementCalculator(List<ITagExtremity2> tagsList, //
			ITextAnalyzer textAnalyzer, //
			Map<String, Integer> allFunctions,
			ITextMatcherContext context) {
		// Only the pattern is read from this context; determineConstraints later replaces it with
		// the context of the actual run.
		_tagsList = tagsList;
		_textAnalyzer = textAnalyzer;
		_allFunctions = allFunctions;
		_context = context;

		// The pattern name chooses which family of placement rules applies; unknown names leave
		// all three flags false.
		IGeneratedInfo genInfo = _context.getGeneratedInfo();
		_patternName =genInfo .getProperty("pattern");
		if ("com.ibm.pdp.pacbase.batch".equals(_patternName)) {
			_isBatch = true;
		} else if ("com.ibm.pdp.pacbase.csserver".equals(_patternName)) {
			_isServer = true;
		} else if ("com.ibm.pdp.pacbase.dialog".equals(_patternName)//
				|| "com.ibm.pdp.pacbase.csclient".equals(_patternName)) {
			_isDialogOrClient = true;
		}
	}


	/**
	 * Clean useless tags
	 *
	 */
	private List<ITagExtremity2> clean(List<ITagExtremity2> tagsList) {
		// Returns the original extremity objects; names are normalised only locally to decide
		// keeping, so kept entries still carry their raw tag names.
		List<ITagExtremity2> result = new ArrayList<ITagExtremity2>();
		for (int i = 0; i < tagsList.size(); i++) {
			ITagExtremity2 tagExt = tagsList.get(i);
			IGeneratedTag tag = tagExt.getTag();

			// In batch, an F9099 tag whose parent is not F90 turns on specificPlacementForF9099,
			// which compare reads; this side effect is why clean must run before analyse.
			if (_isBatch && "F9099".equals(tag.getName())) {
				String parentTagName = tag.getParent().getName();
				if (!parentTagName.equals("F90")) {
					specificPlacementForF9099=true;
				}
			}

			String tagName = tag.getName();
			// N names are kept only at three characters, as in N12, and are then read as the F
			// name F12; longer N names are dropped at once, mp property or not.
			if (tagName.charAt(0) == 'N') {
				if (tagName.length() > 3) {
					continue;
				}
				tagName = new StringBuilder("F").append(tagName.substring(1)).toString();
			}

			// Zero blocks are stripped only at exact lengths, so F10000 and F10000-FN both become
			// F10, while longer names keep them.
			if (tagName.endsWith(ZERO_TIMES3) && tagName.length() == 6) {
				//we remove '000' suffix
				tagName = tagName.substring(0, tagName.length() - ZERO_TIMES3.length());
			}

			if (tagName.endsWith(ZERO_TIMES3_FN) && tagName.length() == 9) {
				//we remove '000-FN' suffix
				tagName = tagName.substring(0, tagName.length() - ZERO_TIMES3_FN.length());
			}

			// At length 8 or 11, a name whose tail after the fifth character passes
			// PdpTool.isStringNumeric is cut to five characters; the next test does the same after
			// the third character at length 6 or 9, leaving a bare function code for the label
			// lookup.
			if ((tagName.length() == 8 || tagName.length() == 11) && PdpTool.isStringNumeric(tagName.substring(5))) {
				tagName = tagName.substring(0, 5);//F6310-B
			}

			if ((tagName.length() == 6 || tagName.length() == 9) && PdpTool.isStringNumeric(tagName.substring(3))) {
				tagName = tagName.substring(0, 3);//F97
			}

			//title or detailled line title or to label ?
			PacLabel pl = BasicPacLabelRecognizer.findPacbaseLabelInTag(tagName);


			if (pl == null) {
				boolean keepCurrentTag = true;
				// For dialog, client and server, an F80- tag survives when it is eight characters
				// at level 09.5, or longer than nine with another dash after the prefix; other
				// non-label tags survive only if they carry a level property.
				if (_isDialogOrClient || _isServer) {
					boolean f80tagToKeep = tagName.startsWith("F80-");
					if (f80tagToKeep) {
						f80tagToKeep = tagName.length() == 8 && "09.5".equals(tag.getProperty("level"));
						if (!f80tagToKeep) {
							f80tagToKeep = tagName.length() > 9 && tagName.indexOf("-", 4) != -1;
							if (!f80tagToKeep) {
								keepCurrentTag = false;
							}
						}
					} else if (tag.getProperty("level") == null) {
						keepCurrentTag = false;
					}
				} else {
					keepCurrentTag = false;
				}
				// A tag marked for dropping is still kept when it has an mp property, which
				// compare handles with its own first rule.
				if (!keepCurrentTag) {
					// tags carrying an 'mp' property are kept anyway
					if (tag.getProperty("mp")==null) {
						continue;
					}
				}
			}
			result.add(tagExt);
		}

		return result;
	}


	@Override
	public void determineConstraints(ITextMatcherContext context, ITextMatcherConstraints constraints) {

		// Cleared per run because clean may set it again for this range.
		specificPlacementForF9099=false;

		_context = context;
		_constraints = constraints;

		// Both scans are bounded by these indices, and each returns what it finds in text order.
		int beginIdx = _context.getTextBeginIndex();
		int endIdx = _context.getTextEndIndex();

		CharSequence text = _context.getAllText();

		List<PacUserFunctionExtremity> userPacTitles = retrieveUserPacTitles(text, beginIdx, endIdx);

		List<PacUserFunctionExtremity> userPacFunc = retrieveUserPacFunctions(text, beginIdx, endIdx);

		// Title constraints are set before the early returns, so a range with titles but no user F
		// tags still gets them.
		analysePacTitles(text, userPacTitles, userPacFunc, _tagsList);

		// With no user extremities there is nothing to compare against, so clean and analyse are
		// skipped.
		if (userPacFunc.size() == 0) {
			return;
		}

		List<ITagExtremity2> tagsList2 = clean(_tagsList);

		// When clean keeps nothing, only the orphan end rule runs, and it searches the unfiltered
		// _tagsList.
		if (tagsList2.size() == 0) {
			processFamilySubFunctions(userPacFunc, context, constraints);
			return;
		}

		// Must be assigned before analyse, since compare and all its helpers read these fields
		// rather than parameters.
		_filteredTagsList = tagsList2;
		_userPacFuncList = userPacFunc;

		// build to match constraints
		analyse();

		processFamilySubFunctions(userPacFunc, context, constraints);
	}


	private void processFamilySubFunctions(List<PacUserFunctionExtremity> userPacFunc,//
			ITextMatcherContext context, ITextMatcherConstraints constraints)
	{
		// Rule 11
		l1: for (int i = userPacFunc.size() - 1; i >= 0; i--) {
			PacUserFunctionExtremity pfe = userPacFunc.get(i);
			String pfeFunctionName = pfe.getFuncName();
			if (!pfe.isBeginTag()) {
				if (pfeFunctionName.endsWith(DASH_FN)) {
					// Removing -FN gives the begin name, e.g. F20.2-FN becomes F20.2, which must
					// equal an earlier extremity name exactly.
					pfeFunctionName = pfeFunctionName.substring(0, pfeFunctionName.lastIndexOf(DASH_FN));
				}
				boolean foundBegining = false;
				for (int j = i - 1; j >= 0; j--) {
					PacUserFunctionExtremity otherPfe = userPacFunc.get(j);
					if (otherPfe.getFuncName().equals(pfeFunctionName)) {
						foundBegining = true;
						break;
					}
				}
				if (!foundBegining) {
					// Searches backwards from just before the end offset for seven blanks, the
					// name and a period. The generated tag covering that position is named by the
					// context, and its end extremity in _tagsList is constrained to be at or after
					// the user end.
					CharSequence allText = context.getAllText();
					int beginingIndex = allText.toString().lastIndexOf(//
							new StringBuilder("       ").append(pfeFunctionName).append(".").toString(), //
							pfe.getOffset() - 1);
					if (beginingIndex != -1) {
						String tagName = context.searchTagNameForIndex(beginingIndex);
						if (tagName != null) {
							for (ITagExtremity2 te : _tagsList) {
								if (te.getTagName().equals(tagName) && !te.isTagStart()) {
									tracePlacementResults(pfe, true, pfe.getOffset(), te, ConstraintType.GreaterOrEqual);
									addConstraint(te, pfe.getOffset(), ConstraintType.GreaterOrEqual);
									// Only the first matching end extremity is constrained; the
									// labelled continue then moves to the next user extremity.
									continue l1;
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * @param text
	 * @param userPacTitles
	 * @param userPacFunctions
	 * @param generatedPacTitle
	 */
	private void analysePacTitles(CharSequence text, List<PacUserFunctionExtremity> userPacTitles,//
			List<PacUserFunctionExtremity> userPacFunctions, List<ITagExtremity2> generatedPacTitle) {

		// Nothing happens without title lines; generated extremities named like a title are pinned
		// with Equal, begins to the title line start and ends to that line's end offset.
		int userPacFuncListSize = userPacTitles.size();
		if (userPacFuncListSize == 0) {
			return;
		}

		int i = 0;
		// Records whether the last title in the text got a constraint; if not, the after-tag check
		// below may still bound the last generated extremity.
		boolean lastUserPacFunctionFound = false;
		for (; i < generatedPacTitle.size(); i++) {
			ITagExtremity2 tagExt = generatedPacTitle.get(i);
			boolean constraintfound = false;
			for (int j = 0; j < userPacFuncListSize; j++) {
				PacUserFunctionExtremity aUserFunctionExt = userPacTitles.get(j);
				// Both checks run against every title, so duplicate titles with the same name each
				// add a constraint for the same extremity.
				if (aUserFunctionExt.getFuncName().equals(tagExt.getTagName()) && tagExt.isTagStart()) {
					tracePlacementResults(aUserFunctionExt, false, aUserFunctionExt.getOffset(), tagExt, ConstraintType.Equal);//
					addConstraint(tagExt, aUserFunctionExt.getOffset(), ConstraintType.Equal);
					constraintfound = true;
					if (j == userPacFuncListSize -1) lastUserPacFunctionFound = true;
				}
				if (aUserFunctionExt.getFuncName().equals(tagExt.getTagName()) && !tagExt.isTagStart()) {
					int endOfLine = PdpTool.getLineEndOffset(text, aUserFunctionExt.getOffset());
					tracePlacementResults(aUserFunctionExt, true, endOfLine, tagExt, ConstraintType.Equal);//
					addConstraint(tagExt, endOfLine, ConstraintType.Equal);
					constraintfound = true;
					if (j == userPacFuncListSize -1) lastUserPacFunctionFound = true;
				}
			}
			if (!constraintfound) {// no user title for this tag pair: anchor it on the matching user function
				if (tagExt.isTagStart()) {
					// An unmatched begin directly followed by its own end is an empty pair. It is
					// pinned to the first user begin named by the tag with its first letter
					// replaced by F, e.g. N20AB looks for F20AB.
					if (i + 1 < generatedPacTitle.size()) {
						ITagExtremity2 nextTageExt = generatedPacTitle.get(i + 1);
						if (nextTageExt.getTagName().equals(tagExt.getTagName()) && !nextTageExt.isTagStart()) {
							String function =//
									new StringBuilder("F").append(tagExt.getTagName().substring(1)).toString();
							for (int k = 0; k < userPacFunctions.size(); k++) {
								PacUserFunctionExtremity aUserFunctionExt = userPacFunctions.get(k);
								if (aUserFunctionExt.getFuncName().equals(function) && aUserFunctionExt.isBeginTag()) {
									tracePlacementResults(aUserFunctionExt, false, aUserFunctionExt.getOffset(), //
											tagExt, ConstraintType.Equal);
									addConstraint(tagExt, aUserFunctionExt.getOffset(), ConstraintType.Equal);
									break;
								}
							}
						}
					}
				}
			}
		}

		if (!lastUserPacFunctionFound) {
			// If the tag after the range starts there and, after the same first-letter
			// replacement, names the last title's function, the last generated extremity is
			// bounded at or before that title's line start.
			if (_context.isAfterTag_aBeginExtremity()) {
				IGeneratedTag tag = _context.getAfterTag();
				if (tag == null) {
					return; // protect from error
				}
				String functionTagName = tag.getName();
				functionTagName = new StringBuilder("F").append(functionTagName.substring(1)).toString();

				PacUserFunctionExtremity aUserFunctionExt = userPacTitles.get(userPacFuncListSize - 1);
				String userFunction = new StringBuilder("F").append(aUserFunctionExt.getFuncName().substring(1)).toString();

				if (functionTagName.equals(userFunction) && !generatedPacTitle.isEmpty()) {
					ITagExtremity2 lastTagOfInterval = generatedPacTitle.get(generatedPacTitle.size() - 1);
					tracePlacementResults(aUserFunctionExt, false, aUserFunctionExt.getOffset(), //
							lastTagOfInterval, ConstraintType.LowerOrEqual);
					addConstraint(lastTagOfInterval, aUserFunctionExt.getOffset(), ConstraintType.LowerOrEqual);
				}

			}
		}
	}

	private List<ITagExtremity2> filterGeneratedPacTitle(List<ITagExtremity2> tagsList) {
		// Drops N names shorter than five characters and keeps all other extremities in their
		// order.
		List<ITagExtremity2> result = new ArrayList<ITagExtremity2>();
		for (int i = 0; i < tagsList.size(); i++) {
			ITagExtremity2 tagExt = tagsList.get(i);
			IGeneratedTag tag = tagExt.getTag();
			String tagName = tag.getName();

			if (tagName.charAt(0) == 'N' && tagName.length() < 5) {
				//the tag is a family sub-function
				continue;
			}
			result.add(tagExt);
		}
		return result;
	}

	private List<PacUserFunctionExtremity> retrieveUserPacTitles(CharSequence text, int beginIdx, int endIdx) {
		// Keeps lines whose columns 6 to 12 hold an asterisk, an N, four characters and a period;
		// the five characters starting at the N become the name and the line start becomes the
		// offset.
		List<PacUserFunctionExtremity> result = new ArrayList<PacUserFunctionExtremity>();

		int counter = beginIdx;
		while (counter < endIdx) {
			int lineBegining = PdpTool.getLineStartOffset(text, counter);
			int lineEnding = PdpTool.getLineEndOffset(text, counter);
			CharSequence line = text.subSequence(lineBegining, lineEnding);
			// Lines shorter than 13 characters cannot hold the title columns and are passed over.
			if (line.length() >= 13) {
				CharSequence title = line.subSequence(6, 13);
				if (title.charAt(0) == '*' && title.charAt(1) == 'N' && title.charAt(6) == '.') {
					PacUserFunctionExtremity pufe = new PacUserFunctionExtremity();
					pufe.setFuncName(title.toString().substring(1, 6));
					pufe.setOffset(lineBegining);
					result.add(pufe);
				}
			}
			counter = lineEnding;
		}

		return result;
	}

	// tag is before, after etc the function name
	private void tracePlacementResults(PacUserFunctionExtremity aUserFunctionExt, ITagExtremity2 tagExt,
			 int comparisonResult) {
		// Writes nothing unless tracing is on; codes -2, -1, 0, 1, 2 and 999 map to wording, and
		// any other value prints as unknown.
		if (!Trace.traceOn) {
			return;
		}

		// End extremities are shown with -FN so begin and end lines can be told apart in the
		// trace.
		String tagExtTagName = tagExt.getTagName();
		if (!tagExt.isTagStart()) {
			tagExtTagName = new StringBuilder(String.valueOf(tagExtTagName)).append(DASH_FN).toString();
		}


		String ordre = new StringBuilder(" [UNKNOWN VALUE : ").append(comparisonResult).append("]").toString();
		if (comparisonResult == -1) {
			ordre = " is after ";
		} else if (comparisonResult == -2) {
			ordre = " is strictly after ";
		} else if (comparisonResult == 1) {
			ordre = " is before ";
		} else if (comparisonResult == 2) {
			ordre = " is strictly before ";
		} else if (comparisonResult == 0) {
			ordre = " is at the same place as ";
		} else if (comparisonResult == 999) {
			ordre = " cannot decide regarding ";
		}

		Trace.outPrintln(new StringBuilder("PacFunctionsPlacementCalculator : Tag ") //
				.append(tagExtTagName).append(ordre)//
				.append(aUserFunctionExt.getFuncName())//
				.append(" (").append(aUserFunctionExt.getOffset()).append(")")//
				.toString());
	}

	private void tracePlacementResults(PacUserFunctionExtremity aUserFunctionExt, boolean endOfLine, int offset,
			ITagExtremity2 tagExt, ConstraintType type) {

		// Same output shape as the code-based tracer, but the wording comes from the constraint
		// type, the given offset is printed, and end-of-line offsets are flagged.
		if (!Trace.traceOn) {
			return;
		}

		String tagExtTagName = tagExt.getTagName();
		if (!tagExt.isTagStart()) {
			tagExtTagName = new StringBuilder(String.valueOf(tagExtTagName)).append(DASH_FN).toString();
		}

		String ordre = EMPTY_STRING;
		if (type == ConstraintType.LowerOrEqual) {
			ordre = " is before ";
		} else if (type == ConstraintType.LowerThan) {
			ordre = " is strictly before ";
		} else if (type == ConstraintType.GreaterOrEqual) {
			ordre = " is after ";
		} else if (type == ConstraintType.GreaterThan) {
			ordre = " is strictly after ";
		} else if (type == ConstraintType.Equal) {
			ordre = " is at the same place as ";
		}

		Trace.outPrintln(new StringBuilder("PacFunctionsPlacementCalculator : Tag ") //
				.append(tagExtTagName).append(ordre)//
				.append(aUserFunctionExt.getFuncName())//
				.append(" (").append(offset).append(")")//
				.append(endOfLine ? "(end of line)" : EMPTY_STRING)//
				.toString());
	}

	/**
	 * For a tagExtrem and an PacUserFunctionExtremity calculate where the tagExtrem
	 * should be placed for the Function to be at the PacUserFunctionExtremity place.
	 */
	protected void analyse() {
		// Pairs every filtered extremity with every user extremity, so one tag can collect several
		// constraints; a result of 999 adds none.
		int userPacFuncListSize = _userPacFuncList.size();
		for (int i = 0; i < _filteredTagsList.size(); i++) {
			ITagExtremity2 tagExt = _filteredTagsList.get(i);
			for (int j = 0; j < userPacFuncListSize; j++) {
				PacUserFunctionExtremity aUserFunctionExt = _userPacFuncList.get(j);
				int comparisonResult = compare(aUserFunctionExt, tagExt);

				if (comparisonResult == -2) { // user function strictly before
					tracePlacementResults(aUserFunctionExt, tagExt, comparisonResult);
					addConstraint(tagExt, aUserFunctionExt.getOffset(), ConstraintType.GreaterOrEqual);
				} else if (comparisonResult == -1) { // user function before or equal
					tracePlacementResults(aUserFunctionExt, tagExt, comparisonResult);
					addConstraint(tagExt, aUserFunctionExt.getOffset(), ConstraintType.GreaterOrEqual);
				} else if (comparisonResult == 0) {// same function
					tracePlacementResults(aUserFunctionExt, tagExt, comparisonResult);
					addConstraint(tagExt, aUserFunctionExt.getOffset(), ConstraintType.Equal);
				} else if (comparisonResult == 1) { // user function after
					// Before a user end, the bound moves to the start of the previous line, so the
					// tag is bounded by the line above the user's end label.
					int offset = aUserFunctionExt.getOffset();
					if (!aUserFunctionExt.isBeginTag()) {
						offset = PdpTool.getLineStartOffset(_context.getAllText(), offset - CR.length()); // previous line
					}
					tracePlacementResults(aUserFunctionExt, false, offset, tagExt, ConstraintType.LowerOrEqual);
					addConstraint(tagExt, offset, ConstraintType.LowerOrEqual);
				} else if (comparisonResult == 2) { // user function strictly after
					int offset = aUserFunctionExt.getOffset();
					if (!aUserFunctionExt.isBeginTag()) {
						offset = PdpTool.getLineStartOffset(_context.getAllText(), offset - CR.length()); // previous line
					}
					tracePlacementResults(aUserFunctionExt, tagExt, comparisonResult);
					addConstraint(tagExt, offset, ConstraintType.LowerOrEqual);
				}
			}
		}
	}

	protected void addConstraint(ITagExtremity2 genTag, int offset, ConstraintType type) {
		// Forwards the tag, whether this is its begin or end, the offset and the relation to the
		// constraint sink; nothing is merged or deduplicated here.
		_constraints.setTagExtremity(genTag.getTag(), genTag.isTagStart(), offset, type);
	}

	protected void log(ITagExtremity2 tagExt, int index, ConstraintType type) {
		// Prints a framed block only under tracing; the bracketed interval shows the extremity's
		// index at both ends.
		if (Trace.traceOn) {
			Trace.outPrintln("========Constraint set================");

			String inter = new StringBuilder("[") //
					.append(tagExt.getIndex()).append(" ; ").append(tagExt.getIndex()).append("]").toString();
			Trace.outPrintln(new StringBuilder("GenTag name = ") //
					.append(tagExt.getTagName()).append(inter)//
					.toString());

			if (tagExt.isTagStart()) {
				Trace.outPrintln(new StringBuilder("Begin Index is ").append(type).append(" ").append(index).toString());
			} else {
				Trace.outPrintln(new StringBuilder("End Index is ").append(type).append(" ").append(index).toString());
			}
			Trace.outPrintln("========Constraint set================");
		}
	}


	protected int compareWithDetailedLine(PacUserFunctionExtremity userFunc_v,
			ITagExtremity2 genFunc_v, String s1, String s2) {
		// Rule 3, Pac Detailed Line Title. F80.5 < F80.5-100-ModifierPacId  -> F80.5 potentially in last case = *F80.5-200-...
		String s2Part1 = new StringBuilder(String.valueOf('F')).append(s2.length() == 9 ? //
				s2.substring(1, 3) : //
				s2.substring(1, 5)).toString();

		Integer i1 = _allFunctions.get(s1);
		Integer i2 = _allFunctions.get(s2Part1);

		if (i1 == null || i2 == null) {
			return 999;
		}
		if (i1 < i2) {
			return -1;
		} else if (i1 > i2) {
			return 1;
		} else {
			return 999;
		}
	}

	protected int compareWithFunctionDetailedLine(PacUserFunctionExtremity userFunc_v,
			ITagExtremity2 genFunc_v, String s1, String s2) {
		// Rule 3, Pac Detailed Line Title. F80.5 <F80-200-ModifierPacId  -> this tag F80-200 potentially in last case = *F80.5-200-...
		String s2Part1 = new StringBuilder(String.valueOf('F')).append(s2.substring(1, 3)).toString();

		Integer i1 = _allFunctions.get(s1);
		Integer i2 = _allFunctions.get(s2Part1);

		if (i1 == null || i2 == null) {
			return 999;
		}
		if (i1 < i2) {
			return -1;
		} else if (i1 > i2) {
			return 1;
		} else {
			return 999;
		}
	}

	private boolean isAFunctionCommentOrTitle(String s1, String s2) {
		// Depends only on s2: names ending in 000 or 000-FN count as titles and are routed to
		// compareWithTitle.
		if (!s2.endsWith(ZERO_TIMES3) && !s2.endsWith(ZERO_TIMES3_FN)) {
			// don't take away comments or titles, Rule 10
			return false;
		}
		return true;
	}

	private boolean isBatchOrDialogOutsideRelativeFunctions(String subfunctionName) {
		// Batch answers true and server false for any name. For dialog or client, a name whose two
		// characters after the first letter are 20, 25, 30, 35, 60, 65 or 80 gives false, e.g.
		// F30.1, and all others give true, e.g. F10.
		if (_isBatch) {
			return true;
		} else if (_isServer) {
			return false;
		} else if (_isDialogOrClient) {
			String s2Func = subfunctionName.substring(1, 3);
			if (Character.isDigit(s2Func.charAt(0)) && Character.isDigit(s2Func.charAt(1))) {
				int s2F = Integer.parseInt(s2Func);
				if (s2F == 20 || s2F == 25 || s2F == 30 || s2F == 35 || s2F == 60 ||//
						s2F == 65 || s2F == 80) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	private int compareWithDeletedSubFunctions(PacUserFunctionExtremity userFunc_v, ITagExtremity2 genFunc_v) {

		// Sets constraints as a side effect and returns 999 on every path, so compare calls it
		// only for those constraints.
		String s1 = userFunc_v.getFuncName();
		String s2 = genFunc_v.getTagName();
		if (!genFunc_v.isTagStart() && !genFunc_v.getTagName().endsWith(DASH_FN)) {
			s2 = new StringBuilder(String.valueOf(s2)).append(DASH_FN).toString();
		}

		// Only generated names starting with F and at least five characters long are handled.
		boolean isFunctionName = s2.length() >= 5 && s2.charAt(0) == 'F';

		if (!isFunctionName) {
			return 999;
		}

		// Is there a corresponding begin or end tag for current tag
		boolean currentTagFound = false;
		boolean otherEndFound = false;
		// Both ends count as present when the list holds this very extremity object and another
		// one with the same tag name.
		for (int i = 0; i < _filteredTagsList.size(); i++) {
			ITagExtremity2 elem = _filteredTagsList.get(i);
			if (elem == genFunc_v) {
				currentTagFound = true;
			} else if (elem.getTagName().equals(genFunc_v.getTagName()) && elem != genFunc_v) {
				otherEndFound = true;
			}
			if (otherEndFound && currentTagFound) {
				break;
			}
		}
		// Rule 6, both extremities of the tag are present
		if (otherEndFound && currentTagFound) {
			// End mode applies to an eight-character user end such as F20.2-FN; begin mode applies
			// to a five-character user begin when the generated extremity is an end.
			boolean compareWithEndExtremity = s1.length() == 8 && s1.charAt(0) == 'F' && s1.endsWith(DASH_FN);//

			boolean compareWithBeginExtremity = s1.length() == 5 && s1.charAt(0) == 'F' && s2.endsWith(DASH_FN);
			isFunctionName = compareWithEndExtremity || compareWithBeginExtremity;
			if (!isFunctionName) {
				return 999;
			}

			// Ordering comes from Ebcdic.stringCompare; end mode acts only when the user end sorts
			// before the generated name.
			int comparison = Ebcdic.stringCompare(s1, s2);

			if (compareWithEndExtremity && comparison < 0) {

				// Rule 12
				if (isBatchOrDialogOutsideRelativeFunctions(s2)) {

					// Can we stick the tag to the begin or the end of the englobing function
					// part 1 = inside the end and selected tag
					PacUserFunctionExtremity nextUserExt = null;
					// Part 1 walks forward past the user end, and any later user begin sorting
					// before the generated name stops the placement with 999.
					for (int i = 0; i < _userPacFuncList.size(); i++) {
						PacUserFunctionExtremity elem = _userPacFuncList.get(i);
						if (elem.getFuncName().equals(s1)) {
							if (i + 1 < _userPacFuncList.size()) {
								nextUserExt = _userPacFuncList.get(i + 1);
							}
						} else if (nextUserExt != null) {
							if (nextUserExt.isBeginTag()) {

								int x2 = Ebcdic.stringCompare(nextUserExt.getFuncName(), s2);
								if (x2 < 0) {
									// next function is inferior to deleted tag
									return 999;
								}
							}
							if (i + 1 < _userPacFuncList.size()) {
								nextUserExt = _userPacFuncList.get(i + 1);
							} else {
								nextUserExt = null;
							}
						}
					}

					// part 2 = inside begin and end tags
					PacUserFunctionExtremity previousUserExt = null;
					// Part 2 checks the extremity just before the user end: placement goes on only
					// if that one is a begin, otherwise 999.
					for (int i = _userPacFuncList.size() - 1; i >= 0; i--) {
						PacUserFunctionExtremity elem = _userPacFuncList.get(i);
						if (elem.getFuncName().equals(s1)) {
							if (i - 1 >= 0) {
								previousUserExt = _userPacFuncList.get(i - 1);
							}
						} else if (previousUserExt != null) {
							if (previousUserExt.isBeginTag()) {
								break;
							}
							return 999; // don't know what to do !
						}
					}
					 if (nextUserExt != null) {
						int x2 = Ebcdic.stringCompare(nextUserExt.getFuncName(), s2);
						if (x2 < 0) {
							// we don't know how to handle this case
							return 999;
						}
					}
				} else { // server or dialog relative functions
					// For relative functions, any other user end sorting between the user end and
					// the generated name makes the case undecidable.
					for (int i = 0; i < _userPacFuncList.size(); i++) {
						PacUserFunctionExtremity elem = _userPacFuncList.get(i);
						if (elem.getFuncName().equals(s1)) {
							continue;
						} else if (elem.isBeginTag()) {
							continue;
						}
						if (Ebcdic.stringCompare(elem.getFuncName(), s1) >= 0
								&& Ebcdic.stringCompare(s2, elem.getFuncName()) >= 0) {
							// we don't know how to handle this case
							return 999;
						}
					}
				}
				// Rule #10 - keep the tag adjacent when the last function is deleted

				int wantedOffset = PdpTool.getLineStartOffset(_context.getAllText(),
						userFunc_v.getOffset() - CR.length());
				tracePlacementResults(userFunc_v, false, wantedOffset, genFunc_v, ConstraintType.Equal);//

				addConstraint(genFunc_v, wantedOffset, ConstraintType.Equal);

				return 999;
			} else if (compareWithBeginExtremity) {

				// In begin mode, a generated end sorting before the user begin outside relative
				// functions is bounded at or before the user line start.
				if (comparison > 0 && isBatchOrDialogOutsideRelativeFunctions(s2)) {
					int wantedOffset = PdpTool.getLineStartOffset(_context.getAllText(), userFunc_v.getOffset());
					tracePlacementResults(userFunc_v, false, wantedOffset, genFunc_v, ConstraintType.LowerOrEqual);//
					addConstraint(genFunc_v, wantedOffset, ConstraintType.LowerOrEqual);
					return 999;
				}
			}
		}
		return 999;
	}

	protected int compareWithTitle(PacUserFunctionExtremity userFunc_v, ITagExtremity2 genFunc_v, String s1, String s2) {

		// Rule 7 title
		if ((s2.length() == 6 && s2.endsWith(ZERO_TIMES3))//
				|| (s2.length() == 9 && s2.endsWith(ZERO_TIMES3_FN))) {
			// real function title
			int toRemove = s2.endsWith(ZERO_TIMES3) ? ZERO_TIMES3.length() : ZERO_TIMES3_FN.length();
			int comp = Ebcdic.stringCompare(s1.substring(1), s2.substring(1, s2.length() - toRemove));
			if (comp > 0) {
				return 1;
			} else if (comp < 0) {
				return -1;
			} else {
				if (!s1.endsWith(EMPTY_STRING))
					return 1;

				return 0;
			}
		}

		// Rule 7 final certification
		if (s1.subSequence(1, 3).equals(s2.subSequence(1, 3))//
				&& isBatchOrDialogOutsideRelativeFunctions(s1) && !genFunc_v.isTagStart()//
				&& s2.length() == 8 && s2.endsWith(ZERO_TIMES3) && !s1.endsWith(DASH_FN)) {
			int comp = Ebcdic.stringCompare(s1.substring(1), s2.substring(1, s2.length() - ZERO_TIMES3.length()));
			if (comp > 0) {
				return 1;
			} else if (comp < 0) {
				return -1;
			}
		}

		return 999;
	}

	private boolean isEnglobingSubFunctionDeleted(PacUserFunctionExtremity userFunc_v,
			ITagExtremity2 genFunc_v) {

		// walk through original entries to see a corresponding tag
		boolean currentTagFound = false;
		// True only when the filtered list holds this exact extremity and another with the same
		// tag name, that is, when both ends of the tag survived clean.
		boolean otherEndFound = false;
		for (int i = 0; i < _filteredTagsList.size(); i++) {
			ITagExtremity2 elem = _filteredTagsList.get(i);
			if (elem == genFunc_v) {
				currentTagFound = true;
			} else if (elem.getTagName().equals(genFunc_v.getTagName()) && elem != genFunc_v) {
				otherEndFound = true;
			}
			if (otherEndFound && currentTagFound) {
				break;
			}
		}
		if (otherEndFound && currentTagFound) {
			return true;
		}
		return false;
	}

	/**
	 * Begin names met by rule 15; a later user end whose begin name is listed here gets 999
	 * instead of a placement.
	 */
	private List<String> allSubFunctionsAlreadySeen = new ArrayList<String>();
	/**
	 * Reset at the start of each run, set by clean for batch F9099 tags outside F90, and read by
	 * compare.
	 */
	private boolean specificPlacementForF9099 = false;

	protected int compare(PacUserFunctionExtremity userFunc_v, ITagExtremity2 genFunc_v) {

		// Tags with an mp property whose two ends are not both in the filtered list are decided at
		// once: begins get -1 (at or after the user offset) and ends get 1 (at or before it).
		if (genFunc_v.getTag().getProperty("mp") != null //
				&& !isEnglobingSubFunctionDeleted(userFunc_v, genFunc_v)
		) {// tags with an 'mp' property: begin extremity placed after, end extremity placed before
			return genFunc_v.isTagStart() ? -1 : 1;
		}

		String s1 = userFunc_v.getFuncName();
		String s2 = genFunc_v.getTagName();

		// For N family names, servers and user ends give 999, and only three-character names are
		// ordered, by the user's two function characters. E.g. F1210 against N12 compares 12 with
		// 12, and on that tie a five-character user begin gives 1, a three-character one 0, and
		// others 999.
		if (s2.charAt(0) == 'N') {
			if (_isServer || s1.endsWith(DASH_FN)) { // F20-B can be before N20.1-INCL-1
				return 999;
			}

			// Rule 1, subfunction family
			if (s2.length() == 3) {// N12 or F10-010, we ignore NX99 and NXL
				int comp = Ebcdic.stringCompare(s1.substring(1, 3), s2.substring(1));
				if (comp > 0) {
					return 1;
				} else if (comp < 0) {
					return -1;
				} else {
					if (s1.length() == 5) {
						return 1;
					} else if (s1.length() == 3) {
						return 0;
					}
				}
			}
			return 999;
		}

		// don't take away comments or titles, Rule 10
		if (isAFunctionCommentOrTitle(s1, s2)) {
			return compareWithTitle(userFunc_v, genFunc_v, s1, s2);
		}

		// Rule 3, Pac Detailed Lines Titles
		if (BasicPacLabelRecognizer.isLabelAMacroDetailedLine(s2)) {
			int val = compareWithDetailedLine(userFunc_v, genFunc_v, s1, s2);
			if (val != 999) {
				return val;
			}
		}

		// Rule 4, Pac Functions Titles
		if (BasicPacLabelRecognizer.isLabelAFunctionMacroDetailedLine(s2)) {
			int val = compareWithFunctionDetailedLine(userFunc_v, genFunc_v, s1, s2);
			if (val != 999) {
				return val;
			}
		}

		// An end gets -FN so that its rank is the end's rank, e.g. F20 becomes F20-FN.
		if (!genFunc_v.isTagStart() && !genFunc_v.getTagName().endsWith(DASH_FN)) {
			s2 = new StringBuilder(String.valueOf(s2)).append(DASH_FN).toString(); // end function definition
		}

		// When both names are ranked the ranks alone decide; the rules below only see unranked
		// names.
		Integer i1 = _allFunctions.get(s1);
		Integer i2 = _allFunctions.get(s2);

		if (i1 != null && i2 != null) {
			// Rule 2. Pac functions, all functions from W, X, Y, Z, MA, MZ levels excluded
			if (i1 < i2) {
				return -1;
			} else if (i1 > i2) {
				return 1;
			} else {
				return 0;
			}
		}

		// Characters 1 and 2 are the function code, e.g. 10 from F1030; different codes give -2 or
		// 2, except for servers, which give 999.
		String s1Func = s1.substring(1, 3);
		String s2Func = s2.substring(1, 3); // F10-0, F97-4 etc

		if (!s1Func.equals(s2Func)) {
			if (_isServer) {
				return 999;
			}

			// Rule 8
			int comparison = Ebcdic.stringCompare(s1Func, s2Func);

			if (comparison < 0) {
				return -2;
			} else if (comparison > 0) {
				return 2;
			}
		}

		// For dialog, client and server, a generated name such as F80-CU-RU splits into segment CU
		// and access RU, and a user ref such as CU R splits at its blank; only equal segments are
		// ordered here.
		boolean f80AlreadyDone = false;
		if ((_isDialogOrClient || _isServer) //
				&& s1.startsWith("F80") && s2.startsWith("F80")//
				&& genFunc_v.getTagName().indexOf("-") != -1) {
			f80AlreadyDone = true;
			/**
			 * Rules for F80
			 * check if for the same refs, the access is placed in the same order as in F30-R1, F30-RU, F30-P, F30-RN, F30-D
			 */
			String segment = genFunc_v.getTagName().substring(genFunc_v.getTagName().indexOf("-") + 1);
			String access = null;
			int index = segment.indexOf("-");
			if (index != -1) {
				access = segment.substring(index + 1);
				segment = segment.substring(0, index);
			}
			String ref = userFunc_v.getTagProperties().get("TagName"); // here if the user used a self closure tag. For
																				// instance *F80.5-10.
			if (ref == null && !userFunc_v.isBeginTag())
				ref = searchSomethingInBeginningFunction("ref", s1);
			if (ref != null) {
				ref = ref.trim();
				String refSeg = ref;
				String refAccess = null;
				int indexBlank = ref.indexOf(" ");
				if (indexBlank != -1) {
					refSeg = ref.substring(0, indexBlank);
					refAccess = ref.substring(indexBlank + 1);
				}
				// Same segment and access: matching extremity kinds give 0, otherwise a user begin
				// gives -1 and a user end gives 1.
				if (segment.equals(refSeg)) {
					if (access != null && access.equals(refAccess) //
							|| access == null && refAccess == null) { // same segment and + same access
						if (genFunc_v.isTagStart() == userFunc_v.isBeginTag()) {
							return 0;
						}
						if (userFunc_v.isBeginTag()) {
							return -1;
						}
						return 1;
					}
					// Different accesses order by position in this list, e.g. RU against ref R
					// gives -1 because RU comes later; an access not in the list, or none, falls
					// through.
					String orders = "_R_RU_P_RN_W_RW_D_UN_CL_";
					int order = orders.indexOf(new StringBuilder("_").append(access).append("_").toString());
					int refOrder = orders.indexOf(new StringBuilder("_").append(refAccess).append("_").toString());
					if (order != -1 && refOrder != -1) {
						if (order > refOrder) {
							return -1;
						}
						return 1;
					}
				}
			}
		}

		// Rule #9
		// same functions
		if (!f80AlreadyDone && !isBatchOrDialogOutsideRelativeFunctions(s1)) {
			// same functions, same references
			String refGen = genFunc_v.getTag().getProperty("ref");
			if (refGen != null) {
				refGen = refGen.trim();
			}
			// multiple tag 'zones' : tag could appear multiple times in a functions
			// (notably when using the Mask Construction Object). As a consequence, this tag might
			// have at least one 'msp' property set, reflecting a sub-zone in that tag, on which this function is performed.
			// this tag property needs to be taken into account
			if (genFunc_v.getTag().getProperty("msp") != null) {
				refGen = null;// we know it's not corresponding to the "ref" of the actual function
			}
			String refUser = searchSomethingInBeginningFunction("TagName", s1);
			// Refs that differ only after their first blank-separated word are reduced to that
			// word, so they count as equal.
			if (refGen != null && refUser != null && !refGen.equals(refUser)) {
				String newRefGen = refGen;
				String newRefUser = refUser;
				if (refGen.indexOf(" ") != -1) {
					newRefGen = newRefGen.substring(0, refGen.indexOf(" "));
				}
				if (refUser.indexOf(" ") != -1) {
					newRefUser = newRefUser.substring(0, refUser.indexOf(" "));
				}
				// *F1030.0-10 V
				// *F10-010 S PDPCUST ITEM-MASTER AFTER

				// *F1045.5-10 V
				// *F10-010 P PDPCUST ITEM-MASTER BEFORE
				if (newRefUser.equals(newRefGen)) {
					refGen = newRefGen;
					refUser = newRefUser;
				}
			}
			if (refGen != null && refGen.equals(refUser)) {
				String refPosition = searchSomethingInBeginningFunction("TagPosition", s1);
				String levSpe = userFunc_v.getTagProperties().get("level");
				String levGen = genFunc_v.getTag().getProperty("level");
				// TagPosition B puts the tag after a user begin (-1). For a user end, levels are
				// compared as strings: a generated level not greater gives -1 and a greater one
				// 999, while missing levels fall through.
				if ("B".equals(refPosition)) { // F10 BEFORE
					// line position on user function
					if (userFunc_v.isBeginTag()) {

						return -1;
					}
					if (levGen != null && levSpe != null) {
						int comp = levGen.compareTo(levSpe);
						if (comp <= 0) { // level compare comp <= F10.1-010 lev-gen <= level-spe and ref F10
							return -1;
						} else {
							return 999;
						}
					}
				} else if ("A".equals(refPosition)) { // F10 AFTER
					// TagPosition A puts a generated begin before the user function (1); for an
					// end, a lower generated level gives 999 and otherwise 1; R answers 0.
					if (genFunc_v.isTagStart()) {

						return 1;
					}
					if (levGen != null && levSpe != null) {
						int comp = levGen.compareTo(levSpe);
						if (comp < 0) { // level compare comp < = F10.1-010 levSpe >= lev-gen AND ref F10
							return 999;
						} else {
							return 1;
						}
					}
				} else if ("R".equals(refPosition)) { // F10 REPLACE-> internal code, no position !
					return 0;
				}
			} else if (refGen != null && refUser != null) {
				searchSomethingInBeginningFunction("TagPosition", s1);
				if (isSpecificRefInGeneratedTags(refUser)) {
					for (int i = 0; i < _filteredTagsList.size(); i++) {
						ITagExtremity2 elem = _filteredTagsList.get(i);
						String tn = elem.getTag().getProperty("ref");
						if (tn == null) {
							continue;
						}
						tn = tn.trim();
						String tnFirstWord = tn;
						if (tnFirstWord.indexOf(" ") != -1) {
							tnFirstWord = tnFirstWord.substring(0, tnFirstWord.indexOf(" "));
						}
						if (refGen.equals(tn) || refGen.startsWith(tnFirstWord)) {

							if (elem.isTagStart()) {
								return 1;
							}
							if (!userFunc_v.isBeginTag()) { // *F53 BEFORE (F53 ref=SPECIFIC) and END with REF=MSG
															// SQ-PB-GET-CUST-NEXT-DET -> Specific click after Msg
								return 1;
							}

							// in any case no placement then
							return 999;
						} else if (refUser.equals(tn) || refUser.startsWith(tnFirstWord)) {
							return -1;
						}
					}
				}
			}

			// Rule 15 covers tags without msp whose two ends survived clean, except F2599 names. A
			// user begin gives 1 and is recorded, a user end whose begin was recorded gives 999,
			// and otherwise a generated begin without mp gives -1.
			if (genFunc_v.getTag().getProperty("msp") == null // see the 'msp' note above
					&& isEnglobingSubFunctionDeleted(userFunc_v, genFunc_v) && !genFunc_v.getTagName().startsWith("F2599")) {
				// rule #15
				if (userFunc_v.isBeginTag()) {
					allSubFunctionsAlreadySeen.add(userFunc_v.getFuncName());
					return 1;
				} else {
					String begLabel = userFunc_v.getFuncName();
					if (begLabel.endsWith(DASH_FN)) {// F20.2-FN to F20.2
						begLabel = begLabel.substring(0, begLabel.length() - DASH_FN.length());
					}
					if (allSubFunctionsAlreadySeen.contains(begLabel)) {
						return 999;
					} else if (genFunc_v.getTag().getProperty("mp") == null
							&& genFunc_v.isTagStart()) {// This Tag begins a sub function which is
							// deleted partially or
							// totally

						return -1;
					}
				}
			}
		}
		// Suffixes follow the three-character function prefix, e.g. F1030 gives 30 and F10-FN
		// gives -FN.
		String s1Suffix = s1.substring(3);
		String s2Suffix = s2.substring(3);

		// Checked before the suffix rules, so once the flag is set F9099 is placed at or after any
		// user function that reaches this point.
		if (s2.equals("F9099") && specificPlacementForF9099) {
			// F90-B ****
			// F90-B 0. MOVE
			// *F9099.0- 0. END
			return -1;
		}

		// Rule 5. After all sub functions of an englobing function title, N12
		if (EMPTY_STRING.equals(s1Suffix) && !EMPTY_STRING.equals(s2Suffix)) {//
			// E.g. user F10 against generated F1030 gives -1, while user F1030 against generated
			// F10 gives 1.
			return -1;
		}
		if (!EMPTY_STRING.equals(s1Suffix) && EMPTY_STRING.equals(s2Suffix)) {
			return 1;
		}

		// Rule 6, Suffix -FN before xx
		if (DASH_FN.equals(s1Suffix) && !EMPTY_STRING.equals(s2Suffix) && !DASH_FN.equals(s2Suffix)) {
			return 1; // exactly opposite test about case F10-B < F10.1-010
		} else if (!EMPTY_STRING.equals(s1Suffix) && !DASH_FN.equals(s1Suffix) && DASH_FN.equals(s2Suffix)) {
			String l1 = userFunc_v.getTagProperties().get("level");
			if (l1 != null) {
				try {
					int level1 = Integer.parseInt(l1);

					if (level1 > 5) {
						return -1;
					}
					return 1;
				} catch (NumberFormatException ex) {
					return -1;
				}
			}
			return -1;
		}

		// Rule 6. F1030.0-10 before F1030.0-FN
		if (s1Suffix.length() == 2 && s2Suffix.length() == 5) {
			// E.g. user F1030 against generated F1030-FN: suffix 30 matches and the rest is -FN,
			// so -1; the reverse pairing gives 1.
			if (s1Suffix.equals(s2Suffix.substring(0, 2))/* F10 */ //
					&& DASH_FN.equals(s2Suffix.substring(2))) { // F10 - FN
				return -1;
			}
		}
		// Rule 6. F1030.0-FN after F1030.0-10,
		else if (s1Suffix.length() == 5 && s2Suffix.length() == 2) {//
			if (s1Suffix.substring(0, 2).equals(s2Suffix)//
					&& DASH_FN.equals(s1Suffix.substring(2))) { // F10-FN
				return 1;
			}
		}

		// constraints for deleted sub functions are set directly, the result is not used
		int val = compareWithDeletedSubFunctions(userFunc_v, genFunc_v);

		// As a last resort outside relative functions, two non-end names are ordered by their text
		// after the first letter, giving -1, 0 or 1.
		if (!s1.endsWith(DASH_FN) && !s2.endsWith(DASH_FN) && //
				isBatchOrDialogOutsideRelativeFunctions(s1)) {
			val = Ebcdic.stringCompare(s1.substring(1), s2.substring(1));
			if (val > 0) {
				return 1;
			} else if (val < 0) {
				return -1;
			} else {
				return 0;
			}
		}
		// Anything still undecided yields 999, which analyse turns into no constraint.
		return 999;
	}

	private boolean isSpecificRefInGeneratedTags(String refUser) {
		// True when some filtered tag's ref equals the user ref or, when the user ref contains a
		// blank, its first word.
		String secondRefUser = EMPTY_STRING;
		if (refUser.indexOf(" ") != -1) {
			secondRefUser = refUser.substring(0, refUser.indexOf(" "));
		}
		for (int i = 0; i < _filteredTagsList.size(); i++) {
			ITagExtremity2 elem = _filteredTagsList.get(i);
			String refGen = elem.getTag().getProperty("ref");
			if (refUser.equals(refGen) || secondRefUser.equals(refGen)) {
				return true;
			}
		}
		return false;
	}

	private String searchSomethingInBeginningFunction(String property, String fnName) {
		// Returns the property from the first user begin, in text order, whose name is a prefix of
		// fnName and holds it; e.g. F80.5-FN can take it from F80.5 or from an earlier shorter
		// begin such as F80.
		String ref = null;
		Iterator<PacUserFunctionExtremity> itpufe = _userPacFuncList.iterator();
		while (itpufe.hasNext() && ref == null) {
			PacUserFunctionExtremity pufe = itpufe.next();
			if (pufe.isBeginTag()) {
				if (fnName.startsWith(pufe.getFuncName())) {
					ref = pufe.getTagProperties().get(property);
				}
			}
		}
		return ref;
	}

	protected List<PacUserFunctionExtremity> retrieveUserPacFunctions(CharSequence text, int beginIdx, int endIdx) {
		List<PacUserFunctionExtremity> result = new ArrayList<PacUserFunctionExtremity>();

		ITextScanner its = _textAnalyzer.newScanner(beginIdx, endIdx);

		while (its.scan()) {
			if (its.foundTag()) {
				String tagName = its.getTagName();
				// Only tags whose names start with F are collected; ends get -FN appended, which
				// is the only marker isBeginTag reads later.
				if (!tagName.startsWith("F")) {
					continue;
				}
				PacUserFunctionExtremity pl = new PacUserFunctionExtremity();
				if (its.isBeginIndex()) {
					pl.setFuncName(tagName);
				} else {
					pl.setFuncName(new StringBuilder(tagName).append(DASH_FN).toString());
				}
				// The scanner index becomes the constraint offset, and the scanner's properties
				// are copied so rules can read TagName, TagPosition and level.
				pl.setOffset(its.index());
				Map<String, String> map = its.getTagProperties();
				if (map != null) {
					for (Map.Entry<String, String> entry : map.entrySet()) {
						pl.setProperty(entry.getKey(), entry.getValue());
					}
				}
				result.add(pl);
			}
		}

		return result;
	}

	/**
	 * One user label extremity: its name, text offset and properties, built by the two scanning
	 * methods and read by the placement rules.
	 */
	protected static class PacUserFunctionExtremity {
		private String funcName;
		private int offset;
		private Map<String, String> _tagProperties;

		public String getFuncName() {
			return funcName;
		}

		public void setFuncName(String funcName) {
			this.funcName = funcName;
		}

		public int getOffset() {
			return offset;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		public boolean isBeginTag() {
			// Begin or end is derived from the name alone, so a name without -FN always counts as
			// a begin.
			return !getFuncName().endsWith(DASH_FN);
		}

		public Map<String, String> getTagProperties() {
			// Created lazily, so callers always get a map rather than null even when no property
			// was set.
			if (_tagProperties == null) {
				_tagProperties = new HashMap<String, String>();
			}
			return _tagProperties;
		}

		public void setProperty(String key, String value) {
			getTagProperties().put(key, value);
		}

		@Override
		public String toString() {
			return new StringBuilder(String.valueOf(funcName)).append(" @ ").append(offset).toString();
		}
	}
}
