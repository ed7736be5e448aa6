package com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider;

import com.ibm.rsaz.analysis.core.category.DefaultAnalysisCategory;
import com.ibm.rsaz.analysis.core.data.AnalysisDataCollectorsManager;
import com.ibm.rsaz.analysis.core.data.DataCollector;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.provider.AbstractAnalysisProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Runs every selected category once per collected resource. Rules find the current resource
 * through RESOURCE_PROPERTY.
 */
public class SourceCodeCodeReviewProvider extends AbstractAnalysisProvider {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** Defined Name. */
	public static final String DEFINED_ID = "com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider.collector";

	/** Property for the resource handled by the current Analysis. */
	public static final String RESOURCE_PROPERTY = "SourceCodeResource";

	/** The progress units allotted to each category run and to each resource */
	private static final int PROGRESS_SCALE = 10;

	@Override
	public void analyze(IProgressMonitor progress, AnalysisHistory history) {
		try {
			DataCollector artifactDataCollector = AnalysisDataCollectorsManager.getDataCollector(DEFINED_ID);
			@SuppressWarnings("unchecked")
			List<IResource> resources = (List<IResource>) artifactDataCollector.getAnalysisData();

			if (progress.isCanceled()) {
				return;
			}
			history.setAnalyzedResources(resources);

			Collection<DefaultAnalysisCategory> categories = getSelectedCategories(history);
			// Each category run gets a sub-monitor of PROGRESS_SCALE units and each resource adds
			// PROGRESS_SCALE more, so 4 resources and 3 categories give 160. With no resources the
			// total is 0.
			int units = resources.size() * (categories.size() + 1) * PROGRESS_SCALE;
			progress.beginTask(getLabel(), units);

			if (progress.isCanceled()) {
				return;
			}
			// Launch analysis on all the selected resources
			for (IResource resource : resources) {
				SourceCodeResource sourceCodeResource = new SourceCodeResource(resource);
				// This must be set before the categories run, because rules read it back by
				// history id. Each resource overwrites the previous one.
				setProperty(history.getHistoryId(), RESOURCE_PROPERTY, sourceCodeResource);
				progress.subTask(sourceCodeResource.getResource().getName());
				for (DefaultAnalysisCategory defaultAnalysisCategory : categories) {
					try {
						defaultAnalysisCategory.analyze(history, new SubProgressMonitor(progress, PROGRESS_SCALE));
					} catch (OperationCanceledException e) {
						return;
					}
					if (progress.isCanceled()) {
						return;
					}
				}
				progress.worked(PROGRESS_SCALE);
				if (progress.isCanceled()) {
					return;
				}
			}
		} finally {
			// This runs on every exit, including cancellation, so the property never keeps the
			// last resource after the run ends.
			progress.done();
			removeProperty(history.getHistoryId(), RESOURCE_PROPERTY);
			tearDown();
		}
	}
}
