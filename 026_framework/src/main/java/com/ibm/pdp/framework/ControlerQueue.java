/*
 * Collects workspace file and project change events into de-duplicated sets and indexes them in
 * one Eclipse Job that the user can see and cancel. Callers report each delta through addToQueue.
 * It records the path or project in the set for that delta kind and schedules the job after a
 * short delay if none is pending. The job takes all four sets under the object lock and
 * unregisters removed projects, removed files and changed files. It then registers metadata for
 * added and changed files in packets, reports progress and checks for cancellation as it goes, and
 * passes the sets to every resource-changed extension. However the job ends, an association change
 * event is posted to the UI thread.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.framework.interfaces.IPdpResourceChangedExtension;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.resources.PdpResourcesMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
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
 * Lucene indexation
 * 
 */
public class ControlerQueue {
	/**
     * The copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Delay in milliseconds before the job starts; events reported during it merge into the same
     * batch.
     */
    private static final long _REBUILD_DELAY = 1000L;
    /**
     * Number of counted paths after which the collected metadata is saved and the maps cleared.
     */
    private static final int _PACKET_SIZE = 5000; // counting indexed resources

    // builder that manages the file queues
    private Job _rebuildJob = null;

    /**
     * Paths reported as ADDED; created lazily by getFileAdditionQueue, and being a set it stores a
     * path reported twice only once.
     */
    private Set<IPath> _fileAdditionQueue = null;

    /**
     * Paths reported as CHANGED; they are unregistered and then registered again in the same
     * batch.
     */
    private Set<IPath> _fileChangedQueue = null;

    /**
     * Paths reported as REMOVED; their source files are disposed and unregistered.
     */
    private Set<IPath> _fileRemovedQueue = null;
    
    /**
     * Projects reported as REMOVED; they are unregistered before the file sets are handled.
     */
    private Set<IProject> _projectsRemovedQueue = null;

	/**
	 * Read at construction and used to test whether the project of a removed file still exists.
	 */
	private IWorkspaceRoot _workspaceRoot = null;
    
    public ControlerQueue() {
        super();
        _workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    }
    /**
     * Add the given file to the right queue using the kind of delta.
     */
    public synchronized boolean addToQueue(IFile file, int kindOfDelta) {
        // Returns true only when the path was not already pending in the matching set; kinds other
        // than ADDED, REMOVED and CHANGED return false and schedule nothing.
        boolean added = false;
        if (kindOfDelta == IResourceDelta.ADDED) {
            added = getFileAdditionQueue().add(file.getFullPath());
            activateRebuildJob();
        } else if (kindOfDelta == IResourceDelta.REMOVED) {
            added = getFileRemovedQueue().add(file.getFullPath());
            activateRebuildJob();
        } else  if (kindOfDelta == IResourceDelta.CHANGED) {
            added = getFileChangedQueue().add(file.getFullPath());
            activateRebuildJob();
        }
        return added;
    }

    /**
     * Only project removal is tracked; the shared lock with the file overload lets both share one
     * pending-job check.
     */
    public synchronized boolean addToQueue(IProject project, int kindOfDelta) {
    	boolean added = false;
    	if (kindOfDelta == IResourceDelta.REMOVED) {
    		added = getProjectsRemovedQueue().add(project);
    		activateRebuildJob();
    	}
    	return added;
    }

    /**
     * Lazily creates the set; every caller holds the object lock.
     */
    private Set<IPath> getFileAdditionQueue() {
        if (_fileAdditionQueue == null) {
            _fileAdditionQueue = new HashSet<IPath>();
        }
        return _fileAdditionQueue;
    }
    
    private Set<IPath> getFileChangedQueue() {
        if (_fileChangedQueue == null) {
            _fileChangedQueue = new HashSet<IPath>();
        }
        return _fileChangedQueue;
    }
    
    private Set<IPath> getFileRemovedQueue() {
        if (_fileRemovedQueue == null) {
            _fileRemovedQueue = new HashSet<IPath>();
        }
        return _fileRemovedQueue;
    }

    private Set<IProject> getProjectsRemovedQueue() {
    	if (_projectsRemovedQueue == null) {
    		_projectsRemovedQueue = new HashSet<IProject>();
    	}
		return _projectsRemovedQueue;
	}

    /**
     * Drops the references instead of clearing the sets, so the running job keeps its batch while
     * new events fill fresh sets.
     */
    private void resetFileQueues() {
        this._fileAdditionQueue = null;
        this._fileChangedQueue = null;
        this._fileRemovedQueue = null;
        this._projectsRemovedQueue = null;
    }
    
