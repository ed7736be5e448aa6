/*
 * Gathers the resources for a source code analysis by copying every artifact held by the data
 * collectors manager into this collector's own analysis data, but only when that data is a
 * ResourcesList.
 */
package com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider;

import com.ibm.rsaz.analysis.core.data.AnalysisData;
import com.ibm.rsaz.analysis.core.data.AnalysisDataCollectorsManager;
import com.ibm.rsaz.analysis.core.dataCollectors.AbstractArtifactDataCollector;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A data collector providing source code resources
 */
public class SourceCodeResourceCollector extends AbstractArtifactDataCollector {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** {@inheritDoc} */
	public String getLabel() {
		return "RPP SDK Source Code resource collector";
	}

	@Override
	protected String getExtensions() {
		return null;
	}

	@Override
	protected void startCollectingData(IProgressMonitor monitor) {
		AnalysisDataCollectorsManager dataCollectorsManager = getDataCollectorsManager();
		AnalysisData analysisData = getAnalysisData();
		// Analysis data of any other type is left untouched, so nothing is collected and the run
		// has no resources.
		if (analysisData instanceof ResourcesList) {
			ResourcesList resourcesList = (ResourcesList) analysisData;
			// The manager's whole artifact set is appended in one step, with no filtering here.
			resourcesList.addAll(dataCollectorsManager.getAllArtifacts());
		}
	}
}
