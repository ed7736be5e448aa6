package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client Artifact Search Adapter
 *
 */
public class PTServerArtifactSearchQueryAdapter {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2016.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Query the artifacts matching the search pattern
   *
   * @param streamID
   *          The WorkSpace's ID
   * @param searchPattern
   *          The search pattern
   * @param monitor
   *          The progress monitor
   * @return
   *          The document responses found
   * @throws TeamRepositoryException
   */
  public static List<PTDocumentResponse> retrieveArtifacts(String streamID, PTServerArtifactSearchPattern searchPattern, IProgressMonitor monitor) throws TeamRepositoryException {
    IDataQuery query = IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    List<Object> parameters = new ArrayList<>();
    // The predicate is built against this query instance, so the query must be created before the
    // pattern is asked for it.
    IPredicate predicate = searchPattern.getArtifactPredicate(query, parameters);
    EMFQuery emfQuery = new EMFQuery();
    return emfQuery.queryArtifacts(streamID, query, predicate, parameters.toArray(), monitor);
  }

} // PTServerArtifactSearchQueryAdapter
