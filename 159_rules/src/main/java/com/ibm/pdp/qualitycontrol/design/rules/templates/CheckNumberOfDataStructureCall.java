package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

/**
 * A check number of data structure call.
 */
public class CheckNumberOfDataStructureCall extends AbstractDesignRuleTemplateWithThresholds {
    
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
    /**
     * The inherited postAnalyze is kept so the severity reset still applies.
     */
    @Override
    public void postAnalyze(AnalysisHistory history) {
        super.postAnalyze(history);
      }
    
    /**
     * Only programs are checked by this rule.
     */
    public boolean analyzeResource(DesignEntityResource resource) {
    	return analyzeSpecificType(resource);
    }
    
    /**
     * analyze program to check the number of CD lines
     * @param resource the design entity to analyze
     * @return whether the program is correct
     */
    protected boolean analyzeProgram(DesignEntityResource resource) {
    	// Every CD line is counted, whatever its organization, unlike the DS organisation rule.
    	return checkEntityLines(resource.getProgram().getCDLines().size());
    }

	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + 
	  "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";
}
