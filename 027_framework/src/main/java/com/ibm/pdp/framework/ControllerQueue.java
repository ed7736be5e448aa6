package com.ibm.pdp.framework;

import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTIndexingRule;
import com.ibm.pdp.framework.interfaces.IPdpResourceChangedExtension;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * This class is used to manage the queues of files that have changed.<BR>
 * The queued changes are processed by a Job.<BR>
 */
public class ControllerQueue {
  public static final String copyright = "Licensed Materials - Property of IBM\n" //
    + "5725-H03\n" //
    + "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
  // Constants
  private final static long _REBUILD_DELAY = 1000;  // in MS
  /**
   * This is the number of files whose metadata is saved together in processRegisterTreatment.
   */
  private final static int _PACKET_SIZE = 5000;     
  
  // More than this number of files to refresh will trigger a global refresh 
  private final static int _MAX_FILES_FOR_UNITARY_REFRESH = 120;
  
  /**
   * Job that processes the queues and rebuilds the associations.
   */
  private Job _rebuildJob = null;
  
  /**
   * Queue of files that were added.
   */
  private Set<IPath> _fileAdditionQueue = null;

  /**
   * Queue of files that were changed.
   */
  private Set<IPath> _fileChangedQueue = null;

  /**
   * Queue of files that were removed.
   */
  private Set<IPath> _fileRemovedQueue = null;

  /**
   * Queue of projects that were removed.
   */
  private Set<IProject> _projectsRemovedQueue = null;

  /**
   * Workspace root
   */
  private IWorkspaceRoot _workspaceRoot  = null;
  
  /**
   * While true, the rebuild job is not started.
   */
  private boolean retain = false;
  
  /**
   * Constructor.
   */
  public ControllerQueue () {
    _workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
  }
  
  /**
   * Adds a resource to the appropriate queue. 
   * Start the rebuild job.
   * 
   * @param file is the resource
   * @param kindOfDelta is the kind of resource delta from IResourceDelta.
   * @return true if the file was added to a queue, false otherwise
   */
  public synchronized boolean addToQueue (IFile file, int kindOfDelta) {
    boolean added = false;
    if (kindOfDelta == IResourceDelta.ADDED) {
      // The queues are sets, so a repeated path returns false. The job is still activated.
      added = getFileAdditionQueue().add(file.getFullPath());
      activateRebuildJob();
    } else if (kindOfDelta == IResourceDelta.REMOVED) {
      added = getFileRemovedQueue().add(file.getFullPath());
      activateRebuildJob();
    } else if ((kindOfDelta == IResourceDelta.CHANGED) ) {
      added = getFileChangedQueue().add(file.getFullPath());
      activateRebuildJob();
    }
    return added;
  }
  
  /**
   * Prevents the rebuild job from being started until release() is called.
   */
  public synchronized void retain() {
    retain = true;
  }
  
  public synchronized void release() {
    retain = false;
    // Changes queued while retained are processed only once a job is scheduled here.
    activateRebuildJob(); // Take the queued changes into account
  }
  
  /**
   * Adds a project to remove to the appropriate queue. 
   * Start the rebuild job.
   * 
   * @param project is the project
   * @param kindOfDelta is the kind of resource delta from IResourceDelta.
   * @return true if the project was added to a queue, false otherwise
   */
  public synchronized boolean addToQueue (IProject project, int kindOfDelta) {
    boolean added = false;
    // Only project removal is queued. Other kinds return false and schedule nothing.
    if (kindOfDelta == IResourceDelta.REMOVED) {
      added = getProjectsRemovedQueue().add(project);
      activateRebuildJob();
    }
    return added;
  }
  
  /**
   * @return the _fileAdditionQueue
   */
  private Set<IPath> getFileAdditionQueue() {
    // The set is created on demand, because resetFileQueues sets it back to null after each batch.
    if (_fileAdditionQueue == null) {
      _fileAdditionQueue = new HashSet<IPath>();
    }
    return _fileAdditionQueue;
  }

