/*
 * Runs repository queries for one design document in one stream and component: its file
 * properties, files by design name and type, its project with the projects it requires, and its
 * dependencies. computeDependencies works level by level, querying file item IDs in batches,
 * keeping only new items of the retained projects in a map shared across calls, and recursing on
 * the items it may still follow. Depth, per-type depth and the level counter set how far it goes,
 * so the setters are meant to be called before it.
 */
package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.query.PTRemoteQueryParameter;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseProjectItemQueryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

public class PTRemoteQueryAdapter implements IPTServerConstants {

    public static final String copyright = "Licensed Materials - Property of IBM\n"
            + "5725-H03\n"
            + "(C) Copyright IBM Corp. 2017, 2019.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Maximum number of union
     */
    private static final int _NB_MAX_UNION = 30;

    /**
     * Depth value meaning no limit: every new item is followed, whatever the level.
     */
    public static final int _ALL_LEVEL = -1;

    private String _streamID = null;
    private String _componentID = null;
    private Document _metaDocument = null;
    private List<String> _retainedProjects = null;
    /**
     * Levels followed for all types; with the default 0 only the per-type depths of the query
     * parameter let items be followed.
     */
    private int _depth = 0;
    private PTRemoteQueryParameter _queryParameter = null;
    /**
     * Pass counter raised on each non-empty computeDependencies call and never reset there, so a
     * second run starts where the first stopped unless setLevel is called.
     */
    private int _level = 0;
    /**
     * Key: fileItemID, Value: fileItem
     */
    private Map<String, PTDocumentResponse> _fileItems = null;

    /**
     * Arguments are stored as given; null stream ID, component ID and retained projects are
     * replaced later by their getters.
     */
    public PTRemoteQueryAdapter(String streamID, String componentID, Document metaDocument,
            List<String> retainedProjects) {

        _streamID = streamID;
        _componentID = componentID;
        _metaDocument = metaDocument;
        _retainedProjects = retainedProjects;
    }

    public String getStreamID() {
        // A null ID becomes an empty string, which is stored so later calls return the same value.
        if (_streamID == null) {
            _streamID = "";
        }
        return _streamID;
    }

    public String getComponentID() {
        if (_componentID == null) {
            _componentID = "";
        }
        return _componentID;
    }

    public Document getDocument() {
        return _metaDocument;
    }

    public List<String> getRetainedProjects() {
        // Creates and keeps an empty list, so additions made through the returned list are seen by
        // computeDependencies.
        if (_retainedProjects == null) {
            _retainedProjects = new ArrayList<>();
        }
        return _retainedProjects;
    }

    public void setDepth(int depth) {
        _depth = depth;
    }

    public void setQueryParameter(PTRemoteQueryParameter queryParameter) {
        _queryParameter = queryParameter;
    }

    public void setLevel(int level) {
        _level = level;
    }

    public Map<String, PTDocumentResponse> getFileItems() {
        // Created on first use; callers get the same map that computeDependencies fills.
        if (_fileItems == null) {
            _fileItems = new HashMap<String, PTDocumentResponse>();
        }
        return _fileItems;
    }

