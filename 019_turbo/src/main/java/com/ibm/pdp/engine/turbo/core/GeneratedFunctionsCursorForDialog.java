package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;

/**
 * GeneratedFunctionsCursor specific to dialog generated code, used
 * to manage functions and their absolute locations
 * 
 */
public class GeneratedFunctionsCursorForDialog extends GeneratedFunctionsCursor {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	/**
	 * Constructor
	 * 
	 * @param genInfo
	 *            generated input
	 */
	public GeneratedFunctionsCursorForDialog(IGeneratedInfo genInfo) {
		super(genInfo);
	}
	
	/**
	 * {@inheritDoc}
	 * Also returns generated tags without property, typically END-OF- tags 
	 */
	@Override
	protected boolean acceptTagProperties(IGeneratedTag candidate) {
		// A candidate the base class rejects is let through only when its name starts with
		// END-OF-. Anything the base class accepts stays accepted.
		if (!super.acceptTagProperties(candidate)){
			if (candidate.getName().startsWith("END-OF-")) return true;
			return false;
		}
		return true;
	}
		
	/**
	 * {@inheritDoc}
	 * F3999, F6999 and F80 specific
	 */
	@Override
	protected boolean validateFirstStatement(IGeneratedTag candidate, String cobolLabel, int lineStartIdx,
			int nextLineStartIdx) {
		
		// Base-accepted candidates still face the F80-XX check. The F3999, F6999 and F80 fallbacks
		// run only for candidates the base class rejected.
		if (super.validateFirstStatement(candidate, cobolLabel, lineStartIdx,
				nextLineStartIdx)) {
			return validateFirstTrueStatementF80(candidate,cobolLabel, lineStartIdx,
					nextLineStartIdx);
		} else if ("F3999".equals(candidate.getName())) {
			return validateFirstStatementF3999(candidate, cobolLabel, lineStartIdx,
					nextLineStartIdx);
		} else if ("F6999".equals(candidate.getName())) {
				return validateFirstStatementF6999(candidate, cobolLabel, lineStartIdx,
						nextLineStartIdx);
		} else if(candidate.getName().startsWith("F80")){
			return validateFirstFalseStatementF80(candidate, cobolLabel, lineStartIdx,
					nextLineStartIdx);
		} 
		return false;

	}
	
	/**
	 * {@inheritDoc}
	 * F80x-XX, F35 and END-OF-XX specific
	 */
	@Override
	protected boolean validateLastStatement(IGeneratedTag candidate,
			String cobolLabel, int lineBeginIdx, int lineEndIdx) {
		
		if (!super.validateLastStatement(candidate, cobolLabel, lineBeginIdx,
				lineEndIdx)) {
			if ((candidate.getName().startsWith("F80")
					&& candidate.getName().contains("-")) 
					|| candidate.getName().startsWith("END-OF-")) {
				// END-OF- tags and dashed F80 names are accepted with no last statement. -1 in
				// both indexes marks the range as absent.
				lastStatementBeginIdx = -1;
				lastStatementEndIdx = -1;
				cobolName = candidate.getName();
				return true;
			}
			else if (candidate.getName().startsWith("F35")) {
				return validateLastStatementF35(candidate,cobolLabel,lineBeginIdx,lineEndIdx);
			}
			return false;
		}
		// A last statement the base class accepted can still be rejected by the F80-XX label
		// check.
		if (!validateLastStatementF80(candidate,cobolLabel, lineBeginIdx, lineEndIdx)) {
			return false;
		}
		return true;

	}

	/**
	 * Validates first statement for F3999
	 * 
	 * @param candidate
	 * @param cobolLabel
	 * @param lineStartIdx
	 * @param nextLineStartIdx
	 * @return true if cobolLabel represents a cobol Name
	 */
	protected boolean validateFirstStatementF3999(IGeneratedTag candidate,
			String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
		// Only the exact label is accepted. Any other label leaves cobolName and the indexes
		// untouched.
		if (!"F3999-ITER-FI".equals(cobolLabel)) {
			return false;
		}
		cobolName = cobolLabel;
		firstStatementBeginIdx = lineStartIdx;
		firstStatementEndIdx = nextLineStartIdx;

		return true;
	}

