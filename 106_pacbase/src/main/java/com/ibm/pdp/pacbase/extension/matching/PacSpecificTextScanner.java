package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.pacbase.PacTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cobol ISPF or GEN-CSV text scanner specific. 
 * 
 */

public abstract class PacSpecificTextScanner implements ITextScanner {

	/** ********************************************************************************** */
	/** CONSTANTS */
	/** ********************************************************************************** */

	protected static final String GENERATED_FUNCTION_CST = "gen_function";

	private static final String PROCEDURE_DIVISION_SEARCH_STRING = "       PROCEDURE DIVISION"; //$NON-NLS-1$

	/* names of special procedure tags */
	private static final String PROCEDURE_TAG_NAME = "PROCEDURE";
	private static final String PROCEDURE_DIVISION_TAG_NAME = "PROCEDURE-DIVISION";

	/* line return character */
	protected static final String CR = System.getProperty("line.separator"); //$NON-NLS-1$

	/** ********************************************************************************** */
	/** ATTRIBUTES */
	/** ********************************************************************************** */

	/** A Text analyzer, giving access to text to tag */
	protected ITextAnalyzer _textAnalyzer;

	/** The start offset beginning search in text to treat */
	protected int _beginIndex;

	/** The end offset end of search in text to treat */
	protected int _endIndex;

	/** is current program or function */
	protected boolean _isProgram;

	/** is a declarative function to take care of */
	protected boolean _isADeclarativeFunction;

	/** Starting offset of the declarative section to add to label offset for GSV correct positioning */
	protected int _declSectionStartingOffset;

	/** Ending offset of the declarative section to add to label offset for GSV correct positioning */
	protected int _declSectionEndingOffset;

	/** a comment has been detected on the label */
	protected boolean _aCommentExists;

	/** Starting offset of a comment detected before the label to add to label offset for GSV correct positioning */
	protected int _commentStartingOffset;

	/** Ending offset of a comment detected before the label to add to label offset for GSV correct positioning */
	protected int _commentEndingOffset;

	/** A position comment exists (BEFORE, AFTER, REPLACE or BEGINNING) */
	protected boolean _aCommentPosExists;

	/** Starting offset of a position comment detected before the label to add to label offset for GSV correct positioning */
	protected int _commentPosStartingOffset;

	/** Ending offset of a position comment detected before the label to add to label offset for GSV correct positioning */
	protected int _commentPosEndingOffset;

	/** The current indexing counter */
	protected int _counter;

	/** A tag has been found */
	protected boolean _found = false;

	/** offset of the start of the line of the found tag */
	protected int _lineStartOffset;

	/** offset of the end of the line of the found tag */
	protected int _lineEndOffset;

	/** The name of the tag to return */
	protected String _tagNameToReturn;

	/** a found index is a tag begin index */
	protected boolean _isBeginIndex;

	/* PAC elements */
	protected PacLabel _pacLabel;

	/** text to investigate */
	protected CharSequence _text;

	/** Map to store all relevant tag information */
	protected Map<String, String> _tagProperties;

	/** Generated information : contains nature property */
	protected IGeneratedInfo _generatedInfo;

	/** Analysis information coming from TextAnalyzer */
	protected TextAnalyzerAnalysisData _textAnalyzerAnalysisData;

	/** Map of generated functions to discard */
	protected Map<String, String> _generatedFunctionsToDiscard;

	/** Map of Tags names specific to particular functions carried by 2nd PAC tag attribute */
	protected Map<String, String> _generatedFunctionsTagNames;

	/** procedure division already treated and corresponding tags generated */
	protected boolean _procDivisionAlreadyTreated;

	/** Last procedure tag has been generated */
	protected boolean _endProcDivisionHasBeenTreated;

	/** Caching of all tags that have been computed and have to be returned, waiting for asking the nexts */
	protected List<TextScannerResult> _resultsCache;

