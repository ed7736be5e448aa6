/*
 * Holds the data gathered about one tag while merging: its name, text, associated NodeTag, the
 * before, after and enclosing modification-tag strings, boolean flags and optional string
 * properties. The isFunction, isTitle and isDetail checks are computed from the tag name, so
 * setTagName must be called before any of them, or they throw NullPointerException. The flags are
 * plain stored values that nothing in this class derives. The properties table is created only
 * when the first property is added.
 */
package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.NodeTag;

import java.util.Collections;
import java.util.Iterator;
import java.util.Properties;

/**
 * Information on a tag used during the merge.
 */

public class NodeTagInfoForMerge {
	
	/**
	  * The NodeTagInfoForMerge tag name
	  */
	private String tagName;
	
	/**
	  * The NodeTagInfoForMerge properties
	  */
	private java.util.Properties properties;
	
	/**
	  * The NodeTagInfoForMerge text
	  */
	private String text;
	
	/**
	 * Set only through setDetailpresent and independent of isDetail(), which is derived from the
	 * tag name.
	 */
	private boolean isDetailpresent;
	
	/**
	  * Node corresponding to the tag
	  */
	private NodeTag node;
	
	/**
	  * Modification tags before the node tag
	  */
	private String NodeTagBefore;
	
	/**
	  * Modification tags after the node tag
	  */
	private String NodeTagAfter;
	
	private String NodeTagEnclosing;
	
	
	/**
	 * True if tag is a NTI tag
	 */
	private boolean isNti ;
	
	/**
	 * True if tag is a Fxx or Fxxyy tag
	 */
	private boolean isFxxOrFxxyyTag ;
	
	
	/**
	 * Copyright
	 */
	public final static String copyright =
			"Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public boolean isNti() {
		return isNti;
	}
	/**
	 * The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
	 * unboxed; the same holds for the other Boolean setters.
	 */
	public void setNti(Boolean bool) {
		this.isNti = bool;
	}
	
	public boolean isDetailpresent() {
		return isDetailpresent;
	}

	public void setDetailpresent(Boolean bool) {
		this.isDetailpresent = bool;
	}
	
	
	public void setFxxOrFxxyyTag(Boolean bool) {
		this.isFxxOrFxxyyTag = bool;
	}
	
	public boolean isFxxOrFxxyyTag() {
		return isFxxOrFxxyyTag;
	}
	
	public boolean isFunction() {
		// For example "F10" is a function tag, while "F1" and "F100" are not because the length
		// must be exactly 3.
		if (this.tagName.length()==3 && this.tagName.charAt(0)=='F') {
			return true;
		}
		return false;
	}
	
	public boolean isTitle() {
		// Index 7 is the eighth character, so "ABCDEFG*" is a title; names of seven characters or
		// fewer are neither title nor detail.
		if (this.tagName.length()>7 && this.tagName.charAt(7)=='*') {
			return true;
		}
		return false;
	}
	
	public boolean isDetail() {
		// The complement of isTitle for names longer than seven characters.
		if (this.tagName.length()>7 && this.tagName.charAt(7)!='*') {
			return true;
		}
		return false;
	}
	
	public NodeTag getNode() {
		return node;
	}

	public void setNode(NodeTag node) {
		this.node = node;
	}

	public String getText() {
		return text;
	}
	
	public String getNodeTagBefore() {
		return this.NodeTagBefore;
	}
	
	public void setNodeTagBefore( String nodeTagBefore) {
		this.NodeTagBefore=nodeTagBefore;
	}
	
	public String getNodeTagAfter() {
		return this.NodeTagAfter;
	}
	public void setNodeTagAfter(String nodeTagAfter) {
		this.NodeTagAfter=nodeTagAfter;
	}
	
	public String getNodeTagEnclosing() {	
		return this.NodeTagEnclosing;
	}
	
	public void setNodeTagEnclosing(String nodetagenclosing) {
		this.NodeTagEnclosing=nodetagenclosing;
	}

	public void setText(String t) {
		this.text=t;
		
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;	
	}

	public void removeProperty(String propertyName) {
		if (this.properties != null) {
			this.properties.remove(propertyName);
		}
	}

	public void addProperty(String propertyName, String propertyValue) {
		// Created on first use, which is why the read and remove methods must accept a null table.
		if (this.properties==null){
			this.properties= new Properties ();
		}
		this.properties.put(propertyName, propertyValue);	
	}
	
	public String getProperty(String propertyName) {
		if (this.properties == null) {
			return null;
		}
		return this.properties.getProperty(propertyName, null);
	}
	
	public Iterator<String> properties() {
		if (this.properties == null) {
			return Collections.emptyIterator();
		}
		// Iterates over a snapshot of the names, so adding or removing properties while iterating
		// does not affect it.
		return this.properties.stringPropertyNames().iterator();
	}	
}
