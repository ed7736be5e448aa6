package com.ibm.pdp.qualitycontrol.sdk.design.provider;

import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.BasicCodeReviewResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import org.eclipse.core.resources.IResource;

/**
 * Abstract analysis rule among design resources (resource = model object)
 *
 */
public abstract class AbstractDesignRule extends AbstractAnalysisRule {

    public static final String copyright = "Licensed Materials - Property of IBM\n"
        + "5725-H03\n"
        + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    @Override
    public void analyze(AnalysisHistory analysisHistory) {
        String historyId = analysisHistory.getHistoryId();

        // Set by DesignEntityCodeReviewProvider.analyze for the file currently being analyzed. It
        // is null outside that loop, because the provider removes it when it finishes, so the rule
        // then does nothing.
        DesignEntityResource designResource = (DesignEntityResource) getProvider().getProperty(historyId,
            DesignEntityCodeReviewProvider.RESOURCE_PROPERTY);
        if (designResource != null) {
            // A rule reports at most one violation per resource and analysis run.
            if (!analyzeResource(designResource)) {
                declareViolation(analysisHistory, designResource);
            }
        }
    }

    /**
     * Analyze resource; a violation is declared when it does not satisfy the rule
     * @param resource
     * @return true when the resource satisfies the rule, otherwise false
     */
    public abstract boolean analyzeResource(DesignEntityResource resource);

    /**
     * Declare new design rule violation
     * @param analysisHistory
     * @param designResource
     */
    protected void declareViolation(AnalysisHistory analysisHistory, DesignEntityResource designResource) {
        String historyId = analysisHistory.getHistoryId();
        IResource resource = designResource.getResource();
        // File-level result: line, offset and length are all 0, and the label is the workspace
        // full path.
        addHistoryResultSet(historyId,
            new BasicCodeReviewResult(resource.getFullPath().toString(), 0, 0, 0, resource, this,
                analysisHistory.getHistoryId(), true));
    }
}
