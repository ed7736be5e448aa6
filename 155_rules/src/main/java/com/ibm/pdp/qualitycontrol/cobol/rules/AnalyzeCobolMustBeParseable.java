package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import org.eclipse.core.resources.IResource;

/**
 * Wrapper for Analyze Cobol quality rule : Code Cobol must be parseable
 */
public class AnalyzeCobolMustBeParseable extends AbstractAnalysisRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * analyze
     * 
     * @param analysisHistory : current analysisHistory
     */
    public void analyze (AnalysisHistory analysisHistory) {

        // The cast throws ClassCastException if this rule is run under any other provider type.
        PDPCodeReviewProvider codeReviewProvider = (PDPCodeReviewProvider)getProvider();
        // A null or empty collection adds no results. The null test is what makes the loop safe to
        // reach.
        if (codeReviewProvider.getAnalyzeErrors() != null && !codeReviewProvider.getAnalyzeErrors().isEmpty()) {
            String historyId = analysisHistory.getHistoryId();
            // create violation for each file containing an analyze error
            for (IResource resource : codeReviewProvider.getAnalyzeErrors()) {
                ResourceAnalysisResult madeViolation = new CodeReviewResult(resource.getFullPath().toString(), 1, 0, 0, resource, this, historyId, true);
                madeViolation.setOwner(this);
                // Filing the result under this run's history id is what makes it show up among the
                // run's results.
                addHistoryResultSet(historyId, madeViolation);
            }
        }
    }

}
