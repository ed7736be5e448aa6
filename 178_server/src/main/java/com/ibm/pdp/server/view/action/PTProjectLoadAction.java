package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.adapter.PTProjectLoadActionAdapter;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;

/**
 * Action to load projects : we look for the project prerequisites :
 * The pivot project and the generated project if the context is
 * provided
 *
 */
public class PTProjectLoadAction extends PTAbstractLoadAction implements IPTServerConstants {

	/**
	 * The unique id
	 */
	public static final String _ID = PTProjectLoadAction.class.getName() + "_ID";

	//Load parameters utility class
	private final class PTProjectLoadParameters {

		//Stream identifier
		public String _streamID;

		//Location identifier
		public String _locationName;

		//Name of the design project to load
		public String _designProjectName;

		//Name of the generated project to load
		public String _genProjectName;

		//Create load parameter instance
		public PTProjectLoadParameters() {
			// Empty strings rather than null, so run can test _genProjectName.length() to decide
			// whether a generated project is added.
			_streamID = "";
			_locationName = "";
			_designProjectName = "";
			_genProjectName = "";
		}
	}

	/**
	 * Constructor
	 */
	public PTProjectLoadAction(IPTView view) {
		super(view);
		setText(PTServerViewLabel.getString(PTServerViewLabel._PROJECTS_LOAD));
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
		final PTProjectLoadParameters params = getLoadParameters();
		// getLoadParameters returns null only for a single selected element of an unhandled type;
		// an empty or multiple selection gives all-empty parameters and still goes on.
		if (params == null) {
			return;
		}

		// set a wait cursor during the creation of the dialog
		final Shell shell = _view.getShell();
		Cursor cursor = shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
		shell.setCursor(cursor);
		try {
			load(params, shell);
		} finally {
			shell.setCursor(null);
		}
	}

	// Loads the projects of the parameters; run resets the wait cursor on every way out
	private void load(final PTProjectLoadParameters params, Shell shell) {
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

		//Compute required projects
		final Set<String> requiredProjects = new HashSet<String>();
		if (_projectScope != null) {
			requiredProjects.addAll(_projectScope.getRequiredProjects(params._streamID, params._locationName, params._designProjectName));
			if (params._genProjectName.length() > 0) {
				requiredProjects.add(params._genProjectName);
			}
		} else {
			//Create job to perform retrieve work
			Job internJob = new Job("PTProjectLoad#run Job...") { //$NON-NLS-1$

				//Performed actions as a job
				protected IStatus run(IProgressMonitor monitor) {
					try {
						List<PTPath> paths = PTProjectLoadActionAdapter.retrievePaths(params._streamID,
								params._designProjectName,
								monitor);
						// This is reached only after retrievePaths returns, so on a
						// TeamRepositoryException the set can stay empty and nothing is loaded
						// from this branch.
						requiredProjects.add(params._designProjectName);
						// Prerequisites are added only when exactly one path comes back; zero or
						// several paths leave just the design and generated projects.
						if (paths.size() == 1) {
							requiredProjects.addAll(paths.get(0).getRequires());
						}
						if (params._genProjectName.length() > 0) {
							requiredProjects.add(params._genProjectName);
						}
					} catch (TeamRepositoryException e) {
						return new Status(IStatus.ERROR, _ID, e.getMessage(), e);
					}
					return Status.OK_STATUS;
				}
			};
			// System job, so it is not shown to the user.
			internJob.setUser(false);
			internJob.schedule();
			try {
				// join blocks until the job ends, so the set filled by the job is complete before
				// loadProjects reads it.
				internJob.join();
			} catch (InterruptedException e) {
				// An interrupted wait ends run here, so projects are never loaded from a partial
				// set.
				throw Util.rethrow(e);
			}
			if (!internJob.getResult().isOK()) {
				return;
			}
		}
		//Load required projects
		loadProjects(requiredProjects, monitor);
	}

