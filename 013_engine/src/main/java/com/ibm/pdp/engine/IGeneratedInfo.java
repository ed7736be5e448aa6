package com.ibm.pdp.engine;

import java.util.Iterator;

/**
 * Main interface for saving generated code and information. The internal
 * structure is also a <b>tree of tags</b> and <b>properties</b>.
 * 
 */
public interface IGeneratedInfo {

  /**
   * This is the read-side form: its tags are IGeneratedTag and have no text editing. Structural
   * changes go through toGeneratedInfoBuilder and come back through the builder's getGeneratedInfo
   * or toGeneratedInfo. Property values can be changed here directly.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Iterate in the property name from generated code beginning.
   */
  Iterator<String> propertyNames();

  /**
   * Get one of the generated information property value.
   * 
   * @param key The property name
   * 
   * @return Property value or null.
   */
  String getProperty(String key);

  /**
   * Specify the value of one of the generated information property.
   * 
   * @param key Property name.
   * @param value Property value.
   */
  void setProperty(String key, String value);

  /**
   * Get the root tag of information tree. The complete text of the generated
   * code is matched by this tag.
   * 
   * @return The root tag.
   */
  IGeneratedTag getRootTag();

  /**
   * Get the generated code portion.
   * 
   * @return CharSequence The code portion.
   */
  CharSequence getText();

  /**
   * Create a builder starting from the content of <code>this</code>.
   * 
   * @return A builder.
   */
  IGenInfoBuilder toGeneratedInfoBuilder();
}
