/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.provider;

import com.ibm.rsaz.analysis.core.category.DefaultAnalysisCategory;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/** A provider runs its categories' rules over the resources it collects; rules read its properties. */
public abstract class AbstractAnalysisProvider {

	private String id;
	private String label;
	private final List<DefaultAnalysisCategory> categories = new ArrayList<DefaultAnalysisCategory>();
	private final Map<String, Map<String, Object>> properties = new HashMap<String, Map<String, Object>>();

	public void init(String providerId, String providerLabel) {
		id = providerId;
		label = providerLabel;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public List<DefaultAnalysisCategory> getCategories() {
		return categories;
	}

	/** The categories holding a rule that the history selects. */
	public List<DefaultAnalysisCategory> getSelectedCategories(AnalysisHistory history) {
		List<DefaultAnalysisCategory> selected = new ArrayList<DefaultAnalysisCategory>();
		for (DefaultAnalysisCategory category : categories) {
			if (category.hasSelectedRules(history)) {
				selected.add(category);
			}
		}
		return selected;
	}

	public synchronized Object getProperty(String historyId, String key) {
		Map<String, Object> values = properties.get(historyId);
		return values == null ? null : values.get(key);
	}

	public synchronized void setProperty(String historyId, String key, Object value) {
		properties.computeIfAbsent(historyId, h -> new HashMap<String, Object>()).put(key, value);
	}

	public synchronized void removeProperty(String historyId, String key) {
		Map<String, Object> values = properties.get(historyId);
		if (values != null) {
			values.remove(key);
		}
	}

	public void preAnalyze(AnalysisHistory history) {
	}

	public abstract void analyze(IProgressMonitor monitor, AnalysisHistory history);

	public void postAnalyze(AnalysisHistory history) {
	}

	/** Frees what the last analysis left. */
	public void tearDown() {
	}
}
