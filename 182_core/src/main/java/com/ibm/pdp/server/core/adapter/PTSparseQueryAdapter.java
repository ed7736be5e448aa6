/*
 * Finds generated and dependent files in one stream by building repository query predicates and
 * handing them, with the stream ID, to a new EMFQuery for each call. Artifact IDs are split into
 * tokens that become project, package, name, meta type and type filters; with fewer than thirty
 * items the filters are OR-ed equality tests, otherwise IN filters. computeDependencies grows the
 * shared file item map step by step, keeping only files whose project is in the retained project
 * set. Callers must fill that set and call getFileItems before computeDependencies.
 */
package com.ibm.pdp.server.core.adapter;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.query.EMFQuery;
import com.ibm.pdp.server.query.PTServerQueryLabel;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseDependencyItemQueryModel;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseProjectItemQueryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

public class PTSparseQueryAdapter implements IPTServerConstants {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" 
		+ "5725-H03\n" 
		+ "(C) Copyright Example Corp. 2017.   All rights reserved.\n" 
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 

	/**
	 * Each query goes through a new EMFQuery, so no query state carries over from one call to the
	 * next.
	 */
	private static EMFQuery getEMFQuery() {
		return new EMFQuery();
	}
	
	/**
	 * Item count at which the predicate builders switch from one OR-ed equality test per item to
	 * IN filters. With 29 items they build 29 OR branches; with 30 they build IN filters.
	 */
	private static final int _NB_MAX_UNION = 30;
	
	/**
	 * Held as given, possibly null; getStreamID turns null into an empty string the first time it
	 * is read.
	 */
	private String _streamID = null;
	/**
	 * The adapter keeps and returns this same set without copying it. Callers fill it through
	 * getRetainedProjects, and computeDependencies keeps only file items whose project is in it,
	 * so while it is empty nothing is kept.
	 */
	private Set<String> _retainedProjects = null;
	/**
	 * Maps a file item ID to its response. It is created lazily by getFileItems and filled by
	 * computeDependencies, and its keys are what stop the dependency search from visiting a file
	 * twice.
	 */
	private Map<String, PTDocumentResponse> _fileItems = null;
	private static boolean _debug = false;

	public PTSparseQueryAdapter(String streamID) {
		_streamID = streamID;
		_retainedProjects = new HashSet<>();
	}

	private String getStreamID() {
		if (_streamID == null) {
			_streamID = "";
		}
		return _streamID;
	}

	public Set<String> getRetainedProjects() {
		return _retainedProjects;
	}

	/**
	 * Creates the map on first use. computeDependencies reads the field directly, so this method
	 * must be called before it.
	 */
	public Map<String, PTDocumentResponse> getFileItems() {
		if (_fileItems == null) {
			_fileItems = new HashMap<>();
		}
		return _fileItems;
	}

	/**
	 * A null or empty artifact set yields a null predicate, so no query runs and an empty,
	 * unmodifiable list is returned.
	 */
	public List<PTDocumentResponse> retrieveEntryPoints(
			Set<String> artifactIds, IProgressMonitor monitor)
			throws TeamRepositoryException {
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(
				BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);

		IPredicate entryPointPredicate = getEntryPointPredicate(
				artifactIds, null);
		List<PTDocumentResponse> docResponses = Collections.emptyList();
		if (entryPointPredicate != null) {
			docResponses = getEMFQuery().queryEntryPoints(getStreamID(), query,
					entryPointPredicate, monitor);
		}
		return docResponses;
	}

