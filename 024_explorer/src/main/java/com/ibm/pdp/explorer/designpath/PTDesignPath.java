package com.ibm.pdp.explorer.designpath;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.mdl.meta.path.PTPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Design Path of an entity model.
 * <pre>
 * Organizations:
 * - basic : projects only => _projectNodes
 * - tree : root nodes with children => _projectNodes
 * - layer : a list of layers of projects => _layers
 * </pre>
 */
public class PTDesignPath {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Design Path DIFF: no difference.
	 */
	public static final int _NO_DIFF = 0;

	/**
	 * Design Path DIFF: minor difference.
	 */
	public static final int _MINOR_DIFF = 1;

	/**
	 * Design Path DIFF: major difference.
	 */
	public static final int _MAJOR_DIFF = 2;

	/**
	 * Version of the design path (default is empty).
	 */
	private String _version = null;

	/**
	 * Internal name: location name (default is empty).
	 */
	private String _name = null;

	/**
	 * User name: location label (default is empty).
	 */
	private String _label = null;
	
	/**
	 * Location of the repository (default is empty).
	 */
	private String _location = null;

	/**
	 * Organization
	 * - basic (projects only)
	 * - tree (default, root nodes with children)
	 * - layer (a list of layers projects): use PTLayer
	 */
	private String _organization = null;

	/**
	 * Path mode:
	 * - floating (default, also used for 'pacbase')
	 * - normal (also used for 'osgi')
	 */
	private String _pathMode = null;
	
	/**
	 * Project nodes, used by the "basic" and "tree" organizations.
	 */
	private List<PTProjectNode> _projectNodes = null;
	
	/**
	 * Layers of projects, used by the "layer" organization.
	 */
	private List<PTLayer> _layers = null;
	
	/**
	 * All the elementary paths from the root of the design path to its leaves (computed on demand).
	 */
	private Map<String, PTPath> _elementaryPaths = null;
	