	/** Nature is D for the program under analysis */
	protected boolean _isPgmOfNatureD = false;

	/** Nature is F for the program under analysis */
	protected boolean _isPgmOfNatureF = false;

	/** Nature is S for the program under analysis */
	protected boolean _isPgmOfNatureS = false;

	/** Variant is C for the program under analysis */
	protected boolean _isPgmOfVariantC = false;

	/** Variant is C or nature is S, D or F for the program under analysis */
	protected boolean _isPgmOfVariantC_Or_NatureSDF = false;

	/** ********************************************************************************** */
	/** METHODS */
	/** ********************************************************************************** */

	/**
	 * Constructor.
	 * 
	 * @param textAnalyzer A textAnalyzer containing source
	 * @param beginIdx start of analysis
	 * @param endIdx end of analysis
	 */
	public PacSpecificTextScanner(IGeneratedInfo generatedInfo, ITextAnalyzer textAnalyzer, int beginIdx, int endIdx,
			boolean isProgram, TextAnalyzerAnalysisData textAnalysisData) {
		_textAnalyzer = textAnalyzer;
		_text = textAnalyzer.getText();
		_isProgram = isProgram;
		_procDivisionAlreadyTreated = false;
		_resultsCache = new ArrayList<TextScannerResult>();
		_endProcDivisionHasBeenTreated = false;
		_generatedInfo = generatedInfo;
		if (_generatedInfo != null) {
			String variantValue = _generatedInfo.getProperty("variant");
			if (variantValue != null) {
				if (PacProgramVariantValues.get(variantValue) == PacProgramVariantValues._C_LITERAL) {
					_isPgmOfVariantC = true;
				}
			}
			String natureValue = _generatedInfo.getProperty("nature");
			if (natureValue != null) {
				if (PacProgramStructureValues.get(natureValue) == PacProgramStructureValues._D_LITERAL) {
					_isPgmOfNatureD = true;
				} else if (PacProgramStructureValues.get(natureValue) == PacProgramStructureValues._F_LITERAL) {
					_isPgmOfNatureF = true;
				} else if (PacProgramStructureValues.get(natureValue) == PacProgramStructureValues._S_LITERAL) {
					_isPgmOfNatureS = true;
				}
			}
			_isPgmOfVariantC_Or_NatureSDF = _isPgmOfNatureD || _isPgmOfNatureF || _isPgmOfNatureS || _isPgmOfVariantC;
		}
		_textAnalyzerAnalysisData = textAnalysisData;
		init(beginIdx, endIdx);
	}