	/**
	 * Looks up files that reference the given artifacts as entry points. Unlike
	 * retrieveEntryPoints, the predicate is passed to the query without a null check.
	 */
	public List<PTDocumentResponse> retrieveSuperRefs(
			Set<String> artifactIds, IProgressMonitor monitor)
			throws TeamRepositoryException {
		List<PTDocumentResponse> docResponses = Collections.emptyList();
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(
				BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
		IPredicate superRefPredicate = getSuperRefPredicate(artifactIds);
		docResponses = getEMFQuery().queryGeneratedFiles(getStreamID(), query,
				superRefPredicate, monitor);
		return docResponses;
	}

    /**
     * Always returns an empty, unmodifiable list, whatever the project name.
     */
    public List<PTDocumentResponse> retrieveEntryPoints (String projectName, IProgressMonitor monitor) throws TeamRepositoryException {
    	return Collections.emptyList();
    }

	/**
	 * Finds the dependencies of the given files and follows them to a fixed point. Only newly kept
	 * file IDs are passed to the next recursive call, so the recursion ends when a pass adds no
	 * new file item.
	 */
	public void computeDependencies(Set<String> sourceIDs,
			IProgressMonitor monitor) throws TeamRepositoryException {
		if (sourceIDs == null || sourceIDs.size() == 0)
			return;

		// The progress message shows how many file items are known so far, not the size of this
		// batch.
		String[] array = { Integer.toString(_fileItems.size()) };
		monitor.subTask(PTServerQueryLabel.getString(
				PTServerQueryLabel._NB_REQUIRED_ARTIFACTS, array));
		// A cancel is checked only once, here, before any query runs. A pass that has started runs
		// all its batches.
		if (monitor.isCanceled())
			return;

		List<PTDocumentResponse> fileItems = new ArrayList<>();
		IDataQuery query = (IDataQuery) IDataQuery.FACTORY.newInstance(
				BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
		Set<String> tmpIDs = new HashSet<>();
		Iterator<String> iterator = sourceIDs.iterator();
		// Query the dependencies by batches of 512 file items
		while (iterator.hasNext()) {
			tmpIDs.add(iterator.next());
			// A batch is sent when it reaches 512 IDs or when the input runs out. For 1100 IDs
			// that gives batches of 512, 512 and 76; the last one still uses IN filters because it
			// holds at least thirty IDs.
			if (iterator.hasNext() && tmpIDs.size() != 512)
				continue;
			IPredicate dependencyPredicate = getDependencyPredicate(tmpIDs);
			fileItems.addAll(getEMFQuery().queryDependencies(getStreamID(),
					query, dependencyPredicate, monitor));
			// A new query object is built for the next batch instead of reusing the one just run.
			query = (IDataQuery) IDataQuery.FACTORY.newInstance(
					BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
			tmpIDs = new HashSet<>();
		}

		Set<String> addedTargetIDs = new HashSet<>();
		for (PTDocumentResponse fileItem : fileItems) {
			// Dependencies in projects that are not retained are dropped, and so are never
			// followed further.
			if (getRetainedProjects().contains(
					fileItem.getDocument().getProject()) == false) {
				continue;
			}
			// Skipping IDs already in the map is what makes cycles end: a file that depends back
			// on a known file adds nothing to the next pass.
			if (_fileItems.containsKey(fileItem.getFileItemID())) {
				continue;
			}
			_fileItems.put(fileItem.getFileItemID(), fileItem);
			addedTargetIDs.add(fileItem.getFileItemID());
		}
		if (addedTargetIDs.size() > 0) {
			computeDependencies(addedTargetIDs, monitor);
		}
	}

	/**
	 * Uses the given project set, not the adapter's own retained set. A null or empty set returns
	 * an empty, unmodifiable list without querying.
	 */
	public List<PTPath> retrieveRequiredPath(Set<String> retainedProjects,
			IProgressMonitor monitor) throws TeamRepositoryException {
		List<PTPath> paths = Collections.emptyList();
		if (retainedProjects == null || retainedProjects.size() == 0)
			return paths;
		IPredicate requiredPathPredicate = getRequiredPathPredicate(
				retainedProjects);
		try {
			IDataQuery query = (IDataQuery) IDataQuery.FACTORY
					.newInstance(BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT);
			paths = getEMFQuery().queryPartialDesignProjects(getStreamID(),
					query, requiredPathPredicate, new Object[] {}, monitor);
		} catch (TeamRepositoryException e) {
			// A repository failure is rethrown as an unchecked cancel, with a newline added to the
			// message.
			throw new OperationCanceledException(e.getMessage() + "\n");

		}
		return paths;
	}

	/**
	 * Artifact IDs are split by MetadataService.getTokens. Tokens 0, 2 and 4 are always matched as
	 * project, name and type, while tokens 1 (package) and 3 (meta type) are matched only when
	 * they are not empty. The project name argument is not read.
	 */
	private IPredicate getEntryPointPredicate(
			Set<String> artifactIds, String projectName) {
		BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
		BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel
				.componentDirectories().value().fileSourceCodeDatas().value();
		BaseArtifactItemQueryModel.ArtifactItemQueryModel artifactModel = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;
		if (artifactIds == null || artifactIds.size() == 0) {
			return null;
		}
		IPredicate entryPointPredicate = null;
		// Few artifacts: one OR-ed predicate per artifact, otherwise IN filters on project and file name
		if (artifactIds.size() < _NB_MAX_UNION) {
			for (String artifactId : artifactIds) {
				String[] tokens = MetadataService.getTokens(artifactId);
				IPredicate predicate = ((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()
						._target(artifactModel)).project()._eq(tokens[0]);
				predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()
						._target(artifactModel)).name()._eq(tokens[2]));
				predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()
						._target(artifactModel)).type()._eq(tokens[4]));
				if (tokens[1].length() > 0) { 
					predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()
							._target(artifactModel)).pkg()._eq(tokens[1]));
				}
				if (tokens[3].length() > 0) {
					predicate = predicate._and(((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel.extendedItem()
							._target(artifactModel)).metaType()._eq(tokens[3]));
				}
				if (entryPointPredicate != null) {
					entryPointPredicate = entryPointPredicate._or(predicate);
				} else {
					entryPointPredicate = predicate;
				}
			}
		} else {
			// With IN filters, projects and file names are matched on their own, not in pairs. For
			// artifacts (P1, a) and (P2, b), file b in P1 also matches.
			Set<String> projects = new HashSet<>();
			Set<String> fileNames = new HashSet<>();
			for (String artifactId : artifactIds) {
				String[] tokens = MetadataService.getTokens(artifactId);
				projects.add(tokens[0]);
				// In this branch the artifact's name, meta type and type are folded into one file
				// name by EMFQuery.getFileName, so package tokens are not used.
				fileNames.add(EMFQuery.getFileName(tokens[2], tokens[3], tokens[4]));
			}
			IPredicate projectPredicate = ((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel
					.extendedItem()._target(artifactModel)).project()
					._in(projects.toArray(new String[projects.size()]));
			IPredicate fileNamePredicate = fscdModel.
					fileName()._in(fileNames.toArray(new String[fileNames.size()]));
			entryPointPredicate = projectPredicate._and(fileNamePredicate);
		}
		return entryPointPredicate;
	}

