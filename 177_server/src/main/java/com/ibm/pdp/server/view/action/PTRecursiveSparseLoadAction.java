/*
 * Loads a selection of server-side design artifacts, or one design project, together with what
 * they depend on. isEnabled accepts a selection only when every element adapts to a server
 * artifact of a single project and at least one of them is resolved. run turns the selection into
 * a parameter object and opens a connection to the stream's repository. It may then ask whether
 * generable files should be loaded, runs a sparse query under a progress dialog, and shows a
 * wizard over the required items and retained projects. A local progress monitor serves as a
 * cancel flag: once an error or a Cancel sets it, the later steps are skipped.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerArtifactProject;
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Generic Design Project sparse load action In order to be enabled, the given
 * selection must consist of elements from only one Design Project.
 * 
 *
 */
public class PTRecursiveSparseLoadAction extends PTAbstractLoadAction implements IPTServerConstants {

	/**
	 * Action identifier
	 */
	public static final String _ID = PTRecursiveSparseLoadAction.class.getName() + "_ID";

	/**
	 * 
	 * <p>
	 * Description : private class to save parameters needed for loading
	 * projects or artifacts
	 */
	private final class PTRecursiveSparseLoadParameters {

		/**
		 * Kind codes for _kindOfSelection; the initial 0 matches neither, so an object left at 0
		 * runs no query branch.
		 */
		public static final int _PROJECT = 1;
		public static final int _ARTIFACT = 2;
		public int _kindOfSelection = 0;
		/**
		 * Collects the document IDs of every selected artifact, dropping duplicates, whereas the
		 * kind, stream ID and project name are overwritten by each element, so the last element
		 * wins.
		 */
		public Set<String> _artifactIds = new HashSet<String>();
		public String _streamID = "";
		public String _projectName = "";
	}

	/**
	 * Default constructor
	 * 
	 * @param view the view in which the action is displayed
	 */
	public PTRecursiveSparseLoadAction(IPTView view) {
		super(view);
		setText(PTServerViewLabel.getString(PTServerViewLabel._RECURSIVE_ARTIFACTS_LOAD));
		setToolTipText(PTServerViewLabel.getString(getText()));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("load"));
		setId(_ID);
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// A null result means the selection held an element that is neither a project nor an
		// artifact, and the action then does nothing.
		PTRecursiveSparseLoadParameters params = getLoadParameters();
		if (params == null)
			return;
		Shell shell = _view.getShell();
		IProgressMonitor monitor = new NullProgressMonitor();
		// For a project selection the stream ID is null, as getLoadParameters sets it; without a
		// repository or a connection the action stops before any dialog is shown.
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(params._streamID, monitor);
		if (teamRepository != null) {
			_connection = getConnection(shell, teamRepository, params._streamID, monitor);
		} else {
			_connection = null;
		}
		if (_connection == null)
			return;

