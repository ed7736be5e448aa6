/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.systemdefinition.client;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.enterprise.systemdefinition.common.ISystemDefinition;
import com.ibm.team.enterprise.systemdefinition.common.ISystemDefinitionHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

/** Lists the system definitions of a project area. */
public interface ISystemDefinitionClient {

	List<ISystemDefinitionHandle> getAllSystemDefinitionHandles(UUID projectAreaId, ISystemDefinition.Platform platform,
			String type, IProgressMonitor monitor) throws TeamRepositoryException;

	List<ISystemDefinitionHandle> getAllResourceDefinitionHandles(UUID projectAreaId, ISystemDefinition.Platform platform,
			int usage, boolean archived, IProgressMonitor monitor) throws TeamRepositoryException;
}
