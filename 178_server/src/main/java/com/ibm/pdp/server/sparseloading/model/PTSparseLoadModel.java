package com.ibm.pdp.server.sparseloading.model;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IWorkspaceConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds what the sparse load needs: the source workspace, the versionables to load grouped by
 * component, and the nodes shown under the workspace in the tree.
 */
public class PTSparseLoadModel {

	public final static String copyright = "Licensed Materials - Property of IBM\n"
			+ "5724-T07\n"
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** the repository containing the workspace */
	private final ITeamRepository repo;
	/** the workspace containing the components to load */
	private IWorkspaceConnection toLoadFrom;
	/** the versionables to load, by component */
	private Map<UUID, Set<UUID>> toLoad;
	/** the number of versionables to load */
	private int totalNumberToLoad;
	/** All the sons of components */
	private Set<Object> sons;

	/**
	 * Constructor
	 * 
	 * @param repo
	 *            the repository containing the workspace.
	 */
	public PTSparseLoadModel(ITeamRepository repo) {
		this.repo = repo;
		totalNumberToLoad = 0;
	}

	/**
	 * @return a copy of the versionables to load, by component.
	 */
	public Map<UUID, Set<UUID>> getVersionablesToLoad() {
		// setToLoad must have been called first. Only the outer map is copied; the inner sets are
		// the same set objects the model holds.
		Map<UUID, Set<UUID>> copy = new HashMap<UUID, Set<UUID>>(
				toLoad.size());
		copy.putAll(toLoad);
		return copy;
	}

	/**
	 * @return this repository containing the components to load.
	 */
	public ITeamRepository getRepository() {
		return repo;
	}

	/**
	 * Save in this model the workspace from which components to load.
	 * 
	 * @param wsConn
	 *            : workspace
	 */
	public void setWorkspaceToLoadFrom(IWorkspaceConnection wsConn) {
		this.toLoadFrom = wsConn;
	}

	/**
	 * Put the versionables selected to load and update the number of
	 * versionables to load.
	 * 
	 * @param toLoad
	 *            the versionables to load, by component.
	 */
	public void setToLoad(Map<UUID, Set<UUID>> toLoad) {
		this.toLoad = toLoad;
		// The count is computed once here. For example, {c1:{a,b}, c2:{d}} gives 3. Later changes
		// to the passed map or its sets do not update it.
		totalNumberToLoad = 0;
		for (Iterator<Set<UUID>> it = toLoad.values().iterator(); it.hasNext();) {
			totalNumberToLoad += it.next().size();
		}
	}

	/**
	 * @return the workspace from which the components are to load
	 */
	public IWorkspaceConnection getWorkspaceToLoadFrom() {
		return this.toLoadFrom;
	}

	/**
	 * @return the total number of versionables to load
	 */
	public int getTotalNumberToLoad() {
		return totalNumberToLoad;
	}

	/**
	 * @return the children
	 */
	public Set<Object> getSons() {
		// Created on first use. The same set is always returned, so callers add to it directly.
		if (sons == null) {
			sons = new HashSet<Object>();
		}
		return sons;
	}
}