	/**
	 * Matches dependency records of kind "entrypoint" that point at each artifact. The tokens are
	 * used as in getEntryPointPredicate, but they are matched against the dependency's project,
	 * logical name and file type.
	 */
	private IPredicate getSuperRefPredicate(
			Set<String> artifactIds) {
		BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
		BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel
				.componentDirectories().value().fileSourceCodeDatas().value();
		BaseArtifactItemQueryModel.ArtifactItemQueryModel artifactModel = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;
		BaseDependencyItemQueryModel.DependencyItemQueryModel dependencyModel = BaseDependencyItemQueryModel.DependencyItemQueryModel.ROOT;
		IPredicate superRefPredicate = null;
		if (artifactIds.size() < _NB_MAX_UNION) {
			for (String artifactId : artifactIds) {
				String[] tokens = MetadataService.getTokens(artifactId);
				IPredicate predicate = ((BaseDependencyItemQueryModel.DependencyItemQueryModel) fscdModel
						.dependencies().extendedItem()._target(dependencyModel)).project()._eq(tokens[0])
						._and(fscdModel.dependencies().logicalName()._eq(tokens[2]))
						._and(fscdModel.dependencies().fileType()._eq(tokens[4]))
						._and(fscdModel.dependencies().referenceType()._eq("entrypoint"));
				if (tokens[1].length() > 0) {
					predicate = predicate._and(((BaseDependencyItemQueryModel.DependencyItemQueryModel) fscdModel
							.dependencies().extendedItem()._target(dependencyModel)).pkg()._eq(tokens[1]));
				}
				if (tokens[3].length() > 0) {
					predicate = predicate._and(((BaseDependencyItemQueryModel.DependencyItemQueryModel) fscdModel
							.dependencies().extendedItem()._target(dependencyModel)).metaType()._eq(tokens[3]));
				}
				if (superRefPredicate != null) {
					superRefPredicate = superRefPredicate._or(predicate);
				} else {
					superRefPredicate = predicate;
				}
			}
		} else {
			Set<String> projects = new HashSet<>();
			Set<String> fileNames = new HashSet<>();
			for (String artifactId : artifactIds) {
				String[] tokens = MetadataService.getTokens(artifactId);
				projects.add(tokens[0]);
				fileNames.add(EMFQuery.getFileName(tokens[2], tokens[3], tokens[4]));
			}
			// In the IN branch the project and file name filters apply to the artifact that owns
			// the dependency, not to the dependency's target, and only the entrypoint kind is
			// checked on the dependency itself.
			IPredicate projectPredicate = ((BaseArtifactItemQueryModel.ArtifactItemQueryModel) fscdModel
					.extendedItem()._target(artifactModel)).project()
					._in(projects.toArray(new String[projects.size()]));
			IPredicate fileNamePredicate = fscdModel.
					fileName()._in(fileNames.toArray(new String[fileNames.size()]));
			superRefPredicate = projectPredicate._and(fileNamePredicate)
					._and(fscdModel.dependencies().referenceType()._eq("entrypoint"));
		}
		return superRefPredicate;
	}

