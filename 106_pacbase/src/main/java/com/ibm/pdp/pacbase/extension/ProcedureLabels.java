package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.util.Strings;

import java.util.ArrayList;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;

/**
 * This class is used to manage ABxx-FN and ABxx-ABxy-FN.
 */
public class ProcedureLabels implements ProcedureLineConstants {
    /**
     * Unbalanced function list constructor
     */
	private ArrayList<String> unbalancedFunctionList;
	
    /**
     * Unbalanced of FN function list constructor
     */
	private ArrayList<String> unbalancedEndFunctionList;
	
    /**
     * Unbalanced note function list constructor from selection
     */
	private ArrayList<String> noteListFromSelection;

    /**
     * Unbalanced function list constructor from selection
     */
	private ArrayList<String> listFromSelection;
	
    /**
     * Unbalanced FN function list constructor from selection
     */
	private ArrayList<String> endListFromSelection;

	/**
	 * Sub function stack currently owned
	 */
	private ArrayList<String> subFunctionsStack;
	
	/**
	 * Unbalanced points positions constructor
	 */
	private ArrayList<Integer> pointsPositions;
	
	/**
	 * Unbalanced comments for insertion positions constructor
	 */
	private ArrayList<Integer> commentsForInsertionPositions;
	
	/**
	 * Line number of current selection start
	 */
	private int startLine;
	
	/**
	 * Line number of current selection end
	 */
	private int endLine;
	
	/**
	 * Flag indicating whether selection contains function
	 */
	private boolean selectionHasFunction;

	/**
	 * Flag indicating whether procedure contains notes
	 */
	private boolean containsNote;
	
	/**
	 * Line number of procedure / function / sub-function note end
	 */
	private int currentLineNote;

	/**
	 * Flag indicating whether current selection is in note
	 */
	private boolean withinNote;

	/**
	 * Flag indicating whether foundWithinNote out of selection is in note
	 */
	private boolean foundWithinNote;

	/**
	 * Flag indicating whether procedure contains relatives or iterations
	 */
	private boolean containsRelative;
	
	/**
	 * Flag indicating whether selection contains unbalanced relatives or iterations
	 */
	private boolean selectionWithUnbalancedLabels;
	
	/**
	 * Current function name
	 */
	private String functionName;

	/**
	 * Current sub-function name
	 */
	private String subFunctionName;
	
	/**
	 * Line number of last function / sub-function (FN) if not at end of selection
	 */
	private int lastLine;
	
	/**
	 * Indentation for phrase from selection (function end, otherwise 5)
	 */
	private int level;
	
	/**
	 * Selection end line contains end of function
	 */
	private boolean endLineTiretFN;
	
	/**
	 * Flag indicating whether this is phrase without follower
	 */
	private boolean hasNoFollower;
	
	/**
	 * Flag indicating whether this is a iteration
	 */
	private boolean isIter;
	
	/**
	 * Flag indicating whether this ends in an OF verb
	 */
	private boolean endOf;
	
	/**
	 * Flag indicating whether sub-procedure contains server functions
	 */
	private boolean isCSServer;

	/**
	 * Type of complement of BEG label, 1 function, 2 client sub-function, 
	 * 3 client sub-function without level; 4 server sub-function; 
	 * 5 server sub-function with level
	 */
	private int nextOfComment;

	/**
	 * String of complement of BEG label without level
	 */
	private String nextStrOfComment;

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	/**
	 * Constructor.
	 */
	public ProcedureLabels() {
		initializations();
	}
	
	/**
	 * Existence of functions BEG - FN, in a piece of document
	 * @param doc document
	 * @param ABXY 2 or 4 characters, Function ABXY
	 * @return true if a FABXY-FN. label is found
	 */
	public static boolean hasTiretFN(IDocument doc, String ABXY) {
		// A null or empty code can't form a label, so false is returned without scanning.
		if (ABXY == null || 0 == ABXY.length())
			return false;
		String tot = doc.get();
		String lab = "F" + ABXY + "-FN.";
		int pos = tot.indexOf(lab);
		if (pos == -1)
			return false;
		// Each occurrence is tested, since the same text can appear outside label position. The
		// loop ends at the first real label or when no further occurrence exists.
		while (true) {
			if (isLabel(tot, pos))
				return true;
			pos = tot.indexOf(lab, pos + 1);
			if (pos == -1)
				return false;
		}
	}

	private static boolean isLabel(String tot, int pos) {
		// The character just before the label, at offset 6 of its line, must be a blank.
		if (tot.charAt(pos - 1) != ' ')
			return false;
		String del = Strings.getLineSeparator();
		// The label must start at offset 7 of its line, so a line separator has to end exactly
		// seven characters before it. With a one-character separator and the label at 58, the
		// separator must sit at 50 and the line starts at 51.
		int posdel = pos - 6 - 1 - del.length();
		return tot.substring(posdel, posdel + del.length()).equals(del);
	}
	
	/**
	 * Extract trimmed text from line, whatever widen of the line 
	 * @param line
	 * @return trimmed text
	 */
	private static String trim(String line) {
		// Only the first 72 columns carry text. A line of 6 characters or fewer holds no text and
		// yields a single blank.
		String ret = line.substring(0, Math.min(72,line.length()));
    	if (ret.length() <= 6) {
    		return " ";
    	}
		int del = ret.indexOf(Strings.getLineSeparator());
		if (del != -1)
			ret = ret.substring(0, del);
		// Columns 0 to 5 are dropped and a blank is appended, so lines concatenated into one
		// phrase stay separated. For "000100    MOVE A TO B." this gives "MOVE A TO B. ".
		ret = ret.substring(6).trim() + " ";
		return ret; 
	}
	
