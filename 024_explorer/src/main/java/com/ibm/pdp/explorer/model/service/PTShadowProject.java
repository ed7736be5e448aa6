/*
 * A shadow project node whose elements are the location's live list for its exact project name;
 * with no location it falls back to an empty list.
 */
package com.ibm.pdp.explorer.model.service;

import java.util.List;

/**
 * PTModel project provider
 * 
 */
public final class PTShadowProject extends PTShadowAbstractItem {

	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * Shadow project constructor
	 * 
	 * @param name
	 * @param location
	 */
	public PTShadowProject(final String name, PTShadowLocation location) {
		super(name, location);
	}

	/**
	 * The returned list is created empty on a miss and stored, so elements added later for this
	 * project appear in it.
	 */
	public List<PTShadowElement> getElements() {
		if (getLocation() != null) {
			return getLocation().getByProject(getName());
		}
		return super.getElements();
	}

}
