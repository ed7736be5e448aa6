package com.ibm.pdp.server.core.query;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.response.PTKeywordResponse;
import com.ibm.pdp.server.response.PTReferenceResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.internal.TeamRepository;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IDataQueryPage;
import com.ibm.team.repository.common.query.IDataRow;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.teampdp.metadata.common.IArtifactItem;
import com.ibm.teampdp.metadata.common.IDependencyItem;
import com.ibm.teampdp.metadata.common.IProjectItem;
import com.ibm.teampdp.metadata.common.IProjectItemHandle;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItem;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel.ArtifactItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseDependencyItemQueryModel.DependencyItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseProjectItemQueryModel.ProjectItemQueryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * This class contains predefined EMF queries
 * 
 *
 */
public class EMFQuery {

	/** The copyright string. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2017, 2019.   All rights reserved.\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$ 
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@link IDataRow} to {@link PTPath}
	 * 
	 * @param streamID
	 * @param row
	 * @return
	 */
	private static PTPath convertProjectRow(String streamID, IDataRow row) {
		// Returns null for a null row, and callers add that null to their list as is. The row must
		// hold location, name, organization and requires at columns 0 to 3, in the order
		// queryPartialDesignProjects selects them.
		PTPath path = null;
		if (row != null) {
			path = new PTPath();
			path.setStreamID(streamID);
			path.setLocationName(row.getString(0));
			path.setProjectName(row.getString(1));
			// Organization 1 gives "layer". Any other value, 0 or anything unexpected, leaves
			// "tree".
			int organization = row.getInt(2);
			path.setOrganization("tree");
			if (organization == 1) {
				path.setOrganization("layer");
			}
			String sRow = row.getString(3);
			// A blank value yields no requires, and a null value throws because trim is called
			// directly. " A;B " gives [A, B], but "A; B" gives [A, " B"] because entries are not
			// trimmed one by one. "A;;B" gives [A, "", B], since String.split keeps inner empty
			// strings and drops only trailing ones.
			if (sRow.trim().length() > 0) {
				String[] requires = sRow.trim().split(";");
				for (String require : requires) {
					path.getRequires().add(require);
				}
			}
		}
		return path;
	}

	/**
	 * {@link IDataRow} to {@link PTPath#getRequires()}
	 * 
	 * @param row
	 * @return
	 */
	private static List<String> convertProjectRequires(IDataRow row) {
		// For a null row the result is an empty list, never null, so callers can addAll it without
		// a check. Splitting follows the same rules as in convertProjectRow.
		List<String> requires = new ArrayList<>();
		if (row != null) {
			String sRow = row.getString(0);
			if (sRow.trim().length() > 0) {
				String[] array = sRow.trim().split(";");
				for (String require : array) {
					requires.add(require);
				}
			}
		}
		return requires;
	}

	/**
	 * Converts {@link ProjectItem} to {@link PTPath}
	 * 
	 * @param streamID
	 * @param projectItem
	 * @return
	 */
	private static PTPath convertProjectItem(String streamID, ProjectItem projectItem) {
		// Organization and path mode each keep their first label unless the stored int is exactly
		// 1. Path mode 1 gives "normal", and anything else gives "floating". A null requires value
		// throws on trim.
		PTPath path = null;
		if (projectItem != null) {
			path = new PTPath();
			path.setStreamID(streamID);
			path.setLocationName(projectItem.getLocation());
			path.setProjectName(projectItem.getName());
			path.setOrganization("tree");
			if (projectItem.getOrganization() == 1) {
				path.setOrganization("layer");
			}
			if (projectItem.getRequires().trim().length() > 0) {
				String[] requires = projectItem.getRequires().trim().split(";");
				for (String require : requires) {
					path.getRequires().add(require);
				}
			}

			path.setPathMode("floating");
			if (projectItem.getPathMode() == 1) {
				path.setPathMode("normal");
			}

			path.setLayerName(projectItem.getLayer());
			path.setLayerLevel(projectItem.getLevel());
			path.setDomains(projectItem.getDomains());
		}
		return path;
	}

	/**
	 * Converts {@link IDataRow} to {@link PTDocumentResponse}
	 * 
	 * @param row
	 * @param selectKeywords
	 * @return
	 */
	private static PTDocumentResponse convertDesignRow(String streamID, IDataRow row, boolean selectKeywords) {
		// Column 0 must hold a UUID, and its value is dereferenced without a null check. Only the
		// single keyword of this row is added to the document.
		PTDocumentResponse response = null;
		if (row != null) {
			response = new PTDocumentResponse();
			Document metaDocument = response.getDocument();
			response.setStreamID(streamID);
			response.setComponentID(row.getUUID(0).getUuidValue());
			metaDocument.setProject(row.getString(1));
			metaDocument.setPackage(row.getString(2));
			metaDocument.setName(row.getString(3));
			metaDocument.setMetaType(row.getString(4));
			metaDocument.setType(row.getString(5));
			metaDocument.setLabel(row.getString(6));
			if (selectKeywords) {
				metaDocument.getKeywords().add(row.getString(7));
			}
		}
		return response;
	}

