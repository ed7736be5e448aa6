/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.service;

import java.io.File;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.repository.service.internal.RepositoryServer;

/** Base class of the services that run in the repository server. */
public abstract class AbstractService {

	private static RepositoryServer server() {
		try {
			return RepositoryServer.getDefault();
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	protected String getStringConfigProperty(String name) {
		return server().getConfigProperty(name);
	}

	protected Integer getIntegerConfigProperty(String name) {
		String value = server().getConfigProperty(name);
		return value == null ? null : Integer.valueOf(value.trim());
	}

	protected Object getService(Class<?> serviceInterface) {
		try {
			return server().getService(serviceInterface);
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	protected String getPublicRepositoryURL() throws TeamRepositoryException {
		return RepositoryServer.getDefault().getPublicRepositoryURL();
	}

	/** The folder of the repository workspace or stream that the handle names, or null. */
	protected File getWorkspaceFolder(IWorkspaceHandle handle) throws TeamRepositoryException {
		File[] workspaces = new File(RepositoryServer.getDefault().getFolder(), "workspaces").listFiles(File::isDirectory);
		for (File workspace : workspaces == null ? new File[0] : workspaces) {
			if (handle != null && UUID.forName("workspace:" + workspace.getName()).equals(handle.getItemId())) {
				return workspace;
			}
		}
		return null;
	}
}
