package com.ibm.pdp.server.sparseloading.model;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.common.IFolder;
import com.ibm.team.scm.common.IVersionableHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * A component, folder or file in a sparse loading model.
 */
public class PTSparseLoadNode {

	public final static String copyright = "Licensed Materials - Property of IBM\n"
			+ "5724-T07\n"
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** the name of the item */
	private final String name;
	/** the configuration that contains the item */
	private final IConfiguration config;
	/** the handle for the item */
	private final IVersionableHandle handle;
	/** true if the node represents a component in the sparse loading model */
	private final boolean isComponentRoot;
	/** the parent of this item. The parent is a model for example. */
	private final Object parent;
	/** the children */
	private List<Object> sons;
	/** the uuid */
	private UUID uuid;
	/** the segments= the path without the file name */
	private String[] segments;

	/**
	 * Create an instance of this class.
	 * 
	 * @param name
	 *            the item name
	 * @param handle
	 *            the handle
	 * @param config
	 *            the configuration
	 * @param isComponentRoot
	 *            true if represents a component else false
	 * @param parent
	 *            the parent node
	 * 
	 * @throws TeamRepositoryException
	 */
	public PTSparseLoadNode(String name, IVersionableHandle handle,
			IConfiguration config, boolean isComponentRoot, Object parent)
			throws TeamRepositoryException {
		this.config = config;
		this.name = name;
		this.handle = handle;
		this.isComponentRoot = isComponentRoot;
		this.parent = parent;
		// A node whose parent is a node adds itself to that parent's sons. Any other parent, such
		// as the model, is left unchanged.
		if (parent instanceof PTSparseLoadNode) {
			((PTSparseLoadNode) parent).getSons().add(this);
		}
	}

	/**
	 * @return the parent
	 */
	public Object getParent() {
		return parent;
	}

	/**
	 * @return true if this node represents a component else false.
	 */
	public boolean isComponentRoot() {
		return isComponentRoot;
	}

	/**
	 * @return true if this node represents a folder else false.
	 */
	public boolean isFolder() {
		// A node with no handle counts as a folder, so it can hold children.
		if (handle == null || handle.getItemType() == IFolder.ITEM_TYPE) {
			return true;
		}
		return false;
	}

	/**
	 * @return the full path of the item name
	 */
	public String getFullPath() {
		// Component root names are left out. For example, file "a.txt" under component C, folder
		// "src" and folder "main" gives "/src/main/a.txt".
		StringBuilder path = new StringBuilder();
		for (String segment : segments()) {
			path.append(new StringBuilder().append('/').append(segment)
					.toString());
		}
		return new StringBuilder().append(path.toString()).append('/')
				.append(getName()).toString();
	}

	/**
	 * @return the segments
	 */
	public String[] segments() {
		// Computed once and cached. The walk climbs only through node parents and stops at the
		// first parent that is not a node. Inserting at index 0 keeps the top-most folder first,
		// and component roots are skipped.
		if (segments == null) {
			List<String> result = new ArrayList<String>();
			PTSparseLoadNode parent = this;
			while (parent != null && parent.getParent() instanceof PTSparseLoadNode) {
				parent = (PTSparseLoadNode) parent.getParent();
				if (!parent.isComponentRoot) {
					result.add(0, parent.getName().intern());
				}
			}
			segments = result.toArray(new String[result.size()]);
		}
		return segments;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return the configuration
	 */
	public IConfiguration getConfiguration() {
		return config;
	}

	/**
	 * @return the handle
	 */
	public IVersionableHandle getHandle() {
		return handle;
	}

	/**
	 * @return the children
	 */
	public List<Object> getSons() {
		if (sons == null) {
			sons = new ArrayList<Object>();
		}
		return sons;
	}

	/**
	 * @return true if its has children elements
	 */
	public boolean hasSons() {
		// Unlike getSons, this never creates the list.
		if (sons != null && !sons.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * @return the uuid
	 */
	public UUID getUuid() {
		return uuid;
	}

	/**
	 * @param uuid
	 *            the uuid to set
	 */
	public void setUuid(UUID uuid) {
		this.uuid = uuid;
	}
}
