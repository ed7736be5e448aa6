/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.common.common;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

/** The nature of zComponent projects. */
public class ZComponentNature implements IProjectNature {

	public static final String ID = "com.ibm.teamz.zcomponent.zComponent";

	private IProject project;

	public void configure() {
	}

	public void deconfigure() {
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}
}
