package com.ibm.pdp.pac.server.model;

import com.ibm.pdp.pac.explorer.model.PacSearchInProject;
import com.ibm.pdp.server.model.PTServerArtifactProject;

/**
 * Project node of a remote search result, holding the stream and component identifiers that its
 * files use to build artifacts.
 */
public class PacServerSearchInProject extends PacSearchInProject {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * the stream identifier
	 */
	private String _streamID;

	/**
	 * the component identifier
	 */
	private String _componentID;

	/**
	 * Constructor
	 * @param name the project name
	 * @param streamID the stream identifier
	 * @param componentID the component identifier
	 */
	public PacServerSearchInProject(String name, String streamID, String componentID) {
		super(name);
		_streamID = streamID;
		_componentID = componentID;
	}

	/**
	 * Get streamID
	 */
	public String getStreamID() {
		return _streamID;
	}

	/**
	 * Get component id
	 */
	public String getComponentID() {
		return _componentID;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isRemote() {
		// Always true for server project nodes.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object getAdapter(Class adapter) {
		Object result = null;
		if (adapter == PTServerArtifactProject.class) {
			// Only PTServerArtifactProject is handled here. Any other adapter type returns null
			// without asking the superclass, unlike the file node.
			result = new PTServerArtifactProject(getName(), getComponentID(), null);
		}
		return result;
	}

}
