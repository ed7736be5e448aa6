package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.NodeTag;

import java.util.Iterator;
import java.util.Properties;

/**
 * Merge information attached to a tag.
 */
public class NodeTagInfoForMerge {

	/* XML Tag */
	private String tagName;
	/* XML Attributes of the tag */
	private Properties properties;
	/* XML text content */
	private String text;
	/* true if a detail is present for the tag */
	private boolean isDetailpresent;
	/* True if a generated code is presented for a c,r,u,f tag */
	private boolean isGeneratedCodepresent;
	
	/* The corresponding node in the NodeTree model */
	private NodeTag node;
	/* tag name of the previous sibling */
	private String nodeTagBefore;
	/* tag name of the next sibling */
	private String nodeTagAfter;
	/* tag name of the enclosing node */
	private String nodeTagEnclosing;
	/* To know the tag is a NTI one */
	private boolean isNti;
	/* To know the tag is a FxxXXX one */
	private boolean isFxxOrFxxyyTag;
	/* text content of the previous sibling */
	private String nodeTextBefore;
	/* text content of the next sibling */
	private String nodeTextAfter;
	
	/* true if the node is at the good position */
	private boolean isGoodPosition;
	private boolean isLevel00 = false;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	/**
	 * to know the posititon of the node
	 * 
	 * @return true if the position is good
	 */
	public boolean isGoodPosition() {
		return isGoodPosition;
	}

	/**
	 * set if the position is good
	 * 
	 * @param b
	 *            Good position
	 */
	public void setGoodPosition(boolean b) {
		isGoodPosition = b;
	}

	/**
	 * set if the displayed level of the node is a "00" one
	 * 
	 * @param b boolean (true/false)
	 */
	public void setLevel00(boolean b) {
		isLevel00 = b;
	}

	/**
	 * to know the displayed level of the node is a "00" one
	 * 
	 * @return true if the displayed level of the node is a "00" one
	 */
	public boolean isLevel00() {
		return isLevel00;
	}

	/**
	 * To know the tag is a NTI one.
	 * 
	 * @return true if the tag is a NTI one
	 */
	public boolean isNti() {
		return isNti;
	}

	/**
	 * To set the tag is a NTI one.
	 * 
	 * @param b
	 *            true if the tag is a NTI one
	 */
	public void setNti(Boolean b) {
		// The Boolean argument is unboxed on assignment, so passing null throws
		// NullPointerException; the same holds for the other Boolean setters.
		isNti = b;
	}

	/**
	 * To get the isDetailpresent
	 * 
	 * @return isDetailpresent
	 */
	public boolean isDetailpresent() {
		return isDetailpresent;
	}
	
	/**
	 * To get the isGeneratedCodepresent
	 * 
	 * @return isGeneratedCodepresent
	 */
	public boolean isGeneratedCodepresent() {
		return isGeneratedCodepresent;
	}
	

	/**
	 * To set the isDetailpresent
	 * 
	 * @param b
	 *            true if a detail is present
	 */
	public void setDetailpresent(Boolean b) {
		isDetailpresent = b;
	}
	
	/**
	 * To set the isGeneratedCodepresent
	 * 
	 * @param b
	 *            a generated code is presented for action-code c,r,u,f
	 */
	public void setGeneratedCodepresent(Boolean b) {
		isGeneratedCodepresent = b;
	}
	
	
	/**
	 * To know the tag is a FxxXXX one.
	 * 
	 * @return true if the tag is a FxxXXX one
	 */
	public boolean isFxxOrFxxyyTag() {
		return isFxxOrFxxyyTag;
	}

	/**
	 * To set the tag is a FxxXXX one.
	 * 
	 * @param b
	 *            true if the tag is a FxxXXX one
	 */
	public void setFxxOrFxxyyTag(Boolean b) {
		isFxxOrFxxyyTag = b;
	}
	
