package com.ibm.pdp.pac.migration.help;

import com.ibm.pdp.framework.interfaces.IGenerationContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The generation options for Migration Help.
 */
public class MigrationHelpGenerationOptions implements IGenerationContext {
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The generation properties
	 */
	private Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * Returns the live map, not a copy, so changes made by the caller affect this options object.
	 */
	public Map<String, Object> getGenerationProperties() {
		return properties;
	}

	/**
	 * Create a new MigrationHelpGenerationOptions.
	 */
	public MigrationHelpGenerationOptions() {
		// Every instance starts with both options already set.
		initializeProperties();
	}

	/**
	 * Sets the generation options.
	 */
	private void initializeProperties() {
		/*
		 * Ensure that the controler saves the file during generation
		 */
		properties.put("SAVE_FILE_DURING_GENERATION", "true");
		
		// Both values are stored as the String "true", not as Boolean objects.
		properties.put("TRANSFORM_TO_VIRTUAL_MACRO", "true");
	}
	

}
