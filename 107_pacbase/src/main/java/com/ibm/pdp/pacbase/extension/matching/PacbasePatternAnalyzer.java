/*
 * Scans a text range line by line for COBOL header strings and paragraph labels, and returns one
 * start-tag marker per accepted line, with its absolute offset in the original sequence. The
 * search keeps a cursor into the ordered tag table, so each header can be reported at most once
 * and only in table order. A header whose line has '*' at index 8 is skipped and does not advance
 * the cursor. The line delimiter is a static field that every analyse call rewrites, so all
 * instances share the last value found.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IPatternAnalyzer;
import com.ibm.pdp.engine.extension.ITagExtremity;
import com.ibm.pdp.framework.PdpTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds COBOL division and section headers in a text range and reports each one as a start tag,
 * named after the generator tag at the same index, or after the header itself when there is none.
 */
public class PacbasePatternAnalyzer implements IPatternAnalyzer {
	
	/**
	 * Static and non-final: analyse overwrites it from the scanned text, and main uses its current
	 * value to build its sample, so it starts as "\r\n" only until analyse first runs.
	 */
	private static String CARRIAGE_RETURN = "\r\n";
	/**
	 * Order matters: analyse only searches forward from the last matched index, so a header can be
	 * found only after all headers that precede it in this array. Indices 0 to 8 pair with
	 * pacGeneratorTags, and 9 to 16 have no pair.
	 */
	private static String[] cobolTags = new String[] {" IDENTIFICATION DIVISION.", " PROGRAM-ID.", " ENVIRONMENT DIVISION.", " CONFIGURATION SECTION.",
													  " INPUT-OUTPUT SECTION.", " DATA DIVISION.", " FILE SECTION.", " WORKING-STORAGE SECTION.", " PROCEDURE DIVISION.", 
													  "F01", "F05", "F10", "F20", "F22", "F24", "F26", "F90"};

	/**
	 * Positional pair of the first nine cobolTags entries; the trailing spaces are part of the
	 * returned tag name.
	 */
	private static String[] pacGeneratorTags = new String[]{"IDENTIFICATION", "PROGRAM-ID   ", "ENVIRONMENT", "CONFIGURATION   ",
														"IOSEC-FILECTRL   ", "DATA   ", "FILE", "WORKING", "PROCEDURE"};
	
	/**
	 * Get Tag Name from Pacbase Generator Tags, or from cobolTags past their end
	 * @param indexTag : the index of the tag (position in String cobolTags)
	 * @return
	 */
	private String getTagName(int indexTag) {
		// Indices 0 to 8 come from pacGeneratorTags and higher ones from cobolTags itself, e.g. 5
		// (" DATA DIVISION.") gives "DATA   " and 10 gives "F05". An index of 17 or more throws.
		return indexTag < pacGeneratorTags.length ? pacGeneratorTags[indexTag] : cobolTags[indexTag];
	}