  /**
   * @return the _fileChangedQueue
   */
  private Set<IPath> getFileChangedQueue() {
    if (_fileChangedQueue == null) {
      _fileChangedQueue = new HashSet<IPath>();
    }
    return _fileChangedQueue;
  }
  
  /**
   * @return the _fileRemovedQueue
   */
  private Set<IPath> getFileRemovedQueue() {
    if (_fileRemovedQueue == null) {
      _fileRemovedQueue = new HashSet<IPath>();
    }
    return _fileRemovedQueue;
  }
 
  /**
   * @return _projectsRemovedQueue
   */
  private Set<IProject> getProjectsRemovedQueue() {
    if (_projectsRemovedQueue == null) {
      _projectsRemovedQueue = new HashSet<IProject>();
    }
    return _projectsRemovedQueue;
  }

  /**
   * Reset the file caches.
   * 
   */
  private void resetFileQueues() {
    _fileAdditionQueue = null;
    _fileChangedQueue = null;
    _fileRemovedQueue = null;
    _projectsRemovedQueue = null;
  }
  
  /**
   * Schedules a rebuild job if none is pending and the queue is not retained.
   */
  private void activateRebuildJob() {
	// At most one job is pending at a time. While retained, changes only accumulate in the queues.
	if (_rebuildJob == null && !retain) {
		if (Trace.traceOn) {
			Trace.outPrintln("ControlerQueue. Create Job at: " + new Date().toString());
		}
	  _rebuildJob = new Job (Messages.Indexing_Title) {
	    protected IStatus run (final IProgressMonitor monitor) {
	      try {
	        final List<IPath> filesToRefresh = new ArrayList<IPath>() ;
	        IWorkspaceRunnable wRunnable = new IWorkspaceRunnable() {
	          public void run (IProgressMonitor amonitor) {
	            List<IPath> processed = processFileQueues (monitor);
	            // null when the processing was cancelled
	            if (processed != null) {
	              filesToRefresh.addAll(processed);
	            }
	          }
	        };
	        try {
	          // This holds the same indexing rule as the job. AVOID_UPDATE batches the resource
	          // notifications until the runnable ends.
	          ResourcesPlugin.getWorkspace().run(wRunnable,
	                                             PTIndexingRule.getInstance(),
	                                             IWorkspace.AVOID_UPDATE,
	                                             monitor);
	        } catch (CoreException e) {
	          Util.rethrow(e);
	        }
	        //Refresh PEX associations
	        Display.getDefault().asyncExec(new Runnable() {
	          @Override
	          public void run() {
	            long startTime = System.currentTimeMillis();
	            // An empty list means a global refresh. That covers a cancelled run, a run over
	            // the size thresholds, and a run whose touched files map to no design.
	            if (filesToRefresh != null && !filesToRefresh.isEmpty()) {
	              for (IPath path:filesToRefresh) {
	            	if (Trace.traceOn) {
	            		Trace.outPrintln("ControlerQueue. refresh association on :" + path.toString());
	            	}
	                PTAssociationService.getInstance().fireAssociationChangeEvent(path, null);
	              }
	            } else {
	              if (Trace.traceOn) {
		            Trace.outPrintln("ControlerQueue. global refresh of associations");
	              }
	              PTAssociationService.getInstance().fireAssociationChangeEvent(null, null);
	            }
	            long endTime = System.currentTimeMillis();
				if (Trace.traceOn) {
	        		Trace.outPrintln("ControlerQueue. 'finally' block elapsed = " + (endTime - startTime));
	        	}
	          }
	        });
	      }catch (RuntimeException e) {
			StringWriter sw = new StringWriter();
	        e.printStackTrace(new PrintWriter(sw));
	        String exceptionAsString = sw.toString();
	        String mess = "ControlerQueue : An error happened during the PDP files processing. Exception message : \n" + exceptionAsString;
	        Status status = new Status(IStatus.ERROR, "com.ibm.pdp.framework", mess);
	        Bundle bundle = Platform.getBundle("com.ibm.pdp.framework");
	        ILog log = Platform.getLog(bundle);
	        log.log(status);
	        // Force a global refresh directly, without a job.
	        _rebuildJob = null;
	        PTAssociationService.getInstance().fireAssociationChangeEvent(null, null);    
	      }
	      if (Trace.traceOn) {
	    	  Trace.outPrintln("ControlerQueue. Generated queue done at " + new Date().toString());
	      }
	      monitor.done();
	      // A cancelled monitor yields CANCEL_STATUS, even though the UI refresh was already
	      // posted.
	      return (monitor.isCanceled()) ? Status.CANCEL_STATUS : Status.OK_STATUS;
	    }
	  };
	  _rebuildJob.setRule(PTIndexingRule.getInstance());
	  _rebuildJob.setPriority(Job.BUILD);
	  _rebuildJob.setUser(true);
	  // The one-second delay lets a burst of changes collect into a single run.
	  _rebuildJob.schedule(_REBUILD_DELAY);
	}
  }
  
