/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.result;

import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

/** A result that a rule keeps in a history. */
public abstract class AbstractAnalysisResult {

	private AbstractAnalysisRule owner;
	private final String historyId;
	private final boolean visible;

	protected AbstractAnalysisResult(AbstractAnalysisRule owner, String historyId, boolean visible) {
		this.owner = owner;
		this.historyId = historyId;
		this.visible = visible;
	}

	public void setOwner(AbstractAnalysisRule owner) {
		this.owner = owner;
	}

	public AbstractAnalysisRule getOwner() {
		return owner;
	}

	public String getHistoryId() {
		return historyId;
	}

	public boolean isVisible() {
		return visible;
	}

	public String getLabelWithVariables() {
		return owner == null ? "" : owner.getLabelWithVariables(); //-NLS-1$
	}

	public abstract String getLabel();
}
