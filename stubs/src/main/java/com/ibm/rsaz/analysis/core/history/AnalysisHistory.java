/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.history;

import com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IResource;

/** One analysis run: its scope, the rules selected for it, the resources analyzed and the results kept. */
public class AnalysisHistory {

	private static int count;

	private final String historyId = "history" + (++count); //-NLS-1$
	private final List<IResource> scope;
	private final Set<String> selectedRuleIds;
	private List<IResource> analyzedResources = new ArrayList<IResource>();
	private final List<AbstractAnalysisResult> results = new ArrayList<AbstractAnalysisResult>();

	public AnalysisHistory(List<IResource> scope, Set<String> selectedRuleIds) {
		this.scope = scope;
		this.selectedRuleIds = selectedRuleIds;
	}

	public String getHistoryId() {
		return historyId;
	}

	public List<IResource> getScope() {
		return scope;
	}

	public boolean isSelected(String ruleId) {
		return selectedRuleIds.contains(ruleId);
	}

	public void setAnalyzedResources(Collection<IResource> resources) {
		analyzedResources = new ArrayList<IResource>(resources);
	}

	public List<IResource> getAnalyzedResources() {
		return analyzedResources;
	}

	public void addResult(AbstractAnalysisResult result) {
		results.add(result);
	}

	public List<AbstractAnalysisResult> getResults() {
		return results;
	}
}
