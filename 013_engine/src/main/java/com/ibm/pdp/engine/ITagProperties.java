package com.ibm.pdp.engine;

import java.util.Iterator;

/**
 * Interface to provide access to tag properties. 
 */
public interface ITagProperties {

  /**
   * getProperty may return a value inherited from enclosing tags, while getOwnProperty and
   * ownPropertyNames see only this tag's own entries. isGeneratedTag false means a syntactic tag.
   * getTagType falls back to the tag category when no type is set. getArgs returns null, not an
   * empty array, when no arguments are defined.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Get tag name
   */
  String getTagName();
  
  /**
   * Test if this is a generated tag
   * @return Return true if properties are associated to a generated tag, else false (which implies it is a syntactic tag)
   */
  public boolean isGeneratedTag();
  
  /**
   * Test if this is a syntatic tag
   * @return Return true if properties are associated to a syntactic tag
   */
  public boolean isSyntacticTag();
  
  /**
   * Get a property value
   * @param key the property key
   * @return the property matching the key
   */
  public String getProperty(String key); 

  /**
   * Get all the property names for this own tag properties
   * @return an iterator on the own property names
   */
  public Iterator<String> ownPropertyNames();

  /**
   * Get a property directly associated with this tag.
   * @param key The property key
   * @return the property matching the key
   */
  public  String getOwnProperty(String key);

  /**
   * Get the tag type<br>
   * Tag types indicate which kind of information a tag contains. It differs from tag category 
   * like "procedure" but can be easily linked to them.
   * 
   * Several types can exist for one category of tags : for instance tags in procedure category 
   * can be of types like "statements", "declaration section",...
   * 
   * When there's no type, the tag category is used. 
   *
   * @return tag type
   */
  String getTagType();
  
  /**
   * Get the tag arguments
   * @return Return the tag arguments or null if no args is defined for this tag.
   */
  String[] getArgs();
  
  /**
   * Test if tag hidden
   */
  boolean isHidden();
  
  /**
   * Return the parent tag properties
   * @return the enclosing tag properties
   */
  ITagProperties getEnclosingTagProperties();
}
