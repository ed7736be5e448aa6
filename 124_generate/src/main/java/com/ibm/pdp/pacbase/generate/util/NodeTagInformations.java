package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.util.Iterators;

import java.util.Iterator;
import java.util.Properties;

/**
 * All informations of the node tags of the generated file
 */
public class NodeTagInformations extends NodeInformations {
	
	/**
	 * the copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n"
		+"5725-H03\n"
		+"(C) Copyright Example Vendor 2016, 2017.   All rights reserved.\n"
		+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	//properties of the node tags
	private Properties properties;
	//Tag name
	private String tagName;
	
	//first enclosing tag
	private String firstEnglobingTagName;
	
	//last enclosing tag
	private String lastEnglobingTagName;
	
	/**
	 * Get First Enclosing Tag
	 * 
	 * @return firstenclosingtag
	 */
	public String getFirstEnglobingTagName() {
		return firstEnglobingTagName;
	}

	/**
	 * Set First Enclosing Tag
	 * 
	 * @param firstEnglobingTagName
	 */
	public void setFirstEnglobingTagName(String firstEnglobingTagName) {
		this.firstEnglobingTagName = firstEnglobingTagName;
	}

	/**
	 * Get Last Enclosing Tag
	 * @return lastEnclosingTagName
	 */
	public String getLastEnglobingTagName() {
		return lastEnglobingTagName;
	}

	/**
	 * Set Last Enclosing Tag
	 * @param lastEnglobingTagName
	 */
	public void setLastEnglobingTagName(String lastEnglobingTagName) {
		this.lastEnglobingTagName = lastEnglobingTagName;
	}

	/**
	 * Get Tag Name
	 */
	public String getTagName() {
		return tagName;
	}

	/**
	 * Set Tag Name
	 * 
	 * @param tagName
	 */
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	/**
	 * Add Property in the Properties
	 * 
	 * @param propertyName
	 * @param propertyValue
	 */
	public void addProperty(String propertyName, String propertyValue) {
		// The properties table is created only on the first add; until then getProperty returns
		// null and properties() is empty.
		if (properties == null) {
		  properties = new Properties();
		}
		// Properties is a Hashtable, so a null name or value throws NullPointerException, and a
		// repeated name replaces the earlier value.
		properties.put(propertyName, propertyValue);
	}
	
	/**
	 * Get property
	 * 
	 * @param propertyName
	 * @return property
	 */
	public String getProperty(String propertyName) {
		if (properties == null) {
		  return null;
		}
		// An unknown name returns null.
		return properties.getProperty(propertyName, null);
	}
	
  /**
   * return properties names
   *
   * @return an iterator on properties names
   */
	public Iterator<String> properties() {
	  if (properties == null) {
	    return Iterators.emptyIterator();
	  }
	  // The name set is not backed by the table, so later adds do not affect an iterator already
	  // returned.
	  return properties.stringPropertyNames().iterator();
	} 
	
	/**
	 * Get NodeTagInformations
	 */
	@Override
	public String toString() {
		// A tag name never set appears as "null" in the result.
		return getTagName() + " : " + super.toString();
	}

}
