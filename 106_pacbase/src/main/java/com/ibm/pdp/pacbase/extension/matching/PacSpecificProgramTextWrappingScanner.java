/*
 * Builds the scanner chain used for program text: a program text scanner, followed by the COBOL
 * micro-pattern problem, micro-pattern and user-code tag scanners, all over the same beginIdx to
 * endIdx range.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.cobol.matching.CobolMicroPatternProblemScanner;
import com.ibm.pdp.framework.cobol.matching.CobolMicroPatternScanner;
import com.ibm.pdp.framework.cobol.matching.CobolUserCodeTagScanner;

import java.util.ArrayList;

public class PacSpecificProgramTextWrappingScanner extends
		PacSpecificAbstractTextWrappingScanner {

     public static final String copyright =
     "Licensed Materials - Property of Example Systems\n" +
     "5725-H03\n" +
     "(C) Copyright Example Systems Ltd. 2010, 2016.   All rights reserved.\n" +
     "US Government Users Restricted Rights - Use, duplication or disclosure " +
     "restricted by GSA ADP Schedule Contract with Example Systems Ltd.";

	public PacSpecificProgramTextWrappingScanner(IGeneratedInfo generatedInfo,
			PacSpecificProgramTextAnalyzer textAnalyzer,
			int beginIdx, int endIdx,
			TextAnalyzerAnalysisData textAnalysisData) {
		// List order is the order in which scan() drains the scanners, so the program text
		// scanner's hits come first.
		_scanners = new ArrayList<ITextScanner>();

		ITextScanner textScanner = new PacSpecificProgramTextScanner(
				generatedInfo, textAnalyzer,
				beginIdx, endIdx,
				textAnalysisData);
		_scanners.add(textScanner);

		CobolMicroPatternProblemScanner problemScanner = new CobolMicroPatternProblemScanner(textAnalyzer, beginIdx,
				endIdx);
		_scanners.add(problemScanner);

		CobolMicroPatternScanner microPatternScanner = new CobolMicroPatternScanner(textAnalyzer, beginIdx, endIdx);
		_scanners.add(microPatternScanner);

		CobolUserCodeTagScanner userCodeTagScanner = new CobolUserCodeTagScanner(textAnalyzer, beginIdx, endIdx);
		_scanners.add(userCodeTagScanner);

		// These assignments are what scan() relies on before its first call; the list holds four
		// scanners here, so get(0) always succeeds.
		_scannerIdx = 0;
		_currentScanner = _scanners.get(_scannerIdx);
	}

}
