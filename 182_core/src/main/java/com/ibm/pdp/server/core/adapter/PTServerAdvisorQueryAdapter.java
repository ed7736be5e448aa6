/*
 * Builds repository queries over a stream's file source code data and reshapes the results into
 * maps and sets used for design-level checks. Each public query method pairs with a private
 * builder that turns design IDs into a predicate, runs it through a new EMFQuery rooted at stream
 * directories, and regroups the responses. Design IDs are split by MetadataService.getTokens,
 * whose positions are used as project, package, name, meta type and type. Below 40 IDs the
 * builders OR one exact match per ID; from 40 up they switch to IN lists that match more loosely.
 * When a builder returns no predicate, the public method skips the query and returns an empty
 * result.
 */
package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.query.PTServerProjectNode;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.response.PTReferenceResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel.ArtifactItemQueryModel;
import com.ibm.teampdp.metadata.common.tool.PTTeamCommonTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Server Query Adapter
 *
 */
public class PTServerAdvisorQueryAdapter implements IPTServerConstants {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2017.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  // Above this number of design IDs, the OR predicates are replaced by IN predicates
  private static final int _NB_MAX_UNION = 40;

  /**
   * Query the design projects and build their project nodes
   *
   * @param streamID
   *          The WorkSpace's ID
   * @param monitor
   *          The progress monitor
   * @return
   *          The project nodes by project name, with their requires and dependencies
   * @throws TeamRepositoryException
   */
  public static Map<String, PTServerProjectNode> queryProjectNodes(String streamID, IProgressMonitor monitor) throws TeamRepositoryException {
    // A null predicate and no parameters are passed, so every partial design project of the stream
    // comes back, and the graph below is built from all of them.
    IDataQuery query = IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    EMFQuery emfQuery = new EMFQuery();
    List<PTPath> paths = emfQuery.queryPartialDesignProjects(streamID, query, null, new Object[0], monitor);
    Map<String, PTServerProjectNode> projectNodes = new HashMap<>();
    for (PTPath path : paths) {
      // Lookup comes before creation so that a node first made as another project's requirement is
      // reused, not replaced, when its own path arrives later. The result is one node per project
      // name, whatever the order of the paths.
      PTServerProjectNode projectNode = projectNodes.get(path.getProjectName());
      if (projectNode == null) {
        projectNode = new PTServerProjectNode(path.getProjectName());
        projectNodes.put(projectNode.getName(), projectNode);
      }
      // Each requires entry becomes a forward edge on this node and a reverse edge on the required
      // node. For example, path A requiring B puts B in A's requires and A in B's dependencies,
      // and B gets a node even if no path names B.
      for (String requiredProjectName : path.getRequires()) {
        projectNode.getRequires().add(requiredProjectName);
        PTServerProjectNode requiredNode = projectNodes.get(requiredProjectName);
        if (requiredNode == null) {
          requiredNode = new PTServerProjectNode(requiredProjectName);
          projectNodes.put(requiredNode.getName(), requiredNode);
        }
        requiredNode.getDependencies().add(projectNode.getName());
      }
    }
    return projectNodes;
  }

