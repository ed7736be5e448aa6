package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * TransformedRadical Entity associates a radical entity to several flags.
 *
 */
public class TransformedRadicalEntity {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/** RadicalEntity */
	private RadicalEntity _re;

	/** true is the radical entity was loaded from file */
	private boolean _loadedFromFile;

	/**
	 * Constructor
	 * 
	 * @param re
	 *            RadicalEntity
	 * @param loadedFromFile
	 *            true is the radical entity was loaded from file
	 */
	public TransformedRadicalEntity(RadicalEntity re, boolean loadedFromFile) {
		// No equals or hashCode is defined, so sets compare wrappers by identity, and two wrappers
		// of the same entity are distinct entries.
		_re = re;
		_loadedFromFile = loadedFromFile;
	}

	/**
	 * @return Returns the re.
	 */
	public RadicalEntity getRadicalEntity() {
		return _re;
	}

	/**
	 * @return the _loadedFromFile
	 */
	public boolean isLoadedFromFile() {
		// Set once in the constructor and never changed afterwards.
		return _loadedFromFile;
	}

}
