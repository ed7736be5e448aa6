/*
 * Caches one IControler per source resource name and builds new ones on demand: a Controler loads
 * an existing PDP file, or creates one when both a design and a pattern name are given. The cache
 * maps each name to a SoftReference, so the garbage collector may drop idle controllers; lookups
 * then prune the stale entry and the next request rebuilds it. The single shared instance is also
 * a workspace listener. For .pdp file deltas and removed projects, it hands the resource to one of
 * two queues, depending on whether the workbench is running.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IControlerFactory;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;

/**
 * The factory that manages the IControler instances.
 *
 */
public class ControlerFactory implements IControlerFactory, IResourceChangeListener, IStartup {

	public static final String copyright = "Licensed Materials - Property of Example\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights "
			+ "- Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

	/** The controler instances mapped to the SoftReference */
	private Map<String, SoftReference<IControler>> controlers;

	
	/** The unique ControlerFactory instance */ 
	private static ControlerFactory controlerFactoryUniqueInstance;
	/** 
	 * The Controlers Queue that handle file Changes while IDE is running 
	 */
	private ControlerQueue controlerQueue;
	
	/** 
	 * The Controlers Queue that handle file Changes while IDE is not running 
	 */
	private ControlerLuceneRecordingTimer controlerLuceneRecordingTimer;

	/**
	 * Used at the end of resourceChanged to refresh design associations, only while the workbench
	 * runs and only after .pdp files were removed or changed.
	 */
	private DesignExplorerRefreshJob _designExplorerRefreshJob;
	
	/**
	 * @return the unique instance for this class 
	 */
	public static synchronized IControlerFactory getInstance() {
		// Lazily creates the singleton. The constructor stores itself in the static field, so the
		// assignment here only repeats what the constructor already did.
		if(controlerFactoryUniqueInstance == null) {
			controlerFactoryUniqueInstance = new ControlerFactory();
		}
		return controlerFactoryUniqueInstance;
	}

	/**
	 * The ControlerFactory singleton constructor
	 */
	public ControlerFactory() {
		// Only the first instance built becomes the singleton and registers as a listener. Any
		// later instance returns here with its map, queues and job left unset, so callers should
		// go through getInstance.
		if((controlerFactoryUniqueInstance != null) && (this != controlerFactoryUniqueInstance)) {
			return;
		}
		controlerFactoryUniqueInstance = this;
		// The map is keyed by source resource name, not by .pdp file location.
		controlerFactoryUniqueInstance.controlers = new HashMap<String, SoftReference<IControler>>();
		controlerQueue = new ControlerQueue();
		controlerLuceneRecordingTimer = new ControlerLuceneRecordingTimer();
		_designExplorerRefreshJob = new DesignExplorerRefreshJob();
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		workspace.addResourceChangeListener(controlerFactoryUniqueInstance);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addResourceChangeListener() {
		// Registers the singleton rather than this object, so calling it on any instance affects
		// the shared listener.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(controlerFactoryUniqueInstance);
	}
	/**
	 * {@inheritDoc}
	 */
	public void removeResourceChangeListener() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(controlerFactoryUniqueInstance);
	}	
	
	/**
	 * This is inherited from {@link IStartup interface } .
	 * Nothing to do here: the resource change listener is registered by the constructor.
	 * @see IStartup
	 * @see IResourceChangeListener
	 */
	public void earlyStartup() {
	}

	/**
	 * The ControlerFactory method getControler
	 * @param resourceName the name of the resource
	 * @return the Controler instance or null if not found
	 * @see IControlerFactory
	 */
	public IControler getControler(String resourceName) {
		return getControler(null, null, resourceName);
	}

