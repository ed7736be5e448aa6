/*
 * Builds the scanner chain used for screen text: a screen text scanner, then the COBOL
 * micro-pattern problem, micro-pattern, user-code tag and attach-annotation scanners, all over the
 * same beginIdx to endIdx range. It differs from the program chain only in the scanner at its head
 * and the extra attach-annotation scanner at its end.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.cobol.matching.CobolAttachAnnotationScanner;
import com.ibm.pdp.framework.cobol.matching.CobolMicroPatternProblemScanner;
import com.ibm.pdp.framework.cobol.matching.CobolMicroPatternScanner;
import com.ibm.pdp.framework.cobol.matching.CobolUserCodeTagScanner;

import java.util.ArrayList;

public class PacSpecificScreenTextWrappingScanner extends
		PacSpecificAbstractTextWrappingScanner {

     public static final String copyright =
     "Licensed Materials - Property of Example Systems\n" +
     "5725-H03\n" +
     "(C) Copyright Example Systems Ltd. 2010, 2017.   All rights reserved.\n" +
     "US Government Users Restricted Rights - Use, duplication or disclosure " +
     "restricted by GSA ADP Schedule Contract with Example Systems Ltd.";

    public PacSpecificScreenTextWrappingScanner(IGeneratedInfo generatedInfo,
			PacSpecificScreenTextAnalyzer textAnalyzer,
			int beginIdx, int endIdx,
			TextAnalyzerAnalysisData textAnalysisData) {
		// List order is the order in which scan() drains the scanners, so every screen text hit is
		// returned before any micro-pattern problem.
		_scanners = new ArrayList<ITextScanner>();

		ITextScanner textScanner = new PacSpecificScreenTextScanner(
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

		// Added last, so its hits come only after all the other scanners are exhausted.
		CobolAttachAnnotationScanner attachAnnotationScanner = new CobolAttachAnnotationScanner(textAnalyzer, beginIdx,
				endIdx);
		_scanners.add(attachAnnotationScanner);

		// These assignments are what scan() expects before its first call; the list holds five
		// scanners, so get(0) always succeeds.
		_scannerIdx = 0;
		_currentScanner = _scanners.get(_scannerIdx);
	}

}
