package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel.ArtifactItemQueryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class is made to select artifacts tagged with keywords out of the source repository
 * - This version uses the stream directory query model
 * 
 */
public class PTServerKeywordAdapter {
  
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2017, 2019.  " + //$NON-NLS-1$
      " All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
  
  /**
   * Fewer than 61 keywords are matched through a chain of _or equality tests; 61 or more through a
   * single _in test.
   */
  private static final int _NB_MAX_UNION = 61;
  
  /**
   * Retrieves artifacts tagged with one of the keywords of a set
   * @param streamName 
   * @param streamID 
   * @param keywords - the set of searched keywords
   * @param monitor - progression monitor
   * @return the matching artifacts
   * @throws TeamRepositoryException 
   */
  public static List<PTDocumentResponse> retrieveArtifacts(String streamName, String streamID, Set<String> keywords, IProgressMonitor monitor) throws TeamRepositoryException {
    // Prepare query model
    IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    
    StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
    FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
    ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;

    // The task total is one unit per keyword.
    monitor.beginTask(PTServerPageLabel.getString(PTServerPageLabel._KEYWORD_EXPORT_STEP1, new String[]{streamName}), keywords.size());
    // Stays empty, because keywords are placed into the predicates as values rather than as query
    // arguments.
    List<Object> parameters = new ArrayList<Object>();
    // With an empty keyword set the loop never runs, and this stays null when it is passed to
    // queryDesigns.
    IPredicate kwdPredicate = null;
    if (keywords.size() < _NB_MAX_UNION) {
      for(String keyword : keywords) {
        IPredicate tmpPredicate = fscdModel.extendedItem()
            ._target(artifactModel).keywords().stringArrayItem()._eq(keyword);
        if (kwdPredicate != null) {
          kwdPredicate = kwdPredicate._or(tmpPredicate);
        }else {
          kwdPredicate = tmpPredicate;
        }
      }
    }else {
      // The array is sized exactly to the set. Its order follows the set's iteration order.
      String[] arrayOfKeywords = keywords.toArray(new String[keywords.size()]);
      kwdPredicate = fscdModel.extendedItem()
      ._target(artifactModel).keywords().stringArrayItem()._in(arrayOfKeywords);
    }
    EMFQuery emfQuery = new EMFQuery();
    // Passes true as the flag, where the single-keyword overload below passes false.
    List<PTDocumentResponse> docResponses = emfQuery.queryDesigns(streamID, query, kwdPredicate, parameters.toArray(), true, monitor);

    return docResponses;
  }
  
  /**
   * Retrieves artifacts tagged by a keyword
   * @param  streamID - the stream identifier
   * @param keyword - the searched artifact keyword
   * @param monitor - progression monitor
   * @return the matching artifacts
   * @throws TeamRepositoryException 
   */
  public static List<PTDocumentResponse> retrieveArtifacts(String streamID, String keyword, IProgressMonitor monitor) throws TeamRepositoryException {
    // Prepare query model
    IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);

    StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
    FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
    ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;

    List<Object> parameters = new ArrayList<Object>();
    IPredicate kwdPredicate = fscdModel.extendedItem()
        ._target(artifactModel).keywords().stringArrayItem()._eq(keyword);
    EMFQuery emfQuery = new EMFQuery();
    List<PTDocumentResponse> docResponses = emfQuery.queryDesigns(streamID, query, kwdPredicate, parameters.toArray(), false, monitor);

    return docResponses;
  }
}
