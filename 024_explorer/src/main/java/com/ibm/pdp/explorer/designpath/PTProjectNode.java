package com.ibm.pdp.explorer.designpath;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.tool.PTStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.IContributorResourceAdapter;

/**
 * Project node used in design path.
 * 
 * A project node belongs to a layer level or is at the root of a tree.
 * 
 * A project node may require many project nodes.
 * The node for a layer is required from other nodes of the upper level,
 * the node for a tree is required from the parent node on the upper level (or the root node).
 * 
 */
public class PTProjectNode implements IAdaptable {
	
	/**
	 * Characters that cannot be serialized, with their substitutes.
	 */
	private static Map<Character, Character> _unSerializableChars = null;
	
	/**
	 * The map is static and created on first use, so every node shares one instance. It holds a
	 * single entry, which maps one character to 'I'.
	 */
	private Map<Character, Character> getUnserializableChars() {
		if (_unSerializableChars == null) {
			_unSerializableChars = new HashMap<Character, Character>();
			_unSerializableChars.put('\u00cd', 'I');
		}
		return _unSerializableChars;
	}
	
	
	/** The name. */
	private String _name = null;
	
	/**
	 * The label.
	 */
	private String _label = null;
	
	/**
	 * The context.
	 */
	private Object _context = null;

	/**
	 * The children (in tree organization).
	 */
	private List<PTProjectNode> _children = null;
	
	/**
	 * The required projects.
	 */
	private List<String> _requires = null;
	
	/**
	 * The domains.
	 */
	private String _domains = null;

	/**
	 * The status.
	 */
	private List<PTStatus> _status = null;
	
	/**
	 * The constructor.
	 * 
	 * @param name The name.
	 * @param context The context.
	 */
	public PTProjectNode(String name, Object context) {
		_name = name;
		setContext(context);
	}
	
	/**
	 * Get the name.
	 * @return the name.
	 */
	public String getName() {
		// A null name is turned into "" here, so getName never returns null. check, compare and
		// toString depend on that.
		if (_name == null) {
			_name = "";
		}
		return _name;
	}
	
	/**
	 * Set the name.
	 * @param name The name.
	 */
	public void setName(String name) {
		_name = name;
	}
	
	/**
	 * Get the parent.
	 * @return the parent.
	 */
	public PTProjectNode getParent() {
		// A node has one context. It is a parent only when the context is a PTProjectNode and a
		// layer only when it is a PTLayer, so a node never has both.
		PTProjectNode parent = null;
		
		if (_context instanceof PTProjectNode) {
			parent = (PTProjectNode) _context;
		}
		
		return parent;
	}
	
	/**
	 * Get the layer.
	 * @return the layer.
	 */
	public PTLayer getLayer() {
		PTLayer layer = null;
		
		if (_context instanceof PTLayer) {
			layer = (PTLayer) _context;
		}
		
		return layer;
	}
	

	/**
	 * Set the context.
	 * @param context the context.
	 */
	public void setContext(Object context) {
		_context = context;
	}
	
	
	/**
	 * Get the children.
	 * @return the children.
	 */
	public List<PTProjectNode> getChildren() {
		if (_children == null) {
			_children = new ArrayList<PTProjectNode>();
		}
		return _children;
	}
	
	/**
	 * Get the requires.
	 * @return the requires.
	 */
	public List<String> getRequires() {
		if (_requires == null) {
			_requires = new ArrayList<String>(); 
		}
		return _requires;
	}
	
	/**
	 * Get the computed requires.
	 * 
	 * In tree organization, the requires can be computed from the path.
	 * 
	 * @return the computed requires.
	 */
	public List<String> getComputedRequires() {
		// Walks up from the nearest parent to the root. For a root A with child B and grandchild
		// C, C gives [B, A] and a root gives an empty list.
		List<String> requires = new ArrayList<String>();
		
		PTProjectNode projectNode = this;
		while (projectNode.getParent() != null) {
			requires.add(projectNode.getParent().getName());
			projectNode = projectNode.getParent();
		}
		
		return requires;
	}
	
