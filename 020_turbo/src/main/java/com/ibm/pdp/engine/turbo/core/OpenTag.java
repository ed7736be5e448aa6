package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of <code>GeneratedInfoChange</code> to open a new tag before or after another tag.
 *
 */
public class OpenTag extends BasicGeneratedInfoChange {
	
	
	/** Name of the tag at which the tag has to be opened */
	protected String positionTag;
	
	/** Name of the tag to open */
	protected String tagToOpen;
	
	/** Tag properties */
	protected List<String> properties;
	
	
	/** The copyright statement */
	public static final String copyright =
		"Licensed Materials - Property of Sample Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Sample Vendor Corp.2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure" +
		"restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$


	/**
	 * Constructor.
	 *
	 * @param position Position where the change has to take place
	 * @param positionTag Name of the tag at which the tag has to be opened
	 * @param tagToOpen Name of the tag to open
	 */
	public OpenTag(GeneratedChangePosition position, String positionTag, String tagToOpen) {
		super(position);
		this.positionTag = positionTag;
		this.tagToOpen = tagToOpen;
	}
	
	
	/**
	 * Add a tag property.
	 * 
	 * @param name The property name.
	 * @param value The property value.
	 */
	public void addProperty(String name, String value) {
		if (this.properties == null) {
			// A null list means no properties, so process skips the loop.
			this.properties = new ArrayList<String>();
		}
		// Entries are stored flat as name then value. Even indexes hold names and odd ones hold
		// values, and process reads index p + 1, which depends on each add putting in exactly two
		// entries.
		this.properties.add(name);
		this.properties.add(value);
	}
	
	@Override
	public boolean acceptTagName(String tagName) {
		// The match is exact and case-sensitive, and a null positionTag throws here.
		return this.positionTag.equals(tagName);
	}
	
	@Override
	public boolean process(IGeneratedInfoFactory factory) {
		// No endTag is called here, so the new tag stays open for whatever is generated after it.
		factory.beginTag(this.tagToOpen);
		if (this.properties != null) {
			for (int p = 0; p < this.properties.size(); p += 2) {
				factory.setProperty(this.properties.get(p), this.properties.get(p + 1));
			}
		}
		return false;
	}
	
	@Override
	public String toString() {
		switch (this.position) {
		case BEFORE_TAG_OPEN:
			return new StringBuilder().append("Before opening ").append(this.positionTag).append(", open tag ").append(this.tagToOpen).append('\n').toString();
		case BEFORE_TAG_CLOSE:
			return new StringBuilder().append("Before closing ").append(this.positionTag).append(", open tag ").append(this.tagToOpen).append('\n').toString();
		case AFTER_TAG_OPEN:
			return new StringBuilder().append("After opening ").append(this.positionTag).append(", open tag ").append(this.tagToOpen).append('\n').toString();
		case AFTER_TAG_CLOSE:
			return new StringBuilder().append("After closing ").append(this.positionTag).append(", open tag ").append(this.tagToOpen).append('\n').toString();
		default:
			// Any position value other than the four listed gets this text.
			return "Erroneous OpenTag\n";
		}
	}

}