	/**
	 * Data initialized for ProcedureLabels instances.
	 */
	protected void initializations() {
		// All lists start empty and level starts at 5, so a fresh instance reports a balanced
		// selection with no labels.
		startLine = -1;
		endLine = -1;
		functionName = "";
		subFunctionName = "";
		selectionHasFunction = false;
		containsNote = false;
		containsRelative = false;
		currentLineNote = -1;
		withinNote = false;
		foundWithinNote = false;
		lastLine = -1;
		level = 5;
		selectionWithUnbalancedLabels = false;
		unbalancedFunctionList = new ArrayList<String>();
		unbalancedEndFunctionList = new ArrayList<String>();
		noteListFromSelection = new ArrayList<String>();
		listFromSelection = new ArrayList<String>();
		endListFromSelection = new ArrayList<String>();
		subFunctionsStack = new ArrayList<String>();
		pointsPositions = new ArrayList<Integer>();
		commentsForInsertionPositions = new ArrayList<Integer>();
		endLineTiretFN = false;
		hasNoFollower = false;
		isIter = false;
		endOf = false;
		isCSServer = false;
		nextOfComment = 0;
		nextStrOfComment = "";
	}
	
	/**
	 * Get level of indentation ProcedureLabels instances.
	 * @return int
	 */
	public int getLevel() {
		return level;
	}
	
	/**
	 * Flag that the procedure has notes FN
	 */
	public void setWithNotes() {
		containsNote = true;
	}

	/**
	 * Flag that the sub-procedure is a C/S server
	 */
	public void setForCSServer() {
		isCSServer = true;
	}

	/**
	 * Flag that we are in a note.
	 * @return boolean
	 */
	public boolean isNote() {
		return foundWithinNote;
	}

	/**
	 * Line following the current note.
	 * @return int, next line
	 */
	public int endNote() {
		return currentLineNote;
	}

	/**
	 * Flag that the procedure has relatives
	 */
	public void setWithRelatives() {
		containsRelative = true;
	}

	/**
	 * Flag that the procedure has relatives
	 * @return boolean
	 */
	public boolean isRelative() {
		return containsRelative;
	}

	/**
	 * Flag that the selection is a phrase with no follower
	 * @return boolean, true or false
	 */
	public boolean hasNoFollower() {
		return hasNoFollower;
	}
	
	/**
	 * Initialize unbalanced data and check
	 * @param doc document
	 * @param startLine int, segment start
	 * @return boolean, true if ok, false if not in segment (not near symbol !)
	 */
	public boolean initsUnbalancedTables(IDocument doc, int startLine) {
		// This must run before initializeAllNames, since it fills pointsPositions in ascending
		// line order, which nextPointPosition and the phrase tracking rely on. Lines are taken
		// from the first line containing "PROCEDURE". If startLine is reached before such a line,
		// false is returned.
		int nbLines = doc.getNumberOfLines();
		boolean fndProc = false;
		for (int l = 0; l < nbLines; l++) {
			String line;
			try {
				int lo = doc.getLineOffset(l);
				int ll = doc.getLineLength(l);
				line = doc.get(lo, ll);
			} catch (Exception e) {
				// An unreadable line is treated as empty, so it matches no label and holds no
				// point.
				line = "";
			}
			fndProc = fndProc ? true : (line.indexOf("PROCEDURE") > -1);
			if (!fndProc && startLine <= l)
				return false;
			if (fndProc)
				initUnbalancedTable(line, l);
		}
		return true;
	}

	/**
	 * Initialize unbalanced table for one line
	 * @param line string
	 * @param l line number
	 */
	private void initUnbalancedTable(String line, int l) {
		// A line that is both a comment and a relative is not treated as a comment here.
		boolean isComm = ProcedureLine.isComment(line) && ! ProcedureLine.isRelative(line);
		boolean isNote = ProcedureLine.isNoteFunction(line) || ProcedureLine.isNoteSubFunction(line);
		if (ProcedureLine.isBegFunction(line)) { // BG-
			// A BEG label counts as a point line only when it ends in a period, whereas every FN
			// label counts as one.
			if (isPointLastOnLine(line))
				pointsPositions.add(new Integer(l));
			String fonct = ProcedureLine.function(line);
			unbalancedFunctionList.add(fonct);
		}
		else if (ProcedureLine.isEndFunction(line)) { // FN -
			pointsPositions.add(new Integer(l));
			String fonct = ProcedureLine.function(line);
			// A matching FN cancels the earliest pending BEG of the same name. An FN with no
			// pending BEG is recorded as an orphan end. Either list then makes the name fail
			// isFunctionOK and isSubFunctionOK.
			if (unbalancedFunctionList.contains(fonct))
				unbalancedFunctionList.remove(fonct);
			else
				unbalancedEndFunctionList.add(fonct);
		}
		else if (ProcedureLine.isBegSubFunction(line)) { // ABXX-BEG-JJJ
			if (isPointLastOnLine(line))
				pointsPositions.add(new Integer(l));
			String sub = ProcedureLine.subFunction(line);
			unbalancedFunctionList.add(sub);
		}
		else if (ProcedureLine.isEndSubFunction(line)) { // ABXX-FN-JJJ
			pointsPositions.add(new Integer(l));
			String sub = ProcedureLine.subFunction(line);
			if (unbalancedFunctionList.contains(sub))
				unbalancedFunctionList.remove(sub);
			else
				unbalancedEndFunctionList.add(sub);
		}
		else if (isPointLastOnLine(line) && ! isComm && ! isNote) {
			pointsPositions.add(new Integer(l));
		}
		else if (! isNote && isComm && hasPointBeforeComment(l)) {
			commentsForInsertionPositions.add(new Integer(l));
		}
	}
	

	/**
	 * Check if a point if at end of line, not in comment
	 * @param line the trimed line
	 * @return boolean
	 */
	private boolean isPointLastOnLine(String line) {
		// Only the last period is tested. It must lie before column 72 and be followed by blanks
		// only up to column 72. A line whose last period lies at or past column 72 gives false.
		if (line.indexOf(".") == -1)
			return false;
		int ind = line.lastIndexOf("."); // to limit line to 72 digits
		if (ind < 72 
			&& line.substring(ind + 1, Math.min(line.length(),72)).trim().length() == 0)
			return true;
		return false;
	}

