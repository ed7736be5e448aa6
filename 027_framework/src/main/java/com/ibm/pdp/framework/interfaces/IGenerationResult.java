package com.ibm.pdp.framework.interfaces;

import java.util.Map;

/**
 * Common interface for batch information and generation ordering information
 */
public interface IGenerationResult 
{

	/**
	 * Every value here is a String, including both timestamps and the rank, so parse them before
	 * comparing numerically. getDesigns also contains the entry point.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	
	/**
	 * Get the name of the entry point
	 * @return the name of the entry point
	 */
	public String getDesignEntryPoint();
	
	/**
	 * Get the last modification time of the entry point
	 * @return the last modification time of the entry point
	 */
	public String getDesignEntryPointTimestamp();
	
	/**
	 * Get all the designs including the entry point
	 * @return all the designs
	 */
	public Map<String, String> getDesigns();
	
	/**
	 * Get the generated file (reference name)
	 * @return the generated file
	 */
	public String getGeneratedFile();
	
	/**
	 * Get the generation timestamp of the generated file
	 * @return the generation timestamp of the generated file
	 */
	public String getGeneratedFileTimestamp();
	
	/**
	 * Get the generation rank
	 * @return the generation rank
	 */
	public String getGenerationRank();
}
