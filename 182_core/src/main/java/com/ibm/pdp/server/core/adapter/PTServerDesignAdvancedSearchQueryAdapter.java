package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;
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
 * Client Advanced Design Search Adapter
 *
 */
public class PTServerDesignAdvancedSearchQueryAdapter {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2018.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Search the file properties matching the design search pattern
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
  public static List<PTDocumentResponse> retrieveFileProperties(String streamID, PTServerDesignSearchPattern searchPattern, IProgressMonitor monitor) throws TeamRepositoryException {
    IDataQuery query = IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    List<Object> parameters = new ArrayList<>();
    IPredicate predicate = searchPattern.getDesignPredicate(query, parameters);
    EMFQuery emfQuery = new EMFQuery();
    return emfQuery.queryAdvancedFileProperties(streamID, query, predicate, monitor);
  }

} // PTServerDesignAdvancedSearchQueryAdapter