	/**
	 * Initialize the names of all function and sub-function of a range with completing phrase.
	 * The phrase is necessary beause we can't count on comment lines after a phrase
	 * @param doc document
	 * @param startL int, selection start
	 * @param endL int, selection end
	 * @return boolean indication to insertinto
	 */
	public boolean initializeAllNames(IDocument doc, int startL, int endL) {
		// Returns the insert flag left by the last line handled. Each BEG or code line sets it and
		// each FN clears it.
		startLine = startL;
		endLine = endL;
		StringBuilder currentPhrase = null;
		boolean fndProc = false;
		boolean insert = true;
		withinNote = false;
		foundWithinNote = false;
		int nbLines = doc.getNumberOfLines();
		int nextPtLine = -1;
		selectionWithUnbalancedLabels = false;
		// The loop runs one line past the last; a line that can't be read is taken as empty.
		for (int l = 0; l <= nbLines; l++) {
			String line;
			try {
				int lo = doc.getLineOffset(l);
				int ll = doc.getLineLength(l);
				line = doc.get(lo, ll);
			} catch (BadLocationException e) {
				line = "";
			}
			fndProc = fndProc ? true : (line.indexOf("PROCEDURE") > -1);
			if (fndProc) {
				insert = initializeNames(line, endLine, l, insert);
                // A new phrase starts on the line after a point line. When no point lies at or
                // after the previous line, nextPointPosition returns its argument, so the phrase
                // then restarts on every line.
                if (l - 1 == nextPointPosition(l - 1)) {
                	// find phrase for this line, to feed hasNofollower
                	currentPhrase = new StringBuilder();
                	if (! ProcedureLine.isComment(line))
                		currentPhrase.append(trim(line));
        		} else if (currentPhrase != null && !ProcedureLine.isComment(line)) {
        			currentPhrase.append(trim(line));
        		}
        		if (startLine <= l && l <= endLine ) {
        			feedUnbalancedSelections(line);
        			if (endLine == l) {
        				// Indentation is five columns per open label. When the end line is itself
        				// an FN, its name has already been popped, so one level is added back.
        				// With one label still open, an FN end line gives 10 and any other line
        				// gives 5.
        				level = endLineTiretFN ? (1 + subFunctionsStack.size()) * 5 : subFunctionsStack.size() * 5;
        				hasNoFollower = ProcedureLine.haveLinesNoFollower(line);
        				endOf = ProcedureLine.isEndOf(line);
        				nextPtLine = nextPointPosition(endLine);
        				isIter = ProcedureLine.isIter(line);
        			}
        		}
		        // On the line holding the first point at or after the selection end, the phrase is
		        // complete. hasNoFollower is then recomputed from the whole phrase, replacing the
		        // value taken from the end line alone. nextPtLine stays -1 until the end line is
		        // reached, so earlier lines never match.
		        if (nextPtLine != -1 && nextPtLine == l) {
					// to have len of currentPhrase
        			hasNoFollower = ProcedureLine.hasPhraseNoFollower(currentPhrase != null ? currentPhrase.toString() : "");
		        }
			}
		}  
		return insert;
	}

