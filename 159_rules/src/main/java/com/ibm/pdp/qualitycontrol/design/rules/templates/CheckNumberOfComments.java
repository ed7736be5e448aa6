package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

/**
 * A check number of comments.
 */
public class CheckNumberOfComments extends AbstractDesignRuleTemplateWithThresholds {
  
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.pdp.qualitycontrol.design.rules.templates.AbstractDesignRuleTemplateWithThresholds#postAnalyze(com.ibm.
     * rsaz.analysis.core.history.AnalysisHistory)
     */
    @Override
    public void postAnalyze(AnalysisHistory history) {
      // Keeps the inherited severity reset when normality is above zero.
      super.postAnalyze(history);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.pdp.qualitycontrol.design.rules.templates.AbstractDesignRuleTemplateWithThresholds#preAnalyze(com.ibm.
     * rsaz.analysis.core.history.AnalysisHistory)
     */
    @Override
    public void preAnalyze(AnalysisHistory history) {
      // The normality and deviation thresholds are read by the superclass here and must not be
      // skipped.
      super.preAnalyze(history);
    }

    
    /**
     * Each resource type is routed to the matching GC-line method below; types without an override
     * here are not counted by this class.
     */
    public boolean analyzeResource(DesignEntityResource resource) {
    	return analyzeSpecificType(resource);
    }

	/**
	 * Check the GC lines of a program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the program is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeProgram(DesignEntityResource resource) {
		// The count is the number of GC lines. Zero is still checked: with normality 5, an empty
		// program falls outside the range and gives true.
		return checkEntityLines(resource.getProgram().getGCLines().size());
	}

	/**
	 * Check the GC lines of a report.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the report is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeReport(DesignEntityResource resource) {
		// Also updates extraLabel with the GC line count as a side effect of checkEntityLines.
		return checkEntityLines(resource.getReport().getGCLines().size());
	}

	/**
	 * Check the GC lines of a screen.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the screen is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeScreen(DesignEntityResource resource) {
		// Same GC-line count applied to a screen; the thresholds are shared by every entity type.
		return checkEntityLines(resource.getScreen().getGCLines().size());
	}

	/**
	 * Check the GC lines of a server program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the server program is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeServer(DesignEntityResource resource) {
		// Counted the same way for a server program.
		return checkEntityLines(resource.getServer().getGCLines().size());
	}

	/**
	 * Check the GC lines of a dialog program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the dialog program is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeDialog(DesignEntityResource resource) {
		// Counted the same way for a dialog program.
		return checkEntityLines(resource.getDialog().getGCLines().size());
	}

	/**
	 * Check the GC lines of a dialog server program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the dialog server program is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeDialogServer(DesignEntityResource resource) {
		// Counted the same way for a dialog server.
		return checkEntityLines(resource.getDialogServer().getGCLines().size());
	}

	/**
	 * Check the GC lines of a dialog folder program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the dialog folder program is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeDialogFolder(DesignEntityResource resource) {
		// Counted the same way for a dialog folder.
		return checkEntityLines(resource.getDialogFolder().getGCLines().size());
	}

	/**
	 * Check the GC lines of a folder program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the folder program is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeFolder(DesignEntityResource resource) {
		// Counted the same way for a folder.
		return checkEntityLines(resource.getFolder().getGCLines().size());
	}

	/**
	 * Check the GC lines of a dialog folder view.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the dialog folder view is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeDialogFolderView(DesignEntityResource resource) {
		// Views are counted too, from their own GC lines, not from the owning folder's.
		return checkEntityLines(resource.getDialogFolderView().getGCLines().size());
	}

	/**
	 * Check the GC lines of a folder view.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the folder view is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeFolderView(DesignEntityResource resource) {
		// The folder view counterpart of the dialog folder view count.
		return checkEntityLines(resource.getFolderView().getGCLines().size());
	}
	
	/**
	 * Check the GC lines of a dialog communication program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the dialog communication monitor is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeDialogCommunicationMonitor(DesignEntityResource resource) {
		// Counted the same way for a dialog communication monitor.
		return checkEntityLines(resource.getDialogCommunicationMonitor().getGCLines().size());
	}

	/**
	 * Check the GC lines of a communication program.
	 *
	 * @param resource
	 *           the design entity to analyze.
	 * @return whether the communication monitor is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	@Override
	protected boolean analyzeCommunicationMonitor(DesignEntityResource resource) {
		// Counted the same way for a communication monitor.
		return checkEntityLines(resource.getCommunicationMonitor().getGCLines().size());
	}

	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + 
	  "(C) Copyright IBM Corp. 2013, 2020.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";
}
