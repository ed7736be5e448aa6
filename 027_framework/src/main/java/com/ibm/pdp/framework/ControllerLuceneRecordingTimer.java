package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IPdpResourceChangedExtension;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.resources.PdpResourcesMgr;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class ControllerLuceneRecordingTimer { 

	
	public static final String copyright = "Licensed Materials - Property of Acme Systems\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Systems 2014, 2017.   All rights reserved.\n"  //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$
	
	/**
	 * nombre de millisecondes a attendre avant de lancer le rebuild depuis le
	 * dernier ajout dans la queue.
	 */
	public static final long _LONG_REBUILD_DELAY = 5000;

	//taille des packets de Document dont la persistence écrit les fichiers xml sur disque
	private final static int _PACKET_SIZE = 5000;
	
	/**
	 * runnable qui déclenche la construction de l'index
	 */
	private Runnable _task2Run = null;
	
	Set<Runnable> _runnables = new HashSet<Runnable>();
	
    /**
     * thread qui permet de différer la construction de l'index.
     */
    private ScheduledExecutorService _execService = Executors.newScheduledThreadPool(1);
	
	/**
	 * future tracké pour tester la terminaison de la tache si on le souhaite
	 */
	private ScheduledFuture<?> _lastScheduledFuture = null;
	
	/**
	 * chemins des fichiers PDP ajoutés / modifiés / supprimés et projets supprimés,
	 * à traiter par _task2Run
	 */
	private Set<IPath> _fileAdditionQueue = null;
	private Set<IPath> _fileChangedQueue = null;
	private Set<IPath> _fileRemovedQueue = null;
	private Set<IProject> _projectsRemovedQueue = null;
	private IWorkspaceRoot _workspaceRoot = null; 

	/**
	 * constructeur : initialise l'attribut IWorkspaceRoot
	 */
	public ControllerLuceneRecordingTimer() {
		super();
		this._workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
	}
	
	/**
	 * invoqué lors de l'ajout, de la modification ou de la suppression d'un fichier PDP,
	 * afin de déclencher le traitement différé.
	 * @return true si l'élément a été ajouté à une file.
	 */
	@SuppressWarnings("nls")
	public synchronized boolean addToQueue(IFile pdpFile, int kindOfDelta) {	
		boolean added = false;
		if(kindOfDelta == IResourceDelta.ADDED){
			// A path already queued gives false, but scheduling still happens. Kinds other than
			// ADDED, REMOVED and CHANGED are ignored and give false.
			added = getFileAdditionQueue().add(pdpFile.getFullPath());
			activateRebuildJob();
		}
		else if(kindOfDelta == IResourceDelta.REMOVED){
			added = getFileRemovedQueue().add(pdpFile.getFullPath());
			activateRebuildJob();
 		}
		else if(kindOfDelta == IResourceDelta.CHANGED){
 			added = getFileChangedQueue().add(pdpFile.getFullPath());
			activateRebuildJob();
		}
	  return added;
	}
	
	/**
	 * @param project : un projet PDP
	 */
	@SuppressWarnings("nls")
	public synchronized boolean addToQueue(IProject project, int kindOfDelta) {	
		boolean added = false;
		// Only removed projects are queued. Other kinds give false without scheduling anything.
		if(kindOfDelta == IResourceDelta.REMOVED){
			added = getProjectsRemovedQueue().add(project);
			activateRebuildJob();
		}
		return added;
	}
	
	/**
	 * @return la file des fichiers ajoutés, créée si besoin
	 */
	private Set<IPath> getFileAdditionQueue() { 
		// Created lazily because resetFileQueues sets the queues back to null.
		if (_fileAdditionQueue == null){ 
			_fileAdditionQueue = new HashSet<IPath>(); 
		}
		return _fileAdditionQueue;
	}
	
	/**
	 * @return la file des fichiers modifiés, créée si besoin
	 */
	private Set<IPath> getFileChangedQueue() { 
		if (_fileChangedQueue == null){ 
			_fileChangedQueue = new HashSet<IPath>(); 
		}
		return _fileChangedQueue;
	}
	
	/**
	 * @return la file des fichiers supprimés, créée si besoin
	 */
	private Set<IPath> getFileRemovedQueue() { 
		if (_fileRemovedQueue == null){ 
			_fileRemovedQueue = new HashSet<IPath>(); 
		}
		return _fileRemovedQueue;
	}
	
	/**
	 * @return le container de projets à supprimer de l'index
	 */
	private Set<IProject> getProjectsRemovedQueue() { 
		if (_projectsRemovedQueue == null){ 
			_projectsRemovedQueue = new HashSet<IProject>(); 
		}
		return _projectsRemovedQueue;
	}

	/*
	 * remet à 0 les noms de fichiers à build et ce en jetant tout, donc à
	 * réserver à un contexte synchronisé
	 */
	private void resetFileQueues() {
		this._fileAdditionQueue = null;
		this._fileChangedQueue = null;
		this._fileRemovedQueue = null;
		this._projectsRemovedQueue = null;
	}
	
	/**
	 * planifie le traitement des files s'il n'est pas déjà planifié
	 */
	private void activateRebuildJob(){
		
		// While a task is pending, additions only fill the queues.
		if(_task2Run == null){
			//on attend _LONG_REBUILD_DELAY ms avant de traiter les files
			_task2Run = new Runnable() {
				public void run() {
					Runnable runnable = _task2Run;
			        try {
 						processFileQueues();	 				
  					} catch (Exception ex) {
  						// The finally-less path must remove the runnable here, or isQueueEmpty
  						// would stay false forever.
  						_runnables.remove(runnable);
  						//toute exception est journalisée avec un statut d'erreur
  						StringWriter sw = new StringWriter();
						ex.printStackTrace(new PrintWriter(sw));
						String exceptionAsString = sw.toString();
						String mess = "ControlerLuceneRecordingTimer : An error happened during the PDP files processing. Exception message : \n" + exceptionAsString; //$NON-NLS-1$
	                    Status status = new Status(IStatus.ERROR, "com.ibm.pdp.framework", mess, ex); //$NON-NLS-1$
	                    Bundle bundle = Platform.getBundle("com.ibm.pdp.framework"); //$NON-NLS-1$
	                    ILog log = Platform.getLog(bundle);
	                    log.log(status);
	                    // Clearing the task lets the next addition schedule a new run after a
	                    // failed batch.
	                    synchronized (ControllerLuceneRecordingTimer.this) {
	                    	_task2Run = null;
	                    }
	                } 
				} 
			};  
			// The delay runs from the first addition made while no task was pending. Later
			// additions join the same batch and do not push the run back.
			_lastScheduledFuture = _execService.schedule(_task2Run, _LONG_REBUILD_DELAY, TimeUnit.MILLISECONDS);
		}
	}
	
	/**
	 * @return true si le projet existe et est ouvert
	 */
	private boolean isProjectPresent(String projectName){
		boolean isPresent = false;
		IProject project = this._workspaceRoot.getProject(projectName);
		// A closed project counts as absent.
		if(project.exists() && project.isOpen()){
 			isPresent = true;
		}
		return isPresent;
		
	}
	
	/**
	 * exécuté dans le job : traite les fichiers et projets en attente dans les files.
	 */
	private void processFileQueues(){ 
 		Runnable runnable;
 		Set<IPath> additionQueue;
 		Set<IPath> changedQueue;
 		Set<IPath> removedQueue;
 		Set<IProject> projectsRemovedQueue;
 		synchronized (this) {
 		// The task that is now running is recorded in _runnables before _task2Run is cleared. This
 		// way isQueueEmpty keeps returning false while the batch is processed, even though the
 		// future may not yet count as done.
 		runnable = _task2Run;
		_runnables.add(runnable); //il faut la mettre avant,dans la queue, sinon la méthode n'est pas considérée comme en cours d'execution
  		// From here on, a call to addToQueue finds no pending task and schedules a new run, so its
  		// paths are not lost.
  		_task2Run = null; //dis qu'on veut que d'autre enregistrement soient pris en compte à partir de maintenant

  		additionQueue = getFileAdditionQueue();
  		changedQueue = getFileChangedQueue();
  		removedQueue = getFileRemovedQueue();
 		projectsRemovedQueue = getProjectsRemovedQueue();
 		// The current sets are taken and the fields are nulled. Paths queued while this batch runs
 		// go into fresh sets and are handled by the next run.
 		resetFileQueues();
 		}
  		PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();

  		int worked = 0;
		// Only files are counted here, not removed projects.
		int nbResources = additionQueue.size() + changedQueue.size() + removedQueue.size();

 		Map<String, Object> projectNamesRemoved = new HashMap<String, Object>();

		if(projectsRemovedQueue.size() > 0){
			Iterator<IProject> itProjDeleted = projectsRemovedQueue.iterator();
			while(itProjDeleted.hasNext()){
 				IProject proj = itProjDeleted.next();
  				// Only the keys are used. The map values are placeholders.
  				projectNamesRemoved.put(proj.getName(), new Object());
  			}
  			if(projectsRemovedQueue.size() > 0){
  			  resMgr.unregisterResourcesOfProjectV2(projectNamesRemoved.keySet());
  			}
		}
		
		if(removedQueue.size() > 0) {
  			List<String> sourceFileNamesThatWereRemoved = new ArrayList<String>(removedQueue.size());
			//suppression des fichiers de la DB
			Iterator<IPath> itRemoved = removedQueue.iterator();
			while(itRemoved.hasNext()){
 				IPath p = itRemoved.next();
				//on ne traite le fichier que si son projet existe encore et est ouvert
				String fileName = p.toString();
				String projectName = PdpResourcesMgr.getProjectName(fileName);
				// A file whose project is gone or closed is skipped here and never disposed.
				if(isProjectPresent(projectName)){
 					String correspondingSourceFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(fileName);
					// A null or empty source location is neither disposed nor unregistered.
					if (correspondingSourceFile != null && correspondingSourceFile.length() > 0) {
 						sourceFileNamesThatWereRemoved.add(correspondingSourceFile);
						ControllerFactory.getInstance().dispose(correspondingSourceFile);
					}
				}
   				worked++;
			}
			resMgr.unregisterResources(sourceFileNamesThatWereRemoved);
  		}

 		//dispose any controllers associated to these pdp files that changed
		if(changedQueue.size() > 0){
			
			Iterator<IPath> itChanged = changedQueue.iterator();
			List<String> toUnregister = new ArrayList<String>(changedQueue.size());
			while(itChanged.hasNext()){
 				IPath p = itChanged.next();
				String path = p.toString();
                String correspondingSourceFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(path);
                // Changed files are disposed and unregistered first. processRegisterTreatment then
                // registers them again.
                ControllerFactory.getInstance().dispose(correspondingSourceFile);
                toUnregister.add(correspondingSourceFile);
  			}
			if (toUnregister.size() > 0) {
                resMgr.unregisterResources(toUnregister);
            }
		}
		

		// register in a single pass the files of fileAdditionQueue & fileChangedQueue
		processRegisterTreatment(additionQueue, changedQueue, worked, nbResources);
		
		List<IPdpResourceChangedExtension> resourceChangedExtensions = PdpResourceChangedExtensionMgr.getResourceChangedExtensions();
		for (int i = 0; i < resourceChangedExtensions.size(); i++) {
			
			IPdpResourceChangedExtension pdpRCExt = resourceChangedExtensions.get(i);
			// Extensions receive the original sets after the core index work is done. No progress
			// is reported.
			pdpRCExt.processPDPFiles(additionQueue, changedQueue, removedQueue, projectsRemovedQueue, new NullProgressMonitor());
 		}
		
		//pour que isQueueEmpty dise vrai il faut que le runnable soit retiré
		_runnables.remove(runnable); 
  	}
	
	/**
	 * process the register treatment into pdpResource Mgr*
	 * @param additionQueue
	 * @param changedQueue
	 * @param worked
	 * @param nbResources
	 */
	private void processRegisterTreatment(Set<IPath> additionQueue,
			Set<IPath> changedQueue, int worked, int nbResources) {

    	if (additionQueue.size() == 0 && changedQueue.size() == 0)
                return;
    	
 		// Taking the union means a path that is both added and changed is read only once.
 		Set<IPath> queueToRegister = new HashSet<IPath>(additionQueue.size() + changedQueue.size());

		//do the union of the sets, without any problem of double
		queueToRegister.addAll(additionQueue);
 		queueToRegister.addAll(changedQueue);

 		PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();

		Map<String, Document> addedDocuments = new HashMap<String, Document>();
		Map<String, List<Reference>> addedPrimaryReferences = new HashMap<String, List<Reference>>();
		Map<String, List<Reference>> addedSecondaryReferences = new HashMap<String, List<Reference>>();
		Map<String, List<Reference>> addedMPReferences = new HashMap<String, List<Reference>>();
		Map<String, List<Reference>> addedUsagesReferences = new HashMap<String, List<Reference>>();

		int counter = 0;
		for (java.util.Iterator i = queueToRegister.iterator(); i.hasNext(); ) {
			IPath resourcePath = (IPath) i.next();
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(resourcePath);

			// A missing file still advances the counter toward the next packet, but it contributes
			// no metadata.
			if (!file.exists())  {
				counter++;
				continue;
			}

			String location = file.getLocation().toOSString();
			resMgr.retrieveMetadatas(location,  addedDocuments, addedPrimaryReferences,
					addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
 			counter++;
			//sauvegarde par paquets de _PACKET_SIZE fichiers
			if (counter % _PACKET_SIZE == 0) {
				resMgr.saveMetadatas(addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
				addedDocuments.clear();
				addedPrimaryReferences.clear();
				addedSecondaryReferences.clear();
				addedMPReferences.clear();
				addedUsagesReferences.clear();
  			}
				
		}


		// This flushes the last partial packet. It also runs when the buffers are empty, for
		// example after exactly 10000 files.
		resMgr.saveMetadatas(addedDocuments, addedPrimaryReferences, addedSecondaryReferences, addedMPReferences, addedUsagesReferences);
 		addedDocuments.clear();
		addedPrimaryReferences.clear();
		addedSecondaryReferences.clear();
		addedMPReferences.clear();
		addedUsagesReferences.clear();
		
	}

    /**
     * @return true si aucun traitement n'est en cours et si la dernière
     * tâche planifiée est terminée ou inexistante
     */
    public boolean isQueueEmpty(){
    	// True only when no run is in progress and the last scheduled task has finished or none
    	// was ever scheduled.
    	if(_runnables.isEmpty() && (_lastScheduledFuture == null || _lastScheduledFuture.isDone())){
    		return true;
    	}
    	return false;
    }

}
