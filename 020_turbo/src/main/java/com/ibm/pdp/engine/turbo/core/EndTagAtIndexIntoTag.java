package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

/**
 * This class identifies a tag close action which have to be performed at a given index
 * ONLY if we are in a given tag
 */
public class EndTagAtIndexIntoTag extends GeneratedInfoChange {

	/**
	 * The index where tag has to be closed
	 */
	protected int index;

	/**
	 * The tag name where we are
	 */
	protected String includingTag;

	public EndTagAtIndexIntoTag(int index, String includingTag) {
		this.index = index;
		this.includingTag = includingTag;
	}

	public GeneratedChangePosition getPosition() {
		return GeneratedChangePosition.TEXT_CONVERT;
	}

	/**
	 * Only an exact, case-sensitive match of the enclosing tag name lets this change fire.
	 */
	public boolean acceptTagName(String tagName) {
		return tagName.equals(includingTag);
	}

	public TagConversionMode tagConversionMode(String tagName) {
		return null;
	}

	public int beginIndex() {
		return index;
	}

	public int endIndex() {
		return index;
	}

	/**
	 * Both bounds are inclusive, so a zero-width interval [index, index] is accepted.
	 */
	public boolean acceptInterval(int beginIdx, int endIdx) {
		if (index >= beginIdx && index <= endIdx)
			return true;
		return false;
	}

	/**
	 * Returning false makes the caller still convert the text range normally after the tag has
	 * been closed.
	 */
	public boolean process(IGeneratedInfoFactory factory) {
		factory.endTag();
		return false;
	}

	public String toString() {
		return "At index " + index + ", close current tag\n";
	}
}
