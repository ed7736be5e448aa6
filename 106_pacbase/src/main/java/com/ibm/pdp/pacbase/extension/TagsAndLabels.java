package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.engine.tree.ITextNode;

import org.eclipse.jface.viewers.TreePath;

/**
 * 
 * The functionalities associated with the Tags and Labels of the Procedure Part of the Program
 *
 */
public class TagsAndLabels implements ProcedureLineConstants {
	/**
	 * -1 when the tag lies outside the procedure, otherwise a value from 0 to 22 given by getType.
	 */
	private int tagType;
	private String visibleTag;
	private int levelWithinProc;
	private boolean isServerFuncAndFunc;
	private boolean isCSServer;
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Constructor of the Tag by the segment count, the visible tag and the program type.
	 * 
	 * @param sc the segment count
	 * @param lab the visible tag
	 * @param forCSServer true if program is a cs program or a server program
	 */
	public TagsAndLabels (int sc, String lab, boolean forCSServer) {
		isCSServer = forCSServer;
		visibleTag = lab;
		// Classification uses the tag cut at its first dot, while visibleTag keeps the full label
		// that the other methods test.
		tagType = getType (sc, getVisibleTag(), forCSServer);
		isServerFuncAndFunc = forCSServer && ServerTags.isServerFunctionAndFunction(visibleTag);
		levelWithinProc = getLevelWithinProc (tagType);
		// Type 9 covers dashed F tags at depth 6 or more, which the level table maps to 0, so the
		// level is taken from the depth instead: depth 6 gives level 4, depth 7 gives 5.
		if (tagType == 9)
			levelWithinProc = sc-2;
		// This must run after the level table: F80-OKKO and F80-OK are type 10 at depth 4, which
		// the table puts at level 1, and they are forced to level 2.
		if ("F80-OKKO".equals(visibleTag) || "F80-OK".equals(visibleTag)) //$NON-NLS-1$ //$NON-NLS-2$
			levelWithinProc = 2;
	}
	
	/**
	 * Constructor by the path and the program type.
	 * 
	 * @param tp the path
	 * @param forCSServer true if program is a cs program or a server program
	 */
	public TagsAndLabels (TreePath tp, boolean forCSServer) {
		isCSServer = forCSServer;
		int segmentCount = tp.getSegmentCount();
		visibleTag = ((ITextNode)tp.getSegment(segmentCount-1)).getLabel().toString();
		// At depth 2 only the PROCEDURE node itself belongs to the procedure.
		if (segmentCount == 2 && !visibleTag.equals ("PROCEDURE")) { //$NON-NLS-1$
			tagType = -1;
		}
		else if (segmentCount == 1
				|| (1 < segmentCount && !((ITextNode)tp.getSegment(1)).getLabel().equals ("PROCEDURE"))) { //$NON-NLS-1$
			tagType = -1;
		}
		else {
			// A path reaching here has at least two segments, with segment 1 labelled PROCEDURE.
			tagType = getType (segmentCount, getVisibleTag(), forCSServer);
			// Unlike the other constructor, this flag is set only at depth 3.
			isServerFuncAndFunc = forCSServer && segmentCount == 3 && ServerTags.isServerFunctionAndFunction(visibleTag);
			levelWithinProc = getLevelWithinProc (tagType);
			if (tagType == 9)
				levelWithinProc = segmentCount-2;
			if ("F80-OKKO".equals(visibleTag) || "F80-OK".equals(visibleTag)) //$NON-NLS-1$ //$NON-NLS-2$
				levelWithinProc = 2;
		}
	}
	
