package com.ibm.pdp.pacbase.generate.util;

/**
 * All informations of a node of the generated file
 */
public class NodeInformations {
	
	/**
	 * the copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n"
		+"5725-H03\n"
		+"(C) Copyright Example Vendor 2016.   All rights reserved.\n"
		+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Plain holder with no validation; every field starts null and setters accept null.
	 */
	private String text;
	private String nodeTagBefore;
	private String nodeTagAfter;
	private String nodeTagEnclosing;
	private String textBefore;
	private String textAfter;
	
	/**
	 * Get Text
	 * @return text
	 */
	public String getText() {
		return text;
	}

	/**
	 * Set Text
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Get NodeTag Before
	 * @return nodeTagBefore
	 */
	public String getNodeTagBefore() {
		return nodeTagBefore;
	}

	/**
	 * Set Node Tag Before
	 * @param nodeTagBefore
	 */
	public void setNodeTagBefore(String nodeTagBefore) {
		this.nodeTagBefore = nodeTagBefore;
	}

	/**
	 * Get Node Tag After
	 * @return nodeTagAfter
	 */
	public String getNodeTagAfter() {
		return nodeTagAfter;
	}

	/**
	 * Set Node Tag After
	 * @param nodeTagAfter
	 */
	public void setNodeTagAfter(String nodeTagAfter) {
		this.nodeTagAfter = nodeTagAfter;
	}
	
	/**
	 * Get Text Before
	 * @return textBefore
	 */
	public String getTextBefore() {
		return textBefore;
	}

	/**
	 * Set Text Before
	 * @param textBefore
	 */
	public void setTextBefore(String textBefore) {
		this.textBefore = textBefore;
	}

	/**
	 * Get Text After
	 * @return textAfter
	 */
	public String getTextAfter() {
		return textAfter;
	}

	/**
	 * Set Text After
	 * @param textAfter
	 */
	public void setTextAfter(String textAfter) {
		this.textAfter = textAfter;
	}

	/**
	 * Get NodeTag Enclosing
	 * @return nodeTagEnclosing
	 */
	public String getNodeTagEnclosing() {
		return nodeTagEnclosing;
	}

	/**
	 * Set Node Tag Enclosing
	 * @param nodeTagEnclosing
	 */
	public void setNodeTagEnclosing(String nodeTagEnclosing) {
		this.nodeTagEnclosing = nodeTagEnclosing;
	}

	/**
	 * Get Text
	 */
	@Override
	public String toString() {
		// Returns the text as is, so it is null until setText is called, and string concatenation
		// then shows "null".
		return getText();
	}

}
