/*
 * Change applied at the TEXT_CONVERT position that opens one named tag at a single text index and
 * accepts only the tag name held in includingTag. Properties added beforehand are kept as a flat
 * list of name/value pairs and set on the factory right after beginTag, in the order they were
 * added.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

import java.util.ArrayList;
import java.util.List;

public class BeginTagAtIndexIntoTag
extends GeneratedInfoChange {
	
	protected int index;
	protected String tagToOpen;
	/**
	 * Compared exactly by acceptTagName; it must be non-null, since equals is called on it.
	 */
	protected String includingTag;
	/**
	 * Alternating names and values filled by addProperty; null until the first call.
	 */
	protected List<String> properties;
	
	public static final String
	copyright =
	    "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
	    "5725-H03\n" +	//$NON-NLS-1$
	    "(C) Copyright Examplesoft 2014.   All rights reserved.\n" +	//$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
	    "restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	
	public BeginTagAtIndexIntoTag(int index,String tagToOpen,String includingTag) {
		super();
		this.index = index;
		this.tagToOpen = tagToOpen;
		this.includingTag = includingTag;
	}
	public void addProperty(String name, String value) {
		if (properties == null) {
			properties = new ArrayList<String>();
		}
		properties.add(name);
		properties.add(value);
	}
	@Override
	public GeneratedChangePosition getPosition() {
		return GeneratedChangePosition.TEXT_CONVERT;
	}
	@Override
	public boolean acceptTagName(String tagName) {
		return includingTag.equals(tagName);
	}
	@Override
	public TagConversionMode tagConversionMode(String tagName) {
		return null;
	}
	@Override
	public int beginIndex() {
		return index;
	}
	@Override
	public int endIndex() {
		return index;
	}
	@Override
	public boolean acceptInterval(int beginIdx, int endIdx) {
		// Inclusive on both ends: index 10 is accepted for [5,10] and for [10,12].
		if (index >= beginIdx && index <= endIdx) return true;
		return false;
	}
	@Override
	public boolean process(IGeneratedInfoFactory factory) {
		factory.beginTag(tagToOpen);
		if (properties != null) {
			// Steps by two, reading each name together with the value after it.
			for (int p=0; p<properties.size(); p+=2) {
				factory.setProperty(properties.get(p),properties.get(p+1));
			}
		}
		return false;
	}
	@Override
	public String toString() {
		return new StringBuilder()
				.append("At index ")
				.append(index)
				.append(", open tag ")
				.append(tagToOpen)
				.append("\n")
				.toString();
	}
}