	/**
	 * Get the domains.
	 * @return the domains.
	 */
	public String getDomains() {
		if (_domains == null) {
			_domains = "";
		}
		return _domains;
	}
	
	/**
	 * Set the domains.
	 * @param domains the domains.
	 */
	public void setDomains(String domains) {
		_domains = domains;
	}
	
	/**
	 * Get the label of the project. 
	 * @return the label.
	 */
	public String getLabel() {
		if (_label == null) {
			_label = "";			
		}
		return _label;
	}
	
	/**
	 * Set the label.
	 * @param label The label.
	 */
	public void setLabel(String label) {
		_label = label;
	}
	
	/**
	 * Set the label, replacing the characters that cannot be serialized.
	 * @param label The label.
	 * @param transform Not used; the characters are always replaced.
	 */
	public void setLabel(String label, boolean transform) {
		// The first loop only looks for a character to replace, so the builder is created only
		// when one exists. A null label is stored as null and getLabel later returns it as "".
		boolean toReplace = false;
		for (int i = 0; label != null && i < label.length(); i++) {
			if (getUnserializableChars().containsKey(label.charAt(i))) {
				toReplace = true;
				break;
			} 
		}
		
		if (toReplace) {
			StringBuilder buffer = new StringBuilder("");
			for (Character oldChar : label.toCharArray()) {
				Character newChar = getUnserializableChars().get(oldChar);
				if (newChar != null) {
					buffer.append(newChar);
				} else {
					buffer.append(oldChar);
				}
			}
			label = buffer.toString();
		}
		
		_label = label;
	}
	
	/**
	 * Check the project.
	 * @param designPath The design path.
	 * @return the check severity.
	 */
	public int check(PTDesignPath designPath) {
		// The old status entries are cleared first, so checking twice does not stack duplicate
		// messages. The returned severity is the highest one added.
		int severity = IStatus.OK;
		
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		
		// Reset status
		getStatus().clear();
		
		// Check the project name
		IProject project = root.getProject(getName());
		// A missing project ends with ERROR, and the requires check below is skipped for it.
		if (!project.exists()) {
			severity = IStatus.ERROR;
			PTStatus status = new PTStatus(IStatus.ERROR, PTModelLabel.getString(PTModelLabel._PROJECT_MISSING));
			getStatus().add(status);
		}
		
		// Check the requires
		if (severity < IStatus.ERROR) {
			List<String> requires = getRequires();
			
			// In tree organization the requires come from the parent chain, not from the stored
			// list.
			if (designPath.getOrganization().equals("tree")) {
				requires = getComputedRequires();
			}
			
			StringBuilder buffer = new StringBuilder();
			for (String require : requires) {
				IProject requiredProject = root.getProject(require);

				if (!requiredProject.exists()) {
					// All missing requires go into one status, for example "X, Y".
					if (buffer.length() > 0) {
						buffer.append(", ");
					}
					buffer.append(require);
				}
			}
			
			if (buffer.length() > 0) {
				severity = IStatus.ERROR;
				String[] array = {buffer.toString()};
				PTStatus status = new PTStatus(IStatus.ERROR, PTModelLabel.getString(PTModelLabel._UNRESOLVED_REQUIRES, array));
				getStatus().add(status);
			}
		}
		
		// Check if the project can be also at an upper level
		if (severity < IStatus.WARNING) {
			// The move warning is only possible when no error was found, and only in layer
			// organization.
			if (designPath.getOrganization().equals("layer")) {
				if (canGoToUpperLevel()) {
					severity = Math.max(severity, IStatus.WARNING);
					PTStatus status = new PTStatus(IStatus.WARNING, PTModelLabel.getString(PTModelLabel._PROJECT_TO_MOVE));
					getStatus().add(status);
				}
			}
		}
		
		return severity;
	}
	