	/**
	 * Builds one OR branch per project, matched by name, with no IN fallback however many projects
	 * there are. An empty set would give null, but the only caller returns before that.
	 */
	private IPredicate getRequiredPathPredicate(
			Set<String> retainedProjects) {
		BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
		BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel
				.componentDirectories().value().fileSourceCodeDatas()
				.value();
		BaseProjectItemQueryModel.ProjectItemQueryModel projectModel = BaseProjectItemQueryModel.ProjectItemQueryModel.ROOT;
		IPredicate requiredPathPredicate = null;
		for (String retainedProject : retainedProjects) {
			IPredicate predicate = ((BaseProjectItemQueryModel.ProjectItemQueryModel) fscdModel.extendedItem()
					._target(projectModel)).name()._eq(retainedProject);
			if (requiredPathPredicate != null) {
				requiredPathPredicate = requiredPathPredicate._or(predicate);
			} else {
				requiredPathPredicate = predicate;
			}
		}
		return requiredPathPredicate;
	}

	/**
	 * File item IDs are turned into repository UUIDs, so an ID that UUID.valueOf cannot parse
	 * fails the whole batch. Below thirty IDs the predicate OR-s equality tests; otherwise it uses
	 * a single IN filter over the distinct UUIDs.
	 */
	private IPredicate getDependencyPredicate(Set<String> fileItemIDs) {
		BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
		IPredicate dependencyPredicate = null;
		if (fileItemIDs.size() < _NB_MAX_UNION) {
			for (String fileItemID : fileItemIDs) {
				IPredicate predicate = sdModel
						.componentDirectories().value().fileSourceCodeDatas()
						.value().file().itemId()._eq(UUID.valueOf(fileItemID));
				if (dependencyPredicate != null) {
					dependencyPredicate = dependencyPredicate._or(predicate);
				} else {
					dependencyPredicate = predicate;
				}
			}
		} else {
			Set<UUID> uuids = new HashSet<>();
			for (String fileItemID : fileItemIDs) {
				uuids.add(UUID.valueOf(fileItemID));
			}
			dependencyPredicate = sdModel
					.componentDirectories().value().fileSourceCodeDatas()
					.value().file().itemId()
					._in(uuids.toArray(new UUID[uuids.size()]));
		}
		return dependencyPredicate;
	}

}
