package com.ibm.pdp.pac.explorer.model;

import com.ibm.pdp.explorer.model.PTArtifactProject;

import org.eclipse.core.runtime.IAdaptable;

/**
 * A project node of a "search in" result: the root of the folders and files found in it.
 */
public class PacSearchInProject extends PacSearchInItem implements IAdaptable {

	private String _name;

	public PacSearchInProject(String name) {
		super(null, name);
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public String getIdentifier() {
		return getName();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object getAdapter(Class adapter) {
		if (adapter == PTArtifactProject.class)
			return new PTArtifactProject(getName());
		return null;
	}
}