	/**
	 * Init or reinit.
	 * 
	 * @param beginIdx In case of incremental parsing, the start of region to analyze.
	 * @param endIdx In case of incremental parsing, the end of region to analyze.
	 */
	protected void init(int beginIdx, int endIdx) {
		_beginIndex = beginIdx;
		_endIndex = endIdx;
		// Scanning resumes from the region start.
		_counter = _beginIndex;

		_isADeclarativeFunction = false;
		_declSectionStartingOffset = 0;
		_declSectionEndingOffset = 0;

		_aCommentExists = false;
		_commentStartingOffset = 0;
		_commentEndingOffset = 0;

		_aCommentPosExists = false;
		_commentPosStartingOffset = 0;
		_commentPosEndingOffset = 0;

		_found = false;
		_lineStartOffset = 0;
		_lineEndOffset = 0;
		_pacLabel = null;
		_tagProperties = null;

		// init does not reset the cache or the two procedure flags. A reinit therefore never
		// regenerates procedure tags already produced. The analysis data must be non-null here.
		_generatedFunctionsToDiscard = _textAnalyzerAnalysisData.getGeneratedFunctionsToDiscard();
		_generatedFunctionsTagNames = _textAnalyzerAnalysisData.getGeneratedFunctionsTagNames();
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextScanner#foundProblem()
	 */
	@Override
	public boolean foundProblem() {
		// This scanner never reports problems.
		return false;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextScanner#foundTag()
	 */
	@Override
	public boolean foundTag() {
		return _found;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextScanner#getProblem()
	 */
	@Override
	public IProblem getProblem() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextScanner#getTagName()
	 */
	@Override
	public String getTagName() {
		// The name is given only while a tag is found.
		if (foundTag()) {
			return _tagNameToReturn; // PAC label
		}
		return null;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextScanner#getTagProperties()
	 */
	@Override
	public Map<String, String> getTagProperties() {
		return _tagProperties;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextScanner#index()
	 */
	@Override
	public int index() {
		// When no tag is found the index is -1. A begin tag reports its line start offset and an
		// end tag its line end offset.
		if (!_found) {
			return -1;
		}
		if (isBeginIndex()) {
			return _lineStartOffset;
		}
		return _lineEndOffset;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextScanner#isBeginIndex()
	 */
	@Override
	public boolean isBeginIndex() {
		return _isBeginIndex;
	}

	/** ********************************************************************************** */
	/**
	 * Insert Tags for procedure and procedure division. Tags are in the prepared cache and asked in the scan method.
	 * 
	 * @param line The line to analyze and search in
	 * @param tagBegin The start offset in text
	 * @param tagEnd The end offset in text
	 */
	protected void insertProcedureDivisionTags(String line, int tagBegin, int tagEnd) {
		if (line.indexOf(PROCEDURE_DIVISION_SEARCH_STRING) == -1) {
			return;
		}
		_procDivisionAlreadyTreated = true;

		_tagProperties = new HashMap<String, String>();
		_tagProperties.put("category", "procedure");

		// This call's own result is the PROCEDURE begin tag. The PROCEDURE-DIVISION pair waits in
		// the cache.
		_found = true;
		_lineStartOffset = tagBegin;
		_lineEndOffset = tagEnd;
		_isBeginIndex = true;
		_tagNameToReturn = PROCEDURE_TAG_NAME;
		String name = PROCEDURE_DIVISION_TAG_NAME;
		boolean isBegin = true;

		Map<String, String> procProperties = new HashMap<String, String>();
		procProperties.put("category", "procedure_division");

		// Both PROCEDURE-DIVISION results share one properties map.
		TextScannerResult cachedResult = new TextScannerResult(name, isBegin, tagBegin, tagEnd, procProperties);
		_resultsCache.add(cachedResult);

		isBegin = false;
		// Searching from 25, the length of the search string, looks for the period after the
		// header when the header starts the line. In that case the begin and end tags both span
		// the header line.
		int idx = line.indexOf('.', 25);
		if (idx != -1) { // . found in line
			TextScannerResult secondResult = new TextScannerResult(name, isBegin, tagBegin, tagEnd, procProperties);
			_resultsCache.add(secondResult);
		} else {
			// The period may be on a later line. This search covers the whole text, not just the
			// region.
			idx = _text.toString().indexOf('.', tagEnd);
			if (idx != -1) { // . found on a following line
				int lineStart = PdpTool.getLineStartOffset(_text, idx);
				int lineEnd = PdpTool.getLineEndOffset(_text, idx);
				TextScannerResult secondResult = new TextScannerResult(name, isBegin, lineStart, lineEnd, procProperties);
				_resultsCache.add(secondResult);
			} else { // . not found
				// Without a closing period all queued procedure tags are dropped, and the caller
				// continues with label recognition on this line.
				_resultsCache.clear();
				_found = false; // not found
			}
		}
	}

	/** ********************************************************************************** */
	/**
	 * Investigate the next line in the area.
	 * 
	 * @return Scan succeeded or not
	 */
	@Override
	public final boolean scan() {
		// Variant C or nature S, D or F programs yield no tags at all, not even the procedure
		// tags. The flag stays false when no generated info is given, so scanning then proceeds.
		if (_isPgmOfVariantC_Or_NatureSDF) {
			return false;
		}

		/* If necessary, return tags from cache */
		if (_resultsCache.size() > 0) {
			TextScannerResult cachedResult = _resultsCache.get(0);
			_tagNameToReturn = cachedResult.getTagName();
			_lineStartOffset = cachedResult.getBeginIndex();
			_lineEndOffset = cachedResult.getEndIndex();
			_isBeginIndex = cachedResult.isBeginIndex();
			_found = true; // found
			_tagProperties = cachedResult.getTagProperties();
			_resultsCache.remove(0);
			return true;
		}

		_found = false; // not found

		int length = _text.length();
		while (!_found && _counter < length && _counter < _endIndex) {
			_tagProperties = null;
			int start = PdpTool.getLineStartOffset(_text, _counter);
			int end = PdpTool.getLineEndOffset(_text, _counter);
			// The counter may start in the middle of a line, so a line that began before the
			// region is skipped whole.
			if (start < _beginIndex) {
				_counter = end;
				continue;
			}
			// A line crossing the region end stops the scan with no tag, and the closing PROCEDURE
			// tag is not emitted on this path.
			if (end > _endIndex) {
				return false;
			}

			CharSequence cs = _text.subSequence(start, end);

			/*
			 * Generate procedure and procedure division tags if necessary
			 */
			if (!_procDivisionAlreadyTreated) {
				// The procedure division is looked for only until it has been handled once. The
				// flag is set even when no closing period is found, so it is never retried.
				insertProcedureDivisionTags(cs.toString(), start, end);
				if (_resultsCache.size() > 0) { // if procedure tags have been generated if yes, return true
					// The counter moves past this line, so a PAC label on the procedure division
					// line itself is not examined.
					_counter = end;
					return true;
				}
			}

			_pacLabel = BasicPacLabelRecognizer.findPacbaseLabelInLine(cs.toString());

			if (_pacLabel != null) { // A PAC label has been identified
				/*
				 * If the function belongs to list to discard, do nothing
				 */
				if (belongsToFunctionsToDiscard(_pacLabel)) {
					_counter = end;
					continue; // From the outer "while" statement
				}

				_tagProperties = new HashMap<String, String>();

				/*
				 * Insert level information in tag, if available
				 */
				if (_pacLabel.isBeginningLabel()) {
					// A missing level falls back to "10" only when tracing is on. Otherwise a null
					// level is stored.
					String level = _textAnalyzerAnalysisData.getFunctionsLevels().get(_pacLabel.getPacLabel());
					if (level == null && Trace.traceOn) {
						// The program name is taken from the text between the PROGRAM-ID line and
						// the AUTHOR comment line, and is used only in the trace message.
						int idx1 = _text.toString().indexOf(CR + "       PROGRAM-ID.");
						int idx2 = _text.toString().indexOf(CR + "      *AUTHOR.");
						String progrName = "unknown";
						if (idx1 != -1 && idx2 != -1) {
							progrName = _text.subSequence(idx1, idx2).toString();
						}
						Trace.errPrintln(new StringBuilder("PacSpecificTextScanner.scan(). Level not found for : ")
								.append(_pacLabel.getPacLabel()).append(" in ").append(progrName).append(".").toString());
						level = "10";
					}
					_tagProperties.put("level", level);
				}

				/*
				 * Calculate exact position of the function (including comments) for a beginning label
				 */
				if (_pacLabel.isBeginningLabel()) { // a begin index
					_isBeginIndex = true; // beginning offset of function

					// Order matters here. The comment search reads _isBeginIndex and fills
					// _tagProperties through formatFunctionComments, and it must run before
					// decodePositionComment, which reads _aCommentExists and
					// _commentStartingOffset to choose CommentStart.
					_aCommentExists = searchForAComment(_pacLabel, _text, start, _beginIndex, _endIndex);

					/* search also for POS comments */
					_aCommentPosExists = searchForAPositionComment(_pacLabel, _text, start, _beginIndex, _endIndex);
					if (_aCommentPosExists) {
						// The flag is cleared at once so a later label does not inherit it. The
						// offsets only matter during the decode below.
						_aCommentPosExists = false;
						decodePositionComment(_tagProperties);
					}

					if (_aCommentExists) {
						// The tag then starts at the comment. The label line start is kept as a
						// property so it can still be located.
						_tagProperties.put("StartingOffsetWithoutComment", new StringBuilder().append(start).toString());
						_lineStartOffset = _commentStartingOffset;
						_lineEndOffset = _commentEndingOffset;
					} else {
						boolean isADeclarative = false;
						// Only labels starting with "F0A" can sit under a declarative section
						// header, which is searched for on the lines above.
						if (_pacLabel.getPacLabel().startsWith("F0A")) {
							isADeclarative = searchForRealStartForDeclarativeFunction(_pacLabel, _text, start,
									_beginIndex, _endIndex);
						}
						if (isADeclarative) {
							_lineStartOffset = _declSectionStartingOffset;
							_lineEndOffset = _declSectionEndingOffset;
						} else {
							_lineStartOffset = start;
							_lineEndOffset = end;
						}
					}
				} else { // ending function label => no need to calculate anything
					_isBeginIndex = false;
					_lineStartOffset = start;
					_lineEndOffset = end;

					/*
					 * Insert level information in tag, if available
					 */
					String level = _textAnalyzerAnalysisData.getFunctionsLevels().get(_pacLabel.getPacLabel());
					if (level == null && Trace.traceOn) {
						int idx1 = _text.toString().indexOf(CR + "       PROGRAM-ID.");
						int idx2 = _text.toString().indexOf(CR + "      *AUTHOR.");
						String progrName = "unknown";
						if (idx1 != -1 && idx2 != -1) {
							progrName = _text.subSequence(idx1, idx2).toString();
						}
						Trace.errPrintln(new StringBuilder("PacSpecificTextScanner.scan(). Level not found for : ")
								.append(_pacLabel.getPacLabel()).append(" in ").append(progrName).append(".").toString());
						level = "10";
					}
					_tagProperties.put("level", level);
				}

				_tagProperties.put("category", "pac_function");
				_found = true; // found

				// A tag name from the analysis data overrides the PAC label. Otherwise the label
				// itself names the tag.
				String tagNameCorresponding = _generatedFunctionsTagNames.get(_pacLabel.getPacLabel());
				_tagNameToReturn = (tagNameCorresponding == null) ? _pacLabel.getPacLabel() : tagNameCorresponding;
				_counter = end;
				return true;
			}
			_counter = end;
		} // End While

		// Returns the last procedure tag
		// That is for the case where the end procedure division will not
		// be parsed
		if (!_endProcDivisionHasBeenTreated && _endIndex >= _text.length()) {
			_found = true;
			_tagNameToReturn = PROCEDURE_TAG_NAME;
			_isBeginIndex = false;
			_lineStartOffset = PdpTool.getLineStartOffset(_text, _text.length() - 1);
			_lineEndOffset = PdpTool.getLineEndOffset(_text, _text.length() - 2);
			_tagProperties = new HashMap<String, String>();
			_tagProperties.put("category", "procedure");
			_endProcDivisionHasBeenTreated = true;
			return true;
		}

		return false;
	}

	/**
	 * Try to find start for a function. returns an empty array if it can't be found, else it returns an array containing : position 0 : the relevant
	 * offset position 1 : the end offset of the line
	 * 
	 * @param pacLabel
	 * @param text
	 * @param counter
	 * @param begin
	 * @param end
	 * @return relevant offset if found
	 */
	protected int[] searchForRealFunctionStart(String pacLabel, CharSequence text, int counter, int begin, int end) {
		// Only five-character labels are handled. For "F0A72" the last two characters give " SEC72
		// SECTION.", which is 15 characters long, the width of columns 6 to 21 compared below.
		if (pacLabel.length() != 5) { // Maybe it is called with a label that is not 5 characters long
			return new int[0];
		}

		int[] result = new int[2];
		// Stepping two characters back from the label line start puts the lookup inside a
		// preceding line. At most two such lines are examined before giving up.
		int idx = counter - 2;
		String functionNum = pacLabel.substring(3); // Keeps only the "xy" in F0axy
		String stringToSearch = new StringBuilder(" SEC").append(functionNum).append(" SECTION.").toString();
		int nbOfLinesStepped = 0;
		// looks at most at the 2 lines preceding the label line
		while (idx >= begin && nbOfLinesStepped < 2) {
			idx = PdpTool.getLineStartOffset(text, idx);
			// A section header outside the analyzed region is not used, so the declarative start
			// falls back to the label line.
			if (idx < begin) { // Referring to a line outside the current area
				return new int[0];
			}
			String s = text.subSequence(idx + 6, idx + 21).toString();
			if (s.equalsIgnoreCase(stringToSearch)) {
				result[0] = idx;
				result[1] = PdpTool.getLineEndOffset(text, idx);
				// something like "F0A72 SEC72 SECTION." found at line start offset
				return result;
			}
			idx -= 2;
			nbOfLinesStepped++;
		}

		return new int[0];
	}

	/**
	 * Searches for a real starting offset for a declarative function.
	 * 
	 * @param pacLabel
	 * @param text
	 * @param counter
	 * @param begin
	 * @param end
	 * @return true if necessary fields (_declSectionStartingOffset, _declSectionEndingOffset) have been set correctly
	 */
	protected boolean searchForRealStartForDeclarativeFunction(PacLabel pacLabel, CharSequence text, int counter,
			int begin, int end) {
		int[] offsets = searchForRealFunctionStart(pacLabel.getPacLabel(), text, counter, begin, end);
		if (offsets.length != 2) {
			return false;
		}
		_declSectionStartingOffset = offsets[0];
		_declSectionEndingOffset = offsets[1];
		return true;
	}

	/**
	 * Search for position comment, if existing
	 * 
	 * @return true if a position comment has been found and its offsets stored
	 */
	protected boolean searchForAPositionComment(PacLabel pacLabel, CharSequence text, int counter, int begin, int end) {
		int[] offsets = PacFunctionPositionCommentsDetection.searchForAComment(pacLabel.getPacLabel(), text, counter,
				begin, end);

		if (offsets.length != 2) {
			return false;
		}
		_commentPosStartingOffset = offsets[0];
		_commentPosEndingOffset = offsets[1];
		return true;
	}

	/**
	 * Analyze the position comment string and decode it if correct
	 * @param _tagProperties Tags Properties map to be updated with decoded comment
	 */
	protected void decodePositionComment(Map<String, String> _tagProperties) {
		String contents = _text.subSequence(_commentPosStartingOffset, _commentPosEndingOffset).toString();
		// Only CRLF pairs are removed before trimming.
		contents = contents.replace("\r\n", "").trim();
		int idx = contents.indexOf(' ');
		// Without a space there is no target tag name, so nothing is recorded.
		if (idx < 0) {
			return;
		}
		// The position word runs from the third character to the first space. For "??AFTER F25"
		// this gives pos "AFTER" and target "F25".
		String pos = contents.substring(2, idx).trim();

		boolean isAfter = false;
		boolean isBefore = false;
		boolean isBeginning = false;
		if ("AFTER".equalsIgnoreCase(pos)) {
			isAfter = true;
		} else if ("BEFORE".equalsIgnoreCase(pos)) {
			isBefore = true;
		} else if ("BEGINNING".equalsIgnoreCase(pos)) {
			isBeginning = true;
		} else if (!"REPLACE".equalsIgnoreCase(pos)) {
			return;
		}

		// begin determining Tag Name
		if (contents.length() < (idx + 1)) {
			return;
		}

		String destTagName = contents.substring(idx + 1).toString().trim();
		if (destTagName.length() == 0) {
			return;
		}

		// The codes are A for AFTER, B for BEFORE, E for BEGINNING and R for REPLACE.
		if (isAfter) {
			_tagProperties.put("TagPosition", "A");
		} else if (isBefore) {
			_tagProperties.put("TagPosition", "B");
		} else if (isBeginning) {
			_tagProperties.put("TagPosition", "E");
		} else {
			_tagProperties.put("TagPosition", "R");
		}
		_tagProperties.put("TagName", destTagName);
		// CommentStart is the earlier of the regular comment start and the position comment start.
		if (_aCommentExists && _commentStartingOffset < _commentPosStartingOffset) {
			_tagProperties.put("CommentStart", Integer.toString(_commentStartingOffset));
		} else {
			_tagProperties.put("CommentStart", Integer.toString(_commentPosStartingOffset));
		}
	}

	/** ********************************************************************************** */
	/**
	 * Format comments associated to a function label to be exposed as the GSV node label. add the function label as "comment extension" to be
	 * inserted in the tag
	 */
	private void formatFunctionComments(int commentsStartingOffset, int commentsEndingOffset) {
		// Only beginning labels get a node label supplement, and only when the formatted title is
		// not empty.
		if (isBeginIndex()) { // a begin index
			CharSequence comments = _text.subSequence(commentsStartingOffset, commentsEndingOffset);
			String functionTitle = PacTool.formatForGSVNodeTitle(comments, _pacLabel.getPacLabel(), true);
			if (functionTitle.length() > 0) {
				_tagProperties.put("GSV_NODE_LABEL_SUPPLEMENT", " : " + functionTitle);
			}
		}
	}

	/** ********************************************************************************** */
	/**
	 * Determines if the function label in line has to be discarded regarding the list of functions to be generated
	 */
	protected boolean belongsToFunctionsToDiscard(PacLabel pacLabel) {
		// For procedures, treat only if some functions to generate remain
		if (!_isProgram) {
			// Programs never discard functions. For other sources a function is skipped only when
			// its entry equals "gen_function", and an empty or null map discards nothing.
			if (_generatedFunctionsToDiscard == null || _generatedFunctionsToDiscard.size() == 0) {
				return false; // check is not needed
			}
			String s = _generatedFunctionsToDiscard.get(pacLabel.getPacLabel());
			if (GENERATED_FUNCTION_CST.equals(s)) {
				return true;
			}
			return false;
		} else {
			return false;
		}
	}

	/** ********************************************************************************** */
	/**
	 * Search for a comment associated to a PAC label.
	 * 
	 * @param pacLabel PAC label searched
	 * @param text The text to investigate
	 * @param counter The offset of the current line
	 * @param begin The beginning of the analyze
	 * @param end The end of the analyze
	 * @return true if something relevant has been found
	 */
	private boolean searchForAComment(PacLabel pacLabel, CharSequence text, int counter, int begin, int end) {
		int[] offsets = null;
		if (_isProgram) {
			offsets = PacProgramCommentsDetection.searchForAComment(pacLabel.getPacLabel(), text, counter, begin, end);
		} else {
			// Non-program sources use the screen comment rules.
			offsets = PacScreenCommentsDetection.searchForAComment(pacLabel.getPacLabel(), text, counter, begin, end);
		}

		if (offsets != null && offsets.length == 2) {
			_commentStartingOffset = offsets[0];
			_commentEndingOffset = offsets[1];
			// The comment text is taken up to the label line start, which excludes the label
			// itself.
			formatFunctionComments(_commentStartingOffset, counter); // label is on the counter line
			return true;
		}
		return false;
	}
}
