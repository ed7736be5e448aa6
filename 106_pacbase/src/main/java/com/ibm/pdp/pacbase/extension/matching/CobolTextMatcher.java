/*
 * Computes position constraints for the generated tag extremities that bound a span of COBOL text
 * being matched against its generated tag tree. determineConstraints stores the context and
 * constraint sink in fields and analyses the full text once in init, keeping function tag ranks
 * and the first function offset. It then runs fixed steps in order: a working-storage continuation
 * case that ends processing on its own, the PROCEDURE DIVISION boundary, SQL tags outside the
 * procedure division, function placement handed to PacFunctionsPlacementCalculator, and
 * micro-pattern marks matched to tag extremities. Each step rebuilds the extremity list between
 * the begin and end tags and writes into the shared constraints object.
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
import com.ibm.pdp.framework.cobol.micropattern.MicroPatternExtractor;
import com.ibm.pdp.framework.cobol.micropattern.MicroPatternMark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Sets constraints on the generated tag extremities of a Pacbase COBOL text
 * (divisions, SQL tags, functions and micro-patterns).
 */
public class CobolTextMatcher implements ITextMatcher {

	/**
	 * Names are compared with IGeneratedTag.getName(); WORKING is the fallback tag closed at the
	 * procedure division label when no LINKAGE tag exists.
	 */
	private static String WORKING_TAGNAME = "WORKING"; //$NON-NLS-1$
	
	/**
	 * When a LINKAGE tag exists it is closed instead of WORKING, and DATA is closed in both cases.
	 */
	private static String LINKAGE_TAGNAME = "LINKAGE"; //$NON-NLS-1$
	private static String DATA_DIV_TAGNAME = "DATA"; //$NON-NLS-1$
	
	/**
	 * Top-level division name: findCobolDivisionOf returns a child of the root, and the function
	 * and SQL steps compare that result with this name.
	 */
	private static String PROC_TAGNAME = "PROCEDURE"; //$NON-NLS-1$
	
	private static String PROC_DIV_TAGNAME = "PROCEDURE-DIVISION"; //$NON-NLS-1$
	
	/**
	 * Searched inside the span with indexOf; the label's offset is where the data division tags
	 * end and the procedure tags begin.
	 */
	private static String PROC_DIV_LABEL = "       PROCEDURE DIVISION"; //$NON-NLS-1$
	/**
	 * The line-end prefix makes the whole-text search in retrieveAllPacFunctions match the label
	 * only at the start of a line.
	 */
	private static String PROC_DIV = PdpTool.EOL + PROC_DIV_LABEL;
	
	
	/**
	 * Appended to a function tag name for its end extremity, so the begin and end of one function
	 * get separate keys, e.g. "F10" and "F10-FN".
	 */
	private final static String DASH_FN = "-FN"; //$NON-NLS-1$
	
	/**
	 * SQL tag prefix
	 */
	final static String SQL_TAG = "SQL-"; //$NON-NLS-1$
	
	/**
	 * init sets one of these three flags from the "pattern" property of the generated info.
	 */
	protected boolean _isPatternServer = false;
	protected boolean _isPatternDialogOrClient = false;
	protected boolean _isPatternBatch = false;

	/**
	 * Maps each function key to its rank of appearance after the procedure division label, counted
	 * from 0; PacFunctionsPlacementCalculator receives it.
	 */
	protected Map<String, Integer> _allFunctions;
	
	protected ITextMatcherContext _context;
	protected ITextAnalyzer _textAnalyser;
	protected ITextMatcherConstraints _constraints;
	/**
	 * Refreshed from the context at the start of most steps and passed to
	 * GenInfoTagExtremitiesExtractor to say which side of each bounding tag is meant.
	 */
	protected boolean _isBeginTag_Opening; // beginTag is an opening
	protected boolean _isEndTag_Opening; // endTag is an opening
	
	/**
	 * Text index of the first function tag extremity after the procedure division label, or -1
	 * when none was found; read by processMatchingForProcDiv.
	 */
	private int firstFunctionOffset = -1;
	
	/**
	 * Prepares the analyzer and function ranks for the whole text, skipping the work when the
	 * analyzer already holds identical text.
	 */
	private void init(){
		
		// Nothing to do if the text has already been analyzed
		if (_textAnalyser != null){
			CharSequence cs = _context.getAllText();
			// Text is compared by content, so a new CharSequence with the same characters reuses
			// the earlier analysis, function ranks and firstFunctionOffset.
			if (cs.toString().equals(_textAnalyser.getText())){
				return ;
			}
		}

		IGeneratedInfo genInfo = _context.getGeneratedInfo();
		
		// equals is called on the constant, so a missing property is null-safe and falls into the
		// last branch: server flag with a screen analyzer.
		_patternName = genInfo.getProperty("pattern"); //$NON-NLS-1$
		if ("com.ibm.pdp.pacbase.batch".equals(_patternName)) { //$NON-NLS-1$
			_isPatternBatch = true;
			_textAnalyser = new PacSpecificProgramTextAnalyzer(null);
		}
		else if ("com.ibm.pdp.pacbase.dialog".equals(_patternName) || "com.ibm.pdp.pacbase.csclient".equals(_patternName)) { //$NON-NLS-1$ //$NON-NLS-2$
			_isPatternDialogOrClient = true;
			_textAnalyser = new PacSpecificScreenTextAnalyzer(null);
		}
		else {
			_isPatternServer = true;
			_textAnalyser = new PacSpecificScreenTextAnalyzer(null);
		}

		// The analyzer gets the whole text, not only the span, so scanner indexes are absolute
		// positions.
		_textAnalyser.setText(_context.getAllText());
		
		// beginIdx is 0 and endIdx the full length, so ranks count every function in the program,
		// not only those inside the span.
		_allFunctions = retrieveAllPacFunctions(
				_context.getAllText(), 
				0, 
				_context.getAllText().length());
	}
	