    /**
     * _rebuildJob is non-null only between scheduling and the moment the job takes the sets, so at
     * most one job waits at a time.
     */
    private void activateRebuildJob() {
        if (this._rebuildJob == null) {
            this._rebuildJob = new Job(Messages.Indexing_Title) {
                protected IStatus run(IProgressMonitor monitor) {
                    try {
                    	processFileQueues(monitor);
                    } catch (Exception e) {
                    	// Trace in workspace log :
    					String mess = new StringBuilder().append(ControlerQueue.class.getSimpleName()).append(" : An error happened during the PDP files processing. Exception message : ").append(e.getMessage()).toString(); //$NON-NLS-1$
    					IStatus status = new Status(IStatus.ERROR , "com.ibm.pdp.framework", mess); //$NON-NLS-1$
    					Bundle bundle = Platform.getBundle("com.ibm.pdp.framework"); //$NON-NLS-1$
    					ILog log = Platform.getLog(bundle);
    					log.log(status);
    					// Clears the flag so later events can schedule a new job; the failed
    					// batch's paths are not queued again.
    					_rebuildJob = null;
                    } finally {
                        // Runs after success, failure and cancellation alike, and posts the
                        // notification to the UI thread through asyncExec without waiting for it.
                        Display.getDefault().asyncExec(new Runnable() {
                            public void run() {
                                PTAssociationService.getInstance().fireAssociationChangeEvent(null, null);
                            }
                        });
                    }
                    monitor.done();
                    // Reports CANCEL_STATUS when the user canceled, even though a partial batch
                    // may already have been saved.
                    return monitor.isCanceled()
                        ? Status.CANCEL_STATUS
                        : Status.OK_STATUS;
                }
            };
            // BUILD priority, setUser(true) shows the job in the user's progress UI, and the delay
            // lets further events join before it starts.
            this._rebuildJob.setPriority(Job.BUILD);
            this._rebuildJob.setUser(true);
            this._rebuildJob.schedule(_REBUILD_DELAY);
        }
        
    }
    /**
     * getProject returns a handle even for an unknown name, so exists() is what tells whether the
     * project is still present.
     */
    private boolean isProjectPresent(String projectName) {
    	IProject project = this._workspaceRoot.getProject(projectName);
    	return project.exists();
	}
    /**
     * Scan the file event queues :
     * - Unregister the resources that have been deleted
     * - Unregister then register the resources that have been changed
     * - Register the resources that have been added
     * 
     * @param monitor
     */
    private void processFileQueues(final IProgressMonitor monitor) {
        Set<IPath> additionQueue;
        Set<IPath> changedQueue;
        Set<IPath> removedQueue;
        Set<IProject> projectsRemovedQueue;
        // Only taking the queues holds the lock, so addToQueue is not blocked while the batch runs.
        synchronized (this) {
        // let the next addToQueue(...) schedule a new job
        this._rebuildJob = null;

        // The getters create empty sets when needed, so every local is non-null; swapping them and
        // clearing the flag in one lock means no event is lost between batches.
        additionQueue = getFileAdditionQueue();
        changedQueue = getFileChangedQueue();
        removedQueue = getFileRemovedQueue();
        projectsRemovedQueue = getProjectsRemovedQueue();
        resetFileQueues(); // next event may already be incoming
        }
        PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();

        int worked = 0;
        // The task total counts removed, changed and added paths but not removed projects, so 3
        // removed and 5 added files give a total of 8.
        int nbResources = additionQueue.size() + changedQueue.size()
                + removedQueue.size();

        monitor.beginTask(Messages.Indexing_Task, nbResources);
        
    	// The map is used as a set of names; only keySet is passed on, so duplicate project names
    	// collapse.
    	Map<String, Object> projectNamesRemoved = new HashMap<String, Object>();
    	if(projectsRemovedQueue.size() > 0) {
    		monitor.worked(removedQueue.size() / 3);
    		
    		Iterator<IProject> itProjDeleted = projectsRemovedQueue.iterator();
    		while (itProjDeleted.hasNext()) {
    			IProject proj = itProjDeleted.next();
    			projectNamesRemoved.put(proj.getName(), new Object());
    		}
    		if(projectsRemovedQueue.size() > 0) {
    			monitor.worked(removedQueue.size() / 3);
    			
    			// changes in DB model
    			resMgr.unregisterResourcesOfProjectV2( projectNamesRemoved.keySet());
    			
    			monitor.worked(removedQueue.size() / 3);			 
    		}
    	}
        if (removedQueue.size() > 0) {
        	List<String> sourceFileNamesThatWereRemoved = new ArrayList<String>(removedQueue.size());
            Iterator<IPath> itRemoved = removedQueue.iterator();
           
            while (itRemoved.hasNext()) {
                // Checked before each removed path; returning skips the bulk unregister, the later
                // passes and the extensions for this batch, and those paths are not queued again.
                if (monitor.isCanceled()) return;
                
                IPath p = itRemoved.next();
                String fileName = p.toString();
                String projectName = PdpResourcesMgr.getProjectName(fileName);
                // Files of projects that no longer exist are skipped; null or empty source
                // locations are neither disposed nor unregistered.
                if(isProjectPresent(projectName)) {
	                String correspondingSourceFile =
	                    PdpTool.computeSourceFileLocationFromPdpFileLocation(fileName);
	                if(correspondingSourceFile != null && correspondingSourceFile.length() > 0) {
	                	// ON deregistre juste cela dans une passe
	                	sourceFileNamesThatWereRemoved.add(correspondingSourceFile);
	                    ControlerFactory.getInstance().dispose(correspondingSourceFile);
	                }
                }
                worked++;
                // Subtask text shows the position in the batch, for example 3 of 8 after the third
                // removed path.
                String[] array = new String[] { Integer.toString(worked), Integer.toString(nbResources) };
                monitor.subTask(NLS.bind(Messages.Indexing_Subtask, array));
                monitor.worked(1);
            }
            // on unregister en passe 
            resMgr.unregisterResources(sourceFileNamesThatWereRemoved);

        }
        if (changedQueue.size() > 0) {
            Iterator<IPath> itChanged = changedQueue.iterator();
            List<String> toUnregister = new ArrayList<String>(changedQueue.size());
            
            while (itChanged.hasNext()) {
            // Changed paths advance no progress here; each is counted once during registration.
            if (monitor.isCanceled()) return;
                
                IPath p = itChanged.next();
                String path = p.toString();
                String correspondingSourceFile =
                    PdpTool.computeSourceFileLocationFromPdpFileLocation(path);
                ControlerFactory.getInstance().dispose(correspondingSourceFile);

                toUnregister.add(correspondingSourceFile);
            }
            // on unregister en passe 
            if(toUnregister.size() > 0){
            	resMgr.unregisterResources(toUnregister);
            }
        }

        // worked is passed on so the subtask counter continues after the removed files instead of
        // starting again at zero.
        processRegisterTreatment( monitor, additionQueue, changedQueue, worked, nbResources );
        
        
        // Traitement des extensions
        List<IPdpResourceChangedExtension> resourceChangedExtensions = PdpResourceChangedExtensionMgr.getResourceChangedExtensions();
        // Each extension receives the four sets of this batch after indexing; they are not reached
        // when the job was canceled earlier.
        for (int i = 0; i < resourceChangedExtensions.size(); i++) {
            IPdpResourceChangedExtension pdpRCExt = resourceChangedExtensions.get(i);
           
            pdpRCExt.processPDPFiles(additionQueue, changedQueue, removedQueue,projectsRemovedQueue);
            
        }

    }
    /**
     * Register il all cases except removedProjects 
     * @param monitor
     * @param additionQueue
     * @param changedQueue
     * @param worked
     * @param nbResources
     */
    private void processRegisterTreatment(final IProgressMonitor monitor, Set<IPath> additionQueue,
    		Set<IPath> changedQueue, int worked, int nbResources) {
    	// Nothing to register when both sets are empty, so no save is made.
    	if (additionQueue.size() == 0 && changedQueue.size() == 0) return;
    	// a resource changed => unregister and register it
    	Set<IPath> queueToRegister = new HashSet<IPath>(additionQueue.size() + changedQueue.size());
    	queueToRegister.addAll(additionQueue);
    	queueToRegister.addAll(changedQueue);

    	// REGISTER 
    	PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();
    	
    	//Hold data at this level, to Retrieve Metadatas...
    	Map<String, Document> addedDocuments = new HashMap<String, Document>();
    	Map<String, List<Reference>> addedPrimaryReferences = new HashMap<String, List<Reference>>();
    	// also secondary references  to avoid the creation map for each file
    	Map<String, List<Reference>> addedSecondaryReferences = new HashMap<String, List<Reference>>();// to avoid the creation map for each file
    	Map<String, List<Reference>> addedMPReferences = new HashMap<String, List<Reference>>();
    	
    	Map<String, List<Reference>> addedUsagesReferences = new HashMap<String, List<Reference>>();	
    	
    	int counter = 0;
    	for (IPath resourcePath : queueToRegister) {
    		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(resourcePath);

    		// A path whose file is gone still advances progress and the counter, but is not read
    		// and skips the packet check below.
    		if (!file.exists()) {
    			monitor.worked( 1 );
    			counter++;
    			continue;
    			// TODO : unregister files registered but absent ?
    		}
    		
    		String location = file.getLocation().toOSString();
    		
    		// Retrieve metadatas
    		resMgr.retrieveMetadatas(location, addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
    		
    		monitor.worked( 1 );
    		counter++;
    		// Overall position for the subtask: with 4 removed files handled, the third registered
    		// path shows 7 of nbResources.
    		String[] array = new String[] { Integer.toString(worked + counter), Integer.toString(nbResources) };
    		monitor.subTask(NLS.bind(Messages.Indexing_Subtask, array));
    		
    		//Save Metadatas when de quantity is enouth : intermediate save
    		if (counter % _PACKET_SIZE == 0) {
    			resMgr.saveMetadatas( addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
    			// Clear metadata datastru
    			addedDocuments.clear();
    			addedPrimaryReferences.clear();
    			addedSecondaryReferences.clear();
    			addedMPReferences.clear();
    			addedUsagesReferences.clear();

    		}
    		//break when canceled
    		if (monitor.isCanceled()) return;
    	}
    	//Last save of metadatas
    	resMgr.saveMetadatas( addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
    	// clear all metadata structureD
    	addedDocuments.clear();
    	// The final save writes whatever is left below a full packet, and the maps are cleared
    	// afterwards.
    	addedPrimaryReferences.clear();
    	addedSecondaryReferences.clear();
    	addedMPReferences.clear();
    	addedUsagesReferences.clear();
    } 
}
