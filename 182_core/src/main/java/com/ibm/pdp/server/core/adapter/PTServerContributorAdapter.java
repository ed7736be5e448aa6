package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseProjectItemQueryModel.ProjectItemQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Server Contributor Adapter
 *
 */
public class PTServerContributorAdapter implements IPTServerConstants {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2017.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Retrieve the list of diagrams
   * @param streamID
   *        The WorkSpace's ID
   * @param parameter
   *        The location to match when kind is 0
   * @param kind
   *        The search kind
   * @param monitor
   *        The progress monitor
   * @return
   *        the collected data
   * @throws TeamRepositoryException
   *         TeamRepositoryException
   */
  public static List<PTPath> retrieveDiagram(String streamID, String parameter, int kind, IProgressMonitor monitor) throws TeamRepositoryException {
    StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
    FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
    ProjectItemQueryModel projectModel = ProjectItemQueryModel.ROOT;
    IPredicate predicate = null;
    if (kind == 0)
      predicate = fscdModel.extendedItem()._target(projectModel).location()._eq(parameter);

    EMFQuery emfQuery = new EMFQuery();
    List<PTPath> paths = new ArrayList<>();
    // A TeamRepositoryException from the query is passed on to the caller.
    IDataQuery query = IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    paths.addAll(emfQuery.queryCompleteDesignProjects(streamID, query, predicate, new Object[0], monitor));
    return paths;
  }

}
