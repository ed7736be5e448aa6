package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

/**
 * Information necessary to decide that during target generation,
 * the treatment should be skipping this tag.
 */

public class SkipTag extends GeneratedInfoChange {

	protected IGeneratedTag tagToSkip ;
	
	/**
	 * Copyright.
	 */
	public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n" +
			"(C) Copyright Sample Vendor 2014.   All rights reserved.\n"+
            "US Government Users Restricted Rights - Use, duplication or disclosure"+
            "restricted by GSA ADP Schedule Contract with Sample Vendor." ;

	public SkipTag(IGeneratedTag tagToSkip) {
		this.tagToSkip = tagToSkip ;
	}

	@Override
	public GeneratedChangePosition getPosition() {
		// This change acts through tagConversionMode rather than through a text interval.
		return GeneratedChangePosition.TAG_CONVERT_MODE ;
	}

	@Override
	public boolean acceptTagName(String tagName) {
		// The name must match exactly, case included. tagToSkip must be non-null.
		return tagToSkip.getName().equals(tagName) ;
	}

	@Override
	public TagConversionMode tagConversionMode(String tagName) {
		// The same mode is returned for any name, so acceptTagName is what limits it to one tag.
		return TagConversionMode.SkipTagTreeAndText ;
	}
	   
	@Override
	public boolean acceptInterval(int beginIdx, int endIdx) {
		// An interval is never accepted, so selection is by tag name only and the 0 indexes below
		// carry no position.
		return false ;
	}
	   
	@Override
	public int beginIndex() {
		return 0 ;
	}
	   
	@Override
	public int endIndex() {
		return 0 ;
	}
	   
	@Override
	public boolean process(IGeneratedInfoFactory generatedInfoFactory) {
		// There is nothing to process, and the change always reports success.
		return true ;
	}

	@Override
	public String toString() {
		return new StringBuilder("Skip tag and text :")
					.append(tagToSkip.getName()).append("\n").toString();
	}

}