	/**
	 * Finds micro-pattern marks inside the span and, when there are marks and tag extremities,
	 * gives both lists to analyzeData.
	 */
	private void processMatchingForMicroPatterns(){
		List<MicroPatternMark> mpMarks = MicroPatternExtractor.findMPMarks(
				_context.getAllText(),
				_context.getTextBeginIndex(),
				_context.getTextEndIndex());
		//
		if (mpMarks.size() == 0){
			return ;
		}

		IGeneratedTag beginTag = _context.getBeginGeneratedTag();
		IGeneratedTag endTag = _context.getEndGeneratedTag();
				
		_isBeginTag_Opening  = _context.isBeginGeneratedTag_aBeginExtremity();
		_isEndTag_Opening = _context.isEndGeneratedTag_aBeginExtremity();
		
		// A protected hook that can veto the step; here it accepts every pair.
		if (!isConsistencyCheckOK(beginTag, endTag)){
			return ;
		}

		GenInfoTagExtremitiesExtractor git2 = new GenInfoTagExtremitiesExtractor();
		
		IGeneratedTag root = _context.getGeneratedInfo().getRootTag();
		
		// Unlike the other steps, this extraction passes true as its last argument.
		List<ITagExtremity2> tagsList = git2.getAllTagExtremities(
				root,
				beginTag, 
				endTag,
				_isBeginTag_Opening,
				_isEndTag_Opening,
				true);

		if (tagsList.size() == 0){
			return ;
		}

		analyzeData(mpMarks, tagsList);
	}

	/**
	 * Works only when the end tag sits in the PROCEDURE division; the placement is delegated to
	 * PacFunctionsPlacementCalculator, which writes its own constraints.
	 */
	private void processMatchingForPacFunctions() {

		/*
		 * ============================
         * DETERMINE THE COBOL DIVISION
         * ============================
		 */
		
		IGeneratedTag beginTag = _context.getBeginGeneratedTag();
		IGeneratedTag endTag = _context.getEndGeneratedTag();
		
		_isBeginTag_Opening  = _context.isBeginGeneratedTag_aBeginExtremity();
		_isEndTag_Opening = _context.isEndGeneratedTag_aBeginExtremity();
		
		IGeneratedTag root = _context.getGeneratedInfo().getRootTag();
		
		// Uses the end tag, so a span that ends inside the procedure division qualifies even if it
		// begins earlier.
		IGeneratedTag holdingTag = findCobolDivisionOf(endTag, root);
		
		// A null result means the end tag is null or is the root itself.
		if (holdingTag == null || !holdingTag.getName().equals(PROC_TAGNAME)){
			return ;
		}
		
		/*
         * ========================================
         * CALCULATION OF THE PLACEMENT OF THE TAGS
         * ========================================
		 */

		GenInfoTagExtremitiesExtractor git2 = new GenInfoTagExtremitiesExtractor();
		
		List<ITagExtremity2> tagsList = git2.getAllTagExtremities(
				root,
				beginTag, 
				endTag,
				_isBeginTag_Opening,
				_isEndTag_Opening, 
				false);

		ITextMatcher pfpc = null;
		
		// The calculator receives the extremities, the analyzer holding the whole text, the
		// function ranks and the context; the call below lets it set constraints.
		pfpc = new PacFunctionsPlacementCalculator(tagsList, 
				_textAnalyser, 
				_allFunctions, 
				_context);
		
		/*
         * =======================
         * PUTTING CONSTRAINTS
         * =======================
		 */
		pfpc.determineConstraints(_context, _constraints);
	}
	
	/**
	 * Places SQL tag extremities when the begin tag lies in a division other than PROCEDURE.
	 */
	private void processMatchingForSQLTagInWorkingSection() {

		/*
		 * ============================
         * DETERMINE THE COBOL DIVISION
         * ============================
		 */
		
		IGeneratedTag beginTag = _context.getBeginGeneratedTag();
		// The opening flags are not refreshed here; this step relies on the values
		// processMatchingForProcDiv set just before it in determineConstraints.
		IGeneratedTag endTag = _context.getEndGeneratedTag();
		
		IGeneratedTag root = _context.getGeneratedInfo().getRootTag();
		
		IGeneratedTag holdingTag = findCobolDivisionOf(beginTag, root);
		
		// A null division ends the step here as well.
		if (holdingTag == null || holdingTag.getName().equals(PROC_TAGNAME)){
			return ;
		}
		
		/*
         * ========================================
         * CALCULATION OF THE PLACEMENT OF THE TAGS
         * ========================================
		 */

		GenInfoTagExtremitiesExtractor git2 = new GenInfoTagExtremitiesExtractor();
		
		List<ITagExtremity2> tagsList = git2.getAllTagExtremities(
				root,
				beginTag, 
				endTag,
				_isBeginTag_Opening,
				_isEndTag_Opening, 
				false);
		
		/*
		 * Filter only SQL tags 
		 */
		filterSQLTag(tagsList);

		// filterSQLTag removes entries in place, so this size reflects only tags whose names start
		// with SQL_TAG.
		if (tagsList == null || tagsList.size() == 0) {
			return;
		}

		PacSQLPlacementCalculator pSQLpc = 
			new PacSQLPlacementCalculator(tagsList,
				_context);
		
		/*
         * =======================
         * PUTTING CONSTRAINTS
         * =======================
		 */
		pSQLpc.determineConstraints(_context, _constraints);
	}

	/**
	 * Removes, in place, every extremity whose tag name lacks the SQL prefix.
	 */
	private void filterSQLTag(List<ITagExtremity2> tagsList) {

		if (tagsList == null || tagsList.size() == 0){
			return ;
		}

		// Iterating backwards keeps unvisited indexes stable while removing; for [SQL-A, WORKING,
		// SQL-B], i=2 keeps, i=1 removes, i=0 keeps.
		for(int i =tagsList.size() -1; i >=0; i--) {
			ITagExtremity2 tagExtremity = tagsList.get(i);

			if (!tagExtremity.getTag().getName().startsWith(SQL_TAG)) {
				tagsList.remove(i);
			}
		}
	}

