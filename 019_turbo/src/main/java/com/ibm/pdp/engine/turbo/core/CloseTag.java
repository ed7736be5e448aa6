package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;

/**
 * Close an opened tag (just before or just after its opening or closing).
 *
 */
public class CloseTag extends BasicGeneratedInfoChange {

	/** Name of the tag with respect to which the position is measured */
	protected String tagName;

	/**
	 * Creates a new close tag structure.
	 * 
	 * @param position Where is the tag to close with respect to the given tag name
	 * @param tagName Tag name of the tag with respect to which position is measured
	 */
	public CloseTag(GeneratedChangePosition position, String tagName) {
		super(position);
		this.tagName = tagName;
	}

	@Override
	public boolean acceptTagName(String tagName) {
		// Only the anchor name is compared, exactly and case-sensitively. A null tagName throws
		// NullPointerException here.
		return this.tagName.equals(tagName);
	}

	@Override
	public boolean process(IGeneratedInfoFactory factory) {
		// Closes whatever tag the factory currently has open. tagName only decides where this
		// change applies, not which tag gets closed.
		factory.endTag();
		return false;
	}

	@Override
	public String toString() {
		switch (position) {
		case BEFORE_TAG_OPEN:
			return "Before opening " + tagName + ", close current tag.\n";
		case BEFORE_TAG_CLOSE:
			return "Before closing " + tagName + ", close current tag.\n";
		case AFTER_TAG_OPEN:
			return "After opening " + tagName + ", close current tag.\n";
		case AFTER_TAG_CLOSE:
			return "After closing " + tagName + ", close current tag.\n";
		}
		// Reached for any position constant not listed above. A null position throws
		// NullPointerException at the switch instead.
		return "Erroneous CloseTag\n";
	}

}
