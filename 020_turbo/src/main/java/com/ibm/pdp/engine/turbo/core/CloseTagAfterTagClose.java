package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

/**
 * Close tag + after closing tag feature.
 */
public class CloseTagAfterTagClose extends GeneratedInfoChange {
	
	/** The tag name after whose closing the current tag is closed */
	protected String previousTagName;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n"+
	"(C) Copyright IBM Corp.2014.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure" +
	"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	
	/**
	 * Constructor.
	 * @param callbackName the tag name after whose closing the current tag is closed.
	 */
	public CloseTagAfterTagClose(String callbackName) {
		// Must be non-null, since acceptTagName calls equals on it.
		previousTagName = callbackName;
	}
	
	/**
	 * Return the position.
	 * @return AFTER_TAG_CLOSE.
	 */
	public GeneratedChangePosition getPosition() {return GeneratedChangePosition.AFTER_TAG_CLOSE;}
	
	/**
	 * 
	 * @param tagName the current tag name
	 * @return true if the current tag name is the previous tag name
	 */
	public boolean acceptTagName(String tagName) {return previousTagName.equals(tagName);}

	/**
	 * No tag conversion mode.
	 * @param tagName the tag name
	 * @return null.
	 */
	public TagConversionMode tagConversionMode(String tagName) {
		// Returns null for every tag name, so callers must handle a null mode.
		return null;
	}

	/**
	 * Accept no interval.
	 * @return false.
	 */
	public boolean acceptInterval(int beginIdx, int endIdx) {
		// No interval is ever accepted; matching rests on the tag name and the fixed
		// AFTER_TAG_CLOSE position.
		return false;
	}
	
	/**
	 * Return the text begin index.
	 * @see com.ibm.pdp.engine.IGeneratedInfoChange#beginIndex()
	 */
	public int beginIndex() {
		// The change covers no text: begin and end are both 0.
		return 0;
	}
	
	/**
	 * Return the text end index.
	 * @see com.ibm.pdp.engine.IGeneratedInfoChange#endIndex()
	 */
	public int endIndex() {
		return 0;
	}
	
	/**
	 * Close the current tag
	 * @param factory the current factory
	 * @return false
	 */
	public boolean process(IGeneratedInfoFactory factory) {
		// Closes the factory's current tag, not the tag named previousTagName, which is already
		// closed at this position.
		factory.endTag();
		return false;
	}
	
	/**
	 * The printing method.
	 */
	public String toString() {
		return new StringBuilder("After closing tag").append(previousTagName).append(", close current tag\n").toString();
	}


}