	/**
	 * Initialize the names of function and sub-function of a line
	 * @param line line to analyse, trimmed
	 * @param endLine int, last line of segment
	 * @param l int, line number
	 * @param ins boolean, indication for inserting starting value
	 * @return boolean indication to insertinto
	 */
	private boolean initializeNames(String line, int endLine, int l, boolean ins) {
		boolean insert = ins;
		// Branch order carries meaning. Note labels come first, then lines inside or just after a
		// note, then BEG and FN labels up to the selection end, then code lines within the
		// selection, and last the labels after the selection that fix lastLine.
		if (l <= endLine && ProcedureLine.isNoteFunction(line)) { 		// BEG-NOTE-ABXX
			// Until the note's closing comment is seen, its end is placed just past the selection
			// end.
			currentLineNote = endLine + 1;
			withinNote = true;
			String func = ProcedureLine.function(line);
			if (isFunctionOK(func)) {
				functionName = func;
				subFunctionName = "";
				// The name is pushed when the note starts. The BEG label that follows the note is
				// consumed by the note-exit branches below, so it is not pushed a second time.
				subFunctionsStack.add(func);
				insert = true;
			}
		}
		else if (l <= endLine && ProcedureLine.isNoteSubFunction(line)) {   // ABXX-BEG-NOTE-ABXY without level
			currentLineNote = endLine + 1;
			withinNote = true;
			String sub = ProcedureLine.subFunction(line);
			if (isSubFunctionOK(sub)) {
				functionName = "";
				subFunctionName = sub;
				subFunctionsStack.add(sub);
				insert = true;
			}
		}
		else if (withinNote && ProcedureLine.isEndingComment(line)) {
			// The line after the note's last closing comment is where its BEG label is expected.
			currentLineNote = l + 1;
		}
		else if (ProcedureLine.isComment(line) && withinNote) {
			// comment inside a note: nothing to do
		}
		// out of note
		else if (withinNote && currentLineNote == l && (ProcedureLine.isBegFunction(line) 
		                                                     || ProcedureLine.isBegSubFunction(line))) { 
			withinNote = false; 
			// A note that ends only after the selection end means the selection lay inside a note,
			// which isNote then reports.
			if (endLine < l) 
				foundWithinNote = true;
		}
		// CSServer
		else if (isCSServer && withinNote && currentLineNote == l 
				&& (ServerTags.hasLineFunction(line) || ServerTags.hasLineSubFunction(line))) { 
				withinNote = false; 
				if (endLine < l) 
				foundWithinNote = true;
		}
		else if (withinNote && currentLineNote == l && ProcedureLine.isBegSub1Function(line)) {
			withinNote = false;
			if (endLine < l) 
				foundWithinNote = true;
		}
		
		else if (l <= endLine && ProcedureLine.isBegFunction(line)) { 		// BEG-ABXX
			withinNote = false; 
			String func = ProcedureLine.function(line);
			if (isFunctionOK(func)) {
  				functionName = func;
				subFunctionName = "";
				// Names already on the stack are not pushed again, so a name opened by a note or
				// an earlier BEG appears once.
				if (! subFunctionsStack.contains(func))
					subFunctionsStack.add(func);
				insert = true;
			}
		}
		else if (l <= endLine && ProcedureLine.isEndFunction(line)) {		// FN-ABXX
			withinNote = false; 
			if (l == endLine) {
				lastLine = endLine;
			}
			String func = ProcedureLine.function(line); 
			if (isFunctionOK(func)) {
				functionName = func;
				subFunctionName = "";
				// remove takes out the first occurrence only.
				subFunctionsStack.remove(func);
				if (l == endLine)
					endLineTiretFN = true;
				insert = false;
			}
		}
		// from ProcedureLine
		else if (l <= endLine && ProcedureLine.isBegSubFunction(line)) { 		// ABxx-BEG-ABXY
			withinNote = false; 
			String sub = ProcedureLine.subFunction(line);
			if (isSubFunctionOK(sub)) {
				functionName = "";
				subFunctionName = sub;
				if (! subFunctionsStack.contains(sub))
					subFunctionsStack.add(sub);
				insert = true;
			}
		}
		else if (l <= endLine && ProcedureLine.isEndSubFunction(line)) {	  // ABxx-FN-ABXY
			withinNote = false; 
			if (l == endLine) {
				lastLine = endLine;
			}
			String sub = ProcedureLine.subFunction(line);
			if (isSubFunctionOK(sub)) {
				functionName = "";
				subFunctionName = sub;
				subFunctionsStack.remove(sub);
				if (l == endLine)
					endLineTiretFN = true;
				insert = false;
			}
			
		}
		// from ServerTags
		else if (isCSServer && l <= endLine && ServerTags.hasLineFunction(line)) {   // FSERVER-BEGIN-FnnnCC-FUNCTION
			withinNote = false; 
			String func = ServerTags.label(line);
			functionName = func;
			subFunctionName = "";
			if (! subFunctionsStack.contains(func))
				subFunctionsStack.add(func);
			insert = true;
		}
		else if (isCSServer && l <= endLine && ServerTags.hasLineEndFunction(line)) {   // FSERVER-END-Fnnn
			withinNote = false; 
			if (l == endLine) {
				lastLine = endLine;
				endLineTiretFN = true;
			}
			String func = ServerTags.labelFN(line);
			functionName = func;
			subFunctionName = "";
			subFunctionsStack.remove(func);
			insert = false;
		}
		else if (l <= endLine && ProcedureLine.isBegSub1Function(line)) { 		// ABxx-BEG-13ABXY
			withinNote = false; 
			String sub = ProcedureLine.sub1Function(line);
			functionName = "";
			subFunctionName = sub;
			if (! subFunctionsStack.contains(sub))
				subFunctionsStack.add(sub);
			insert = true;
		}
		else if (l <= endLine && ProcedureLine.isEndSub1Function(line)) {	  // ABxx-FN-013ABXY
			withinNote = false; 
			if (l == endLine) {
				lastLine = endLine;
			}
			String sub = ProcedureLine.sub1Function(line);
			functionName = "";
			subFunctionName = sub;
			subFunctionsStack.remove(sub);
			if (l == endLine)
				endLineTiretFN = true;
			insert = false;
		}
		// from ServerTags
		else if (isCSServer && l <= endLine && ServerTags.hasLineSubFunction(line)) {   // FSERVER-BEGIN-Fnnn-SUBFUNCTION
			withinNote = false; 
			String sub = ServerTags.label(line);
			int fn = sub.indexOf("-FN");
			int len = sub.length();
			// A server sub-function label ending in "-FN" closes a sub-function when its stem is
			// already on the stack, and opens one otherwise. For "ABCD-FN", fn is 4, 4 + 3 equals
			// the length 7, and the stem is "ABCD".
			if (-1 < fn && fn + 3 == len) {
				if (! subFunctionsStack.contains(sub.substring(0,len - 3))) {
					functionName = "";
					subFunctionName = sub;
					if (! subFunctionsStack.contains(sub))
						subFunctionsStack.add(sub);
					insert = true;
				} else {
					if (l == endLine) {
						lastLine = endLine;
						endLineTiretFN = true;
					}
					sub = ServerTags.labelFN(line);
					functionName = "";
					subFunctionName = sub;
					subFunctionsStack.remove(sub);
					insert = false;
				}
			} else {
				functionName = "";
				subFunctionName = sub;
				if (! subFunctionsStack.contains(sub))
					subFunctionsStack.add(sub);
				insert = true;
			}
		}
		else if (isCSServer && l <= endLine && ServerTags.hasLineEndSubFunction(line)) {
			withinNote = false; 
			if (l == endLine) {
				lastLine = endLine;
				endLineTiretFN = true;
			}
			String sub = ServerTags.labelFN(line);
			functionName = "";
			subFunctionName = sub;
			subFunctionsStack.remove(sub);
			insert = false;
		}
		// Erased F- so hasLineFunction can't work
		else if (isCSServer && l <= endLine && line.indexOf("FSERVER-BEG-FN") == 7) {
			withinNote = false; 
			functionName = "SERVER";
			subFunctionName = "";
			subFunctionsStack.remove("SERVER-STRVIEW");
			subFunctionsStack.remove("SERVER");
			if (l == endLine) {
				endLineTiretFN = true;
			}
			insert = false;
		}
		else if (l <= endLine) { // EXEC, check if function activated
			withinNote = false;
			String str = getLastCode();
			if (isCSServer && ServerTags.isServerFunction("F"+str) && subFunctionsStack.size() == 1) {
				functionName = str;
				subFunctionName = "";
				insert = true;
			} else if (isCSServer && ServerTags.isServerSubAllLevelFunction("F"+str)) {
				functionName = "";
				subFunctionName = str;
				insert = true;
			} else if (str.length() == 2) {
				functionName = str;
				subFunctionName = "";
				insert = true;
			} else if (str.length() == 3 || str.length() == 4) {
				functionName = "";
				subFunctionName = str;
				insert = true;
			} else {
				insert = false;
			}
		}
		else if (endLine < l && ProcedureLine.isEndFunction(line)) {
			// Fxx procedure fin de selection
			withinNote = false; 
			String func = ProcedureLine.function(line);
			// After the selection end, only the FN matching the current name sets lastLine; other
			// FN labels are passed over.
			if (functionName.equals(func)) {
				lastLine = l;
				return insert;
			}
		}
		else if (endLine < l && ProcedureLine.isEndSubFunction(line) && 3 <= subFunctionName.length()) {
			// Fxxx procedure fin de selection
			withinNote = false; 
			String sub = ProcedureLine.subFunction(line);
			if (subFunctionName.equals(sub)) {
				lastLine = l;
				return insert;
			}
		}
		else if (isCSServer && endLine < l && subFunctionName.length() == 4 && ServerTags.hasLineSubFunction(line)) { // Fnnnxxx procedure fin de selection
			String sub = ServerTags.label(line);
			// A server sub-function after the selection whose first four characters match the
			// current sub-function makes that sub-function the current function.
			if (sub.substring(0, 4).equals(subFunctionName)) {
				functionName = subFunctionName;
				subFunctionName = "";
			}
		}
		else if (isCSServer && endLine < l && ServerTags.hasLineEndFunction(line)) {
			withinNote = false; 
			String func = ServerTags.labelFN(line);
			if (functionName.equals(func)) {
				lastLine = l;
				return insert;
			}
		}
		else if (isCSServer && endLine < l && ServerTags.hasLineEndSubFunction(line)) {
			withinNote = false; 
			String sub = ServerTags.labelFN(line);
			if (subFunctionName.equals(sub)) {
				lastLine = l;
				return insert;
			}
		}
		else if (isCSServer && endLine < l && line.indexOf("FSERVER-BEG-FN") == 7) {  // Erased F-
			withinNote = false; 
			if (functionName.equals("SERVER") || subFunctionName.equals("SERVER-STRVIEW")) {
				lastLine = l;
				return insert;
			}
		}
		else if (endLine < l && ProcedureLine.isEndSub1Function(line)) {
			// Fxxxx procedure fin de selection
			withinNote = false; 
			String sub = ProcedureLine.sub1Function(line);
			if (subFunctionName.equals(sub)) {
				lastLine = l;
				return insert;
			}
		}
		else {
			// Any other line ends a note.
			withinNote = false;
		}
		return insert;
	}
	
