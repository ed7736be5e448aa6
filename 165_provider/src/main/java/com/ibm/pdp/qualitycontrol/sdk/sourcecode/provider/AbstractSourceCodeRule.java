package com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider;

import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult;
import com.ibm.rsaz.analysis.core.result.BasicCodeReviewResult;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import org.eclipse.core.resources.IResource;

/**
 * An abstract Source Code rule to allow simple and quick source code rule implementation.
 */
public abstract class AbstractSourceCodeRule extends AbstractAnalysisRule {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The provider stores the resource under RESOURCE_PROPERTY before each category run, so this
	 * lookup returns the resource currently being analyzed. The method is final so every rule gets
	 * the same controller check.
	 */
	@Override
	public final void analyze(AnalysisHistory history) {
		SourceCodeResource sourceCodeResource = (SourceCodeResource) getProvider().getProperty(history.getHistoryId(), SourceCodeCodeReviewProvider.RESOURCE_PROPERTY);
		// Resources without a controller (non-files, .cbl and .cpy files) are skipped here, so
		// analyzeResource implementations can rely on getController being non-null.
		if (sourceCodeResource.getController() == null) {
			return;
		}
		analyzeResource(history, sourceCodeResource);
	}

	/**
	 * Analyzes the provided source code resource.
	 * 
	 * @param history The analysis history in which are logged the results
	 * @param sourceCodeResource The resource to analyze
	 */
	public abstract void analyzeResource(AnalysisHistory history, SourceCodeResource sourceCodeResource);

	/**
	 * Instrument the provided history resources with the violation found in the provided file.
	 * 
	 * @param history The analysis history in which are logged the results
	 * @param lineNumber the line number of the violation
	 * @param startColumn The position where the violation starts
	 * @param length The length of the violation
	 * @param sourceCodeResource The resource on which the violation is detected
	 */
	public final void addViolation(AnalysisHistory history, int lineNumber, int startColumn, int length, SourceCodeResource sourceCodeResource) {
		// The violation is recorded in this history's result set, and the resource's full path is
		// used as the result name.
		String historyId = history.getHistoryId();
		IResource resource = sourceCodeResource.getResource();
		ResourceAnalysisResult result = new BasicCodeReviewResult(resource.getFullPath().toString(), lineNumber, startColumn,
				length, resource, this, history.getHistoryId(), true);
		result.setOwner(this);
		addHistoryResultSet(historyId, (AbstractAnalysisResult) result);
	}
}
