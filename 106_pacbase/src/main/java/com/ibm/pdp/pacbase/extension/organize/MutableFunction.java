package com.ibm.pdp.pacbase.extension.organize;

/**
 * Represent a mutable function.
 * 
 */
public class MutableFunction
    implements IFunction
{

  /** the function that is wrapped. */
  protected Function function;

  /** the number of functions depending on this function. */
  protected int nbOfDependents;

  /** the level of this function. */
  protected float level;

  /** the location of the function. */
  protected Location location;

  /** the reference of the function. */
  protected String reference;

  /** copyright notice. */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor.2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure"
      + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * @param function exploited Function.
   */
  public MutableFunction(Function function) {
    // Level, reference, location and dependents count are copied once, so setters change only this
    // wrapper. Tag and COBOL names are always read from the wrapped Function.
    this.function = function;
    nbOfDependents = function.getNbOfDependents();
    level = function.getLevel();
    reference = function.getReference();
    location = function.getLocation();
  }

  /**
   * @return the function on which this IFunction is based.
   */
  public Function getFunction() {
    return function;
  }

  @Override
  public String getTagName() {
    return function.getTagName();
  }

  @Override
  public String getCobolName() {
    return function.getCobolName();
  }

  @Override
  public float getLevel() {
    return level;
  }

  @Override
  public void setLevel(float newLevel) {
    this.level = newLevel;

  }

  @Override
  public int getNbOfDependents() {
    return nbOfDependents;
  }

  @Override
  public void setNbOfDependents(int newNbOfDependents) {
    nbOfDependents = newNbOfDependents;
  }

  @Override
  public String getReference() {
    return reference;
  }

  @Override
  public String toString() {
    String tagName = function.getTagName();
    // The capacity covers the tag name plus " LV" and a short level, e.g. "F20 LV5.0"; longer
    // output just grows the builder.
    StringBuilder builder = new StringBuilder(tagName.length() + 6);
    builder.append(tagName).append(" LV").append(level); //$NON-NLS-1$
    return builder.toString();
  }

  @Override
  public void setReference(String newReference) {
    this.reference = newReference;
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public void setlocation(Location newLocation) {
    this.location = newLocation;
  }

}
