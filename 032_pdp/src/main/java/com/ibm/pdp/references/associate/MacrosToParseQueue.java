package com.ibm.pdp.references.associate;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTIndexingRule;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.link.design.MacrosCrossRefsCaller;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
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
import org.osgi.framework.Bundle;

/**
 * Rebuild the design/usage links for macro
 * The macros source code is read to be updated
 */
public class MacrosToParseQueue {

	// Copyright notice
	static public final String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor 2014, 2016.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	
	/**
	 * Delay for rebuilding in ms.
	 */
	private static final long _REBUILD_DELAY = 1000;
	
	/** 
	 * max number of resources modified, beyond this nb deletion/insertion request is made
	 */
	private static final int _PACKET_SIZE = 5000;
	
	
	/**
	 * Job for re-building the index
	 */
	private Job _rebuildJob = null;

	/**
	 * Files added and still not processed
	 */
	private Set<IPath> _fileAdditionQueue = null;

	/**
	 * Files removed and still not processed
	 */
	private Set<IPath> _fileRemovedQueue = null;


	/**
	 * Add a file in the indexing queue
	 * 
	 * @param file
	 * @param kindOfDelta
	 * @return true if the file is added to the queue, false otherwise
	 */
	public synchronized boolean addToQueue(IFile file, int kindOfDelta) {
		// Only ADDED and CHANGED deltas are queued; any other kind leaves the queue alone and
		// returns false. A path already waiting also returns false, as the set keeps one entry per
		// path.
		boolean added = false;
		if ((kindOfDelta == IResourceDelta.ADDED) || (kindOfDelta == IResourceDelta.CHANGED)) {
			added = getFileAdditionQueue().add(file.getFullPath());
			activateRebuildJob();
		}
		return added;
	}

	private Set<IPath> getFileAdditionQueue() {
		if (_fileAdditionQueue == null) {
			_fileAdditionQueue = new HashSet< IPath >();
		}
		return _fileAdditionQueue;
	}

	private Set<IPath> getFileRemovedQueue() {
		if (_fileRemovedQueue == null) {
			_fileRemovedQueue = new HashSet< IPath >();
		}
		return _fileRemovedQueue;
	}

	/**
	 * Reset the immediate index requests
	 */
	private void resetFileQueues() {
		_fileAdditionQueue = null;
		_fileRemovedQueue = null;
	}


	/**
	 * Init rebuild job
	 */
	private void activateRebuildJob() {
		// One job serves every request made while it waits. Later calls only add paths, and the
		// 1000 ms delay lets a burst of changes be handled in one pass.
		if (_rebuildJob == null){
			_rebuildJob = new Job(Messages.Indexing_Title) {
				protected IStatus run(final IProgressMonitor monitor) {
					try  {
						IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
							public void run(IProgressMonitor amonitor) { //Do not name monitor
								// The outer job's monitor is passed on, so progress and cancel are
								// reported on the job itself.
								processFilesQueue(monitor);								
							}
						};
						try {
							// AVOID_UPDATE holds back resource change notifications until the
							// runnable ends. The indexing rule, also set on the job, keeps other
							// indexing work out meanwhile.
							ResourcesPlugin.getWorkspace().run(runnable, PTIndexingRule.getInstance(), IWorkspace.AVOID_UPDATE, monitor);
						} catch (CoreException e) {
							Util.rethrow(e) ;
						}
						
							
					} catch (Exception e){
						// Clearing the job lets the next addToQueue schedule a fresh one after a
						// failure.
						_rebuildJob = null; 
						Util.rethrow(e);
					}
					monitor.done();
					// See if we were cancelled
					return (monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS);
				}
			};
			_rebuildJob.setRule(PTIndexingRule.getInstance());
			_rebuildJob.setPriority(Job.DECORATE);
			_rebuildJob.setUser(true);
			_rebuildJob.schedule(_REBUILD_DELAY) ;
		}
	}

	
	/**
	 * Indexing of the queued macros
	 */
	private void processFilesQueue(IProgressMonitor monitor) {
		Set<IPath> additionQueue;
		Set<IPath> removedQueue;
		// Only the taking of the sets holds the lock, so a resource change queued meanwhile waits
		// for this step and not for the whole pass.
		synchronized (this) {
			//Get the data collected for batch indexing
			_rebuildJob = null;
			// The job is cleared and the sets are taken before the reset. Files queued during this
			// pass go into new sets and start a new job instead of being mixed into this one.
			additionQueue = getFileAdditionQueue();
			removedQueue = getFileRemovedQueue(); 

			resetFileQueues();
		}


		PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();

		int worked = 0;
		int nbResources = additionQueue.size() + removedQueue.size(); 
		monitor.beginTask(Messages.Indexing_Task, nbResources);

		if (additionQueue.size() > 0) {
			// create the documents to create/process
			Set<String> documents = new HashSet<String>();
			Map<String, List<Reference>> designSubRefs = new HashMap<String, List<Reference>>();
			Map<String, List<Reference>> usageSubRefs = new HashMap<String, List<Reference>>();
			

			for (IPath resourcePath : additionQueue) {

				monitor.worked(1);
				worked++;
				// For example, the third of forty files gives "3" and "40".
				String[] array = {Integer.toString(worked), Integer.toString(nbResources)};
				monitor.subTask(NLS.bind(Messages.Indexing_Subtask, array));

				String fileName = resourcePath.toString(); 

				/** Get Macro source code */ 													

				RadicalEntity radicalEntity = PTModelService.getResource(resourcePath);
				
				InputStream macrosContents = com.ibm.pdp.mdl.link.design.Util.getMacroSourceCodeAttribute(radicalEntity);
				
				/**
				 * Calculate the documentId of the file
				 */
				String docId = null;
				// If the id lookup fails, it is logged and the file is skipped; the loop goes on
				// with the next path.
				try{
					docId = com.ibm.pdp.mdl.link.design.Util.getMacroDocumentId(fileName, radicalEntity);
				}catch(Exception e){
					String mess = new StringBuilder("MacrosToParseQueue. Problem during parsing of macro : ").append(fileName).toString();
					Status status = new Status(IStatus.ERROR, "com.ibm.pdp.references", mess, e);
					final Bundle bundle = Platform.getBundle("com.ibm.pdp.references");
					final ILog log = Platform.getLog(bundle);
					log.log(status);		
				}
				
				// Macro might have been deleted since
				if (macrosContents != null && docId != null) {
					documents.add(docId);

					MacrosCrossRefsCaller.searchForMacroSubReferences(docId, macrosContents, designSubRefs, usageSubRefs);

					// worked counts every path, skipped ones included, so a flush happens at 5000,
					// 10000, ... even when fewer documents were gathered. Old sub-references of
					// these documents are deleted before registering, so the fresh ones replace
					// them.
					if (worked % _PACKET_SIZE == 0){
						resMgr.deleteMacrosDesignAndUsageSubReferences(documents);
						resMgr.registerMacro(designSubRefs, usageSubRefs);

						designSubRefs.clear();
						usageSubRefs.clear();
						documents.clear();
					}
					// Cancel returns without the final flush. References gathered since the last
					// packet are not written, and the dequeued paths are not queued again.
					if (monitor.isCanceled()) {
						return ;
					}
				}
			}
			// rest of packet 
			resMgr.deleteMacrosDesignAndUsageSubReferences(documents);
			resMgr.registerMacro(designSubRefs, usageSubRefs);
			
			designSubRefs.clear();
			usageSubRefs.clear();
			documents.clear();
		}
	}
}
