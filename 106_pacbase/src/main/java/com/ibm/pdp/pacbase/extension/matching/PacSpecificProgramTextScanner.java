/*
 * Program variant of the shared text scanner. It only forwards its arguments to the base
 * constructor, passing true for the boolean flag that the screen variant sets to false.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;

public class PacSpecificProgramTextScanner extends
		PacSpecificTextScanner {

     public static final String copyright =
     "Licensed Materials - Property of Example Systems\n" +
     "5725-H03\n" +
     "(C) Copyright Example Systems Ltd. 2010, 2013.   All rights reserved.\n" +
     "US Government Users Restricted Rights - Use, duplication or disclosure " +
     "restricted by GSA ADP Schedule Contract with Example Systems Ltd.";

	public PacSpecificProgramTextScanner(IGeneratedInfo generatedInfo, PacSpecificProgramTextAnalyzer textAnalyzer,
			int beginIdx, int endIdx, TextAnalyzerAnalysisData textAnalysisData) {
		super(generatedInfo, textAnalyzer, beginIdx, endIdx, true, textAnalysisData);
	}

}
