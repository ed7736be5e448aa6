package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;

/**
 * This interface is responsible for carrying every relevant information to.
 * determine text matcher constraints between two instances of a same text
 * identified by two tagnames.
 * 
 */
public interface ITextMatcherContext {

	/**
	 * Describes two instances of the same text within getAllText, where the part to treat lies
	 * between getTextBeginIndex and getTextEndIndex. Each tag getter has a flag saying whether
	 * that tag's begin or end extremity is meant, matching the begin flag of setTagExtremity.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Return the IGeneratedInfo used to analyze the text.
	 * 
	 * @return the generatedInfo
	 */
	IGeneratedInfo getGeneratedInfo();

	/**
	 * This fonction returns all the generated text 
	 * @return the generated text
	 */
	CharSequence getAllText();
	
	/**
	 * Returns the index where are taged the begining of the text to be treated.
	 * 
	 * @return the index
	 */
	int getTextBeginIndex();

	/**
	 * returns the index where are tageged the end of the text to be treated.
	 * 
	 * @return the index
	 */
	int getTextEndIndex();

	/**
	 * Gets the begin generated tag.
	 *
	 * @return the begin tag
	 */
	IGeneratedTag getBeginGeneratedTag();

	/**
	 * Gets the begin generated tag begin extremity.
	 *
	 * @return the info
	 */
	boolean isBeginGeneratedTag_aBeginExtremity();

	/**
	 * Gets the end generated tag.
	 *
	 * @return the end tag
	 */
	IGeneratedTag getEndGeneratedTag();

	/**
	 * Gets the end generated tag begin extremity.
	 *
	 * @return the info
	 */
	boolean isEndGeneratedTag_aBeginExtremity();

	/**
	 * Gets the after tag.
	 *
	 * @return the after tag
	 */
	IGeneratedTag getAfterTag();

	/**
	 * Gets the after tag begin extremity.
	 *
	 * @return the info
	 */
	boolean isAfterTag_aBeginExtremity();

	/**
	 * This method searches the tag name linked with the given index.
	 * 
	 * @param index the index
	 * 
	 * @return the tag name 
	 */
	String searchTagNameForIndex(int index);

}
