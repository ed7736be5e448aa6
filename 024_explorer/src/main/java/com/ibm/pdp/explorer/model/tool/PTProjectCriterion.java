package com.ibm.pdp.explorer.model.tool;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Criterion of a project
 *
 */
public class PTProjectCriterion {
	
	
	public final static String copyright = 
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// project name
	private String _name;
	
	// project location
	private String _location;
	
	// project organization
	private String _organization;
	
	// project parent
	private PTProjectCriterion _parent;
	
	// project children
	private Set<PTProjectCriterion> _children;
	
	// Constructor
	public PTProjectCriterion(String name, String location, String organization) {
		super();
		// Null name and location become "". Any organization other than "tree" or "layer", null
		// included, becomes "tree", so the getters never return null.
		_name = ""; //$NON-NLS-1$
		if (name != null) {
			_name = name;
		}
		_location = ""; //$NON-NLS-1$  
		if (location != null) {
			_location = location;
		}
		_organization = "tree"; //$NON-NLS-1$
		if ("tree".equals(organization) || "layer".equals(organization)) { //$NON-NLS-1$ //$NON-NLS-2$
				_organization = organization;
		}
		_parent = null;
		_children = null;
	}

	// Getter : name of the project
	public String getName() {
		return _name;
	}
	
	// Getter : location of the project
	public String getLocation() {
		return _location;
	}
	
	// Getter : organization of the project
	public String getOrganization() {
		return _organization;
	}

	// Getter : parent of the project;
	public PTProjectCriterion getParent() {
		return _parent;
	}
	
	// Setter : parent of the project;
	public void setParent(PTProjectCriterion parent) {
		_parent = parent;
	}
	
	// Getter : the children of the project, sorted by name
	public Set<PTProjectCriterion> getChildren() {
		if (_children == null) {
			// Children are ordered and made distinct by name alone. A second child with the same
			// name as an existing one is not added.
			_children = new TreeSet<PTProjectCriterion>(new Comparator<PTProjectCriterion>() {
				public int compare(PTProjectCriterion project1, PTProjectCriterion project2) {
					return project1.getName().compareTo(project2.getName());
				}
			});
		}
		return _children;
	}
	
	// Getter : true if the project has children, else false
	public boolean hasChildren() {
		// Reads the field without calling getChildren, so asking does not create the set.
		if (_children != null) {
			if (_children.size() > 0) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	public String toString() {
		return getName();
	}
}
