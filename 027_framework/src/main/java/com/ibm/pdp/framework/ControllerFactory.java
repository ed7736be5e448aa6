package com.ibm.pdp.framework;

import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.internal.WorkbenchPage;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Factory for controllers
 */
public class ControllerFactory
implements IControllerFactory,
IResourceChangeListener,
IStartup 
{
    public final static String 
    copyright =
	"Licensed Materials - Property of Example Corp\n"
	+ "5725-H03" + "\n"
	+ "(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - "
	+ "Use, duplication or disclosure restricted by "
	+ "GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Keys are resource names. Entries whose reference was cleared stay until the next lookup of
	 * that name.
	 */
	private Map<String, SoftReference<IController>> controlers;
	private static ControllerFactory controlerFactoryUniqueInstance;
	private ControllerQueue controlerQueue;
	private ControllerLuceneRecordingTimer controlerLuceneRecordingTimer;
	private DesignExplorerRefreshJob _designExplorerRefreshJob;


	/**
	 * Get the unique instance which matches the parameters.
	 * @return the IControlerFactory instance.
	 */
	public static synchronized IControllerFactory getInstance() 
	{
		if (controlerFactoryUniqueInstance == null) 
		{
			controlerFactoryUniqueInstance = new ControllerFactory();
		}
		return (IControllerFactory)controlerFactoryUniqueInstance;
	}

	/**
	 * This class is a singleton. The constructor is public to make singleton 
	 * re-usable in runtime contexts.
	 */
	public ControllerFactory() 
	{
		// prevent the singleton from being enhanced.
		if (controlerFactoryUniqueInstance != null && this != controlerFactoryUniqueInstance)
			return;

		// The instance is published before its fields are set and before it is registered as a
		// workspace listener. From then on, resourceChanged can be called on workspace threads, so
		// the cache is a synchronized map.
		controlerFactoryUniqueInstance = this;
		controlerFactoryUniqueInstance.controlers = Collections.synchronizedMap(new HashMap<String, SoftReference<IController>>());
		controlerQueue = new ControllerQueue();
		controlerLuceneRecordingTimer = new ControllerLuceneRecordingTimer();
		_designExplorerRefreshJob = new DesignExplorerRefreshJob();
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		workspace.addResourceChangeListener(controlerFactoryUniqueInstance);
	}

	public void retain() {
		controlerQueue.retain();
	}

	public void release() {
		controlerQueue.release();
	}

	/**
	 * Add controler factory to the listeners of resources changes
	 */
	@Override
	public void addResourceChangeListener() {
		// Adding the same listener again has no effect if it is already registered.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(controlerFactoryUniqueInstance);
	}

	/**
	 * Remove controler factory from the listeners of resources changes
	 */
	@Override
	public void removeResourceChangeListener() {
		// While removed, pdp file changes are neither queued nor disposed from the cache.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(controlerFactoryUniqueInstance);
	}

	@Override
	public void earlyStartup() {
		// Do nothing
	}

	/**
	 * Create a new controller from these contents
	 * @param contents
	 * @param pdpContents 
	 * @return a new controller built from these arguments
	 */
	@Override
	public IController getController(byte[] contents, byte[] pdpContents)
	{
		// Controllers built from raw contents are never cached.
		return new Controller(contents, pdpContents);
	}

	/**
	 * Receive a controller with this append resource name
	 * @param resourceName
	 * @return the controler which match with the parameter
	 */
	@Override
	public IController getController(String resourceName)
	{
		return getController(null, null, resourceName);
	}

	@Override
	public IController getController(String resourceName, boolean forceIfCreateControllerIfNotAlreadyExists) 
	{
		// With the flag false, tracing and the null-name check are skipped. A controller is still
		// built when the pdp file exists, and null is returned when it does not.
		if (forceIfCreateControllerIfNotAlreadyExists) {
			return getController(null, null, resourceName);
		} else {
			IController controller = fetchControllerFromSoftReference(resourceName);
			if (controller != null) {
				return controller;
			}
			String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(resourceName);
			IFile pdpFile = PdpTool.getFile(pdpFileLocation);
			if (pdpFile.exists()) {
				controller = new Controller(resourceName);
				putControllerInSoftReference(resourceName, controller);
			}
			return controller;
		}
	}

	/**
	 * Receive a controller with this append name,design name and design pattern name.
	 * @param resourceName
	 * @param designName
	 * @param designPatternName
	 * @return the controller
	 */
	@Override
	public IController getController(String designName, String designPatternName, String resourceName)
	{
		String CR = PdpTool.EOL;
		PTTraceManager PTTraceManager_ = PTTraceManager.getInstance();
		int traceLevel = PTTraceManager_.getTraceLevel("com.ibm.pdp.framework");
		String traceMsg = null;
		if(traceLevel>0) {
			traceMsg = "---------------------------------Entering getControler(String, String, String); " + CR
					+ "\tdesignName = " + designName + CR
					+ "\tpatternName = " + designPatternName + CR
					+ "\tresourceName = " + resourceName;
			PTTraceManager_.trace(ControllerFactory.class, "com.ibm.pdp.framework", 1,
					traceMsg);
		}
		if (resourceName==null)
		{
			throw new RuntimeException(
					"A controler could not be created because no resource name was provided.");
		}

		// A cached controller is returned as is. Only the design name is checked against it; the
		// pattern name is not.
		IController controler = fetchControllerFromSoftReference(resourceName);
		if (controler != null) 
		{
			if(designName!=null)
			{
				String designFileIdFromController=controler.getDesignLink().getFileId();
				ConsistencyCheck.checkDesign(designFileIdFromController, designName);
			}
			return controler;
		}

		String fileLocation = resourceName;
		String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(fileLocation);
		IFile cacheFile = PdpTool.getFile(pdpFileLocation);
		// When the pdp file exists, the pattern name is only used to choose the constructor; the
		// controller is built from the saved data.
		if (cacheFile.exists())
		{
			// Saved or Source file
			if(designName==null||designPatternName==null)
			{
				controler = new Controller(resourceName);
			}
			else
			{
				controler = new Controller(resourceName, designName);
			}
			putControllerInSoftReference(resourceName, controler);
		}
		else
		{
			// With no pdp file, a new controller can only be made from both design names.
			// Otherwise callers get null.
			if(designName==null||designPatternName==null)
			{
				if(traceLevel>0) {
					traceMsg = "getControler(String, String, String) returns null." + CR
							+ "---------------------------------";
					PTTraceManager_.trace(ControllerFactory.class, "com.ibm.pdp.framework", 1,
							traceMsg);
				}
				return null;
			}
			/* this fileName doesn't exists and should be created */
			controler = new Controller(designName, designPatternName, resourceName);
			putControllerInSoftReference(resourceName, controler);
		}
		return controler;
	}

	public void disposeAllControlers()
	{
		// Only the cache is emptied. Controllers still held by editors stay alive, and later
		// lookups build new ones.
		controlers.clear();
	}

	@Override
	public void dispose(IController controler)
	{
		// Empty caches, null controllers and duplicated controllers are ignored. A controller
		// still open in an editor is never removed.
		if(controlers.size() == 0) {
			return;
		}
		if(controler==null)
			return;
		if(controler.isDuplicated())
			return;

		// Only remove a controller that is not opened in an editor
		if(controler!=null&&controler.getEditorLink().numberOfIEditorOpened()==0)
		{
			// Take care of already assigned controller
			IController controllerToRemove = fetchControllerFromSoftReference(controler.getResourceName());

			// A different live controller cached under the same name is an error. If the reference
			// was already cleared, the name is simply removed.
			if (controllerToRemove!=null && controllerToRemove!=controler)
				throw new RuntimeException("The controller to dispose is no present in the cache. Another controller already exists for this resource : " + controler.getResourceName());

			controlers.remove(controler.getResourceName());
		}
	}

	@Override
	public void dispose(String resourceName) 
	{
		if(controlers.size() == 0) {
			return;
		}
		// Names with no live cached controller are ignored.
		IController aControler = fetchControllerFromSoftReference(resourceName);

		if (aControler!=null) 
		{
			dispose(aControler);
		}
	}

	/**
	 * Get a controler from a sourcefileName
	 *
	 * @param sourceFileName
	 * @return the cached controller, or null if none is cached or it was collected
	 */
	private IController fetchControllerFromSoftReference(String sourceFileName) 
	{
		IController controler=null;
		SoftReference<IController> softRefControler = controlers
				.get(sourceFileName);
		if (softRefControler != null) 
		{
			controler = softRefControler.get();
			// A cleared reference is removed on lookup and reported as a miss, so callers rebuild
			// the controller from the pdp file.
			if (controler == null) 
			{
				controlers.remove(sourceFileName);
			}
		}
		return controler;
	}

	/**
	 * Put a controler into softreference
	 *
	 * @param sourceFileName
	 * @param controler
	 */
	private void putControllerInSoftReference(String sourceFileName, IController controler) 
	{
		// A soft reference lets the collector reclaim a controller that nothing else holds, for
		// example one with no open editor. A second put for the same name replaces the earlier
		// entry.
		controlers.put(sourceFileName, new SoftReference<IController>(controler));
	}

	/**
	 * When the name resource of an editor (parameter) change,
	 * this method allows:
	 * -> to be sure that the name resource was not already used in the Map
	 * -> to update into the Map the designated controller with the new name and remove the old name associated with the controller
	 * @param controler
	 * @param oldResourceName
	 * @param newResourceName
	 * @return true if the controller was registered under the new name
	 */
	public boolean changeResourceNameForControl(IController controler, String oldResourceName, String newResourceName)
	{
		// Verify if the controler was present
		IController c = fetchControllerFromSoftReference(oldResourceName);

		// Returns false, with the map unchanged, when the controller is not the one cached under
		// the old name or when a live controller already holds the new name.
		if(controler != c)
		{
			return false;
		} 
		else 
		{
			// Verify if the new given name was not already used
			c = fetchControllerFromSoftReference(newResourceName);
			if (c != null)
			{
				return false;
			} 
			else 
			{
				controlers.remove(oldResourceName);
				putControllerInSoftReference(newResourceName, controler);
			}
		}
		return true;
	}

	@Override
	public Map<String, SoftReference<IController>> getControllers() 
	{
		// This is the cache map itself, so changes made by callers change the cache.
		return controlers;
	}

	public void resourceChanged(IResourceChangeEvent event) 
	{
		if(event.getType() != IResourceChangeEvent.POST_CHANGE)
		{
			return;
		}
		IResourceDelta eventDelta=event.getDelta();
		if(eventDelta==null)
		{
			return;
		}

		final List<IResource> pdpFilesRemoved = new ArrayList<IResource>();
		final List<IResource> pdpFilesChanged = new ArrayList<IResource>();
		final List<IResource> pdpFilesAdded = new ArrayList<IResource>();
		final List<IResource> projectsDeleted = new ArrayList<IResource>();

		final Map<String, IEditorPart> pdpCobolEditors = new HashMap<String, IEditorPart>();
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbenchWindow[] workbenchWindows = PlatformUI.getWorkbench().getWorkbenchWindows();
			for (IWorkbenchWindow workbenchWindow : workbenchWindows) {
				for (IWorkbenchPage page : workbenchWindow.getPages()) {
					if (page instanceof WorkbenchPage) {
						for (IEditorPart editorPart : ((WorkbenchPage) page).getEditors()) {
							// The editor is recognised by its class name string, so renaming that
							// class stops the editor synchronization without any compile error.
							if (editorPart != null && "com.ibm.pdp.pdpeditor.editor.PdpCobolEditor2".equals(editorPart.getClass().getName())) {
								IEditorInput editorInput = editorPart.getEditorInput();
								if (editorInput instanceof FileEditorInput) {
									FileEditorInput fileEditorInput = (FileEditorInput)editorInput;
									// Keys are full portable paths. They must match the form
									// PdpTool.computeSourceFileLocationFromPdpFileLocation
									// returns, or no editor is found for a changed pdp file.
									pdpCobolEditors.put(fileEditorInput.getFile().getFullPath().toPortableString(), editorPart);
								}
							}
						}
					}
				}

			}
		}

		IResourceDeltaVisitor vis = new IResourceDeltaVisitor()
		{
			public boolean visit(IResourceDelta delta)throws CoreException
			{
				IResource resource=delta.getResource();
				String extension=resource.getFileExtension();
				// Any file whose extension ends in "pdp" is handled, so "a.pdp" and "a.xpdp" both
				// match. Folders and other files fall through to the checks below.
				if(extension!=null&&resource.getType()==IResource.FILE&&extension.endsWith("pdp"))
				{
					if (delta.getKind()==IResourceDelta.REMOVED)
					{
						// Without a running workbench, deltas go to the Lucene recording timer
						// that waitForBatchIndexation polls. Otherwise they go to the controller
						// queue. The value returned by addToQueue decides whether the visitor goes
						// into the children.
						if (!PlatformUI.isWorkbenchRunning()) {
							return controlerLuceneRecordingTimer.addToQueue((IFile)resource, IResourceDelta.REMOVED);
						} else {
							return controlerQueue.addToQueue((IFile)resource, IResourceDelta.REMOVED);
						}
					}
					else if (delta.getKind()==IResourceDelta.ADDED)
					{
						if (!PlatformUI.isWorkbenchRunning()) {
							return controlerLuceneRecordingTimer.addToQueue((IFile)resource, IResourceDelta.ADDED);
						} else {
							return controlerQueue.addToQueue((IFile)resource, IResourceDelta.ADDED);
						}
					}
					else if (delta.getKind()==IResourceDelta.CHANGED)
					{
						if (!PlatformUI.isWorkbenchRunning()) {
							return controlerLuceneRecordingTimer.addToQueue((IFile)resource, IResourceDelta.CHANGED);
						} else {
							// If some PDP Cobol Editors are opened and resources changed, the in-memory controller is reverted 
							// if there are no partial parsing or migration warnings. 
							if (pdpCobolEditors.size() > 0) {
								IPath path = resource.getFullPath();
								String cobolFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(path.toPortableString());
								IEditorPart editorPart = pdpCobolEditors.get(cobolFile);
								if (editorPart != null) {
									// This lookup goes through the cache and may build a
									// controller from the pdp file when none is cached.
									IController controller = ControllerFactory.getInstance().getController(cobolFile);
									if (controller instanceof Controller) {
										if (((Controller)controller).getMigrationWarnings() == null) {
											// The controller is reverted to the saved pdp data and
											// the editor redrawn only when it is a Controller with
											// no migration warnings and no
											// "LIST_OF_FILES_FOR_CONTROL" entry in its global
											// context.
											if (!((ITextProcessor) controller.getTextProcessor()).getGlobalContext().containsKey("LIST_OF_FILES_FOR_CONTROL")) {
												// no partial parsing, no migration warnings, then synchronize editor w/ pdp controller
												// on the UI thread, which owns the editor and its controller
												Display.getDefault().syncExec(new Runnable() {
													public void run() {
														((ResourceLink)controller.getResourceLink()).revertPdpMetaDataToSaved();
														((TextEditor)editorPart).updatePartControl(editorPart.getEditorInput());
													}
												});
											}
										}
									}
								}
							}
							
							// The change is queued whether or not an open editor was synchronized
							// above.
							return controlerQueue.addToQueue((IFile)resource, IResourceDelta.CHANGED);
						}
					}
				}
				else if(resource.getType()==IResource.PROJECT)
				{
					if (delta.getKind()==IResourceDelta.REMOVED)
					{
						if (!PlatformUI.isWorkbenchRunning()) {
							return controlerLuceneRecordingTimer.addToQueue((IProject)resource, IResourceDelta.REMOVED);
						} else {
							return controlerQueue.addToQueue((IProject)resource, IResourceDelta.REMOVED);
						}
					}
				}
				// Returning true lets the visitor go on into folders and projects, where the pdp
				// files sit.
				return true;
			}
		};

		try 
		{
			eventDelta.accept(vis);
		}
		catch (CoreException ce) 
		{
			// resourceChanged cannot throw a checked exception, so a visitor failure is rethrown
			// unchecked.
			throw new RuntimeException(ce);
		}

		if(pdpFilesAdded.size()==0 && pdpFilesChanged.size()==0 && pdpFilesRemoved.size()==0 && projectsDeleted.size()==0)
			return;

		final List<String> sourceFileNamesThatWereRemoved = new ArrayList<String>();
		final List<String> pdpFileNamesThatWereAdded = new ArrayList<String>();
		final List<String> pdpFileNamesThatChanged = new ArrayList<String>();
		final Map<String, Object> projectNamesRemoved = new HashMap<String, Object>();

		final PdpResourcesMgr resMgr = PdpResourcesMgr.getInstance();


		Iterator<IResource> itProjDeleted = projectsDeleted.iterator();
		while(itProjDeleted.hasNext())
		{
			IProject proj = (IProject)itProjDeleted.next();
			projectNamesRemoved.put(proj.getName(), new Object());
		}
		// Projects are unregistered first. Source files of removed pdp files in those projects are
		// then skipped by the per-file unregistering below.
		if(projectsDeleted.size() > 0)
		{
			resMgr.unregisterResourcesOfProjectV2(projectNamesRemoved.keySet());
		}

		Iterator<IResource> itRemoved = pdpFilesRemoved.iterator();
		while(itRemoved.hasNext())
		{
			IPath p = itRemoved.next().getFullPath();
			String fileName = p.toString();

			/* If a Pdp file is removed, we unregister the associated source file unless its project was removed */
			String correspondingSourceFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(fileName);
			if(correspondingSourceFile != null && correspondingSourceFile.length() != 0)
			{
				String projName = PdpResourcesMgr.getProjectName(correspondingSourceFile);
				// The controller is disposed even when its project was removed.
				if( projectNamesRemoved.get(projName)==null ) sourceFileNamesThatWereRemoved.add(correspondingSourceFile);
				dispose(correspondingSourceFile);
			}
		}

		if (sourceFileNamesThatWereRemoved.size() > 0)
		{
			resMgr.unregisterResources(sourceFileNamesThatWereRemoved);
		}


		Iterator<IResource> itAdded = pdpFilesAdded.iterator();
		while(itAdded.hasNext())
		{
			IPath p = itAdded.next().getFullPath();
			String path = p.toString();

			pdpFileNamesThatWereAdded.add(path);
		}

		if(pdpFileNamesThatWereAdded.size() > 0)
		{
			resMgr.registerResources(pdpFileNamesThatWereAdded);
		}


		Iterator<IResource> itChanged = pdpFilesChanged.iterator();
		while(itChanged.hasNext())
		{
			IPath p = itChanged.next().getFullPath();
			String path = p.toString();

			pdpFileNamesThatChanged.add(path);

			/* If a Pdp file is changed, we unregister the associated source file */
			String correspondingSourceFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(path);
			List<String> list = new ArrayList<String>();
			list.add(correspondingSourceFile);
			// The source file is unregistered and its controller dropped, and the changed pdp file
			// is registered again below. The next lookup then rebuilds from the new contents.
			resMgr.unregisterResources(list);
			dispose(correspondingSourceFile);
		}

		if(pdpFileNamesThatChanged.size() > 0)
		{
			resMgr.registerResources(pdpFileNamesThatChanged);
		}

		// Refresh the design explorer associations when PDP files were removed or changed.
		if (PlatformUI.isWorkbenchRunning()) {
			// Association refresh only runs with a workbench, and only for removed or changed pdp
			// files.
			if ((pdpFilesRemoved != null && pdpFilesRemoved.size() > 0) || (pdpFilesChanged != null && pdpFilesChanged.size() > 0)) {
				_designExplorerRefreshJob.refreshAssociations();
			}
		}
	}

	/**
	 * A timeout of 0 or less waits until the queue is empty. With a timeout of 5, the loop stops
	 * after the sixth one-second sleep, because the check is "greater than". An interrupt does not
	 * end the wait, and the interrupt flag is left cleared.
	 */
	public synchronized void waitForBatchIndexation(int timeoutInSeconds) {
		int currentDurationLoop = 0;
		// Poll every second until the batch queue is empty or the timeout (if positive) is exceeded
		while (!controlerLuceneRecordingTimer.isQueueEmpty())
			try {
				Thread.sleep(1000);
				currentDurationLoop += 1;
				if (timeoutInSeconds > 0 && currentDurationLoop > timeoutInSeconds) {
					break;
				}

			} catch (InterruptedException e) {
				// ignored, the queue is checked again
			}
	}

	/**
	 * Registers the PDP files that a synchronization brought into the workspace: waits until the
	 * batch recording queue has registered them all.
	 */
	public void registerSyncResource() {
		waitForBatchIndexation(0);
	}

	public IController createDuplicatedControllerFrom(IController controller) {
		// The copy is not cached. setUpNewController registers it in place of the cached
		// controller.
		return new Controller((Controller)controller);
	}
	
	public boolean setUpNewController(IController controller)
	{
		return setUpNewController(controller, false);
	}

	public boolean setUpNewController(IController controller, boolean doNotSaveController)
	{
		PTTraceManager PTTraceManager_ = PTTraceManager.getInstance();
		int traceLevel = PTTraceManager_.getTraceLevel("com.ibm.pdp.framework");
		String traceMsg = null;
		if(traceLevel>0) {
			traceMsg = "ControllerFactory.setUpNewController() entering "+(controller != null ? controller.getResourceName() : null);
			PTTraceManager_.trace(ControllerFactory.class, "com.ibm.pdp.framework", 1,
					traceMsg);
		}
		if(controller==null)
		{
			return false;
		}
		// Only duplicated controllers are accepted. Clearing isDuplicated below makes them
		// disposable through dispose(IController).
		if(!controller.isDuplicated())
		{
			return false;
		}
		String resourceLocation=controller.getResourceName();			
		IController previousController=fetchControllerFromSoftReference(resourceLocation);

		if(previousController==null)
		{
			if(traceLevel>0) {
				traceMsg = "begining setUpNewController:previousController==null "+controller.getResourceName();
				PTTraceManager_.trace(ControllerFactory.class, "com.ibm.pdp.framework", 1,
						traceMsg);
			}
			putControllerInSoftReference(resourceLocation, controller);
			controller.setPreventSaveOperation(false);
			if(controller instanceof Controller)
			{
				((Controller)controller).isDuplicated=false;
			}
			if(traceLevel>0) {
				traceMsg = "begining setUpNewController:previousController==null_save "+controller.getResourceName();
				PTTraceManager_.trace(ControllerFactory.class, "com.ibm.pdp.framework", 1,
						traceMsg);
			}
			// When nothing was cached for the name, the save result is not checked and true is
			// returned.
			if (!doNotSaveController) {
				GenerationManager.saveController(true, controller);
			}
			return true;
		}
		if(traceLevel>0) {
			traceMsg = "begining setUpNewController:previousController!=null "+controller.getResourceName()+" sameController:"+ (previousController==controller);
			PTTraceManager_.trace(ControllerFactory.class, "com.ibm.pdp.framework", 1,
					traceMsg);
		}
		// When the previous controller is opened in editors, the editors are moved to the new controller and nothing is saved

		int nbOfOpenedEditors=previousController.getEditorLink().numberOfIEditorOpened();

		// When editors are open, they are moved onto the new controller and nothing is saved,
		// whatever doNotSaveController says.
		if(nbOfOpenedEditors!=0)
		{
			if(traceLevel>0) {
				traceMsg = "begining setUpNewController:previousController!=null nbopenedEditor!=0"+controller.getResourceName();
				PTTraceManager_.trace(ControllerFactory.class, "com.ibm.pdp.framework", 1,
						traceMsg);
			}
			Iterator<IEditor> editorsIter=previousController.getEditorLink().editors();
			// Copy the editors first, since replacing the controller modifies the editors list
			ArrayList<IEditor> cloneList = new ArrayList<IEditor>();
			while(editorsIter.hasNext())
			{
				cloneList.add(editorsIter.next());
			}
			editorsIter = cloneList.iterator();
			while(editorsIter.hasNext())
			{
				// Move every editor onto the new controller
				IEditor iEditor=editorsIter.next();
				iEditor.replaceCurrentControllerWith(controller);
			}
			// The editors have just been moved, so the old controller has none left and dispose
			// removes its entry. The put then registers the new one.
			dispose(previousController);
			putControllerInSoftReference(resourceLocation, controller);
			if(controller instanceof Controller)
			{
				((Controller)controller).isDuplicated=false;
			}
			controller.setPreventSaveOperation(false);
			return true;
		}

		dispose(previousController);
		putControllerInSoftReference(resourceLocation, controller);
		if(controller instanceof Controller)
		{
			((Controller)controller).isDuplicated=false;
		}
		controller.setPreventSaveOperation(false);
		if(traceLevel>0) {
			traceMsg = "begining setUpNewController:previousController!=null nbopenedEditor==0"+controller.getResourceName();
			PTTraceManager_.trace(ControllerFactory.class, "com.ibm.pdp.framework", 1,
					traceMsg);
		}
		if (!doNotSaveController) {
			IGenResult result=GenerationManager.saveController(true, controller);
			if(result!=null)
			{
				// A save whose status state is 1 makes this return false. The new controller stays
				// cached either way.
				if(result.getGenStatus().getState()==IGenStatus.GENERATION_FAILED)
				{
					return false;
				}
			}
		}
		return true;
	}

	public void traceMap()
	{
		if(controlers!=null)
		{
			System.out.println("Controllers ******************************************");
			// Keys are printed even when their soft reference has already been cleared.
			Iterator<String> resourceIter = controlers.keySet().iterator();

			while(resourceIter.hasNext())
			{
				System.out.println(resourceIter.next());
			}
			System.out.println("Controllers end******************************************");
		}
		return;
	}

}
