/*
 * Looks up, in one stream, the file that holds a given design document within one component, and
 * returns its path. A query rooted at stream directories is narrowed by a predicate on the
 * component and on the document's project, name and type, plus its package and meta type when they
 * are set. EMFQuery runs the query and only the first match is used.
 */
package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * EMF Query Adapter for PTFileWrapperFactory
 */
public class PTFileWrapperFactoryAdapter implements IPTServerConstants {

    public static final String copyright = "Licensed Materials - Property of IBM\n"
            + "5725-H03\n" + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Retrieve the file path of a design document in a component
     * @param streamID
     * @param componentID
     * @param metaDocument
     * @param monitor
     * @return path, or null if no file matches
     * @throws TeamRepositoryException
     */
    public static String retrieveFilePath(String streamID, String componentID,
            Document metaDocument, IProgressMonitor monitor) throws TeamRepositoryException {

        // Query model reached from the stream directory root through component directories to
        // their source code file data; its extended item is cast to the artifact model so the
        // document's attributes can be compared.
        BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fM = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT
                .componentDirectories().value().fileSourceCodeDatas().value();
        // Artifact model root, used as the target type each time the file's extended item is
        // navigated.
        BaseArtifactItemQueryModel.ArtifactItemQueryModel aM = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;
        // The query only names the root; all the filtering is in the predicate, which is handed to
        // EMFQuery alongside it.
        IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
        // The component ID must be a UUID string, and the conditions are ANDed, so a file matches
        // only if every compared attribute equals the document's.
        IPredicate predicate = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT.componentDirectories().value()
                .component().itemId()._eq(UUID.valueOf(componentID))
                ._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).project()._eq(metaDocument.getProject()))
                ._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).name()._eq(metaDocument.getName()))
                ._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).type()._eq(metaDocument.getType()));
        // An empty package adds no condition, so files match whatever package they store.
        if (metaDocument.getPackage().length() > 0) {
            predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).pkg()._eq(metaDocument.getPackage()));
        }
        // An empty meta type likewise adds no condition.
        if (metaDocument.getMetaType().length() > 0) {
            predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fM.extendedItem()._target(aM)).metaType()._eq(metaDocument.getMetaType()));
        }
        
        EMFQuery emfQuery = new EMFQuery();
        List<PTDocumentResponse> fileItems = emfQuery.queryFileProperties(streamID, query,
                predicate, monitor);

        // When several files match, the first in the order EMFQuery returns them wins; no match
        // gives null.
        if (fileItems.size() > 0) {
            return fileItems.get(0).getFilePath();
        }
        return null;
    }

}