	/**
	 * Converts {@link IDataRow} to {@link PTDocumentResponse}
	 * 
	 * @param streamID
	 * @param row
	 * @return
	 */
	private static PTDocumentResponse convertArtifactRow(String streamID, IDataRow row) {
		// A null or empty context leaves the response context unset instead of storing an empty
		// string.
		PTDocumentResponse response = null;
		if (row != null) {
			response = new PTDocumentResponse();
			Document metaDocument = response.getDocument();
			response.setStreamID(streamID);
			response.setComponentID(row.getUUID(0).getUuidValue());
			String context = row.getString(1);
			if (context != null && context.length() > 0) {
				response.setContext(context);
			}
			metaDocument.setProject(row.getString(2));
			metaDocument.setPackage(row.getString(3));
			metaDocument.setName(row.getString(4));
			metaDocument.setMetaType(row.getString(5));
			metaDocument.setType(row.getString(6));
			metaDocument.setLabel(row.getString(7));
		}
		return response;
	}

	/**
	 * Converts {@link IDataRow} to {@link PTDocumentResponse}
	 * 
	 * @param streamID
	 * @param targetRow
	 * @param dependencyRow
	 * @return
	 */
	private static PTDocumentResponse convertSubRefRow(String streamID, IDataRow targetRow, //
			IDataRow dependencyRow) {
		PTDocumentResponse response = null;
		if (targetRow != null && dependencyRow != null) {
			response = new PTDocumentResponse();
			Document metaDocument = response.getDocument();
			response.setStreamID(streamID);
			response.setComponentID(targetRow.getUUID(0).getUuidValue());
			metaDocument.setProject(targetRow.getString(1));
			metaDocument.setPackage(targetRow.getString(2));
			metaDocument.setName(targetRow.getString(3));
			metaDocument.setMetaType(targetRow.getString(4));
			metaDocument.setType(targetRow.getString(5));
			metaDocument.setLabel(targetRow.getString(6));
			int referenceType = dependencyRow.getInt(5);
			response.setRelation(dependencyRow.getString(6));
			response.setCardinality(Integer.toString(dependencyRow.getInt(7)));
		}
		return response;
	}

	/**
	 * Converts {@link IDataRow} to {@link PTDocumentResponse}
	 * 
	 * @param streamID
	 * @param row
	 * @return
	 */
	private static PTDocumentResponse convertSuperRefRow(String streamID, IDataRow row) {
		// Unlike convertArtifactRow, a non-empty context is stored as a document property named
		// "context" rather than through setContext. Consumers must look for it there.
		PTDocumentResponse response = null;
		if (row != null) {
			response = new PTDocumentResponse();
			Document metaDocument = response.getDocument();
			response.setStreamID(streamID);
			response.setComponentID(row.getUUID(0).getUuidValue());
			String context = row.getString(1);
			if (context != null && context.length() > 0) {
				Property metaProperty = MetaFactory.eINSTANCE.createProperty();
				metaProperty.setName("context");
				metaProperty.setValue(context);
				metaDocument.getProperties().add(metaProperty);
			}
			metaDocument.setProject(row.getString(2));
			metaDocument.setPackage(row.getString(3));
			metaDocument.setName(row.getString(4));
			metaDocument.setMetaType(row.getString(5));
			metaDocument.setType(row.getString(6));
			metaDocument.setLabel(row.getString(7));
			int referenceType = row.getInt(8);
			response.setRelation(row.getString(9));
			response.setCardinality(Integer.toString(row.getInt(10)));
		}
		return response;
	}

	/**
	 * Converts {@link IDataRow} to {@link PTDocumentResponse}
	 * 
	 * @param streamID
	 * @param row
	 * @return
	 */
	private static PTDocumentResponse convertFileItemRow(String streamID, IDataRow row) {
		// Only component ID, file item ID, context and project are filled. The callers expect
		// these at columns 0 to 3, and queryDependencies sets the file path afterwards.
		PTDocumentResponse response = null;
		if (row != null) {
			response = new PTDocumentResponse();
			Document metaDocument = response.getDocument();
			response.setStreamID(streamID);
			response.setComponentID(row.getUUID(0).getUuidValue());
			response.setFileItemID(row.getUUID(1).getUuidValue());
			String context = row.getString(2);
			if (context != null && context.length() > 0) {
				response.setContext(context);
			}
			metaDocument.setProject(row.getString(3));
		}
		return response;
	}

	/**
	 * Converts {@link IDataRow} to {@link PTDocumentResponse}
	 * 
	 * @param streamID
	 * @param row
	 * @return
	 */
	private static PTDocumentResponse convertExistingRow(String streamID, IDataRow row) {
		// No component ID is set, because queryExisting selects only the five document columns.
		PTDocumentResponse response = null;
		if (row != null) {
			response = new PTDocumentResponse();
			Document metaDocument = response.getDocument();
			response.setStreamID(streamID);
			metaDocument.setProject(row.getString(0));
			metaDocument.setPackage(row.getString(1));
			metaDocument.setName(row.getString(2));
			metaDocument.setMetaType(row.getString(3));
			metaDocument.setType(row.getString(4));
		}
		return response;
	}

	/**
	 * Converts {@link IDataRow} to {@link PTReferenceResponse}
	 * 
	 * @param row
	 * @return
	 */
	private static PTReferenceResponse convertSuperRefRow(IDataRow row) {
		// Columns 0 to 4 describe the source artifact and columns 5 to 8 the target. The target
		// has no project field.
		PTReferenceResponse response = null;
		if (row != null) {
			response = new PTReferenceResponse();
			response.setSourceProject(row.getString(0));
			response.setSourcePackage(row.getString(1));
			response.setSourceName(row.getString(2));
			response.setSourceMetaType(row.getString(3));
			response.setSourceType(row.getString(4));
			response.setTargetPackage(row.getString(5));
			response.setTargetName(row.getString(6));
			response.setTargetMetaType(row.getString(7));
			response.setTargetType(row.getString(8));
		}
		return response;
	}

