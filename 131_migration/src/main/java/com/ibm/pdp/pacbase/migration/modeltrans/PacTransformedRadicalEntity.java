/*
 * Pairs a PacRadicalEntity with a flag recording whether it was loaded from file; both are fixed
 * at construction and exposed through read-only getters.
 */
package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;

public class PacTransformedRadicalEntity {
	private PacRadicalEntity re;
	/**
	 * Set only by the constructor and with no setter, so the flag cannot change after creation.
	 */
	private boolean loadFromFile;
	
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n"
		+ "5724-T07\n"
		+ "(C) Copyright Example Vendor 2010.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	public PacTransformedRadicalEntity(PacRadicalEntity re, boolean loadedFromFile) {
		this.re = re;
		this.loadFromFile = loadedFromFile;
	}

	public PacRadicalEntity getPacRadicalEntity()
	{
		return re;
	}
	
	public boolean isLoadedFromFile()
	{
		return loadFromFile;
	}
}