	/**
	 * Check that the requires of the orphan nodes are compatible with the requires of their parent node.
	 * @param byNameMetaNodes	the orphan project nodes from metadata
	 * @param byNameSourceNodes	the orphan project nodes from sources
	 * @param messages			the messages to fill on incompatibility (may be null)
	 * @return true if there is no incompatibility (boolean)
	 */
	public static boolean checkTreeDiagram(Map<String, PTProjectNode> byNameMetaNodes, Map<String, PTProjectNode> byNameSourceNodes, List<String> messages) {
		// Source nodes are put last, so a name present in both maps resolves to its source node.
		Map<String, PTProjectNode> allNodes = new HashMap<String, PTProjectNode>();
		allNodes.putAll(byNameMetaNodes);
		allNodes.putAll(byNameSourceNodes);
		for (PTProjectNode node : allNodes.values()) {
			// Sources supply declared requires and metadata supplies computed ones; a node in
			// neither map keeps an empty list and is never checked.
			List<String> requires = Collections.emptyList();
			if (byNameSourceNodes.containsKey(node.getName())) {
				requires = node.getRequires();
			} else if (byNameMetaNodes.containsKey(node.getName())) {
				requires = node.getComputedRequires();
			}			
			// Only the first require is taken as the parent. The node is compatible when its
			// requires are the parent followed by the parent's own requires. For example, C
			// requiring [B, A] fits B only if B requires exactly [A].
			if ((requires.size() > 0)) {
				PTProjectNode parentNode = allNodes.get(requires.get(0));
				// A first require that names no orphan node is not checked.
				if (parentNode != null) {
					List<String> parentRequires = Collections.emptyList();
					if (byNameSourceNodes.containsKey(parentNode.getName())) {
						parentRequires = parentNode.getRequires();
					} else if (byNameMetaNodes.containsKey(parentNode.getName())) {
						parentRequires = parentNode.getComputedRequires();
					}		
					if (parentRequires.size() != (requires.size() - 1)) {
						if (messages != null) {
							StringBuilder buffer = new StringBuilder(node.getName());
							buffer.append(", ").append(parentNode.getName());
							String[] array = new String[] { buffer.toString() };
							messages.add(PTModelLabel.getString(PTModelLabel._INCOMPATIBLE_REQUIRES, array));
						}
						// Stops at the first incompatible pair, so at most one message is added
						// per call.
						return false;
					}
					for (int i = 0; i < parentRequires.size(); i++) {
						if (!parentRequires.get(i).equals(requires.get(i + 1))) {
							if (messages != null) {
								StringBuilder buffer = new StringBuilder(node.getName());
								buffer.append(", ").append(parentNode.getName());
								String[] array = new String[] { buffer.toString() };
								messages.add(PTModelLabel.getString(PTModelLabel._INCOMPATIBLE_REQUIRES, array));
							}
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Build tree diagram with orphan nodes (not used in project nodes tree).
	 * @param byNameMetaNodes	the orphan project nodes from metadata
	 * @param byNameSourceNodes	the orphan project nodes from sources
	 * @return tree diagram root nodes
	 */
	public static List<PTProjectNode> getTreeDiagram(Map<String, PTProjectNode> byNameMetaNodes, Map<String, PTProjectNode> byNameSourceNodes) {
		// The same name-resolution rule as the check applies: source nodes win over metadata
		// nodes.
		Map<String, PTProjectNode> allNodes = new HashMap<String, PTProjectNode>();
		allNodes.putAll(byNameMetaNodes);
		allNodes.putAll(byNameSourceNodes);
		// Sorting by name also merges roots reached from several nodes into one entry, giving a
		// stable, name-ordered result.
		SortedSet<PTProjectNode> rootNodes = new TreeSet<PTProjectNode>(new Comparator<PTProjectNode>() {
			@Override
			public int compare(PTProjectNode node0, PTProjectNode node1) {
				return node0.getName().compareTo(node1.getName());
			}
		});
		// This pass rewrites the requires of every node in both maps and empties their children
		// lists, so the given nodes are changed in place.
		for (PTProjectNode node : allNodes.values()) {
			List<PTProjectNode> requiredNodes = getRequiredNodes(node, byNameMetaNodes, byNameSourceNodes);
			// replace node requires with the chain of required nodes
			node.getRequires().clear();
			for (PTProjectNode requiredNode : requiredNodes) {
				node.getRequires().add(requiredNode.getName());
			}
			node.getChildren().clear();
			// The last entry of the chain is the topmost ancestor; a node with no resolved chain
			// is its own root.
			if (requiredNodes.size() > 0)
				rootNodes.add(requiredNodes.get(requiredNodes.size() - 1));
			else
				rootNodes.add(node);
		}
		// Runs only after every requires list has been rewritten as a chain, so each chain can be
		// linked parent by parent.
		for (PTProjectNode node : allNodes.values()) {
			// define children and parent along the requires chain
			if (node.getRequires().size() > 0) {
				PTProjectNode parentNode = null;
				List<String> requires = node.getRequires();
				// Walks up the chain: each found entry becomes the child's context and the next
				// child, so C with [B, A] is linked A -> B -> C.
				for (String require : requires) {
					parentNode = allNodes.get(require);
					if (parentNode != null) {
						if (!parentNode.getChildren().contains(node))
							parentNode.getChildren().add(node);
						node.setContext(parentNode);
						// Reassigning the loop variable only moves the walk up the chain; the
						// outer iteration is unaffected.
						node = parentNode;
					}
				}
			} else {
				node.setContext(null);
			}
		}
		return new ArrayList<PTProjectNode>(rootNodes);
	}
	
	/**
	 * get nodes involved in required
	 * @param node							project node
	 * @param byNameMetaNodes				all nodes from metadata
	 * @param byNameSourceNodes				all nodes from sources
	 * @return list of nodes involved in required
	 */
	private static List<PTProjectNode> getRequiredNodes(PTProjectNode node, Map<String, PTProjectNode> byNameMetaNodes, Map<String, PTProjectNode> byNameSourceNodes) {
		return getRequiredNodes(node, byNameMetaNodes, byNameSourceNodes, new ArrayList<PTProjectNode>());
	}

	/**
	 * Append the nodes involved in required to the given chain, stopping at a node already in it.
	 */
	private static List<PTProjectNode> getRequiredNodes(PTProjectNode node, Map<String, PTProjectNode> byNameMetaNodes, Map<String, PTProjectNode> byNameSourceNodes, List<PTProjectNode> requiredNodes) {
		List<String> requires = Collections.emptyList();
		if (byNameSourceNodes.containsKey(node.getName())) {
			requires = node.getRequires();
		} else if (byNameMetaNodes.containsKey(node.getName())) {
			requires = node.getComputedRequires();
		}		
		if ((requires.size() > 0)) {
			PTProjectNode parentNode = null;
			String parentName = requires.get(0);
			// Parent lookup prefers the source map, the same way requires are chosen for the node
			// itself.
			if (byNameSourceNodes.containsKey(parentName)) {
				parentNode = byNameSourceNodes.get(parentName);
			} else if (byNameMetaNodes.containsKey(parentName)) {
				parentNode = byNameMetaNodes.get(parentName);
			}
			// An unresolved parent ends the chain there, so the chain holds only the ancestors
			// that were found.
			if (parentNode == null) 
				return requiredNodes;
			if (requiredNodes.contains(parentNode))
				return requiredNodes;
			requiredNodes.add(parentNode);
			getRequiredNodes(parentNode, byNameMetaNodes, byNameSourceNodes, requiredNodes);
		}
		return requiredNodes;
	}

	/**
	 * Build layers diagram with orphan nodes (not used in project nodes tree).
	 * @param layers 				the existing layers (may be null)
	 * @param byNameMetaNodes		the orphan project nodes from metadata
	 * @param messages 				the messages to fill on incompatibility (may be null)
	 * @return the layered diagram, or null if requires are incompatible
	 */
	public static List<PTLayer> getLayerDiagram(List<PTLayer> layers, Map<String, PTProjectNode> byNameMetaNodes, List<String> messages) {
		// Existing layers are reused level by level through getLayer, so new projects are added to
		// them before any new layer is appended.
		List<PTLayer> result = new ArrayList<PTLayer>();
		if (layers != null)
			result.addAll(layers);
		// compute all requires and dependencies
		Map<String, List<String>> allRequires = new HashMap<String, List<String>>();
		Map<String, List<String>> allDependencies = new HashMap<String, List<String>>();
		// Works on copies of the requires lists, which are consumed below without touching the
		// nodes.
		getRequiresAndDependencies(byNameMetaNodes, allRequires, allDependencies);
		int layerLevel = 0;
		/*
		 * Layering algorithm
		 * Level #0 - add projects <without requires>
		 * Level #1 - add new projects <without requires> <regarding removed level #0>
		 * ... 
		 */
		while (allRequires.size() > 0 && result != null) {
			PTLayer layer = getLayer(result, layerLevel);
			/*
			 * detect <without requires>
			 */
			List<String> listOfNoRequires = new ArrayList<String>();
			for (String projectName : allRequires.keySet()) {
				if (allRequires.get(projectName).size() == 0)
					listOfNoRequires.add(projectName);
			}
			/*
			 * report incompatible requires if none ...
			 */
			if (listOfNoRequires.size() == 0) {
				if (messages != null) {
					messages.add(getMessage(listOfNoRequires, allDependencies));					
				}				
				result = null;
			}
			/*
			 * iterate on <without requires>
			 * - check if the project is the last require of each of its dependencies
			 * - if so, remove it from these requires and add it to the current layer
			 * - if not, current project will be added later
			 */
			while (listOfNoRequires.size() > 0 && result != null) {
				// Iterates a snapshot because placed names are removed from the list while it is
				// being walked.
				String[] arrayOfNoRequires = listOfNoRequires.toArray(new String[listOfNoRequires.size()]);
				for (String projectName : arrayOfNoRequires) {
					boolean isLast = true;
					List<String> dependencies = allDependencies.get(projectName);
					if (dependencies == null) {
						dependencies = new ArrayList<String>();
					}
					for (String dependency : dependencies) {
						List<String> dependencyRequires = allRequires.get(dependency);
						int size = dependencyRequires.size();
						if (!dependencyRequires.get(size - 1).equals(projectName)) {
							isLast = false;
							break;
						}
					}
					if (isLast) {
						// add project to current layer
						PTProjectNode addedNode = byNameMetaNodes.get(projectName);
						layer.getProjectNodes().add(addedNode);

						// set layer name if specified
						if (addedNode.getLayer() != null) {
							String layerName = addedNode.getLayer().getName();
							if (layerName.length() > 0)
								layer.setName(layerName);
						}
						// define context
						addedNode.setContext(layer);
						// remove project
						listOfNoRequires.remove(projectName);
						allRequires.remove(projectName);
						allDependencies.remove(projectName);
						// remove requires from dependencies
						for (String dependency : dependencies) {
							List<String> dependencyRequires = allRequires.get(dependency);
							int size = dependencyRequires.size();
							if (dependencyRequires.get(size - 1).equals(projectName)) {
								dependencyRequires.remove(size - 1);
							}
						}
					}
				}
				/*
				 * report incompatible requires if none was added ...
				 */
				if (listOfNoRequires.size() == arrayOfNoRequires.length) {
					if (messages != null) {
						messages.add(getMessage(listOfNoRequires, allDependencies));					
					}
					result = null;
				}
			}
			// Free projects left over after this level's passes no longer stop the loop; the next
			// level is built from what is still unplaced.
			layerLevel++;
		}
		if (result != null)
			PTDesignPath.optimizeVisibility(byNameMetaNodes, result);
		return result;
	}

	/**
	 * Lists the distinct dependents of the given projects, in set order. When the list is empty,
	 * the message names no project.
	 */
	private static String getMessage(List<String> listOfNoRequires, Map<String, List<String>> allDependencies) {
		String message = ""; //$NON-NLS-1$
		Set<String> dependencies = new HashSet<String>();
		for (String projectName : listOfNoRequires) {
			if (allDependencies.containsKey(projectName))
				dependencies.addAll(allDependencies.get(projectName));
		}
		StringBuilder buffer = new StringBuilder();
		int index = 0;
		for (String dependency: dependencies) {
			if (index > 0)
				buffer.append(", "); //$NON-NLS-1$
			buffer.append(dependency);
			index++;
		}
		String[] array = new String[] { buffer.toString() };
		message = PTModelLabel.getString(PTModelLabel._INCOMPATIBLE_REQUIRES, array);
		return message;
	}
	
	/**
	 * Move nodes as close as possible to their dependencies in layers diagram.
	 * @param byNameMetaNodes
	 * @param layers
	 */
	public static void optimizeVisibility(Map<String, PTProjectNode> byNameMetaNodes, List<PTLayer> layers) {
		// compute all requires and dependencies
		Map<String, List<String>> allRequires = new HashMap<String, List<String>>();
		Map<String, List<String>> allDependencies = new HashMap<String, List<String>>();
		getRequiresAndDependencies(byNameMetaNodes, allRequires, allDependencies);
		Map<String, Integer> byNameLevels = new HashMap<String, Integer>();
		List<PTProjectNode> listOfNodes = new ArrayList<PTProjectNode>();
		for (PTLayer layer : layers) {
			for (PTProjectNode projectNode : layer.getProjectNodes()) {
				byNameLevels.put(projectNode.getName(), projectNode.getLayer().getLevel());
				listOfNodes.add(projectNode);
			}
		}
		// iterate on all projects of the layered diagram
		for (int i = listOfNodes.size() - 1; i >= 0; i--) {
			PTProjectNode projectNode = listOfNodes.get(i);
			// ignore projects not in the given nodes
			if (byNameMetaNodes.containsKey(projectNode.getName())) {
				// min layer level of the dependencies is the beginning
				int dependencyLevel = layers.size();
				List<String> dependencies = allDependencies.get(projectNode.getName());
				if (dependencies != null) {
					for (String dependency: dependencies) {
						// Every dependent must already be in the layers, because its recorded
						// level is unboxed here.
						dependencyLevel = Math.min(byNameLevels.get(dependency), dependencyLevel);
					}
				}
				int nodeLevel = projectNode.getLayer().getLevel();
				if (nodeLevel < (dependencyLevel - 1)) {		
					// move node to layer just before dependencies
					PTLayer sourceLayer = projectNode.getLayer();
					PTLayer targetLayer = layers.get(dependencyLevel - 1);
					sourceLayer.getProjectNodes().remove(projectNode);
					targetLayer.getProjectNodes().add(projectNode);
					projectNode.setContext(targetLayer);
					// The recorded level is updated so that nodes handled later measure against
					// the moved position.
					byNameLevels.put(projectNode.getName(), projectNode.getLayer().getLevel());
				}
			}
		}		
	}

	/**
	 * Compute requires and dependencies.
	 *
	 * @param byNameMetaNodes the by name meta nodes
	 * @param requires the requires
	 * @param dependencies the dependencies
	 */
	private static void getRequiresAndDependencies(Map<String, PTProjectNode> byNameMetaNodes, Map<String, List<String>> requires, Map<String, List<String>> dependencies) {
		for (PTProjectNode projectNode : byNameMetaNodes.values()) {
			String projectName = projectNode.getName();
			List<String> projectRequires = new ArrayList<String>(projectNode.getRequires());
			requires.put(projectName, projectRequires);
			for (String require : projectRequires) {
				List<String> projectDependencies = dependencies.get(require);
				if (projectDependencies == null) {
					projectDependencies = new ArrayList<String>();
					dependencies.put(require, projectDependencies);
				}
				projectDependencies.add(projectName);
			}
		}
	}

	/**
	 * Get layer related to the 'levelNumber', adding a new layer if needed.
	 * @param result
	 * @param levelNumber
	 * @return the layer
	 */
	public static PTLayer getLayer(List<PTLayer> result, int levelNumber) {
		PTLayer layer = null;
		if (result.size() <= levelNumber) {
			layer = new PTLayer(null);
			result.add(layer);
		} else {
			layer = result.get(levelNumber);
		}
		return layer;
	}
	
	/**
	 * Get nodes by scanning node tree, building a by name nodes map.
	 * @param nodes		the nodes map
	 * @param projectNode		the project node
	 */
	private static void collectNodes(Map<String, PTProjectNode> nodes, PTProjectNode projectNode) {
		// Depth-first, parent before children. A later node with a duplicate name replaces the
		// earlier one.
		if (projectNode != null) {
			nodes.put(projectNode.getName(), projectNode);
			for (PTProjectNode childNode : projectNode.getChildren())
				collectNodes(nodes, childNode);
		}
	}

	/**
	 * Get nodes by scanning node tree.
	 * @param nodes		the nodes list
	 * @param projectNode		the project node
	 */
	private static void collectNodes(List<PTProjectNode> nodes, PTProjectNode projectNode) {
		if (projectNode != null) {
			nodes.add(projectNode);
			for (PTProjectNode childNode : projectNode.getChildren())
				collectNodes(nodes, childNode);
		}
	}
	
	/**
	 * Constructor
	 * @param name
	 */
	public PTDesignPath(String name) {
		_name = name;
	}

	/**
	 * get the name.
	 * @return name of the design path (String)
	 */
	public String getName() {
		// These getters store an empty string in place of null, so they never return null.
		if (_name == null) {
			_name = ""; //$NON-NLS-1$
		}
		return _name;
	}
	
	/**
	 * get the label.
	 * @return label of the location (String)
	 */
	public String getLabel() {
		if (_label == null) {
			_label = ""; //$NON-NLS-1$
		}
		return _label;
	}

	/**
	 * Set the label.
	 * @param label	label of the location
	 */
	public void setLabel(String label) {
		_label = label;
	}
	
	/**
	 * get the location.
	 * @return location of the design path (String)
	 */
	public String getLocation() {
		if (_location == null) {
			_location = ""; //$NON-NLS-1$
		}
		return _location;
	}

	/**
	 * Set the location.
	 * @param location	location of the design path
	 */
	public void setLocation(String location) {
		_location = location;
	}
	

	/**
	 * get the organization.
	 * @return organization of the design path (String)
	 */
	public String getOrganization() {
		if (_organization == null) {
			_organization = "tree"; //$NON-NLS-1$
		}
		return _organization;
	}
	
	/**
	 * Set the organization.
	 * @param organization	organization of the design path
	 */
	public void setOrganization(String organization) {
		_organization = organization;
	}
	
	/**
	 * get the path mode.
	 * @return path mode of the design path (String)
	 */
	public String getPathMode() {
		// Aliases are normalized and stored, so paths set with 'pacbase' and 'floating', or with
		// 'osgi' and 'normal', compare as equal.
		if (_pathMode == null || _pathMode.equals("pacbase")) { //$NON-NLS-1$
			// missing or 'pacbase' mode is mapped to floating mode
			_pathMode = "floating"; //$NON-NLS-1$
		} else if (_pathMode.equals("osgi")) { //$NON-NLS-1$
			// 'osgi' mode is mapped to normal mode
			_pathMode = "normal"; //$NON-NLS-1$
		}
		return _pathMode;
	}
	
	/**
	 * Set the path mode.
	 * @param pathMode	path mode of the design path
	 */
	public void setPathMode(String pathMode) {
		_pathMode = pathMode;
	}
	
	/**
	 * Get project nodes of the design path (basic organization only).
	 * @return project nodes as a list or null if not "basic" organization
	 */
	public List<PTProjectNode> getProjectNodes() {
		// The basic and tree organizations share the same list; each getter returns null under any
		// other organization.
		if (!getOrganization().equals("basic")) { //$NON-NLS-1$
			return null;
		}
		if (_projectNodes == null) {
			_projectNodes = new ArrayList<PTProjectNode>();
		}
		return _projectNodes;
	}

	/**
	 * Get root nodes of the design path (tree organization only).
	 * @return root nodes as a list or null if not "tree" organization
	 */
	public List<PTProjectNode> getRootNodes() {
		if (!getOrganization().equals("tree")) { //$NON-NLS-1$
			return null;
		}
		if (_projectNodes == null) {
			_projectNodes = new ArrayList<PTProjectNode>();
		}
		return _projectNodes;
	}

	/**
	 * Get layers of the design path (layer organization only).
	 * @return layers as a list or null if not "layer" organization
	 */
	public List<PTLayer> getLayers() {
		if (!getOrganization().equals("layer")) { //$NON-NLS-1$
			return null;
		}
		if (_layers == null) {
			_layers = new ArrayList<PTLayer>();
		}
		return _layers;
	}

	/**
	 * get the version.
	 * @return version of the design path (String)
	 */
	public String getVersion() {
		if (_version == null) {
			_version = ""; //$NON-NLS-1$
		}
		return _version;
	}

	/**
	 * Set the version.
	 * @param version	version of the design path
	 */
	public void setVersion(String version) {
		_version = version;
	}
	
	/**
	 * Get the list of nodes (all organization).
	 * @return all nodes (as a list)
	 */
	public List<PTProjectNode> getNodes() {
		// For an unrecognized organization the result is an empty list. In tree organization,
		// nodes come parent first; in layer organization they come in layer order.
		List<PTProjectNode> nodes = new ArrayList<PTProjectNode>();
		if (getOrganization().equals("basic")) { //$NON-NLS-1$
			for (PTProjectNode projectNode : getProjectNodes()) {
				collectNodes(nodes, projectNode);
			}
			return nodes;
		} else if (getOrganization().equals("tree")) { //$NON-NLS-1$
			for (PTProjectNode projectNode : getRootNodes()) {
				collectNodes(nodes, projectNode);
			}
			return nodes;
		} else if (getOrganization().equals("layer")) { //$NON-NLS-1$
			for (PTLayer layer : getLayers()) {
				for (PTProjectNode projectNode : layer.getProjectNodes()) {
					nodes.add(projectNode);
				}
			}
			return nodes;
		} 
		return nodes;
	}

	/**
	 * Get the map of nodes by name (all organization).
	 * @return all nodes (as Map<String, PTProjectNode> keyed by name)
	 */
	public Map<String, PTProjectNode> getByNameNodes() {
		Map<String, PTProjectNode> nodes = new HashMap<String, PTProjectNode>();
		if (getOrganization().equals("basic")) { //$NON-NLS-1$
			for (PTProjectNode projectNode : getProjectNodes()) {
				collectNodes(nodes, projectNode);
			}
			return nodes;
		} else if (getOrganization().equals("tree")) { //$NON-NLS-1$
			for (PTProjectNode projectNode : getRootNodes()) {
				collectNodes(nodes, projectNode);
			}
			return nodes;
		} else if (getOrganization().equals("layer")) { //$NON-NLS-1$
			for (PTLayer layer : getLayers()) {
				for (PTProjectNode projectNode : layer.getProjectNodes()) {					
					nodes.put(projectNode.getName(), projectNode);
				}
			}
			return nodes;
		} 
		return nodes;
	}
	
	/**
	 * Get the map of ranks by name (layer mode only).
	 * @return all ranks (as Map<String, Integer> of positions in the layers)
	 */
	public Map<String, Integer> getByNameRanks() {
		// The rank counts across all layers, not within each one. For example, layers [A, B] and
		// [C] give A=0, B=1, C=2. The result is empty outside the layer organization.
		Map<String, Integer> ranks = new HashMap<String, Integer>();
		int rank = 0;
		if (getOrganization().equals("layer")) { //$NON-NLS-1$
			for (PTLayer layer : getLayers()) {
				for (PTProjectNode projectNode : layer.getProjectNodes()) {					
					ranks.put(projectNode.getName(), new Integer(rank));
					rank++;
				}
			}
			return ranks;
		} 
		return ranks;
	}
	
	/**
	 * Get the index of the highest layer in which no node requires the project.
	 * @param projectName
	 * @return integer level (-1 if none)
	 */
	public int getNodeLevel(String projectName) {
		int level = -1;
		for (int i = getLayers().size() - 1; level == -1 && i >= 0; i--) {
			PTLayer layer = getLayers().get(i);
			boolean isRequired = false;
			for (PTProjectNode projectNode : layer.getProjectNodes()) {
				// if projects is required, this project is in a next layer ...
				if (projectNode.getRequires().contains(projectName)) {
					isRequired = true;
					break;
				}
			}
			// is current layer not relevant?
			if (isRequired == false) {
				level = i;
			}
		}
		return level;
	}
	
	/**
	 * Gets the list of filtered names
	 * @param filter
	 * @param caseSensitive
	 * @return list of filtered names
	 */
	public Set<String> getFilteredNames(String filter, boolean caseSensitive) {
		Set<String> filteredNames = new HashSet<String>();
		// Criteria are split on single spaces, so a blank filter, or two spaces in a row, yields
		// an empty criterion, which selects every node.
		String[] criterias = filter.trim().split(" "); //$NON-NLS-1$
		// iterate on criterias
		Map<String, PTProjectNode> allNodes = getByNameNodes();
		for (String criteria : criterias) {
			if (criteria.length() > 0) {
				if (!caseSensitive) {
					criteria = criteria.toLowerCase();
				}
				// Matches a criterion at the start of the domains string or at the start of any
				// later space-separated word. For example, "bil" matches "sales billing".
				String prefixedCriteria = new StringBuilder(" ").append(criteria).toString(); //$NON-NLS-1$
				// iterate on projects
				for (PTProjectNode projectNode : allNodes.values()) {
					String domains = projectNode.getDomains();
					if (!caseSensitive) {
						domains = domains.toLowerCase();
					}
					// match a domain starting with the criteria
					if (domains.startsWith(criteria) || domains.contains(prefixedCriteria)) {
						// add project with same domain
						filteredNames.add(projectNode.getName());
						// add "computed requires"
						List<String> requires = projectNode.getRequires();
						// Tree nodes bring along their computed requires; other organizations use
						// the declared ones.
						if (getOrganization().equals("tree")) { //$NON-NLS-1$
							requires = projectNode.getComputedRequires();
						}
						filteredNames.addAll(requires);
					}
				}
			} else {
				// empty criteria: add all nodes
				filteredNames.addAll(allNodes.keySet());
			}
		}
		return filteredNames;
	}
	
	/**
	 * Gets the filtered items depending on name.
	 * @param filteredNames		the filtered names
	 * @param direction			direction of the layers (128 or 1024)
	 * @return list of filtered items for a flat graph
	 */
	public List<Object> getOrderedItems(Set<String> filteredNames, int direction) {
		// compute filtered items
		List<Object> filteredItems = new ArrayList<Object>();
		// first layer to last layer
		if (direction == 128) {
			for (int layerIndex = 0; layerIndex < getLayers().size(); layerIndex++) {
				PTLayer layer = getLayers().get(layerIndex);
				boolean isLayerAdded = false;
				for (int nodeIndex = 0; nodeIndex < layer.getProjectNodes().size(); nodeIndex++) {
					PTProjectNode projectNode = layer.getProjectNodes().get(nodeIndex);
					if (filteredNames == null || filteredNames.contains(projectNode.getName())) {
						if (!isLayerAdded) {
							filteredItems.add(layer);
							isLayerAdded = true;
						}
						filteredItems.add(projectNode);
					}
				}
			}
		// last layer to first layer
		} else if (direction == 1024) {
			for (int layerIndex = getLayers().size() - 1; layerIndex >= 0; layerIndex--) {
				PTLayer layer = getLayers().get(layerIndex);
				boolean isLayerAdded = false;
				for (int nodeIndex = layer.getProjectNodes().size() - 1; nodeIndex >= 0; nodeIndex--) {
					PTProjectNode projectNode = layer.getProjectNodes().get(nodeIndex);
					if (filteredNames == null || filteredNames.contains(projectNode.getName())) {
						if (!isLayerAdded) {
							filteredItems.add(layer);
							isLayerAdded = true;
						}
						filteredItems.add(projectNode);
					}
				}
			}
		}
		return filteredItems;
	}
	
	/**
	 * Gets the list of merged requires (main path is the first one).
	 * @param projectName
	 * @return list of merged required paths
	 */
	public List<String> getMergedRequires(String projectName) {
		List<String> mergedPaths = new ArrayList<String>();
		mergedPaths.add(projectName); // add main path
		Set<String> requires = new HashSet<String>();
		requires.add(projectName);
		// Relies on each project following the projects it requires in getNodes order. Walking
		// backward then lets requires found late still be picked up by the earlier nodes.
		List<PTProjectNode> allNodes = getNodes();
		// iterate on nodes from the last to the first
		for (int i = allNodes.size() - 1; i >= 0; i--) {
			PTProjectNode projectNode = allNodes.get(i);
			// add main path or merged requires
			if (requires.contains(projectNode.getName())) {
				// add required path
				if (!projectNode.getName().equals(projectName)) {
					mergedPaths.add(projectNode.getName());
				}
				// add merged requires
				requires.addAll(projectNode.getRequires());
			}
		}
		return mergedPaths;
	}
		
	/**
	 * Check project nodes.
	 *
	 * @return the highest severity
	 */
	public int check() {
		// Zero when there are no nodes.
		int severity = 0;
		List<PTProjectNode> allNodes = getNodes();
		for (PTProjectNode projectNode : allNodes) {
			severity = Math.max(severity, projectNode.check(this));
		}
		return severity;
	}

	/**
	 * Compare with an other design path.
	 * @param inputPath		the input Design Path
	 * @return _MINOR_DIFF or _MAJOR_DIFF or _NO_DIFF
	 */
	public int compare(PTDesignPath inputPath) {
		int result = _NO_DIFF;
		// Minor difference on design path attributes
		if (!inputPath.getName().equals(getName())) {
			result = _MINOR_DIFF;
		} 
		if (result < _MINOR_DIFF && !inputPath.getLabel().equals(getLabel())) {
			result = _MINOR_DIFF;
		} 
		if (result < _MINOR_DIFF && !inputPath.getLocation().equals(getLocation())) {
			result = _MINOR_DIFF;
		} 
		// A differing organization is caught here, so the layer branch below only runs when both
		// paths are layered and inputLayers is not null.
		if (result < _MINOR_DIFF && !inputPath.getOrganization().equals(getOrganization())) {
			result = _MINOR_DIFF;
		} 
		if (result < _MINOR_DIFF && !inputPath.getPathMode().equals(getPathMode())) {
			result = _MINOR_DIFF;
		}
		if (result < _MINOR_DIFF && getOrganization().equals("layer")) { //$NON-NLS-1$
			List<PTLayer> layers = getLayers();
			List<PTLayer> inputLayers = inputPath.getLayers();
			if (layers.size() != inputLayers.size()) {
				result = _MINOR_DIFF;
			}
			for (int i = 0; (result < _MINOR_DIFF) && (i < layers.size()); i++) {
				PTLayer layer = layers.get(i);
				PTLayer inputLayer = inputLayers.get(i);
				result = Math.max(result, layer.compare(inputLayer));
			}
		}
		// Node contents are compared even after a minor attribute difference, since they can still
		// raise the result to major.
		if (result < _MAJOR_DIFF) {
			Map<String, PTProjectNode> nodes = getByNameNodes();
			Map<String, PTProjectNode> inputNodes = inputPath.getByNameNodes();
			// A differing node count, or a name missing from the input, counts as major.
			if (nodes.size() != inputNodes.size()) {
				return _MAJOR_DIFF;
			}
			// Compare each node with the input node of the same name
			for (Map.Entry<String, PTProjectNode> entry : nodes.entrySet()) {
				String projectName = entry.getKey();
				PTProjectNode node = entry.getValue();
				PTProjectNode inputNode = inputNodes.get(projectName);
				if (node == null || inputNode == null) {
					return _MAJOR_DIFF;
				}
				result = Math.max(result, node.compare(inputNode));
				if (result == _MAJOR_DIFF) {
					return _MAJOR_DIFF;
				}
			}
		}
		return result;
	}
	
	/**
	 * Duplicate a design path.
	 * @return the cloned design path
	 */
	public PTDesignPath duplicate() {
		PTDesignPath clone = new PTDesignPath(getName());
		clone.setVersion(getVersion());
		clone.setLabel(getLabel());
		clone.setLocation(getLocation());
		clone.setOrganization(getOrganization());
		clone.setPathMode(getPathMode());
		// Nodes are duplicated with no parent and layers with the clone as owner. The cached
		// elementary paths are not carried over and are rebuilt on demand.
		if (getOrganization().equals("basic")) { //$NON-NLS-1$
			for (PTProjectNode projectNode : getProjectNodes()) {
				clone.getProjectNodes().add(projectNode.duplicate(null));
			}
			return clone;
		} else if (getOrganization().equals("tree")) { //$NON-NLS-1$
			for (PTProjectNode projectNode : getRootNodes()) {
				clone.getRootNodes().add(projectNode.duplicate(null));
			}
			return clone;
		} else if (getOrganization().equals("layer")) { //$NON-NLS-1$
			for (PTLayer layer : getLayers()) {
				clone.getLayers().add(layer.duplicate(clone));
			}
			return clone;
		} 
		return clone;
	}

	/**
	 * Get elementary paths from the root to the leaves (+ location + organization + modes).
	 * @return the byName map of elementary paths
	 */
	public Map<String, PTPath> getElementaryPaths() {
		// Built once on the first call and then returned as it is. Later changes to the name,
		// organization, mode or nodes are not reflected. The map is keyed by project name, so a
		// duplicate name keeps the last node.
		if (_elementaryPaths == null) {
			_elementaryPaths = new HashMap<String, PTPath>();
			for (PTProjectNode projectNode : getNodes()) {
				PTPath path = new PTPath();
				path.setLocationName(getName());
				path.setOrganization(getOrganization());
				path.setPathMode(getPathMode());
				if (getOrganization().equals("layer")) { //$NON-NLS-1$
					if (projectNode.getLayer() != null) {
						path.setLayerName(projectNode.getLayer().getName());
						path.setLayerLevel(projectNode.getLayer().getLevel());
					}
				}
				String projectName = projectNode.getName();
				path.setProjectName(projectName);
				String domains = projectNode.getDomains();
				path.setDomains(domains);
				List<String> requires = projectNode.getRequires();
				if (getOrganization().equals("tree")) { //$NON-NLS-1$
					requires = projectNode.getComputedRequires();
				}
				path.getRequires().addAll(requires);
				_elementaryPaths.put(path.getProjectName(), path);
			}
		}
		return _elementaryPaths;
	}
	
	/**
	 * get the design path name.
	 * @return the design path name (not null)
	 */
	@Override
	public String toString() {
		return getName();
	}
}
