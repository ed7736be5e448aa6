/*
 * Builds design-path diagrams from the data held on the team server. isEnabled and getServerLabel
 * depend on the repository connection held by PTRepositoryManager. getStreamID looks up a stream
 * UUID in the server properties of a location's projects. getDiagram runs a SPARQL query in one
 * stream for a location or a project and assembles the returned paths into a PTDesignPath. That
 * diagram is arranged as a tree of project nodes or as ordered layers, according to the
 * organization of the first returned path.
 */
package com.ibm.pdp.server.plugin;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLayer;
import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.plugin.IPTDesignPath;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.provider.RTCItemLabelProvider;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/**
 * Server support for design path
 */
public class PTServerDesignPath implements IPTDesignPath, IPTServerConstants {

	// = = = Constants = = =
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
	        "5724-T07\n" + //$NON-NLS-1$
	        "(C) Copyright Sample Vendor Ltd. 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	public boolean isEnabled() {
		// Enabled only while a team repository connection exists.
		if (PTRepositoryManager.getTeamRepository() != null) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getServerLabel() {
		// An empty label, not null, is returned when no repository is connected.
		String label = "";
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository != null) {
			RTCItemLabelProvider labelProvider = new RTCItemLabelProvider();
			label = labelProvider.getText(teamRepository);
		}
		return label;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getStreamID(String locationName) {
		String streamID = null;

		PTLocation location = PTModelManager.getLocation(locationName);
		if (location != null) {
			// Projects are scanned in map order, and the first project that has a resource and a
			// stream ID property supplies the result. Null is returned if the location is unknown
			// or no project carries the property.
			for (PTProject project : location.getProjects().values()) {
				IResource resource = project.getResource();
				if (resource != null) {
					Map<String, UUID> properties = PTRepositoryManager.getServerProperties(resource);
					UUID uuid = properties.get(PTRepositoryManager._PROPS_STREAM_ID);
					if (uuid != null) {
						streamID = uuid.getUuidValue();
						break;
					}
				}
			}
		}
		return streamID;
	}

	/**
	 * {@inheritDoc}
	 */
	public PTDesignPath getDiagram(String streamID, String selected, int selectedMode, IProgressMonitor monitor) {

		String streamURL = PTServerSearchPattern.getStreamURL(streamID);
		// select clause
		String select = SPARQLQuery.getPathSelectClause().toString();

		// where clause
		StringBuilder where = new StringBuilder();

		// Mode 0 filters on a location name and mode 1 on a project name; any other mode returns
		// null without querying the server.
		if (selectedMode == 0) { // focus on a location
			SPARQLQuery.appendCriteria(where, "locationVar", "rpp", "location", selected, true, true); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			SPARQLQuery.appendCriteria(where, "locationVar", "rpp", "project", "project"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		} else if (selectedMode == 1) { // focus on a project
			SPARQLQuery.appendCriteria(where, "projectVar", "rpp", "project", selected, true, true); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			SPARQLQuery.appendCriteria(where, "projectVar", "rpp", "location", "location"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		} else {
			return null;
		}
		where.append("\n").append(SPARQLQuery.getPathDefaultVariables()); //$NON-NLS-1$

		// get results
		SPARQLQuery query = new SPARQLQuery();
		List<PTPath> paths = new ArrayList<PTPath>();
		try {
			paths = query.queryPaths(streamURL, select, where.toString(), monitor);

		} catch (TeamRepositoryException e) {
			// A server failure is rethrown as an unchecked OperationCanceledException that carries
			// the original message.
			throw new OperationCanceledException(e.getMessage() + "\n"); //$NON-NLS-1$
		}

		// build diagram
		PTDesignPath designPath = new PTDesignPath(""); //$NON-NLS-1$
		// Location, organization and path mode come from the first path only, so every result is
		// taken to share them.
		if (paths.size() > 0) {
			PTPath metaPath = paths.get(0);
			designPath.setLocation(metaPath.getLocationName());
			designPath.setOrganization(metaPath.getOrganization());
			designPath.setPathMode(metaPath.getPathMode());
		}

		// associate artifacts
		Map<String, PTProjectNode> byNameNodes = new HashMap<String, PTProjectNode>();
		// Paths and nodes are keyed by project name, so if a name repeats, the last path and node
		// replace earlier ones.
		for (PTPath path : paths) {
			designPath.getElementaryPaths().put(path.getProjectName(), path);

			PTProjectNode projectNode = new PTProjectNode(path.getProjectName(), null);
			projectNode.setDomains(path.getDomains());
			projectNode.getRequires().addAll(path.getRequires());
			byNameNodes.put(path.getProjectName(), projectNode);
		}

		// tree or layer organization
		Map<Integer, PTLayer> layers = new HashMap<Integer, PTLayer>();
		for (PTProjectNode projectNode : byNameNodes.values()) {
			// build children
			if (designPath.getOrganization().equals("tree")) { //$NON-NLS-1$
				// The first required project becomes the parent. For example, if B requires [A,
				// C], B becomes a child of A. If A was not among the query results, B is attached
				// neither as a child nor as a root.
				if (projectNode.getRequires().size() > 0) {
					// first required project is the parent
					PTProjectNode parentNode = byNameNodes.get(projectNode.getRequires().get(0));
					if (parentNode != null) {
						parentNode.getChildren().add(projectNode);
						projectNode.setContext(parentNode);
					}
				} else {
					designPath.getRootNodes().add(projectNode);
				}
				
			} else if (designPath.getOrganization().equals("layer")) { //$NON-NLS-1$
				PTPath path = designPath.getElementaryPaths().get(projectNode.getName());
				// Projects with the same layer level share one PTLayer. Name and level are
				// rewritten by each member, so the layer name comes from the last project visited.
				PTLayer layer = layers.get(path.getLayerLevel());
				if (layer == null) {
					layer = new PTLayer(designPath);
					layers.put(path.getLayerLevel(), layer);
				}
				layer.setName(path.getLayerName());
				layer.setLevel(path.getLayerLevel());
				layer.getProjectNodes().add(projectNode);
				projectNode.setContext(layer);
			}
		}

		// layer organization
		if (designPath.getOrganization().equals("layer")) { //$NON-NLS-1$
			// Layers are appended in ascending level order by looking up levels 0 to the number of
			// distinct levels minus one. For example, levels 0, 1 and 2 give three layers in that
			// order.
			for (int i = 0; i < layers.size(); i++) {
				designPath.getLayers().add(layers.get(i));
			}
		}
		return designPath;
	}

}
