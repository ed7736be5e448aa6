/*
 * Rebuilds the generation cache in a background job when this F5 action runs, then sorts and
 * refreshes the given view on the UI thread. Each run cancels any job held in the shared static
 * slot before scheduling a new one. A finishing job clears that slot only if it still holds
 * itself, so a newer job's entry is kept. Columns are resized only when the cache had no data
 * before the rebuild.
 */
package com.ibm.pdp.generation.manager.view;

import com.ibm.pdp.generation.manager.GenerationCache;
import com.ibm.pdp.generation.manager.GenerationCacheController;
import com.ibm.pdp.generation.manager.GenerationCacheData;
import com.ibm.pdp.references.ReferencesPlugin;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

public class GenerationCacheRefreshAction extends Action {

  public final static String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n"
    + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  private GenerationManagerView view;
  
  public final static String _ID = GenerationCacheRefreshAction.class.getName() + "_ID";

  public GenerationCacheRefreshAction(GenerationManagerView genView) {
    view = genView;
    setText(Messages.GenerationCacheRefreshAction_Refresh);
    setId(_ID);
    setImageDescriptor(ReferencesPlugin.getDefault().getImageDescriptor("refresh")); //$NON-NLS-1$
    setAccelerator(SWT.F5);
  }

  /**
   * Static, so it is shared by every instance of this action.
   */
  public static Job job; // Cache creation job currently running, if any

  public void run() {
  // If already creating a cache: cancel
  if (job != null) {
    // Cancelling only asks the old job to stop, and it may still finish. Its later identity check
    // then fails, so it leaves the new job's slot alone.
    job.cancel();
    job = null;
  }
  Job newJob = new Job(Messages.GenerationCacheRefreshAction_Create_cache) {
    public IStatus run(IProgressMonitor monitor) {
      // The slot is claimed before scheduling, so job is set between schedule and start.
      
      // resize the columns only if the cache was empty before
      boolean refresh = true;
      GenerationCache gc = GenerationCacheController.getCache();
      if (gc != null) {
        ArrayList<GenerationCacheData> cacheDatas = gc.getGenerationCacheDatas();
        if (cacheDatas != null && cacheDatas.size() != 0) {
          refresh = false;
        }
      }
      
      // create the cache
      GenerationCacheController.createGenerationCacheDatas(monitor);
      if (job == this) 
        job = null;
      
      class RefreshViewRunnable implements Runnable {
        boolean resizeColumn = false;
        public RefreshViewRunnable(boolean resizeColumn2) {
          this.resizeColumn = resizeColumn2;
        }
        public void run() {
          view.sort();
          view.refresh(resizeColumn);
        }
      };
      // SWT widgets must be touched on the UI thread, so the view update is posted there instead
      // of run from this worker thread.
      Display.getDefault().asyncExec(new RefreshViewRunnable(refresh));
      return Status.OK_STATUS;
    }
  };
  newJob.setUser(true);
  job = newJob;
  newJob.schedule();
}
}
