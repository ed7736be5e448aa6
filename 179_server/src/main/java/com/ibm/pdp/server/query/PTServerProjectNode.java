package com.ibm.pdp.server.query;

import java.util.HashSet;
import java.util.Set;

/**
 * This class defines the structure of a node in the RTC project hierarchy.
 * 
 */
public class PTServerProjectNode 
{
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";

	/**
	 * The project name.
	 */
	private String _name;

	/**
	 * The parent nodes.
	 */
	private Set<String> _requires;

	/**
	 * The child nodes.
	 */
	private Set<String> _dependencies;

	/**
	 * Constructor.
	 * 
	 * @param name The RTC project name.
	 */
	public PTServerProjectNode (String name)
	{
		_name = name;
	}

	/**
	 * Get the RTC project name.
	 * 
	 * @return The RTC project name.
	 */
	public String getName ()
	{
		return _name;
	}

	/**
	 * Get the parent project nodes (RTC projects that this project requires).
	 * 
	 * @return The parent project nodes.
	 */
	public Set<String> getRequires ()
	{
		if (_requires == null)
		{
			// The set is created on first access and the live field is returned. Callers add
			// parent project names through it, and every call returns the same set.
			_requires = new HashSet<String> ();
		}
		return _requires;
	}

	/**
	 * Get the child project nodes (RTC projects that depend on this project).
	 * 
	 * @return The child project nodes.
	 */
	public Set<String> getDependencies ()
	{
		if (_dependencies == null)
		{
			// The same lazy rule applies as for getRequires. Entries are project names, not node
			// objects, so they must match getName of the related nodes.
			_dependencies = new HashSet<String> ();
		}
		return _dependencies;
	}
}