	/**
	 * When createIfNecessary is true, the call goes to the three-argument form with null design
	 * and pattern names. That form only loads an existing PDP file and otherwise returns null.
	 */
	public IControler getControler(String resourceName, boolean createIfNecessary) {
		if (createIfNecessary) {
			return getControler(null, null, resourceName);
		} else {
			IControler c = fetchControlerFromSoftReference(resourceName);
			if (c != null) return c;
			// Unlike the three-argument form, this branch emits no trace. It also never creates a
			// PDP file; it only loads one that already exists.
			String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(resourceName);
			IFile file = PdpTool.getFile(pdpFileLocation);
			if (!file.exists()) return null;
			c = new Controler(resourceName);
			putControlerInSoftReference(resourceName, c);
			return c;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public IControler getControler(String designName, String patternName, String resourceName) {
		// Trace :
		String CR = PdpTool.EOL;
		// The trace is built only when the level for "com.ibm.pdp.framework" is above zero, so the
		// string concatenation costs nothing when tracing is off.
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework");
		if( engineTraceLevel > 0 )
		{
			String message =
			"---------------------------------Entering getControler(String, String, String); " + CR
			+ "\tdesignName = " + designName + CR
			+ "\tpatternName = " + patternName + CR
			+ "\tresourceName = " + resourceName;
			traceManager.trace( ControlerFactory.class, "com.ibm.pdp.framework", 1, message );
		}
		// The name is the cache key and is used to derive the .pdp location, so a null name is
		// rejected before either step.
		if (resourceName == null) {
			throw new RuntimeException("A controler could not be created because no resource name was provided.");
		}

		// For a cached controller, the design consistency check runs only when a design name is
		// passed; the pattern name is ignored on this path.
		IControler c = fetchControlerFromSoftReference(resourceName);
		if (c != null) {
			if (designName != null) {
				ConsistencyCheck.checkDesign(c.getDesignLink().getFileId(), designName);
			}
			return c;
		}

		// Let's find out if there is an existing Pdp Resource for this
		// resourceName
		String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(resourceName);
		// The three cases that follow are: file missing with both names given creates a new PDP;
		// file missing otherwise returns null; file present loads it.
		IFile file = PdpTool.getFile(pdpFileLocation);
		// We have to create a new PDP
		if (!file.exists()) {
			// The Design has been provided
			if (designName != null && patternName != null) {
				// Both the design and the pattern name are required to create a resource. A design
				// name without a pattern name falls through to return null.
				c = new Controler(designName, patternName, resourceName);
				putControlerInSoftReference(resourceName, c);
				return c;
			} 
			// There is no Design supporting the resource name.
			else {
				if( engineTraceLevel > 0 )
				{
					String message =
					"getControler(String, String, String) returns null." + CR
					+ "---------------------------------";
					traceManager.trace( ControlerFactory.class, "com.ibm.pdp.framework", 1, message );
				}
				return null;
			}
		}
		// There is a Controler and its PDP resource
		else {
			// We provide the design name : there is a consistency check
			if (designName != null && patternName != null) {
				// The pattern name is not passed on. This constructor only loads the file and
				// checks it against the design id.
				c = new Controler(resourceName, designName);
			}
			// The design name and pattern name are not provided
			else {
				c = new Controler(resourceName);
			}
			putControlerInSoftReference(resourceName, c);
		}
		return c;
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose(IControler controler) {
		// An empty cache means there is nothing to remove.
		if (controlers.size() == 0) {
			return;
		}
		if (controler != null) {
			// The cache entry is kept while any editor is still open on the controller, so
			// disposing a controller in use has no effect.
			if (controler.getEditorLink().numberOfIEditorOpened() == 0) {
				controlers.remove(controler.getResourceName());
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose(String resourceName) {
		if (controlers.size() == 0) {
			return;
		}
		// The lookup also removes an entry whose referent has been collected, so a dispose on such
		// a name still cleans the map.
		IControler aControler = fetchControlerFromSoftReference(resourceName);
		if (aControler != null) {
			dispose(aControler);
		}

	}
	
	/**
	 * Returns null either when the name is not mapped or when the soft reference has been cleared.
	 */
	private IControler fetchControlerFromSoftReference(String resourceName) {
		IControler controler = null;
		SoftReference<IControler> softRefControler = controlers.get(resourceName);
		if (softRefControler != null) {
			controler = softRefControler.get();
			// A cleared reference is removed right away, so the map does not keep growing with
			// dead entries.
			if (controler == null) {
				controlers.remove(resourceName); // remove from hashmap			
			}

		}
		return controler;
	}

	/**
	 * Any existing entry for the name is replaced.
	 */
	private void putControlerInSoftReference(String resourceName, IControler controler) {
		controlers.put(resourceName, new SoftReference<IControler>(controler));
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean changeResourceNameForControl(IControler controler, String oldResourceName,
			String newResourceName) {
		// The rename is refused unless the given controller is the one currently cached under the
		// old name.
		IControler control = fetchControlerFromSoftReference(oldResourceName);
		if (controler != control) {
			return false;
		}
		// The rename is also refused if a live controller already owns the new name. Only the map
		// key moves; the controller's own resource name is not changed here.
		control = fetchControlerFromSoftReference(newResourceName);
		if (control != null) {
			return false;
		}
		// 1- remove old PdpInfos in memory
		controlers.remove(oldResourceName);

		// 2- give the same infos for the newPdpName
		putControlerInSoftReference(newResourceName, controler);
		return true;
	}

	/**
	 * Returns the live map itself, so changes made by a caller alter the cache directly.
	 */
	public Map<String, SoftReference<IControler>> getControlers() {
		return controlers;
	}

	/**
	 * Add .pdp changes to queue.
	 */
	public void resourceChanged(IResourceChangeEvent event) {

		// Only POST_CHANGE events are handled; all other event types return at once.
		if( event.getType() != IResourceChangeEvent.POST_CHANGE) {
			return;
		}
		IResourceDelta eventDelta = event.getDelta();
		if( eventDelta == null) {
			return;
		}

		final List<IResource> pdpFilesRemoved = new ArrayList<IResource>();
		final List<IResource> pdpFilesChanged = new ArrayList<IResource>();
		final List<IResource> pdpFilesAdded = new ArrayList<IResource>();
		final List<IResource> projectsDeleted = new ArrayList<IResource>();
		 
		// A visitor visits every node, from the parent to its children
		IResourceDeltaVisitor vis = new IResourceDeltaVisitor() {
			public boolean visit(IResourceDelta delta) throws CoreException
			{
				IResource resource = delta.getResource();
				String extension = resource.getFileExtension();
				// Files with no extension skip the .pdp test and reach the final return true. Any
				// extension ending in "pdp" counts as a .pdp file.
				if (resource.getType() == IResource.FILE && extension != null) {
					if (!extension.endsWith("pdp")) 
						return true;

					// The value returned by addToQueue becomes the visitor result, which decides
					// whether the children of this delta are visited.
					if( delta.getKind() == IResourceDelta.CHANGED){
						if (!PlatformUI.isWorkbenchRunning()) {
							// Without a running workbench, the Lucene recording timer gets the
							// change. Otherwise ControlerQueue handles it.
							return controlerLuceneRecordingTimer.addToQueue((IFile)resource, IResourceDelta.CHANGED);
						} else {
							return controlerQueue.addToQueue((IFile)resource, IResourceDelta.CHANGED);
						}
					} else if( delta.getKind() == IResourceDelta.ADDED) {
						if (!PlatformUI.isWorkbenchRunning()) {
							return controlerLuceneRecordingTimer.addToQueue((IFile)resource, IResourceDelta.ADDED);
						} else {
							return controlerQueue.addToQueue((IFile)resource, IResourceDelta.ADDED);
						}

					}
					else if( delta.getKind() == IResourceDelta.REMOVED) {
						if (!PlatformUI.isWorkbenchRunning()) {
							return controlerLuceneRecordingTimer.addToQueue((IFile)resource, IResourceDelta.REMOVED);
						} else {
							return controlerQueue.addToQueue((IFile)resource, IResourceDelta.REMOVED);
						}
					}
				}
				else if (resource.getType() == IResource.PROJECT){
					// For projects, only removal is routed. Added or changed projects reach the
					// return true below, so their children are still visited.
					if( delta.getKind() == IResourceDelta.REMOVED) {
						if (!PlatformUI.isWorkbenchRunning()) {
							return controlerLuceneRecordingTimer.addToQueue((IProject)resource, IResourceDelta.REMOVED);
						} else {
							return controlerQueue.addToQueue((IProject)resource, IResourceDelta.REMOVED);
						}
					}
				}
				return true; // Go into children
		    }

		};
		try {
			// A CoreException from the traversal is rethrown unchecked, because resourceChanged
			// cannot declare it.
			eventDelta.accept(vis);
		} catch(CoreException ce){
			throw new RuntimeException(ce);
		}
		// When all four lists are empty, no registry update or refresh takes place.
		if (pdpFilesAdded.size() == 0 && pdpFilesChanged.size() == 0 && pdpFilesRemoved.size() == 0
				&& projectsDeleted.size() == 0) {
			return;
		}

		final List<String> sourceFileNamesThatWereRemoved = new ArrayList<String>();
		final List<String> pdpFileNamesThatWereAdded = new ArrayList<String>();
		final List<String> pdpFileNamesThatChanged = new ArrayList<String>();
		// Used as a set of removed project names; the values are placeholders.
		final Map<String, Object> projectNamesRemoved = new HashMap<String, Object>();

		PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();
		Iterator<IResource> itProjDeleted = projectsDeleted.iterator();
		while (itProjDeleted.hasNext()) {
			IProject proj = (IProject) itProjDeleted.next();
			projectNamesRemoved.put(proj.getName(), new Object());
		}
		// The resources of removed projects are unregistered per project, in one call.
		if (projectsDeleted.size() > 0) {
			resMgr.unregisterResourcesOfProjectV2( projectNamesRemoved.keySet() );
		}
		
		// Each removed .pdp path is mapped back to its source file location; a null or empty
		// result is skipped.
		Iterator<IResource> itRemoved = pdpFilesRemoved.iterator();
		while (itRemoved.hasNext()) {
			IResource res = itRemoved.next();
			IPath p = res.getFullPath();
			String fileName = p.toString();
			String correspondingSourceFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(fileName);
			if (correspondingSourceFile == null || correspondingSourceFile.length() == 0)
				continue;
			// Files whose project was also removed are left out of the batch unregister, because
			// the project call above already covered them.
			String projName = PdpResourcesMgr.getProjectName(correspondingSourceFile);
			// resources of removed projects are already unregistered with their project
			if (projectNamesRemoved.get(projName) == null) {
				sourceFileNamesThatWereRemoved.add(correspondingSourceFile);
			}
			// the dispose is done always, even for files of removed projects
			dispose(correspondingSourceFile);
		}
		if (sourceFileNamesThatWereRemoved.size() > 0 )
			resMgr.unregisterResources(sourceFileNamesThatWereRemoved);

		// Added .pdp paths are registered in one batch under their full workspace path.
		Iterator<IResource> itAdded = pdpFilesAdded.iterator();
		while (itAdded.hasNext()) {
			IResource res = itAdded.next();
			IPath p = res.getFullPath();
			String path = p.toString();
			pdpFileNamesThatWereAdded.add(path);
		}
		if (pdpFileNamesThatWereAdded.size() > 0 ) {
			resMgr.registerResources(pdpFileNamesThatWereAdded);			
		}
		// Each changed file's source entry is unregistered and its controller disposed before the
		// whole batch of .pdp paths is registered again, so the registry is rebuilt from the new
		// content.
		Iterator<IResource> itChanged = pdpFilesChanged.iterator();
		while (itChanged.hasNext()) {
			IResource res = itChanged.next();
			IPath p = res.getFullPath();
			String path = p.toString();
			pdpFileNamesThatChanged.add(path);
			String correspondingSourceFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(path);

			List<String> list = new ArrayList<String>();
			list.add(correspondingSourceFile);
			resMgr.unregisterResources(list);
			dispose(correspondingSourceFile);
		}
		if (pdpFileNamesThatChanged.size() > 0 ) {
			resMgr.registerResources(pdpFileNamesThatChanged);
		}
		
		// The refresh runs only with a running workbench, and only when something was removed or
		// changed; additions alone do not trigger it.
		if( PlatformUI.isWorkbenchRunning() ) { 
			if( pdpFilesRemoved.size() > 0 || pdpFilesChanged.size() > 0)
				_designExplorerRefreshJob.refreshAssociations();
		}
	}
}