	/**
	 * Initialize positions of unbalanced function BEG - FN, in selection
	 * @param line
	 */
	private void feedUnbalancedSelections(String line) {
		// Only lines within the selection arrive here. A relative or iteration, or a label whose
		// name is unbalanced in the whole procedure, marks the selection unbalanced; other labels
		// are collected by kind.
		if (ProcedureLine.isRelative(line) || ProcedureLine.isIter(line))
			selectionWithUnbalancedLabels = true;
		if (ProcedureLine.isNoteFunction(line)) {
			String func = ProcedureLine.function(line);
			if (isFunctionOK(func))
				noteListFromSelection.add(func);
			else
				selectionWithUnbalancedLabels = true;
		}
		else if (ProcedureLine.isBegFunction(line)) {
			String func = ProcedureLine.function(line);
			if (isFunctionOK(func))
				listFromSelection.add(func);
			else
				selectionWithUnbalancedLabels = true;
		}
		else if (ProcedureLine.isEndFunction(line)) {
			String sub = ProcedureLine.function(line);
			if (isFunctionOK(sub))
				endListFromSelection.add(sub);
			else
				selectionWithUnbalancedLabels = true;
		}
		else if (ProcedureLine.isNoteSubFunction(line)) {
			String sub = ProcedureLine.subFunction(line);
			if (isSubFunctionOK(sub))
				noteListFromSelection.add(sub);
			else
				selectionWithUnbalancedLabels = true;
		}
		else if (ProcedureLine.isBegSubFunction(line)) {
			String sub = ProcedureLine.subFunction(line);
			if (isSubFunctionOK(sub))
				listFromSelection.add(sub);
			else
				selectionWithUnbalancedLabels = true;
		}
		else if (ProcedureLine.isEndSubFunction(line)) {
			String sub = ProcedureLine.subFunction(line);
			if (isSubFunctionOK(sub))
				endListFromSelection.add(sub);
			else
				selectionWithUnbalancedLabels = true;
		}
	}

	/**
	 * Is function name balanced
	 * @param func string
	 * @return boolean
	 */
	private boolean isFunctionOK(String func) {
		if (func == null || 0 == func.length())
			return false;
		// A name is balanced only when it has no pending BEG and no orphan FN anywhere in the
		// procedure. A null or empty name is never balanced.
		return (!unbalancedFunctionList.contains(func) && !unbalancedEndFunctionList.contains(func)) ?
				true : false;
	}

	/**
	 * Is sub-function name balanced
	 * @param subFunc string
	 * @return boolean
	 */
	private boolean isSubFunctionOK(String subFunc) {
		if (subFunc == null || 0 == subFunc.length())
			return false;
		return (!unbalancedFunctionList.contains(subFunc) && !unbalancedEndFunctionList.contains(subFunc)) ?
				true : false;
	}

	/**
	 * Is selection containing unbalanced elements
	 * @return boolean
	 */
	public boolean isUnbalanced() {
		// True as soon as the selection holds any BEG or FN label, whether or not they pair up;
		// isSelectionBalanced tests the pairing.
		if (! selectionHasFunction && listFromSelection.size() == 0 && endListFromSelection.size() == 0)
			return false;
		return true;
	}

