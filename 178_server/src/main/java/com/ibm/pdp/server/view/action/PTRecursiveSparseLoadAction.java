/*
 * Loads from the server the artifacts that a selection recursively requires, either a whole design
 * project or a set of artifacts from one project. run reads the selection through
 * getLoadParameters, opens a connection for the stream, may ask whether generated files are
 * wanted, runs a PTSparseQuery in a progress dialog, and then opens PTSparseLoadWizard on the
 * required item ids and retained projects. For a project selection it finally loads that project
 * itself. A local NullProgressMonitor serves only as a cancel flag shared by these steps, so once
 * one step fails or is canceled the later steps are skipped.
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
 * Action to load the artifacts recursively required by the selected
 * project or artifacts
 * 
 */
public class PTRecursiveSparseLoadAction extends PTAbstractLoadAction implements IPTServerConstants {

	/**
	 * The unique id
	 */
	public static final String _ID = PTRecursiveSparseLoadAction.class.getName() + "_ID";

	//Load parameters utility class
	private final class PTRecursiveSparseLoadParameters {

		/**
		 * Set when an element adapts to PTServerArtifactProject; run then queries the whole design
		 * project and loads it after the wizard.
		 */
		public static final int _PROJECT = 1;

		public static final int _ARTIFACT = 2;

		/**
		 * Stays 0 for an empty selection, and in that case the query operation runs neither of its
		 * branches.
		 */
		public int _kindOfSelection = 0;

		//Array of artifact ids
		public Set<String> _artifactIds;

		//Stream identifier
		public String _streamID;

		//Name of the selected project
		public String _projectName;

		/**
		 * Create load parameter instance 
		 */
		public PTRecursiveSparseLoadParameters() {
			// Ids accumulate over every selected artifact, while the stream id and project name
			// keep the value of the last element read.
			_artifactIds = new HashSet<String>();
			_streamID = "";
			_projectName = "";
		}
	}

