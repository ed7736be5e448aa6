package com.ibm.pdp.server.plugin;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLayer;
import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.tool.IPTRemoteResolver;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.tool.PTRemoteArtifact;
import com.ibm.pdp.server.model.tool.PTRemoteResolver;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerTestAction;
import com.ibm.pdp.server.view.actiongroup.PTServerSearchRefActionGroup;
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
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionGroup;

public class PTServerContributor implements IPTServerContributor, IPTServerConstants {

    /**
     * The header for this file
     */
    public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
            + "5725-H03\n"
            + "(C) Copyright Example Vendor 2013, 2016.   "
            + "All rights reserved.\n"
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with Example Vendor.";


    /**
     * ${@inheritDoc}
     */
    public boolean isServerEnabled() {
		// The server counts as enabled exactly when the repository manager returns a team
		// repository.
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository != null) {
			return true;
		}
		return false;
    }

    /**
     * ${@inheritDoc}
     */
    public String getServerLabel() {
		// Initializations
		String label = "";
		// With no repository the label stays the empty string rather than null.
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository != null) {
    		RTCItemLabelProvider labelProvider = new RTCItemLabelProvider();
    		label = labelProvider.getText(teamRepository);
    	}
    	return label;
    }

    /**
     * ${@inheritDoc}
     */
    public String getStreamID(String locationName) {
    	String streamID = null;
    	//Get the location
    	PTLocation location = PTModelManager.getLocation(locationName);
    	// Projects are visited in the order of the location's project map, and the first with a
    	// stream ID wins; null comes back when the location is unknown or no project has a
    	// resource carrying the _PROPS_STREAM_ID property.
    	if (location != null) {
    		//Loop on the projects of the location
    		for (PTProject project : location.getProjects().values()) {
    			IResource resource = project.getResource();
    			if (resource != null) {
    				//Loop on the properties of the project
    				Map<String, UUID> properties = PTRepositoryManager.getServerProperties(resource);
    				UUID uuid = properties.get("_PROPS_STREAM_ID");
    				if (uuid != null) {
						//Stop looping when the streamID is found
						streamID = uuid.getUuidValue();
						break;
    				}
    			}
    		}
    	}
    	return streamID;
    }

    /**
     * ${@inheritDoc}
     */
   public PTDesignPath getDiagram(String streamID, String rootProject, int diagramKind, IProgressMonitor progressMonitor) {
   		
		// Initializations
		String repositoryURL = PTServerSearchPattern.getStreamURL(streamID);
		StringBuilder whereClause = new StringBuilder();
		String selectClause = SPARQLQuery.getPathSelectClause().toString();
		// Kind 0 constrains the query on rootProject through a location variable, and kind 1
		// through a project variable; any other kind returns null without querying.
		if (diagramKind == 0) {
			SPARQLQuery.appendCriteria(whereClause, "locationVar", "rpp", "location", rootProject, true, true);
			SPARQLQuery.appendCriteria(whereClause, "locationVar", "rpp", "project", "project");
		} else if (diagramKind == 1) {
			SPARQLQuery.appendCriteria(whereClause, "projectVar", "rpp", "project", rootProject, true, true);
			SPARQLQuery.appendCriteria(whereClause, "projectVar", "rpp", "location", "location");
		} else {
			return null;
		}
		// The default path variables are appended after the criteria, separated by a newline.
		whereClause.append("\n").append(SPARQLQuery.getPathDefaultVariables());

		//Execute the SPARQL query
		SPARQLQuery sparqlQuery = new SPARQLQuery();
		List<PTPath> paths = new ArrayList<PTPath>();
		try {
			paths = sparqlQuery.queryPaths(repositoryURL, selectClause, whereClause.toString(), progressMonitor);
		} catch (TeamRepositoryException e) {
			// The checked repository error becomes the unchecked OperationCanceledException,
			// keeping its message with a trailing newline.
			throw new OperationCanceledException(e.getMessage() + "\n");
		}
		// An empty result yields null instead of an empty diagram.
		if (paths.size() == 0) {
			return null;
		}
		//Initializations
		PTDesignPath designPath = new PTDesignPath("");
		if (paths.size() > 0) {
			// The first path alone supplies location, organization and path mode for the whole
			// diagram.
			PTPath file = paths.get(0);
			designPath.setLocation(file.getLocationName());
			designPath.setOrganization(file.getOrganization());
			designPath.setPathMode(file.getPathMode());
		}
		Map<String, PTProjectNode> byNameNodes = new HashMap<String, PTProjectNode>();

		//Create or update elementary paths of the diagram
		for (PTPath f : paths) {
			// Both maps are keyed by project name, so a later path for the same project replaces
			// the earlier one.
			designPath.getElementaryPaths().put(f.getProjectName(), f);
			PTProjectNode fileNode = new PTProjectNode(f.getProjectName(), null);
			fileNode.setDomains(f.getDomains());
			fileNode.getRequires().addAll(f.getRequires());
			byNameNodes.put(f.getProjectName(), fileNode);
		}
		
		Map<Integer, PTLayer> layers = new HashMap<Integer, PTLayer>();
		
		// The organization decides the layout: "tree" nests nodes and "layer" groups them by
		// level; any other value leaves every node unattached and the diagram without roots or
		// layers.
		for (PTProjectNode fileNode : byNameNodes.values()) {
			//Adjust elements of the diagram
			if (designPath.getOrganization().equals("tree")) {
				if (fileNode.getRequires().size() > 0) {
					// Only the first required project becomes the parent; for example, if A
					// requires [B, C] and B requires nothing, B is a root and A its child. A node
					// whose first requirement is not among the paths is neither root nor child.
					PTProjectNode mainNode = byNameNodes.get(fileNode.getRequires().get(0));
					//Set the containment relationship
					if (mainNode != null) {	
						mainNode.getChildren().add(fileNode);
						fileNode.setContext(mainNode);
					}
				} else {
					designPath.getRootNodes().add(fileNode);
				}
			} else if (designPath.getOrganization().equals("layer")) {
				PTPath path = (PTPath) designPath.getElementaryPaths().get(fileNode.getName());
				// Nodes with the same layer level share one PTLayer; its name and level are set
				// again for each member, so the last node's layer name stands.
				PTLayer layer = layers.get(path.getLayerLevel());
				if (layer == null) {
					layer = new PTLayer(designPath);
					layers.put(path.getLayerLevel(), layer);
				}
				layer.setName(path.getLayerName());
				layer.setLevel(path.getLayerLevel());
				layer.getProjectNodes().add(fileNode);
				//Set the containment relationship
				fileNode.setContext(layer);
			}
		}
		if (designPath.getOrganization().equals("layer")) {
			// Layers are fetched by level, from 0 up to the map size minus one, so levels 0, 1 and
			// 2 give three layers in that order.
			for (int i = 0; i < layers.size(); i++) {
				designPath.getLayers().add(layers.get(i));	
			}
		}
		return designPath;
   }

   public ActionGroup getServerSearchRefActionGroup(IPTView view) {
	   return new PTServerSearchRefActionGroup(view);
   }

   public Action getServerTestAction(IPTView view) {
	   return new PTServerTestAction(view);
   }

   public IPTRemoteResolver getRemoteResolver() {
	   return PTRemoteResolver.getInstance();
   }

	public PTFlatEditor openEditor(RadicalEntity radicalObject, IEditorInput editorInput) {
		// Initializations
		PTFlatEditor flatEditor = null;
		// Get the designID of the object
		String designID = radicalObject.getDesignId(radicalObject.getProject());
		// Inputs that are not storage inputs look up the artifact in the local stream; storage
		// inputs supply their own stream and resolving paths.
		String streamID = "_LOCAL_STREAM";
		if (editorInput instanceof IPTStorageEditorInput) {
			//Get the streamID
			streamID = ((IPTStorageEditorInput) editorInput).getStreamID();
		}
		//Get the document associated with the radical object
		PTRemoteArtifact remoteArtifact = PTRemoteResolver.getInstance().getArtifact(streamID, designID);
		// Null is returned when no artifact matches the stream and design ID, or when the opened
		// editor is not a PTFlatEditor.
		if (remoteArtifact != null) {
			String component = remoteArtifact.getComponentID();
			Document metaDocument = remoteArtifact.getDocument();
			List<String> resolvingPaths = null;
			if (editorInput instanceof IPTStorageEditorInput) {
				//Get the resolving paths of the remote diagram
				resolvingPaths = ((IPTStorageEditorInput) editorInput).getResolvingPaths();
			}
			PTServerOpenAction openAction = new PTServerOpenAction(null);
			IEditorPart editor = openAction.openEditor(streamID, component, metaDocument, resolvingPaths);
			if (editor instanceof PTFlatEditor) {
				flatEditor = (PTFlatEditor) editor;
			}
		}
		return flatEditor;
	}

}
