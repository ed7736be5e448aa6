package com.ibm.pdp.server.wizard;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.server.sparseloading.load.PTSparseLoadOperation;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.wizard.page.PTAbstractSparseLoadFilesToLoadWizardPage;
import com.ibm.pdp.server.wizard.page.PTSparseLoadFixedFilesToLoadWizardPage;
import com.ibm.pdp.server.wizard.page.PTSparseLoadSelectFilesToLoadPage;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.IOperationFactory;
import com.ibm.team.filesystem.client.IRelativeLocation;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.internal.PathLocation;
import com.ibm.team.filesystem.client.operations.ICollision;
import com.ibm.team.filesystem.client.operations.ILoadLocation;
import com.ibm.team.filesystem.client.operations.ILoadOperation;
import com.ibm.team.filesystem.client.operations.ILoadRequest;
import com.ibm.team.filesystem.client.operations.IRemovedShare;
import com.ibm.team.filesystem.client.operations.IShareOutOfSync;
import com.ibm.team.filesystem.client.operations.IUnshareOperation;
import com.ibm.team.filesystem.client.operations.LoadDilemmaHandler;
import com.ibm.team.filesystem.ide.ui.internal.actions.load.LoadAction;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * The wizard to load projects in a sparse manner (that is only files used by a project will be loaded in the workspace)
 */
public class PTSparseLoadWizard extends Wizard implements IPageChangedListener {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$	
			"(C) Copyright Example Vendor Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
			+ "Contract with Example Vendor Corp."; //$NON-NLS-1$

	/** The wizard model */
	private final PTSparseLoadModel model;

	/** The wizard page of the files to load */
	private final PTAbstractSparseLoadFilesToLoadWizardPage selectFilesPage;

	private Map<String/* componentId */, Set<String> /* config element ids (itemIds) */> allItemIDs;
	private Set<String> requiredProjects;

	private static boolean isDebug = false;
	private static boolean isFilterExistingFilesEnable = true;

	/** False : fixed list of files selection page */
	private static boolean isSelectionFilesEnable = false;

