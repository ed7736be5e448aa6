package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

/**
 * A check number of condition state.
 */
public class CheckNumberOfConditionState extends AbstractDesignRuleTemplateWithThresholds {
	
	/**
	 * Pattern to split the condition.
	 */
	private static final String SPLITPATTERN = "\r"; //$NON-NLS-1$

    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.pdp.qualitycontrol.design.rules.templates.AbstractDesignRuleTemplateWithThresholds#preAnalyze(com.ibm.
     * rsaz.analysis.core.history.AnalysisHistory)
     */
    @Override
    public void preAnalyze(AnalysisHistory history) {
      super.preAnalyze(history);
    }
    
    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.pdp.qualitycontrol.design.rules.templates.AbstractDesignRuleTemplateWithThresholds#postAnalyze(com.ibm.
     * rsaz.analysis.core.history.AnalysisHistory)
     */
    @Override
    public void postAnalyze(AnalysisHistory history) {
      super.postAnalyze(history);
    }
    
    public boolean analyzeResource(DesignEntityResource resource) {
    	return analyzeSpecificType(resource);
    }
    
	/**
	 * Check the condition state lines of a report.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the report is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeReport(DesignEntityResource resource) {
		// Only reports are checked. The count is the number of carriage-return-separated lines in
		// the edition condition.
		return checkEntityLines(getConditions(resource.getReport().getEditionCondition()).length);
	}

	/**
	 * Split the edition condition into its lines
	 *
	 * @param condition string to parse.
	 * @return An array of condition
	 */
	private String[] getConditions(final String condition) {
		// Split on carriage return only. A leading one is removed and trailing empty parts are
		// dropped, so "A\rB\r" counts 2. An empty condition still counts 1.
		return condition.replaceFirst("^" + SPLITPATTERN, "").split(SPLITPATTERN, 0);
	}

	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + 
	  "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";

}
