/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.result;

import com.ibm.rsaz.analysis.core.reporting.tabulatedmodel.AbstractTabulatedAnalysisResult;
import com.ibm.rsaz.analysis.core.reporting.tabulatedmodel.SingleFileTabulatedAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import org.eclipse.core.resources.IResource;

/** A violation at a line and a selection of a resource. */
public class BasicCodeReviewResult extends ResourceAnalysisResult {

	private final String resourceName;
	private final int lineNumber;
	private final int start;
	private final int length;

	public BasicCodeReviewResult(String resourceName, int lineNumber, int start, int length, IResource resource,
			AbstractAnalysisRule rule, String historyId, boolean visible) {
		super(resource, rule, historyId, visible);
		this.resourceName = resourceName;
		this.lineNumber = lineNumber;
		this.start = start;
		this.length = length;
	}

	public String getResourceName() {
		return resourceName;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public int getStart() {
		return start;
	}

	public int getLengthSelection() {
		return length;
	}

	@Override
	public String getLabel() {
		return getResource().getName() + ":" + getLineNumber() + " " + getLabelWithVariables(); //-NLS-1$ //-NLS-2$
	}

	public AbstractTabulatedAnalysisResult tabulate() {
		return new SingleFileTabulatedAnalysisResult(resourceName, getLineNumber(), isVisible());
	}
}