	/**
	 * Converts {@link IDataRow} to {@link PTDocumentResponse}
	 * 
	 * @param streamID
	 * @param row
	 * @return
	 */
	private static PTDocumentResponse convertByRelationReference(String streamID, IDataRow row) {
		// File path comes from column 1. Context becomes a "context" document property, as in
		// convertSuperRefRow.
		PTDocumentResponse response = null;
		if (row != null) {
			response = new PTDocumentResponse();
			Document metaDocument = response.getDocument();
			response.setStreamID(streamID);
			response.setComponentID(row.getUUID(0).getUuidValue());
			response.setFilePath(row.getString(1));
			String context = row.getString(2);
			if (context != null && context.length() > 0) {
				Property metaProperty = MetaFactory.eINSTANCE.createProperty();
				metaProperty.setName("context");
				metaProperty.setValue(context);
				metaDocument.getProperties().add(metaProperty);
			}
			metaDocument.setProject(row.getString(3));
			metaDocument.setPackage(row.getString(4));
			metaDocument.setName(row.getString(5));
			metaDocument.setType(row.getString(6));
			response.setRelation(row.getString(7));
			response.setCardinality(Integer.toString(row.getInt(8)));
		}
		return response;
	}

	/**
	 * Gets the file name
	 * 
	 * @param name     the meta name
	 * @param metaType the meta type
	 * @param type     the type
	 * @return
	 */
	public static String getFileName(String name, //
			String metaType, String type) {
		// Example: name "ABC", meta type "m", type "t" give "ABC.m.t", or "ABC.m.tpdp" when
		// PTModelManager.accept("t") is false. A null or empty meta type gives "ABC.t". A null
		// name throws from the StringBuilder constructor, and a null type is appended as the text
		// "null". The sub queries compare this string with stored file names, so the format must
		// stay in step with them.
		StringBuilder buffer = new StringBuilder(name);
		if (metaType != null && metaType.length() > 0) {
			buffer.append(".").append(metaType);
		}
		buffer.append(".").append(type);
		// The "pdp" suffix is glued to the type with no separator, so "t" becomes "tpdp".
		if (!PTModelManager.accept(type)) {
			buffer.append("pdp");
		}
		return buffer.toString();
	}

