/*
 * Holds the inputs given to a text matcher: the generated info, the whole text, a begin and end
 * index within it, and three generated tags, each paired with a flag. It also keeps the
 * DiffMatcher that created it, which is used to look up tag names. The constructor sets every
 * field, and the class has no setters, so each getter returns exactly what was passed in. The only
 * method that does more than return a field is searchTagNameForIndex, which delegates to the
 * matcher.
 */
package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.ITextMatcherContext;

/**
 * This class is an implementation of ITextMatcherContext.
 */
public class TextMatcherContext implements ITextMatcherContext {
	
	/**
	 * reference to the generated information
	 */
	private IGeneratedInfo genInfo;
	
	
	/**
	 * Text being diffed
	 */
	private CharSequence allText; 
	
	/**
	 * Begin index in the text
	 */
	private int textBeginIndex;
	
	/**
	 * End index in the text
	 */
	private int textEndIndex;

	
	/**
	 * Tag at the start of the context; the flag below tells which of its extremities is meant.
	 */
	private IGeneratedTag beginGeneratedTag;
	
	/**
	 * True when the extremity of beginGeneratedTag that is meant is its begin, false when it is
	 * its end.
	 */
	private boolean isBeginGeneratedTag_aBeginExtremity;
	
	
	/**
	 * Tag at the end of the context, with its own extremity flag below.
	 */
	private IGeneratedTag endGeneratedTag;
	
	private boolean isEndGeneratedTag_aBeginExtremity;
	
	
	/**
	 * Tag named as coming after the context, with its own extremity flag.
	 */
	private IGeneratedTag afterTag;
	
	private boolean isAfterTag_aBeginExtremity;
	
	/**
	 * Matcher at origin of the context, used to find the parent tag name of a specific index
	 */
	private DiffMatcher matcher;
	
	/**
	 * Initialize context
	 */
	public TextMatcherContext(IGeneratedInfo genInfo, 
			CharSequence allText, 
			int textBeginIndex,
			int textEndIndex,
			IGeneratedTag beginGeneratedTag,
			boolean isBeginGeneratedTag_aBeginExtremity,
			IGeneratedTag endGeneratedTag,
			boolean isEndGeneratedTag_aBeginExtremity,
			IGeneratedTag afterTag,
			boolean isAfter_aBeginExtremity,
			DiffMatcher _matcher
			){
		this.genInfo = genInfo;
		this.allText = allText;
		this.textBeginIndex = textBeginIndex;
		this.textEndIndex = textEndIndex;
		this.beginGeneratedTag = beginGeneratedTag;
		this.isBeginGeneratedTag_aBeginExtremity = isBeginGeneratedTag_aBeginExtremity;
		this.endGeneratedTag = endGeneratedTag;
		this.isEndGeneratedTag_aBeginExtremity = isEndGeneratedTag_aBeginExtremity;
		this.afterTag = afterTag;
		// The constructor parameter is named isAfter_aBeginExtremity, without the word Tag, but it
		// fills this field.
		this.isAfterTag_aBeginExtremity = isAfter_aBeginExtremity;
		this.matcher = _matcher;
	}
	
	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#getGeneratedInfo()
	 */
	public IGeneratedInfo getGeneratedInfo() {
		return this.genInfo;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#getAllText()
	 */
	public CharSequence getAllText() {
		return this.allText;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#getTextBeginIndex()
	 */
	public int getTextBeginIndex() {
		return this.textBeginIndex;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#getTextEndIndex()
	 */
	public int getTextEndIndex() {
		return this.textEndIndex;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#getBeginGeneratedTag()
	 */
	public IGeneratedTag getBeginGeneratedTag() {
		return this.beginGeneratedTag;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#isBeginGeneratedTag_aBeginExtremity()
	 */
	public boolean isBeginGeneratedTag_aBeginExtremity() {
		return this.isBeginGeneratedTag_aBeginExtremity;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#getEndGeneratedTag()
	 */
	public IGeneratedTag getEndGeneratedTag() {
		return this.endGeneratedTag;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#isEndGeneratedTag_aBeginExtremity()
	 */
	public boolean isEndGeneratedTag_aBeginExtremity() {
		return this.isEndGeneratedTag_aBeginExtremity;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#getAfterTag()
	 */
	public IGeneratedTag getAfterTag() {
		return this.afterTag;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherContext#isAfterTag_aBeginExtremity()
	 */
	public boolean isAfterTag_aBeginExtremity() {
		return this.isAfterTag_aBeginExtremity;
	}

	/**
	 * Gives null when the context was built without a matcher; otherwise it returns whatever the
	 * matcher's parent tag lookup gives for the index.
	 */
	public String searchTagNameForIndex(int index) {
		if (null==matcher) return null;
	
		return matcher._getParentTagNameForIndex(index);
	}
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
		+ "5725-H03\n"
		+ "(C) Copyright Northwind Systems 2012, 2016.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
}
