/*
 * A shadow folder node for one folder of a location, with an optional display name kept apart from
 * the name used for lookups. Its elements come from the location's by-folder index, which matches
 * names regardless of case.
 */
package com.ibm.pdp.explorer.model.service;

import java.util.List;

/**
 * PTModel folder provider
 * 
 */
public final class PTShadowFolder extends PTShadowAbstractItem {
	private String _displayName = null;

	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * Shadow folder constructor
	 * 
	 * @param name
	 * @param displayName
	 * @param location
	 */
	public PTShadowFolder(final String name, final String displayName, PTShadowLocation location) {
		super(name, location);
		_displayName = displayName;
	}

	public String getDisplayName() {
		// A null display name falls back to the name, which the sorter and toString then use.
		if (_displayName == null) {
			return getName();
		}
		return _displayName;
	}

	/**
	 * Returns the location's live list, created empty if absent, so elements of this type added
	 * later through addElement appear in it.
	 */
	public List<PTShadowElement> getElements() {
		if (getLocation() != null) {
			return getLocation().getByFolder(getName());
		}
		return super.getElements();
	}

	public String toString() {
		return getDisplayName();
	}

}
