package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.mdl.meta.path.PTPath;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Project scope
 *
 */
public class PTProjectScope {
	
	final public static String copyright = 
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	// local stream
	final public static String _LOCAL_STREAM = "_LOCAL_STREAM";
	
	// vision one
	final public static int _ONE = 0;
	
	// vision up
	final public static int _UP = 1;
	
	// vision down
	final public static int _DOWN = 2;
	
	// vision all
	final public static int _ALL = 3;
	
	// Map of streams by locations paths
	private Map<String, Map<String, Map<String, PTPath>>> _byStreamPaths = null;
	
	// context name
	private String _context = null;
	
	// vision mode
	private int _vision = _UP;
	

	
	/**
	 * Constructor : streams case
	 */
	public PTProjectScope(Map<String, Map<String, Map<String, PTPath>>> byStreamPaths) {
		super();
		// Stream id maps to location name, which maps to project name, which maps to that
		// project's path. Context starts empty and vision starts at _UP.
		_byStreamPaths = byStreamPaths;
	}

	/**
	 * Constructor : simple case
	 */
	public PTProjectScope(String streamID, String locationName, Map<String, PTPath> paths) {
		super();
		// Wraps the single location map so both constructors share the same three-level layout.
		Map<String, Map<String, PTPath>> byLocationPaths = new HashMap<String, Map<String, PTPath>>();
		byLocationPaths.put(locationName, paths);
		_byStreamPaths = new HashMap<String, Map<String, Map<String, PTPath>>>();
		_byStreamPaths.put(streamID, byLocationPaths);
	}

	/**
	 * Get context
	 */
	public String getContext() {
		if (_context == null) {
			_context = ""; //$NON-NLS-1$
		}
		return _context;
	}

	/**
	 * Set context
	 */
	public void setContext(String context) {
		_context = context;
	}

	/**
	 * Get vision
	 */
	public int getVision() {
		return _vision;
	}

	/**
	 * Set vision
	 */
	public void setVision(int vision) {
		_vision = vision;
	}

	/**
	 * Get required projects
	 * @param streamID
	 * @param locationName
	 * @param projectName
	 * @return the project and its required projects
	 */
	public Set<String> getRequiredProjects(String streamID, String locationName, String projectName) {
		
        // scope of required projects							
		Set<String> requires = new HashSet<String>();
		// The project itself is always in the result, even when the maps do not know it.
		requires.add(projectName);
		if (_byStreamPaths == null) {
			return requires;
		}
		Map<String, Map<String, PTPath>> byLocationPaths = _byStreamPaths.get(streamID);
		if (byLocationPaths == null) {
			return requires;
		}
		Map<String, PTPath> paths = byLocationPaths.get(locationName);
		if (paths == null) {
			return requires;
		}
		// Requires are added only for a project present at this location, and only when the vision
		// is _UP or _ALL.
		if (paths.containsKey(projectName)) {
			requires.add(projectName);						
			collectRequires(requires, false, paths, projectName);	
		}
		return requires;
	}

	/**
	 * Get retained projects
	 * Same algo as getRequiredProjects() above but with the context project:
	 * required and dependent projects of the context, current location
	 * @param streamID
	 * @param locationName
	 * @return the retained projects
	 */
	public Set<String> getRetainedProjects(String streamID, String locationName) {
		
        // scope of retained projects							
		Set<String> retainedProjects = new HashSet<String>();

		if (_byStreamPaths == null) {
			return retainedProjects;
		}
		Map<String, Map<String, PTPath>> byLocationPaths = _byStreamPaths.get(streamID);
		if (byLocationPaths == null) {
			return retainedProjects;
		}
		Map<String, PTPath> paths = byLocationPaths.get(locationName);
		if (paths == null) {
			return retainedProjects;
		}
		// Unlike getRequiredProjects, an unknown context project yields an empty set, not a set
		// holding the project.
		if (paths.containsKey(this.getContext())) {

			//local branch
			Set<String> requires = new HashSet<String>();
			requires.add(this.getContext());
			collectRequires(requires, false, paths, this.getContext());	
			
			//and dependent branch
			Set<String> dependencies = new HashSet<String>();
			collectDependencies(dependencies, paths, this.getContext());
			
			retainedProjects.addAll(requires);
			retainedProjects.addAll(dependencies);
		}
		return retainedProjects;
	}
	
	/**
	 * Collect required projects; requires of a floating path are browsed further
	 * @param retainedRequires - retained required projects
	 * @param force - force browse the projects hierarchy
	 * @param diagram - project path
	 * @param pathName - path name
	 */
	private void collectRequires(Set<String> retainedRequires, boolean force, Map<String, PTPath> diagram, String pathName) {
		// force skips the vision check so collectDependencies can walk requires under _DOWN. Every
		// require of a path is added, but the walk goes further only from a "floating" path. The
		// contains test stops the walk from looping on cycles.
		if (force || getVision() == _UP || getVision() == _ALL) { 											
			PTPath path = diagram.get(pathName);
			if (path != null) {		
				for (String require : path.getRequires()) {
					if (! retainedRequires.contains(require)) {	
						retainedRequires.add(require);																			
						if (path.getPathMode().equals("floating")) {												
							collectRequires(retainedRequires, force, diagram, require);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Collect projects hierarchically dependent from selected project
	 * @param retainedDependencies - dependent projects collected
	 * @param diagram - Path diagram.
	 * @param pathName - Path name (project name).
	 */
	private void collectDependencies(Set<String> retainedDependencies, Map<String, PTPath> diagram, String pathName) {
		if (getVision() == _DOWN || getVision() == _ALL) {										
			PTPath path = diagram.get(pathName);
			if (path != null) {
				for (PTPath p : diagram.values()) {
					// Only projects on a higher layer level than the context are candidates. A
					// candidate is kept when its forced require walk reaches the context project.
					if (p.getLayerLevel() > path.getLayerLevel()) {
						Set<String> requires = new HashSet<String>();
						collectRequires(requires, true, diagram, p.getProjectName());
						if (requires.contains(pathName)) {
							retainedDependencies.add(p.getProjectName());
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Utility duplication of a scope.
	 * @return a new scope on the same paths
	 */
	public PTProjectScope duplicate() {
		// The copy shares the same path maps, but its context and vision start again from "" and
		// _UP.
		return  new PTProjectScope(_byStreamPaths);
	}
	
	/**
	 * To string.
	 */	
	public String toString() {
		// For example, context "P" with vision _UP gives "P, 1".
		return new StringBuilder(getContext()).append(", ").append(getVision()).toString();
	}
}