	/*
	 * This method returns a list of pattern with the position of each pattern
	 */
	public List<ITagExtremity> analyse(CharSequence seq, int from , int to) {
		// Always returned, never null; it stays empty when the arguments fail the guard or no line
		// matches.
		List<ITagExtremity> tags = new ArrayList<>();
		// A null sequence, an empty or reversed range, or a range outside the sequence gives an
		// empty result instead of an exception.
		if ((seq != null) && from < to && (from >= 0) && (to <= seq.length())) {
			// The delimiter is taken from the whole sequence, not just the from..to slice, and it
			// is then kept in the shared static field.
			CARRIAGE_RETURN = PdpTool.determineDelimiterOfV2(seq.toString());
			//1 - on decompose la sequence en lignes dans tab
			String text = seq.subSequence(from, to).toString();
			// split treats the delimiter as a regular expression and drops trailing empty strings,
			// so tab can have fewer entries than the text has line breaks.
			String[] tab = text.split(CARRIAGE_RETURN);
			
			int[] lineIndexes = PdpTool.computeLinesStartOffsetsV2(text);
			
			boolean find = false;
			// Index in cobolTags of the last accepted tag; -1 makes the first search start at
			// index 0.
			int numMatchingTag = -1;
			int tagStart = -1;
			int k = 0;
			
			for (int i=0; i<tab.length; i++) {
				find = false;
				String line = tab[i];
				// The search restarts just after the last accepted tag, so a line matching an
				// earlier header, or the header already accepted, is ignored.
				k = numMatchingTag + 1;
				// we need to find tag, from last matching Tag in all Cobol tags. IDENTIFICATION tag is the first, PROCEDURE tag is the last
				while (!find && k < cobolTags.length) {
					// indexOf finds the tag anywhere in the line, so a short label such as "F01"
					// also matches text like "F01." in a paragraph name. Because a later tag
					// matching first moves the cursor past every earlier one, a stray match can
					// stop earlier headers from ever being reported.
					tagStart = line.indexOf(cobolTags[k]);
					if (tagStart != -1) {
						find = true;
					} else {
						k++;
					}
					
				}
				// Index 8 is where the indicator '*' falls in lines that begin with two tabs and
				// six spaces, as in main's "\t\t      *       PROCEDURE DIVISION." line, which is
				// skipped. A line shorter than nine characters that contains a tag makes charAt
				// throw.
				if (find && (line.charAt(8) != '*')) {
					// we add Tag only if tag was found and char at index 8 is not a comment (*)
					numMatchingTag = k;
					String matchingTag = getTagName(numMatchingTag);
					// Turns the position within the line into an absolute offset, e.g. from = 100,
					// line start 40, tag at 7 gives 147.
					tagStart += from + lineIndexes[i];
					// Every marker is created as a tag start; no end markers are produced here.
					tags.add(new TagExtremity(matchingTag, tagStart, true));
				}
			}
		}
		return tags;
	}

	/**
	 * Returns whatever setGeneratedInfo last stored, or null before it is called; analyse does not
	 * read it.
	 */
	public IGeneratedInfo getGeneratedInfo() {
		return _generatedInfo;
	}

	public List<IProblem> getProblems() {
		// Returns null rather than an empty list, so callers must check for null before iterating.
		return null;
	}

	private IGeneratedInfo _generatedInfo;
	
	public void setGeneratedInfo(IGeneratedInfo generatedInfo){
		_generatedInfo = generatedInfo;
	}

