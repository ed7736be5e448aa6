package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

/**
 * The concrete sub metamodel specific 'Structure' role of the 'Entity'
 * universal element.
 */
public interface PacStructure extends Entity {
	/**
	 * Targets has a getter but no setter, so its content can only be changed through the returned
	 * EList. The list is raw, so elements need a cast when read.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'Structure ID' attribute.
	 */
	int getStructureID();

	/**
	 * Set the value of the 'Structure ID' attribute.
	 */
	void setStructureID(int value);

	/**
	 * Return the value of the 'Targets' reference list.
	 */
	EList getTargets();

} // PacStructure
