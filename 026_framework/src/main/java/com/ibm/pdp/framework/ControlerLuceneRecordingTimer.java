/*
 * Collects workspace file and project change events into de-duplicated sets and processes them
 * together in one delayed batch on a single-thread scheduler. Callers report each delta through
 * addToQueue. It records the path or project in the set for that delta kind and schedules one run
 * if none is pending. Events that arrive before that run starts join the same sets. The run takes
 * all four sets under the object lock and first unregisters removed projects, then removed files,
 * then changed files. It then registers metadata for added and changed files in packets and passes
 * the same sets to every resource-changed extension.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IPdpResourceChangedExtension;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.resources.PdpResourcesMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Lucene reindexaton 
 */
public class ControlerLuceneRecordingTimer
{
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Delay in milliseconds between the event that schedules a run and the run itself; events in
     * this window merge into one batch, so thirty saves of one file within five seconds leave a
     * single path in the changed set.
     */
    public static final long _LONG_REBUILD_DELAY = 5000L;

    // counting indexed resources
    private static final int _PACKET_SIZE = 5000;
    // builder that manages the file queues
    private Runnable _task2Run = null;

    /**
     * One worker thread, so batches of this instance run one after another and never overlap.
     */
    private ScheduledExecutorService _execService = Executors
            .newScheduledThreadPool(1);

    /**
     * Paths reported as ADDED; null until needed and then created by getFileAdditionQueue, and
     * being a set it stores a path reported twice only once.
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
     * Projects reported as REMOVED; they are unregistered before any file set is handled.
     */
    private Set<IProject> _projectsRemovedQueue = null;

    /**
     * Read at construction and used to test whether the project of a removed file still exists.
     */
    private IWorkspaceRoot _workspaceRoot = null;

    public ControlerLuceneRecordingTimer()
    {
        super();
        _workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    }

    /**
     * Add the given file to the right queue using the kind of delta.
     */
    public synchronized boolean addToQueue(IFile file, int kindOfDelta)
    {
        // Returns true only when the path was not already pending in the matching set; any kind
        // other than ADDED, REMOVED or CHANGED is ignored and returns false without scheduling.
        boolean added = false;
        if (kindOfDelta == IResourceDelta.ADDED)
        {
            added = getFileAdditionQueue().add(file.getFullPath());
            // Scheduling happens after the add while the lock is held, so the run that follows
            // always finds this path in a set it will take.
            activateRebuildJob();
        }
        else if (kindOfDelta == IResourceDelta.REMOVED)
        {
            added = getFileRemovedQueue().add(file.getFullPath());
            activateRebuildJob();
        }
        else if (kindOfDelta == IResourceDelta.CHANGED)
        {
            added = getFileChangedQueue().add(file.getFullPath());
            activateRebuildJob();
        }
        return added;
    }

    /**
     * Only project removal is tracked; other kinds return false and schedule nothing, and the
     * shared lock lets both overloads share one pending-run check.
     */
    public synchronized boolean addToQueue(IProject project, int kindOfDelta)
    {
        boolean added = false;
        if (kindOfDelta == IResourceDelta.REMOVED)
        {
            added = getProjectsRemovedQueue().add(project);
            activateRebuildJob();
        }
        return added;
    }

    /**
     * Lazily creates the set; every caller holds the object lock, either through a synchronized
     * method or the synchronized block in processFileQueues.
     */
    private Set<IPath> getFileAdditionQueue()
    {
        if (_fileAdditionQueue == null)
        {
            _fileAdditionQueue = new HashSet<IPath>();
        }
        return _fileAdditionQueue;
    }

    private Set<IPath> getFileChangedQueue()
    {
        if (_fileChangedQueue == null)
        {
            _fileChangedQueue = new HashSet<IPath>();
        }
        return _fileChangedQueue;
    }

    private Set<IPath> getFileRemovedQueue()
    {
        if (_fileRemovedQueue == null)
        {
            _fileRemovedQueue = new HashSet<IPath>();
        }
        return _fileRemovedQueue;
    }

    private Set<IProject> getProjectsRemovedQueue()
    {
        if (_projectsRemovedQueue == null)
        {
            _projectsRemovedQueue = new HashSet<IProject>();
        }
        return _projectsRemovedQueue;
    }

    /**
     * Drops the references instead of clearing the sets, so the batch that took them keeps its
     * contents while new events go into fresh sets created on demand.
     */
    private void resetFileQueues()
    {
        this._fileAdditionQueue = null;
        this._fileChangedQueue = null;
        this._fileRemovedQueue = null;
        this._projectsRemovedQueue = null;
    }