	/**
	 * Check whether is the tag belongs to a procedure.
	 * 
	 * @return true or false
	 */
	public boolean isWithinProcedure() {
		// Only the TreePath constructor sets -1; the other constructor always classifies the tag
		// as within the procedure.
		if (tagType != -1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Get the visible tag.
	 * 
	 * @return the Procedure tag.
	 */
	public String getLongVisibleTag() {
		return visibleTag;
	}
	
	/**
	 * Get the visible tag.
	 * 
	 * @return the visible tag.
	 */
	public String getVisibleTag() {
		// Drops everything from the first dot, e.g. "F20.A" gives "F20"; getLongVisibleTag keeps
		// the full label.
		if (visibleTag == null)
			return ""; //$NON-NLS-1$
		int i = visibleTag.indexOf ("."); //$NON-NLS-1$
		return i > -1 ? visibleTag.substring (0, i) : visibleTag;
	}
	
	/**
	 * Get the type of the tag.
	 * 
	 * @return the type of the tag
	 */
	public int getType() {
		return tagType;
	}
	
	/**
	 * Get level within procedure.
	 * 
	 * @return The level
	 */
	public int getLevelWithinProc() {
		return levelWithinProc;
	}
	
	/**
	 * Get the functional code
	 * 
	 * @return the functional code
	 */
	public String getFunctionCode() {
		// Tags outside the procedure and unclassified tags have no function code.
		if (tagType == -1 || tagType == 22) {
			return ""; //$NON-NLS-1$
		}
		if ("F80-OKKO".equals(visibleTag)) { //$NON-NLS-1$
			return "80"; //$NON-NLS-1$
		}
		if (visibleTag == null) {
			return ""; //$NON-NLS-1$
		}
		int len = visibleTag.length();
		// Characters 1 and 2 of the full tag, e.g. "F20BB" gives "20". A two-character tag gives
		// one character.
		return 0 < len ? visibleTag.substring (1, Math.min (3, len)) : ""; //$NON-NLS-1$
	}
	
	/**
	 * Get sub functional code.
	 * 
	 * @return the sub functional code
	 */
	public String getSubFunctionCode() {
		if (tagType == -1 || tagType == 22) {
			return ""; //$NON-NLS-1$
		}
		if ("F80-OKKO".equals(visibleTag)) { //$NON-NLS-1$
			return "99"; //$NON-NLS-1$
		}
		if (visibleTag == null) {
			return ""; //$NON-NLS-1$
		}
		int len = visibleTag.length();
		// A dash at index 4 takes the two characters after it, e.g. "F20R-AB" gives "AB". A dash
		// at index 3 does the same, e.g. "F80-ER" gives "ER". Otherwise characters 3 and 4 are
		// used, e.g. "F20BB" gives "BB" and "F20" gives "".
		if (6 < len && visibleTag.charAt(4) == '-')
		{
			return visibleTag.substring (5, 7);
		}
		else if (5 < len && visibleTag.charAt(3) == '-')
		{
			return visibleTag.substring (4, 6);
		}
		else if (2 < len) {
			return visibleTag.substring (3, Math.min (5, len));
			
		}
		else {
			return ""; //$NON-NLS-1$
		}
		
	}
	
	/**
	 * The order of tests matters: exact tags come first, then server tags (only for CS or server
	 * programs), then shape rules on depth, first letter, length and dash. For example F3999 at
	 * depth 3 becomes 10 before the five-letter rule can make it 5, and F80-OKKO at depth 4
	 * becomes 10 before the dashed rule can make it 7. A tag matching no rule is 22; this method
	 * never returns -1.
	 */
	private static int getType (int sc, String label, boolean forCSServer) {
		String tag = label;
		boolean noTiret = tag.indexOf ("-") == -1; //$NON-NLS-1$
		if (sc==2 && tag.equals("PROCEDURE")) //$NON-NLS-1$
			return 0;
		if (sc==3 && tag.equals("PROCEDURE-DIVISION")) //$NON-NLS-1$
			return 0;
		if (sc==4 && tag.equals("F80-OKKO")) //$NON-NLS-1$
			return 10;
		if (sc==4 && tag.equals("F80-OK")) //$NON-NLS-1$
			return 10;
		if (sc==3 && (tag.equals("F3999") || tag.equals("F6999") || tag.equals("F9099"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return 10;
		if (sc==3 && (tag.equals("END-OF-DISPLAY") || tag.equals("END-OF-RECEPTION") || tag.equals("FEND-PGM"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return 11;
		if (forCSServer && sc == 3 && ServerTags.isServerFunction(tag))
			return 17;
		if (forCSServer && sc == 4 && ServerTags.isServerSubFunction(tag))
			return 18;
		if (forCSServer && sc == 5 && ServerTags.isServerSub3LevelFunction(tag))
			return 19;
		if (forCSServer && sc == 6 && ServerTags.isServerSub4LevelFunction(tag))
			return 20;
		if (forCSServer && sc == 7 && ServerTags.isServerSub5LevelFunction(tag))
			return 21;
		// Shape examples: depth 3 "F20" gives 1, depth 4 "F20BB" gives 2, depth 4 "N20" gives 3,
		// and depth 4 "F20-X" gives 7.
		if (sc==1 && noTiret && tag.length() == 3 && tag.charAt(0) == 'F')
			return 1;
		else if (sc==3 && noTiret && tag.length() == 3 && tag.charAt(0) == 'F')
			return 1;
		else if (sc==4 && noTiret && tag.length() == 3 && tag.charAt(0) == 'N')
			return 3;
		else if (sc==3 && noTiret && tag.length() == 5 && tag.charAt(0) == 'F')
			return 5;
		else if (sc >= 4 && noTiret && tag.length() == 5 && tag.charAt(0) == 'F')
			return 2;
		else if ((sc == 4 || sc == 5) && noTiret && tag.length() == 5 && tag.charAt(0) == 'N')
			return 4;
		else if (sc==4 && noTiret && tag.length() == 4 && tag.charAt(0) == 'F')
			return 6;
		else if (sc==4 && !noTiret && tag.charAt(0) == 'F')
			return 7;
		else if (sc==5 && !noTiret && tag.charAt(0) == 'F')
			return 8;
		else if (sc>=6 && !noTiret && tag.charAt(0) == 'F')
			return 9;
		else if (sc==3 && noTiret && tag.length() == 6 && tag.charAt(0) == 'F')
			return 12;
		else if (sc==4 && noTiret && tag.length() == 6 && tag.charAt(0) == 'F')
			return 13;
		else if (sc==3 && noTiret && tag.length() == 8 && tag.charAt(0) == 'F')
			return 14;
		else if ((sc==4 || sc>=5) && noTiret && tag.length() == 8 && tag.charAt(0) == 'F')
			return 15;
		else if (sc==3 && noTiret && tag.length() == 5 && tag.charAt(0) == 'F')
			return 16;
		else
			return 22;
	}
	
	/**
	 * Types not listed here, including 9, 12, 14, 17 to 22 and -1, get level 0.
	 */
	private static int getLevelWithinProc (int type) {
		if (type==0)
			return 0;
		else if (type==1)
			return 1;
		else if (type==5)
			return 1;
		else if (type==3)
			return 2;
		else if (type==2)
			return 2;
		else if (type==4)
			return 3;
		else if (type==6)
			return 2;
		else if (type==7)
			return 2;
		else if (type==8)
			return 3;
		else if (type==10)
			return 1;
		else if (type==11)
			return 1;
		else if (type==13)
			return 1;
		else if (type==15)
			return 2;
		else if (type==16)
			return 1;
		
		else
			return 0;
	}
	

	private static boolean isTagEqLabel (int type) {
		if (type==0)
			return true;
		else if (type==1)
			return true;
		else if (type==5)
			return true;
		else if (type==2)
			return true;
		else if (type==6)
			return true;
		else if (type==13)
			return true;
		else if (type==15)
			return true;
		else if (type==16)
			return true;
		else if (type==11)
			return true;
		else
			return false;
	}

	private boolean isTagEqLabel() {
		return isTagEqLabel (tagType);
	}

	private static boolean isBalanced (int type) {
		if (type==1)
			return true;
		else if (type==5)
			return true;
		else if (type==2)
			return true;
		else if (type==6)
			return true;
		else if (type==7)
			return true;
		else if (type==8)
			return true;
		else if (type==16)
			return true;
		else
			return false;
	}
	/**
	 * Check whether it is balanced or not.
	 * 
	 * @return true or false
	 */
	public boolean isBalanced() {
		// Any tag containing F80 is reported as unbalanced, whatever its type.
		if (-1 < visibleTag.indexOf ("F80")) //$NON-NLS-1$
			return false;
		return isBalanced (tagType);
	}


	/**
	 * Get the labels.
	 * 
	 * @return the labels
	 */
	public String[] getLabels() { 
		// This uses the type-level test, so F80 tags are not excluded here as they are by
		// isBalanced(). Only types 1, 2, 5, 6 and 16 pass both tests; for example "F20" gives
		// {"F20", "F20-FN"}.
		if (isBalanced(tagType) && isTagEqLabel()) {
			return new String[] {visibleTag, visibleTag + "-FN"}; //$NON-NLS-1$
		}
		if (tagType == 10)
		{
			if ("F3999".equals(visibleTag) || "F6999".equals(visibleTag)) //$NON-NLS-1$ //$NON-NLS-2$
			{
				// For example F3999 gives F3999-ITER-FI, F3999-ITER-FT and F3999-FN.
				String[] labs = new String[] {visibleTag + "-ITER-FI", visibleTag + "-ITER-FT", visibleTag + "-FN"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return labs;
			}
			else if ("F9099".equals(visibleTag)) //$NON-NLS-1$
			{
				String[] labs = new String[] {visibleTag + "-ITER-FN"}; //$NON-NLS-1$
				return labs;
			}
			else if ("F80-OKKO".equals(visibleTag)) //$NON-NLS-1$
			{
				String[] labs = new String[] {"F80-OK", "F80-KO", "F8099-FN"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return labs;
			}
			else
				return new String[0];
		}
		else if (tagType == 11)
		{
			return new String[] {visibleTag};
		}
		else if (tagType == 3 || tagType == 4) {
			return new String[] {visibleTag};
		}
		// Never returns null; callers get an empty array when there are no labels.
		return new String[0] ;
	}
	
	private static boolean isProcedure (int type) {
		if (type == 0)
			return true;
		return false;
	}
	
	/**
	 * Check whether it is procedure is start.
	 * 
	 * @return true or false
	 */
	public boolean isBeginProcedure() {
		return isProcedure (tagType);
	}
	
	private static boolean isFunction (int type) {
		if (type == 1)
			return true;
		return false;
	}
	
	/**
	 * Check whether function is valid.
	 * 
	 * @return true or false
	 */
	public boolean isFunction() {
		return isFunction (tagType);
	}
	
	/**
	 * Check whether it is annotation for function.
	 * 
	 * @return true or false
	 */
	public boolean isFunctionNote() {
		if (tagType == 3)
			return true;
		return false;
	}
	
	/**
	 *Check whether it is annotation for sub any function.
	 * 
	 * @return true or false
	 */
	public boolean isSubFunctionNote() {
		if (tagType == 4)
			return true;
		return false;
	}
	
	private static boolean isSub (int type) {
		if (type==6 ||
				type==2 || type==7 || type==8)
			return true;
		return false;
	}
	
	private static boolean isVariableSub (int type) {
		if (type==7 || type==8)
			return true;
		return false;
	}
	private static boolean isFixedSub(int type) {
		if (type == 6 || type == 2)
			return true;
		return false;
	}

	/**
	 * Check whether action is sub function.
	 * 
	 * @return true or false
	 */
	public boolean isSubFunction() {
		return isSub (tagType);
	}
	
	/**
	 * Check whether action is variable sub function.
	 * 
	 * @return true or false
	 */
	public boolean isVariableSubFunction() {
		return isVariableSub (tagType);
	}
	
	/**
	 * Check whether action is variable sub function relative from reserved function.
	 * 
	 * @return true or false
	 */
	public boolean isVariableSubFromReservedFunction() {
		if (tagType != 7 && tagType != 8 && tagType != 9)
			return false;
		// A length of at least 6 keeps the later reads of characters 3 and 4 in range.
		if (visibleTag.length() < 6)
			return false;
		if (visibleTag.charAt(0) != 'F')
			return false;
		boolean ok = false;
		for (int f=0; f < functionsWithSeveralSubLevels.length; f++)
		{
			// The listed code must start right after the leading F.
			if (visibleTag.indexOf (functionsWithSeveralSubLevels [f]) == 1)
				ok = true;
		}
		if ( ! ok)
			return false;
		ok = false;
		for (int c=0; c < categories.length; c++)
		{
			if (visibleTag.charAt (3) == categories [c])
				ok = true;
		}
		if ( ! ok)
			return false;
		if (visibleTag.charAt (4) != '-')
			return false;
		return true;
	}
	
	/**
	 * Check whether action is fixed sub function.
	 * 
	 * @return true or false
	 */
	public boolean isFixedSubFunction() {
		return isFixedSub (tagType);
	}
	
	private static boolean isHeadSub (int type) {
		if (type==16 || type==5)
			return true;
		return false;
	}
	
	/**
	 * check whether action is Head sub function.
	 * 
	 * @return true or false.
	 */
	public boolean isHeadSubFunction() {
		// The three iteration tags count as head sub-functions even though their type is 10, not 5
		// or 16.
		return isHeadSub (tagType) || "F3999".equals(visibleTag) || "F6999".equals(visibleTag) || "F9099".equals(visibleTag); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * check part of F80-ssss procedures are valid
	 * 
	 * @return true or false
	 */
	public boolean is80xxxx2Level() {
		if (visibleTag.equals ("F80-ssss")) { //$NON-NLS-1$
			return true;
		}
		else if (visibleTag.equals ("F80-VWER")) { //$NON-NLS-1$
			return true;
		}
		else if (visibleTag.equals ("F80-ER")) { //$NON-NLS-1$
			return true;
		}
		int pos = visibleTag.indexOf ("F80-"); //$NON-NLS-1$
		int len = visibleTag.length ();
		// Accepts "F80-" followed by exactly four characters, e.g. "F80-ABCD", as judged by
		// isZoneAlphaNum over positions 4 to 8.
		if (pos == 0 && len == 4+"F80-".length ()) { //$NON-NLS-1$
			return ProcedureLine.isZoneAlphaNum(visibleTag, "F80-".length(), len); //$NON-NLS-1$
		}
		return false;
	}
	
	/**
	 * check F80-ssss procedures are valid
	 * 
	 * @return true or false
	 */
	public boolean is80xxxx3Level() {
		// HELP tags never fall through to the later checks; they either match one end here or give
		// false.
		if (visibleTag.indexOf ("F80-HELP-") == 0) { //$NON-NLS-1$
			for (int i = 0; i < F80Ends.length; i++) {
				if (visibleTag.length () == "F80-HELP-".length() + F80Ends [i].length() - 1 //$NON-NLS-1$
					&& visibleTag.indexOf (F80Ends [i]) > -1) {
					return true;
				}
			}
		return false;
		}
		if (visibleTag.indexOf ("F80-") == 0) { //$NON-NLS-1$
			for (int i = 0; i < F80Ends.length; i++) {
				// Without HELP, the length must be "F80-" plus four characters plus the end, so a
				// two-character end needs a length of 10.
				if (visibleTag.length () == 4 + "F80-".length() + F80Ends [i].length() //$NON-NLS-1$
					&& visibleTag.indexOf (F80Ends [i]) > -1) {
					return true;
				}
			}
			// Outside CS or server programs, an F80- tag with no matching end is rejected here.
			if (!isCSServer)
				return false;
		}
		if (isCSServer && visibleTag.indexOf ("F80-") == 0) { //$NON-NLS-1$
			for (int i = 0; i < F80Ends.length; i++) {
				for (int j = 0; j < F80ServerEnds.length; j++) {
					// CS or server programs also accept one F80 end followed by one server end,
					// with the length adding up exactly.
					if (visibleTag.length () == 4 + "F80-".length() + F80Ends [i].length() + F80ServerEnds [j].length() //$NON-NLS-1$
						&& visibleTag.indexOf (F80Ends [i]) > -1 && visibleTag.indexOf (F80ServerEnds [j]) > -1) {
						return true;
					}
				}
			}
		return false;
		}
		return false;
	}
	
	private static boolean isDetailedHeadFunc (int type) {
		if (type==12)
			return true;
		return false;
	}
	
	/**
	 * Check whether action is detailed head function.
	 * 
	 * @return true or false
	 */
	public boolean isDetailedHeadFunc() {
		return isDetailedHeadFunc(tagType);
	}
	
	private static boolean isDetailedFunc (int type) {
		if (type==13)
			return true;
		return false;
	}
	
	/**
	 * Check whether action is detailed function.
	 * 
	 * @return true or false
	 */
	public boolean isDetailedFunction() {
		return isDetailedFunc (tagType);
	}
	
	private static boolean isDetailedHeadSub (int type) {
		if (type==14)
			return true;
		return false;
	}
	
	/**
	 * Check whether action is detailed head sub function.
	 * 
	 * @return true or false
	 */
	public boolean isDetailedHeadSub() {
		return isDetailedHeadSub (tagType);
	}
	
	private static boolean isDetailedSub (int type) {
		if (type==15)
			return true;
		return false;
	}
	
	/**
	 * Check whether action is detailed sub function.
	 * 
	 * @return true or false
	 */
	public boolean isDetailedSubFunction() {
		return isDetailedSub (tagType);
	}
	
	/**
	 * Check whether the tag is label only.
	 * 
	 * @return true or false
	 */
	public boolean labelOnly() {
		if (tagType == 11)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check whether the tag is an iteration tag.
	 * 
	 * @return true or false
	 */
	public boolean isIter() {
		if (tagType == 10)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check having iterative function
	 * 
	 * @return true or false
	 */
	public boolean hasIterFunctionAfter() {
		// Among type 10 tags, all except F80-OKKO and F80-OK have level 1.
		if (tagType == 10 && ! "F80-OKKO".equals(visibleTag) && ! "F80-OK".equals(visibleTag) && levelWithinProc == 1) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check having iterative sub function
	 * 
	 * @return true or false
	 */
	public boolean hasIterSubFunctionAfter() {
		// Both constructors give level 2 to a type 10 tag only for F80-OKKO and F80-OK.
		if (tagType == 10 && levelWithinProc == 2)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check having iterative inside
	 * 
	 * @return true or false
	 */
	public boolean hasIterInside() {
		if (tagType == 10 && ! "F80-OKKO".equals(visibleTag) && ! "F80-OK".equals(visibleTag) && ! "F9099".equals(visibleTag)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check having iterative ok 
	 * 
	 * @return true or false
	 */
	public boolean hasIterOK() {
		if (tagType == 10 && ("F80-OKKO".equals(visibleTag) || "F80-OK".equals(visibleTag))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check having iterative KO
	 * 
	 * @return true or false
	 */
	public boolean hasIterKO() {
		if (tagType == 10 && ("F80-OKKO".equals(visibleTag) || "F80-OK".equals(visibleTag))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check whether the Server function is valid
	 * 
	 * @return true or false
	 */
	public boolean isServerFunction() {
		if (tagType == 17)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check whether the Server sub function is valid
	 * 
	 * @return true or false
	 */
	public boolean isServerSubFunction() {
		if (tagType == 18)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check whether the Server 3 level function is valid
	 * 
	 * @return true or false
	 */
	public boolean isServerSub3LevelFunction() {
		if (tagType == 19)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check whether the Server sub 4 Level function is valid
	 * 
	 * @return true or false
	 */
	public boolean isServerSub4LevelFunction() {
		if (tagType == 20)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Check whether the Server sub 5 Level function is valid
	 * 
	 * @return true or false
	 */
	public boolean isServerSub5LevelFunction() {
		if (tagType == 21)
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * 
	 * Check whether the Server is Function or Function.
	 * 
	 * @return true or false
	 */
	public boolean isServerFunctionAndFunction() {
		return isServerFuncAndFunc;
	}
	
	private static boolean isForCE (int type, String label) {
		if (-1 < label.indexOf ("F20R") ) //$NON-NLS-1$
			return true;
		return false;
	}

	/**
	 * Check whether program type is CE or not.
	 * 
	 * @return true or false
	 */
	public boolean isForCE() {
		if (tagType == -1)
			return false;
		return isForCE (tagType, visibleTag);
	}

	private static boolean isForCS (int type, String label) {
		if (-1 < label.indexOf ("F25R")) //$NON-NLS-1$
			return true;
		if (-1 < label.indexOf ("F35R")) //$NON-NLS-1$
			return true;
		if (-1 < label.indexOf ("F60R")) //$NON-NLS-1$
			return true;
		// Any tag containing F80- counts, except exactly F80-OKKO; the match may be anywhere in
		// the full tag.
		if (-1 < label.indexOf ("F80-") && ! label.equals ("F80-OKKO")) //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		return false;
	}

	/**
	 * Check whether program type is CS or not
	 * 
	 * @return true or false
	 */
	public boolean isForCS() {
		if (tagType == -1)
			return false;
		return isForCS (tagType, visibleTag);
	}
}