  private boolean isProjectPresent(String projectName) {
    IProject project = _workspaceRoot.getProject(projectName);
    if (project.exists() && project.isOpen()) {
      return true;
    }
    return false;
  }
  
  /**
   * Compute the List of resources that should be updated on associations  
   * @param resourcesTouched : list of PDP resources
   * @return list of resources associated to the resources touched
   */
  private List<IPath> computeFilesToRefresh(Set<IPath> resourcesTouched) {
	// At most one design path is added per touched path.
	List<IPath> tempList = new ArrayList<IPath>(resourcesTouched.size()); 
	long startTime = System.currentTimeMillis();
	for (IPath path:resourcesTouched) {
      String seg1 = path.segment(0);                   
      // Paths whose first segment names an absent or closed project are skipped.
      if (!isProjectPresent(seg1)) {
        continue;
      }
      String cblFileName = PdpTool.computeSourceFileLocationFromPdpFileLocation(path.toString());
      if (cblFileName == null || cblFileName.length() == 0) {
        // A null or empty source location skips this path. The remaining paths are still examined.
        continue;
      }
      String relativeFileId = PdpResourcesMgr.getInstance().getRelativeFileIdFromURI(cblFileName);
      if (relativeFileId != null) {
        com.ibm.pdp.mdl.meta.Reference aRef = PdpResourcesMgr.getInstance().getEntryPoint(relativeFileId);
        if (aRef != null) {
          IPath designPath = PTModelService.getPath(aRef.getTargetId());
          tempList.add(designPath);
        }
      }
	}
    long endTime = System.currentTimeMillis();
    if (Trace.traceOn) {
      Trace.outPrintln("ControlerQueue.computeFilesToRefresh elapsed = " + (endTime - startTime));
    }
	return tempList;
  }

