/*
 * Converts generated info while removing specific tags. A tag with a SyntacticTag property is
 * skipped. A tag with a SpecificTag property is skipped and its GeneratedText property, when
 * present, is emitted in its place. Other tags are converted normally. A stack of the tags being
 * converted lets text inside a specific tag be dropped, and property names starting with "+" are
 * filtered out.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

import java.util.ArrayList;

public class SpecificTagAndTextRemover extends GeneratedInfoConverter {
	
	public static final String copyright =
		"Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    protected ArrayList <IGeneratedTag>	tagStack;
	protected String 					replacementText;
	
	public SpecificTagAndTextRemover (IGeneratedInfoFactory factory) {
        super(factory);
    }

	public SpecificTagAndTextRemover () {
	    super();
	}

    /**
     * Every generated info is converted, with no filtering at this level.
     */
    protected boolean toConvert(IGeneratedInfo generatedInfo) {
    	return true;
    }
    
	protected void initializeConversion(IGeneratedInfo generatedInfoToConvert) {
		super.initializeConversion(generatedInfoToConvert);
		// A fresh stack for each conversion, so tags left from an earlier conversion cannot leak
		// into this one.
		tagStack = new ArrayList <IGeneratedTag> ();
	}
	    
    protected void convertTag(IGeneratedTag tag) {
        tagStack.add (tag);
        super.convertTag(tag);
        // Pops only after the base conversion returns, so during nested conversion currentTag is
        // the innermost tag.
        tagStack.remove (tagStack.size() - 1);
    }

	protected IGeneratedTag currentTag ()
	{
		if (tagStack.isEmpty ())
			return null;
		return tagStack.get (tagStack.size () - 1);
	}

    protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
    	// The syntactic check comes first, so a tag with both properties is skipped without
    	// setting replacementText.
    	String syntacticTag = tag.getProperty ("SyntacticTag");
    	if (syntacticTag != null)
    		return TagConversionMode.SkipTag;
		String specificCode = tag.getProperty("SpecificTag");
		if (specificCode == null)
    		return TagConversionMode.Convert;
    	// Kept until the next convertText call; when the tag has no GeneratedText this is null,
    	// and nothing replaces the tag.
    	replacementText = tag.getProperty("GeneratedText");
    	return TagConversionMode.SkipTag;
    }
    
    protected void convertText(int beginIdx, int endIdx) {
    	// Handle the replacement code if any
    	if (replacementText != null) {
    		// Appends the replacement instead of the text range and clears it, so it is written
    		// only once.
    		factory.appendText (replacementText);
    		replacementText = null;
    		return;
    	}

    	// skip the text of a specific tag (need to look at the current tag)
    	IGeneratedTag currentTag = currentTag ();
    	if (currentTag != null) {
    		// Text whose innermost tag is a specific tag is dropped.
    		if (currentTag.getProperty("SpecificTag") != null) {
    			return;
			}
    	}
  	
        super.convertText(beginIdx, endIdx);
    }
	
	
    /**
     * All properties with names starting with "+" are filtered out
     * and are not transfered.
     */
	protected String convertPropertyName(String name) {
		// For example "+temp" maps to null, while "Name" is kept unchanged.
		return name.startsWith ("+") ? null : name;
	}
}
