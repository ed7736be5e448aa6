package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;

/**
 * Close a tag feature 
 */
public class CloseTag extends BasicGeneratedInfoChange {
	
	/** The tag name */
	protected String tagName;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
		"5725-H03\n"+
		"(C) Copyright IBM Corp.2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure" +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";
	

	/**
	 * Constructor
	 * @param position the position
	 * @param tagName the tag name
	 */
	public CloseTag(GeneratedChangePosition position, String tagName) {
		super(position);
		// The tag name is used only for matching and printing. It must be non-null, since
		// acceptTagName calls equals on it.
		this.tagName = tagName;
	}
	
	/**
	 * Accept the tag name
	 * @param tagName the given tag name
	 * @return true if the given name is this tag name - false else
	 */
	public boolean acceptTagName(String tagName)  { return this.tagName.equals(tagName);}	
	
	/**
	 * Close a tag
	 * @param factory the current factory
	 * @return false
	 */
	public boolean process(IGeneratedInfoFactory factory) {
		// Ends whatever tag the factory has open, which is not necessarily one named tagName.
		factory.endTag();
		return false;
	}
	
	public String toString() {
		// Any other position value falls through to the default text.
		switch (position) {
		case BEFORE_TAG_OPEN:
			return new StringBuilder("Before opening ").append(tagName).append(", close current tag.\n").toString();
		case BEFORE_TAG_CLOSE:
			return new StringBuilder("Before closing ").append(tagName).append(", close current tag.\n").toString();
		case AFTER_TAG_OPEN:
			return new StringBuilder("After opening ").append(tagName).append(", close current tag.\n").toString();
		case AFTER_TAG_CLOSE:
			return new StringBuilder("After closing ").append(tagName).append(", close current tag.\n").toString();
		default:
			return "Erroneous CloseTag\n";
		}
	}

}