  /**
   * Processes the queues.
   * 
   * @param monitor is the monitor
   * @return list of path to update on UI associations (null if cancelled)
   */
  private List<IPath> processFileQueues (IProgressMonitor monitor) {
    long startTime = System.currentTimeMillis();
    final Set<IPath> additionQueue;
    final Set<IPath> changedQueue;
    final Set<IPath> removedQueue;
    final Set<IProject> projectsRemovedQueue;
    // Only taking the queues holds the lock, so addToQueue is not blocked while the batch runs.
    synchronized (this) {
    // The pending-job field is cleared before the queues are taken. A change that arrives during
    // processing therefore schedules a new job instead of being absorbed by this run.
    _rebuildJob = null;
    additionQueue = getFileAdditionQueue();
    changedQueue = getFileChangedQueue();
    removedQueue = getFileRemovedQueue(); 
    projectsRemovedQueue = getProjectsRemovedQueue();
    // The queues are detached here, not cleared. The local variables keep this batch, and later
    // addToQueue calls fill fresh sets for the next job.
    resetFileQueues();
    }
    final PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();
    // The monitor total counts files only. Removed projects are not part of it.
    int nbOdAddedChangedResources = additionQueue.size() + changedQueue.size();
    int nbTotalOfResources = nbOdAddedChangedResources
                             + removedQueue.size();
    List<IPath> designsToRefresh = new ArrayList<IPath>();
    // Designs of removed files are computed before the caches are updated;
    // with too many removed files, a global refresh is done instead.
	if (removedQueue.size() != 0 && removedQueue.size() < 40) {
      designsToRefresh = computeFilesToRefresh(removedQueue);
    }
    if (Trace.traceOn) {
      Trace.outPrintln("ControlerQueue additionQueue size =" + additionQueue.size());
      Trace.outPrintln("ControlerQueue changedQueue size =" + changedQueue.size());
      Trace.outPrintln("ControlerQueue removedQueue size =" + removedQueue.size());
      Trace.outPrintln("ControlerQueue projectsRemovedQueue size =" + projectsRemovedQueue.size());
    }

    int worked = 0;
    monitor.beginTask(Messages.Indexing_Task, nbTotalOfResources);
    Map<String,Object> projectNamesRemoved = new HashMap<String,Object>();
    if (projectsRemovedQueue.size() > 0) {
      // Removed projects take up the progress of removed files in three equal parts. For example,
      // 10 removed files give 3 units each, so 9 in all.
      monitor.worked(removedQueue.size() / 3);
      Iterator<IProject> itProjDeleted = projectsRemovedQueue.iterator();
      while (itProjDeleted.hasNext()) {
        IProject proj = itProjDeleted.next();
        projectNamesRemoved.put(proj.getName(), new Object());
      }
      if (projectsRemovedQueue.size() > 0) {
        monitor.worked(removedQueue.size() / 3);
        resMgr.unregisterResourcesOfProjectV2(projectNamesRemoved.keySet());
        monitor.worked(removedQueue.size() / 3);
      }
    }
    // treatment of removed files
    if (removedQueue.size() > 0) {
      List<String> sourceFileNamesThatWereRemoved = new ArrayList<String>(removedQueue.size());
      Iterator<IPath> itRemoved = removedQueue.iterator();
      while (itRemoved.hasNext()) {
        if (monitor.isCanceled()) {
          return null;
        }
        IPath p = itRemoved.next();
        String fileName = p.toString();
        final String projectName = PdpResourcesMgr.getProjectName(fileName);
        if (isProjectPresent(projectName)) {
          String correspondingSourceFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(fileName);
          if (correspondingSourceFile != null 
              && correspondingSourceFile.length() > 0) {
            sourceFileNamesThatWereRemoved.add(correspondingSourceFile);
            // delete caches because the file was removed
            ControllerFactory.getInstance().dispose(correspondingSourceFile);
          }
        }
        // Every removed path counts, including those of absent projects. The count is passed on so
        // the registration subtasks continue numbering from it.
        worked++;
        String[] array = new String[] {
          Integer.toString(worked), Integer.toString(nbTotalOfResources)
        };
        monitor.subTask(NLS.bind(Messages.Indexing_Subtask, array));
        monitor.worked(1);
      }
      resMgr.unregisterResources(sourceFileNamesThatWereRemoved);
    }
    // treatment of change
    if (changedQueue.size() > 0) {
      Iterator<IPath> itChanged = changedQueue.iterator();
      List<String> toUnregister = new ArrayList<String>(changedQueue.size());
      while (itChanged.hasNext()) {
        if (monitor.isCanceled()) {
          return null;
        }
        IPath p = itChanged.next();
        String path = p.toString();
        final String correspondingSourceFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(path);
        // delete caches because the file was changed
        ControllerFactory.getInstance().dispose(correspondingSourceFile);
        toUnregister.add(correspondingSourceFile);
      }
      if (toUnregister.size() > 0) {
        resMgr.unregisterResources(toUnregister);
      }
    }
    
    // Registration runs after the changed files were unregistered, so changed files are registered
    // again from freshly read metadata.
    processRegisterTreatment (monitor, additionQueue, changedQueue, worked, nbOdAddedChangedResources);
    
    // Call extensions now
    final List<IPdpResourceChangedExtension> resourceChangedExtensions = PdpResourceChangedExtensionMgr.getResourceChangedExtensions();
    for (int i = 0; i < resourceChangedExtensions.size(); i++) {
      if (monitor.isCanceled()) {
        return null; 
      }
      IPdpResourceChangedExtension pdpRCExt = resourceChangedExtensions.get(i);
      // Extensions receive the detached sets of this batch, after the resource manager was
      // updated.
      pdpRCExt.processPDPFiles(additionQueue, changedQueue, removedQueue, projectsRemovedQueue, monitor);
    }
    // The count covers additions plus changes. At 120 or more, neither set contributes designs. If
    // the removed list is also empty, the UI then falls back to a global refresh.
    if (nbOdAddedChangedResources < _MAX_FILES_FOR_UNITARY_REFRESH) {
      List<IPath> designsOfAddedRes = computeFilesToRefresh(additionQueue);
      designsToRefresh.addAll(designsOfAddedRes);
      List<IPath> designsOfChangedRes = computeFilesToRefresh(changedQueue);
      designsToRefresh.addAll(designsOfChangedRes);
    }
    long endTime = System.currentTimeMillis();
    if (Trace.traceOn) {
      Trace.outPrintln("ControlerQueue.processFileQueues() elapsed = " + (endTime - startTime));
    }
    return designsToRefresh;
  }

