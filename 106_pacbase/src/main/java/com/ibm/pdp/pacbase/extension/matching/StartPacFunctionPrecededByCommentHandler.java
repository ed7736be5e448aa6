package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

	/**
	 * Scanner for Pac function start occurrences preceded by a comment
	 */
	public class StartPacFunctionPrecededByCommentHandler extends PacFunctionHandler {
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
		public StartPacFunctionPrecededByCommentHandler(String tagName, IGeneratedTag tag) {
			super(tagName, tag);
		}

		@Override
		protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx) {
			return super.processOccurrence(textAnalyzer, beginIdx, endIdx);
		}
		
		/**
		 * The occurrence is reported at the start of its line rather than at the matched text.
		 * Subclasses pass this value as the counter for the comment search before that line.
		 */
		@Override
		public int index() 
		{ 
				return get_lineStartOffset();
		}

}