	/**
	 * validates first statement for F6999 functions
	 * 
	 * @param candidate
	 * @param cobolLabel
	 * @param lineStartIdx
	 * @param nextLineStartIdx
	 * @return true if cobolLabel represents a cobol Name
	 */
	protected boolean validateFirstStatementF6999(IGeneratedTag candidate,
			String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
		if (!"F6999-ITER-FI".equals(cobolLabel)) {
			return false;
		}
		cobolName = cobolLabel;
		firstStatementBeginIdx = lineStartIdx;
		firstStatementEndIdx = nextLineStartIdx;
		return true;
	}
	
	
/**
 * validates the first non commented statement of an F80 function
 * which can be a call or the cobol name of the function (for functions 
 * whose code is like F80-XX)
 * @param candidate
 * @param cobolLabel
 * @param lineStartIdx
 * @param nextLineStartIdx
 * @return true if can't find a cobol name of the function
 */
	protected boolean validateFirstTrueStatementF80(IGeneratedTag candidate,
			String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
		//catches the cobol name for functions which have F80-XX code structure
		if ((candidate.getName().startsWith("F80-") 
				&& candidate.getName().length() == 8)) {
			 // e.g. F80-FI
			
				 if(cobolLabel.length() > 4)
					try {
						// A label longer than 4 characters keeps substring(3, 5) in range. For
						// "F8012-X" the pair "12" parses, so the first statement is rejected. For
						// "F80-FI" the pair "-F" fails, so it is accepted.
						Integer.parseInt(cobolLabel.substring(3, 5));
						return false;
					}
				 catch (Exception e) {
					return true;
				 }
		}
		// Labels of 4 characters or fewer, and non F80-XX candidates, are always accepted here.
		return true;
		
	}
	
	/**
	 * Validates the last statement of F35A- and F35R- functions
	 */
	protected boolean validateLastStatementF35(IGeneratedTag candidate, String cobolLabel,
			int lineStartIdx, int nextLineStartIdx){
		
		// The label must be exactly 7 characters with the same F35A- or F35R- prefix as the tag,
		// e.g. "F35A-XY".
		if (((candidate.getName().startsWith("F35A-") && cobolLabel.startsWith("F35A-")) 
				|| (candidate.getName().startsWith("F35R-") && cobolLabel.startsWith("F35R-")))
				  && cobolLabel.length() == 7)
		{
				lastStatementBeginIdx = -1;
				lastStatementEndIdx = -1;
				cobolName = cobolLabel;
				return true;
		}
		return false;
	}


	/**
	 * @param candidate
	 * @param cobolLabel
	 * @param lineStartIdx
	 * @param nextLineStartIdx
	 * @return true if this is an f80 with a call or if f80-xx has no call
	 */
	protected boolean validateFirstFalseStatementF80(IGeneratedTag candidate,
			String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
		
		// cobolName is whatever an earlier validation stored, so this result depends on call
		// order.
		if (cobolName.startsWith("F80") && cobolLabel.startsWith("F80-")) {
			firstStatementBeginIdx = -1;
			firstStatementEndIdx = -1;
			return true;
		}
		// An 8-character F80- function is accepted only when no last statement range was recorded.
		if (cobolName.startsWith("F80-") && (cobolName.length() == 8) &&(lastStatementBeginIndex() == -1)){
			 firstStatementBeginIdx = -1;
			 firstStatementEndIdx = -1;
			 return true;
		}
		return false;
	}

	
	/**
	 * validates the last statement of a function with f80 pattern
	 * returns false for functions which have one section only dedicated to call
	 * functions such as F80HC,  F80ER etc. -no other section
	 * @param candidate
	 * @param cobolLabel
	 * @param lineBeginIdx
	 * @param lineEndIdx
	 * @return false if the function with F80 pattern is F80-XX which doesn't have a call in it, else true
	 */
	protected boolean validateLastStatementF80(IGeneratedTag candidate,
			String cobolLabel, int lineBeginIdx, int lineEndIdx) {
		// catches the cobolname of functions which have F80-XX code structure
		if ((candidate.getName().startsWith("F80-") 
				&& candidate.getName().length() == 8)) {
			 // e.g. F80-FI
			
				 if(cobolLabel.length() <= 4){
					 // This is the opposite of the first-statement check: short labels are
					 // rejected here, and a numeric pair at positions 3-4 is accepted.
					 return false;
				 }
				 try {
					Integer.parseInt(cobolLabel.substring(3, 5));
				 }
				 catch (Exception e) {
					return false;
				 }
		}
		return true;
	}

