package com.ibm.pdp.qualitycontrol.sdk.design.provider;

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
 * Implementation for the Design Artefact Code Review Provider
 *
 */
public class DesignEntityCodeReviewProvider extends AbstractAnalysisProvider {

    public static final String copyright = "Licensed Materials - Property of IBM\n"
        + "5725-H03\n"
        + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Data collector extension id used for analysis inputs
     */
    public static final String DEFINED_ID = "com.ibm.pdp.qualitycontrol.sdk.design.provider.collector";

    /**
     * Property id for design resource 
     */
    public static final String RESOURCE_PROPERTY = "SDKDesignEntityResource";

    private static final int PROGRESS_SCALE = 10;

    /**
     * {@inheritDoc}
     */
    @Override
    public void analyze(IProgressMonitor progressMonitor, AnalysisHistory analysisHistory) {

        try {
            // The collector registered under DEFINED_ID supplies the files to review, one
            // DesignEntityResource per entry.
            DataCollector dataColl = AnalysisDataCollectorsManager.getDataCollector(DEFINED_ID);
            @SuppressWarnings("unchecked")
            List<IResource> files = (List<IResource>) dataColl.getAnalysisData();

            // Exit if the user canceled the review.
            if (progressMonitor.isCanceled())
                return;

            analysisHistory.setAnalyzedResources(files);

            Collection<DefaultAnalysisCategory> categories = getSelectedCategories(analysisHistory);

            // Total work is files × (categories + 1) × PROGRESS_SCALE: each category gets
            // PROGRESS_SCALE units and each file PROGRESS_SCALE more once its categories have run,
            // for example 3 files and 2 categories give 90 units.
            progressMonitor.beginTask(getLabel(), files.size() * (categories.size() + 1) * PROGRESS_SCALE);

            // Exit if the user canceled the review.
            if (progressMonitor.isCanceled())
                return;

            for (IResource file : files) {
                DesignEntityResource resource = new DesignEntityResource(file);
                // Must be set before the categories run, since rules read the current file through
                // this property. It is overwritten for each file.
                setProperty(analysisHistory.getHistoryId(), RESOURCE_PROPERTY, resource);
                progressMonitor.subTask(resource.getResource().getName());

                for (DefaultAnalysisCategory category : categories) {
                    try {
                        // Each category gets PROGRESS_SCALE units. A cancellation thrown inside a
                        // category ends the whole review, not just that category.
                        category.analyze(analysisHistory, new SubProgressMonitor(progressMonitor, PROGRESS_SCALE));
                    } catch (OperationCanceledException e) {
                        return;
                    }
                    // Exit if the user canceled the review.
                    if (progressMonitor.isCanceled())
                        return;
                }

                // Progress is reported on the parent monitor once per file, after all of its
                // categories have run.
                progressMonitor.worked(PROGRESS_SCALE);

                // Exit if the user canceled the review.
                if (progressMonitor.isCanceled())
                    return;
            }
        } finally {
            // Runs on every exit, including cancellation and exceptions. Rules therefore find no
            // resource property once the review ends.
            progressMonitor.done();
            removeProperty(analysisHistory.getHistoryId(), RESOURCE_PROPERTY);
            tearDown();
        }
    }
}