	/**
	 * Is selection balanced
	 * @return boolean
	 */
	public boolean isSelectionBalanced() {
		// Balanced means the BEG and FN counts are equal and every FN name is among the BEG names.
		// When the procedure has notes, there must also be as many notes as BEG labels, all of
		// them among the BEG names.
		if (selectionWithUnbalancedLabels)
			return false;
		int sf = listFromSelection.size();
		int esf = endListFromSelection.size();
		if (sf != esf)
			return false;
		boolean ss = listFromSelection.containsAll(endListFromSelection);
		if (! ss)
			return false;
		if (containsNote) {
			int nsf = noteListFromSelection.size();
			if (nsf != sf)
				return false;
			boolean nn = listFromSelection.containsAll(noteListFromSelection);
			if (! nn)
				return false;
		}
		return true;
	}

	/**
	 * Is selection between two points
	 * @param startLine int, selection start
	 * @param endLine int, selection end
	 * @return boolean
	 */
	public boolean isPointBalanced(int startLine, int endLine) {
		// True only when the line before the selection and the selection's last line both end in a
		// point, so the selection covers whole phrases. A selection starting at line 0 never
		// matches the start.
		boolean startMatch = false;
		boolean endMatch = false;
		for (int i = 0; i < pointsPositions.size(); i++) {
			Integer ii = pointsPositions.get(i);
			int pos = ii.intValue();
			if (pos == startLine - 1) {
				startMatch = true;
			} 
			if (pos == endLine) {
				endMatch = true;
			}
		}
		if (startMatch && endMatch)
			return true;
		return false;
	}

	/**
	 * Next point in procedure at or after this line on.
	 * @param endLine int, line number
	 * @return int, position of the point or endLine if none found
	 */
	public int nextPointPosition(int endLine) {
		// pointsPositions is in ascending line order, so the first position not below the argument
		// is the nearest point. With none, the argument itself is returned.
		for (int i = 0; i < pointsPositions.size(); i++) {
			Integer ii = pointsPositions.get(i);
			int pos = ii.intValue();
			if (pos >= endLine)
				return pos;
		}
		return endLine;
	}

	/**
	 * Last point in procedure at or after this line on.
	 * @param endLine int, line number
	 * @return int, position of the point or endLine if none found
	 */
	public int lastPointPosition(int endLine) {
		// Without an FN found at or after the selection end, the search starts from endLine;
		// otherwise it starts from that FN's line.
		if (-1 == lastLine)
			return nextPointPosition(endLine);
		for (int i = 0; i < pointsPositions.size(); i++) {
			Integer ii = pointsPositions.get(i);
			int pos = ii.intValue();
			if (pos >= lastLine)
				return pos;
		}
		return endLine;
	}

	/**
	 * Has point at this line
	 * @param line int
	 * @return boolean
	 */
	private boolean hasPoint(int line) {
		for (int i = 0; i < pointsPositions.size(); i++) {
			Integer ii = pointsPositions.get(i);
			if (line == ii.intValue())
				return true;
		}
		return false;
	}

	/**
	 * Has comment for insertion at this line
	 * @param line int
	 * @return boolean
	 */
	private boolean hasCommentForInsertion(int line) {
		for (int i = 0; i < commentsForInsertionPositions.size(); i++) {
			Integer ii = commentsForInsertionPositions.get(i);
			if (line == ii.intValue())
				return true;
		}
		return false;
	}
	/**
	 * Has point at previous line or comment before  this line
	 * @param line int
	 * @return boolean
	 */
	private boolean hasPointBeforeComment(int line) {
		// A comment qualifies when the previous line is a point line or a comment already recorded
		// for insertion. While no point is recorded, none does.
		if (pointsPositions.size() == 0)
			return false;
		if (hasPoint(line - 1))
			return true; // the comment follows a point
		if (hasCommentForInsertion(line - 1))
			return true; // the comment follows a comment for insertion, at this moment
		return false;
	}

	/**
	 * Is procedure objet of selection
	 * @return boolean
	 */
	public boolean isProcedure() {
		if (functionName.length() == 0 && subFunctionName.length() == 0)
			return true;
		return false;
	}


	
	/**
	 * Is selection a function
	 * @return boolean
	 */
	public boolean isFunction() {
		// Level 0 means nothing is open at the selection end, so a server selection there is not a
		// function.
		if (isCSServer && level == 0)
			return false;
		if (isCSServer && functionName.length() > 0)
			return true;
		// A standard function name is exactly 2 characters and must be balanced.
		if (functionName.length() == 2 && level != 0)
			return isFunctionOK(functionName);
		return false;
	}

	/**
	 * Is selection a sub-function
	 * @return boolean
	 */
	public boolean isSubFunction() {
		if (isCSServer && subFunctionName.length() > 0)
			return true;
		if (subFunctionName.length() != 3
				&& subFunctionName.length() != 4)
			return false;
		return isSubFunctionOK(subFunctionName);
	}

	/**
	 * Is selection a head sub-function
	 * @return boolean
	 */
	public boolean isHeadSub() {
		// A 4-character sub-function one level deep heads its function.
		if (level == 5 && subFunctionName.length() == 4)
			return true;
		return false;
	}

	/**
	 * Is comment for insertion at this line
	 * @param l int, line
	 * @return boolean
	 */
	public boolean isCommentForInsertion(int l) {
		return hasCommentForInsertion(l);
	}

	/**
	 * BEG of a function immediately after iff comment follows selection
	 * @param doc document
	 * @param endLine int, position of initial cursor
	 * @param nextPtLine int
	 * @return boolean
	 */
	public boolean isCommentOfFunction(IDocument doc, int endLine, int nextPtLine) {
		return isCommentFollowed(doc, endLine, nextPtLine);
	}
	
