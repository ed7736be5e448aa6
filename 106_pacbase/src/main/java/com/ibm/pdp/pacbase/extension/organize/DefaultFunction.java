/*
 * Mutable data holder for one function in the tree: tag name, COBOL name, level, number of
 * dependents, location and reference. It adds no checks, and toString returns the COBOL name.
 */
package com.ibm.pdp.pacbase.extension.organize;

public class DefaultFunction implements IFunction{

	protected String	tagName;

	protected String	cobolName;

	/**
	 * A float level; DefaultTreeHandler treats a value within 0.1 of zero as not yet set.
	 */
	protected float	    level;

	/**
	 * Overwritten by DefaultTreeHandler.updateNbOfDependents whenever the tree changes.
	 */
	protected int	    nbOfDependents;
	
	protected Location	location;
	
	protected String	reference;
	
	public static final String copyright =
		"Licensed Materials - Property of Acme Software\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Software Ltd. 2014, 2016.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Software Ltd.";
	
	/**
	 * Leaves every field null or zero.
	 */
	public DefaultFunction(){};
	
	/**
	 * Constructor
	 * 
	 * @param tagName
	 * @param cobolName
	 * @param level
	 * @param nbOfDependents
	 * @param location
	 * @param reference
	 */
	public DefaultFunction(String tagName, String cobolName, float level, int nbOfDependents, Location location, String reference){
		this.tagName = tagName;
		this.cobolName = cobolName;
		this.level = level;
		this.nbOfDependents = nbOfDependents;
		this.location = location;
		this.reference = reference;
	}
	
	/**
	 * Only the COBOL name is set, so the tag name is null and the level is zero.
	 */
	public DefaultFunction(String cobolName) {
		this.cobolName = cobolName;
	}
	
	public String getTagName() {
		return tagName;
	}

	public String getCobolName() {
		return cobolName;
	}

	public float getLevel() {
		return level;
	}
	
	public void setLevel(float newLevel) {
		this.level = newLevel;
	}

	public int getNbOfDependents() {
		return nbOfDependents;
	}
	
	public void setNbOfDependents(int newNbOfDependents){
		this.nbOfDependents = newNbOfDependents;
	}

	public String getReference() {
		return reference;
	}
	
	public void setReference(String newReference){
		this.reference = newReference;
	}

	public Location getLocation() {
		return this.location;
	}
	
	public void setlocation(Location newLocation){
		this.location = newLocation;
	}
	
	public String toString(){
		return cobolName;
	}
}