	//Check if a selection is managed or not
	public boolean isEnabled() {
		//Pre-requirement, you must be connected to the Jazz server
		if (PTRepositoryManager.getTeamRepository() == null) {
			return false;
		}
		Class<?> clazz = null;
		String projectName = null;
		boolean isOneResolved = false;
		Iterator<?> iterator = _view.getStructuredSelection().iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();

			// Work on the selected document
			Document metaDocument = null;
			if (object instanceof PTServerElement) {
				metaDocument = ((PTServerElement) object).getDocument();
			} else if (object instanceof PTServerReferenceItem) {
				metaDocument = ((PTServerReferenceItem) object).getDocument();
			}
			// These checks start with the second element; the first may be unresolved or of a
			// non-design type.
			if (clazz != null) {
				if (object.getClass() != clazz) {
					// Multiple selection with different classes
					return false;
				}

				if (metaDocument == null) {
					// When not resolved
					return false;
				}

				// If the first element had no document, projectName is null and this test fails,
				// so any second element disables the action.
				if (!metaDocument.getProject().equals(projectName)) {
					// Different projects
					return false;
				}

				if (!PTModelManager.accept(metaDocument.getType())) {
					// Only designs
					return false;
				}

			} else {
				//First element
				clazz = object.getClass();
				if (metaDocument != null) {
					projectName = metaDocument.getProject();
				}
			}
			// Objects that are not contextual wrappers count as resolved.
			if (object instanceof IPTContextualDocumentWrapper) {
				if (((IPTContextualDocumentWrapper) object).isResolved()) {
					isOneResolved = true;
				}
			} else {
				isOneResolved = true;
			}
		}

		// An empty selection leaves this false.
		return isOneResolved;
	}

	/*
	 * Retrieving the load parameters
	 */
	private PTProjectLoadParameters getLoadParameters() {
		//Create parameters utility object
		PTProjectLoadParameters parameters = new PTProjectLoadParameters();

		//Retrieve current selection
		IStructuredSelection selection = _view.getStructuredSelection();
		if (selection.size() == 1) {
			Object object = selection.getFirstElement();
			if (object instanceof PTServerProject || object instanceof PTServerElement) {
				PTServerElement element = null;
				//Instance is a server project
				if (object instanceof PTServerProject) {
					//Retrieve the list of elements owned by the project
					List<IPTElement> elements = ((PTServerProject) object).getElements();
					// A project with no elements leaves all parameters empty.
					if (elements.size() > 0) {
						//Get the first element
						element = (PTServerElement) elements.get(0);
					}
				} else {
					//Get the element
					element = (PTServerElement) object;
				}

				if (element != null) {
					//Set stream identifier, location name and design project name
					parameters._streamID = element.getStreamID();
					parameters._locationName = element.getLocationName();
					parameters._designProjectName = element.getProjectName();
				}
			} else if (object instanceof PTServerReferenceItem) {
				PTServerReferenceItem referenceItem = (PTServerReferenceItem) object;

				//Set stream identifier and location name
				parameters._streamID = referenceItem.getStreamID();
				parameters._locationName = referenceItem.getLocationName();

				//If the artifact is a design document then the context and the project name are identical
				if (PTModelManager.accept(referenceItem.getType())) {
					//Design document
					parameters._designProjectName = referenceItem.getProjectName();
				} else {
					//Generated document or intermediate document
					parameters._designProjectName = referenceItem.getContext();
					parameters._genProjectName = referenceItem.getProjectName();
				}
			} else if (object instanceof PTServerArtifact) {
				// Artifacts carry no location name, so _locationName stays empty.
				PTServerArtifact artifact = (PTServerArtifact) object;

				//Set stream identifier
				parameters._streamID = artifact.getStreamID();

				//If the artifact is a design document then the context and the project name are identical
				if (PTModelManager.accept(artifact.getDocument().getType())) {
					//Design document
					parameters._designProjectName = artifact.getProjectName();
				} else {
					//Generated document or intermediate document
					parameters._designProjectName = artifact.getContext();
					parameters._genProjectName = artifact.getProjectName();
				}
			} else {
				// Returning null makes run do nothing.
				return null;
			}
		}

		//Return transaction parameters
		return parameters;
	}
}
