package com.ibm.pdp.pacbase.dialogcommon.generator;

import org.eclipse.osgi.util.NLS;

/**
 * <p>NLS support :</p>
 * <ul>
 * <li>Externalized NLS messages class</li>
 * <li>List of all externalized messages in the corresponding plugin
 * </ul>
 */
public class Messages 
extends NLS 
{
	/**
	 * Base name of the messages properties file in this package; NLS looks up locale variants from
	 * it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dialogcommon.generator.messages"; //$NON-NLS-1$


	// Copyright
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/*
	 * List of all externalized messages with their associated variables
	 */
    public static String DialogLibErrGenerationAction_DIALOGLIBERR_GENERATION;
    /**
     * Each field name must match a key in the bundle exactly, so renaming a field means renaming
     * its key too.
     */
    public static String DialogLibErrGenerationAction_GENERATION_PROCESS;
    public static String DialogLibErrGenerationAction_NO_FILE_HAS_BEEN_GENERATED;
    public static String DialogLibErrGenerationAction_ONE_FILE_HAS_BEEN_GENERATED;

	/**
	 * Runs at class load, so the fields are filled before any of them is read.
	 */
	static 
	{	
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/*
	 * Private constructor to avoid instantiation
	 */
	private Messages() {
		
	}
}