	/**
	 * Constructor
	 */
	public PTRecursiveSparseLoadAction(IPTView view) {
		super(view);
		setText(PTServerViewLabel.getString(PTServerViewLabel._RECURSIVE_ARTIFACTS_LOAD));
		setToolTipText(PTServerViewLabel.getString(getText()));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("load"));
		setId(_ID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run() {
		//Retrieve and check the input parameters
		final PTRecursiveSparseLoadParameters params = getLoadParameters();
		// A null result means that some selected element adapts to neither a project nor an
		// artifact.
		if (params == null) {
			return;
		}

		final Shell shell = _view.getShell();

		//Next code requires a connection
		IProgressMonitor monitor = new NullProgressMonitor();
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(params._streamID, monitor);
		if (teamRepository != null) {
			_connection = getConnection(shell, teamRepository, params._streamID, monitor);
		} else {
			_connection = null;
		}
		if (_connection == null) {
			return;
		}

		// Index of the chosen dialog button: 0 yes, 1 no, 2 cancel
		final Integer[] loadGeneratedFiles = new Integer[] { 2 };
		// Only artifact selections are asked; for a project selection the cell keeps 2, which the
		// project query never reads.
		if (params._kindOfSelection == PTRecursiveSparseLoadParameters._ARTIFACT) {
			//Ask whether generated files must be loaded if a selected artifact is generable
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			boolean confirm = false;
			// One artifact whose fifth metadata token is generable in the preferred facet is
			// enough to ask the question.
			for (String artifactId : params._artifactIds) {
				String[] tokens = MetadataService.getTokens(artifactId);
				if (facet.isGenerable(tokens[4])) {
					confirm = true;
					break;
				}
			}

			if (confirm) {
				String title = PTServerViewLabel.getString(PTServerViewLabel._RECURSIVE_ARTIFACTS_LOAD_TITLE);
				String message = PTServerViewLabel.getString(PTServerViewLabel._RECURSIVE_ARTIFACTS_LOAD_MSG);
				//Open a message box with Yes No Cancel buttons
				String[] buttons = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,
						IDialogConstants.CANCEL_LABEL };
				MessageDialog dialog = new MessageDialog(_view.getShell(), title, null, message,
						MessageDialog.QUESTION_WITH_CANCEL, buttons, 0);
				// open returns the index of the pressed button, so 0 is Yes, 1 No and 2 Cancel;
				// the array cell lets the anonymous operation below read this answer.
				loadGeneratedFiles[0] = dialog.open();

				if (loadGeneratedFiles[0].intValue() == 2) {
					//Canceled
					return;
				}
			}
		}

		//Create sparse query
		final PTSparseQuery sparseQuery = new PTSparseQuery(params._streamID);

		// Job to do the search
		IRunnableWithProgress operation = new IRunnableWithProgress() {

			// Only a Yes answer (0) asks runArtifacts for generated files, so a No answer and the
			// unasked case both pass false.
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY), -1);
				try {
					if (params._kindOfSelection == PTRecursiveSparseLoadParameters._PROJECT) {
						//Perform query for this project
						sparseQuery.runDesignProject(params._projectName, monitor);
					} else if (params._kindOfSelection == PTRecursiveSparseLoadParameters._ARTIFACT) {
						//Perform query for the selected artifacts
						sparseQuery.runArtifacts(params._artifactIds, true,
								loadGeneratedFiles[0].intValue() == 0, monitor);
					}
				} catch (TeamRepositoryException e) {
					Util.rethrow(e);
				}
				monitor.done();

			}
		};

		//Message if any error occurs
		String message = PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY_ERROR_LABEL);

		try {
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
			// Runs the query forked in a cancelable dialog, and run blocks here until it ends.
			progressDialog.run(true, true, operation);
		} catch (InvocationTargetException e) {
			// Marking the local monitor canceled after reporting the error skips the wizard and
			// the project load below.
			monitor.setCanceled(true);
			if (e.getCause() != null) {
				PTMessageManager.handleStackTrace(message, e.getCause());
			} else {
				PTMessageManager.handleStackTrace(message, e);
			}
		} catch (InterruptedException e) {
			monitor.setCanceled(true);
			if (e.getCause() != null) {
				PTMessageManager.handleStackTrace(message, e.getCause());
			} else {
				PTMessageManager.handleStackTrace(message, e);
			}
		}

		//remove the selected project from the retained projects
		if (params._kindOfSelection == PTRecursiveSparseLoadParameters._PROJECT) {
			// The selected project is loaded by the last step, so it is taken out of the projects
			// the wizard offers.
			sparseQuery.getRetainedProjects().remove(params._projectName);
		}

		if (!monitor.isCanceled()) {
			// Open dialog
			PTSparseLoadWizard wizard = new PTSparseLoadWizard(sparseQuery.getRequiredItemIDs(),
					sparseQuery.getRetainedProjects(), _connection, true);
			WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
			dialog.addPageChangedListener(wizard);
			dialog.open();
			// Canceling the wizard also skips loading the selected project.
			if(dialog.getReturnCode()==WizardDialog.CANCEL){
				monitor.setCanceled(true);
			}
		}

		//Now load the selected project
		if (!monitor.isCanceled() && params._kindOfSelection == PTRecursiveSparseLoadParameters._PROJECT) {
			Set<String> loadProjects = new HashSet<String>();

			loadProjects.add(params._projectName);

			// A CANCEL_ID result from loadProjects is recorded on the same cancel flag.
			int cr = loadProjects(loadProjects, monitor);
			if (cr == IDialogConstants.CANCEL_ID) {
				monitor.setCanceled(true);
			}

		}
	}

	//Check if a selection is managed or not
	public boolean isEnabled() {
		//Pre-requirement, you must be connected to the Jazz server
		if (PTRepositoryManager.getTeamRepository() == null) {
			// Enabled only when every selected element adapts to PTServerArtifact, all of them
			// share the document project of the first, and at least one is resolved or is not a
			// contextual wrapper; an empty selection gives false.
			return false;
		}
		String projectName = null;
		boolean isOneResolved = false;
		Iterator<?> iterator = _view.getStructuredSelection().iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof IAdaptable
					&& ((IAdaptable) object).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
				// Work on the selected artifact
				PTServerArtifact artifact = ((IAdaptable) object).getAdapter(PTServerArtifact.class);

				// Only works on same project
				if (projectName != null) {
					if (!artifact.getDocument().getProject().equals(projectName)) {
						return false;
					}
				} else {
					projectName = artifact.getDocument().getProject();
				}
				if (object instanceof IPTContextualDocumentWrapper) {
					if (((IPTContextualDocumentWrapper) object).isResolved()) {
						isOneResolved = true;
					}
				} else {
					isOneResolved = true;
				}
			} else {
				return false;
			}
		}

		return isOneResolved;
	}

	/*
	 * Retrieving the load parameters
	 */
	private PTRecursiveSparseLoadParameters getLoadParameters() {
		//Create parameters utility object
		PTRecursiveSparseLoadParameters parameters = new PTRecursiveSparseLoadParameters();

		//Retrieve current selection
		Iterator<?> iterator = _view.getStructuredSelection().iterator();
		// Project and artifact elements may be mixed; the kind, stream id and project name of the
		// last element win, so an artifact followed by a project gives a project load with a null
		// stream id.
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof IAdaptable
					&& ((IAdaptable) object).getAdapter(PTServerArtifactProject.class) instanceof PTServerArtifactProject) {
				PTServerArtifactProject project = ((IAdaptable) object)
						.getAdapter(PTServerArtifactProject.class);
				parameters._kindOfSelection = PTRecursiveSparseLoadParameters._PROJECT;
				// A project selection carries no stream, so null is what getTeamRepository and
				// PTSparseQuery receive.
				parameters._streamID = null;
				parameters._projectName = project.getName();
			} else {
				if (object instanceof IAdaptable
						&& ((IAdaptable) object).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
					// Work on the selected document
					PTServerArtifact artifact = ((IAdaptable) object)
							.getAdapter(PTServerArtifact.class);

					parameters._kindOfSelection = PTRecursiveSparseLoadParameters._ARTIFACT;

					parameters._artifactIds.add(artifact.getDocument().getId());

					//Set stream identifier
					parameters._streamID = artifact.getStreamID();

					parameters._projectName = artifact.getProjectName();
				} else {
					return null;
				}
			}
		}

		//Return transaction parameters
		return parameters;
	}
}
