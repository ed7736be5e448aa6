package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

/**
 * Specific handler for COBOL keywords, which must have no significant
 * character after them.
 * 
 */
public class CobolKeywordHandler extends OccurrenceHandler
{
	//-- CLASS ATTRIBUTES -----------------------------------------------------
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"
		
		+ "5725-H03\n" + "(C) Copyright Acme Software 2010, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	
	//-- CONSTRUCTOR ----------------------------------------------------------
	
	/**
	 * @param tagName The name of the tag.
	 * @param tag The tag containing this key word
	 */
	public CobolKeywordHandler(String tagName, IGeneratedTag tag)
	{
		super(tagName, tag);
	}


	//-- CONCERNING PROCESSING OF OCCURRENCE ----------------------------------
	
	/**
	 * Process and optionally create a new matching when the specified occurrence is ending
	 * at the specified offset.
	 * @param textAnalyzer The engine which provides facilities and services around the native analyze
	 * mechanism, like collecting and publishing.
	 * @param beginIdx The beginning offset of the char sequence found by the native analyzer. 
	 * @param endIdx The upper (excluded) limit of the char sequence found by the native analyzer.
	 * @return true if something was processed, false otherwise.
	 * */ 
	@Override
	protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx)
	{
		// The inherited check runs first. When it rejects the occurrence, the following characters
		// are not examined.
		boolean isInTheACobolArea = super.processOccurrence(textAnalyzer, beginIdx, endIdx);
		
		if (! isInTheACobolArea)
			return false;
		
		CharSequence text = textAnalyzer.getText();
		
		// test that nothing significant follows the keyword
		boolean isNothingAfter = checkThereIsNoSignificantCharAfter(text, endIdx, _lineStartOffset);
		
		// A keyword followed by significant characters on its line is not matched. This keeps it
		// from matching the start of a longer word.
		return isNothingAfter;
	}
}
