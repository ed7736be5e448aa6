/*
 * Loads Eclipse projects from a Jazz SCM repository workspace into the local workbench through the
 * team load wizard. getConnection chooses, or offers to create, a repository workspace connection
 * for a stream. loadProjects works on the protected _connection field rather than on a parameter,
 * so that field has to hold a connection before it is called. loadProjects first collects, in a
 * background job, the components and project folders whose names are requested, then hands them to
 * PTLoadActionDelegate.checkOut, which prepares the wizard input, opens the load wizard and starts
 * the load when the user confirms. Both background jobs are joined on the calling thread, so each
 * call blocks until its results are ready.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.dialog.PTSelectWorkspaceDialog;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.ide.ui.internal.wizards.load.LoadWizard;
import com.ibm.team.filesystem.ide.ui.internal.wizards.load.LoadWizardInput;
import com.ibm.team.filesystem.ide.ui.internal.wizards.load.NamedSiloedItem;
import com.ibm.team.filesystem.rcp.core.internal.FileSystemResourcesPlugin;
import com.ibm.team.filesystem.rcp.core.internal.changes.IActiveWorkspaceManager;
import com.ibm.team.filesystem.ui.changes.views.LocalWorkspaceChangesView;
import com.ibm.team.filesystem.ui.wizards.newworkspace.NewWorkspaceWizard;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.rcp.ui.utils.AbstractActionDelegate;
import com.ibm.team.scm.client.IConnection;
import com.ibm.team.scm.client.IWorkspaceConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.IComponentizedAncestorList;
import com.ibm.team.scm.common.dto.INameItemPair;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;

public abstract class PTAbstractLoadAction extends PTViewAction {
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2012, 2016."
			+ "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or"
			+ " disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Wraps the team new-workspace wizard; run is left empty because the delegate is used only
	 * through create and the context it passes to the wizard.
	 */
	protected final class PTNewWorkspaceActionDelegate extends AbstractActionDelegate {
		@Override
		public void run(Shell shell, IWorkbenchPage page, IStructuredSelection selection) {
		}

		/**
		 * Opens the wizard modally and returns the dialog return code, which getConnection
		 * compares with Window.OK to decide whether to query connections again.
		 */
		public int create(Shell shell, ITeamRepository teamRepository) {
			NewWorkspaceWizard wizard = new NewWorkspaceWizard(getContext(), teamRepository, false, null, true);
			WizardDialog dialog = new WizardDialog(shell, wizard);
			dialog.open();
			return dialog.getReturnCode();
		}
	}

	/**
	 * Holds the load logic; run is empty, checkOut is the entry point, and the inherited
	 * getOperationRunner drives the final load.
	 */
	protected final class PTLoadActionDelegate extends AbstractActionDelegate {
		/**
		 * Activates the loaded repository workspace before requesting the pending changes view, so
		 * the view opens on this workspace.
		 */
		private void requestShowPendingView(IWorkspace workspace) {
			final IActiveWorkspaceManager manager = FileSystemResourcesPlugin.getActiveWorkspaceManager();
			manager.activate(workspace);
			LocalWorkspaceChangesView.requestShowPendingView();
		}

		@Override
		public void run(Shell shell, IWorkbenchPage page, IStructuredSelection selection) {
		}

		public int checkOut(Shell shell, IWorkspaceConnection connection, Set<IComponentHandle> components, Set<NamedSiloedItem> namedSiloedItems, IProgressMonitor monitor)
				throws TeamRepositoryException {
			// Looks up a LoadWizardInput constructor reflectively, first with an
			// IWorkspaceConnection first parameter and then with IConnection, taking whichever the
			// loaded class declares; if neither exists the exception is thrown through
			// Util.rethrow and checkOut ends.
			Constructor<LoadWizardInput> constructor = null;
			try {
				Class<?>[] parameterTypes = { IWorkspaceConnection.class, Collection.class, Set.class, IProgressMonitor.class };
				constructor = LoadWizardInput.class.getConstructor(parameterTypes);
			} catch (NoSuchMethodException e1) {
				try {
					Class<?>[] parameterTypes = { IConnection.class, Collection.class, Set.class, IProgressMonitor.class };
					constructor = LoadWizardInput.class.getConstructor(parameterTypes);
				} catch (NoSuchMethodException e2) {
					throw Util.rethrow(e2);
				}
			}

			// The argument order matches both looked-up signatures, so one array serves either
			// constructor; a failing constructor call is likewise thrown through Util.rethrow.
			Object[] params = { connection, components, namedSiloedItems, monitor };
			LoadWizardInput instance = null;
			try {
				instance = constructor.newInstance(params);
			} catch (Exception e1) {
				throw Util.rethrow(e1);
			}

			final LoadWizardInput loadWizardInput = instance;
			// initialize runs on the calling thread and completes before the job below calls
			// initRoots on the same input.
			loadWizardInput.initialize();

			// join the initRoots() job
			final TeamRepositoryException[] initRootsError = new TeamRepositoryException[1];
			final Job internJob = new Job("PTLoadActionDelegate#checkOut Job...") {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					try {
						loadWizardInput.initRoots(monitor);
					} catch (TeamRepositoryException e) {
						initRootsError[0] = e;
					}
					return Status.OK_STATUS;
				}
			};
			// The roots are computed in a non-user background job. join() blocks this thread until
			// they are ready, so the wizard opens with them. A TeamRepositoryException thrown
			// inside the job is kept and rethrown to the caller of checkOut after join().
			internJob.setUser(false);
			internJob.schedule();
			try {
				internJob.join();
			} catch (InterruptedException e1) {
				throw Util.rethrow(e1);
			}
			if (initRootsError[0] != null) {
				throw initRootsError[0];
			}

			LoadWizard loadWizard = new LoadWizard(loadWizardInput);
			WizardDialog dialog = new WizardDialog(shell, loadWizard);
			dialog.addPageChangingListener(loadWizard);
			// Only Window.OK activates the workspace and starts doLoad; a cancelled wizard loads
			// nothing, and either way the return code becomes the result of loadProjects.
			int cr = dialog.open();
			if (cr == Window.OK) {
				requestShowPendingView(connection.getResolvedWorkspace());
				loadWizardInput.doLoad(getOperationRunner());
			}
			return cr;
		}
	}

	/**
	 * Built from the base class name, so every subclass shares the same value,
	 * com.ibm.pdp.server.view.action.PTAbstractLoadAction_ID.
	 */
	public static final String _ID = new StringBuilder(String.valueOf(PTAbstractLoadAction.class.getName())).append("_ID").toString();
	protected PTNewWorkspaceActionDelegate _newWksActionDelegate = null;
	protected PTLoadActionDelegate _loadActionDelegate = null;
	protected PTProjectScope _projectScope = null;
	/**
	 * Repository workspace connection that loadProjects scans and loads into; this class only
	 * reads it.
	 */
	protected IWorkspaceConnection _connection = null;

	public PTAbstractLoadAction(IPTView view) {
		super(view);
		_newWksActionDelegate = new PTNewWorkspaceActionDelegate();
		_loadActionDelegate = new PTLoadActionDelegate();
	}

	public void setProjectScope(PTProjectScope projectScope) {
		_projectScope = projectScope;
	}

	/**
	 * Resolves the connection by count: with none, asks the user to create a workspace and, after
	 * that wizard returns OK, queries again and takes the first; with exactly one, takes it; with
	 * several, lets the user pick and takes the first selected element. It returns null when the
	 * user declines, cancels either dialog, or the new query still finds nothing.
	 */
	protected IWorkspaceConnection getConnection(Shell shell, ITeamRepository teamRepository, String streamID, IProgressMonitor monitor) {
		IWorkspaceConnection connection = null;
		List<IWorkspaceConnection> connections = PTRepositoryManager.getConnections(teamRepository, streamID, monitor);
		if (connections.size() == 0) {
			String title = PTServerViewLabel.getString(PTServerViewLabel._CREATE_WORKSPACE_TITLE);
			String msg = PTServerViewLabel.getString(PTServerViewLabel._CREATE_WORKSPACE_QUESTION);

			boolean result = MessageDialog.openQuestion(shell, title, msg);
			if (result) {
				int cr = _newWksActionDelegate.create(shell, teamRepository);
				if (cr == Window.OK) {
					connections = PTRepositoryManager.getConnections(teamRepository, streamID, monitor);
					if (connections.size() == 0) {
						return null;
					}
					connection = connections.get(0);
				}
			}
		} else if (connections.size() == 1) {
			connection = connections.get(0);
		} else if (connections.size() > 1) {
			PTSelectWorkspaceDialog dialog = new PTSelectWorkspaceDialog(shell, connections);
			dialog.open();
			if (dialog.getReturnCode() == Window.OK) {
				connection = (IWorkspaceConnection) dialog.getSelection().getFirstElement();
			}
		}
		return connection;
	}

	/**
	 * Returns Window.CANCEL without opening the wizard when no required project was found, for
	 * example when requiredProjects holds only names that match no folder; otherwise returns the
	 * load wizard's return code.
	 */
	protected int loadProjects(final Set<String> requiredProjects, IProgressMonitor monitor) {
		int cr = Window.CANCEL;
		try {
			final Set<IComponentHandle> components = new HashSet<IComponentHandle>();
			final Set<NamedSiloedItem> namedSiloedItems = new HashSet<NamedSiloedItem>();

			final Job internJob = new Job("PTServerLoadAction#buildParameters Job...") {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					try {
						buildParameters(_connection, requiredProjects, components, namedSiloedItems, monitor);
					} catch (TeamRepositoryException e) {
						// A repository error here is only logged, so the sets may be partly filled
						// and the load goes on with whatever was collected.
						PTMessageManager.logError(e);
					}
					return Status.OK_STATUS;
				}
			};
			internJob.setUser(false);
			internJob.schedule();
			try {
				internJob.join();
			} catch (InterruptedException e1) {
				throw Util.rethrow(e1);
			}

			if (components.size() > 0) {
				cr = _loadActionDelegate.checkOut(_view.getShell(), _connection, components, namedSiloedItems, monitor);
			}
		} catch (TeamRepositoryException e) {
			// In this block only checkOut can throw TeamRepositoryException; it is turned into an
			// unchecked throw through Util.rethrow.
			throw Util.rethrow(e);
		}
		return cr;
	}

	/**
	 * Builds the components and named siloed items of the required projects, as passed to
	 * checkOut(Shell shell, IWorkspaceConnection connection, Set<IComponentHandle> components, Set<NamedSiloedItem>
	 * namedSiloedItems, IProgressMonitor monitor).
	 * 
	 * @param connection
	 * @param requires
	 * @param components
	 * @param namedSiloedItems
	 * @param monitor
	 * @throws TeamRepositoryException
	 */
	private void buildParameters(IWorkspaceConnection connection, Set<String> requires, Set<IComponentHandle> components, Set<NamedSiloedItem> namedSiloedItems, IProgressMonitor monitor)
			throws TeamRepositoryException {
		// fetchAncestorsByName gives, per component, ancestor reports for items named .project;
		// the loops below check every name/item pair of every report and keep those whose name is
		// in requires and whose item is a folder, e.g. a folder "Proj" when requires contains
		// "Proj".
		IWorkspaceConfiguration wksConfiguration = connection.configuration();
		List<IComponentizedAncestorList> fetchAncestorsByName = new ArrayList<IComponentizedAncestorList>();
		fetchAncestorsByName.addAll(wksConfiguration.fetchAncestorsByName(".project", monitor));
		for (IComponentizedAncestorList componentizedAncestorList : fetchAncestorsByName) {
			Collection<IAncestorReport> reports = componentizedAncestorList.getAncestorReports().values();
			for (IAncestorReport report : reports) {
				for (Object object : report.getNameItemPairs()) {
					if (object instanceof INameItemPair) {
						INameItemPair nameItemPair = (INameItemPair) object;
						if (requires.contains(nameItemPair.getName())) {
							if (nameItemPair.getItem() instanceof IFolderHandle) {
								components.add(componentizedAncestorList.getComponent());
								IComponentHandle hComponent = componentizedAncestorList.getComponent();
								IFolderHandle hFolder = (IFolderHandle) nameItemPair.getItem();
								IItemManager itemManager = connection.teamRepository().itemManager();
								// The complete component is fetched because NamedSiloedItem is
								// built from an IComponent rather than a handle; components is a
								// hash set, so a component holding several matching projects is
								// kept once.
								IComponent component = (IComponent) itemManager.fetchCompleteItem(hComponent, 0, monitor);
								NamedSiloedItem namedSiloedItem = new NamedSiloedItem(component, nameItemPair.getName(), hFolder);
								components.add(componentizedAncestorList.getComponent());
								namedSiloedItems.add(namedSiloedItem);
							}
						}
					}
				}
			}
		}
	}
}
