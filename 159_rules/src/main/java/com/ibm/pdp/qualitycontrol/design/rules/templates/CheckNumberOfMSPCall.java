package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

/**
 * A check number of MSP call.
 */
public class CheckNumberOfMSPCall extends AbstractDesignRuleTemplateWithThresholds {
    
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
     * Check CPLines linked with Screen
     * @param resource The screen to analyze
     * @return whether the program is correct.
     * @see #checkDeviation(int entity)
     * @see #checkNormality(int entity)
     */
	protected boolean analyzeScreen(DesignEntityResource resource) {
        // Entities without CP lines return true without calling checkEntityLines, so they are
        // never flagged and extraLabel keeps the previous value. Without this guard, a normality
        // above zero would also give true for a count of 0.
        if (!resource.getScreen().getCPLines().isEmpty()){
        	return checkEntityLines(resource.getScreen().getCPLines().size());
        }
        else { 
     return true;
     }}
	/**
	 * 
	 * Check CPLines linked with Dialog server
	 * 
	 * @param resource The dialog server to analyze
	 * @return whether the program is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	
	protected boolean analyzeDialogServer(DesignEntityResource resource) {
		 // Same empty guard as the screen: a dialog server without CP lines is always valid.
		 if (!resource.getDialogServer().getCPLines().isEmpty()){
	        return checkEntityLines(resource.getDialogServer().getCPLines().size());
	        }
	        else { 
	     return true;
	     }}
	/**
	 * 
	 * Check CPLines linked with Dialog
	 * 
	 * @param resource The dialog to analyze
	 * @return whether the program is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	
protected boolean analyzeDialog(DesignEntityResource resource) {
		// A dialog without CP lines skips the threshold check.
		if (!resource.getDialog().getCPLines().isEmpty()){
	        return checkEntityLines(resource.getDialog().getCPLines().size());
	        }
	        else { 
	     return true;
	     }}


/**
 * Check CPLines linked with Server
 * 
 * @param resource The server to analyze
 * @return whether the program is correct.
 * @see #checkDeviation(int entity)
 * @see #checkNormality(int entity)
 */
protected boolean analyzeServer(DesignEntityResource resource) { 
	// A server without CP lines skips the threshold check.
	if (!resource.getServer().getCPLines().isEmpty()){
	return checkEntityLines(resource.getServer().getCPLines().size());
	}
	else { 
 return true;
 }}
/**
 * 
 * Check CPLines linked with Dialog folder
 * 
 * @param resource The dialog folder to analyze
 * @return whether the program is correct.
 * @see #checkDeviation(int entity)
 * @see #checkNormality(int entity)
 */

protected boolean analyzeDialogFolder(DesignEntityResource resource) { 
	// A dialog folder without CP lines skips the threshold check.
	if (!resource.getDialogFolder().getCPLines().isEmpty()){
	        return checkEntityLines(resource.getDialogFolder().getCPLines().size());
	        }
	        else { 
	     return true;
	     }}

/** 
 * Check CPlines linked with folder
 * 
 * @param resource The folder to analyze
 * @return whether the program is correct.
 * @see #checkDeviation(int entity)
 * @see #checkNormality(int entity)
 */

protected boolean analyzeFolder(DesignEntityResource resource) { 
	// A folder without CP lines skips the threshold check.
	if (!resource.getFolder().getCPLines().isEmpty()){
	        return checkEntityLines(resource.getFolder().getCPLines().size());
	        }
	        else { 
	     return true;
	     }}
	/**
	 * Check the CP lines of a dialog communication program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the dialog communication monitor is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeDialogCommunicationMonitor(DesignEntityResource resource) {
		// A dialog communication monitor without CP lines skips the threshold check.
		if (!resource.getDialogCommunicationMonitor().getCPLines().isEmpty()){
	        return checkEntityLines(resource.getDialogCommunicationMonitor().getCPLines().size());
	        }
	        else { 
	     return true;
	     }}

	/**
	 * Check the CP lines of a communication program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the communication monitor is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeCommunicationMonitor(DesignEntityResource resource) {
		// A communication monitor without CP lines skips the threshold check.
		if (!resource.getCommunicationMonitor().getCPLines().isEmpty()){
	        return checkEntityLines(resource.getCommunicationMonitor().getCPLines().size());
	        }
	        else { 
	     return true;
	     }}

	
/**
 * Programs follow the same rule: the CP line count is checked only when it is above zero.
 */
protected boolean analyzeProgram(DesignEntityResource resource) {
	if (!resource.getProgram().getCPLines().isEmpty()){
        return checkEntityLines(resource.getProgram().getCPLines().size());
        }
        else { 
     return true;
     }}


	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + 
	  "(C) Copyright IBM Corp. 2018, 2021.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";

  
}