	/**
	 * Finds what follows ta a comment after a proposed insertion.
	 * @param doc document
	 * @param endLine int, position of initial cursor
	 * @param nextPtLine int
	 * @return boolean, true is a comment with some label is found or a label
	 */
	public boolean isCommentFollowed(IDocument doc, int endLine, int nextPtLine) {
		// The selection end line must be a comment. Lines are then read until a label decides what
		// follows, a non-comment line ends the search with false, or the line past nextPtLine is
		// reached. For a C/S server the scan may go on toward the document end, but only while a
		// sub-function is being sought. nextStrOfComment is meaningful only when true is returned.
		nextOfComment = 0;
		boolean lookForSub = false;
		String workStr = ""; // function
		int max = isCSServer ? doc.getNumberOfLines() - 1 : nextPtLine;
        for (int l = endLine; l <= max; l++) {
			try {
				if (! lookForSub && nextPtLine < l)
					return false;
				int off = doc.getLineOffset(l);
				int len = doc.getLineLength(l);
				String line = doc.get(off, len);
				if (l == endLine && ! ProcedureLine.isComment(line))
					return false;
				if (isCSServer && lookForSub) {
					if (ServerTags.hasLineSubFunction(line)) {
						nextOfComment = 4;
						nextStrOfComment = workStr;
						return true; //  a server sub-function
					}
					if (ProcedureLine.isBegSubFunction(line) || ProcedureLine.isBegSub1Function(line)
							|| ProcedureLine.isBegFunction(line) || ProcedureLine.isEndFunction(line)) {
						nextOfComment = 2;
						nextStrOfComment = workStr;
						return true; //  no level sub-function
					}						
				} else {
					boolean isServFunc = isCSServer && ServerTags.hasLineFunction(line);
					boolean isSub = ProcedureLine.isBegSubFunction(line);
					if (isServFunc && ! isSub) {
						nextOfComment = 4;
						nextStrOfComment = ServerTags.label(line);
						return true;
					}
					if (! isServFunc && isSub) {
						nextOfComment = 2;
						nextStrOfComment = ProcedureLine.subFunction(line);
						return true;
					}
					// On a line that is both a server function and a BEG sub-function, the
					// sub-function name is kept and the search goes on for a label that settles
					// its kind. If the scan runs out, it is taken as a sub-function without level
					// (2).
					if (isServFunc && isSub) { // hope this won't happen
						workStr = ProcedureLine.subFunction(line);
						lookForSub = true;
					} else {
						if (isCSServer && ServerTags.hasLineSubFunction(line)) {
							nextOfComment = 5;
							nextStrOfComment = ServerTags.label(line);
							return true; //  with level sub-function
						}
						if (ProcedureLine.isBegFunction(line)) {
							nextOfComment = 1;
							nextStrOfComment = ProcedureLine.function(line);
							return true; //  a function
						}
						if (ProcedureLine.isBegSub1Function(line)) { // hope this won't happen
							nextOfComment = 3;
							nextStrOfComment = ProcedureLine.sub1Function(line);
							return true; //   sub-funct. without level
						}
						if (! ProcedureLine.isComment(line))
							return false;
					}
				}
			} catch (BadLocationException e) {
				return false;
			}
		}
		if (lookForSub) {
			nextOfComment = 2;
			nextStrOfComment = workStr;
			return true; //  no level sub-function
		}
		return false;
	}

	/**
	 * Is comment of function?. Confusion is possible sub-function without level
	 * @see isCommentFollowed
	 * @return boolean, true or false
	 */
	public boolean isCommentOfFunction() {
		if (nextOfComment == 1)
			return true;
		return false;
	}

	/**
	 * Is comment of sub-function?. Confusion is possible sub-function without level
	 * @see isCommentFollowed
	 * @return boolean, true or false
	 */
	public boolean isCommentOfSubFunction() {
		if (nextOfComment == 2 || nextOfComment == 3)
			return true;
		return false;
	}

	/**
	 * Is comment of server function?. Confusion is possible sub-function without level
	 * @see isCommentFollowed
	 * @return boolean, true or false
	 */
	public boolean isCommentOfServerFunction() {
		if (nextOfComment == 4)
			return true;
		return false;
	}

	/**
	 * Is comment of server sub-function?. Confusion is possible sub-function without level
	 * @see isCommentFollowed
	 * @return boolean, true or false
	 */
	public boolean isCommentOfServerSubFunction() {
		if (nextOfComment == 5)
			return true;
		return false;
	}

	/**
	 * Get function referred to by previous comment
	 * @see isCommentFollowed
	 * @return String, the function
	 */
	public String getFunctionOfComment() {
		return nextStrOfComment;
	}
	
	/**
	 * Get ABxx function, if selection is a function of a function or the beginning of a CS server
	 * The ABxx of a BG-ABxx exists
	 * @return String ABxx function or ""
	 */
	public String getAdditionFunctionCode() {
		// The kind found by isCommentFollowed takes precedence over the names from the selection.
		// For a BEG label "ABCD" this gives "AB" and getAdditionSubFunctionCode gives "CD"; for
		// "ABC" they give "AB" and "C".
		if (isCSServer && nextOfComment == 4) {
			return nextStrOfComment; // server function
		} else
		if (isCSServer && nextOfComment == 5) {
			return ""; // server sub function
		} else
		if (isCSServer && (nextOfComment == 1 || nextOfComment == 2)) {
			return nextStrOfComment.substring(0, 2);
		} else
		if (isCSServer && functionName.length() > 0) {
			return functionName;
		} else
		if (isCSServer && (subFunctionName.length() == 3 || subFunctionName.length() == 4)) {
			return subFunctionName.substring(0, 2);
		} else
		if (isCSServer) {
			return "";
		} else
		// Standard
		return isFunction() ? functionName 
				: isSubFunction() ? subFunctionName.substring(0, 2) : "";
	}
	
	/**
	 * Get xy part of ABxy sub-function, if selection is a sub-function or the beginning of a CS server
	 * @return String xy sub-function or ""
	 */
	public String getAdditionSubFunctionCode() {
		if (isCSServer && nextOfComment == 4) {
			return ""; // server function
		} else
		if (isCSServer && nextOfComment == 5) {
			return nextStrOfComment; // server sub function
		} else
		if (isCSServer && (nextOfComment == 1 || nextOfComment == 2)) {
			return nextStrOfComment.substring(2);
		} else
		// Server selection
		if (isCSServer && subFunctionName.length() == 4) {
			return subFunctionName.substring(2, 4);
		} else 
		if (isCSServer && subFunctionName.length() == 3) {
			return subFunctionName.substring(2, 3);
		} else 
		if (isCSServer) {
			return subFunctionName;
		}
		// Standard
		if (isFunction())
			return "";
		if (isSubFunction() && subFunctionName.length() == 4)
			return subFunctionName.substring(2, 4);
		if (isSubFunction() && subFunctionName.length() == 3)
			return subFunctionName.substring(2, 3);
		return "";
	}

