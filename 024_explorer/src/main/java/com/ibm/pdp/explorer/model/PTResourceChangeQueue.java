/*
 * Collects workspace deltas for projects and design files, then applies them to the in-memory
 * PTLocation model and the metadata store in a background job. The two addToQueue methods add
 * entries to lazily created sets under _queueLock and schedule a single job, delayed by one second
 * so that a burst of deltas is handled as one batch. The job first runs processProjectQueues,
 * which drops the metadata of removed projects, removes locations that no project uses any more
 * and re-checks markers in dependent projects. It then runs processDesignQueues, which groups
 * design ids by location and runs additions, removals and updates. Each batch ends by filtering
 * the touched locations and firing a model change, on the UI thread when the workbench is running.
 * With the delay disabled, a change delta processes the design queues at once on the caller's
 * thread.
 */
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.model.tool.PTIndexingRule;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataContext;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class PTResourceChangeQueue {

	/**
	 * The queue defers rebuilding of the model for 1 second
	 */
	private static final long _REBUILD_DELAY = 1000L;
	/**
	 * Static, so the setting applies to every queue instance. When false, only file change deltas
	 * bypass the job; additions, removals and project deltas still schedule it.
	 */
	private static boolean _isDelayEnabled = true;
	/**
	 * Non-null from the moment a job is scheduled until a batch takes its snapshot under
	 * _queueLock. While it is non-null, new deltas join the pending job instead of creating
	 * another, and each end-of-batch refresh is skipped because the pending job will refresh
	 * again.
	 */
	private Job _rebuildJob = null;
	/**
	 * Guards the queue sets and the job field. Deltas are queued under it while a job may take
	 * its snapshot; it is never held while a batch is processed.
	 */
	private final Object _queueLock = new Object();

	/**
	 * The project addition queue is the repository used to store IProject objects to be added
	 *   to the model.
	 */
	private Set<IProject> _projectAdditionQueue = null;
	/**
	 * The project removal queue is the repository used to store IProject objects to be removed
	 *   from the model.
	 */
	private Set<IProject> _projectRemovalQueue = null;

	/**
	 * The addition queue is the repository used to store paths of files to be added
	 *   to the model.
	 */
	private Set<IPath> _designAdditionQueue = null;
	/**
	 * The removal queue is the repository used to store paths of files to be removed
	 *   from the model.
	 */
	private Set<IPath> _designRemovalQueue = null;
	/**
	 * The change queue is the repository used to store paths of files to be changed
	 *   in the model.
	 */
	private Set<IPath> _designChangeQueue = null;

	/**
	 * Working structures
	 */
	private Set<String> _rebuildProjects = null;
	/**
	 * Maps a location name to the project names seen for it during one project batch; only the
	 * keys are read, to choose which locations to filter at the end.
	 */
	private Map<String, Set<String>> _locationContents = null;
	/**
	 * Working structures
	 */
	private Map<PTLocation, Set<String>> _additionContents = null;
	/**
	 * Location, then project name, then the metadata Documents to drop; the ids read from these
	 * documents later drive the metadata deletion.
	 */
	private Map<PTLocation, Map<String, List<Document>>> _removalContents = null;
	private Map<PTLocation, Set<String>> _changeContents = null;

	/**
	 * Enable the behaviour with delay
	 * @param isDelayEnabled True if changes are processed by the delayed rebuild job
	 */
	public static void enableDelay(boolean isDelayEnabled) {
		_isDelayEnabled = isDelayEnabled;
	}

	/**
	 * Add a project to a queue
	 * @param project An existing project to be added to a queue
	 * @param kindOfDelta The kind of delta: addition or removal
	 * @return Returns true if the project is added to the queue
	 */
	public boolean addToQueue(IProject project, int kindOfDelta) {
		boolean added = false;
		synchronized (_queueLock) {
			if (kindOfDelta == IResourceDelta.ADDED) {
				// A project is queued for addition only if a nature is already registered under
				// its name; removals are queued without this check.
				if (PTNature.getNature(project.getName()) != null) {
					added = getProjectAdditionQueue().add(project);
					// Runs under _queueLock, so the check and the assignment of _rebuildJob cannot
					// interleave with a batch taking its snapshot.
					activateRebuildJob();
				}
			}
			else if (kindOfDelta == IResourceDelta.REMOVED) {
				// add returns false for a project that is already queued, but activation still
				// happens; it does nothing while a job is pending.
				added = getProjectRemovalQueue().add(project);
				activateRebuildJob();
			}
		}
		return added;
	}

	/**
	 * Add a file to a queue
	 * @param file An existing file to be added to a queue
	 * @param kindOfDelta The kind of delta: addition, removal or change
	 * @return Returns true if the file is added to the queue
	 */
	public boolean addToQueue(IFile file, int kindOfDelta) {
		boolean added = false;
		// Non-design files are ignored; the method returns false without touching the queues or
		// the job.
		if (PTModelManager.isDesignFile(file.getFullPath())) {
			synchronized (_queueLock) {
				if (kindOfDelta == IResourceDelta.ADDED) {
					added = getDesignAdditionQueue().add(file.getFullPath());
					activateRebuildJob();
				}
				else if (kindOfDelta == IResourceDelta.REMOVED) {
					added = getDesignRemovalQueue().add(file.getFullPath());
					activateRebuildJob();
				}
				else if (kindOfDelta == IResourceDelta.CHANGED) {
					added = getDesignChangeQueue().add(file.getFullPath());
					// With the delay disabled a change schedules no job here; the direct call
					// below handles it instead.
					if (_isDelayEnabled) {
						activateRebuildJob();
					}
				}
			}
			// processDesignQueues is synchronized on this queue, so this call waits for any batch
			// the job is running at that moment.
			if (kindOfDelta == IResourceDelta.CHANGED && !_isDelayEnabled) {
				// Processes all three design queues, including additions and removals still
				// waiting for the pending job. The queue lock is released first.
				processDesignQueues(new NullProgressMonitor());
			}
		}
		return added;
	}

	/**
	 * Get the project addition queue
	 * @return Returns the project addition queue
	 */
	private Set<IProject> getProjectAdditionQueue() {
		if (_projectAdditionQueue == null) {
			_projectAdditionQueue = new HashSet<IProject>();
		}
		return _projectAdditionQueue;
	}

	/**
	 * Get the project removal queue
	 * @return Returns the project removal queue
	 */
	private Set<IProject> getProjectRemovalQueue() {
		if (_projectRemovalQueue == null) {
			_projectRemovalQueue = new HashSet<IProject>();
		}
		return _projectRemovalQueue;
	}

	/**
	 * Reset the project queues
	 */
	private void resetProjectQueues() {
		// Setting the fields to null rather than clearing the sets matters: the running batch
		// keeps the old sets as its snapshot, and the next delta creates fresh ones, so deltas
		// that arrive during processing go into a new batch.
		_projectAdditionQueue = null;
		_projectRemovalQueue = null;
	}

	/**
	 * Get the design addition queue
	 * @return Returns the design addition queue
	 */
	private Set<IPath> getDesignAdditionQueue() {
		if (_designAdditionQueue == null) {
			_designAdditionQueue = new HashSet<IPath>();
		}
		return _designAdditionQueue;
	}

	/**
	 * Get the design removal queue
	 * @return Returns the design removal queue
	 */
	private Set<IPath> getDesignRemovalQueue() {
		if (_designRemovalQueue == null) {
			_designRemovalQueue = new HashSet<IPath>();
		}
		return _designRemovalQueue;
	}

	/**
	 * Get the design change queue
	 * @return Returns the design change queue
	 */
	private Set<IPath> getDesignChangeQueue() {
		if (_designChangeQueue == null) {
			_designChangeQueue = new HashSet<IPath>();
		}
		return _designChangeQueue;
	}

	/**
	 * Reset the design queues
	 */
	private void resetDesignQueues() {
		// Same snapshot rule as the project queues: the batch keeps the old sets and later deltas
		// fill new ones.
		_designAdditionQueue = null;
		_designRemovalQueue = null;
		_designChangeQueue = null;
	}

	/**
	 * Activate a new rebuild job
	 */
	private void activateRebuildJob() {
		// Only one job exists at a time. For example, ten file saves within the delay all land in
		// the sets that this single job snapshots.
		if (_rebuildJob == null) {
			_rebuildJob
				= new Job(PTModelLabel.getString(PTModelLabel._INDEXING_JOB)) {

					protected IStatus run(IProgressMonitor monitor) {
						try {
							processProjectQueues(monitor);
							processDesignQueues(monitor);
						}
						catch (final Exception e) {
							// Clearing the field lets the next delta schedule a fresh job although
							// this run stopped part way; the error and its stack trace are shown
							// later on the UI thread.
							_rebuildJob = null;
							Display.getDefault().asyncExec(new Runnable() {

								public void run() {
									String message
										= PTModelLabel.getString(PTModelLabel._INDEXING_ERROR_LABEL);
									PTMessageManager.handleStackTrace(message, e);
								}
							});
						}
						monitor.done();
						// A run that failed with an exception still reports OK unless the monitor
						// was cancelled.
						return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
					}
				};
			// The indexing rule keeps this job from running alongside other jobs that use the same
			// rule; setUser(true) shows its progress to the user.
			_rebuildJob.setRule(PTIndexingRule.getInstance());
			_rebuildJob.setPriority(Job.BUILD);
			_rebuildJob.setUser(true);
			// The delay is counted from the first delta of the batch; later deltas do not
			// reschedule the job.
			_rebuildJob.schedule(_REBUILD_DELAY);
		}
	}

	/**
	 * Synchronized on this instance, as is processDesignQueues, so a run started by the job and a
	 * direct run from addToQueue never overlap; _queueLock is held only while the snapshot is
	 * taken.
	 */
	private synchronized void processProjectQueues(IProgressMonitor monitor) {
		Set<IProject> additionQueue;
		Set<IProject> removalQueue;
		synchronized (_queueLock) {
			// Clearing the job under the lock marks the snapshot point: any delta queued after
			// this starts a new job.
			_rebuildJob = null;
			additionQueue = getProjectAdditionQueue();
			removalQueue = getProjectRemovalQueue();
			resetProjectQueues();
		}

		_rebuildProjects = new HashSet<String>();
		_locationContents = new HashMap<String, Set<String>>();

		// Compute number of projects to process
		int worked = 0;
		// One unit of work per queued project; two additions and one removal give three units,
		// with sub-task labels 1/3 to 3/3.
		int nbProjects = additionQueue.size() + removalQueue.size();
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._INDEXING_TASK), nbProjects);

		Set<String> addedProjects = new HashSet<String>();
		Set<String> removedProjects = new HashSet<String>();

		for (IProject project : additionQueue) {
			addedProjects.add(project.getName());
			PTNature addedNature = PTNature.getNature(project.getName());
			// An added project is recorded only if its location is already known to the model
			// manager, so that location is filtered at the end.
			if (addedNature != null && PTModelManager.getLocation(addedNature.getLocation()) != null) {
				addLocationContent(addedNature.getLocation(), project.getName());
			}
			monitor.worked(1);
			worked++;
			String[] subTaskArgs
				= new String[] { Integer.toString(worked), Integer.toString(nbProjects) };
			monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, subTaskArgs));
		}
		for (IProject project : removalQueue) {
			removedProjects.add(project.getName());
			monitor.worked(1);
			worked++;
			String[] subTaskArgs
				= new String[] { Integer.toString(worked), Integer.toString(nbProjects) };
			monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, subTaskArgs));
		}

		// Only removed projects reach updateMetadatas; added and removed names together are used
		// to find dependent projects.
		if (addedProjects.size() > 0 || removedProjects.size() > 0) {
			postProcessProjectQueues(addedProjects, removedProjects);
		}
		// _rebuildProjects is filled by checkDependencies; when it stays empty, checkProjects
		// returns at once.
		checkProjects(_rebuildProjects, monitor);

		if (PlatformUI.isWorkbenchRunning()) {
			// The refresh runs later on the UI thread and reads _rebuildJob at that point; if a
			// new job was scheduled meanwhile, the refresh is left to that job.
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					if (_rebuildJob == null) {
						for (String locationName : _locationContents.keySet()) {
							PTLocation location = PTModelManager.getLocation(locationName);
							location.filter(new NullProgressMonitor());
						}
						PTModelManager.fireResourceChange(false);
						return;
					}
				}
			});
		}
		else {
			if (_rebuildJob == null) {
				for (String locationName : _locationContents.keySet()) {
					PTLocation location = PTModelManager.getLocation(locationName);
					location.filter(new NullProgressMonitor());
				}
				PTModelManager.fireResourceChange(false);
				return;
			}
		}
	}

	private void addLocationContent(String locationName, String projectName) {
		Set<String> projects = _locationContents.get(locationName);
		if (projects == null) {
			projects = new HashSet<String>();
			_locationContents.put(locationName, projects);
		}
		projects.add(projectName);
	}

	private void postProcessProjectQueues(Set<String> addedProjects, Set<String> removedProjects) {
		updateMetadatas(removedProjects);
		Set<String> projects = new HashSet<String>(addedProjects);
		projects.addAll(removedProjects);
		checkDependencies(projects);
	}

	private void updateMetadatas(Set<String> removedProjects) {
		if (removedProjects.size() == 0) {
			return;
		}
		// Metadata documents, references and stored states of the removed projects are dropped
		// before any model element is touched.
		MetadataContext context = new MetadataContext(null, removedProjects);
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		metadataAccess.deleteDocuments(context);
		metadataAccess.deleteReferences(context);

		MetadataStateAccess metadataStateAccess = MetadataStateAccess.getMetadataStateAccess();
		metadataStateAccess.deleteAll(removedProjects);

		// A location stays while at least one workspace project nature names it. Any other
		// location loses its metadata entry, its meta design path file and its place in the model
		// manager. For example, if projects A and B use location L and only A is removed, L stays;
		// if both are removed, L is deleted.
		Set<String> concreteLocations = getConcreteLocations();
		List<PTLocation> locations = PTModelManager.getLocations();
		// Loops over an array copy, so the loop does not iterate the list itself while locations
		// are removed.
		for (PTLocation location : locations.toArray(new PTLocation[locations.size()])) {
			String locationName = location.getName();
			if (!concreteLocations.contains(locationName)) {
				metadataAccess.deleteLocation(PTModelManager.getMetaDirectory(), locationName);
				
				IPath metaDesignPath = new Path(PTModelManager.getMetaDesignPathFileName(locationName));
				File metaDesignPathFile = metaDesignPath.toFile();
				metaDesignPathFile.delete();
				
				PTModelManager.removeLocation(location);
			}
		}

		// Only open locations that list the removed project are touched. Each such location is
		// recorded for the final filter and loses every element of that project, taken from an
		// array copy.
		for (String removedProject : removedProjects) {
			for (PTLocation location : locations) {
				if (location.isOpened() && location.getProjects().containsKey(removedProject)) {
					addLocationContent(location.getName(), removedProject);
					List<PTElement> elements = location.getByProject(removedProject);
					for (PTElement element : elements
						.toArray(new PTElement[elements.size()])) {
						location.removeDocument(element.getDocument(), false);
					}
				}
			}
		}
	}

	private Set<String> getConcreteLocations() {
		Set<String> locations = new HashSet<String>();
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		for (IProject project : root.getProjects()) {
			PTNature nature = PTNature.getNature(project.getName());
			if (nature != null) {
				locations.add(nature.getLocation());
			}
		}
		return locations;
	}

	/**
	 * A project outside the changed set is re-checked when one of its required paths equals a
	 * changed project's name. For example, with changed {A}, a project B requiring [A, C] gets
	 * checkDesignPath(true) and joins _rebuildProjects. Changed projects themselves are never
	 * added.
	 */
	private void checkDependencies(Set<String> projects) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		for (IProject project : root.getProjects()) {
			if (!projects.contains(project.getName())) {
				PTNature nature = PTNature.getNature(project.getName());
				if (nature != null) {
					for (String required : nature.getRequiredPaths()) {
						if (projects.contains(required)) {
							nature.checkDesignPath(true);
							_rebuildProjects.add(project.getName());
						}
					}
				}
			}
		}
	}

	private void checkProjects(Set<String> projects, IProgressMonitor monitor) {
		if (projects.size() == 0) {
			return;
		}
		monitor.beginTask("", projects.size());
		for (String projectName : projects) {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			if (project != null && project.isOpen()) {
				String[] labelArgs = new String[] { projectName };
				monitor.setTaskName(PTModelLabel.getString(PTModelLabel._ANALYZE_PROJECTS, labelArgs));

				PTNature nature = PTNature.getNature(projectName);
				if (nature != null) {
					IResource rootResource = project;
					// Scanning starts at the project's rpp root folder when one is defined and
					// non-empty, otherwise at the project itself.
					String rppFolder = PdpPathService.getRppRootFolder(projectName);
					if (rppFolder != null && rppFolder.length() > 0) {
						rootResource = project.getFolder(rppFolder);
					}
					checkDesignFiles(rootResource, nature.getPaths(), monitor);
				}
			}
			// Cancellation stops the scan after the current project.
			if (monitor.isCanceled()) {
				break;
			}
			monitor.worked(1);
		}
	}

	private void checkDesignFiles(IResource resource, List<String> paths, IProgressMonitor monitor) {
		// Starts empty, so an inaccessible resource, or one that is neither a project nor a
		// folder, yields no members and the walk ends there.
		IResource[] members = new IResource[0];
		try {
			if (resource.isAccessible()) {
				if (resource instanceof IProject) {
					members = ((IProject) resource).members();
				}
				else if (resource instanceof IFolder) {
					members = ((IFolder) resource).members();
				}
			}
		}
		catch (CoreException exception) {
			// A CoreException from members() is rethrown through Util.rethrow, ending the walk;
			// inside the job it reaches the catch in run.
			throw Util.rethrow(exception);
		}

		for (int i = 0; i < members.length; i++) {
			IResource member = members[i];
			if (member instanceof IFile) {
				IFile file = (IFile) member;
				IPath relativePath = file.getFullPath();
				if (PTModelManager.isDesignFile(relativePath)) {
					monitor.subTask(file.getName());
					// Each design file is loaded and its markers are re-checked against the
					// nature's paths.
					RadicalEntity radicalObject = PTResourceManager.loadResource(relativePath);
					PTElement.checkMarkers(radicalObject, true, paths);
				}
			}
			else if (member instanceof IFolder) {
				IFolder folder = (IFolder) member;
				folder.getFullPath();
				checkDesignFiles(member, paths, monitor);
			}
			// Cancellation leaves this level; the caller's loop checks again and stops as well.
			if (monitor.isCanceled()) {
				break;
			}
		}
	}

	/**
	 * Method processDesignQueues.
	 * 
	 * @param monitor 
	 */
	private synchronized void processDesignQueues(IProgressMonitor monitor) {
		Set<IPath> additionQueue;
		Set<IPath> removalQueue;
		Set<IPath> changeQueue;
		// Same snapshot step as in processProjectQueues: deltas queued after this go to a new job.
		synchronized (_queueLock) {
			_rebuildJob = null;
			additionQueue = getDesignAdditionQueue();
			removalQueue = getDesignRemovalQueue();
			changeQueue = getDesignChangeQueue();
			resetDesignQueues();
		}

		_additionContents = new HashMap<PTLocation, Set<String>>();
		_removalContents = new HashMap<PTLocation, Map<String, List<Document>>>();
		_changeContents = new HashMap<PTLocation, Set<String>>();

		// Compute number of resources to process
		int worked = 0;
		// For example, two additions, one removal and three changes give six units of work.
		int nbResources = additionQueue.size() + removalQueue.size() + changeQueue.size();
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._INDEXING_TASK), nbResources);

		for (IPath resourcePath : additionQueue) {
			processResource(resourcePath, IResourceDelta.ADDED);
			monitor.worked(1);
			worked++;
			String[] subTaskArgs
				= new String[] { Integer.toString(worked), Integer.toString(nbResources) };
			monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, subTaskArgs));
			// A cancelled run returns before any collected change is applied and before the
			// refresh; the snapshot has already been taken out of the queues.
			if (monitor.isCanceled()) {
				return;
			}
		}
		for (IPath resourcePath : removalQueue) {
			processResource(resourcePath, IResourceDelta.REMOVED);
			monitor.worked(1);
			worked++;
			String[] subTaskArgs
				= new String[] { Integer.toString(worked), Integer.toString(nbResources) };
			monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, subTaskArgs));
			if (monitor.isCanceled()) {
				return;
			}
		}
		for (IPath resourcePath : changeQueue) {
			processResource(resourcePath, IResourceDelta.CHANGED);
			monitor.worked(1);
			worked++;
			String[] subTaskArgs
				= new String[] { Integer.toString(worked), Integer.toString(nbResources) };
			monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, subTaskArgs));
			if (monitor.isCanceled()) {
				return;
			}
		}

		// A design both added and removed in the same location is neither added nor removed
		for (Map.Entry<PTLocation, Set<String>> entry : _additionContents.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				PTLocation location = entry.getKey();
				Set<String> addedContents = entry.getValue();
				Map<String, List<Document>> removedContents = _removalContents.get(location);
				if (removedContents != null) {
					for (List<Document> metaDocuments : removedContents.values()) {
						// Walks each list backwards so that remove(i) does not shift entries not
						// yet visited. For example, if id X is both added and removed in L for
						// project P, X is dropped from both, and L neither adds nor removes it.
						for (int i = metaDocuments.size() - 1; i >= 0; i--) {
							Document metaDocument = metaDocuments.get(i);
							String designId = metaDocument.getId();
							if (addedContents.contains(designId)) {
								addedContents.remove(designId);
								metaDocuments.remove(i);
							}
						}
					}
				}
			}
		}

		// Final because the UI runnable reads it; it gathers the statuses returned by additions
		// and updates, while removals return none here.
		final List<IStatus> statusList = new ArrayList<IStatus>();
		for (Map.Entry<PTLocation, Set<String>> entry : _additionContents.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				statusList.addAll(entry.getKey().runAddContents(entry.getValue(), monitor));
			}
		}
		// After the model removal, the metadata documents, references and artifact states are
		// deleted by the ids of the documents that remain in the lists.
		for (Map.Entry<PTLocation, Map<String, List<Document>>> entry : _removalContents.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				entry.getKey().runRemoveContents(entry.getValue(), monitor);
				Set<String> deletedIds = new HashSet<String>();
				for (List<Document> metaDocuments : entry.getValue().values()) {
					for (Document metaDocument : metaDocuments) {
						deletedIds.add(metaDocument.getId());
					}
				}
				MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
				metadataAccess.deleteDocuments(deletedIds);
				metadataAccess.deleteReferences(deletedIds);
				MetadataStateAccess metadataStateAccess = MetadataStateAccess.getMetadataStateAccess();
				metadataStateAccess.deleteArtifactStates(deletedIds);
			}
		}
		for (Map.Entry<PTLocation, Set<String>> entry : _changeContents.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				statusList.addAll(entry.getKey().runUpdateContents(entry.getValue(), monitor));
			}
		}

		// In the workbench the refresh and the error report run later on the UI thread; the
		// refresh is skipped when a new job is pending, but the report is shown either way.
		if (PlatformUI.isWorkbenchRunning()) {
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					if (_rebuildJob == null) {
						Set<PTLocation> locations = new HashSet<PTLocation>();
						locations.addAll(_additionContents.keySet());
						locations.addAll(_removalContents.keySet());
						locations.addAll(_changeContents.keySet());
						for (PTLocation location : locations) {
							location.filter(new NullProgressMonitor());
						}
						PTModelManager.fireResourceChange(false);
					}
					// The statuses are wrapped in one MultiStatus, whose severity rises to the
					// highest severity among the statuses added to it.
					if (statusList.size() > 0) {
						if (statusList.size() > 0) {
							String reportMessage
								= PTWizardLabel.getString(PTWizardLabel._REBUILD_REPORT_MSG);
							MultiStatus multiStatus
								= new MultiStatus("org.eclipse.ui", IStatus.OK, reportMessage, null);
							for (IStatus status : statusList) {
								multiStatus.add(status);
							}
							String reportTitle
								= PTWizardLabel.getString(PTWizardLabel._REBUILD_REPORT_TITLE);
							PTMessageManager.handleErrors(reportTitle, multiStatus);
							return;
						}
					}
				}
			});
		}
		else {
			// Without a workbench no report is produced; the collected statuses are dropped.
			if (_rebuildJob == null) {
				Set<PTLocation> locations = new HashSet<PTLocation>();
				locations.addAll(_additionContents.keySet());
				locations.addAll(_removalContents.keySet());
				locations.addAll(_changeContents.keySet());
				for (PTLocation location : locations) {
					location.filter(new NullProgressMonitor());
				}
				PTModelManager.fireResourceChange(false);
				return;
			}
			else {
				return;
			}
		}
	}

	/**
	 * Method processResource.
	 * @param resourcePath
	 * @param kindOfDelta
	 */
	private void processResource(IPath resourcePath, int kindOfDelta) {
		if (!PTModelManager.isDesignFile(resourcePath)) {
			return;
		}

		// The first path segment is the project name; an empty path leaves the name empty.
		String projectName = "";
		if (resourcePath.segmentCount() > 0) {
			projectName = resourcePath.segment(0);
		}
		PTNature nature = PTNature.getNature(projectName);
		// Resources of projects without a nature, or whose location name is empty, are skipped.
		if (nature == null || nature.getLocation().length() == 0) {
			return;
		}

		PTLocation location = PTModelManager.getLocation(nature.getLocation());
		try {
			if (kindOfDelta == IResourceDelta.ADDED || kindOfDelta == IResourceDelta.CHANGED) {
				// For additions and changes, an unknown or closed location is opened through the
				// manager so that the id can be recorded against it.
				if (location == null || !location.isOpened()) {
					location = PTModelManager.openLocation(nature.getLocation());
				}
				String designId = PTElement.getDesignId(resourcePath);
				processArtifact(projectName, location, designId, kindOfDelta);
			}
			else if (kindOfDelta == IResourceDelta.REMOVED) {
				// A removal in an unknown location is dropped; a closed location is opened so that
				// its wrappers can be looked up.
				if (location == null) {
					return;
				}
				if (!location.isOpened()) {
					location.open(true, false);
				}
				String designId = PTElement.getDesignId(resourcePath);
				processArtifact(projectName, location, designId, kindOfDelta);
			}
		}
		catch (Exception exception) {
			// Errors on a single resource are ignored
		}
	}

	/**
	 * Method processArtifact.
	 * @param projectName
	 * @param location
	 * @param designId
	 * @param kindOfDelta
	 */
	private void processArtifact(String projectName, PTLocation location, String designId, int kindOfDelta) {
		// Additions and changes are kept as sets of ids per location, so an id queued twice is
		// processed once.
		if (kindOfDelta == IResourceDelta.ADDED) {
			Set<String> addedContents = _additionContents.get(location);
			if (addedContents == null) {
				addedContents = new HashSet<String>();
				_additionContents.put(location, addedContents);
			}
			// Add
			addedContents.add(designId);
		}
		else if (kindOfDelta == IResourceDelta.REMOVED) {
			Map<String, List<Document>> removedContents = _removalContents.get(location);
			if (removedContents == null) {
				removedContents = new HashMap<String, List<Document>>();
				_removalContents.put(location, removedContents);
			}
			List<Document> projectContents = removedContents.get(projectName);
			if (projectContents == null) {
				projectContents = new ArrayList<Document>();
				removedContents.put(projectName, projectContents);
			}
			// Remove
			PTElement element = location.getWrapper(designId);
			// Only an id that still has a wrapper in the location contributes a Document;
			// otherwise the project's list stays empty.
			if (element != null) {
				projectContents.add(element.getDocument());
			}
		}
		else if (kindOfDelta == IResourceDelta.CHANGED) {
			Set<String> changedContents = _changeContents.get(location);
			if (changedContents == null) {
				changedContents = new HashSet<String>();
				_changeContents.put(location, changedContents);
			}
			// Update
			changedContents.add(designId);
		}
	}
}
