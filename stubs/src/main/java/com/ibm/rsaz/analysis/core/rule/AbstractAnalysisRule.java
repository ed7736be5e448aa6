/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.rule;

import com.ibm.rsaz.analysis.core.element.AnalysisParameter;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.provider.AbstractAnalysisProvider;
import com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult;

import java.util.LinkedHashMap;
import java.util.Map;

/** A rule of a category; the manager sets its id, label, severity, provider and parameters. */
public abstract class AbstractAnalysisRule {

	private String id;
	private String label;
	private int severity;
	private AbstractAnalysisProvider provider;
	private final Map<String, AnalysisParameter> parameters = new LinkedHashMap<String, AnalysisParameter>();
	private AnalysisHistory currentHistory;

	/** Called once before a run that selects this rule. */
	public void preAnalyze(AnalysisHistory history) {
	}

	public abstract void analyze(AnalysisHistory history);

	/** Called once after a run that selects this rule. */
	public void postAnalyze(AnalysisHistory history) {
	}

	public void init(String ruleId, String ruleLabel, int ruleSeverity, AbstractAnalysisProvider ruleProvider) {
		id = ruleId;
		label = ruleLabel;
		severity = ruleSeverity;
		provider = ruleProvider;
	}

	public void setCurrentHistory(AnalysisHistory history) {
		currentHistory = history;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public int getSeverity() {
		return severity;
	}

	public AbstractAnalysisProvider getProvider() {
		return provider;
	}

	public void addParameter(AnalysisParameter parameter) {
		parameters.put(parameter.getName(), parameter);
	}

	public AnalysisParameter getParameter(String name) {
		return parameters.get(name);
	}

	/** The label with each %NAME% replaced by the value of that parameter. */
	public String getLabelWithVariables() {
		String result = label;
		for (AnalysisParameter parameter : parameters.values()) {
			result = result.replace("%" + parameter.getName() + "%", String.valueOf(parameter.getValue())); //-NLS-1$ //-NLS-2$
		}
		return result;
	}

	/** Keeps a result of this rule in the history being analyzed. */
	public void addHistoryResultSet(String historyId, AbstractAnalysisResult result) {
		if (currentHistory != null && currentHistory.getHistoryId().equals(historyId)) {
			currentHistory.addResult(result);
		}
	}
}
