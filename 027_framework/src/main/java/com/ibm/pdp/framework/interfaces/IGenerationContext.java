package com.ibm.pdp.framework.interfaces;

import java.util.Map;

/**
 * Carries extra inputs for a generation run.
 */
public interface IGenerationContext {

	/**
	 * The map holds properties handed to the pattern generator, keyed by String.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	
	/**
	 * Return a map of properties that can be sent to the pattern generator.
	 * @return The pattern generator properties.
	 */
	public Map<String, Object> getGenerationProperties();
	
}
