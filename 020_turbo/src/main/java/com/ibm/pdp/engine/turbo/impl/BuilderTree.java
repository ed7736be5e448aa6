/*
 * Holds the root tag of a tag tree together with the text that the tree indexes, for the builder
 * code of this package to set and read. Setting the root forces its relative begin index to 0, so
 * absolute indexes summed up the parent chain start at the text's first character.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IBuilderTree;

/**
 * Structure tree pour GenInfoBuilder
 *
 */
public class BuilderTree implements IBuilderTree
{
	private IBuilderTag root;

	private CharSequence text;
	
    public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n" +
    "(C) Copyright Acme Ltd. 2012.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	/**
	 * The cast requires that the root was set as a BuilderTag; any other IBuilderTag would fail
	 * here and in setRootTag.
	 */
	protected BuilderTag getRootTag()
	{
		return (BuilderTag) root;
	}

	public CharSequence getText()
	{
		return text;
	}

	/**
	 * Sets the root tag, which always starts at index 0.
	 */
	protected void setRootTag(IBuilderTag root)
	{
		this.root = root;
		((BuilderTag) root).relativeBeginIndex = 0;
	}


	protected void setText(CharSequence text)
	{
		this.text = text;
	}
}
