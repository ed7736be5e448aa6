/*
 * Change applied at the TEXT_CONVERT position that opens one named tag at a single text index,
 * whatever the tag name it is checked against. Properties added beforehand are kept as a flat list
 * of name/value pairs and set on the factory right after beginTag, in the order they were added.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

import java.util.ArrayList;
import java.util.List;

public class BeginTagAtIndex
extends GeneratedInfoChange {
	
	protected int index;
	protected String tagToOpen;
	/**
	 * Alternating names and values: each name at an even position, its value at the next one; null
	 * until the first addProperty call.
	 */
	protected List<String> properties;
	
	public static final String
	copyright =
	    "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
	    "5725-H03\n" +	//$NON-NLS-1$
	    "(C) Copyright Examplesoft 2014.   All rights reserved.\n" +	//$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
	    "restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	
	public BeginTagAtIndex(int index,String tagName) {
		super();
		this.index = index;
		tagToOpen = tagName;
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
		return true;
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
		// Both bounds are inclusive, so an index equal to either one still matches, e.g. index 10
		// is accepted for [5,10].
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