	/**
	 * Finds stream IDs that have project definitions
	 * 
	 * @param monitor the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<String> queryDesignStreams(IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ProjectItemQueryModel projectModel = ProjectItemQueryModel.ROOT;
		// The query
		IDataQuery query = //
				(IDataQuery) IDataQuery.FACTORY.newInstance(sdModel);
		// The project predicate
		IPredicate projectPredicate = ((ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel))
				.requires()._eq("");
		// The project type predicate
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IProjectItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		// Only project items whose requires value equals the empty string pass. A stream is listed
		// when it holds at least one such project. Build definition and build result must both be
		// null for a row to count.
		IPredicate predicate = modelPredicate._and(eePredicate);
		query.filter(//
				projectPredicate._and(//
						predicate));
		// Only the stream ID is selected, so with distinct each stream appears once.
		query.select(sdModel.scanConfiguration().stream().itemId());
		// distinct
		query.distinct();
		// Call the search service
		List<String> streamIDs = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, new Object[] {}, //
				512);
		// Results are read in pages of 512 rows. The do-while assumes queryData returns a first
		// page, and fetchNextPage returning null ends the loop. The same pattern is used in every
		// query below.
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// The stream ID
				String streamID = row.getString(0);
				streamIDs.add(streamID);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return streamIDs;
	}

	/**
	 * Finds project definitions
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param projectPredicate the project predicate
	 * @param parameters the parameters
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTPath> queryPartialDesignProjects(String streamID, //
			IDataQuery query, IPredicate projectPredicate, Object[] parameters, //
			IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ProjectItemQueryModel projectModel = ProjectItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The project type predicate
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IProjectItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(//
				modelPredicate)._and(eePredicate);
		// The caller's query receives this filter, the four selects below and distinct.
		// convertProjectRow assumes these four selects are the only columns. Any parameter used by
		// the extra predicate is bound from parameters.
		if (projectPredicate != null) {
			query.filter(//
					predicate._and(projectPredicate));
		} else {
			query.filter(//
					predicate);
		}
		// Location, name, organization and requires must stay in this order, as convertProjectRow
		// reads them at columns 0 to 3.
		query.select(((ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).location());
		query.select(((ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).name());
		query.select(((ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).organization());
		query.select(((ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).requires());
		// distinct
		query.distinct();
		// Call the search service
		List<PTPath> paths = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Convert in a path
				PTPath path = convertProjectRow(streamID, row);
				paths.add(path);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return paths;
	}

	/**
	 * Finds project definitions
	 * 
	 * @param streamID         the stream id
	 * @param query            the data query
	 * @param projectPredicate the project predicate
	 * @param parameters the parameters
	 * @param monitor          the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTPath> queryCompleteDesignProjects(String streamID, IDataQuery query, IPredicate projectPredicate, //
			Object[] parameters,  //
			IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The project type predicate
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IProjectItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(//
				modelPredicate)._and(eePredicate);
		if (projectPredicate != null) {
			query.filter(//
					predicate._and(projectPredicate));
		} else {
			query.filter(//
					predicate);
		}
		// The select
		query.select(fscdModel.extendedItem().itemId());
		// distinct
		query.distinct();
		// Call the search service
		List<PTPath> paths = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		do {
			// The handles to fetch
			List<IProjectItemHandle> handles = new ArrayList<>();
			// Only the item ID is selected, and the full project items are fetched per page. This
			// gives convertProjectItem the path mode, layer, level and domains that the four
			// columns of the partial query do not carry.
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				handles.add((IProjectItemHandle) IProjectItem.ITEM_TYPE.createItemHandle(row.getUUID(0), null));
			}
			// Fetch complete items
			List<IItem> items = teamRepository.itemManager().fetchCompleteItems(handles, //
					0, //
					new NullProgressMonitor());
			// Items that are not ProjectItem instances, null entries included, are skipped, so a
			// page can contribute fewer paths than it has rows.
			for (IItem item : items) {
				if (item instanceof ProjectItem) {
					ProjectItem projectItem = (ProjectItem) item;
					// Convert in a path
					PTPath path = convertProjectItem(streamID, projectItem);
					paths.add(path);
				}
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return paths;
	}

	/**
	 * Finds location definitions
	 * 
	 * @param streamID the optional stream id
	 * @param monitor  the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTPath> queryLocations(String streamID, IProgressMonitor monitor) //
			throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ProjectItemQueryModel projectModel = ProjectItemQueryModel.ROOT;
		// The query
		IDataQuery query = //
				(IDataQuery) IDataQuery.FACTORY.newInstance(sdModel);
		// The project predicate
		IPredicate projectPredicate = ((ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel))
				.requires()._eq("");
		// The project type predicate
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IProjectItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = modelPredicate._and(eePredicate);
		IPredicate streamPredicate = null;
		// A null or empty stream ID means every stream is searched. Otherwise the ID goes through
		// UUID.valueOf.
		if (streamID != null && streamID.length() > 0) {
			streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		}
		if (streamPredicate != null) {
			query.filter(//
					projectPredicate._and(streamPredicate)._and(predicate));
		} else {
			query.filter(//
					projectPredicate._and(predicate));
		}
		// Stream ID is column 0 and location is column 1. With distinct, a location shared by
		// several root projects of one stream is listed once.
		query.select(sdModel.scanConfiguration().stream().itemId());
		query.select(((ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).location());
		// distinct
		query.distinct();
		// Call the search service
		List<PTPath> paths = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, new Object[] {}, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				PTPath path = new PTPath();
				path.setStreamID(row.getString(0));
				path.setLocationName(row.getString(1));
				paths.add(path);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return paths;
	}

	/**
	 * Finds user folders
	 * 
	 * @param monitor  the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryUserFolders(IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		// The query
		IDataQuery query = //
				(IDataQuery) IDataQuery.FACTORY.newInstance(sdModel);
		// The simple name "MetaEntity" lowercased gives "metaentity". File names must therefore
		// end in ".metaentity", and the artifact type must equal "metaentity".
		String metaType = MetaEntity.class.getSimpleName().toLowerCase();
		IPredicate typePredicate = fscdModel.fileName()._like("%." + metaType);
		typePredicate = typePredicate._and(//
				((ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).type()._eq(metaType));
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		query.filter(//
				typePredicate._and(//
						modelPredicate)._and(eePredicate));
		query.select(sdModel.scanConfiguration().stream().itemId());
		query.select(((ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).name());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, new Object[] {}, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Only stream ID and name are set. The response carries no component ID or
				// project.
				PTDocumentResponse response = new PTDocumentResponse();
				response.setStreamID(row.getString(0));
				response.getDocument().setName(row.getString(1));
				docResponses.add(response);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return docResponses;
	}

	/**
	 * Finds design documents
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param searchPredicate the search predicate
	 * @param parameters the parameters
	 * @param byKeywords      true if search by keywords
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryDesigns(String streamID, IDataQuery query, //
			IPredicate searchPredicate, Object[] parameters, //
			boolean byKeywords, //
			IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(//
				modelPredicate)._and(eePredicate);
		// With a null search predicate, only the stream, artifact type and build exclusion filters
		// apply.
		if (searchPredicate != null) {
			query.filter(//
					predicate._and(searchPredicate));
		} else {
			query.filter(//
					predicate);
		}
		// The select
		query.select(sdModel.componentDirectories().value().component().itemId());
		// This select order fixes the indexes convertDesignRow reads: component ID at 0, then
		// project, package, name, meta type, type and label at 1 to 6.
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).project());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).pkg());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).name());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).metaType());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).type());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).label());
		// The keyword column is appended last, at index 7, so convertDesignRow must receive the
		// same flag to read it. Each row carries one keyword value, and responses are not merged
		// per document.
		if (byKeywords) {
			query.select(((ArtifactItemQueryModel) //
					fscdModel.extendedItem()._target(artifactModel)).keywords().stringArrayItem());
		}
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Convert the row into a response
				PTDocumentResponse response = //
						convertDesignRow(streamID, row, byKeywords);
				docResponses.add(response);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return docResponses;
	}

	/**
	 * Finds artifacts documents
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param searchPredicate the search predicate
	 * @param parameters the parameters
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryArtifacts(String streamID, IDataQuery query, //
			IPredicate searchPredicate, Object[] parameters, //
			IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(//
				artifactPredicate)._and(eePredicate);
		if (searchPredicate != null) {
			query.filter(//
					predicate._and(searchPredicate));
		} else {
			query.filter(//
					predicate);
		}
		// The select
		query.select(sdModel.componentDirectories().value().component().itemId());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).context());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).project());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).pkg());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).name());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).metaType());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).type());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).label());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> responses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// The response
				PTDocumentResponse response = //
						convertArtifactRow(streamID, row);
				responses.add(response);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return responses;
	}

	/**
	 * Finds keywords
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param searchPredicate the search predicate
	 * @param parameters the parameters
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTKeywordResponse> queryKeywords(String streamID, IDataQuery query, //
			IPredicate searchPredicate, Object[] parameters, //
			IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(modelPredicate)._and(eePredicate);
		if (searchPredicate != null) {
			query.filter(//
					predicate._and(searchPredicate));
		} else {
			query.filter(//
					predicate);
		}
		// The select
		query.select(sdModel.scanConfiguration().stream().itemId());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).keywords().stringArrayItem());
		// distinct
		query.distinct();
		// Call the search service
		List<PTKeywordResponse> keywordResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				PTKeywordResponse response = new PTKeywordResponse();
				response.setStreamID(row.getString(0));
				response.setName(row.getString(1));
				// Blank keywords are dropped. Since stream and keyword are the only columns and
				// distinct applies, each keyword appears at most once per stream.
				if (response.getName().trim().length() > 0) {
					keywordResponses.add(response);
				}
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return keywordResponses;
	}

	/**
	 * Finds hierarchical sub references
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param sourcePredicate the source predicate
	 * @param parameters the parameters
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> querySubReferences(String streamID, IDataQuery query, //
			IPredicate sourcePredicate, Object[] parameters, //
			IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		DependencyItemQueryModel dependencyModel = DependencyItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		query.filter(//
				streamPredicate._and(//
						artifactPredicate)._and(eePredicate)._and(sourcePredicate));
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).project());
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).pkg());
		query.select(fscdModel.dependencies().logicalName());
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).metaType());
		query.select(fscdModel.dependencies().fileType());
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).relationType());
		query.select(fscdModel.dependencies().referenceType());
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).cardinality());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		// This map sits outside the page loop, so it collects rows from every page of the outer
		// query. It is keyed by design URI, so a later row with the same URI replaces an earlier
		// one. At most one free response per URI is produced at the end.
		Map<String, IDataRow> freeDependencies = new HashMap<>();
		do {
			// These three collections are rebuilt on every outer page. Each sub query therefore
			// only looks up targets named on the current page, and its IN lists are bounded by the
			// 512-row page size.
			Map<String, List<IDataRow>> dependencies = new HashMap<>();
			Set<String> fileNames = new HashSet<>();
			Set<String> names = new HashSet<>();
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow uriRow = page.getRow(i);
				// The key is built from the dependency's package, logical name, meta type and file
				// type, which are columns 1 to 4. The sub query rebuilds it from the target's
				// package, name, meta type and type, which are columns 2 to 5. Only equal keys are
				// joined, so both sides must pass their parts in the same order.
				String designURI = //
						PTElement.getDesignURI(uriRow.getString(1), //
								uriRow.getString(2), //
								uriRow.getString(3), //
								uriRow.getString(4));
				// Enter all child row with the same design URI for the next query
				List<IDataRow> uriRows = dependencies.get(designURI);
				// Several dependency rows can share one design URI, for example the same target
				// reached with a different relation or cardinality. Each URI therefore keeps a
				// list, and every row in it later yields its own response for the same target.
				if (uriRows == null) {
					uriRows = new ArrayList<>();
					dependencies.put(designURI, uriRows);
				}
				uriRows.add(uriRow);
				// Prepare source search
				fileNames.add(getFileName(uriRow.getString(2), //
						uriRow.getString(3), //
						uriRow.getString(4)));
				// The file name comes from getFileName on name, meta type and type. For example
				// "ABC", "m" and "t" give "ABC.m.t", or "ABC.m.tpdp" when the type is not
				// accepted. The name set adds a second IN filter on the artifact name. The two
				// filters are independent of each other, so the URI check below is what pairs a
				// target with its dependency.
				names.add(uriRow.getString(2));
				int referenceType = uriRow.getInt(5);
				// Rows with reference type 4 are kept aside here and reported after the loop
				// whether or not the sub query finds a target artifact for them. The value is read
				// from column 5 of the dependency row.
				if (referenceType == 4) {
					freeDependencies.put(designURI, uriRow);
				}
			}
			// Search the target
			if (fileNames.size() > 0) {
				// The query
				IDataQuery subQuery = //
						(IDataQuery) IDataQuery.FACTORY.newInstance(sdModel);
				// The search predicate
				IPredicate fileNamePredicate = //
						fscdModel.fileName()._in(fileNames.toArray(new String[fileNames.size()]));
				IPredicate namePredicate = //
						((ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).name()
								._in(names.toArray(new String[names.size()]));
				subQuery.filter(//
						streamPredicate._and(artifactPredicate)._and(eePredicate)//
								._and(fileNamePredicate)._and(namePredicate));
				// The select
				subQuery.select(sdModel.componentDirectories().value().component().itemId());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).project());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).pkg());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).name());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).metaType());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).type());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).label());
				// Iterate on result
				List<PTDocumentResponse> pageResponses = new ArrayList<>();
				IDataQueryPage subPage = queryService.queryData(subQuery, //
						new Object[] {}, //
						512);
				// Responses for this outer page are buffered and appended to the result only after
				// the last sub page has been read. An exception from fetchNextPage therefore
				// leaves none of this page's responses in the result.
				do {
					for (int i = 0; i < subPage.getSize(); i++) {
						// The row is a collection of all columns
						IDataRow targetRow = subPage.getRow(i);
						// Search in all child rows with the same design URI
						String designURI = //
								PTElement.getDesignURI(targetRow.getString(2), //
										targetRow.getString(3), //
										targetRow.getString(4), //
										targetRow.getString(5));
						// Target rows whose URI matches no dependency of this page are skipped.
						// Matching rows fan out into one response per dependency row stored under
						// that URI.
						List<IDataRow> uriRows = dependencies.get(designURI);
						if (uriRows != null) {
							// For each matching of child row with the same design URI
							for (IDataRow uriRow : uriRows) {
								// Convert the row into a response
								PTDocumentResponse response = //
										convertSubRefRow(streamID, targetRow, uriRow);
								pageResponses.add(response);
							}
						}
					}
					subPage = (IDataQueryPage) queryService.fetchNextPage(subPage);
					if (subPage == null) {
						docResponses.addAll(pageResponses);
						break;
					}
				} while (true);
			}
			// The outer page advances only after its sub query has been fully consumed. The loop
			// ends when fetchNextPage returns null.
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		// Add free dependencies response
		for (IDataRow dependencyRow : freeDependencies.values()) {
			PTDocumentResponse response = new PTDocumentResponse();
			Document metaDocument = response.getDocument();
			response.setStreamID(streamID);
			metaDocument.setName(dependencyRow.getString(2));
			metaDocument.setMetaType(dependencyRow.getString(3));
			metaDocument.setType(dependencyRow.getString(4));
			int referenceType = dependencyRow.getInt(5);
			response.setRelation(dependencyRow.getString(6));
			response.setCardinality(Integer.toString(dependencyRow.getInt(7)));
			docResponses.add(response);
		}
		return docResponses;
	}

	/**
	 * Finds hierarchical super references
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param targetPredicate the target predicate
	 * @param parameters the parameters
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> querySuperReferences(String streamID, IDataQuery query, //
			IPredicate targetPredicate, Object[] parameters, //
			IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		DependencyItemQueryModel dependencyModel = DependencyItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		query.filter(//
				streamPredicate._and(//
						artifactPredicate)._and(eePredicate)._and(targetPredicate));
		// The selects place component ID at 0 and context at 1, then project, package, name, meta
		// type, type and label at 2 to 7. Relation type, reference type and cardinality follow at
		// 8 to 10.
		query.select(sdModel.componentDirectories().value().component().itemId());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).context());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).project());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).pkg());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).name());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).metaType());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).type());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).label());
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).relationType());
		query.select(fscdModel.dependencies().referenceType());
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).cardinality());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Convert the row into a response
				PTDocumentResponse response = //
						convertSuperRefRow(streamID, row);
				docResponses.add(response);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return docResponses;
	}

	/**
	 * Test super references
	 * 
	 * @param streamID the stream id
	 * @param monitor  the progress monitor
	 * @throws TeamRepositoryException
	 */
	public void testSuperReferences(String streamID, IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		DependencyItemQueryModel dependencyModel = DependencyItemQueryModel.ROOT;
		// The query
		IDataQuery query = //
				(IDataQuery) IDataQuery.FACTORY.newInstance(sdModel);
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		// This matches sources that declare a dependency with a fixed logical name and file type.
		// The matching file names are only printed to standard output, and nothing is returned.
		IPredicate dependencyPredicate = fscdModel.dependencies().extendedItem()._isTypeOf(IDependencyItem.ITEM_TYPE)//
				._and(fscdModel.dependencies().logicalName()._eq("MP0130"))//
				._and(fscdModel.dependencies().fileType()._eq("pacprogram"));
		query.filter(//
				streamPredicate._and(eePredicate)._and(dependencyPredicate));
		query.select(fscdModel.fileName());
		// distinct
		query.distinct();
		// Call the search service
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, new Object[] {}, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				String fileName = row.getString(0);
				System.out.println(fileName);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
	}

