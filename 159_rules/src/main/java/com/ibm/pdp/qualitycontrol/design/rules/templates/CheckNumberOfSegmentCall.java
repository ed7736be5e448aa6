package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

/**
 * A check number of segment call.
*/
public class CheckNumberOfSegmentCall extends AbstractDesignRuleTemplateWithThresholds {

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
     * Check CSLines linked with Screen
     * 
     * @param resource The Resource to analyze
     * @return boolean whether the rule is respected
     * @see #checkDeviation(int entity)
     * @see #checkNormality(int entity)
     */
	protected boolean analyzeScreen(DesignEntityResource resource) {
    
     // There is no empty guard here, unlike the MSP call rule: a count of 0 is checked and still
     // updates extraLabel.
     return checkEntityLines(resource.getScreen().getCSLines().size());
          
 }
	
	
	/**
	 * 
	 * Check CSLines linked with Dialog server
	 * 
	 * @param resource The Resource to analyze
     * @return boolean whether the rule is respected
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	
	protected boolean analyzeDialogServer(DesignEntityResource resource) {
		
	        // Zero CS lines go through the thresholds too. In deviation mode, 0 gives true unless
	        // deviation is negative.
	        return checkEntityLines(resource.getDialogServer().getCSLines().size());
	        
	}
	
	/**
	 * 
	 * Check CSLines linked with Dialog
	 * 
     * @param resource The Resource to analyze
     * @return boolean whether the rule is respected
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	
protected boolean analyzeDialog(DesignEntityResource resource) {
		
	        // The dialog CS line count is checked the same way, including a count of 0.
	        return checkEntityLines(resource.getDialog().getCSLines().size());
	        
	}


/**
 * Check CSLines linked with Server
 * 
 * @param resource The Resource to analyze
 * @return boolean whether the rule is respected
 * @see #checkDeviation(int entity)
 * @see #checkNormality(int entity)
 */
protected boolean analyzeServer(DesignEntityResource resource) { 
	
	 // Only the screen, dialog server, dialog and server are counted by this rule; other types
	 // have no override here.
	 return checkEntityLines(resource.getServer().getCSLines().size());
	            
 
}

	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + 
	  "(C) Copyright IBM Corp. 2020.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";

}
