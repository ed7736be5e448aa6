/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.process.rcp.ui.teamnavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.client.ITeamRepository;

/** The project areas that the team navigator shows, per repository. */
public final class ConnectedProjectAreaRegistry {

	private static final ConnectedProjectAreaRegistry DEFAULT = new ConnectedProjectAreaRegistry();

	private final Map<ITeamRepository, List<IProjectArea>> connected = new HashMap<ITeamRepository, List<IProjectArea>>();

	public static ConnectedProjectAreaRegistry getDefault() {
		return DEFAULT;
	}

	public synchronized void setConnectedProjectAreas(ITeamRepository repository, List<IProjectArea> projectAreas) {
		connected.put(repository, new ArrayList<IProjectArea>(projectAreas));
	}
}
