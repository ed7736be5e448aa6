package com.ibm.pdp.qualitycontrol.design.provider;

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
 * code review provider when artifacts structure is in design entities format
 *
 */
public class DesignEntityCodeReviewProvider extends AbstractAnalysisProvider {

   /** The defined unique id */
   public static final String DEFINED_ID = "com.ibm.pdp.qualitycontrol.design.provider.collector"; //$NON-NLS-1$

   /** RESOURCE_PROPERTY used in each rule to access the design entity resource to be verified */
   public static final String RESOURCE_PROPERTY = "DesignEntityResource"; //$NON-NLS-1$

   /** PROGRESS_SCALE is the amount of work units per resource and category */
   private static final int PROGRESS_SCALE = 10;

   public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
                                          "5724-T07\n" + //$NON-NLS-1$
                                          "(C) Copyright IBM Corp. 2011. All rights reserved.\n" + //$NON-NLS-1$
                                          "US Government Users Restricted Rights " + //$NON-NLS-1$
                                          "- Use, duplication or disclosure restricted by " + //$NON-NLS-1$
                                          "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

   /**
    * Analyzes the resources and notes the discovered violations.
    * 
    * @param monitor the progress monitor.
    * @param history the analysis history.
    */
   public void analyze(IProgressMonitor monitor, AnalysisHistory history) {

      IProgressMonitor progressMonitor = monitor;
      
      try {

         DataCollector collector = AnalysisDataCollectorsManager.getDataCollector(DEFINED_ID);
         // The collector output is cast unchecked; it must be a List of IResource or the loop
         // fails with ClassCastException.
         List<IResource> artifacts = (List<IResource>) collector.getAnalysisData();

         if (progressMonitor.isCanceled()) {
            return;
         }
         
         // Recorded before any rule runs, so it stays set even if the run is cancelled later.
         history.setAnalyzedResources(artifacts);

         Collection<DefaultAnalysisCategory> categories = getSelectedCategories(history);

         // Total work is resources x (categories + 1) x PROGRESS_SCALE, e.g. 3 resources and 2
         // categories give 90 units.
         progressMonitor.beginTask(getLabel(), artifacts.size() * (categories.size() + 1) * PROGRESS_SCALE);
         if (progressMonitor.isCanceled()) {
            return;
         }
         
         // Now check resources
         for (IResource resource : artifacts) {          
            // Add resource as rules accesses it from provider using RESOURCE_PROPERTY
            DesignEntityResource designResourceRsaz = new DesignEntityResource(resource);
            // Overwritten for each resource. It must be set before the categories run, because
            // rules read it during category.analyze.
            setProperty(history.getHistoryId(), RESOURCE_PROPERTY, designResourceRsaz);
            
            progressMonitor.subTask(designResourceRsaz.getResource().getName());

            // Start analysis: loop on categories containing rules for each resource
            for (DefaultAnalysisCategory category : categories) {
               try {
                  // Each category gets a sub-monitor worth PROGRESS_SCALE units. A cancel thrown
                  // from inside ends the whole run.
                  category.analyze(history, new SubProgressMonitor(progressMonitor, PROGRESS_SCALE));
               } catch (OperationCanceledException oce) {
                  return;
               }
               if (progressMonitor.isCanceled()) {
                  return;
               }
            }
            progressMonitor.worked(PROGRESS_SCALE);
            if (progressMonitor.isCanceled()) {
               return;
            }
         }

      } finally {
         // Runs on every exit, including the early cancel returns, so the property and provider
         // state are cleared each time.
         progressMonitor.done();
         // Do not leave resources in memory
         removeProperty(history.getHistoryId(), RESOURCE_PROPERTY);
         tearDown();
      }

   }
   
}
