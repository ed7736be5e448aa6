/*
 * Program variant of the analyzer. newScanner builds a program wrapping scanner that shares this
 * analyzer's generated info and analysis data, and main runs one over a local COBOL file.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.PdpTool;

public class PacSpecificProgramTextAnalyzer extends
		PacSpecificTextAnalyzer {

     public static final String copyright =
     "Licensed Materials - Property of Example Systems\n" +
     "5725-H03\n" +
     "(C) Copyright Example Systems Ltd. 2010, 2013.   All rights reserved.\n" +
     "US Government Users Restricted Rights - Use, duplication or disclosure " +
     "restricted by GSA ADP Schedule Contract with Example Systems Ltd.";

	public PacSpecificProgramTextAnalyzer(ITextProcessorExtension textProcessorExtension) {
		super(textProcessorExtension);
	}

	@Override
	public ITextScanner newScanner(int beginIdx, int endIdx) {
		// The scanner receives the analysis data object that setText fills with function levels.
		return new PacSpecificProgramTextWrappingScanner(_generatedInfo, this, beginIdx, endIdx,
				_textAnalyzerAnalysisData);
	}

	public static void main(String[] args) {
		// A null extension leaves the generated info unset, so only the text-based level analysis
		// runs.
		ITextAnalyzer textAnalyzer = new PacSpecificProgramTextAnalyzer(null);

		String text = PdpTool.readFileContents("D:/tmp/TesteursAnalyseurSpecifiques/PAC900.cbl");
		textAnalyzer.setText(text);
		int endIdx = text.length();
		ITextScanner scanner = textAnalyzer.newScanner(0, endIdx);
		// Prints the tag name of each hit until every chained scanner is exhausted.
		while (scanner.scan()) {
			System.out.println("label :" + scanner.getTagName());
		}
		System.out.println("Terminé");
	}

}
