package com.ibm.pdp.engine;

import java.util.Iterator;

/**
 * Interface of generated information tag. All tags are closed and so does not
 * overlap.
 */
public interface IGeneratedTag {

  /**
   * Tags never overlap, so a son's interval lies inside its parent's. Only the root has a null
   * parent. setProperty on an inherited key writes to the ancestor that owns it. Every descendant
   * that does not own that key then sees the new value, including siblings of this tag. sons() is
   * never null, and nbOfSons gives the count without iterating.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Get tag name.
   * 
   * @return The tag name.
   */
  String getName();

  /**
   * Return an iterator on tag property names. Note that properties values may not owned
   * by the tag but may be inherited from the parent tags.
   * 
   * @return The name iterator.
   */
  Iterator<String> propertyNames();

  /**
   * Returns own property value. If the value is not found, try to find value
   * in parents.
   * 
   * @param key The property key
   * @return The property value.
   */
  String getProperty(String key);

  /**
   * Set tag property value. Also changes the value in the parent hierarchy if
   * key was inherited from parent. In the latter case, properties for children of
   * the changed property may be changed too if the properties are not owned by them.
   * 
   * @param key The property key
   * @param newValue The new property value.
   */
  void setProperty(String key, String newValue);

  /**
   * Get the begin index this tag covers.
   * 
   * @return The begin index.
   */
  int getBeginIndex();

  /**
   * Get the end index this tag covers.
   * 
   * @return The end index.
   */
  int getEndIndex();

  /**
   * Returns the parent generated info
   * @return the generated info containing this tag
   */
  IGeneratedInfo getGeneratedInfo();
  
  /**
   * Get the parent of this tag if root tag does not return null.
   * 
   * @return parent tag or null.
   */
  IGeneratedTag getParent();

  /**
   * Get the number of sons of the node
   * 
   * @return number of sons
   */
  int nbOfSons();
  
  /**
   * Iterate on son tags.
   * 
   * @return an iterator on son tags. Always returns a non null value.
   */
  Iterator<IGeneratedTag> sons();
}