	private String _patternName;
    public static final String copyright = //$NON-NLS-1$ 
    	"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
    	"5725-H03\n" + //$NON-NLS-1$
    	"(C) Copyright Acme Software 2012, 2018.   All rights reserved.\n" + //$NON-NLS-1$
    	"US Government Users Restricted Rights - " + //$NON-NLS-1$
    	"Use, duplication or disclosure restricted " + //$NON-NLS-1$ 
    	"by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	
	/**
	 * Entry point: fields are set first because init and every step read _context and
	 * _constraints.
	 */
	@Override
	public void determineConstraints(
			ITextMatcherContext context, 
			ITextMatcherConstraints constraints 
	) 
	{
		_context = context;
		_constraints = constraints;
	
		init();
		
		// When the continuation end is pinned, every later step is skipped.
		boolean finished = processMatchingForWSSContinuationEndExtremity();
		
		if (finished){
			return ;
		}
		// Management of Working, Linkage, Data Division, PROCEDURE END EXTREMITY
		processMatchingForProcDiv();

		// Runs after processMatchingForProcDiv, whose opening flags it reuses.
		processMatchingForSQLTagInWorkingSection();
		
		processMatchingForPacFunctions();
		
		processMatchingForMicroPatterns();
	}
	
	/**
	 * Sets the end extremity of LINKAGE, or of WORKING when no LINKAGE tag exists, and of DATA,
	 * each to equal offset; tags are looked up by name in the extremity's generated info.
	 */
	private void closeDataDivisionTags(ITagExtremity2 extremity, int offset) {
		// We close the Linkage tag, or else the Working tag
		IGeneratedTag linkageTag = 
			PdpTool.getTagFromTagName(extremity.getTag().getGeneratedInfo(), LINKAGE_TAGNAME);
		
		if (linkageTag != null) {
			_constraints.setTagExtremity(linkageTag,
					false,
					offset,
					ConstraintType.Equal);
		}
		else {
			IGeneratedTag wkTag = 
				PdpTool.getTagFromTagName(extremity.getTag().getGeneratedInfo(), WORKING_TAGNAME);
			
			if (wkTag != null) {
				_constraints.setTagExtremity(wkTag,
						false,
						offset,
						ConstraintType.Equal);
			}
		}
		
		// Then the Data Division tag
		IGeneratedTag dataDivTag = 
			PdpTool.getTagFromTagName(extremity.getTag().getGeneratedInfo(), DATA_DIV_TAGNAME);
		
		if (dataDivTag != null) {
			_constraints.setTagExtremity(dataDivTag,
					false,
					offset,
					ConstraintType.Equal);
		}
	}

	/**
	 * Anchors the data and procedure division boundaries at the PROCEDURE DIVISION label found
	 * inside the span; does nothing when the label is absent.
	 */
	private void processMatchingForProcDiv() {
		IGeneratedTag beginTag = _context.getBeginGeneratedTag();
		IGeneratedTag endTag = _context.getEndGeneratedTag();
		
		_isBeginTag_Opening  = _context.isBeginGeneratedTag_aBeginExtremity();
		_isEndTag_Opening = _context.isEndGeneratedTag_aBeginExtremity();
		
		// Only the span is searched, so a label outside it is ignored.
		String aStr = _context.getAllText().subSequence(_context.getTextBeginIndex(), _context.getTextEndIndex()).toString();
		int relativeOffset = aStr.indexOf(PROC_DIV_LABEL);

		if (relativeOffset == -1) {
			return;
		}

		GenInfoTagExtremitiesExtractor git2 = new GenInfoTagExtremitiesExtractor();

		IGeneratedTag root = _context.getGeneratedInfo().getRootTag();

		List<ITagExtremity2> tagsList = git2.getAllTagExtremities(
				root,
				beginTag, 
				endTag,
				_isBeginTag_Opening,
				_isEndTag_Opening, 
				false);

		for (ITagExtremity2 extremity : tagsList) {
			if (extremity.getTag().getName().equals(PROC_DIV_TAGNAME)) {
				// Converts the span-relative position to an absolute one; a span starting at 1200
				// with the label at 35 gives 1235.
				int offset = _context.getTextBeginIndex() + relativeOffset;

				// A PROCEDURE-DIVISION start closes the data tags and opens both it and its parent
				// at the label, the parent only when named PROCEDURE.
				if (extremity.isTagStart()) {
					// We close the Working tag & the Data Division tag
					closeDataDivisionTags(extremity, offset);

					// We get the parent (Procedure tag) of Procedure Division tag
					IGeneratedTag parent = extremity.getTag().getParent();

					if (parent.getName().equals(PROC_TAGNAME)) {
						_constraints.setTagExtremity(parent, true, offset, 
								ConstraintType.Equal);
					}
					
					_constraints.setTagExtremity(
							extremity.getTag(),
							true,
							offset,
							ConstraintType.Equal);
				} else {
					// The first-function offset is used only when one exists and lies inside the
					// span bounds; otherwise the end only has to come at or after the label.
					if (firstFunctionOffset == -1
							|| firstFunctionOffset < _context.getTextBeginIndex()
							|| _context.getTextEndIndex() < firstFunctionOffset) {
						// If there isn't functions in this section,
						// the end is put after the Procedure Division Declaration
						_constraints.setTagExtremity(extremity.getTag(), false, offset,
								ConstraintType.GreaterOrEqual);
					}
					else {
						// Otherwise the end is put at the beginning of the first function
						_constraints.setTagExtremity(extremity.getTag(), false, firstFunctionOffset,
								ConstraintType.Equal);
					}
				}
			}

			// A PROCEDURE start gets the same data-tag closing and opens at the label; its end
			// extremity gets no constraint here.
			if (extremity.getTag().getName().equals(PROC_TAGNAME)) {
				int offset = _context.getTextBeginIndex() + relativeOffset;

				if (extremity.isTagStart()) {
					// We close the Working tag & the Data Division tag
					closeDataDivisionTags(extremity, offset);

					// We set the beginning of the Procedure tag
					_constraints.setTagExtremity(extremity.getTag(), true, offset, 
							ConstraintType.Equal);
				}
			}
		}
	}

