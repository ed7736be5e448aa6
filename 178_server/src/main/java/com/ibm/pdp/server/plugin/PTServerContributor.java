/*
 * Links the explorer to a connected team repository. It reports whether a repository is connected
 * and what its label is, finds a location's stream id from its projects' server properties, builds
 * design diagrams from paths retrieved from the server, supplies server view actions and the
 * remote resolver, and opens flat editors for remote artifacts. getDiagram holds most of the
 * logic: it turns each retrieved PTPath into a project node keyed by project name, then arranges
 * those nodes as a tree or as layers, following the organization of the first path.
 */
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
import com.ibm.pdp.explorer.plugin.IPTServerAction;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.adapter.PTServerContributorAdapter;
import com.ibm.pdp.server.model.tool.PTRemoteArtifact;
import com.ibm.pdp.server.model.tool.PTRemoteResolver;
import com.ibm.pdp.server.provider.RTCItemLabelProvider;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerTestAction;
import com.ibm.pdp.server.view.action.PTServerUpdateIndexAction;
import com.ibm.pdp.server.view.actiongroup.PTServerSearchRefActionGroup;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

import java.util.Collections;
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

/**
 * Implement a IPT plugin on server reference extension point
 */
@SuppressWarnings("nls")
public class PTServerContributor implements IPTServerContributor, IPTServerAction, IPTServerConstants {
  /** Keep track of copyright **/
  static final public String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2013, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isServerEnabled() {
    // Server features are enabled exactly when PTRepositoryManager returns a team repository; a
    // null repository means not connected.
    if (PTRepositoryManager.getTeamRepository() != null)
      return true;
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getServerLabel() {
    String label = "";
    // With no connected repository the label stays the empty string; otherwise it is whatever the
    // RTC label provider shows for the repository.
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
  @Override
  public String getStreamID(String locationName) {
    String streamID = null;
    // Returns null if the location is unknown, if none of its projects has a resource, or if none
    // carries a stream id property.
    PTLocation location = PTModelManager.getLocation(locationName);
    if (location != null) {
      // Projects are scanned in the iteration order of the location's project map and the first
      // one with a stream id wins, so the result depends on that order if projects point to
      // different streams.
      for (PTProject project : location.getProjects().values()) {
        IResource resource = project.getResource();
        if (resource != null) {
          Map<String, UUID> properties = PTRepositoryManager.getServerProperties(resource);
          UUID uuid = properties.get("_PROPS_STREAM_ID");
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
  @Override
  public PTDesignPath getDiagram(String streamID, String parameter, int kind, IProgressMonitor monitor) {
    List<PTPath> paths = Collections.emptyList();
    try {
      // Repository failures are turned into OperationCanceledException carrying the message, so
      // callers see a cancellation rather than a checked exception.
      paths = PTServerContributorAdapter.retrieveDiagram(streamID, parameter, kind, monitor);
    } catch (TeamRepositoryException e) {
      throw new OperationCanceledException(e.getMessage() + "\n");
    }
    // An empty server answer yields null rather than an empty design path.
    if (paths.size() == 0)
      return null;
    
    // Design path to be returned
    PTDesignPath designPath = new PTDesignPath("");
    if (paths.size() > 0) {
      // Location, organization and path mode are taken from the first path
      PTPath firstPath = paths.get(0);
      // Location, organization and path mode come from the first path alone; later paths' values
      // for these are not read.
      designPath.setLocation(firstPath.getLocationName());
      designPath.setOrganization(firstPath.getOrganization());
      designPath.setPathMode(firstPath.getPathMode());
    }
    
    // ProjectNodes indexed by project names
    Map<String,PTProjectNode> byNameNodes = new HashMap<String,PTProjectNode>();
    
    // Create project nodes with parent-children relationship
    for (PTPath path : paths) {
      // Adjust the design path
      designPath.getElementaryPaths().put(path.getProjectName(), path);
      // Adjust project nodes
      PTProjectNode projectNode = new PTProjectNode(path.getProjectName(), null);
      // Each node copies its path's domains and required project names; a later path with the same
      // project name replaces both the elementary path and the node.
      projectNode.setDomains(path.getDomains());
      projectNode.getRequires().addAll(path.getRequires());
      byNameNodes.put(path.getProjectName(), projectNode);
    }
    
    // Project nodes organization
    Map<Integer,PTLayer> layers = new HashMap<Integer,PTLayer>();
    for (PTProjectNode projectNode : byNameNodes.values()) {
      // In tree mode each node hangs under its first required project. For example, with A
      // requiring nothing and B requiring [A, C], A becomes a root and B becomes A's child with A
      // as context. A node whose first requirement was not retrieved is neither attached nor a
      // root. With an organization other than tree or layer, nodes are placed nowhere.
      if (designPath.getOrganization().equals("tree")) {
        if (projectNode.getRequires().size() > 0) {
          // The first required project is taken as parent
          PTProjectNode parentNode = byNameNodes.get(projectNode.getRequires().get(0));
          if (parentNode != null) {
            parentNode.getChildren().add(projectNode);
            projectNode.setContext(parentNode);
          }
        } else {
          designPath.getRootNodes().add(projectNode);
        }
      } else if (designPath.getOrganization().equals("layer")) {
        PTPath path = designPath.getElementaryPaths().get(projectNode.getName());
        // In layer mode one PTLayer is created per layer level and shared by all nodes of that
        // level.
        PTLayer layer = layers.get(path.getLayerLevel());
        if (layer == null) {
          layer = new PTLayer(designPath);
          layers.put(path.getLayerLevel(), layer);
        }
        // Name and level are reset for every node of the layer, so the last node visited on a
        // level decides the layer name.
        layer.setName(path.getLayerName());
        layer.setLevel(path.getLayerLevel());
        layer.getProjectNodes().add(projectNode);
        projectNode.setContext(layer);
      }
    }
    if (designPath.getOrganization().equals("layer")) {
      // Layers are appended by level, starting at 0 and counting up to the number of distinct
      // levels; with levels 0, 1 and 2 the list gets them in that order.
      for (int i=0; i<layers.size(); i++) {
        designPath.getLayers().add(layers.get(i));
      }
    }
    return designPath;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ActionGroup getServerSearchRefActionGroup(IPTView view) {
    // Each call builds a new action group bound to the given view.
    return new PTServerSearchRefActionGroup(view);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Action getServerTestAction(IPTView view) {
    // Each call builds a new test action bound to the given view.
    return new PTServerTestAction(view);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Action getServerUpdateIndexAction(IPTView view) {
    // Each call builds a new index update action bound to the given view.
    return new PTServerUpdateIndexAction(view);
  }

  @Override
  public IPTRemoteResolver getRemoteResolver() {
    // All callers share the single resolver instance.
    return PTRemoteResolver.getInstance();
  }

  /**
   * Returns null when the resolver knows no artifact for the stream and design id, or when the
   * opened editor is not a PTFlatEditor.
   */
  @Override
  public PTFlatEditor openEditor(RadicalEntity radicalObject, IEditorInput editorInput) {
    // Default result
    PTFlatEditor flatEditor = null;
    // Retrieve the design id
    String designId = radicalObject.getDesignId(radicalObject.getProject());
    // Retrieve the stream id from editor input if possible
    String streamID = "_LOCAL_STREAM";
    // Available provided data by editor input are:
    //   - list of paths to be resolved
    //   - stream id
    if (editorInput instanceof IPTStorageEditorInput) {
      // Only a storage editor input can change the stream away from "_LOCAL_STREAM".
      streamID = ((IPTStorageEditorInput)editorInput).getStreamID();
    }
    // Retrieve remote info
    PTRemoteArtifact remoteArtifact = PTRemoteResolver.getInstance().getArtifact(streamID, designId);
    if (remoteArtifact != null) {
      String componentID = remoteArtifact.getComponentID();
      Document metaDocument = remoteArtifact.getDocument();
      List<String> resolvingPaths = null;
      if (editorInput instanceof IPTStorageEditorInput) {
        // Resolving paths are passed only for storage inputs; any other input leaves them null.
        resolvingPaths = ((IPTStorageEditorInput)editorInput).getResolvingPaths();
      }
      // Open the editor with stream info, in case it must be used...
      PTServerOpenAction openAction = new PTServerOpenAction(null);
      // The open action is built with null and used here only for its openEditor method, which
      // receives the stream, component, document and paths.
      IEditorPart editor = openAction.openEditor(streamID, componentID, metaDocument, resolvingPaths);
      if (editor instanceof PTFlatEditor) {
        flatEditor = (PTFlatEditor) editor;
      }
    }
    return flatEditor;
  }
}
