/*
 * Groups server keywords under one SCM workspace, keyed by keyword name in a sorted map that is
 * created on first access. addKeyword and removeKeyword keep each keyword's back-link to its
 * stream in step with its membership in the map. The display name combines the workspace's project
 * area with the workspace name.
 */
package com.ibm.pdp.server.model;

import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.scm.common.IWorkspace;

import java.util.Map;
import java.util.TreeMap;

public class PTServerKeywordStream {

	/**
	 * The copyright
	 */
	@SuppressWarnings("hiding") // $NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private IWorkspace _workspace = null;

	private Map<String, PTServerKeyword> _keywords = null;

	public PTServerKeywordStream(IWorkspace workspace) {
		_workspace = workspace;
	}

	/**
	 * Yields "Area - ws" when the repository manager finds a project area, only the workspace name
	 * when it finds none, and an empty string when there is no workspace.
	 */
	public String getDisplayName() {
		StringBuilder buffer = new StringBuilder("");
		if (getWorkspace() != null) {
			IProjectArea projectArea = PTRepositoryManager.getProjectArea(getWorkspace());
			if (projectArea != null) {
				buffer.append(projectArea.getName() + " - ");
			}
			buffer.append(getWorkspace().getName());
		}
		return buffer.toString();
	}

	/**
	 * The TreeMap keeps keywords ordered by name, and adding a keyword whose name is already
	 * present replaces the earlier one.
	 */
	public Map<String, PTServerKeyword> getKeywords() {
		if (_keywords == null) {
			_keywords = new TreeMap<String, PTServerKeyword>();
		}
		return _keywords;
	}

	public void addKeyword(PTServerKeyword keyword) {
		keyword.setStream(this);
		getKeywords().put(keyword.getName(), keyword);
	}

	public void removeKeyword(PTServerKeyword keyword) {
		getKeywords().remove(keyword.getName());
		keyword.setStream(null);
	}

	public IWorkspace getWorkspace() {
		return _workspace;
	}

	public String toString() {
		if (getWorkspace() != null) {
			return getWorkspace().getName();
		}
		return "";
	}

}