  /**
   * Query overrides
   *
   * @param streamID
   *          The WorkSpace's ID
   * @param designIds
   *          The design IDs
   * @param types
   *          The artifact types filter
   * @param monitor
   *          The progress monitor
   * @return
   *          The documents found, by type and name
   * @throws TeamRepositoryException
   */
  public static Map<String, Map<String, List<Document>>> queryOverrides(String streamID, Collection<String> designIds, Set<String> types, IProgressMonitor monitor) throws TeamRepositoryException {
    IDataQuery query = IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    List<Object> parameters = new ArrayList<>();
    IPredicate predicate = getOverridePredicate(designIds, types);
    EMFQuery emfQuery = new EMFQuery();
    // The empty default means that with no predicate (no IDs or no types) the loop is skipped and
    // an empty map is returned without querying.
    List<PTDocumentResponse> docResponses = Collections.emptyList();
    if (predicate != null) {
      docResponses = emfQuery.queryExisting(streamID, query, predicate, parameters.toArray(), monitor);
    }
    Map<String, Map<String, List<Document>>> byTypeNameMetaDocuments = new HashMap<>();
    // Results are grouped first by document type, then by document name. A list is kept per name
    // because several documents can share both a type and a name.
    for (PTDocumentResponse docResponse : docResponses) {
      Document metaDocument = docResponse.getDocument();
      Map<String, List<Document>> byNameDocuments = byTypeNameMetaDocuments.get(metaDocument.getType());
      if (byNameDocuments == null) {
        byNameDocuments = new HashMap<>();
        byTypeNameMetaDocuments.put(metaDocument.getType(), byNameDocuments);
      }
      List<Document> metaDocuments = byNameDocuments.get(metaDocument.getName());
      if (metaDocuments == null) {
        metaDocuments = new ArrayList<>();
        byNameDocuments.put(metaDocument.getName(), metaDocuments);
      }
      metaDocuments.add(metaDocument);
    }

    return byTypeNameMetaDocuments;
  }

  /**
   * Get the document predicate for overrides.
   *
   * @param designIds
   *          The design IDs
   * @param types
   *          The artifact types
   * @return
   *          The predicate
   */
  private static IPredicate getOverridePredicate(Collection<String> designIds, Set<String> types) {
    StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
    FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
    ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
    // An empty ID or type filter would leave nothing to match, so no predicate is built and the
    // caller skips the query.
    if ((designIds == null) || designIds.size() == 0)
      return null;
    if ((types == null) || types.size() == 0)
      return null;
    IPredicate fileNamePredicate = null;
    // With 39 IDs this builds 39 ORed conjunctions; with 40 or more, the IN branch is used. Name
    // (token 2) and type (token 4) are always matched. Package and meta type are added only when
    // non-empty, so an ID with an empty package matches any package. The project (token 0) is not
    // matched here.
    if (designIds.size() < _NB_MAX_UNION) {
      for (String designId : designIds) {
        String[] tokens = MetadataService.getTokens(designId);
        IPredicate predicate = fscdModel.extendedItem()._target(artifactModel).name()._eq(tokens[2]).
            _and(fscdModel.extendedItem()._target(artifactModel).type()._eq(tokens[4]));
        if (tokens[1].length() > 0) {
          predicate = predicate._and(fscdModel.extendedItem()._target(artifactModel).pkg()._eq(tokens[1]));
        }
        if (tokens[3].length() > 0) {
          predicate = predicate._and(fscdModel.extendedItem()._target(artifactModel).metaType()._eq(tokens[3]));
        }
        if (fileNamePredicate != null) {
          fileNamePredicate = fileNamePredicate._or(predicate);
        }
        else {
          fileNamePredicate = predicate;
        }
      }
    }
    else {
      // The IN form matches file names built from name, meta type and type only, so the package is
      // no longer checked. The HashSet collapses IDs that yield the same file name into one entry.
      Set<String> fileNames = new HashSet<>();
      for (String designId : designIds) {
        String[] tokens = MetadataService.getTokens(designId);
        fileNames.add(EMFQuery.getFileName(tokens[2], tokens[3], tokens[4]));
      }
      fileNamePredicate = fscdModel.fileName()._in(fileNames.toArray(new String[fileNames.size()]));
    }
    // The type filter is an OR of equalities over the requested types. It is ANDed with the name
    // part below, so a document must match one design ID and also one requested type.
    IPredicate fileTypePredicate = null;
    if (types != null) {
      for (String type : types) {
        IPredicate predicate = fscdModel.extendedItem()._target(artifactModel).type()._eq(type);
        if (fileTypePredicate != null) {
          fileTypePredicate = fileTypePredicate._or(predicate);
        }
        else {
          fileTypePredicate = predicate;
        }
      }
    }
    // Both parts are non-null here: a non-empty ID collection always sets the name part in either
    // branch, and a non-empty type set always sets the type part.
    return fileNamePredicate._and(fileTypePredicate);
  }

