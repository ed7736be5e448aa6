package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

/**
 * Scanner for program Pac function start occurrences preceded by a comment
 */
public class StartPacProgramFunctionPrecededByCommentHandler extends StartPacFunctionPrecededByCommentHandler {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
			"by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Default Constructor
	 * 
	 * @param tagName
	 *            the tag name of the eyecatcher
	 * @param tag
	 *            the tag to process
	 */
	public StartPacProgramFunctionPrecededByCommentHandler(String tagName, IGeneratedTag tag) {
		super(tagName, tag);
	}
	
	/**
	 * Succeeds only when the detection returns exactly two offsets, the line start and end, which
	 * then replace this handler's offsets. Otherwise the offsets keep the values set by the
	 * parent.
	 */
	private boolean searchForAComment(String pacLabel, CharSequence text, int counter, int begin, int end)
	{
		int[] offsets = PacProgramCommentsDetection.searchForAComment(pacLabel, text, counter, begin, end);
		if (offsets.length != 2)
		{
			return false;
		}
		else
		{
			_lineStartOffset = offsets[0];
			_lineEndOffset = offsets[1];
			return true;
		}
	}
	
	@Override
	protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx) {
	    boolean b = super.processOccurrence(textAnalyzer, beginIdx, endIdx);
	    if (b)
	    {
	    	CharSequence text = textAnalyzer.getText();
	    	// The comment is searched in at most 1600 chars before the line start, clamped at 0; a
	    	// line starting at 1000 gives [0, 1000). Nothing is searched when the parent rejects
	    	// the occurrence.
	    	int i1 = Math.max(0, _lineStartOffset-1600);
	    	int i2 = _lineStartOffset;
	    	return searchForAComment(_tagName, text,index(),i1,i2);
	    }
	    return false;
	}
}
