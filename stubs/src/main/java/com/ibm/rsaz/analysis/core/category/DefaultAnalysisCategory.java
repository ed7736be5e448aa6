/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.category;

import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/** A category of a provider: runs its rules that the history selects. */
public class DefaultAnalysisCategory {

	private final String id;
	private final String label;
	private final List<AbstractAnalysisRule> rules = new ArrayList<AbstractAnalysisRule>();

	public DefaultAnalysisCategory(String id, String label) {
		this.id = id;
		this.label = label;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public List<AbstractAnalysisRule> getRules() {
		return rules;
	}

	public boolean hasSelectedRules(AnalysisHistory history) {
		for (AbstractAnalysisRule rule : rules) {
			if (history.isSelected(rule.getId())) {
				return true;
			}
		}
		return false;
	}

	public void analyze(AnalysisHistory history) {
		analyze(history, new NullProgressMonitor());
	}

	public void analyze(AnalysisHistory history, IProgressMonitor monitor) {
		monitor.beginTask(label, rules.size());
		try {
			for (AbstractAnalysisRule rule : rules) {
				if (monitor.isCanceled()) {
					throw new OperationCanceledException();
				}
				if (history.isSelected(rule.getId())) {
					rule.setCurrentHistory(history);
					rule.analyze(history);
				}
				monitor.worked(1);
			}
		} finally {
			monitor.done();
		}
	}
}