  private void processRegisterTreatment (IProgressMonitor monitor, Set<IPath> additionQueue, Set<IPath> changedQueue, int worked, int nbResources) {
    if (additionQueue.size() == 0 && changedQueue.size() == 0) {
      return;
    }
    // metadata of added and changed files is saved in packets of _PACKET_SIZE
    Set<IPath> queueToRegister = new HashSet<IPath>(additionQueue.size() + changedQueue.size());
    queueToRegister.addAll(additionQueue);
    queueToRegister.addAll(changedQueue);
    final PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();
    
    Map<String, Document> addedDocuments = new HashMap<String, Document>();
    Map<String, List<com.ibm.pdp.mdl.meta.Reference>> addedPrimaryReferences = new HashMap<String, List<com.ibm.pdp.mdl.meta.Reference>>();
    Map<String, List<com.ibm.pdp.mdl.meta.Reference>> addedSecondaryReferences = new HashMap<String, List<com.ibm.pdp.mdl.meta.Reference>>();
    Map<String, List<com.ibm.pdp.mdl.meta.Reference>> addedMPReferences = new HashMap<String, List<com.ibm.pdp.mdl.meta.Reference>>();
    Map<String, List<com.ibm.pdp.mdl.meta.Reference>> addedUsagesReferences = new HashMap<String, List<com.ibm.pdp.mdl.meta.Reference>>();

    int counter = 0;
    for (IPath resourcePath : queueToRegister) {
      final IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile (resourcePath);
      // Files deleted since they were queued still advance the progress and the packet counter.
      if (!file.exists()) {
        monitor.worked(1);
        counter++;
        continue;
      }
      final String location = file.getLocation().toOSString();
      resMgr.retrieveMetadatas (location, addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
      monitor.worked(1);
      counter ++;
      String[] array = new String[] {
        Integer.toString(worked + counter), Integer.toString(nbResources)
      };
      monitor.subTask(NLS.bind(Messages.Indexing_Subtask, array));
      // Metadata is flushed every 5000 counted files, and missing files count too. For 12000
      // files, saves happen at 5000 and 10000, and the last 2000 are saved after the loop.
      if (counter % _PACKET_SIZE == 0) {
        resMgr.saveMetadatas (addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
        addedDocuments.clear();
        addedPrimaryReferences.clear();
        addedSecondaryReferences.clear();
        addedMPReferences.clear();
        addedUsagesReferences.clear();
      }
      // On cancel this returns without the final save. Metadata read since the last packet is not
      // saved.
      if (monitor.isCanceled()) {
        return;
      }
    }
    // This saves the remainder after the last full packet. It runs even when that remainder is
    // empty.
    resMgr.saveMetadatas (addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
    addedDocuments.clear();
    addedPrimaryReferences.clear();
    addedSecondaryReferences.clear();
    addedMPReferences.clear();
    addedUsagesReferences.clear();
  }
}
