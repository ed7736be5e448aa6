/*
 * Loads a chosen set of server artifacts from one stream into the workspace. getLoadParameters
 * collects the artifact ids of the current selection. run then connects to the stream's team
 * repository, runs a PTSparseQuery over those ids in a cancelable progress dialog and, if neither
 * a failure nor an interruption occurred, opens PTSparseLoadWizard with the items and projects the
 * query reports. isEnabled keeps the action off unless every selected element adapts to a server
 * artifact and at least one counts as resolved.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.query.PTSparseQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.server.wizard.PTSparseLoadWizard;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class PTSparseLoadAction extends PTAbstractLoadAction implements IPTServerConstants {

	/** The load action Id */
	public static final String _ID = PTSparseLoadAction.class.getName() + "_ID";
	
	/**
	 * Internal class to hold load parameters
	 *
	 */
	private final class PTSparseLoadParameters {
		/**
		 * The ids are held in a set, so an artifact that appears twice in the selection is queried
		 * once.
		 */
		public Set<String> _artifactIds;
		public String _streamID;
		public String _projectName;
		
		/**
		 * The defaults are an empty set and empty strings; an empty selection returns them
		 * unchanged.
		 */
		private PTSparseLoadParameters() {
			_artifactIds = new HashSet<String>();
			_streamID = "";
			_projectName = "";
		}
	}
	
	/**
	 * Constructs a loading action.
	 * @param view the Server view
	 */
	public PTSparseLoadAction(IPTView view) {
		super(view);
		setText(PTServerViewLabel.getString(PTServerViewLabel._ARTIFACTS_LOAD));
		setToolTipText(PTServerViewLabel.getString(getText()));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("load"));
		setId(_ID);
	}

	/*
	 * @see IAction#run()
	 */
	public void run() {
		PTSparseLoadParameters params = getLoadParameters();
		if (params == null) {
			return;
		}
		
		Shell shell = _view.getShell();
		// This monitor is not the one the dialog shows; it serves the repository lookup and acts
		// as a flag that is marked canceled when the query fails or is interrupted.
		IProgressMonitor monitor = new NullProgressMonitor();

		// With no repository for the stream, the connection is null and the action stops.
		ITeamRepository repository = PTRepositoryManager.getTeamRepository(params._streamID, monitor);
		if (repository != null)	{
			_connection = getConnection(shell, repository, params._streamID, monitor);
		} else {
			_connection = null;
		}
		// _connection is reassigned from the repository found, or set to null when none is
		// found, before it is tested here.
		if (_connection == null) {
			return;
		}

		final PTSparseQuery sparseQuery = new PTSparseQuery(params._streamID);
		IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY), IProgressMonitor.UNKNOWN);
				try {
					// TeamRepositoryException is checked and cannot be declared by this run
					// method, which may only throw InvocationTargetException or
					// InterruptedException, so it is handed to Util.rethrow.
					sparseQuery.runArtifacts(params._artifactIds, false, false, monitor);
				} catch (TeamRepositoryException exception) {
					Util.rethrow(exception);
				}
				monitor.done();
			}
		};
		String message = PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY_ERROR_LABEL);
		try {
			ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(shell);
			// Both fork and cancelable are true, so the query runs off the UI thread and the user
			// can stop it.
			progressMonitorDialog.run(true, true, operation);
		} catch (InvocationTargetException e) {
			// Marking the local monitor canceled is what keeps the wizard from opening after a
			// failure.
			monitor.setCanceled(true);
			if ( e.getCause() != null) {
				PTMessageManager.handleStackTrace(message, e.getCause());	
			} else {
				PTMessageManager.handleStackTrace(message, e);	
			}
		} catch (InterruptedException e) {
			monitor.setCanceled(true);
			if ( e.getCause() != null) {
				PTMessageManager.handleStackTrace(message, e.getCause());	
			} else {
				PTMessageManager.handleStackTrace(message, e);	
			}
		}
		if (!monitor.isCanceled()) {
			// The wizard receives the query's required item ids, its retained projects and the
			// open connection.
			PTSparseLoadWizard wizard = new PTSparseLoadWizard(sparseQuery.getRequiredItemIDs(), sparseQuery.getRetainedProjects(), _connection, false);
			WizardDialog dlg = new WizardDialog(_view.getShell(), wizard);
			dlg.addPageChangedListener(wizard);
			dlg.open();
			if (dlg.getReturnCode() == WizardDialog.CANCEL) {
				monitor.setCanceled(true);
			}
		}
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.action.PTViewAction#isEnabled()
	 */
	public boolean isEnabled() {
		// Example: a selection holding one unresolved contextual wrapper and one plain adaptable
		// artifact is enabled, because the plain artifact counts as resolved; an empty selection
		// returns false.
		boolean isOneResolved = false;
		Iterator<?> iterator = _view.getStructuredSelection().iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			// Any single element that does not adapt to PTServerArtifact disables the action at
			// once.
			if (!(element instanceof IAdaptable && ((IAdaptable)element).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact)) {
				return false;
			}
			if(element instanceof IPTContextualDocumentWrapper)
			{
				IPTContextualDocumentWrapper contextualElement = (IPTContextualDocumentWrapper)element;
				if(contextualElement.isResolved())
				{
					isOneResolved= true;
				}
			}
			else
			{
				isOneResolved=true;
			}
		}
		return isOneResolved;
	}

	/**
	 * Returns a structure which contains load parameters
	 * @return an internal class to hold parameters
	 */
	private PTSparseLoadParameters getLoadParameters() {
		PTSparseLoadParameters params = new PTSparseLoadParameters();
		Iterator<?> iterator = _view.getStructuredSelection().iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			// One element that does not adapt makes the whole selection invalid, and run then does
			// nothing.
			if (!(object instanceof IAdaptable && ((IAdaptable)object).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact)) {
				return null;
			}
			PTServerArtifact serverArtifact = (PTServerArtifact)((IAdaptable)object).getAdapter(PTServerArtifact.class);
			params._artifactIds.add(serverArtifact.getDocument().getId());
			// The stream id and project name are overwritten for each element, so the load uses
			// the last selected artifact's stream for every collected id.
			params._streamID = serverArtifact.getStreamID();
			params._projectName = serverArtifact.getProjectName();
		}
		return params;
	}
}
