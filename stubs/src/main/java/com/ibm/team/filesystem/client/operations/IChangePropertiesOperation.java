/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.repository.common.TeamRepositoryException;

/** Sets the metadata properties of shared files. */
public interface IChangePropertiesOperation {

	void setProperties(IShareable shareable, Map<String, String> properties);

	void run(IProgressMonitor monitor) throws TeamRepositoryException;
}