		// index of the button chosen in the confirmation dialog (2 = cancel)
		final Integer[] loadGeneratedFiles = { 2 };
		// The one-element array lets the anonymous runnable read the dialog's answer. Its start
		// value 2 stands when no prompt appears, so generated files are not loaded then; with the
		// prompt, Yes gives 0, which equals WizardDialog.OK, No gives 1, and Cancel (2) ends the
		// action.
		if (params._kindOfSelection == PTRecursiveSparseLoadParameters._ARTIFACT) {
			// if user selected one or more artifacts, test if generable files
			// are included
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			boolean confirm = false;
			for (String artifactId : params._artifactIds) {
				// Token 4 of the artifact ID is taken as the file name tested against the
				// preferred facet; one generable file is enough to require the prompt.
				String fileName = MetadataService.getTokens(artifactId)[4];
				if (facet.isGenerable(fileName)) {
					confirm = true;
					break;
				}
			}
			if (confirm) {
				// if prompt is needed
				String title = PTServerViewLabel.getString(PTServerViewLabel._RECURSIVE_ARTIFACTS_LOAD_TITLE);
				String message = PTServerViewLabel.getString(PTServerViewLabel._RECURSIVE_ARTIFACTS_LOAD_MSG);
				String[] buttons = new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,
						IDialogConstants.CANCEL_LABEL };
				MessageDialog dialog = new MessageDialog(_view.getShell(), title, null, message,
						MessageDialog.QUESTION_WITH_CANCEL, buttons, 0);
				loadGeneratedFiles[0] = dialog.open();
				if (loadGeneratedFiles[0] == 2) {
					return;
				}
			}
		}
		// The query is created outside the runnable so that its retained projects and required
		// item IDs can still be read after the progress dialog returns.
		final PTSparseQuery sparseQuery = new PTSparseQuery(params._streamID);
		final PTRecursiveSparseLoadParameters fin_params = params;

		IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY), IProgressMonitor.UNKNOWN);
				try {
					// Runs with the dialog's own monitor: a project selection queries the whole
					// design project, and an artifact selection queries the artifacts recursively,
					// passing whether the user answered Yes.
					if (fin_params._kindOfSelection == PTRecursiveSparseLoadParameters._PROJECT) {
						sparseQuery.runDesignProject(fin_params._projectName, monitor);
					} else if (fin_params._kindOfSelection == PTRecursiveSparseLoadParameters._ARTIFACT) {
						// load selected artifacts recursively
						sparseQuery.runArtifacts(fin_params._artifactIds, true, loadGeneratedFiles[0] == WizardDialog.OK,
								monitor);
					}
				} catch (TeamRepositoryException e) {
					// Repository failures go to Util.rethrow instead of being handled here;
					// whatever leaves the runnable is reported through the catch blocks below.
					Util.rethrow(e);
				}
				monitor.done();
			}
		};

		String message = PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY_ERROR_LABEL);

		try {
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
			// Forked and cancelable; any failure marks the outer monitor canceled, which skips the
			// wizard and the project load, and the cause is reported when there is one.
			progressDialog.run(true, true, operation);
		} catch (InvocationTargetException e) {
			monitor.setCanceled(true);
			if (e.getCause() != null) {
				PTMessageManager.handleStackTrace(message, e.getCause());
			} else
				PTMessageManager.handleStackTrace(message, e);

		} catch (InterruptedException e) {
			monitor.setCanceled(true);
			if (e.getCause() != null) {
				PTMessageManager.handleStackTrace(message, e.getCause());
			} else
				PTMessageManager.handleStackTrace(message, e);
		}

		// do not retain seed project
		if (params._kindOfSelection == PTRecursiveSparseLoadParameters._PROJECT) {
			// The removal happens before the wizard is built, so the seed project is not among the
			// retained projects handed to it.
			sparseQuery.getRetainedProjects().remove(params._projectName);
		}
		// computes required dependencies
		if (!monitor.isCanceled()) {
			PTSparseLoadWizard wizard = new PTSparseLoadWizard(sparseQuery.getRequiredItemIDs(),
					sparseQuery.getRetainedProjects(), _connection, true);
			WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
			dialog.addPageChangedListener(wizard);
			// wizard close interrupts action execution
			dialog.open();
			// Canceling the wizard sets the flag that skips the project load below.
			if (dialog.getReturnCode() == WizardDialog.CANCEL) {
				monitor.setCanceled(true);
			}
		}
		// loads necessary projects
		if (!monitor.isCanceled() && params._kindOfSelection == PTRecursiveSparseLoadParameters._PROJECT) {
			Set<String> loadProjects = new HashSet<String>();
			loadProjects.add(params._projectName);
			// Only the seed project is passed, and a return code of 1 marks the monitor canceled.
			int cr = loadProjects(loadProjects, monitor);
			if (cr == 1) {
				monitor.setCanceled(true);
			}
		}
	}

	/**
	 * @see org.eclipse.jface.action.Action#isEnabled()
	 */
	public boolean isEnabled() {
		// Every element must adapt to a server artifact whose document belongs to the same project
		// as the first such element, otherwise the action is disabled; an empty selection also
		// gives false, since nothing sets isOneResolved.
		String projectName = null;
		boolean isOneResolved = false;
		for (Iterator<?> it = _view.getStructuredSelection().iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof IAdaptable && ((IAdaptable) object).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
				PTServerArtifact artifact = (PTServerArtifact) ((IAdaptable) object).getAdapter(PTServerArtifact.class);
				if (projectName != null) {
					if (!artifact.getDocument().getProject().equals(projectName)) {
						return false;
					}
				} else
					projectName = artifact.getDocument().getProject();
				// A wrapper counts only when it is resolved, while any other artifact counts as
				// resolved, so one such element is enough to enable the action.
				if (object instanceof IPTContextualDocumentWrapper) {
					if (((IPTContextualDocumentWrapper) object).isResolved())
						isOneResolved = true;
				} else {
					isOneResolved = true;
				}
			} else {
				return false;
			}
		}
		return isOneResolved;
	}

	/**
	 * Get load parameters depending on selection
	 * 
	 * @return the selected specific parameter
	 */
	private PTRecursiveSparseLoadParameters getLoadParameters() {
		PTRecursiveSparseLoadParameters parameters = new PTRecursiveSparseLoadParameters();

		for (Iterator<?> it = _view.getStructuredSelection().iterator(); it.hasNext();) {
			Object object = it.next();
			// The project test comes first, so an element adapting to both types is taken as a
			// project, with its stream ID set to null; a later artifact element then overwrites
			// kind, stream and project name but not the earlier IDs.
			if (object instanceof IAdaptable && ((IAdaptable) object).getAdapter(PTServerArtifactProject.class) instanceof PTServerArtifactProject) {
				PTServerArtifactProject project = (PTServerArtifactProject) ((IAdaptable) object).getAdapter(PTServerArtifactProject.class);
				parameters._kindOfSelection = PTRecursiveSparseLoadParameters._PROJECT;
				parameters._streamID = null;
				parameters._projectName = project.getName();
			} else if (object instanceof IAdaptable && ((IAdaptable) object).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
				PTServerArtifact artifact = (PTServerArtifact) ((IAdaptable) object).getAdapter(PTServerArtifact.class);
				parameters._kindOfSelection = PTRecursiveSparseLoadParameters._ARTIFACT;
				parameters._artifactIds.add(artifact.getDocument().getId());
				parameters._streamID = artifact.getStreamID();
				parameters._projectName = artifact.getProjectName();
			} else {
				// unsupported selection element
				return null;
			}
		}

		return parameters;
	}
}