    /**
     * Query of file property
     *
     */
    public PTDocumentResponse retrieveFileProperties(IProgressMonitor monitor)
            throws TeamRepositoryException {

        BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fM = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT
                .componentDirectories().value().fileSourceCodeDatas().value();
        BaseArtifactItemQueryModel.ArtifactItemQueryModel aM = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;
        IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
        // Same filter as retrieveFilePath in PTFileWrapperFactoryAdapter, built from this
        // adapter's component ID and document.
        IPredicate predicate = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT.componentDirectories().value()
                .component().itemId()._eq(UUID.valueOf(getComponentID()))
                ._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).project()._eq(getDocument().getProject()))
                ._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).name()._eq(getDocument().getName()))
                ._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).type()._eq(getDocument().getType()));
        if (getDocument().getPackage().length() > 0) {
            predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).pkg()._eq(getDocument().getPackage()));
        }
        if (getDocument().getMetaType().length() > 0) {
            predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).metaType()._eq(getDocument().getMetaType()));
        }
        
        EMFQuery emfQuery = new EMFQuery();
        List<PTDocumentResponse> fileItems = emfQuery.queryFileProperties(getStreamID(), query,
                predicate, monitor);

        // The whole response of the first match is returned, or null when none matches.
        if (fileItems.size() > 0) {
            return fileItems.get(0);
        }
        return null;
    }

    /**
     * Query of file property from artifact name and type
     *
     */
    public List<PTDocumentResponse> retrieveFileProperties(String designName, String designType,
            IProgressMonitor monitor) throws TeamRepositoryException {

        BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fM = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT
                .componentDirectories().value().fileSourceCodeDatas().value();
        BaseArtifactItemQueryModel.ArtifactItemQueryModel aM = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;
        IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
        // Only design name and type are compared, with no component or project condition, so every
        // matching file in the stream is returned.
        IPredicate predicate = ((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).name()._eq(designName)
        ._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).type()._eq(designType));
       
        EMFQuery emfQuery = new EMFQuery();
        List<PTDocumentResponse> fileItems = emfQuery.queryFileProperties(getStreamID(), query,
                predicate, monitor);

        // Returned as EMFQuery gives it, possibly empty.
        return fileItems;
    }

    /**
     * Retrieve project name and its requires
     *
     */
    public List<String> retrieveRequiredPaths(IProgressMonitor monitor)
            throws TeamRepositoryException {

        BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fM = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT
                .componentDirectories().value().fileSourceCodeDatas().value();
        BaseProjectItemQueryModel.ProjectItemQueryModel pM = BaseProjectItemQueryModel.ProjectItemQueryModel.ROOT;
        IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
        // Selects files whose extended item is a project named like the document's project.
        IPredicate predicate = ((BaseProjectItemQueryModel.ProjectItemQueryModel) fM.extendedItem()._target(pM)).name()._eq(getDocument().getProject());

        EMFQuery emfQuery = new EMFQuery();
        List<String> requires = emfQuery.queryDesignProjectRequires(getStreamID(), query,
                predicate, new Object[0], monitor);

        // The document's own project goes first, followed by its requires; this needs the list
        // from queryDesignProjectRequires to be modifiable.
        requires.add(0, getDocument().getProject());
        
        return requires;
    }

    /**
     * Compute recursively dependencies from given references
     *
     */
    public void computeDependencies(Set<String> sourceIDs, IProgressMonitor monitor)
            throws TeamRepositoryException {

        // An empty set ends the recursion before the level is raised.
        if (sourceIDs.size() == 0) {
            return;
        }

        // The first pass runs at level 1, the next at level 2, and so on.
        _level++;

        List<PTDocumentResponse> fileItems = new ArrayList<PTDocumentResponse>();
        IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
        EMFQuery emfQuery = new EMFQuery();
        Set<String> tmpIDs = new HashSet<String>();
        // With 1100 source IDs the loop sends three queries, of 512, 512 and 76 IDs; each batch
        // holds at least one ID.
        for (Iterator<String> iterator = sourceIDs.iterator(); iterator.hasNext();) {
            tmpIDs.add(iterator.next());
            // Query by batches of 512 IDs
            if (!iterator.hasNext() || tmpIDs.size() == 512) {
                // Query predicate
                IPredicate dependencyPredicate = getDependencyPredicate(tmpIDs);
                // Results of all batches are gathered before any filtering.
                fileItems.addAll(emfQuery.queryDependencies(getStreamID(), query,
                        dependencyPredicate, monitor));
                // Reset
                query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
                tmpIDs = new HashSet<String>();
            }
        }

        // Keep only new items of the retained projects
        Set<String> projects = new HashSet<String>();
        // An empty retained list keeps no item, so nothing is stored and the recursion stops.
        projects.addAll(getRetainedProjects());
        Set<String> addedTargetIDs = new HashSet<String>();
        for (PTDocumentResponse fileItem : fileItems) {
            // Skipping IDs already in the map stops cycles between files from recursing without
            // end.
            if (projects.contains(fileItem.getDocument().getProject())
                    && !getFileItems().containsKey(fileItem.getFileItemID())) {
                getFileItems().put(fileItem.getFileItemID(), fileItem);
                // Limit is exclusive: with depth 2, items found at level 1 are followed, those
                // found at level 2 are stored but not followed unless their type allows it.
                if (_depth == _ALL_LEVEL || _level < _depth) {
                    addedTargetIDs.add(fileItem.getFileItemID());
                } else if (_queryParameter != null) {
                    // Beyond the depth, follow only the types whose own depth allows it
                    int index = Math.min(fileItem.getFilePath().lastIndexOf('.') + 1,
                            fileItem.getFilePath().length());
                    String type = fileItem.getFilePath().substring(index).toLowerCase();
                    if (_queryParameter.contains(type)) {
                        int typeDepth = _queryParameter.getDepth(type);
                        // Per-type depth is inclusive: with a type depth of 3, an item of that
                        // type found at level 3 is still followed.
                        if (_level <= typeDepth) {
                            addedTargetIDs.add(fileItem.getFileItemID());
                        }
                    }
                }
            }
        }

        if (addedTargetIDs.size() > 0) {
            // Only items newly added in this pass feed the next level, each recursion adding one
            // stack frame.
            computeDependencies(addedTargetIDs, monitor);
        }
    }

    /**
     * Get a predicate on the file item IDs: a union of equalities for few IDs, an IN otherwise
     * @param fileItemIDs
     * @return predicate
     */
    private IPredicate getDependencyPredicate(Set<String> fileItemIDs) {
        // The predicate compares the item ID of each stream file with the given IDs.
        BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fM = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT
                .componentDirectories().value().fileSourceCodeDatas().value();

        // Query predicate
        IPredicate dependencyPredicate = null;
        // Below 30 IDs an OR chain of equalities is built, so 29 IDs give 28 _or calls; 30 or more
        // use a single IN; an empty set would return null, which computeDependencies never passes.
        if (fileItemIDs.size() < _NB_MAX_UNION) {
            for (String fileItemID : fileItemIDs) {
                IPredicate predicate = fM.file().itemId()._eq(UUID.valueOf(fileItemID));
                if (dependencyPredicate != null) {
                    dependencyPredicate = dependencyPredicate._or(predicate);
                } else {
                    dependencyPredicate = predicate;
                }
            }
        } else {
            // IDs are parsed into UUIDs for the IN list; each must be a UUID string.
            Set<UUID> uuids = new HashSet<UUID>();
            for (String fileItemID : fileItemIDs) {
                uuids.add(UUID.valueOf(fileItemID));
            }
            dependencyPredicate = fM.file().itemId()._in(uuids.toArray(new UUID[uuids.size()]));
        }

        return dependencyPredicate;
    }
}