  public static void testQueryOverrides(
      String streamID, Collection<String> designIds, Set<String> types, IProgressMonitor monitor)
      throws TeamRepositoryException {
  }

  /**
   * Query missing design Ids
   *
   * @param streamID
   *          The WorkSpace's ID
   * @param designIds
   *          The design IDs
   * @param monitor
   *          The progress monitor
   * @return
   *          The design IDs for which no document exists
   * @throws TeamRepositoryException
   */
  public static Set<String> queryMissingIds(String streamID, Set<String> designIds, IProgressMonitor monitor) throws TeamRepositoryException {
    IDataQuery query = IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    List<Object> parameters = new ArrayList<>();
    IPredicate predicate = getMissingIdPredicate(designIds);
    EMFQuery emfQuery = new EMFQuery();
    List<PTDocumentResponse> docResponses = Collections.emptyList();
    if (predicate != null) {
      docResponses = emfQuery.queryExisting(streamID, query, predicate, parameters.toArray(), monitor);
    }
    // Only document IDs are kept from the responses, and the missing IDs are the input minus
    // these. Because removeAll removes only IDs present in the input, extra documents matched by a
    // loose predicate cannot change the result.
    Set<String> existingIds = new HashSet<>();
    for (PTDocumentResponse docResponse : docResponses) {
      existingIds.add(docResponse.getDocument().getId());
    }

    // The copy leaves the caller's set unchanged. It also means an empty input, which skipped the
    // query, comes back as an empty set.
    Set<String> missingIds = new HashSet<>(designIds);
    missingIds.removeAll(existingIds);
    return missingIds;
  }

  /**
   * Get the document predicate for missing Ids.
   *
   * @param designIds
   *          The design IDs
   * @return
   *          The predicate
   */
  private static IPredicate getMissingIdPredicate(Collection<String> designIds) {
    StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
    FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
    ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
    if ((designIds == null) || designIds.size() == 0)
      return null;
    IPredicate missingIdPredicate = null;
    if (designIds.size() < _NB_MAX_UNION) {
      for (String designId : designIds) {
        String[] tokens = MetadataService.getTokens(designId);
        // Unlike the override predicate, this one also matches the project (token 0), so a design
        // ID counts as existing only when its document sits in that same project. Package and meta
        // type are again added only when non-empty.
        IPredicate predicate = fscdModel.extendedItem()._target(artifactModel).project()._eq(tokens[0]).
            _and(fscdModel.extendedItem()._target(artifactModel).name()._eq(tokens[2])).
            _and(fscdModel.extendedItem()._target(artifactModel).type()._eq(tokens[4]));
        if (tokens[1].length() > 0) {
          predicate = predicate._and(fscdModel.extendedItem()._target(artifactModel).pkg()._eq(tokens[1]));
        }
        if (tokens[3].length() > 0) {
          predicate = predicate._and(fscdModel.extendedItem()._target(artifactModel).metaType()._eq(tokens[3]));
        }
        if (missingIdPredicate != null) {
          missingIdPredicate = missingIdPredicate._or(predicate);
        }
        else {
          missingIdPredicate = predicate;
        }
      }
    }
    else {
      // The IN form pairs any project in the set with any file name in the set. A document
      // combining the project of one ID with the file name of another therefore also matches, and
      // the package is not checked. The extra matches are harmless because of how the caller
      // subtracts.
      Set<String> projects = new HashSet<>();
      Set<String> fileNames = new HashSet<>();
      for (String designId : designIds) {
        String[] tokens = MetadataService.getTokens(designId);
        projects.add(tokens[0]);
        fileNames.add(EMFQuery.getFileName(tokens[2], tokens[3], tokens[4]));
      }

      IPredicate projectPredicate = fscdModel.extendedItem()._target(artifactModel).project()._in(projects.toArray(new String[projects.size()]));
      IPredicate fileNamePredicate = fscdModel.fileName()._in(fileNames.toArray(new String[fileNames.size()]));
      missingIdPredicate = projectPredicate._and(fileNamePredicate);
    }
    return missingIdPredicate;
  }