	/**
	 * The first and last statement no-text checks share one rule.
	 */
	@Override
	protected boolean validateNoTextFoundInFirstStatement(IGeneratedTag candidate) {
		return validateNoTextFoundForCandidate(candidate);
	}
	
	@Override
	protected boolean validateNoTextFoundInLastStatement(IGeneratedTag candidate) {
		return validateNoTextFoundForCandidate(candidate);
	}
	
	/**
	 * In this case, called by the getLastStatement and getFirstStatement methods
	 * @param candidate 
	 * @return true for candidate f80-xx, F25, F35 or F60, whose statement
	 *  indexes are then reset
	 */
	protected boolean validateNoTextFoundForCandidate(IGeneratedTag candidate){
		// F25, F35 and F60 must match exactly. F80- names must be exactly 8 characters.
		if ((candidate.getName().startsWith("F80-") 
				&& candidate.getName().length() == 8) || candidate.getName().equals("F25") ||
				candidate.getName().equals("F35") || candidate.getName().equals("F60")) {

			cobolName = candidate.getName();
			
			// All four indexes are reset, so the function has neither a first nor a last statement
			// range.
			lastStatementBeginIdx = -1;
			lastStatementEndIdx = -1;
			firstStatementBeginIdx = -1;
			firstStatementEndIdx = -1;
			return true;
		}
		return false;
	}
	
/**
 * calculates the location e.g. before/after/replace for the current function
 * given the tag referenced by currentTag
 */
	@Override
	public Location location() {

		// A null or blank action gives no location. Matching is exact and untrimmed against the
		// MSP codes *P, *A and *R, not B, A or R.
		String action = currentTag.getProperty("action");
		if (action == null || action.trim().length() == 0)
			return null;

		for (Location value : Location.values()) {
			if (action.equals(value.getInsertMspName()))
				return value;
		}

 		return null;

	}

	/**
	 * calculates the reference of the function in the current tag
	 * 
	 * @return the reference of the current function
	 */
	@Override
	public String reference() {

		String refInPgm = currentTag.getProperty("refInPgm");
		// A "ZZ" program reference takes precedence over refMIA.
		if ("ZZ".equals(refInPgm)){ 
			return refInPgm;
		}
				
		// A null or blank refMIA is returned as it is, without reformatting.
		String ref = currentTag.getProperty("refMIA");
		if (ref != null && ref.trim().length() != 0)
			ref = calculateRefForSpecificPattern(ref);
		return ref;

	}

	/**
	 *  this method is used by {@link #reference()} to determine if the 
	 *   reference needs to be reformatted, for instance  as in the case of F80-XX functions 
	 * @param ref
	 * @return The MIA reference without its order number in the case of F80 functions 
  				or the ref initial form 
	 */
	
	protected String calculateRefForSpecificPattern(String ref) {

		if (currentTag.getName().startsWith("F80")) {
			// Only a dash after index 7 counts. "ABCDEFGH-01" has its last dash at 8 and becomes
			// "ABCDEFGH". A dash at index 7 or earlier leaves the reference unchanged.
			if (ref.lastIndexOf("-") > 7) { // If reference is like block-order-number then remove order-number
				ref = ref.substring(0, ref.lastIndexOf("-"));
			}
		}
		return ref;
	}

	
	/**
	 * function's level
	 */
	@Override
	public float level() {
		// An explicit level property wins. Only END-OF tags without one default to level 5.
		if (currentTag.getProperty("level") == null && currentTag.getName().startsWith("END-OF")) { //END-OF
			return 5;
		}
		return super.level();
	}
	
}
