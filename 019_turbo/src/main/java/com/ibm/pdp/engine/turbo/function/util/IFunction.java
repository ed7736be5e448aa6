package com.ibm.pdp.engine.turbo.function.util;

import com.ibm.pdp.engine.turbo.core.Location;

/**
 * This interface defines a function
 */
public interface IFunction {
	
	// Copyright
	static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Get the function tag name
	 * @return the function tag name
	 */
	String getTagName();
	
	/**
	 * Get the name in COBOL of this function
	 * @return the name in COBOL of this function
	 */
	String getCobolName();
	
	/**
	 * Get the level of this function
	 * @return the level of this function
	 */
	float getLevel();
	
	/**
	 * Set the level of this function
	 * @param level the new level
	 */
	void setLevel(float level);
	
	/**
	 * Get the number of dependents if this function has data links
	 * @return the number of dependents if this function has data links
	 */
	int getNbOfDependents();
	
	/**
	 * Set the number of dependents
	 * @param nbOfDependents
	 */
	void setNbOfDependents(int nbOfDependents);
	
	/**
	 * Get a non resolved reference to the interface of this function (may be programId, programId_EntryName, ddPrefix...)
	 * @return a non resolved reference to the interface of this function
	 */
	String getReference();
	
	/**
	 * Set a non resolved reference to the interface of this function
	 * @param reference ibidem
	 */
	void setReference(String reference);
	
	/**
	 * Get the location of this function
	 * @return the location of this function
	 */
	Location getLocation();
	
	/**
	 * Set the location
	 * @param location the new location
	 */
	void setlocation(Location location);
}