	/**
	 * Finds design project requires
	 * 
	 * @param streamID         the stream id
	 * @param query            the data query
	 * @param projectPredicate the project predicate
	 * @param parameters the parameters
	 * @param monitor          the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<String> queryDesignProjectRequires(String streamID, IDataQuery query, //
			IPredicate projectPredicate, Object[] parameters, //
			IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ProjectItemQueryModel projectModel = ProjectItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The project type predicate
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IProjectItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(//
				modelPredicate)._and(eePredicate);
		query.filter(//
				predicate._and(projectPredicate));
		query.select(((ProjectItemQueryModel) fscdModel.extendedItem()._target(projectModel)).requires());
		// distinct
		query.distinct();
		// Call the search service
		List<String> requires = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Distinct applies to the whole requires string, not to its entries. The strings
				// "A;B" and "A;C" both pass and give [A, B, A, C], so the returned list can hold
				// duplicates.
				requires.addAll(convertProjectRequires(row));
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return requires;
	}

	/**
	 * Finds entry points
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param sourcePredicate the source predicate
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryEntryPoints(String streamID, IDataQuery query, //
			IPredicate sourcePredicate, IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		query.filter(//
				streamPredicate._and(//
						artifactPredicate)//
						._and(eePredicate)//
						._and(sourcePredicate));
		// Component ID, file item ID, context and project at columns 0 to 3 are exactly what
		// convertFileItemRow reads.
		query.select(sdModel.componentDirectories().value().component().itemId());
		query.select(sdModel.componentDirectories().value().fileSourceCodeDatas().value().file().itemId());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).context());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).project());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, //
				new Object[] {}, 512);
		// The query runs with an empty parameter array, so the source predicate passed in receives
		// no parameter values.
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Convert the row into a response
				PTDocumentResponse response = convertFileItemRow(streamID, row);
				docResponses.add(response);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return docResponses;
	}

	/**
	 * Finds generated files
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param targetPredicate the target predicate
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryGeneratedFiles(String streamID, IDataQuery query, //
			IPredicate targetPredicate, IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		query.filter(//
				streamPredicate._and(//
						artifactPredicate)//
						._and(eePredicate)//
						._and(targetPredicate));
		// Same four-column layout as queryEntryPoints, because both use convertFileItemRow.
		query.select(sdModel.componentDirectories().value().component().itemId());
		query.select(sdModel.componentDirectories().value().fileSourceCodeDatas().value().file().itemId());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).context());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).project());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, //
				new Object[] {}, 512);
		// No parameter values are bound here either, so the target predicate must not depend on
		// them.
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Convert the row into a response
				PTDocumentResponse response = convertFileItemRow(streamID, row);
				docResponses.add(response);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return docResponses;
	}

	/**
	 * Finds dependencies
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param sourcePredicate the source predicate
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryDependencies(String streamID, IDataQuery query, //
			IPredicate sourcePredicate, IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		DependencyItemQueryModel dependencyModel = DependencyItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		query.filter(//
				streamPredicate._and(//
						artifactPredicate)//
						._and(eePredicate)//
						._and(sourcePredicate));
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).pkg());
		query.select(fscdModel.dependencies().logicalName());
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).metaType());
		query.select(fscdModel.dependencies().fileType());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> responses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, //
				new Object[] {}, 512);
		do {
			// This map is rebuilt per outer page and keyed by design URI only. A duplicate URI
			// keeps the last row, which changes nothing because the map is only tested with
			// containsKey.
			Map<String, IDataRow> dependencies = new HashMap<>();
			Set<String> fileNames = new HashSet<>();
			Set<String> names = new HashSet<>();
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				String designURI = //
						PTElement.getDesignURI(row.getString(0), //
								row.getString(1), //
								row.getString(2), //
								row.getString(3));
				dependencies.put(designURI, row);
				// Prepare source search
				fileNames.add(getFileName(row.getString(1), //
						row.getString(2), //
						row.getString(3)));
				names.add(row.getString(1));
			}
			// Search the source
			if (fileNames.size() > 0) {
				// The query
				IDataQuery subQuery = //
						(IDataQuery) IDataQuery.FACTORY.newInstance(sdModel);
				// The search predicate
				IPredicate fileNamePredicate = //
						fscdModel.fileName()._in(fileNames.toArray(new String[fileNames.size()]));
				IPredicate namePredicate = //
						((ArtifactItemQueryModel) fscdModel.extendedItem()._target(artifactModel)).name()
								._in(names.toArray(new String[names.size()]));
				subQuery.filter(//
						streamPredicate._and(artifactPredicate)//
								._and(eePredicate)._and(fileNamePredicate)._and(namePredicate));
				subQuery.select(sdModel.componentDirectories().value().component().itemId());
				subQuery.select(sdModel.componentDirectories().value().fileSourceCodeDatas().value().file().itemId());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).context());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).project());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).pkg());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).name());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).metaType());
				subQuery.select(((ArtifactItemQueryModel) //
						fscdModel.extendedItem()._target(artifactModel)).type());
				// The file path lands at column 8. It comes after the four columns
				// convertFileItemRow reads (0 to 3) and the four design URI columns (4 to 7).
				// Adding a select before it shifts every index used below.
				subQuery.select(fscdModel.filePath());
				// distinct
				subQuery.distinct();
				// Iterate on result
				List<PTDocumentResponse> pageResponses = new ArrayList<>();
				// A sub query is issued once per non-empty outer page, so server round trips grow
				// with the number of dependency pages.
				IDataQueryPage subPage = queryService.queryData(subQuery, //
						new Object[] {}, 512);
				do {
					for (int i = 0; i < subPage.getSize(); i++) {
						// The row is a collection of all columns
						IDataRow subRow = subPage.getRow(i);
						// Keep only the rows matching a dependency design URI
						String designURI = //
								PTElement.getDesignURI(subRow.getString(4), //
										subRow.getString(5), //
										subRow.getString(6), //
										subRow.getString(7));
						// Only sources whose package, name, meta type and type match a dependency
						// of this page exactly are kept.
						if (dependencies.containsKey(designURI)) {
							PTDocumentResponse response = convertFileItemRow(streamID, subRow);
							// convertFileItemRow never sets the file path, so it is filled in here
							// from column 8.
							response.setFilePath(subRow.getString(8));
							pageResponses.add(response);
						}
					}
					// As in querySubReferences, page results are appended only once the last sub
					// page has been read.
					subPage = (IDataQueryPage) queryService.fetchNextPage(subPage);
					if (subPage == null) {
						responses.addAll(pageResponses);
						break;
					}
				} while (true);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return responses;
	}

	/**
	 * Finds existing entity
	 * 
	 * @param streamID          the stream id
	 * @param query             the data query
	 * @param advisorPredicate  the advisor predicate
	 * @param parameters the parameters
	 * @param monitor           the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryExisting(String streamID, IDataQuery query, //
			IPredicate advisorPredicate, Object[] parameters, IProgressMonitor monitor) //
			throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(//
				modelPredicate)._and(eePredicate);
		query.filter(//
				predicate._and(advisorPredicate));
		// Project, package, name, meta type and type feed convertExistingRow at columns 0 to 4.
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).project());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).pkg());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).name());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).metaType());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).type());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Convert the row into a response
				PTDocumentResponse response = //
						convertExistingRow(streamID, row);
				docResponses.add(response);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return docResponses;
	}

	/**
	 * Finds super references
	 * 
	 * @param streamID          the stream id
	 * @param query             the data query
	 * @param advisorPredicate  the advisor predicate
	 * @param parameters the parameters
	 * @param monitor           the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTReferenceResponse> querySuperRefResponses(String streamID, IDataQuery query, //
			IPredicate advisorPredicate, Object[] parameters, IProgressMonitor monitor) //
			throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		DependencyItemQueryModel dependencyModel = DependencyItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate modelPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		IPredicate predicate = streamPredicate._and(//
				modelPredicate)._and(eePredicate);
		query.filter(//
				predicate._and(advisorPredicate));
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).project());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).pkg());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).name());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).metaType());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).type());
		// Columns 5 to 8 hold the dependency's package, logical name, meta type and file type,
		// which convertSuperRefRow(IDataRow) stores as target fields.
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).pkg());
		query.select(fscdModel.dependencies().logicalName());
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).metaType());
		query.select(fscdModel.dependencies().fileType());
		// distinct
		query.distinct();
		// Call the search service
		List<PTReferenceResponse> refResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, //
				parameters, 512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Convert the row into a response
				PTReferenceResponse response = convertSuperRefRow(row);
				refResponses.add(response);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return refResponses;
	}

	/**
	 * Finds file properties
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param filePredicate   the file predicate
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryFileProperties(String streamID, IDataQuery query, //
			IPredicate filePredicate, IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		query.filter(//
				streamPredicate._and(//
						artifactPredicate)//
						._and(eePredicate)//
						._and(filePredicate));
		query.select(sdModel.componentDirectories().value().component().itemId());
		query.select(sdModel.componentDirectories().value().fileSourceCodeDatas().value().file().itemId());
		query.select(sdModel.componentDirectories().value().fileSourceCodeDatas().value().filePath());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, new Object[] {}, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// A null row is skipped here. The convert helpers would instead return null, and
				// that null would be added to the list.
				if (row != null) {
					PTDocumentResponse response = new PTDocumentResponse();
					response.setComponentID(row.getString(0));
					response.setFileItemID(row.getString(1));
					response.setFilePath(row.getString(2));
					docResponses.add(response);
				}
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return docResponses;
	}

	/**
	 * Finds advanced file properties
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param filePredicate   the file predicate
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryAdvancedFileProperties(String streamID, IDataQuery query, //
			IPredicate filePredicate, IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		query.filter(//
				streamPredicate._and(//
						artifactPredicate)//
						._and(eePredicate)//
						._and(filePredicate));
		// Project sits at column 1 here, so file item ID and path move to 2 and 3 compared with
		// queryFileProperties.
		query.select(sdModel.componentDirectories().value().component().itemId());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).project());
		query.select(sdModel.componentDirectories().value().fileSourceCodeDatas().value().file().itemId());
		query.select(sdModel.componentDirectories().value().fileSourceCodeDatas().value().filePath());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, new Object[] {}, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				if (row != null) {
					PTDocumentResponse response = new PTDocumentResponse();
					response.setComponentID(row.getString(0));
					response.getDocument().setProject(row.getString(1));
					response.setFileItemID(row.getString(2));
					response.setFilePath(row.getString(3));
					docResponses.add(response);
				}
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return docResponses;
	}

	/**
	 * Finds hierarchical by relation references
	 * 
	 * @param streamID        the stream id
	 * @param query           the data query
	 * @param targetPredicate the target predicate
	 * @param parameters the parameters
	 * @param monitor         the progress monitor
	 * @return
	 * @throws TeamRepositoryException
	 */
	public List<PTDocumentResponse> queryByRelationReferences(String streamID, IDataQuery query, //
			IPredicate targetPredicate, Object[] parameters, //
			IProgressMonitor monitor) throws TeamRepositoryException {
		// The team repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Some top level query models
		StreamDirectoryQueryModel sdModel = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactModel = ArtifactItemQueryModel.ROOT;
		DependencyItemQueryModel dependencyModel = DependencyItemQueryModel.ROOT;
		// The main predicate
		IPredicate streamPredicate = sdModel.scanConfiguration().stream().itemId()._eq(UUID.valueOf(streamID));
		// The artifact type predicate
		IPredicate artifactPredicate = fscdModel.extendedItem()._isTypeOf(IArtifactItem.ITEM_TYPE);
		// Exclude ee
		IPredicate eePredicate = //
				sdModel.buildDefinition().itemId()._isNull()._and(sdModel.buildResult().itemId()._isNull());
		query.filter(//
				streamPredicate._and(artifactPredicate)._and(eePredicate)._and(targetPredicate));
		// Component ID, file path and context come first at 0 to 2, then project, package, name
		// and type at 3 to 6, as convertByRelationReference reads them.
		query.select(sdModel.componentDirectories().value().component().itemId());
		query.select(fscdModel.filePath());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).context());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).project());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).pkg());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).name());
		query.select(((ArtifactItemQueryModel) //
				fscdModel.extendedItem()._target(artifactModel)).type());
		query.select(fscdModel.dependencies().referenceType());
		query.select(((DependencyItemQueryModel) //
				fscdModel.dependencies().extendedItem()._target(dependencyModel)).cardinality());
		// distinct
		query.distinct();
		// Call the search service
		List<PTDocumentResponse> docResponses = new ArrayList<>();
		IQueryService queryService = //
				((TeamRepository) teamRepository).getQueryService();
		// Iterate on result
		IDataQueryPage page = queryService.queryData(query, parameters, //
				512);
		do {
			for (int i = 0; i < page.getSize(); i++) {
				// The row is a collection of all columns
				IDataRow row = page.getRow(i);
				// Convert the row into a response
				PTDocumentResponse response = //
						convertByRelationReference(streamID, row);
				docResponses.add(response);
			}
			page = (IDataQueryPage) queryService.fetchNextPage(page);
		} while (page != null);
		return docResponses;
	}
}