	// Static Initializer
	static {
		isDebug = "true".equals(System.getProperty("sparse_loading_debug")); //$NON-NLS-1$ //$NON-NLS-2$
		isFilterExistingFilesEnable = System.getProperty("sparse_loading_filter_existing_files") == null || "true".equals(System.getProperty("sparse_loading_filter_existing_files")); //$NON-NLS-1$ //$NON-NLS-2$
		isSelectionFilesEnable = "true".equals(System.getProperty("sparse_loading_files_selection")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A dilemma handler which lets the user overwrite collisions with existing content, except for .project files.
	 */
	private static class PTSparseLoadDilemmaHandler extends LoadDilemmaHandler {

		/** The handler instance */
		private static LoadDilemmaHandler instance;

		/**
		 * Getter of the handler instance
		 * @return The handler instance
		 */
		public static LoadDilemmaHandler getInstance() {
			// One handler instance is created on first use and shared by every load operation this
			// wizard builds.
			if (instance == null) {
				instance = new PTSparseLoadDilemmaHandler();
			}
			return instance;
		}

		/**
		 * Prompts for overwrite of collisions with existing content, other than collisions involving a .project file (these are never
		 * overwritten). Cancels the load if the user cancels the prompt.
		 */
		public int collision(Collection<ICollision> collisions, Collection<IRemovedShare> removedShares,
				final Collection<IShareOutOfSync> sharesOutOfSync) {
			final Map<IRelativeLocation, ICollision> collisionMap = new HashMap<IRelativeLocation, ICollision>();
			for (ICollision collision : collisions) {
				collision.setLoadLocation(null); // don't overwrite by default
				// Only collisions with existing content that have exactly one possible location
				// are offered; every other collision keeps the null load location set above and is
				// not overwritten.
				if (collision.collidedWithExistingContent() && collision.getLocations().size() == 1) {
					IRelativeLocation relLoc = collision.getShareable().getLocalPath();
					String[] segments = relLoc.segments();
					if (!".project".equals(segments[segments.length - 1])) { //$NON-NLS-1$
						collisionMap.put(relLoc, collision);
					}
				}
			}
			if (collisionMap.size() > 0) {
				final IWorkbench workbench = PlatformUI.getWorkbench();

				// prompt for collisions (except .project)
				final boolean[] shouldCancel = new boolean[1];
				// The load runs on the forked thread of the progress dialog, so the dialog has to
				// be opened on the UI thread through syncExec.
				workbench.getDisplay().syncExec(new Runnable() {
					public void run() {
						ListSelectionDialog dialog = new ListSelectionDialog(workbench.getActiveWorkbenchWindow().getShell(), collisionMap.keySet(),
								ArrayContentProvider.getInstance(), new LabelProvider(), PTSparseLoadWizardLabel.SparseLoadDilemmaHandler_collisionsDetectedMessage);
						dialog.setTitle(PTSparseLoadWizardLabel.SparseLoadDilemmaHandler_confirmOverwrite);
						dialog.open();
						// The result is null when the dialog is cancelled. Checked entries are
						// overwritten at their single location, and unchecked entries keep the
						// null location.
						Object[] result = dialog.getResult();
						if (result != null) {
							shouldCancel[0] = false;
							for (Object obj : dialog.getResult()) {
								ICollision toOverwrite = collisionMap.get((IRelativeLocation) obj);
								if (toOverwrite != null) {
									toOverwrite.setLoadLocation((ILoadLocation) toOverwrite.getLocations().iterator().next());
								}
							}
							return;
						}
						shouldCancel[0] = true;
					}
				});
				if (shouldCancel[0]) {
					// Returning 1 cancels the whole load when the prompt was dismissed; 0 lets it
					// continue with the chosen overwrites.
					return 1;
				}
			}
			return 0;
		}

		/**
		 * Shows the content that cannot be loaded because it was deleted.
		 */
		public int deletedContent(Collection<IShareable> contentDeleted) {
			final Collection<IRelativeLocation> input = new ArrayList<IRelativeLocation>();
			for (IShareable share : contentDeleted) {
				input.add(share.getLocalPath());
			}
			final IWorkbench workbench = PlatformUI.getWorkbench();
			// Blocks the load thread until the user closes the list. The return value is always 0,
			// so deleted content never stops the load.
			workbench.getDisplay().syncExec(new Runnable() {

				public void run() {
					ListDialog dialog = new ListDialog(workbench.getActiveWorkbenchWindow().getShell());
					dialog.setInput(input);
					dialog.setMessage(PTSparseLoadWizardLabel.SparseLoadDilemmaHandler_contentDeletedMessage);
					dialog.setTitle(PTSparseLoadWizardLabel.SparseLoadDilemmaHandler_cannotLoadContent);
					dialog.setContentProvider(ArrayContentProvider.getInstance());
					dialog.setLabelProvider(new LabelProvider());
					dialog.open();
				}
			});
			return 0;
		}

	}

	/**
	 * Constructor of {@link PTSparseLoadWizard}
	 * @param allItemIDs The item ids to load, by component id
	 * @param requiredProjects The required projects
	 * @param connection The workspace to load from
	 * @param isRecursive Whether the load is recursive (changes the title)
	 */
	public PTSparseLoadWizard(Map<String, Set<String>> allItemIDs, Set<String> requiredProjects, IWorkspaceConnection connection, boolean isRecursive) {

		// set the title of the wizard dialog depending on the recursiveness
		if (isRecursive) {
			setWindowTitle(PTSparseLoadWizardLabel.RecursiveSparseLoadWizard_Title);
		} else {
			setWindowTitle(PTSparseLoadWizardLabel.SparseLoadWizard_Title);
		}

		this.allItemIDs = allItemIDs;
		this.requiredProjects = requiredProjects;
		this.model = new PTSparseLoadModel(null);
		this.model.setWorkspaceToLoadFrom(connection);
		
		// Init model
		initSparseLoadModel(null);

		// Init Pages
		if (!isSelectionFilesEnable) {
			this.selectFilesPage = new PTSparseLoadFixedFilesToLoadWizardPage(model, isFilterExistingFilesEnable);
		} else {
			this.selectFilesPage = new PTSparseLoadSelectFilesToLoadPage(model, isFilterExistingFilesEnable);
		}
		setNeedsProgressMonitor(true);

		if (isDebug) {
			System.out.println("Nb of components to load : " + allItemIDs.size()); //$NON-NLS-1$

			int nbEntities = 0;
			for (Set<String> items : allItemIDs.values()) {
				nbEntities += items.size();
			}
			System.out.println("Nb of entites to load : " + nbEntities); //$NON-NLS-1$
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void addPages() {
		addPage(selectFilesPage);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean performFinish() {

		IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				try {
					ILoadOperation loadOp = getLoadOperation(monitor);
					// A null operation means the preparation was cancelled or produced nothing,
					// and in that case nothing is loaded or unshared.
					if (!monitor.isCanceled() && loadOp != null) {

						// requests showing pending view
						LoadAction.requestShowPendingView(model.getWorkspaceToLoadFrom().getResolvedWorkspace());
						loadOp.run(monitor);
						// Must run after the load, because the .project shares it collects exist
						// only once the load requests have been executed.
						getUnshareDotProjectOp(loadOp, monitor).run(monitor);
					}
				} catch (final TeamRepositoryException tre) {
					// The exception surfaces on the worker thread, so it is reported on the UI
					// thread.
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							PTMessageManager.handleStackTrace(tre);
						}
					});
				}
			}
		};

		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
			// fork=true runs the operation off the UI thread, which is why UI work inside it goes
			// through syncExec; cancelable=true feeds the monitor checks.
			dialog.run(true, true, operation);
		} catch (InvocationTargetException e) {
			if (e.getCause() != null) {
				PTMessageManager.handleStackTrace(e.getCause());
			} else {
				PTMessageManager.handleStackTrace(e);
			}
		} catch (InterruptedException e) {
			// nothing to do
		}

