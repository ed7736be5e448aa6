package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

/**
 * A text change to remove a part of a solid text interval
 */
public class RemoveSolidTextInterval extends GeneratedInfoChange
{
	/** The text containing the region to remove */
	protected CharSequence text;
	/** The region begin index */
	protected int startIdx;
	/** The region end index */
	protected int stopIdx;
	
	@SuppressWarnings("unused")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Sample Vendor 2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure" +
		"restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * Constructor
	 * 
	 * @param text the text containing the region to remove
	 * @param startIdx the region begin index
	 * @param stopIdx the region end index
	 */
	public RemoveSolidTextInterval(CharSequence text, int startIdx, int stopIdx)
	{
		this.text = text;
		this.startIdx = startIdx;
		this.stopIdx = stopIdx;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GeneratedChangePosition getPosition() 
	{
		return GeneratedChangePosition.TEXT_CONVERT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean acceptTagName(String tagName) 
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public TagConversionMode tagConversionMode(String name) 
	{
		// No conversion mode is given for any tag name.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean acceptInterval(int beginIdx, int stopIdx) 
	{
		// Only intervals lying wholly within [startIdx, stopIdx] are accepted, both bounds
		// inclusive. The stopIdx parameter shadows the field, hence this.stopIdx.
		if (beginIdx >= this.startIdx && stopIdx <= this.stopIdx)
			return true;
		
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int beginIndex() 
	{
		return startIdx;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int endIndex() 
	{
		return stopIdx;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean process(IGeneratedInfoFactory factory) 
	{
		// Reports success without using the factory.
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() 
	{
		// startIdx and stopIdx must still be valid for text when this runs, or subSequence throws.
		return new StringBuilder()
			.append("Remove text :")
			.append(text.subSequence(startIdx, stopIdx))
			.append("\n")
			.toString();
	}
}
