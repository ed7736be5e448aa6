/*
 * Builds an IGeneratedInfo from a stream of calls in which beginTag and endTag open and close
 * nested tags. setProperty goes to the open tag, or to the info itself when no tag is open, and
 * text may only be appended while a tag is open. createGeneratedInfo checks that a root tag exists
 * and that every tag is closed, closes and returns the info, then resets its state so the same
 * factory can build another one.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;

import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class GenInfoFactory implements IGeneratedInfoFactory {

	protected GenInfo currentInfo = new GenInfo();
	protected GenTag currentTag;
	/**
	 * Holds the tag names seen since the last createGeneratedInfo, which resets it, so names need
	 * to be unique only within one built info.
	 */
	protected Set<String> tagNames = new HashSet<String>();

	public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted " + //$NON-NLS-1$
			"by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#setProperty(String, String)
	 */
	@Override
	public void setProperty(String name, String value) {
		// With no open tag, properties belong to the whole info; GenInfoBuilder.toGeneratedInfo
		// relies on this by setting info properties before its first beginTag.
		if (currentTag == null) {
			currentInfo.setProperty(name, value);
		} else {
			currentTag.setProperty(name, value);
		}
	}

	/**
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#setProperties(Properties)
	 */
	@Override
	public void setProperties(Properties newProperties) {
		for (Map.Entry<Object, Object> entry : newProperties.entrySet()) {
			// The casts require every key and value to be a String, otherwise a ClassCastException
			// is thrown.
			setProperty((String) entry.getKey(), (String) entry.getValue());
		}
	}

	/**
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#beginTag(String)
	 */
	@Override
	public void beginTag(String name) {
		// Set.add returns false for a name already present, so a duplicate name fails before any
		// tag is created.
		if (!tagNames.add(name)) {
			throw new RuntimeException("Wrong generated info: tags names must be unique (duplicate=" + name + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The first tag opened is attached to the info, and each later one becomes a child of the
		// tag open at that moment.
		currentTag = currentTag == null ? new GenTag(currentInfo, name) : new GenTag(currentTag, name);
	}

	/**
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#beginTag(String, Properties)
	 */
	@Override
	public void beginTag(String name, Properties properties) {
		beginTag(name);
		setProperties(properties);
	}

	/**
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#appendText(CharSequence)
	 */
	@Override
	public void appendText(CharSequence text) {
		if (currentTag == null) {
			throw new RuntimeException("Wrong generated info: text outside of a tag is forbidden"); //$NON-NLS-1$
		}
		// The text goes into the info's single shared buffer; the open tag is only checked here,
		// not passed along.
		currentInfo.appendText(text);
	}

	/**
	 * Append the interval [beginIdx, endIdx] of a text inside the current tag.
	 */
	public void appendTextInterval(int beginIdx, int endIdx, CharSequence text) {
		if (currentTag == null) {
			throw new RuntimeException("Wrong generated info: text outside of a tag is forbidden"); //$NON-NLS-1$
		}
		currentInfo.appendTextInterval(beginIdx, endIdx, text);
	}

	/**
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#endTag()
	 */
	@Override
	public void endTag() {
		if (currentTag == null) {
			throw new RuntimeException("Wrong generated info: attempt to close tag when no tag has been opened"); //$NON-NLS-1$
		}
		currentTag.close();
		// Returning to the enclosing tag means begin and end calls must nest like brackets.
		currentTag = currentTag.parent;
	}

	/**
	 * Append a copy of a tag and its text, as root tag or as son of the current tag.
	 */
	public void appendTagAndText(IGeneratedTag tagToCopy) {
		// The copy is placed at the current end of the info's text, which is where the next
		// appended text would go.
		GenTag newTag = new GenTag(currentInfo, currentTag, currentInfo.text.length(), tagToCopy);
		if (currentTag == null) {
			currentInfo.rootTag = newTag;
		} else {
			currentTag.addSon(newTag);
		}
	}

	/**
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#createGeneratedInfo()
	 */
	@Override
	public IGeneratedInfo createGeneratedInfo() {
		if (currentInfo.rootTag == null) {
			throw new RuntimeException("Wrong generated info: must contain a root tag"); //$NON-NLS-1$
		}
		if (currentTag != null) {
			throw new RuntimeException("Wrong generated info: all tags must have been closed"); //$NON-NLS-1$
		}
		currentInfo.close();
		IGeneratedInfo toReturn = currentInfo;
		// A fresh info and name set keep the info just returned from receiving any later tags or
		// text.
		currentInfo = new GenInfo();
		tagNames = new HashSet<String>();
		return toReturn;
	}

}
