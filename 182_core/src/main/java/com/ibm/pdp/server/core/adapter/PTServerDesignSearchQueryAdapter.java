/*
 * Runs design searches against a stream through EMFQuery. Each method creates a fresh IDataQuery
 * rooted at the stream directory model and passes it, with a predicate and an argument array, to
 * EMFQuery. retrievePaths asks for complete design project paths with no predicate.
 * retrieveDocuments gets its predicate and argument values from the search pattern. It then merges
 * rows that belong to one design and, when the pattern's _limitTo is a keyword search, adds
 * designs found by a second implicit-keyword query.
 */
package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;
import com.ibm.pdp.server.core.pattern.tool.PTServerPatternTool;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class is made to apply a PTServerDesignSearchPattern against a set of artifact components 
 * - This version uses EMF Query Acceleration
 * 
 */
public class PTServerDesignSearchQueryAdapter {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2017, 2020.  " + //$NON-NLS-1$
      " All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /**
   * Retrieves the paths of the complete design projects
   * @param streamID 
   * @param searchPattern - the searchPattern
   * @param monitor - progression monitor
   * @return the design project paths
   * @throws TeamRepositoryException 
   */
  public static List<PTPath> retrievePaths(String streamID, PTServerDesignSearchPattern searchPattern, IProgressMonitor monitor) throws TeamRepositoryException {
    // Prepare query model
    IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);

    EMFQuery emfQuery = new EMFQuery();
    // The query runs with a null predicate and an empty argument array, so searchPattern does not
    // shape this result.
    List<PTPath> paths = emfQuery.queryCompleteDesignProjects(streamID, query, null, new Object[0], monitor);

    return paths;
  }
  
  /**
   * Retrieves designs matching a pattern
   * @param streamID 
   * @param searchPattern - the searchPattern
   * @param monitor - progression monitor
   * @return the matching designs
   * @throws TeamRepositoryException 
   */
  public static List<PTDocumentResponse> retrieveDocuments(String streamID, PTServerDesignSearchPattern searchPattern, IProgressMonitor monitor) throws TeamRepositoryException {
    // Prepare query model
    IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    
    // The list is handed to the pattern while it builds the predicate and later sent as the
    // argument array, so its order must match the predicate's arguments.
    List<Object> parameters = new ArrayList<Object>();
    IPredicate predicate = searchPattern.getDesignPredicate(query, parameters);

    EMFQuery emfQuery = new EMFQuery();
    // - Consolidate several-keywords requests
    List<PTDocumentResponse> docResponses = new ArrayList<>();
    // With several keywords, one design can come back once per matching keyword, so rows are
    // grouped by design id.
    if (searchPattern.hasMultiKeywords()) {
      // The true flag asks for results by keyword.
      List<PTDocumentResponse> nativeResponses = emfQuery.queryDesigns(streamID, query, predicate, parameters.toArray(), true, monitor);
      Map<String, PTDocumentResponse> keyedResponses = new HashMap<>();
      for(PTDocumentResponse nativeResponse : nativeResponses) {
        String designId = nativeResponse.getDocument().getId();
        // The first row seen for a design is kept. Each later row for that id adds its first
        // keyword to the kept row's keyword list, and rows with no keywords add nothing. For
        // example, rows (D1,[A]), (D1,[B]) and (D2,[C]) give D1 with [A,B] and D2 with [C].
        PTDocumentResponse response = keyedResponses.get(designId);
        if (response != null) {
          if (nativeResponse.getDocument().getKeywords().size() > 0)
            response.getDocument().getKeywords().add(nativeResponse.getDocument().getKeywords().get(0));
        } else {
          keyedResponses.put(designId, nativeResponse);
        }
      }
      // The merged rows come out in HashMap order, not in query order.
      for(PTDocumentResponse nativeResponse : keyedResponses.values()) {
        docResponses.add(nativeResponse);
      }
    }else {
       // Here the keyword flag depends on whether _limitTo is a keyword search.
       boolean byKeyWords = PTServerPatternTool.isPacKeyword(searchPattern._limitTo);
       docResponses = emfQuery.queryDesigns(streamID, query, predicate, parameters.toArray(), byKeyWords, monitor);
    }
    
    // A keyword search also runs an implicit-keyword query. Only designs whose ids are missing
    // from the first results are appended.
    if (PTServerPatternTool.isPacKeyword(searchPattern._limitTo)) {
      Set<String> designIds = new HashSet<>();
      for(PTDocumentResponse docResponse : docResponses) {
        designIds.add(docResponse.getDocument().getId());
      }  
      // Prepare query model
      IDataQuery implicitKeywordQuery = (IDataQuery) IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
      
      List<Object> implicitKeywordParameters = new ArrayList<Object>();
      // The extra true argument asks the pattern for the implicit-keyword form of its predicate.
      IPredicate implicitKeywordPredicate = searchPattern.getDesignPredicate(implicitKeywordQuery, implicitKeywordParameters, true);

      List<PTDocumentResponse> implicitKeywordResponses = emfQuery.queryDesigns(streamID, implicitKeywordQuery, implicitKeywordPredicate, implicitKeywordParameters.toArray(), false, monitor);
      for(PTDocumentResponse docResponse : implicitKeywordResponses) {
        // Ids are checked only against the first result set; designIds is not updated as implicit
        // rows are appended.
        if (! designIds.contains(docResponse.getDocument().getId())) {
          docResponses.add(docResponse);
        }
      }
    }

    return docResponses;
  }
}
