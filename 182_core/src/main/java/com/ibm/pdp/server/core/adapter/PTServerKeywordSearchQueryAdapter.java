package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.response.PTKeywordResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class is made to apply an artefact search pattern against the repository
 * 
 */
public class PTServerKeywordSearchQueryAdapter {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2016.  " + //$NON-NLS-1$
      " All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


  /**
   * Retrieves keywords matching a pattern
   * @param streamID 
   * @param searchPattern - the searchPattern
   * @param monitor - progression monitor
   * @return the matching keywords
   * @throws TeamRepositoryException 
   */
  public static List<PTKeywordResponse> retrieveKeywords(String streamID, PTServerArtifactSearchPattern searchPattern, IProgressMonitor monitor) throws TeamRepositoryException {
    // Prepare query model
    IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    
    // getKeywordPredicate fills this list in the order it creates arguments on query, and the
    // array is handed over in that same order.
    List<Object> parameters = new ArrayList<Object>();
    IPredicate predicate = searchPattern.getKeywordPredicate(query, parameters);

    EMFQuery emfQuery = new EMFQuery();
    // The same query instance that built the predicate must be passed, since its arguments belong
    // to it.
    List<PTKeywordResponse> keywordResponses = emfQuery.queryKeywords(streamID, query, predicate, parameters.toArray(), monitor);

    return keywordResponses;
  }
}
