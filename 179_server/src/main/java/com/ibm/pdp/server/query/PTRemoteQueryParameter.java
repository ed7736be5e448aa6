package com.ibm.pdp.server.query;

import java.util.HashMap;
import java.util.Map;

/**
 * This class defines the remote query parameter: a depth per meta-type.
 * 
 */
public class PTRemoteQueryParameter 
{
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";

	/**
	 * The meta-type depth map.
	 */
	private Map<String, Integer> _byTypeDepths = null;

	/**
	 * Constructor.
	 */
	public PTRemoteQueryParameter ()
	{
		_byTypeDepths = new HashMap <> ();
	}

	/**
	 * Test if a depth is configured for a meta-type.
	 * 
	 * @param metaType The meta-type.
	 * @return If true, a depth is configured, else not.
	 */
	public boolean contains (String metaType)
	{
		return _byTypeDepths.containsKey (metaType);
	}

	/**
	 * Get the depth for a meta-type.
	 * 
	 * @param metaType The meta-type.
	 * @return The depth, or 0 if none is configured.
	 */
	public int getDepth (String metaType)
	{
		// The key check keeps a missing meta-type from unboxing null. An unconfigured meta-type
		// and one set to 0 both return 0 here, so use contains to tell them apart.
		if (_byTypeDepths.containsKey (metaType))
		{
			return _byTypeDepths.get (metaType);
		}
		return 0;
	}

	/**
	 * Set the depth for a meta-type.
	 * 
	 * @param metaType The meta-type.
	 * @param depth The depth.
	 */
	public void setDepth (String metaType, int depth)
	{
		// Setting a meta-type again replaces its earlier depth. A null meta-type is accepted as a
		// key.
		_byTypeDepths.put (metaType, depth);
	}
}