	/**
	 * To know the tags which are special F80 tags.
	 * 
	 * @return true if the tag is special F80 one
	 */
	public boolean isSpecialF80() {
		// Matches exactly F8095, F8098 and F8099; any other five-character F80 tag, such as F8010,
		// is not special.
		if (tagName.length() == 5 && (tagName.equals("F8095") || tagName.equals("F8098") || tagName.equals("F8099"))) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * To know the tag is a function one.
	 * 
	 * @return true if the tag is a function one (Fxx)
	 */
	public boolean isFunction() {
		// Only three-character names starting with F count, so "F80" is a function while "F8095"
		// is not.
		if (tagName.length() == 3 && tagName.charAt(0) == 'F') {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * To know the tag is a title one.
	 * 
	 * @return true if the tag is a title one
	 */
	public boolean isTitle() {
		// The eighth character decides: '*' marks a title, anything else a detail, so a name of
		// seven characters or fewer is neither a title nor a detail.
		if (tagName.length() > 7 && tagName.charAt(7) == '*') {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * To know the tag is a detail one.
	 * 
	 * @return true if the tag is a detail one
	 */
	public boolean isDetail() {
		// Exact complement of isTitle for names longer than seven characters.
		if (tagName.length() > 7 && tagName.charAt(7) != '*') {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Returns the node.
	 * 
	 * @return NodeTag
	 */
	public NodeTag getNode() {
		return node;
	}

	/**
	 * Sets the node.
	 * 
	 * @param node
	 *            The node to set
	 */
	public void setNode(NodeTag node) {
		this.node = node;
	}

	/**
	 * Text getter
	 * 
	 * @return the text
	 */
	public String getText() {
		return text;
	}
	
	/**
	 * Level getter
	 * 
	 * @return the "level" property
	 */
	public String getLevel() {
		// Null when no "level" attribute was recorded.
		return getProperty("level");
	}

	/**
	 * Returns the nodeTextBefore.
	 * 
	 * @return String
	 */
	public String getNodeTextBefore() {
		return nodeTextBefore;
	}

	/**
	 * Returns the nodeTagBefore.
	 * 
	 * @return String
	 */
	public String getNodeTagBefore() {
		return nodeTagBefore;
	}

	/**
	 * Sets the nodeTextBefore.
	 * 
	 * @param nodeTextBefore
	 *            The nodeTextBefore to set
	 */
	public void setNodeTextBefore(String nodeTextBefore) {
		this.nodeTextBefore = nodeTextBefore;
	}

	/**
	 * Sets the nodeTagBefore.
	 * 
	 * @param nodeTagBefore
	 *            The nodeTagBefore to set
	 */
	public void setNodeTagBefore(String nodeTagBefore) {
		this.nodeTagBefore = nodeTagBefore;
	}

	/**
	 * Returns the nodeTextAfter.
	 * 
	 * @return String
	 */
	public String getNodeTextAfter() {
		return nodeTextAfter;
	}

	/**
	 * Returns the nodeTagAfter.
	 * 
	 * @return String
	 */
	public String getNodeTagAfter() {
		return nodeTagAfter;
	}

	/**
	 * Sets the nodeTextAfter.
	 * 
	 * @param nodeTextAfter
	 *            The nodeTextAfter to set
	 */
	public void setNodeTextAfter(String nodeTextAfter) {
		this.nodeTextAfter = nodeTextAfter;
	}

	/**
	 * Sets the nodeTagAfter.
	 * 
	 * @param nodeTagAfter
	 *            The nodeTagAfter to set
	 */
	public void setNodeTagAfter(String nodeTagAfter) {
		this.nodeTagAfter = nodeTagAfter;
	}

	/**
	 * Returns the nodeTagEnclosing.
	 * 
	 * @return String
	 */
	public String getNodeTagEnclosing() {
		return nodeTagEnclosing;
	}

	/**
	 * Sets the nodeTagEnclosing.
	 * 
	 * @param nodeTagEnclosing
	 *            The nodeTagEnclosing to set
	 */
	public void setNodeTagEnclosing(String nodeTagEnclosing) {
		this.nodeTagEnclosing = nodeTagEnclosing;
	}

	/**
	 * Text setter
	 * 
	 * @param t
	 *            the text
	 */
	public void setText(String t) {
		text = t;
	}

	/**
	 * Returns the tagName.
	 * 
	 * @return String
	 */
	public String getTagName() {
		return tagName;
	}

	/**
	 * Function of an Fxx or Fxxyy tag
	 * 
	 * @return String
	 */
	public String getFunction() {
		// Returns null for names not starting with F or shorter than three characters.
		if (tagName.charAt(0) != 'F' || tagName.length() <= 2) {
			return null;
		}
		if (tagName.length() > 3) {
			return tagName.substring(1, 3);
		}
		// A three-character name yields the two characters after F, e.g. "F80" gives "80".
		return tagName.substring(1).trim();
	}

	/**
	 * Sub-function of an Fxxyy tag
	 * 
	 * @return String
	 */
	public String getSubFunction() {
		if (tagName.charAt(0) != 'F' || tagName.length() <= 3) {
			return null;
		}
		// Everything after the first three characters, trimmed: "F8095" gives "95"; names of three
		// characters or fewer give null.
		return tagName.substring(3).trim();
	}

	/**
	 * Sets the tagName.
	 * 
	 * @param tagName
	 *            The tagName to set
	 */
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	/**
	 * Remove property from the Properties object.
	 * 
	 * @param propertyName
	 */
	public void removeProperty(String propertyName) {
			properties.remove(propertyName);
	}

	/**
	 * Creates if necessary the Properties object to add property.
	 * 
	 * @param propertyName
	 * @param propertyValue
	 */
	public void addProperty(String propertyName, String propertyValue) {
		// This is the only place properties is allocated; removeProperty, setProperty and
		// properties() expect it to exist already, getProperty gives null without it.
		if (properties == null) {
			properties = new Properties();
		}
		// Properties is a Hashtable, so a null name or value throws NullPointerException.
		properties.put(propertyName, propertyValue);
	}

	/**
	 * Return the property value if exists, null if not.
	 * 
	 * @param propertyName
	 * @return String
	 */
	public String getProperty(String propertyName) {
		// Absent names, and a tag whose attributes were never added, give null.
		return properties != null ? properties.getProperty(propertyName, null) : null;
	}

	/**
	 * Add or update the property and its value.
	 * 
	 * @param propertyName
	 * @param propertyValue
	 */
	public void setProperty(String propertyName, String propertyValue) {
		properties.put(propertyName, propertyValue);
	}

	/**
	 * Return all property names.
	 * 
	 * @return Iterator on String list
	 */
	public Iterator<String> properties() {
		// Iterates over a snapshot of the string-valued names, so adding or removing properties
		// during iteration does not disturb it.
		return properties.stringPropertyNames().iterator();
	}
}
