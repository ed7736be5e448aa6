/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.result;

import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import org.eclipse.core.resources.IResource;

/** A result on one resource. */
public abstract class ResourceAnalysisResult extends AbstractAnalysisResult {

	private final IResource resource;
	private Object ruleSpecificResult;

	protected ResourceAnalysisResult(IResource resource, AbstractAnalysisRule owner, String historyId, boolean visible) {
		super(owner, historyId, visible);
		this.resource = resource;
	}

	public IResource getResource() {
		return resource;
	}

	public void setRuleSpecificResult(Object result) {
		ruleSpecificResult = result;
	}

	public Object getRuleSpecificResult() {
		return ruleSpecificResult;
	}
}
