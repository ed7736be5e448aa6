/*
 * Loads externalized strings from a resource bundle into this class's public static String fields
 * through Eclipse NLS, so other classes read them as plain constants.
 */
package com.ibm.pdp.pacbase.batch.generator;

import org.eclipse.osgi.util.NLS;

/**
 * a message bundle for externalized strings
 */
public class BatchGeneratorMessages {

	
	/**
	 * Base name looked up on the classpath; each key in the bundle is matched to a field by name.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.batch.generator.batch_generator_messages"; //$NON-NLS-1$
	
	/** copyright */
	public static final String copyright = 
			"Licensed Materials - Property of Example Corp\n" +
			"5724-T07\n" +
			"(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// Externalized messages
	/** PROGRAM_GENERATION */
	public static String CodeGenerationAction_PROGRAM_GENERATION;

	// loads messages
	static {
		// Runs once at class load, before any message field is read.
		NLS.initializeMessages(BUNDLE_NAME, BatchGeneratorMessages.class);
	}

	private BatchGeneratorMessages() {
	}

}
