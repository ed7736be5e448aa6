/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.data;

import org.eclipse.core.runtime.IProgressMonitor;

/** Gathers the data of a run once, when a provider first asks for it. */
public abstract class DataCollector {

	private AnalysisDataCollectorsManager dataCollectorsManager;
	private AnalysisData analysisData;

	public void collect(AnalysisDataCollectorsManager manager, AnalysisData data, IProgressMonitor monitor) {
		dataCollectorsManager = manager;
		analysisData = data;
		startCollectingData(monitor);
	}

	public AnalysisDataCollectorsManager getDataCollectorsManager() {
		return dataCollectorsManager;
	}

	public AnalysisData getAnalysisData() {
		return analysisData;
	}

	protected abstract void startCollectingData(IProgressMonitor monitor);

	public abstract String getLabel();
}