	/**
	 * Is server specific label found at end of selection (Fxxx)
	 * @return boolean
	 */
	public boolean isServerSpecific() {
		if (isCSServer && (nextOfComment == 4 || nextOfComment == 5)) {
			return true;
		} else if (nextOfComment == 1 || nextOfComment == 2)
			return false;
		// Server labels are recognised by length: a function name longer than 2 or a sub-function
		// name longer than 4.
		if (isCSServer && 2 < functionName.length() 
				&& subFunctionName.length() == 0)
			return true;
		if (isCSServer && functionName.length() == 0 
				&& 4 < subFunctionName.length())
			return true;
		return false;
	}
	
	/**
	 * Get server specific label found at end of selection (Fxxx)
	 * @return String
	 */
	public String getServerLabel() {
		if (isCSServer && (nextOfComment == 4 || nextOfComment == 5)) {
			// The stored names lack the leading F, which is put back here.
			return "F" + nextStrOfComment;
		} else
			if (isCSServer && 2 < functionName.length() 
					&& subFunctionName.length() == 0)
				return "F" + functionName;
			if (isCSServer && functionName.length() == 0 
					&& 4 < subFunctionName.length())
				return "F" + subFunctionName;
		return "";
	}

	/**
	 * Is server specific ABxx found at end of selection
	 * @return String
	 */
	public String getServerFunction() {
		if (isCSServer && (nextOfComment == 4 || nextOfComment == 5)) {
			return nextStrOfComment.substring(0, 2);
		} else
		if (isCSServer && 2 < functionName.length() 
				&& subFunctionName.length() == 0)
			return functionName.substring(0, 2);
		if (isCSServer && functionName.length() == 0 
				&& 4 < subFunctionName.length())
			return subFunctionName.substring(0, 2);
		return "";
	}

	/**
	 * Is server specific ABXY found at end of selection
	 * @return string with ABXY or ""
	 */
	public String getServerSubFunction() {
		if (isCSServer && nextOfComment == 4) {
			return "";
		} else
		if (isCSServer && nextOfComment == 5) {
			return ProcedureLine.getSubFromFunctionName(nextStrOfComment);
		} else
		if (isCSServer && 2 < functionName.length() 
				&& subFunctionName.length() == 0)
			return "";
		if (isCSServer && functionName.length() == 0 
				&& 4 < subFunctionName.length())
			return ProcedureLine.getSubFromFunctionName(subFunctionName);
		return "";
	}

	/**
	 * Get ABxx function to add
	 * @return String, ABxx or ""
	 */
	public String getInsertionFunctionCode() {
		// The code comes from the top of the stack. For "ABCD" this is "AB" and
		// getInsertionSubFunctionCode gives "CD"; a stack top shorter than 2 yields "".
		String ret = getLastCode();
		return 2 <= ret.length() ? ret.substring(0, 2) : "";
	}

	/**
	 * Get xy part of ABxy sub-function to add
	 * @return String, xy or ""
	 */
	public String getInsertionSubFunctionCode() {
		String ret = getLastCode();
		return (ret.length() == 4) ? ret.substring(2, 4) : 
				((ret.length() == 3) ? ret.substring(2, 3) : "");
	}
	
	/**
	 * Get last code function/sub_function to add
	 * @return String, previous label
	 */
	private String getLastCode() {
		// The top of the stack is the innermost open label; an empty stack gives "".
		int size = subFunctionsStack.size();
		if (size == 0)
			return "";
		return subFunctionsStack.get(size-1);		
	}
	
	/**
	 * End of phrase relative, if there is a point which is prior that the
	 * position of cursor 
	 * @param doc doc
	 * @param sel cursor position
	 * @param nextPtLine int
	 * @return cursor position if suitable or -1
	 */
	public int getCursorOffset(IDocument doc, ITextSelection sel, int nextPtLine) {
		int cursorOffset = -1;
		// Only a single-line selection that is empty or blank qualifies.
		if (startLine == endLine) {
			cursorOffset = sel.getOffset();
			try {
				String str = doc.get(cursorOffset, sel.getLength());
				if (str.trim().length() > 0) 
					return -1; // there is an invisible selection or a visible one
				int lineLen = doc.getLineLength(endLine);
				int beforeEndOffset = doc.getLineOffset(endLine);
				// cursorPos counts from the line start, columns 0 to 5 included, and only the
				// first 72 columns are searched.
				int cursorPos = cursorOffset - beforeEndOffset;
				String line = doc.get(beforeEndOffset, lineLen);
				line = line.substring(0, Math.min(line.length(), 72)); // on 72 car.
				int posSep = line.indexOf(Strings.getLineSeparator());				
				if (-1 < posSep) {
					line = line.substring(0, posSep);
				}
				for (int posPt = line.indexOf("."); -1 < posPt; posPt = line.indexOf(".", posPt + 1)) {
					if (posPt < cursorPos) { // there is a point
						String chunck = line.substring(posPt, Math.min(cursorPos, line.length()));
						String end = line.substring(posPt);
						// The cursor qualifies when some period lies before it with only blanks in
						// between, and the line holds more than the period from there on. For a
						// period at column 20, blanks up to a cursor at column 23, and code after
						// them, the cursor offset is returned.
						if (chunck.trim().equals(".") 
								&& 1 < end.trim().length()) // there is something else than points on the line					
							return cursorOffset;
					}
				}
				return -1;
			} catch (BadLocationException e) {
				return -1;
			}
		}
		return -1;
	}

	/**
	 * Flag for iter statement
	 * @return boolean
	 */
	public boolean isIter() {
		return isIter;
	}

	/**
	 * Statement is of OF type
	 * @return boolean
	 */
	public boolean isEndOf() {
		return endOf;
	}

}
