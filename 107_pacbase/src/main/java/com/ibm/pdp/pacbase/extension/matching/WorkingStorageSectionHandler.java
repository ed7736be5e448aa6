/*
 * Matches a COBOL keyword expression tied to a generated tag. Both constructor arguments go
 * straight to the parent handler, and each occurrence between the begin and end indexes is handled
 * by the inherited logic, whose result is returned unchanged.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

public class WorkingStorageSectionHandler extends CobolKeywordHandler {

	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2014. " +
		"  All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted"+
		" by GSA ADP Schedule Contract with IBM Corp.";

	public WorkingStorageSectionHandler(String anExpression, IGeneratedTag aTag) {
		super(anExpression, aTag);
	}

	protected boolean processOccurrence(
		PacGeneratedTextAnalyzer aTextAnalyzer,
		int aBeginIndex,
		int anEndIndex) {
		
		return super.processOccurrence(aTextAnalyzer, aBeginIndex, anEndIndex);
	}
}
