package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.query.SPARQLQuery;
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
import org.eclipse.swt.widgets.Shell;

/**
 * PDP "Server load" action on projects
 */
public class PTProjectLoadAction
    extends PTAbstractLoadAction
    implements IPTServerConstants {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** ID */
  public static final String _ID = PTProjectLoadAction.class.getName() + "_ID";

  /**
   * Create the action
   * @param view
   */
  public PTProjectLoadAction(IPTView view) {
    super(view);
    setText(PTServerViewLabel.getString(PTServerViewLabel._PROJECTS_LOAD));
    setToolTipText(PTServerViewLabel.getString(getText()));
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("load"));
    setId(_ID);
  }

  /**
   * Do the "server load" action on projects
   * {@inheritDoc}
   */
  public void run() {

    // Get the parameter structure
    PTProjectLoadParameters params = getLoadParameters();
    // Null means a single selected object of an unsupported type; the action then does nothing.
    if (params == null) {
      return;
    }

    // Display busy cursor
    Shell shell = _view.getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    try {
      load(params, shell);
    } finally {
      shell.setCursor(null);
    }
  }

  // Loads the projects of the parameters; run resets the busy cursor on every way out
  private void load(final PTProjectLoadParameters params, Shell shell) {
    // Retrieve Jazz connection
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

    // Retrieve required projects for launching load
    Set<String> requiredProjects = new HashSet<String>();
    // When a project scope is set it supplies the required projects and no SPARQL query is run.
    if (_projectScope != null) {
      requiredProjects.addAll(_projectScope.getRequiredProjects(params._streamID, params._locationName, params._designProjectName));
      if (params._genProjectName.length() > 0) {
        requiredProjects.add(params._genProjectName);
      }
    } else {

      // Launch the search job in the background
      Job internJob = new Job("PTProjectLoad#run Job...") {

        // requiredProjects is filled from this job's thread; run() reads it only after join()
        // returns.
        protected IStatus run(IProgressMonitor monitor) {
          try {
            // Create select and where clause of the SPARQL querry
            StringBuilder selectClause = new StringBuilder();
            selectClause.append(" ?").append("location");
            selectClause.append(" ?").append("project");
            selectClause.append(" ?").append("requires");

            StringBuilder whereClause = new StringBuilder();
            // Looks up the path entry of the design project; "requires" is optional so a project
            // without requirements still matches.
            SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "project", params._designProjectName, true, true);
            SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "location", "location");
            SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "project", "project");
            SPARQLQuery.appendOptionalCriteria(whereClause, "pathVar", "rpp", "requires", "requires");

            String streamURL = PTServerSearchPattern.getStreamURL(params._streamID);
            SPARQLQuery sparqlQuery = new SPARQLQuery();
            List<PTPath> paths = sparqlQuery.queryPaths(streamURL, selectClause.toString(), whereClause.toString(), monitor);
            // Added only after the query succeeds; if it throws, the job reports the error and
            // nothing is loaded.
            requiredProjects.add(params._designProjectName);
            // Required projects are taken only when exactly one path matches; zero or several
            // matches contribute nothing.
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
      internJob.setUser(false);
      internJob.schedule();
      try {
        internJob.join();
      } catch (InterruptedException e1) {
        throw Util.rethrow(e1);
      }
      if (!internJob.getResult().isOK()) {
        return;
      }
    }

    // Load artifacts/elements within requiredProjects from Jazz repository to Designer
    loadProjects(requiredProjects, monitor);
  }

  /**
   * Are "server load" action on projects enabled
   * {@inheritDoc}
   */
  public boolean isEnabled() {
    // Enabled only when every selected object has the class of the first one; each later object
    // must also have a document of the same project with an accepted type, and at least one object
    // must be resolved.
    Class<?> clazz = null;
    String projectName = null;
    boolean isOneResolved = false;
    Iterator<?> iterator = _view.getStructuredSelection().iterator();
    while (iterator.hasNext()) {
      Object object = iterator.next();

      // Retrieve the meta document (if any)
      Document metaDocument = null;
      if (object instanceof PTServerElement) {
        metaDocument = ((PTServerElement) object).getDocument();
      } else if (object instanceof PTServerReferenceItem) {
        metaDocument = ((PTServerReferenceItem) object).getDocument();
      }

      if (clazz != null) {
        if (object.getClass() != clazz) {
          return false;
        }
        // Check project name
        if (metaDocument == null) {
          // A first object without a document leaves projectName null, so any later object fails
          // here or on the project check.
          return false;
        }
        if (!metaDocument.getProject().equals(projectName)) {
          return false;
        }
        // Not handled document type
        if (!PTModelManager.accept(metaDocument.getType())) {
          return false;
        }
      } else {
        clazz = object.getClass();
        if (metaDocument != null) {
          projectName = metaDocument.getProject();
        }
      }

      // Unresolved reference item
      if (object instanceof IPTContextualDocumentWrapper) {
        if (((IPTContextualDocumentWrapper) object).isResolved()) {
          isOneResolved = true;
        }
      } else {
        // Objects that are not contextual wrappers count as resolved.
        isOneResolved = true;
      }
    }
    // An empty selection gives false.
    return isOneResolved;
  }

  /**
   * Get the load parameters
   *
   * @return the parameters, or null if a parameter is not available
   */
  private PTProjectLoadParameters getLoadParameters() {

    // Initialize the parameter structure
    PTProjectLoadParameters parameters = new PTProjectLoadParameters();

    // Retrieve the first selected element
    IStructuredSelection selection = _view.getStructuredSelection();
    // Only a single selection is read; an empty or multiple selection returns all-empty
    // parameters, not null.
    if (selection.size() == 1) {
      Object object = selection.getFirstElement();
      if (object instanceof PTServerProject || object instanceof PTServerElement) {
        PTServerElement element = null;
        if (object instanceof PTServerProject) {
          List<IPTElement> elements = ((PTServerProject) object).getElements();
          // A project with no elements leaves the parameters empty.
          if (elements.size() > 0) {
            element = (PTServerElement) elements.get(0);
          }
        } else if (object instanceof PTServerElement) {
          element = (PTServerElement) object;
        }
        if (element != null) {
          parameters._streamID = element.getStreamID();
          parameters._locationName = element.getLocationName();
          parameters._designProjectName = element.getProjectName();
        }
      }
      else if (object instanceof PTServerReferenceItem) {
        PTServerReferenceItem referenceItem = (PTServerReferenceItem) object;
        parameters._streamID = referenceItem.getStreamID();
        parameters._locationName = referenceItem.getLocationName();
        // An accepted type is a design artifact; otherwise the context names the design project
        // and the project name is the generation project.
        if (PTModelManager.accept(referenceItem.getType())) {
          // Design artifact: design project name is in project name and no generation project
          parameters._designProjectName = referenceItem.getProjectName();
        } else {
          parameters._designProjectName = referenceItem.getContext();
          parameters._genProjectName = referenceItem.getProjectName();
        }
      }
      else if (object instanceof PTServerArtifact) {
        PTServerArtifact artifact = (PTServerArtifact) object;
        // The location name is not set for artifacts and stays empty.
        parameters._streamID = artifact.getStreamID();

        if (PTModelManager.accept(artifact.getDocument().getType())) {
          // Design artifact: design project name is in project name and no generation project
          parameters._designProjectName = ((PTServerArtifact) object).getProjectName();
        } else {
          parameters._designProjectName = artifact.getContext();
          parameters._genProjectName = artifact.getProjectName();
        }
      }
      else {
        return null;
      }
    }

    return parameters;
  }

  /**
   * This class defines the parameters of the load action on projects
   */
  private final class PTProjectLoadParameters {

    /** the stream ID */
    public String _streamID = "";
    /** the location name */
    public String _locationName = "";
    /** the design project name */
    public String _designProjectName = "";
    /** the generation project name */
    public String _genProjectName = "";
  }
}
