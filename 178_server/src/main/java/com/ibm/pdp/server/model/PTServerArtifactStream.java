/*
 * Holds the artifacts found in one stream, grouped by the project of their document. Both maps are
 * keyed by project name and sorted by it. addArtifact fills them and links the artifact back to
 * this stream; removeArtifact drops a project once its list is empty. getArtifacts concatenates
 * the groups in project-name order.
 */
package com.ibm.pdp.server.model;

import com.ibm.team.scm.common.IWorkspace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A stream of the server artifact tree: its artifacts, grouped by project.
 */
public class PTServerArtifactStream {

	private IWorkspace _workspace;

	/**
	 * TreeMap, so groups and getArtifacts come out in ascending project-name order.
	 */
	private Map<String, List<PTServerArtifact>> _byProject = new TreeMap<String, List<PTServerArtifact>>();

	private Map<String, PTServerArtifactProject> _projects = new TreeMap<String, PTServerArtifactProject>();

	public PTServerArtifactStream(IWorkspace workspace) {
		_workspace = workspace;
	}

	public IWorkspace getWorkspace() {
		return _workspace;
	}

	public String getDisplayName() {
		return _workspace.getName();
	}

	public void addArtifact(PTServerArtifact artifact) {
		String projectName = artifact.getDocument().getProject();
		getByProject(projectName).add(artifact);
		if (!_projects.containsKey(projectName)) {
			// The project takes the component id of the first artifact added under that name;
			// later artifacts do not change it.
			_projects.put(projectName, new PTServerArtifactProject(projectName, artifact.getComponentID(), this));
		}
		artifact.setStream(this);
	}

	/** Removes the artifact, and its project once it has no artifact left. */
	public void removeArtifact(PTServerArtifact artifact) {
		String projectName = artifact.getDocument().getProject();
		getByProject(projectName).remove(artifact);
		// Example: removing the last artifact of project P drops P from both maps, so P disappears
		// from getProjects.
		if (getByProject(projectName).isEmpty()) {
			_byProject.remove(projectName);
			_projects.remove(projectName);
		}
	}

	public List<PTServerArtifact> getByProject(String projectName) {
		// An unknown name creates and stores an empty list. Lookups therefore never return null,
		// but they can leave empty entries behind, which add nothing to getArtifacts.
		return _byProject.computeIfAbsent(projectName, name -> new ArrayList<PTServerArtifact>());
	}

	public Map<String, PTServerArtifactProject> getProjects() {
		return _projects;
	}

	public List<PTServerArtifact> getArtifacts() {
		List<PTServerArtifact> artifacts = new ArrayList<PTServerArtifact>();
		for (List<PTServerArtifact> projectArtifacts : _byProject.values()) {
			artifacts.addAll(projectArtifacts);
		}
		return artifacts;
	}

	public String toString() {
		return getDisplayName();
	}
}