	/**
	 * used in test
	 * @param args
	 */
	public static void main(String[] args) {
		// Builds a sample program joined with the current CARRIAGE_RETURN value, then prints each
		// found tag's name, offset and start flag.
		String seq = 
		"\t\t      *IDENTIFICATION DIVISION." 						+ CARRIAGE_RETURN +
		"\t\t       IDENTIFICATION DIVISION." 						+ CARRIAGE_RETURN +
		"\t\t       PROGRAM-ID.  JOINCOID.                                           JOINCOID" 								+ CARRIAGE_RETURN +
		"\t\t      *AUTHOR.         Customers informations Extract.                  JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t      *DATE-COMPILED.   09/03/08.                                       JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t       ENVIRONMENT DIVISION.                                            JOINCOID" 						+ CARRIAGE_RETURN +
		"\t\t       CONFIGURATION SECTION.                                           JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t       SOURCE-COMPUTER. IBM-370.                                        JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t       OBJECT-COMPUTER. IBM-370.                                        JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t       INPUT-OUTPUT SECTION.                                            JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t       FILE-CONTROL.                                                    JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t            SELECT     CO-FICHIER    ASSIGN    UT-S-INFO.               JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t            SELECT     OR-FICHIER    ASSIGN    UT-S-ORDER.              JOINCOID" 						+ CARRIAGE_RETURN +
		"\t\t       DATA DIVISION.                                                   JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t       FILE SECTION.                                                    JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t       FD                 CO-FICHIER                                    JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t            BLOCK              00000 RECORDS                            JOINCOID" 						+ CARRIAGE_RETURN +
		"\t\t            RECORDING  F.                                               JOINCOID" 					+ CARRIAGE_RETURN +
		"\t\t       01                 CO00.                                         JOINCOID" 			+ CARRIAGE_RETURN +
		"\t\t            10            CO00-CUSTID PICTURE  9(8).                    JOINCOID" 			+ CARRIAGE_RETURN +
		"\t\t            10            CO00-NAME   PICTURE  X(15).                   JOINCOID" 	+ CARRIAGE_RETURN +
		"\t\t            10            CO00-FNAME  PICTURE  X(15).                   JOINCOID"+ CARRIAGE_RETURN +
		"\t\t            10            CO00-DD00.                                    JOINCOID" 			+ CARRIAGE_RETURN +
		"\t\t       WORKING-STORAGE SECTION.                                         JOINCOID" 			+ CARRIAGE_RETURN +
		"\t\t       01                 XW50.                                         JOINCOID" 			+ CARRIAGE_RETURN +
		"\t\t            10            XW50-FILLER PICTURE  XX                       JOINCOID" 		+ CARRIAGE_RETURN +
		"\t\t                          VALUE                '*'.                     JOINCOID" 		+ CARRIAGE_RETURN +
		"\t\t            10            XW50-PROGR  PICTURE  X(6)                     JOINCOID" 					+ CARRIAGE_RETURN +
		"\t\t            05       5-OR00-CPTENR PICTURE S9(9) VALUE ZERO.            JOINCOID" 								+ CARRIAGE_RETURN +
		"\t\t            05       5-WW00-CPTENR PICTURE S9(9) VALUE ZERO.            JOINCOID" 								+ CARRIAGE_RETURN +
		"\t\t      *       PROCEDURE DIVISION.                                       JOINCOID" 								+ CARRIAGE_RETURN +
		"\t\t       PROCEDURE DIVISION.                                              JOINCOID" 							+ CARRIAGE_RETURN +
		"\t\t       F0AAA.                                                           P000" 			+ CARRIAGE_RETURN +
		"\t\t           MOVE        PROGR TO XW50-PROGR                              P010" 		+ CARRIAGE_RETURN +
		"\t\t           DISPLAY     XW50                                             P250" 			+ CARRIAGE_RETURN +
		"\t\t           DISPLAY     '******************************'.                P300" 		+ CARRIAGE_RETURN +
		"\t\t       F0AAA-FN. EXIT.                                                  P300" 							+ CARRIAGE_RETURN +
		"\t\t       F01.      EXIT.                                                  JOINCOID" +
		"       F23.      EXIT." + CARRIAGE_RETURN +
		"                 IF 1 = 1 GO TO NEXT SENTENCE ELSE GO TO F23-FN." + CARRIAGE_RETURN +
		"                 DISPLAY 'F23.'." + CARRIAGE_RETURN +
		"       F23-FN.   EXIT." + CARRIAGE_RETURN +
		"      *===================================================" + CARRIAGE_RETURN +
		"      *===================================================" + CARRIAGE_RETURN +
		"      *===================================================" + CARRIAGE_RETURN +
		"      *===================================================" + CARRIAGE_RETURN +
		"      *===================================================" + CARRIAGE_RETURN +
		"      *===================================================" + CARRIAGE_RETURN +
		"       F40.      EXIT." + CARRIAGE_RETURN +  
		"       F40AB.    IF 1 = 1 GO TO NEXT SENTENCE" + CARRIAGE_RETURN +
		"                               ELSE GO TO F40AB-FN." + CARRIAGE_RETURN +
		"       F40AB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F40BB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F40BB-FN." + CARRIAGE_RETURN +
		"       F40BB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F40BB-FN. EXIT." + CARRIAGE_RETURN +
		"       F40CB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F40CB-FN." + CARRIAGE_RETURN +
		"       F40CB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F40CB-FN. EXIT." + CARRIAGE_RETURN +
		"       F40AB-FN. EXIT." + CARRIAGE_RETURN +  
		"       F40-FN.   EXIT." + CARRIAGE_RETURN +
		"      *FONCTION F42" + CARRIAGE_RETURN +
		"       F42.      EXIT." + CARRIAGE_RETURN +
		"       F42AB.    IF 1 = 1 GO TO NEXT SENTENCE" + CARRIAGE_RETURN +
		"                               ELSE GO TO F42AB-FN." + CARRIAGE_RETURN +
		"       F42AB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F42BB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F42BB-FN." + CARRIAGE_RETURN +
		"       F42BB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F42BB-FN. EXIT." + CARRIAGE_RETURN +
		"       F42CB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F42CB-FN." + CARRIAGE_RETURN +
		"       F42CB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F42AB-FN. EXIT." + CARRIAGE_RETURN +  
		"       F42AB-FN. EXIT." + CARRIAGE_RETURN +
		"       F42-FN.   EXIT." + CARRIAGE_RETURN +
		"      *FONCTION F44" + CARRIAGE_RETURN +
		"       F44.      EXIT." + CARRIAGE_RETURN +
		"       F44AB.    IF 1 = 1 GO TO NEXT SENTENCE" + CARRIAGE_RETURN +
		"                               ELSE GO TO F44AB-FN." + CARRIAGE_RETURN +
		"       F44AB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F44BB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F44BB-FN." + CARRIAGE_RETURN +
		"       F44BB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F44BB-FN. EXIT." + CARRIAGE_RETURN +
		"       F44CB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F44CB-FN." + CARRIAGE_RETURN +
		"       F44CB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F44CB-FN. EXIT." + CARRIAGE_RETURN +
		"       F44AB-FN. EXIT." + CARRIAGE_RETURN +  
		"       F44-FN.   EXIT." + CARRIAGE_RETURN +
		"      *===================================================" + CARRIAGE_RETURN +
		"      *FONCTION F92" + CARRIAGE_RETURN +
		"       F92.      EXIT." + CARRIAGE_RETURN +
		"       F92AB.    IF 1 = 1 GO TO NEXT SENTENCE" + CARRIAGE_RETURN +
		"                               ELSE GO TO F92AB-FN." + CARRIAGE_RETURN +
		"       F92AB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F92BB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F92BB-FN." + CARRIAGE_RETURN +
		"       F92BB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F92BB-FN. EXIT." + CARRIAGE_RETURN +
		"       F92CB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F92CB-FN." + CARRIAGE_RETURN +
		"       F92CB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F92CB-FN. EXIT." + CARRIAGE_RETURN +
		"       F92AB-FN. EXIT." + CARRIAGE_RETURN +  
		"       F92-FN.   EXIT." + CARRIAGE_RETURN +
		"      *FONCTION F94" + CARRIAGE_RETURN +
		"       F94.      EXIT." + CARRIAGE_RETURN +
		"       F94AB.    IF 1 = 1 GO TO NEXT SENTENCE" + CARRIAGE_RETURN +
		"                               ELSE GO TO F94AB-FN." + CARRIAGE_RETURN +
		"       F94AB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F94BB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F94BB-FN." + CARRIAGE_RETURN +
		"       F94BB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F94BB-FN. EXIT." + CARRIAGE_RETURN +
		"       F94CB.    IF 1 = 1 NEXT SENTENCE ELSE GO TO F94CB-FN." + CARRIAGE_RETURN +
		"       F94CB100. DISPLAY 'message'." + CARRIAGE_RETURN +
		"       F94CB-FN. EXIT." + CARRIAGE_RETURN +
		"       F94AB-FN. EXIT." + CARRIAGE_RETURN +
		"       F94-FN.   EXIT." + CARRIAGE_RETURN;
		
		// Analyses the whole sample, so from is 0 and every reported index is an offset into seq.
		List<ITagExtremity> tags = new PacbasePatternAnalyzer().analyse(seq, 0 , seq.length());
		
		for (int i = 0; i < tags.size(); i++) {
			ITagExtremity tag = tags.get(i);
			System.out.println(tag.getTagName() + " at index " + tag.getIndex() + " startTag?" + tag.isTagStart());
		}
	}

}