  public static void testQueryMissingIds(String streamID, Set<String> designIds, IProgressMonitor monitor)
      throws TeamRepositoryException {
  }

  /**
   * Query super references
   *
   * @param monitor
   *          The progress monitor
   * @return
   *          The referencing design IDs by target design ID
   * @throws TeamRepositoryException
   *           {@link TeamRepositoryException}
   */
  public static Map<String, Set<String>> querySuperReferences(String streamID, Set<String> designIds, IProgressMonitor monitor) throws TeamRepositoryException {
    IDataQuery query = IDataQuery.FACTORY.newInstance(StreamDirectoryQueryModel.ROOT);
    List<Object> parameters = new ArrayList<>();
    IPredicate predicate = getDependencyPredicate(designIds);
    EMFQuery emfQuery = new EMFQuery();
    List<PTReferenceResponse> refResponses = Collections.emptyList();
    if (predicate != null) {
      refResponses = emfQuery.querySuperRefResponses(streamID, query, predicate, parameters.toArray(), monitor);
    }
    // Only references whose source type PTModelManager.accept approves are kept. They are grouped
    // by target ID, and the set collapses repeated source IDs. Target IDs with no accepted
    // reference are absent from the map rather than mapped to an empty set.
    Map<String, Set<String>> allSuperReferences = new HashMap<>();
    for (PTReferenceResponse refResponse : refResponses) {
      if (PTModelManager.accept(refResponse.getSourceType())) {
        String targetId = refResponse.getTargetId();
        Set<String> superReferences = allSuperReferences.get(targetId);
        if (superReferences == null) {
          superReferences = new HashSet<>();
          allSuperReferences.put(targetId, superReferences);
        }
        superReferences.add(refResponse.getSourceId());
      }
    }

    return allSuperReferences;
  }

  /**
   * Get the dependency path predicate for super references.
   *
   * @param designIds
   *          The design IDs
   * @return
   *          The predicate
   */
  private static IPredicate getDependencyPredicate(Collection<String> designIds) {
    StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
    FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
    if ((designIds == null) || designIds.size() == 0)
      return null;
    IPredicate dependencyPredicate = null;
    // Each design ID becomes a dependency path built from package, name, meta type and type; the
    // project token is not used. Below 40 IDs the paths are ORed equalities. From 40 up, a single
    // IN is used over the distinct paths, so IDs that differ only by project share one path.
    if (designIds.size() < _NB_MAX_UNION) {
      for (String designId : designIds) {
        String[] tokens = MetadataService.getTokens(designId);
        String dependencyPath = PTTeamCommonTool.getDependencyPath(tokens[1], tokens[2], tokens[3], tokens[4]);
        IPredicate predicate = fscdModel.dependencies().path()._eq(dependencyPath);
        if (dependencyPredicate != null) {
          dependencyPredicate = dependencyPredicate._or(predicate);
        }
        else {
          dependencyPredicate = predicate;
        }
      }
    }
    else {
      Set<String> dependencyPaths = new HashSet<>();
      for (String designId : designIds) {
        String[] tokens = MetadataService.getTokens(designId);
        dependencyPaths.add(PTTeamCommonTool.getDependencyPath(tokens[1], tokens[2], tokens[3], tokens[4]));
      }
      dependencyPredicate = fscdModel.dependencies().path()._in(dependencyPaths.toArray(new String[dependencyPaths.size()]));
    }
    return dependencyPredicate;
  }

  public static void testQuerySuperReferences(String streamID, Set<String> designIds, IProgressMonitor monitor)
      throws TeamRepositoryException {
  }
} // PTServerAdvisorQueryAdapter
