package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.scm.common.IWorkspace;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client Design Page Adapter
 *
 */
public class PTServerDesignSearchPageAdapter {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2017.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Returns the project roots with design properties.
   *
   * @param streamID
   *          The Stream ID
   * @param monitor
   *          The progress monitor
   * @return
   *          The project roots
   * @throws TeamRepositoryException
   *           if an error occurs
   */
  public static List<PTPath> retrieveProjectRoots(String streamID, IProgressMonitor monitor) throws TeamRepositoryException {
    IDataQuery query = IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    EMFQuery emfQuery = new EMFQuery();
    return emfQuery.queryPartialDesignProjects(streamID, query, null, new Object[0], monitor);
  }

  /**
   * Retrieve design streams
   *
   * @return
   *        The list
   * @throws TeamRepositoryException
   *           if an error occurs
   */
  public static Map<String, IWorkspace> retrieveDesignStreams(IProgressMonitor monitor) throws TeamRepositoryException {
    ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
    if (teamRepository == null)
      return Collections.emptyMap();

    return PTRepositoryManager.getWorkspaces(teamRepository);
  }

  /**
   * Retrieve the locations of the stream
   */
  public static List<PTPath> retrieveLocations(String streamID, IProgressMonitor monitor) throws TeamRepositoryException {
    // Delegates entirely to queryLocations for the stream. No query or predicate is built here.
    EMFQuery emfQuery = new EMFQuery();
    return emfQuery.queryLocations(streamID, monitor);
  }

  /**
   * Retrieve user folders
   * @param monitor
   *        The progress monitor
   *
   * @return
   * @throws TeamRepositoryException
   *         if an error occurs
   */
  public static List<PTDocumentResponse> retrieveUserFolders(IProgressMonitor monitor) throws TeamRepositoryException {
    EMFQuery emfQuery = new EMFQuery();
    return emfQuery.queryUserFolders(monitor);
  }

} // PTServerDesignSearchPageAdapter
