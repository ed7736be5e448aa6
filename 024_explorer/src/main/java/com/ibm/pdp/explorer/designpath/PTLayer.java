package com.ibm.pdp.explorer.designpath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class defines a layer in a design path. 
 */
public class PTLayer {

	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "5724-T07" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// Parent node
	private PTDesignPath _designPath = null;

	// Layer name
	private String _name = null;

	// Layer level
	private int _level = -1;

	// Contained projects
	private List<PTProjectNode> _projectNodes = null;

	/** create a layer
	 * 
	 */
	public PTLayer(PTDesignPath designPath) {
		_designPath = designPath;
	}

	/**
	 * Getter for the designPath
	 * 
	 * @return
	 */
	public PTDesignPath getDesignPath() {
		return _designPath;
	}

	/**
	 * Setter for the designPath
	 * 
	 * The parameter can be null
	 * 
	 * @param designPath
	 */
	public void setDesignPath(PTDesignPath designPath) {
		_designPath = designPath;
	}

	/**
	 * Getter of layer level
	 * 
	 * @return the layer level
	 */
	public int getLevel() {
		if (getDesignPath() != null) {
			// When the layer has a design path, its position in that path's layer list replaces
			// any level given to setLevel. For example, the third layer reports 2, and a layer
			// missing from the list reports -1.
			_level = getDesignPath().getLayers().indexOf(this);
		}
		return _level;
	}

	/**
	 * Setter for the layer level
	 * 
	 * @param level
	 */
	public void setLevel(int level) {
		// This value holds only while the layer has no design path.
		_level = level;
	}

	/**
	 * Getter for the layer name
	 * 
	 * @return
	 */
	public String getName() {
		// A null name reads back as empty, so getName never returns null, even after
		// setName(null).
		if (_name == null) {
			_name = ""; //$NON-NLS-1$
		}
		return _name;
	}

	/**
	 * Setter for the layer name
	 * 
	 * The parameter can be null
	 * 
	 * @param name
	 */
	public void setName(String name) {
		_name = name;
	}

	/**
	 * Getter for the project nodes
	 * 
	 * @return
	 */
	public List<PTProjectNode> getProjectNodes() {
		if (_projectNodes == null) {
			_projectNodes = new ArrayList<PTProjectNode>();
		}
		return _projectNodes;
	}

	/**
	 * Check if the layer contains a node
	 * 
	 * @param projectName
	 * @return true if the layer contains a node
	 */
	public boolean contains(String projectName) {
		Iterator iterator = getProjectNodes().iterator();
		while (iterator.hasNext()) {
			PTProjectNode projectNode = (PTProjectNode) iterator.next();
			// Exact, case-sensitive match on the node name; the method returns at the first hit.
			if (projectNode.getName().equals(projectName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Performs a comparison of two layers.
	 * 
	 * Different layer name or different level means not equal.
	 * 
	 * @param inputLayer
	 *            The layer to compare with
	 * 
	 * @return 0 if equal or 1 if different
	 */
	public int compare(PTLayer inputLayer) {

		int result = 0;

		// Check if input layer is not null
		if (inputLayer == null) {
			result = 1;
		}

		// If same, continue
		// check name
		if (result < 1) {
			// Reached only with a non-null input, because a null input has already set result to
			// 1.
			if (!inputLayer.getName().equals(this.getName())) {
				result = 1;
			}
		}

		// If same, continue
		// check level
		if (result < 1) {
			// Levels come from getLevel, so two layers match only if they sit at the same position
			// in their own design paths.
			if (inputLayer.getLevel() != this.getLevel()) {
				result = 1;
			}
		}

		return result;

	}

	/**
	 * Duplicate the layer
	 * 
	 * @return
	 */
	public PTLayer duplicate(PTDesignPath designPath) {

		// The level is not copied. The clone is not added to designPath's layers here, so until
		// the caller adds it, getLevel on the clone returns -1.
		PTLayer clone = new PTLayer(designPath);

		clone.setName(getName());

		// Process the project nodes
		for (PTProjectNode projectNode : getProjectNodes()) {
			// Each node is duplicated against the clone rather than added as is.
			clone.getProjectNodes().add(projectNode.duplicate(clone));
		}

		return clone;

	}

	public String toString() {
		String result = getName();
		// An unnamed layer is shown by its level instead, for example "layer 0" for the first
		// layer of its design path.
		if (result.length() == 0) {
			result = "layer " + getLevel(); //$NON-NLS-1$
		}
		return result;
	}

}
