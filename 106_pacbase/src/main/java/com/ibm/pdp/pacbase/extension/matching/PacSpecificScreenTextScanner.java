/*
 * Screen variant of the shared text scanner that adds a dialog-pattern rule for discarding
 * unmatched function ends. It passes false for the boolean flag that the program variant sets to
 * true.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;

public class PacSpecificScreenTextScanner extends
		PacSpecificTextScanner {

     public static final String copyright =
     "Licensed Materials - Property of Example Systems\n" +
     "5725-H03\n" +
     "(C) Copyright Example Systems Ltd. 2010, 2017.   All rights reserved.\n" +
     "US Government Users Restricted Rights - Use, duplication or disclosure " +
     "restricted by GSA ADP Schedule Contract with Example Systems Ltd.";

	public PacSpecificScreenTextScanner(IGeneratedInfo generatedInfo, PacSpecificScreenTextAnalyzer textAnalyzer,
			int beginIdx, int endIdx, TextAnalyzerAnalysisData textAnalysisData) {
		super(generatedInfo, textAnalyzer, beginIdx, endIdx, false, textAnalysisData);
	}

	@Override
	protected boolean belongsToFunctionsToDiscard(PacLabel pacLabel) {
		// For the dialog pattern, the end of an F8095, F8098 or F8099
		// construction met without its begin is discarded.
		boolean sup = super.belongsToFunctionsToDiscard(pacLabel);
		// A discard decided by the base class wins and skips the bookkeeping below.
		if (sup) {
			return true;
		}
		// When generated info is absent, the pattern check is skipped and the rule below applies
		// anyway.
		if (_generatedInfo != null) {
			String pat = _generatedInfo.getProperty("pattern");
			if (!"com.ibm.pdp.pacbase.dialog".equals(pat)) {
				return false;
			}
		}
		String label = pacLabel.getPacLabel();

		// Example: an F8098 end with no recorded begin returns true. An F8098 begin records the
		// label, and its later end removes the record and returns false, so a second end after
		// that is discarded again.
		boolean specialFct = label.equals("F8095") || label.equals("F8098") || label.equals("F8099");
		if (specialFct) {
			if (pacLabel.isBeginningLabel()) {
				// If begin construction
				_generatedFunctionsToDiscard.put(label, "ok");
			} else if (!_generatedFunctionsToDiscard.containsKey(label)) {
				// End construction
				return true;
			} else {
				// Begin construction detected :
				// no longer need in memory
				_generatedFunctionsToDiscard.remove(label);
			}
		}

		return false;
	}

}
