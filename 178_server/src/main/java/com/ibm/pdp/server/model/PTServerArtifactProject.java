package com.ibm.pdp.server.model;

import com.ibm.pdp.server.repository.PTRepositoryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A project of a stream in the server artifact tree: its artifacts are those of its stream whose
 * project has its name.
 */
public class PTServerArtifactProject {

	private String _name;

	private String _componentID;

	private PTServerArtifactStream _stream;

	public PTServerArtifactProject(String name, String componentID, PTServerArtifactStream stream) {
		_name = name;
		_componentID = componentID;
		_stream = stream;
	}

	public String getName() {
		return _name;
	}

	public String getComponentID() {
		return _componentID;
	}

	/** Looked up in the repository's component names; "" when unknown. */
	public String getComponentName() {
		Object componentName = _componentID == null ? null : PTRepositoryManager.getComponentNames().get(_componentID);
		return componentName == null ? "" : (String) componentName; //$NON-NLS-1$
	}

	public PTServerArtifactStream getStream() {
		return _stream;
	}

	public List<PTServerArtifact> getArtifacts() {
		return _stream == null ? new ArrayList<PTServerArtifact>() : _stream.getByProject(_name);
	}

	public String toString() {
		return getName();
	}
}