    /**
     * _task2Run works as the flag for a scheduled run that has not yet taken the sets; while it is
     * set, further calls only add to the sets.
     */
    private void activateRebuildJob()
    {
        if (_task2Run == null)
        {
            _task2Run = new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        processFileQueues();
                    }
                    catch (Exception e)
                    {
                        // Trace in workspace log :
                        String mess = new StringBuilder()
                                .append(ControlerLuceneRecordingTimer.class
                                        .getSimpleName())
                                .append(" : An error happened during the PDP files processing. Exception message : ")
                                .append(e.getMessage()).toString();
                        // Failures are written to the workspace log as an ERROR status and are not
                        // rethrown to the scheduler.
                        IStatus status = new Status(IStatus.ERROR,
                                "com.ibm.pdp.framework", mess);
                        Bundle bundle = Platform
                                .getBundle("com.ibm.pdp.framework");
                        ILog log = Platform.getLog(bundle);
                        log.log(status);
                        // Clears the flag again under the lock so later events can schedule a new
                        // run; the paths of the failed batch are not queued again.
                        synchronized (ControlerLuceneRecordingTimer.this)
                        {
                            _task2Run = null;
                        }
                    }
                }
            };
            // Scheduled once, with no repetition; each new batch needs its own schedule call from
            // activateRebuildJob.
            this._execService.schedule(_task2Run,
                    _LONG_REBUILD_DELAY, TimeUnit.MILLISECONDS);
        }

    }

    /**
     * getProject returns a handle even for an unknown name, so exists() is what tells whether the
     * project is still in the workspace.
     */
    private boolean isProjectPresent(String projectName)
    {
        IProject project = this._workspaceRoot.getProject(projectName);
        return project.exists();
    }

    /**
     * Scan the file event queues : - Unregister the resources that have been
     * deleted - Unregister then register the resources that have been changed -
     * Register resources that have been added
     */
    private void processFileQueues()
    {
        Set<IPath> additionQueue;
        Set<IPath> changedQueue;
        Set<IPath> removedQueue;
        Set<IProject> projectsRemovedQueue;
        // Only taking the queues holds the lock, so addToQueue is not blocked while the batch runs.
        synchronized (this)
        {
        // let the next addToQueue(...) schedule a new run
        this._task2Run = null;

        // Each getter creates an empty set if none exists, so every local here is non-null even
        // when no event of that kind arrived.
        additionQueue = getFileAdditionQueue();
        changedQueue = getFileChangedQueue();
        removedQueue = getFileRemovedQueue();
        projectsRemovedQueue = getProjectsRemovedQueue();
        // Clearing the flag and swapping the sets inside one lock means an event either joins this
        // batch or schedules the next run, and is never lost between the two.
        resetFileQueues(); // next event may already be incoming
        }
        PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();

        // worked counts the removed paths handled; it and nbResources, which leaves out removed
        // projects, are passed on to processRegisterTreatment.
        int worked = 0;
        int nbResources = additionQueue.size() + changedQueue.size()
                + removedQueue.size();

        // The map is used as a set of names: the value is a placeholder and only keySet is passed
        // on, so duplicate project names collapse.
        Map<String, Object> projectNamesRemoved = new HashMap<String, Object>();
        if (projectsRemovedQueue.size() > 0)
        {

            Iterator<IProject> itProjDeleted = projectsRemovedQueue.iterator();
            while (itProjDeleted.hasNext())
            {
                IProject proj = itProjDeleted.next();
                projectNamesRemoved.put(proj.getName(), new Object());
            }
            if (projectsRemovedQueue.size() > 0)
            {
                // changes in DB model
                resMgr.unregisterResourcesOfProjectV2(projectNamesRemoved
                        .keySet());

            }
        }
        if (removedQueue.size() > 0)
        {
            List<String> sourceFileNamesThatWereRemoved = new ArrayList<String>(
                    removedQueue.size());
            Iterator<IPath> itRemoved = removedQueue.iterator();

            while (itRemoved.hasNext())
            {
                IPath p = itRemoved.next();
                String fileName = p.toString();
                String projectName = PdpResourcesMgr.getProjectName(fileName);
                // Removed files whose project no longer exists are skipped; for the others, the
                // source location is computed, disposed from ControlerFactory and collected for
                // one bulk unregister.
                if (isProjectPresent(projectName))
                {
                    String correspondingSourceFile = PdpTool
                            .computeSourceFileLocationFromPdpFileLocation(fileName);
                    // A null or empty source location is neither disposed nor unregistered.
                    if (correspondingSourceFile != null
                            && correspondingSourceFile.length() > 0)
                    {
                        // ON deregistre juste cela dans une passe
                        sourceFileNamesThatWereRemoved
                                .add(correspondingSourceFile);
                        ControlerFactory.getInstance().dispose(
                                correspondingSourceFile);
                    }
                }
                // Counted for every removed path, including the skipped ones.
                worked++;
            }
            // on unregister en passe
            resMgr.unregisterResources(sourceFileNamesThatWereRemoved);

        }
        // A change is handled as a removal followed by a registration: these paths are disposed
        // and unregistered here, then registered again with the added paths.
        if (changedQueue.size() > 0)
        {
            Iterator<IPath> itChanged = changedQueue.iterator();
            List<String> toUnregister = new ArrayList<String>(
                    changedQueue.size());

            while (itChanged.hasNext())
            {
                IPath p = itChanged.next();
                String path = p.toString();
                String correspondingSourceFile = PdpTool
                        .computeSourceFileLocationFromPdpFileLocation(path);
                ControlerFactory.getInstance().dispose(correspondingSourceFile);

                toUnregister.add(correspondingSourceFile);
            }
            // on unregister en passe
            if (toUnregister.size() > 0)
            {
                resMgr.unregisterResources(toUnregister);
            }
        }

        // Runs after all unregistering, so the changed files registered again here are not removed
        // by the earlier passes.
        processRegisterTreatment(additionQueue, changedQueue, worked,
                nbResources);

        // Traitement des extensions
        List<IPdpResourceChangedExtension> resourceChangedExtensions = PdpResourceChangedExtensionMgr.getResourceChangedExtensions();
        // Each extension receives the four sets of this batch after indexing; the fields no longer
        // point to them, so new events do not alter them while the extensions run.
        for (int i = 0; i < resourceChangedExtensions.size(); i++)
        {
            IPdpResourceChangedExtension pdpRCExt = resourceChangedExtensions
                    .get(i);
            pdpRCExt.processPDPFiles(additionQueue, changedQueue, removedQueue,
                    projectsRemovedQueue);
        }

    }

    /**
     * Register il all cases except removedProjects
     * 
     * @param additionQueue
     * @param changedQueue
     * @param worked
     * @param nbResources
     */
    private void processRegisterTreatment(
            Set<IPath> additionQueue,
            Set<IPath> changedQueue, int worked, int nbResources)
    {
        // Nothing to register when both sets are empty, so no save is made.
        if (additionQueue.size() == 0 && changedQueue.size() == 0)
        {
            return;
        }
        // a resource changed => unregister and register it
        Set<IPath> queueToRegister = new HashSet<IPath>(additionQueue.size()
                + changedQueue.size());
        queueToRegister.addAll(additionQueue);
        queueToRegister.addAll(changedQueue);

        // REGISTER
        PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();

        // Hold data at this level, to Retrieve Metadatas...
        Map<String, Document> addedDocuments = new HashMap<String, Document>();
        Map<String, List<com.ibm.pdp.mdl.meta.Reference>> addedPrimaryReferences = new HashMap<String, List<com.ibm.pdp.mdl.meta.Reference>>();
        // also secondary references
        // to avoid the creation map for each file
        Map<String, List<com.ibm.pdp.mdl.meta.Reference>> addedSecondaryReferences = new HashMap<String, List<com.ibm.pdp.mdl.meta.Reference>>();
        // to avoid the creation map for each file
        Map<String, List<com.ibm.pdp.mdl.meta.Reference>> addedMPReferences = new HashMap<String, List<com.ibm.pdp.mdl.meta.Reference>>();

        Map<String, List<com.ibm.pdp.mdl.meta.Reference>> addedUsagesReferences = new HashMap<String, List<com.ibm.pdp.mdl.meta.Reference>>();

        int counter = 0;
        for (IPath resourcePath : queueToRegister)
        {
            IFile file = ResourcesPlugin.getWorkspace().getRoot()
                    .getFile(resourcePath);

            // A path whose file no longer exists is counted but not read; the packet check below
            // runs only for existing files.
            if (!file.exists())
            {
                counter++;
                continue;
                // TODO : unregister files registered but absent ?
            }

            // retrieveMetadatas takes the file-system location, not the workspace path.
            String location = file.getLocation().toOSString();

            // Retrieve metadatas
            resMgr.retrieveMetadatas(location, addedDocuments,
                    addedPrimaryReferences, addedSecondaryReferences,
                    addedMPReferences, addedUsagesReferences);

            counter++;

            // Save Metadatas when de quantity is enouth : intermediate save
            if (counter % _PACKET_SIZE == 0)
            {
                resMgr.saveMetadatas(addedDocuments, addedPrimaryReferences,
                        addedSecondaryReferences, addedMPReferences,
                        addedUsagesReferences);
                // Clear metadata datastru
                addedDocuments.clear();
                addedPrimaryReferences.clear();
                addedSecondaryReferences.clear();
                addedMPReferences.clear();
                addedUsagesReferences.clear();

            }
        }
        // Last save of metadatas
        resMgr.saveMetadatas(addedDocuments, addedPrimaryReferences,
                addedSecondaryReferences, addedMPReferences,
                addedUsagesReferences);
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
