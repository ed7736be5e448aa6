/*
 * Base for the shadow folder, package and project nodes. It holds a name and an owning
 * PTShadowLocation, both fixed at construction. By default the display name equals the name, no
 * workspace resource backs the item, and toString yields the name.
 */
package com.ibm.pdp.explorer.model.service;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;

/**
 * PTModel item provider API
 * 
 */
public abstract class PTShadowAbstractItem implements IPTResource {
	private String _name = null;
	private PTShadowLocation _location = null;

	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * Shadow item constructor
	 * 
	 * @param name
	 * @param location
	 */
	public PTShadowAbstractItem(final String name, PTShadowLocation location) {
		_name = name;
		_location = location;
	}

	public PTShadowLocation getLocation() {
		return _location;
	}

	public String getName() {
		return _name;
	}

	public String getDisplayName() {
		return _name;
	}

	/**
	 * Default returns a new empty list on each call, so adding to it changes nothing; subclasses
	 * return the location's live grouped list instead.
	 */
	public List<PTShadowElement> getElements() {
		return new ArrayList<PTShadowElement>();
	}

	public IResource getResource() {
		return null;
	}

	public String toString() {
		return getName();
	}

}
