package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

import java.util.Iterator;

/**
 * An implementation of <code>GeneratedInfoChange</code> to insert a 'dash' tag before opening a specific tag type.
 *
 */
public class InsertDash900BeforeTagOpen extends GeneratedInfoChange {


	/** New 'dash' tag to insert before the tag to match */
	protected IGeneratedTag dash900Tag;

	/** Tag to match */
	protected String tagName;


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
	 * @param dash900Tag New 'dash' tag to insert before the tag to match
	 * @param tagName Tag to match
	 */
	public InsertDash900BeforeTagOpen(IGeneratedTag dash900Tag, String tagName)
	{
		this.dash900Tag = dash900Tag;
		this.tagName = tagName;
	}


	@Override
	public GeneratedChangePosition getPosition()
	{
		return GeneratedChangePosition.BEFORE_TAG_OPEN;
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
		// This change never accepts an interval, so it is chosen only by tag name and the zero
		// indices below are unused.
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
		// The inserted tag copies the name, every property and the text span of dash900Tag, so the
		// new tag matches the template tag.
		factory.beginTag(this.dash900Tag.getName());
		 for (Iterator<String> props = this.dash900Tag.propertyNames(); props.hasNext();)
		 {
			 String propName = props.next();
			 factory.setProperty(propName, this.dash900Tag.getProperty(propName));
		 }
		 // Only the slice from the template's begin index to its end index is copied, not the
		 // template's whole generated text.
		 factory.appendText(this.dash900Tag.getGeneratedInfo().getText().subSequence(this.dash900Tag.getBeginIndex(),this.dash900Tag.getEndIndex()));
		 // The copy is closed at once, so it is complete before the matched tag opens.
		 factory.endTag();
		 return false;
	}

	@Override
	public String toString()
	{
		return new StringBuilder().append("Before opening tag ").append(this.tagName).append(", insert ").append(this.dash900Tag.getName()).append(" tag\n").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