	/**
	 * Check if the project can go to the upper level (Layer organization).
	 * @return <code>true</code> if it can.
	 */
	private boolean canGoToUpperLevel() {
		// Returns true only when a layer follows this one in list order and no node of that layer
		// lists this name in its stored requires. A node in the last layer, or with no layer,
		// gives false.
		boolean canGo = false;
	
		if ((getLayer() != null) && (getLayer().getDesignPath() != null)) {
			PTDesignPath designPath = getLayer().getDesignPath();
			List<PTLayer> layers = designPath.getLayers();
			
			int level = layers.indexOf(getLayer());
			
			// Check if there is an upper layer
			if (level < layers.size() - 1) {
				// Check if the project is required by a project of the upper layer.
				canGo = true;

				PTLayer upperLevelLayer = layers.get(level + 1);
				for (PTProjectNode projectNode : upperLevelLayer.getProjectNodes()) {
					if (projectNode.getRequires().contains(getName())) {
						canGo = false;
						break;
					}
				}
			}
		}
		
		return canGo;
	}
	
	/**
	 * Get the status.
	 * @return The status.
	 */
	public List<PTStatus> getStatus() {
		if (_status == null) {
			_status = new ArrayList<PTStatus>(); 
		}
		return _status;
	}
	
	/**
	 * Get the status severity.
	 * @return The status severity.
	 */
	public int getStatusSeverity() {
		// With no status entries the result is OK.
		int severity = IStatus.OK;
		for (PTStatus status : getStatus()) {
			severity = Math.max(severity, status.getSeverity());
		}
		return severity;
	}
	
	/**
	 * Compare with another project node.
	 * @param inputNode The input node to compare.
	 * @return 0 if equal, 1 if only the name, label or domains differ, 2 if the requires differ or the input node is null.
	 */
	public int compare(PTProjectNode inputNode) {
		// The checks run in order and each one stops the later ones. A null input gives 2 and
		// skips every other check, so the null is never dereferenced. The first difference in
		// name, label or domains gives 1, and requires are still compared after that.
		int result = 0;
		
		if (inputNode == null) {
			result = 2;
		}
		if (result < 1) {
			if (!inputNode.getName().equals(getName())) {
				result = 1;
			}
		}
		if (result < 1) {
			if (!inputNode.getLabel().equals(getLabel())) {
				result = 1;
			}
		}
		if (result < 1) {
			if (!inputNode.getDomains().equals(getDomains())) {
				result = 1;
			}
		}
		// Nodes with a parent use their computed requires. Lists are compared item by item, so [A,
		// B] and [B, A] give 2.
		if (result < 2) {
			List<String> requires = getRequires();
			if (getParent() != null) {
				requires = getComputedRequires();
			}
			List<String> inputRequires = inputNode.getRequires();
			if (inputNode.getParent() != null) {
				inputRequires = inputNode.getComputedRequires();
			}

			if (requires.size() != inputRequires.size()) {
				result = 2;
			}
			for (int i = 0; result < 2 && i < requires.size(); i++) {
				String require = requires.get(i);
				String inputRequire = inputRequires.get(i);
				if (!require.equals(inputRequire)) {
					result = 2;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Duplicate.
	 * @param context the context.
	 * @return the clone.
	 */
	public PTProjectNode duplicate(Object context) {
		// Children are duplicated with the clone as their context, so their parent is the clone.
		// Status entries are added by reference, so the clone holds the same PTStatus objects.
		PTProjectNode clone = new PTProjectNode(getName(), context);
		
		for (PTProjectNode child : getChildren()) {
			clone.getChildren().add(child.duplicate(clone));
		}
		
		for (String require : getRequires()) {
			clone.getRequires().add(require);
		}
		
		clone.setLabel(getLabel());
		clone.setDomains(getDomains());
		
		clone.getStatus().addAll(getStatus());
		
		return clone;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Object getAdapter(Class adapter) {
		// The node only adapts to IContributorResourceAdapter, and for that it returns an adapter
		// that gives the workspace project of the node.
		if (adapter == IContributorResourceAdapter.class) {
			return new IContributorResourceAdapter() {
				public IResource getAdaptedResource(IAdaptable adaptable) {
					return ResourcesPlugin.getWorkspace().getRoot().getProject(getName());
				}
			};
		}
		return null;
	}
	
	/**
	 * Override the toString method.
	 * @return default label
	 */
	public String toString() {
		return getName();
	}
}
