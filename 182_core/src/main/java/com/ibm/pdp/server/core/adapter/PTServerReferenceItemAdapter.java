/*
 * Looks up the references of one design document in a stream through EMFQuery. Each query
 * describes the document with predicates whose string arguments are placeholders from
 * query.newStringArg(). The argument values are passed in the same order the placeholders were
 * created. retrieveReferences either anchors on the document's own file to get what it references
 * (direction 0), or matches files whose dependency path equals the document's (direction 1).
 * retrieveByRelationReferences does the latter for one reference type only. Query failures are
 * rethrown as OperationCanceledException.
 */
package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel.ArtifactItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseDependencyItemQueryModel.DependencyItemQueryModel;
import com.ibm.teampdp.metadata.common.tool.PTTeamCommonTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/**
 * This class is made to retrieve the references of a document
 * - This version uses EMF Query Acceleration
 * 
 */
public class PTServerReferenceItemAdapter implements IPTServerConstants{

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2017.  " + //$NON-NLS-1$
      " All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Retrieves the references of a document
   * @param streamID 
   * @param metaDocument - the document whose references are searched
   * @param direction - 0 for the documents it references, 1 for the documents referencing it
   * @param monitor - progression monitor
   * @return the matching artifacts
   * @throws TeamRepositoryException 
   */
  public static List<PTDocumentResponse> retrieveReferences(String streamID, Document metaDocument, int direction, IProgressMonitor monitor) throws TeamRepositoryException {
    // Any direction other than 0 or 1 skips both branches and returns this immutable empty list.
    List<PTDocumentResponse> docResponses = Collections.emptyList();

    StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
    // Predicates navigate from the stream directory through component directories to each file's
    // source code data.
    FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();

    IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(sdModel);
    
    if (direction == 0) {
      
      ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;

      // The extended item is first restricted to artifact items, and only then are its name, type
      // and project compared. The three placeholders take their values, in that order, from the
      // list below.
      IPredicate anchorPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE)
          ._and(fscdModel.extendedItem()._target(artifactModel).name()._eq(query.newStringArg()))
          ._and(fscdModel.extendedItem()._target(artifactModel).type()._eq(query.newStringArg()))
          ._and(fscdModel.extendedItem()._target(artifactModel).project()._eq(query.newStringArg()));
      List<String> anchorParameters = new ArrayList<String>(Arrays.asList(metaDocument.getName(), metaDocument.getType(), metaDocument.getProject()));

      // The expected file name is derived from name, metaType and type, pinning the anchor to one
      // file.
      String fileName = EMFQuery.getFileName(metaDocument.getName(), metaDocument.getMetaType(), metaDocument.getType());
      anchorPredicate = anchorPredicate._and(fscdModel.fileName()._eq(query.newStringArg()));
      anchorParameters.add(fileName);
      
      // Optional attributes are only constrained for types PTModelManager accepts, and only when
      // non-empty. For example, an accepted type with metaType "" and package "P" gives five
      // arguments: name, type, project, fileName, P.
      if (PTModelManager.accept(metaDocument.getType())) {
        // evaluate metaType and package only for loadable metamodel
        if (metaDocument.getMetaType().length() > 0) {
          anchorPredicate = anchorPredicate._and(fscdModel.extendedItem()._target(artifactModel).metaType()._eq(query.newStringArg()));
          anchorParameters.add(metaDocument.getMetaType());
        }
        if (metaDocument.getPackage().length() > 0) {
          anchorPredicate = anchorPredicate._and(fscdModel.extendedItem()._target(artifactModel).pkg()._eq(query.newStringArg()));
          anchorParameters.add(metaDocument.getPackage());
        }
      }

      EMFQuery emfQuery = new EMFQuery();
      try {
        // The anchor predicate selects the document's own file, and querySubReferences returns
        // what that file references.
        docResponses = emfQuery.querySubReferences(streamID, query, anchorPredicate, anchorParameters.toArray(), monitor);
      } catch (TeamRepositoryException e) {
        // The checked failure becomes an unchecked OperationCanceledException that carries only
        // the message plus a newline.
        throw new OperationCanceledException(e.getMessage() + "\n");
      }

    } else if (direction == 1) {
      DependencyItemQueryModel model = DependencyItemQueryModel.ROOT;
      // The dependency path is built from package, name, metaType and type. Files whose
      // dependencies carry this exact path are the documents referencing this one.
      String dependencyPath = PTTeamCommonTool.getDependencyPath(metaDocument.getPackage(), metaDocument.getName(), metaDocument.getMetaType(), metaDocument.getType());
      IPredicate dependencyPredicate = fscdModel.dependencies().path()._eq(query.newStringArg());
      List<String> dependencyParameters = new ArrayList<String>(Arrays.asList(dependencyPath));
      
      EMFQuery emfQuery = new EMFQuery();
      try {
        // querySuperReferences returns the files holding the matching dependency, that is, the
        // referencing documents.
        docResponses = emfQuery.querySuperReferences(streamID, query, dependencyPredicate, dependencyParameters.toArray(), monitor);
      } catch (TeamRepositoryException e) {
        throw new OperationCanceledException(e.getMessage() + "\n");
      }
    }

    return docResponses;
  }

  /**
   * Retrieves references to a metaDocument through a kind of relation
   * @param streamID
   * @param metaDocument
   * @param relation
   * @param monitor
   * @return the matching references
   * @throws TeamRepositoryException
   */
  public static List<PTDocumentResponse> retrieveByRelationReferences(String streamID, Document metaDocument, String relation, IProgressMonitor monitor) throws TeamRepositoryException {
    List<PTDocumentResponse> docResponses = Collections.emptyList();

    StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
    FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();

    IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(sdModel);
    
    // The path is built the same way as in retrieveReferences direction 1, so both find the same
    // dependency entries.
    String dependencyPath = PTTeamCommonTool.getDependencyPath(metaDocument.getPackage(), metaDocument.getName(), metaDocument.getMetaType(), metaDocument.getType());
    // Two placeholders, path then reference type, must be matched by the argument order
    // dependencyPath, relation.
    IPredicate dependencyPredicate = fscdModel.dependencies().path()._eq(query.newStringArg())._and(fscdModel.dependencies().referenceType()._eq(query.newStringArg()));
    List<String> dependencyParameters = new ArrayList<String>(Arrays.asList(dependencyPath, relation));

    EMFQuery emfQuery = new EMFQuery();
    try {
      docResponses = emfQuery.queryByRelationReferences(streamID, query, dependencyPredicate, dependencyParameters.toArray(), monitor);
    } catch (TeamRepositoryException e) {
      // As in retrieveReferences, a query failure is rethrown unchecked with its message plus a
      // newline.
      throw new OperationCanceledException(e.getMessage() + "\n");
    }

    return docResponses;
  }

}
