package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

/**
 * This class identifies a tag close action into parent which have to be performed at a given index
 */
public class EndTagAtIndex extends GeneratedInfoChange {
	/**
	 * The index where tag has to be closed
	 */
	protected int index;

	public EndTagAtIndex(int index) {
		this.index = index;
	}

	public GeneratedChangePosition getPosition() {
		return GeneratedChangePosition.TEXT_CONVERT;
	}

	public boolean acceptTagName(String tagName) {
		return true;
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
	 * Both bounds are inclusive: index 5 is accepted by [5, 5] and by [2, 5], but not by [6, 9].
	 */
	public boolean acceptInterval(int beginIdx, int endIdx) {
		if (index >= beginIdx && index <= endIdx)
			return true;
		return false;
	}

	/**
	 * Returning false makes GeneratedInfoTransformer.convertText still convert the text range
	 * normally after the tag has been closed.
	 */
	public boolean process(IGeneratedInfoFactory factory) {
		factory.endTag();
		return false;
	}

	public String toString() {
		return "At index " + index + ", close current tag\n";
	}
}
