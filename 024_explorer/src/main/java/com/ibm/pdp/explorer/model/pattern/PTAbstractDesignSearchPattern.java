package com.ibm.pdp.explorer.model.pattern;

import java.util.HashSet;
import java.util.Set;

/**
 * The criteria of a design search, which can also be limited to checked projects.
 */
public abstract class PTAbstractDesignSearchPattern extends PTAbstractSearchPattern implements IPTInternalSearchPattern {

	/** 0 searches all projects, 1 the checked projects */
	public int _projectScope = 0;

	/** The checked projects */
	public Set<String> _checkedProjects = new HashSet<String>();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getSearchPatternId() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isProjectRetained(String projectName) {
		if (_projectScope == 1 && !_checkedProjects.contains(projectName)) {
			return false;
		}
		return super.isProjectRetained(projectName);
	}
}
