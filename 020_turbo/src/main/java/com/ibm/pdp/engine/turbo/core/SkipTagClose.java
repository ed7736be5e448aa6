package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

/**
 * Information necessary to decide that during target generation,
 * the treatment should be skipping the tag close.
 */

public class SkipTagClose extends GeneratedInfoChange {

	protected String tagName ;
	
	/**
	 * Copyright.
	 */
	public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n" +
			"(C) Copyright Sample Vendor 2014.   All rights reserved.\n"+
            "US Government Users Restricted Rights - Use, duplication or disclosure"+
            "restricted by GSA ADP Schedule Contract with Sample Vendor." ;

	public SkipTagClose(String tagName) {
		this.tagName = tagName ;
	}

	@Override
	public GeneratedChangePosition getPosition() {
		// The change applies at the close of a tag, not at its conversion mode.
		return GeneratedChangePosition.BEFORE_TAG_CLOSE ;
	}

	@Override
	public boolean acceptTagName(String tagName) {
		// The comparison is exact and case-sensitive, and it needs the non-null name given to the
		// constructor.
		return this.tagName.equals(tagName) ;
	}

	@Override
	public TagConversionMode tagConversionMode(String tagName) {
		// Null means the conversion mode of the tag is left unchanged.
		return null ;
	}
	   
	@Override
	public boolean acceptInterval(int beginIdx, int endIdx) {
		// An interval is never accepted, so selection is by tag name only and the 0 indexes carry
		// no position.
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
		return true ;
	}

	@Override
	public String toString() {
		return new StringBuilder("Don't close tag ").append(tagName).append("\n").toString();
	}

}
