package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

import java.util.Iterator;

/**
 * Change to be done when inserting a ----; tag after a given tag close.
 */
public class InsertDash900AfterTagClose extends GeneratedInfoChange {
	
	/** The tag containing the -----; to insert */
	protected IGeneratedTag dash900Tag;
	
	/** The name of the tag after whose closing the insertion is done */
	protected String tagName;
	
	/**
	 * Create a new InsertDash900AfterTagClose instance.
	 * @param dash900Tag the tag to insert
	 * @param tagName the name of the tag after whose closing the insertion is done
	 */
	public InsertDash900AfterTagClose(IGeneratedTag dash900Tag, String tagName) {
		this.dash900Tag = dash900Tag;
		this.tagName = tagName;
	}
	
	/**
	 * Return the specific change position
	 */
	@Override
	public GeneratedChangePosition getPosition() {
		return GeneratedChangePosition.AFTER_TAG_CLOSE;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean acceptTagName(String name) {
		// Exact, case-sensitive match; a null name never matches.
		return tagName.equals(name);
	}
		
	/**
	 * {@inheritDoc}
	 */
	@Override
	public TagConversionMode tagConversionMode(String tagName) {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean acceptInterval(int beginIdx, int endIdx) {
		// Never claims a text interval, whatever its bounds.
		return false; 
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int beginIndex() {
		return 0;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int endIndex() {
		return 0;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean process(IGeneratedInfoFactory factory) {
		// Rebuilds a copy of dash900Tag through the factory. Its name comes first, then every
		// property, then its text from getBeginIndex to getEndIndex of its generated info, then
		// the tag is closed.
		factory.beginTag(dash900Tag.getName());
		Iterator<String> propertyNames = dash900Tag.propertyNames();
		while(propertyNames.hasNext()) {
			String propertyName = propertyNames.next();
			factory.setProperty(propertyName, dash900Tag.getProperty(propertyName));
		}
		factory.appendText(dash900Tag.getGeneratedInfo().getText().subSequence(
				dash900Tag.getBeginIndex(), dash900Tag.getEndIndex()));
		factory.endTag();
		return false;
	}
	
	/**
	 * Debug description.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("After closing tag ").append(tagName)
			.append(", insert ").append(dash900Tag.getName()).append(" tag\n");
		return builder.toString();
	}
	
}