		// Always true: the wizard closes even when the load failed or was interrupted.
		return true;
	}

	/**
	 * Compute the {@link ILoadOperation} corresponding to the user wizard's selection
	 * @param monitor the progress monitor to use for reporting progress to the user.
	 * @return an {@link ILoadOperation}, or null if the operation was canceled or nothing is to be loaded
	 * @throws TeamRepositoryException
	 */
	public ILoadOperation getLoadOperation(IProgressMonitor monitor) throws TeamRepositoryException {

		long start = System.currentTimeMillis();

		// set LoadDilemmaHandler
		ILoadOperation loadOp = IOperationFactory.instance.getLoadOperation(PTSparseLoadDilemmaHandler.getInstance());

		loadOp.setEclipseSpecificLoadOptions(2);

		monitor.beginTask(PTSparseLoadWizardLabel.SparseLoadWizard_PrepareSparseLoadOp, IProgressMonitor.UNKNOWN);
		IWorkspaceConnection wsConn = model.getWorkspaceToLoadFrom();
		ISandbox sandbox = FileSystemCore.getSharingManager().getSandbox(new PathLocation(ResourcesPlugin.getWorkspace().getRoot().getLocation()), false);

		PTSparseLoadOperation sparseLoadOperation = new PTSparseLoadOperation(model, requiredProjects, selectFilesPage.getComponentNodesToLoad());
		Map<IComponentHandle, Map<IRelativeLocation, List<IVersionableHandle>>> toLoad = sparseLoadOperation.getComponentElementsToLoad(monitor);


		// An empty map still returns a load operation, just with no requests. Only cancellation or
		// a null map yields null, and only this path prints the debug timing.
		if (!monitor.isCanceled() && toLoad != null) {

			// add load requests
			for (IComponentHandle compHandle : toLoad.keySet()) {

				Iterator<Map.Entry<IRelativeLocation, List<IVersionableHandle>>> relativePathToItems = toLoad.get(compHandle).entrySet().iterator();
				while (relativePathToItems.hasNext()) {
					Map.Entry<IRelativeLocation, List<IVersionableHandle>> relPathToItem = relativePathToItems.next();
					// One request is issued per relative location within each component, carrying
					// all versionables collected for that location.
					loadOp.requestLoad(sandbox, relPathToItem.getKey(), wsConn, compHandle, relPathToItem.getValue());
				}
			}

			long stop = System.currentTimeMillis();
			if (isDebug) {
				System.out.println("getLoadOperation took (ms): " + (stop - start)); //$NON-NLS-1$
			}
			return loadOp;
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void pageChanged(PageChangedEvent pageChangedEvent) {
		// The model is refreshed from the page each time the page becomes the selected one.
		if (pageChangedEvent.getSelectedPage() == selectFilesPage) {
			selectFilesPage.updateModel(model);
		}
	}

	/**
	 * Fills the model with the items to load, converted to UUIDs.
	 * @param monitor the progress monitor (not used)
	 */
	public void initSparseLoadModel(IProgressMonitor monitor) {

		Map<UUID /* comp UUID */, Set<UUID> /* config element UUID (items UUID) */> compToVersionablesMap = new HashMap<UUID, Set<UUID>>();

		// Duplicate item ids collapse inside each HashSet, so every component maps to a set of
		// distinct UUIDs.
		for (String compId : allItemIDs.keySet()) {
			Set<UUID> itemIds = new HashSet<UUID>();
			for (String itemId : allItemIDs.get(compId)) {
				itemIds.add(UUID.valueOf(itemId));
			}
			compToVersionablesMap.put(UUID.valueOf(compId), itemIds);
		}

		model.setToLoad(compToVersionablesMap);
	}

	/**
	 * Add a file to a Map.
	 * @param compToVersionablesMap filled by the method
	 * @param compUUID key for compToVersionablesMap
	 * @param fileUUID value for compToVersionablesMap (added to the list of the corresponding compUUID)
	 */
	public static void addFileItemHandle(Map<UUID, Set<UUID>> compToVersionablesMap, UUID compUUID, UUID fileUUID) {
		// The set for a component is created on first use; adding an already present file UUID
		// leaves the set unchanged.
		Set<UUID> fileUUIDList = compToVersionablesMap.get(compUUID);
		if (fileUUIDList == null) {
			fileUUIDList = new HashSet<UUID>();
			compToVersionablesMap.put(compUUID, fileUUIDList);
		}
		fileUUIDList.add(fileUUID);
	}

	/**
	 * Creates an unshare operation which contains the shares of the <i>.project</i> files loaded at the root level of the load requests.
	 * An empty <i>.sparseloaded</i> file is created in each of these projects if it does not exist yet.
	 * @return An unshare operation containing these <i>.project</i> shares; the content is not deleted.
	 * @throws FileSystemException
	 */
	private static IUnshareOperation getUnshareDotProjectOp(ILoadOperation loadOp, IProgressMonitor monitor) throws FileSystemException {

		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IUnshareOperation unshareOp = IOperationFactory.instance.getUnshareOperation(null, null);
		unshareOp.setDeleteContent(false); // keep the unshared files on disk
		Collection<ILoadRequest> loadRequests = loadOp.getLoadRequests();
		if (loadRequests != null) {
			List<IShare> dotProjectShares = new ArrayList<IShare>();
			for (ILoadRequest loadRequest : loadRequests) {
				// for unsharing only include dotProject at root level (not nested dirs)
				if (loadRequest.getRelativeLoadPath().segmentCount() == 1) {
					IShareable shareable = loadRequest.getSandbox().findShareable(loadRequest.getConnection().getContextHandle(),
							loadRequest.getComponent(), loadRequest.getVersionableToLoad(), monitor);

					if (shareable != null) {
						IRelativeLocation relLoc = shareable.getLocalPath();
						// filter for the .project file by its full name
						if (relLoc != null && (!relLoc.isEmpty()) && ".project".equals(relLoc.toPath().lastSegment())) { //$NON-NLS-1$
							IShare dotProjectShare = shareable.getShare(monitor);
							// Only a shareable that is itself a share root is unshared and
							// receives the marker file.
							if (dotProjectShare != null && shareable.isShare(monitor)) {
								dotProjectShares.add(dotProjectShare);
								String contents = ""; //$NON-NLS-1$
								// The marker goes into the project folder named by the parent of
								// the .project path. For example, "MyProj/.project" gives
								// "MyProj/.sparseloaded" under the workspace root.
								IFile file = root.getFile(new Path(relLoc.getParent().getName() + "/.sparseloaded")); //$NON-NLS-1$
								InputStream source = new ByteArrayInputStream(contents.getBytes());
								try {
									// An existing marker is left untouched. force=false with a
									// null monitor creates the file only if it is in sync with the
									// file system.
									if (!file.exists()) {
										file.create(source, false, null);
									}
								} catch (CoreException e) {
									Util.rethrow(e);
								}
							}
						}
					}
				}
			}
			// The request is made even when the list is empty, and the operation is returned in
			// either case.
			unshareOp.requestUnshareShares(dotProjectShares);
		}
		return unshareOp;
	}

	@Override
	public boolean performCancel() {
		selectFilesPage.cancel();
		return super.performCancel();
	}
}
