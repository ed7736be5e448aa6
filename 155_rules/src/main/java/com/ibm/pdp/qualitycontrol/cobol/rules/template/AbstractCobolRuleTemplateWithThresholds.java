package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.rsaz.analysis.core.element.AnalysisParameter;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

/**
 * This abstract class helps to control thresholds termination for multiple rules
 *
 */
public abstract class AbstractCobolRuleTemplateWithThresholds extends AbstractAnalysisRule {

	/** Number of lines calculated on normality parameter */
	private int normality;

	/** Number of lines calculated on deviation parameter */
	private int deviation;

	/**
	 * Performed before rule analysis initiated, here we retrieve normality and
	 * deviation parameters from the rule properties to target additionnal lines
	 * of code to fit deviation threshold
	 */
	public void preAnalyze(AnalysisHistory history) {
		super.preAnalyze(history);
		// Missing or non-numeric values become 0, which for normality means "not set".
		normality = getIntParameter("normality");
		deviation = getIntParameter("deviation");
	}

	/**
	 * Editing results severity to match gravity level
	 */
	@Override
	public void postAnalyze(AnalysisHistory history) {
		super.postAnalyze(history);
		// When normality is set, SEVERITY is overwritten with "0" once analysis is done.
		AnalysisParameter analysisParameter = getParameter("SEVERITY");
		if (normality > 0){
			analysisParameter.setValue("0");
		}
	}

	/**
	 * Returns true when the count should not be reported. With normality 0, only counts above
	 * deviation are reported. Otherwise only counts strictly between the two are: with normality
	 * 10 and deviation 50, 30 is reported, while 10, 50 or 60 are not.
	 */
	protected boolean checkNumberOfLines(int lines) {
		switch (normality) {
		case 0:
			// user do not want to set normality
			return checkDeviation(lines);
		default:
			// user set normality parameter
			return checkNormality(lines);
		}
	}

	/** Check lines of code are between normality and deviation threshold. */
	private boolean checkNormality(int value) {
		if (normality < value && value < deviation) {
			return false;
		}
		return true;
	}

	/** Check size of lines of code are under deviation threshold. */
	private boolean checkDeviation(int value) {
		if (value > deviation) {
			return false;
		}
		return true;
	}

	/* String parameter to int getter */
	private int getIntParameter(String field) {
		int parameter;
		try {
			// Integer.parseInt also throws NumberFormatException on null, so a parameter without a
			// value yields 0.
			parameter = Integer.parseInt(getParameter(field).getValue());
		} catch (NumberFormatException e) {
			parameter = 0;// 0 if the field is empty or not a number
		}
		return parameter;
	}
}
