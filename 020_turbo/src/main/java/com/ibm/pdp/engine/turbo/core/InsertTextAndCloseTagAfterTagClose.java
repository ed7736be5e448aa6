package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

/**
 * An implementation of <code>GeneratedInfoChange</code> to insert text and then going up to the parent tag
 * after closing a specific tag type.
 *
 */
public class InsertTextAndCloseTagAfterTagClose extends GeneratedInfoChange {


	/** Tag to match */
	protected String tagName;

	/** Text to insert */
	protected CharSequence text;


	/** The copyright statement */
	public static final String copyright =
		"Licensed Materials - Property of Sample Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Sample Vendor Corp.2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure" +
		"restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$


	/**
	 * Constructor.
	 *
	 * @param tagName Tag to match
	 * @param text Text to insert
	 */
	public InsertTextAndCloseTagAfterTagClose(String tagName, CharSequence text)
	{
		this.tagName = tagName;
		this.text = text;
	}


	@Override
	public GeneratedChangePosition getPosition()
	{
		return GeneratedChangePosition.AFTER_TAG_CLOSE;
	}

	@Override
	public boolean acceptTagName(String tagName)
	{
		// The match is exact and case-sensitive, and a null tagName given to the constructor
		// throws here.
		return this.tagName.equals(tagName);
	}

	@Override
	public TagConversionMode tagConversionMode(String tagName)
	{
		return null;
	}

	@Override
	public boolean acceptInterval(int beginIdx, int endIdx)
	{
		// This change never accepts an interval, so it is chosen only by tag name.
		return false;
	}

	@Override
	public int beginIndex()
	{
		return 0;
	}

	@Override
	public int endIndex()
	{
		return 0;
	}

	@Override
	public boolean process(IGeneratedInfoFactory factory)
	{
		// The text goes into the tag that is current after the matched tag has closed, and endTag
		// then closes that tag too, moving up one more level.
		factory.appendText(this.text);
		factory.endTag();
		return false;
	}

	@Override
	public String toString()
	{
		return new StringBuilder().append("After closing tag ").append(this.tagName).append(", insert :").append((Object) this.text).append(" and close current tag\n").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

}