	/**
	 * Returns true after pinning the end of a WSS-CONTINUATION tag to the end of the span; this
	 * only applies when the begin extremity is a closing and the end tag is one of three
	 * working-storage names.
	 */
	private boolean processMatchingForWSSContinuationEndExtremity() {
		IGeneratedTag beginTag = _context.getBeginGeneratedTag();
		IGeneratedTag endTag = _context.getEndGeneratedTag();
		
		_isBeginTag_Opening  = _context.isBeginGeneratedTag_aBeginExtremity();
		_isEndTag_Opening = _context.isEndGeneratedTag_aBeginExtremity();
		
		// A span that starts on an opening extremity is left to the later steps.
		if (_isBeginTag_Opening) {
			return false;
		}
		
		if (!endTag.getName().equals("WORKING") //$NON-NLS-1$
				&& !endTag.getName().equals("GENERATED-WORKING") //$NON-NLS-1$
					&& !endTag.getName().equals("WSS-CONTINUATION")) { //$NON-NLS-1$
			return false;
		}
			
		GenInfoTagExtremitiesExtractor git2 = new GenInfoTagExtremitiesExtractor();
		
		IGeneratedTag root = _context.getGeneratedInfo().getRootTag();
		
		List<ITagExtremity2> tagsList = git2.getAllTagExtremities(
				root,
				beginTag, 
				endTag,
				_isBeginTag_Opening,
				_isEndTag_Opening, 
				false);

		// The end of the WSS-CONTINUATION tag is put at the end of the text
		for(ITagExtremity2 extremity : tagsList) {
			if (extremity.getTag().getName().equals("WSS-CONTINUATION")) { //$NON-NLS-1$
				_constraints.setTagExtremity(
						extremity.getTag(),
						false,
						_context.getTextEndIndex(),
						ConstraintType.Equal);
				// Only the first WSS-CONTINUATION extremity found is pinned before returning.
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Climbs parent links until the root or null and returns the last tag reached before it, i.e.
	 * the root's child on that path; PROCEDURE-DIVISION under PROCEDURE under the root yields
	 * PROCEDURE.
	 */
	private IGeneratedTag findCobolDivisionOf(IGeneratedTag startTag, IGeneratedTag root){
		IGeneratedTag next = startTag;
		IGeneratedTag previous = null;
		while (next != null && next != root){
			previous = next;
			next = next.getParent();
		}
		// Null when startTag is null or is the root; if the chain ends at null without meeting
		// root, the topmost ancestor is returned.
		return previous;
	}
	
	/**
	 * Set a constraint on the tag extremity relative to the beginning of the micro-pattern mark.
	 * 
	 * @param genTag
	 * @param mpMark
	 */
	private void addConstraint(ITagExtremity2 genTag, MicroPatternMark mpMark) {
		boolean isBeginIndex;
		int indexInText;
		ConstraintType type;
		
		if (genTag.isTagStart()) { // tag is opened: put after the beginning of the mark
			isBeginIndex = true;
			indexInText = mpMark.getBeginOffset();
			type = ConstraintType.GreaterThan;
		}
		else { // tag is closed: put before or at the beginning of the mark
			isBeginIndex = false;
			indexInText = mpMark.getBeginOffset();
			type = ConstraintType.LowerOrEqual;
		}
		
		// Both branches use the mark's begin offset: an opening extremity must lie strictly after
		// it, a closing one at or before it, and isBeginIndex follows isTagStart so the constraint
		// hits the same side the list entry stands for.
		_constraints.setTagExtremity(genTag.getTag(), isBeginIndex, indexInText, type);
	}

	/**
	 * Scans from the procedure division label to endIdx and ranks function tag extremities in the
	 * order met, also recording firstFunctionOffset.
	 */
	protected
	
		Map<String, Integer> 
	
			retrieveAllPacFunctions(CharSequence text, 
			
				int beginIdx, int endIdx){
		
		Map<String, Integer> result = new HashMap<String, Integer>();
		
		// The search covers the whole text; when the label is missing the map is empty and
		// firstFunctionOffset keeps its earlier value, since it is reset only below.
		int idx = text.toString().indexOf(PROC_DIV);
		
		if (idx == -1){
			return result;
		}

		// Adding the line-end length starts the scanner at the label itself.
		ITextScanner its = _textAnalyser.newScanner(
				idx + PdpTool.EOL.length(), endIdx);
		Integer counter = 0;
		
		firstFunctionOffset = -1;

		while (its.scan()){

			if (!its.foundTag()){
				continue;
			}

			String tagName = its.getTagName();
			
			// only function tags are kept
			if (!tagName.startsWith("F")){ //$NON-NLS-1$
				continue;
			}

			String name = null;
			if (its.isBeginIndex()){
				name  = tagName;
			}
			else {
				name = tagName + DASH_FN;
			}
			
			// Ranks follow scan order: F05 begin, F05 end, F10 begin give F05 → 0, F05-FN → 1, F10
			// → 2.
			result.put(name, new Integer(counter));
			
			if (counter == 0) {
				// The first kept extremity, begin or end, sets the offset used as the procedure
				// division end.
				firstFunctionOffset = its.index();
			}
			
			counter++;
		}
		
		return result;
	}
	
	/**
	 * Inverts the map into an array indexed by rank and prints "name => rank" lines; every rank
	 * must be below the map size.
	 */
	private void displayFunctions(Map<String, Integer> result) {
		String[] functions = new String[result.size()];

		// -----------------

		Iterator<String> names = result.keySet().iterator();
		
		while (names.hasNext()){
			String aName = names.next();
			Integer i = result.get(aName);
			functions[i] = aName;
		}
		
		// -----------------
		
		for(int i = 0; i < functions.length; i++){
			System.out.println(functions[i] + " => " + i);
		}
	}
	
	/**
	 * Dispatches by counts: one mark with one or two extremities, two marks with two extremities,
	 * and otherwise the general case only when extremities alternate between start and end; any
	 * other shape sets no constraint.
	 */
	protected
	
		void analyzeData(List<MicroPatternMark> mpMarks, List<ITagExtremity2> genTags){

		if (mpMarks.size() == 1 && genTags.size() == 1){
			processOneTagExtAndOneMPDecl(mpMarks, genTags);
		}
		else if (mpMarks.size() == 1 && genTags.size() == 2){
			processTwoTagExtAndOneMPDecl(mpMarks, genTags);
		}
		else if (mpMarks.size() == 2 && genTags.size() == 2){
			processTwoTagExtAndTwoMPDecl(mpMarks, genTags);
		}
		else if (areTagExtAlternate(genTags)){
			processGeneralCase(mpMarks, genTags);
		}
		
	}

	/**
	 * True for fewer than two entries, and false as soon as two neighbours are the same kind;
	 * [start, end, start] passes, [start, start, end] fails.
	 */
	private boolean areTagExtAlternate(List<ITagExtremity2> tags) {

		// trivial cases
		if (tags.size() < 2){
			return true;
		}

		//
		ITagExtremity2 previous = tags.get(0);

		for(int i = 1; i < tags.size(); i++){
			ITagExtremity2 tag = tags.get(i);
			if (previous.isTagStart() == tag.isTagStart()){
				return false;
			}
			previous = tag;
		}

		return true;
	}

	/**
	 * Requires starts at even positions and ends at odd ones; an empty list passes.
	 */
	private boolean areTagExtremitiesInClassicOrder(List<ITagExtremity2> tags) {

		for(int i = 0; i< tags.size(); i++){
			ITagExtremity2 e = tags.get(i);

			if ((i % 2) == 0){
				if (e.isTagStart() == false){
					return false;
				}
			}
			else {
				if (e.isTagStart() == true){
					return false;
				}
			}
		}

		return true;
	}
	
	/**
	 * Like the classic check but the pattern starts from whatever the first entry is, so [end,
	 * start, end] passes.
	 */
	private boolean areTagExtremitiesInClassicOrder2(List<ITagExtremity2> tags) {

		// trivial cases
		if (tags.size() < 2){
			return true;
		}

		//
		ITagExtremity2 tag = tags.get(0);
		boolean firstTagExtIsBeginDecl = tag.isTagStart();

		for(int i = 0; i< tags.size(); i++){
			tag = tags.get(i);

			if ((i % 2) == 0){
				if (tag.isTagStart() != firstTagExtIsBeginDecl){
					return false;
				}
			}
			else {
				if (tag.isTagStart() == firstTagExtIsBeginDecl){
					return false;
				}
			}
		}

		return true;
	}
	
	
	/**
	 * The gap between two consecutive tag extremities: number is the position of the first one,
	 * enclosingTag the tag that contains the gap, and hasMPProperty is computed once from that
	 * tag.
	 */
	private static class Interval {
		int number; // should be the same as the index 'i'
		ITagExtremity2 tagExt1;
		ITagExtremity2 tagExt2;
		IGeneratedTag enclosingTag;
		boolean hasMPProperty; // the enclosing tag has the "mp" property

		public Interval(int number, ITagExtremity2 tagExt1, ITagExtremity2 tagExt2, IGeneratedTag enclosingTag, boolean hasMPProperty) {
			this.number = number;
			this.tagExt1 = tagExt1;
			this.tagExt2 = tagExt2;
			this.enclosingTag = enclosingTag;
			this.hasMPProperty = hasMPProperty;
		}

		public ITagExtremity2 getTagExt1() {
			return tagExt1;
		}

		public ITagExtremity2 getTagExt2() {
			return tagExt2;
		}

		public IGeneratedTag getEnclosingTag() {
			return enclosingTag;
		}

		public boolean isHasMPProperty() {
			return hasMPProperty;
		}

		public int getNumber() {
			return number;
		}
		
	}
	
	/**
	 * One interval together with the micro-pattern marks assigned to it by a candidate
	 * distribution.
	 */
	private static class Couple {
		Interval interval;
		List<MicroPatternMark> mpMarks;

		public Couple(Interval interval, List<MicroPatternMark> mpMarks) {
			super();
			this.interval = interval;
			this.mpMarks = mpMarks;
		}
		public Interval getInterval() {
			return interval;
		}
		public List<MicroPatternMark> getMpMarks() {
			return mpMarks;
		}
		
		
		
	}
	
	/**
	 * One candidate assignment of every mark to an interval, with couples in interval order.
	 */
	private static class Possibility {
		List<Couple> couples; 

		public Possibility(List<Couple> couplesList) {
			super();
			this.couples = couplesList;
		}

		public List<Couple> getCouples() {
			// A null list is replaced by an empty one on first read.
			if (couples == null){
				couples = new ArrayList<Couple>();
			}
			return couples;
		}
		
		@Override
		public String toString(){
			// Renders each interval's first extremity as "[" for a start or "]" for an end, each
			// mark as D or F, and closes with the last interval's second extremity.
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < couples.size(); i++){
				Couple aCouple = couples.get(i);
				
				Interval interval = aCouple.getInterval();
				ITagExtremity2 ext1 = interval.getTagExt1();
					
				sb.append(ext1.isTagStart() ? "[" : "]");
				
				List<MicroPatternMark> mpm = aCouple.getMpMarks();
				for(MicroPatternMark aMPM : mpm){
					sb.append(aMPM.isBeginDeclaration() ? " D " : " F ");
				}
				
				if (i == couples.size()-1){
					ITagExtremity2 ext2 = interval.getTagExt2();
					sb.append(ext2.isTagStart() ? "[" : "]");
				}
				
				sb.append("  ");
			}
			
			return sb.toString();
		}

	}
	
	/**
	 * Exhaustively distributes marks over intervals, keeps valid candidates, picks one and turns
	 * it into constraints.
	 */
	protected void placeTagsExtremities(List<ITagExtremity2> genTags, List<MicroPatternMark> mpMarks) {
	
		// preliminary cases
		if (genTags.size() < 3){
			return ;
		}

		// Bounds the enumeration, whose size is C(m+k-1, k-1) for m marks over k intervals; 10
		// extremities (9 intervals) with 11 marks give C(19,8) = 75582 candidates.
		if (genTags.size() + mpMarks.size() > 21){
			return ;
		}
		
		//
		long startTime = System.currentTimeMillis();

		//
		List<Interval> intervals = determineIntervals(genTags);
		if (intervals.size() < 2){
			return ;
		}
		//
		boolean trouve = false;
	
		// Without an interval whose enclosing tag has the mp property, selectBestSolution could
		// keep nothing, so the search stops early.
		for(int i = 0; i < intervals.size(); i++){
			Interval interval = intervals.get(i);
			if (interval.isHasMPProperty()){
				trouve = true;
				break;
			}
		}
		
		if (trouve == false){
			long endTime = System.currentTimeMillis();
			if (Trace.traceOn) {
				Trace.outPrintln("CobolTextMatcher stop. No constraint could be set. Elapsed = " 
						+ (endTime - startTime));
			}
			return ;
		}
		
		//
		List<Possibility> possibilities = 
			createAndTestAllPossibilities(mpMarks, intervals);

		//
		Possibility bestPossibility = 
			selectBestSolution(possibilities);

		if (bestPossibility == null){
			long endTime = System.currentTimeMillis();
			if (Trace.traceOn) {
				Trace.outPrintln("CobolTextMatcher stop. No constraint could be set. Elapsed = " 
						+ (endTime - startTime));
			}
			return ;
		}
		
		//
		setConstraints(bestPossibility);
		
		long endTime = System.currentTimeMillis();
		if (Trace.traceOn) {
			Trace.outPrintln("CobolTextMatcher stop. Elapsed = " + (endTime - startTime));
		}
	}

	/**
	 * Returns true for every pair; protected, so a subclass can override it to veto micro-pattern
	 * matching.
	 */
	protected
	
		boolean 
	
			isConsistencyCheckOK(IGeneratedTag beginTag, IGeneratedTag endTag){
		return true;
	}
	
	/**
	 * Builds the possibility matching the distribution of the marks in the intervals
	 * and keeps it if it is valid.
	 * 
	 * @param places
	 * @param maxNbOfElem
	 * @param index
	 * @param mpMarks
	 * @param intervals
	 * @param possibilitiesList
	 */
	private void convertNumIntoRealValues(int[] places, int maxNbOfElem, int index, List<MicroPatternMark> mpMarks, 
			List<Interval> intervals, List<Possibility> possibilitiesList) {
		
		List<Couple> couples = new ArrayList<Couple>();
		
		// Marks are consumed in order: places {2,0,1} over m0, m1, m2 gives interval 0 {m0, m1},
		// interval 1 none, interval 2 {m2}.
		int marksIdx = 0;
		for(int i = 0; i < places.length; i++){
			Interval interval = intervals.get(i);
			int count = places[i];
			
			List<MicroPatternMark> list = new ArrayList<MicroPatternMark>();
			for(int j = 0; j < count; j++){
				list.add(mpMarks.get(marksIdx + j));
			}
			marksIdx = marksIdx + count;
			
			Couple couple = new Couple(interval, list);
			couples.add(couple);
		}
		
		Possibility aPossibility = new Possibility(couples);
		
		// Only candidates passing testValidity are collected.
		if (testValidity(aPossibility)){
			possibilitiesList.add(aPossibility);
		}
	}
	
	/**
	 * Prints one count vector, comma-separated, when tracing is on.
	 */
	private void displayPlaces(int[] places){
		if (Trace.traceOn) {
			for(int i = 0; i < places.length; i++){
				Trace.outPrint(places[i] + ",");
			}
			Trace.outPrintln("");
		}
	}

	// Enumerates every distribution of the marks over the intervals
	private void distributeMarks(int[] places, int maxNbOfElem, int index, List<MicroPatternMark> mpMarks, 
			List<Interval> intervals, List<Possibility> possibilitiesList) {
		
		// Fills places[index] with counts from maxNbOfElem down to 0 and recurses to the next
		// slot.
		if (index == places.length){
			return ;
		}
		
		for(int i = maxNbOfElem; i >=0; i--){
			places[index] = i;

			// Slots after index are always 0 here, because each loop finishes at 0, so the sum
			// covers only the choices made so far and prunes once it exceeds the mark count.
			if (sum(places, maxNbOfElem) <=  maxNbOfElem){
				if (index == places.length-1) {
					// The last slot accepts only an exact total; 2 marks over 2 intervals yields
					// {2,0}, then {1,1}, then {0,2}, so earlier intervals receive marks first.
					if (sum(places, maxNbOfElem) == maxNbOfElem){
						convertNumIntoRealValues(places, maxNbOfElem, index, mpMarks, intervals, possibilitiesList);
					}
				}
				else {
					distributeMarks(places, maxNbOfElem, index + 1, mpMarks, intervals, possibilitiesList);
				}
			}
		}
	}
	
	protected
	
		List<Possibility> 

	createAndTestAllPossibilities(List<MicroPatternMark> mpMarks, List<Interval> intervals )
	{
		List<Possibility> possibilitiesList = new ArrayList<Possibility>();
		
		//
		int[] places = new int[intervals.size()];
		
		// Every candidate shares the same intervals list, so couple positions mean the same
		// interval in each.
		distributeMarks(places, mpMarks.size(), 0, mpMarks, intervals, possibilitiesList);
		
		return possibilitiesList;
	}
	
	/**
	 * Turns n extremities into n-1 intervals between neighbours, or none when fewer than 3.
	 */
	protected
	
		List<Interval> 

	determineIntervals(List<ITagExtremity2> tagsList){
		//
		if (tagsList.size() < 3) {
			return new ArrayList<Interval>(0);
		}

		//
		List<Interval> intervals = new ArrayList<Interval>();

		//
		Interval interval = null;
		IGeneratedTag enclosingTag = null;
		
		for(int i = 0; i < tagsList.size()-1; i++){
			ITagExtremity2 tagExt1 = tagsList.get(i);
			ITagExtremity2 tagExt2 = tagsList.get(i+1);
			
			// A gap after a start lies inside that tag; between an end and a start it lies in the
			// closed tag's parent; between two ends it lies inside the tag closed second. [start
			// A, start B] gives A, [end B, start C] gives B's parent, [end B, end A] gives A.
			if (tagExt1.isTagStart()){
				enclosingTag = tagExt1.getTag();
			}
			else if (tagExt2.isTagStart()) {
				enclosingTag = tagExt1.getTag().getParent();
			}
			else {
				enclosingTag = tagExt2.getTag();
			}
			interval = new Interval(i, tagExt1, tagExt2, 
					enclosingTag,
					hasTheMPProperty(enclosingTag));
			
			intervals.add(interval);
		}

		return intervals;
	}

	/**
	 * Any non-null "mp" property value counts, including an empty one.
	 */
	private boolean hasTheMPProperty(IGeneratedTag tag) {
		String property = tag.getProperty("mp"); //$NON-NLS-1$
		
		if (property != null){
			return true;
		}
		
		return false;
	}

	/**
	 * With a leading start, only it is constrained to follow the mark; with a leading end, that
	 * end is held at or before the mark and the second extremity is constrained by its own kind.
	 */
	private void processTwoTagExtAndOneMPDecl(List<MicroPatternMark> mpMarks, List<ITagExtremity2> genTags) {

		MicroPatternMark mpMark = mpMarks.get(0);
		ITagExtremity2 genTag1 = genTags.get(0);
		ITagExtremity2 genTag2 = genTags.get(1);

		if (genTag1.isTagStart()){
			addConstraint(genTag1, mpMark);
		}
		else {
			addConstraint(genTag1, mpMark);
			addConstraint(genTag2, mpMark);
		}
	}
	
	/**
	 * Pairs extremities and marks by position: first with first, second with second.
	 */
	private void processTwoTagExtAndTwoMPDecl(List<MicroPatternMark> mpMarks, List<ITagExtremity2> genTags) {

		MicroPatternMark mpMark1 = mpMarks.get(0);
		MicroPatternMark mpMark2 = mpMarks.get(1);
		ITagExtremity2 genTag1 = genTags.get(0);
		ITagExtremity2 genTag2 = genTags.get(1);
	
		addConstraint(genTag1, mpMark1);
		addConstraint(genTag2, mpMark2);
	}

	/**
	 * Sets the constraint of the unique tag extremity relative to the unique micro-pattern mark.
	 * 
	 * @param mpMarks
	 * @param genTags
	 */
	protected
	
		void processOneTagExtAndOneMPDecl(List<MicroPatternMark> mpMarks, List<ITagExtremity2> genTags) {

		MicroPatternMark mpMark = mpMarks.get(0);
		ITagExtremity2 genTag = genTags.get(0);

		addConstraint(genTag, mpMark);
	}

	/**
	 * Walks extremities two at a time from the first start; the caller has checked that starts and
	 * ends alternate.
	 */
	protected

		void 

	processGeneralCase(List<MicroPatternMark> mpMarks, List<ITagExtremity2> genTags) {

		int i = 0;
		int j = 0;
		int mpMarksSize = mpMarks.size();
		int tagExtsSise = genTags.size();

		if (genTags.get(0).isTagStart()){
			i = 0;
		}
		else {
			i = 1;
		}

		while (j < mpMarksSize){

			if (i < tagExtsSise){

				// Each mark j sits between the end just before start i and start i: that end goes
				// at or before the mark, the start after it.
				if (i> 0){
					addConstraint(genTags.get(i-1), mpMarks.get(j));						
				}
				
				addConstraint(genTags.get(i), mpMarks.get(j));
				i = i + 2;
				j = j+1;
			}
			else {
				// Once the starts are used up, the last extremity is tied to the last mark if it
				// is a start, or to the current mark if it is an end; [E0, S1, E2] with m0, m1
				// gives E0 ≤ m0, S1 > m0, then E2 ≤ m1.
				if (genTags.get(tagExtsSise - 1).isTagStart()){
					addConstraint(genTags.get(tagExtsSise - 1), 
							mpMarks.get(mpMarksSize -1));
				}
				else {
					addConstraint(genTags.get(tagExtsSise - 1), mpMarks.get(j));
				}
				break;
			}
		}
	}

	/**
	 * Indexes of couples whose interval has the mp property; these are the same for every
	 * candidate built from one intervals list.
	 */
	private List<Integer> getPositionsOfMPTag(Possibility aPossibility) {
		List<Integer> result = new ArrayList<Integer>();

		List<Couple> couples = aPossibility.getCouples();
		
		int couplesSize = couples.size();
		
		for(int i = 0; i < couplesSize; i++){
			Couple aCouple = couples.get(i);
			if (aCouple.getInterval().isHasMPProperty()){
				result.add(i);
			}
		}

		return result;
	}

	/**
	 * Return the last mpMark of the Couple.
	 * 
	 * @param aCouple
	 * @return null if no mpDeclaration exists
	 */
	private MicroPatternMark getLastMPDeclaration(Couple aCouple) {
		//
		if (aCouple == null){
			return null;
		}
		
		//
		List<MicroPatternMark> mpMarks = aCouple.getMpMarks();
		
		//
		MicroPatternMark lastMark  = null;

		int mpMarksSize = mpMarks.size();
		if (mpMarksSize > 0){
			lastMark = mpMarks.get(mpMarksSize-1);
		}

		return lastMark;
	}
	
	/**
	 * Return the first mpMark of the Couple.
	 * 
	 * @param aCouple
	 * @return null if no mpDeclaration exists
	 */
	private MicroPatternMark getFirstMPDeclaration(Couple aCouple) {
		//
		if (aCouple == null){
			return null;
		}
		
		//
		List<MicroPatternMark> mpMarks = aCouple.getMpMarks();

		int mpMarksSize = mpMarks.size();
		if (mpMarksSize > 0){
			return mpMarks.get(0);
		}

		return null;
	}

	protected
	
		Possibility 

	selectBestSolution(List<Possibility> possibilities){

		if (possibilities.size() == 0){
			return null;
		}

		Possibility best = null;
		
		//
		List<Possibility> bestPossibilities = new ArrayList<Possibility>();
		//

		Possibility possibility = possibilities.get(0);

		List<Integer> positions = getPositionsOfMPTag(possibility);
		
		// When no interval has the mp property nothing is kept, so the result is null.
		if (positions.size() > 0){
			Couple aCouple = null;

			int i = 0;
			int possibilitiesSize = possibilities.size();
			while (i < possibilitiesSize){
				//
				Possibility aPossibility = possibilities.get(i);

				//
				List<Couple> couples = aPossibility.getCouples();

				boolean toTake = true;

				for(int j = 0; j < positions.size(); j++){
					aCouple = null;
					int pos = positions.get(j);
	
					// An mp interval at position 0 has no predecessor; aCouple stays null and the
					// candidate is rejected.
					if (pos > 0){
						aCouple = couples.get(pos-1);
					}

					MicroPatternMark lastMpMarkBefore = getLastMPDeclaration(aCouple);

					if (lastMpMarkBefore == null){
						// no MP Declaration between the 2 Tag Extremities => toTake should be false
						toTake = false;
					}
					else {
						//
						int tagExt1Index = aCouple.getInterval().getTagExt1().getIndex();
						int tagExt2Index = aCouple.getInterval().getTagExt2().getIndex();

						//
						CharSequence text = aCouple.getInterval().getEnclosingTag().getGeneratedInfo().getText();
						text.subSequence(tagExt1Index, tagExt2Index).toString();

						_context.getAllText().subSequence(
								lastMpMarkBefore.getBeginOffset(),
							    lastMpMarkBefore.getEndOffset());
					}
				}

				if (toTake){
					bestPossibilities.add(aPossibility);
				}
				
				i = i+1;
			} // end-while
		}

		// The first kept possibility is taken

		if (bestPossibilities.size() > 0){
			best = bestPossibilities.get(0);
		}
		
		return best;
	}

	protected
	
		void 
	
	setConstraints(Possibility bestPossibility ){

		List<Couple> couples = bestPossibility.getCouples();
		MicroPatternMark mark;
		int indexInText;
		ConstraintType type;
		
		Couple couple;
		Interval interval;
		
		ITagExtremity2 tagExt1, tagExt2 ;
		List<MicroPatternMark> marks;
		int marksSize ;
		int couplesSize = couples.size();

		MicroPatternMark mark2 = null;
		
		for(int i = 0; i < couplesSize; i++){
			couple = couples.get(i);
			interval = couple.getInterval();
			marks = couple.getMpMarks();
			
			marksSize = marks.size();
			
			tagExt1 = interval.getTagExt1();
			tagExt2 = interval.getTagExt2();
			
			if (marksSize > 0){
				// The first couple only bounds its closing side: its second extremity at or after
				// the end of its last mark; a single-couple candidate takes only this branch.
				if (i == 0) {
					mark = marks.get(marksSize - 1);
					indexInText = mark.getEndOffset();

					type = ConstraintType.GreaterOrEqual;
					_constraints.setTagExtremity(tagExt2.getTag(), tagExt2.isTagStart(), indexInText, type);
				}
				else if (i == couplesSize - 1) {
					mark = marks.get(0);
					indexInText = mark.getBeginOffset();

					type = ConstraintType.LowerOrEqual;
					_constraints.setTagExtremity(tagExt1.getTag(), tagExt1.isTagStart(), indexInText, type);
				}
				else {
					// A middle couple gets both bounds; marks spanning 400 to 460 give first
					// extremity ≤ 400 and second ≥ 460.
					mark = marks.get(0);
					indexInText = mark.getBeginOffset();

					type = ConstraintType.LowerOrEqual;
					_constraints.setTagExtremity(tagExt1.getTag(), tagExt1.isTagStart(), indexInText, type);
					
					mark2 = marks.get(marksSize - 1);
					indexInText = mark2.getEndOffset();

					type = ConstraintType.GreaterOrEqual;
					_constraints.setTagExtremity(tagExt2.getTag(), tagExt2.isTagStart(), indexInText, type);
				}
			}
		}
	}
	
	/**
	 * Generate a log of the annotation settings
	 * 
	 * @param tagExt
	 * @param index
	 * @param type
	 */
	private void log(ITagExtremity2 tagExt, int index, ConstraintType type) {
		
		//
		if (Trace.traceOn) {
			Trace.outPrintln("========Constraint set================");

			String inter = "[" + tagExt.getIndex() + " ; " + tagExt.getIndex() + "]"; 
			Trace.outPrintln("GenTag name = " + tagExt.getTagName() + inter);

			if (tagExt.isTagStart()){
				Trace.outPrintln("Begin Index is " + type + " " + index);
			}
			else {
				Trace.outPrintln("End Index is " + type + " " + index);
			}

			Trace.outPrintln("========Constraint set================");
		}
	}
	
	/**
	 * Stops as soon as the running total passes max, which is enough for callers that only compare
	 * the result with max.
	 */
	private int sum(int[] places, int max) {
		int sum = 0;
		for(int i = 0; i < places.length; i++){
			sum = sum + places[i];
			if (sum > max){
				return sum;
			}
		}

		return sum;
	}
	
	/**
	 * Rejects a candidate that puts any mark inside an interval whose enclosing tag has the mp
	 * property, so such intervals always stay empty.
	 */
	protected
	
		boolean 

	testValidity(Possibility aPossibility){

		List<Couple> couples = aPossibility.getCouples();
		
		int couplesSize = couples.size();
		
		for(int i = 0; i < couplesSize; i++){
			Couple aCouple = couples.get(i);
			List<MicroPatternMark> mpMarks = aCouple.getMpMarks();
			
			IGeneratedTag tag = aCouple.getInterval().getEnclosingTag(); 

			if (hasTheMPProperty(tag)){
				if (mpMarks.size() > 0){
					return false;
				}
			}
		}
		
		//
		return true;
	}

}
