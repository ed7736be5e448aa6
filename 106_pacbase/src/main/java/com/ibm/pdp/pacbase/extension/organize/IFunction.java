package com.ibm.pdp.pacbase.extension.organize;

/**
 * Describes a Function contained in a .ow.<br>
 * Contains Tag fields as Label, Action, level, ...
 *
 */
public interface IFunction { 
  
  /** Copyright notice. */
  static final String copyright =
                                   "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
                                       + "5725-H03\n" //$NON-NLS-1$
                                       + "(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  /**
   * @return the name of the tag.
   */
  String getTagName();
  
  /**
   * @return the Cobol Name in the beginning tag
   */
  String getCobolName();
  
  /**
   * @return the level of the Function.
   */
  float getLevel();
  
  /**
   * @param newLevel set the level of the Function.
   */
  void setLevel(float newLevel);
  
  /**
   * @return the number of Functions contained in this Function.
   */
  int getNbOfDependents();
  
  /**
   * @param newNbOfDependents the new number of Functions contained in this Function.
   */
  void setNbOfDependents(int newNbOfDependents);
  
  /**
   * @return The name of the Function called in the reference field
   */
  String getReference();
  
  /**
   * @param newReference the new reference of the Function.
   */
  void setReference(String newReference);
  
  /**
   * @return the location of the function
   */
  Location getLocation();
  
  /**
   * @param newLocation the new location of the Function.
   */
  void setlocation(Location newLocation);
}
