/*
 * Wraps a Function so that its level, dependent count, reference and location can be changed
 * without touching the wrapped object. The constructor copies those four values once, and the
 * getters and setters then work only on the copies. Tag name and Cobol name are always read from
 * the wrapped function, and toString shows the tag name followed by " LV" and the current level.
 */
package com.ibm.pdp.pacbase.extension.organize;

/**
 * modifiable function
 * 
 */
public class MutableFunction implements IFunction {

	protected Function function; // Pac function

	protected int nbOfDependents;

	protected float level;

	protected Location location;

	protected String reference;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Inc.2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosurerestricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/**
	 * The function must not be null because it is read at once. Later changes to it do not reach
	 * the four copied fields.
	 */
	public MutableFunction(Function function) {
		this.function = function;
		this.nbOfDependents = function.getNbOfDependents();
		this.level = function.getLevel();
		this.reference = function.getReference();
		this.location = function.getLocation();
	}

	public Function getFunction() {
		return function;
	}

	public String getTagName() {
		return function.getTagName();
	}

	public String getCobolName() {
		return function.getCobolName();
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

	public void setNbOfDependents(int newNbOfDependents) {
		this.nbOfDependents = newNbOfDependents;
	}

	public String getReference() {
		return reference;
	}

	public String toString() {
		String tagName = function.getTagName();
		// The capacity is only a starting size, and the builder grows when the level text is
		// longer: for tag "F10" at level 5.0 the capacity is 9, and "F10 LV5.0" fits exactly.
		StringBuilder builder = new StringBuilder(tagName.length() + 6);
		builder.append(tagName);
		builder.append(" LV").append(level);
		return builder.toString();
	}

	public void setReference(String newReference) {
		reference = newReference;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Only the local copy changes; the wrapped function keeps its own location.
	 */
	public void setlocation(Location newLocation) {
		this.location = newLocation;
	}
}
