/*
 * Delegates all keyword matching for its tag to the parent CobolKeywordHandler and adds no
 * behaviour of its own.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

public class WorkingStorageSectionHandler extends CobolKeywordHandler {
	
    public static final String copyright =
        "Licensed Materials - Property of Northwind Software\n" +
        "5725-H03\n" +
        "(C) Copyright Northwind Software 2010, 2014.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";

	public WorkingStorageSectionHandler(String tagName, IGeneratedTag tag) {
		super(tagName, tag);
	}

	@Override
	protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx) {
		// Returns whatever the parent decides for the range beginIdx to endIdx of the analyzer's
		// text; no extra check is made here.
		return super.processOccurrence(textAnalyzer, beginIdx, endIdx);
	}
}
