/*
 * Wraps a core Function and copies its dependents count, level, reference and location when
 * constructed, so they can be edited without touching the wrapped object. The tag name and COBOL
 * name are not copied and are always read from the wrapped function. Setters change only the
 * copies, and getFunction returns the wrapped object as given.
 */
package com.ibm.pdp.engine.turbo.function.util;

import com.ibm.pdp.engine.turbo.core.Function;
import com.ibm.pdp.engine.turbo.core.Location;

/**
 * This class is an updatable copy of the informations of a function
 */
public class MutableFunction implements IFunction {
	
	/**
	 * Must be non-null: the constructor and the tag name, COBOL name and toString methods all
	 * dereference it.
	 */
	protected Function function;
	/**
	 * These four values are copies; once set, they live apart from the wrapped function's own
	 * values.
	 */
	protected int nbOfDependents;
	protected float level;
	protected Location location;
	protected String reference;
	
	// Copyright
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp.2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosurerestricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Takes a one-time snapshot, so values the wrapped Function returns later are not picked up
	 * here.
	 */
	public MutableFunction(Function newFunction) {
		function = newFunction;
		nbOfDependents = function.getNbOfDependents();
		level = function.getLevel();
		reference = function.getReference();
		location = function.getLocation();
	}

	public Function getFunction() {
		return function;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#getTagName()
	 */
	@Override
	public String getTagName() {
		// Read live rather than copied, so the tag name always matches the wrapped function.
		return function.getTagName();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#getCobolName()
	 */
	@Override
	public String getCobolName() {
		return function.getCobolName();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#getLevel()
	 */
	@Override
	public float getLevel() {
		return level;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#setLevel(float)
	 */
	@Override
	public void setLevel(float newLevel) {
		// Only the copy changes; the wrapped Function keeps its own level.
		level = newLevel;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#getNbOfDependents()
	 */
	@Override
	public int getNbOfDependents() {
		return nbOfDependents;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#setNbOfDependents(int)
	 */
	@Override
	public void setNbOfDependents(int newNbOfDependents) {
		nbOfDependents = newNbOfDependents;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#getReference()
	 */
	@Override
	public String getReference() {
		return reference;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String tagName = function.getTagName();
		// The capacity is only a sizing hint for the tag plus " LV" and a short level; the builder
		// grows if needed. For example, tag "F10" with level 2.5 gives "F10 LV2.5".
		StringBuilder builder = new StringBuilder(tagName.length() + 6);
		builder.append(tagName);
		builder.append(" LV").append(level);
		return builder.toString();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#setReference(String)
	 */
	@Override
	public void setReference(String newReference) {
		reference = newReference;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#getLocation()
	 */
	@Override
	public Location getLocation() {
		return location;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.function.util.IFunction#setlocation(Location)
	 */
	@Override
	public void setlocation(Location newLocation) {
		location = newLocation;
	}
}
