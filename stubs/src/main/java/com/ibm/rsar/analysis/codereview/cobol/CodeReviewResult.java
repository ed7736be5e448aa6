/* Stand-in for the code-review provider of the software analyzer (a host program, not served by any registry): called members only. */
package com.ibm.rsar.analysis.codereview.cobol;

import com.ibm.rsaz.analysis.core.result.BasicCodeReviewResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import org.eclipse.core.resources.IResource;

/** A violation of a COBOL rule. */
public class CodeReviewResult extends BasicCodeReviewResult {

	public CodeReviewResult(String resourceName, int lineNumber, int start, int length, IResource resource,
			AbstractAnalysisRule rule, String historyId, boolean visible) {
		super(resourceName, lineNumber, start, length, resource, rule, historyId, visible);
	}
}
