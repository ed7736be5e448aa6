package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Open a tag (just before or just after its opening or closing) that may have properties that are set at the
 * beginning of the newly opened tag.
 *
 */
public class OpenTag extends BasicGeneratedInfoChange {

	/** Name of the tag with respect to which the following position is measured */
	protected String positionTag;

	/** Name of the tag to open at the following position */
	protected String tagToOpen;

	/** List of properties of the tag to open, as alternating names and values */
	protected List<String> properties;

	/**
	 * Creates a new open tag structure.
	 * 
	 * @param position Where should the tag be opened with respect to the given tag name
	 * @param positionTag Tag name of the tag with respect to which position is measured
	 * @param tagToOpen Tag name of the tag to open
	 */
	public OpenTag(GeneratedChangePosition position, String positionTag, String tagToOpen) {
		super(position);
		this.positionTag = positionTag;
		this.tagToOpen = tagToOpen;
	}

	/**
	 * Adds a property to the list of properties.
	 * 
	 * @param propertyName Name of the property
	 * @param propertyValue Value of the property
	 */
	public void addProperty(String propertyName, String propertyValue) {
		// The list is created on first use. A null list means no properties, and process checks
		// for that.
		if (properties == null) {
			properties = new ArrayList<String>();
		}
		// A name and its value are always added as an adjacent pair, so the list length stays
		// even. process relies on this when it reads i and i + 1.
		properties.add(propertyName);
		properties.add(propertyValue);
	}

	@Override
	public boolean acceptTagName(String tagName) {
		// The change is anchored on positionTag. tagToOpen plays no part in matching.
		return positionTag.equals(tagName);
	}

	@Override
	public boolean process(IGeneratedInfoFactory factory) {
		// The tag must be begun before any properties are set, so that they land on the newly
		// opened tag and not on the enclosing one.
		factory.beginTag(tagToOpen);
		if (properties != null) {
			// Steps by two through the name/value pairs. For example, [a, 1, b, 2] sets a=1 and
			// then b=2.
			for (int i = 0; i < properties.size(); i += 2) {
				factory.setProperty(properties.get(i), properties.get(i + 1));
			}
		}
		return false;
	}

	@Override
	public String toString() {
		switch (position) {
		case BEFORE_TAG_OPEN:
			return "Before opening " + positionTag + ", open tag " + tagToOpen + "\n";
		case BEFORE_TAG_CLOSE:
			return "Before closing " + positionTag + ", open tag " + tagToOpen + "\n";
		case AFTER_TAG_OPEN:
			return "After opening " + positionTag + ", open tag " + tagToOpen + "\n";
		case AFTER_TAG_CLOSE:
			return "After closing " + positionTag + ", open tag " + tagToOpen + "\n";
		}
		// Reached for any position constant not listed above. A null position throws
		// NullPointerException at the switch instead.
		return "Erroneous OpenTag\n";
	}

}
