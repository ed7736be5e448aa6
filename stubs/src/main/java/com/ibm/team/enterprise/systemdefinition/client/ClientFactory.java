/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.systemdefinition.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.ibm.team.enterprise.systemdefinition.common.ISystemDefinitionHandle;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.internal.RepositoryItems;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.RepositoryServer;

/**
 * Gives the system definitions of the repository folder: the files of
 * projectareas/AREA/PLATFORM/languagedefinition and .../resourcedefinition, named as the definitions.
 */
public final class ClientFactory {

	private ClientFactory() {
	}

	public static ISystemDefinitionClient getSystemDefinitionClient(final ITeamRepository repository) {
		return new ISystemDefinitionClient() {

			public List<ISystemDefinitionHandle> getAllSystemDefinitionHandles(UUID projectAreaId,
					com.ibm.team.enterprise.systemdefinition.common.ISystemDefinition.Platform platform, String type,
					org.eclipse.core.runtime.IProgressMonitor monitor) throws TeamRepositoryException {
				return definitions(projectAreaId, platform.name() + "/" + type);
			}

			// The usage and archived arguments and the monitor are ignored in this stub, so every
			// file under the area's PLATFORM/resourcedefinition folder is listed, while the real
			// client uses usage and archived to filter which data set definitions it returns.
			public List<ISystemDefinitionHandle> getAllResourceDefinitionHandles(UUID projectAreaId,
					com.ibm.team.enterprise.systemdefinition.common.ISystemDefinition.Platform platform, int usage,
					boolean archived, org.eclipse.core.runtime.IProgressMonitor monitor) throws TeamRepositoryException {
				return definitions(projectAreaId, platform.name() + "/resourcedefinition");
			}

			private List<ISystemDefinitionHandle> definitions(UUID projectAreaId, String kind) throws TeamRepositoryException {
				if (!repository.loggedIn()) {
					throw new TeamRepositoryException("not logged in to " + repository.getRepositoryURI());
				}
				List<ISystemDefinitionHandle> handles = new ArrayList<ISystemDefinitionHandle>();
				File areas = new File(RepositoryServer.getDefault().getFolder(), "projectareas");
				for (File area : RepositoryItems.listSorted(areas)) {
					if (new RepositoryItems.ProjectArea(area).getItemId().equals(projectAreaId)) {
						for (final File definition : RepositoryItems.listSorted(new File(area, kind))) {
							final UUID id = UUID.forName("definition:" + area.getName() + "/" + kind + "/" + definition.getName());
							handles.add(new ISystemDefinitionHandle() {
								public String getName() {
									return definition.getName();
								}

								public UUID getUuid() {
									return id;
								}
							});
						}
					}
				}
				return handles;
			}
		};
	}
}
