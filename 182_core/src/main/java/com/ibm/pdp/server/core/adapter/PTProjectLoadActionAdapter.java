/*
 * Finds, in one stream, the partial design projects of a named design project and returns their
 * paths. A query rooted at stream directories is narrowed to source files whose extended item,
 * viewed as a project item, carries the given name. EMFQuery runs it and turns the matches into
 * PTPath values, which are returned as they come.
 */
package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseProjectItemQueryModel;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class PTProjectLoadActionAdapter implements IPTServerConstants {

    public static final String copyright = "Licensed Materials - Property of IBM\n"
            + "5725-H03\n" + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Retrieve the paths of the partial design projects of a project
     * @param streamID
     * @param projectName
     * @param monitor
     * @return paths
     * @throws TeamRepositoryException
     */
    public static List<PTPath> retrievePaths(String streamID,
            String projectName, IProgressMonitor monitor) throws TeamRepositoryException {

        // Source code file data reached through component directories; its extended item is cast
        // to the project model below.
        BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fM = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT
                .componentDirectories().value().fileSourceCodeDatas().value();
        BaseProjectItemQueryModel.ProjectItemQueryModel pM = BaseProjectItemQueryModel.ProjectItemQueryModel.ROOT;
        IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
        // Only the project name is compared, with no component condition, so a project of that
        // name in any component of the stream matches.
        IPredicate predicate = ((BaseProjectItemQueryModel.ProjectItemQueryModel) fM.extendedItem()._target(pM)).name()._eq(projectName);
        
        EMFQuery emfQuery = new EMFQuery();
        // The empty Object array fills the extra argument of queryPartialDesignProjects; the list
        // it returns is passed back without copying or filtering.
        List<PTPath> paths = emfQuery.queryPartialDesignProjects(streamID, query,
                predicate, new Object[0], monitor);

        return paths;
    }

}
