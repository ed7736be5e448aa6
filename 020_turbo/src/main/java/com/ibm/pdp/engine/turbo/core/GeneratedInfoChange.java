package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

/**
 * This class has to be overridden.
 * The overriding class identify a change on an IGeneratedInfo. 
 * It provides all required methods to identify if this change match a tag
 * and if a the change is applied on this tag
 * 
 */
public abstract class GeneratedInfoChange {
	/**
	 * A change is consumed only in the transformer hook matching this position; until then it
	 * stays pending and blocks the changes after it.
	 */
	public abstract GeneratedChangePosition getPosition();
	/*
	 * Check if the given tagName is the tag matching this change
	 */
	public abstract boolean acceptTagName(String tagName);
	public abstract TagConversionMode tagConversionMode(String tagName);	
	public abstract int beginIndex();
	public abstract int endIndex();
	public abstract boolean acceptInterval(int beginIdx, int endIdx);	
	/**
	 * For BEFORE_TAG_OPEN and BEFORE_TAG_CLOSE changes, true suppresses the normal tag open or
	 * close. For TEXT_CONVERT changes, true means the range is not converted by default.
	 */
	public abstract boolean process(IGeneratedInfoFactory factory);

}
