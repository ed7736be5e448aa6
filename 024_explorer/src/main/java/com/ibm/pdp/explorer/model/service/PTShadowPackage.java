/*
 * A shadow package node whose elements are the location's live list for its exact package name;
 * with no location it falls back to an empty list.
 */
package com.ibm.pdp.explorer.model.service;

import java.util.List;

/**
 * PTModel package provider
 * 
 */
public final class PTShadowPackage extends PTShadowAbstractItem {

	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * Shadow package constructor
	 * 
	 * @param name
	 * @param location
	 */
	public PTShadowPackage(final String name, PTShadowLocation location) {
		super(name, location);
	}

	/**
	 * The returned list is created empty on a miss and stored, so elements added later for this
	 * package appear in it.
	 */
	public List<PTShadowElement> getElements() {
		if (getLocation() != null) {
			return getLocation().getByPackage(getName());
		}
		return super.getElements();
	}

}
