package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;

/**
 * GeneratedFunctionsCursor specific to functions generated in a Server context
 * 
 */
public class GeneratedFunctionsCursorForServer extends GeneratedFunctionsCursorForDialog {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; 
	
	/**
	 * Names are compared exactly, and only for level 05 and 10 tags.
	 */
	String[] labelsWithoutFn = { "FSERVER", "FEND-PGM",
			"FSERVER-STRVIEW", "F80OK" };

	/**
	 * Constructor
	 * 
	 * @param genInfo
	 *            generated input
	 */
	public GeneratedFunctionsCursorForServer(IGeneratedInfo genInfo) {
		super(genInfo);
	}

	/**
	 * {@inheritDoc}
	 * Also handles level 05/10 labels without function and -PROC tags  
	 */
	@Override
	protected boolean findLastStatement(IGeneratedTag candidate) {
		// A level 05 or 10 tag not in the list falls to the base rule. The -PROC suffix is only
		// checked for other levels.
		if ("05".equals(candidate.getProperty("level"))
				|| ("10".equals(candidate.getProperty("level")))) {

			if (validateLastStatementForLevel05(candidate)) {
				return true;
			}
		}
		else if  (candidate.getName().endsWith("-PROC")) {
			lastStatementBeginIdx = -1;
			lastStatementEndIdx = -1;
			cobolName = candidate.getName();
			return true;
		}

		return super.findLastStatement(candidate);
	}

	/**
	 * {@inheritDoc}
	 * Also accepts level 05 tags with an empty label  
	 */
	@Override
	protected boolean validateFirstStatement(IGeneratedTag candidate,
			String cobolLabel, int lineStartIdx, int nextLineStartIdx) {

		// A level 05 tag with a blank label is accepted without setting cobolName or any index.
		if (super.validateFirstStatement(candidate, cobolLabel, lineStartIdx,
				nextLineStartIdx)){
			return true;
		} else if ("05".equals(candidate.getProperty("level"))
				&& cobolLabel.trim().length() == 0) { // level 05 with an empty label
			return true;
		}
		return false;
	}

	/**
	 * @param candidate
	 * @return true if candidate is one of the labels without function name
	 */
	private boolean validateLastStatementForLevel05(IGeneratedTag candidate) {
		for (int i = 0; i < labelsWithoutFn.length; i++) {
			if (labelsWithoutFn[i].equals(candidate.getName())){
				lastStatementBeginIdx = -1;
				lastStatementEndIdx = -1;
				cobolName = candidate.getName();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 * True when the candidate text starts with a level 05 generated comment 
	 */
	@Override
	protected boolean validateNoTextFoundInFirstStatement(IGeneratedTag candidate){
		// The text from the tag start up to the recorded last statement is inspected only when
		// that statement starts after index 0, or up to the tag end when there is none (-1).
		if (lastStatementBeginIdx > 0 || lastStatementBeginIdx == -1) {
			int beginInd = candidate.getBeginIndex();
			int endInd = (lastStatementBeginIdx == -1)?candidate.getEndIndex():lastStatementBeginIdx;
			if (text.subSequence(beginInd, endInd)
					.toString().trim().startsWith("*!GT  \"05")) {
				return true;
			}	
		}
		return false;	
	}
}
