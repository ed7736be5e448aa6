package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;

import java.util.Iterator;

/**
 * This class allows to convert an IGeneratedInfo into another IGeneratedInfo
 * 
 */
public class GeneratedInfoConverter {

	/** The factory of the new generated information */
	protected IGeneratedInfoFactory factory;

	/** The generated text */
	protected CharSequence text;

	/**
	 * Constructor
	 * 
	 */
	public GeneratedInfoConverter() {
		// use GenInfoFactory as factory 
	}
	
	/**
	 * Constructor
	 * 
	 * @param factory the factory to create new tags
	 */
	public GeneratedInfoConverter(IGeneratedInfoFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Convert the IGeneratedInfo
	 * 
	 * @param genInfo			the IGeneratedInfo
	 * @return the converted generated info
	 */
	public IGeneratedInfo convert(IGeneratedInfo genInfo) {
		// With the default toConvert the input is returned unchanged, and no factory or text is
		// set up.
		if (!toConvert(genInfo)) {
			return genInfo;
		}
		initializeConversion(genInfo);
		convertGeneratedInfo(genInfo);
		return createNewGeneratedInfo(genInfo);
	}

	/**
	 * Initialize the conversion
	 * 
	 * @param genInfo			the IGeneratedInfo
	 */
	protected void initializeConversion(IGeneratedInfo genInfo) {
		// The default factory is created only at conversion time, so a factory given to the
		// constructor wins.
		if (factory == null) {
			factory = new GenInfoFactory();
		}
		// The text must be captured before the tag walk, because convertText reads slices of it.
		text = genInfo.getText();
	}

	/**
	 * Convert the IGeneratedInfo
	 * 
	 * @param genInfo			the IGeneratedInfo
	 */
	protected void convertGeneratedInfo(IGeneratedInfo genInfo) {
		convertProperties(genInfo);
		convertTag(genInfo.getRootTag());
	}
	
	/**
	 * Create the new IGeneratedInfo
	 * 
	 * @param genInfo			the IGeneratedInfo
	 * @return the new IGeneratedInfo
	 */
	protected IGeneratedInfo createNewGeneratedInfo(IGeneratedInfo genInfo) {
		return factory.createGeneratedInfo();
	}

	/**
	 * Convert the properties
	 * 
	 * @param genInfo			the IGeneratedInfo
	 */
	@SuppressWarnings("unchecked")
	protected void convertProperties(IGeneratedInfo genInfo) {
		Iterator<String> properties = genInfo.propertyNames();
		while (properties.hasNext()) {
			String originalName = properties.next();
			String propertyName = convertPropertyName(originalName);
			// A null converted name drops the property. The value is looked up under the original
			// name.
			if (propertyName != null) {
				factory.setProperty(propertyName, convertPropertyValue(propertyName, genInfo.getProperty(originalName)));
			}
		}
	}

	/**
	 * @return the converted property name. The default implementation returns a property with the same name
	 */
	protected String convertPropertyName(String propertyName) {
		return propertyName;
	}
	
	/**
	 * @return the converted property value. The default implementation returns the same value
	 */
	protected String convertPropertyValue(String propertyName, String propertyValue) {
		return propertyValue;
	}

	/**
	 * Convert a tag
	 * 
	 * @param tag					the generated tag
	 */
	@SuppressWarnings("unchecked")
	protected void convertTag(IGeneratedTag tag) {
		// A skipped tag still emits its text and sons, so they merge into the enclosing tag.
		boolean skipTag = skipTag(tag);
		if (!skipTag) {
			String tagName = convertTagName(tag);
			beginTag(tagName);
			// Properties come after beginTag so they attach to the new tag.
			convertProperties(tag);
		}
		// Tracks where the last emitted text ended, so the gaps between sons are emitted in order.
		int endIndex = tag.getBeginIndex();
		// When sons are skipped, the whole span from begin to end is emitted as plain text.
		if (!skipSons(tag)) {
			Iterator<IGeneratedTag> sons = tag.sons();
			while (sons.hasNext()) {
				IGeneratedTag son = sons.next();
				convertText(endIndex, son.getBeginIndex());
				convertTag(son);
				endIndex = son.getEndIndex();
			}
		}
		// Emits the trailing text after the last son, or the whole span if there are no sons.
		convertText(endIndex, tag.getEndIndex());
		if (!skipTag) {
			endTag();
		}
	}

	/**
	 * Begin a new tag
	 * 
	 * @param tagName			the tag name
	 */
	protected void beginTag(String tagName) {
		factory.beginTag(tagName);
	}

	/**
	 * Close the last tag
	 * 
	 */
	protected void endTag() {
		factory.endTag();
	}

	/**
	 * Should a tag be skipped ? The default implementation always returns false
	 * 
	 * @param tag					the tag to convert
	 */
	protected boolean skipTag(IGeneratedTag tag) {
		return false;
	}

	/**
	 * Convert the tag properties
	 * 
	 * @param tag					the generated tag
	 */
	@SuppressWarnings("unchecked")
	protected void convertProperties(IGeneratedTag tag) {
		Iterator<String> properties = tag.propertyNames();
		while (properties.hasNext()) {
			String originalName = properties.next();
			String propertyName = convertPropertyName(originalName);
			if (propertyName != null) {
				factory.setProperty(propertyName, convertPropertyValue(propertyName, tag.getProperty(originalName)));
			}
		}
	}

	/**
	 * @return true when the sons of a tag must be skipped. The default implementation always rerturns false
	 */
	protected boolean skipSons(IGeneratedTag tag) {
		return false;
	}
	
	/**
	 * @return the converted tag name. The default implementation returns the same name
	 */
	protected String convertTagName(IGeneratedTag tag) {
		return tag.getName();
	}

	/**
	 * Convert a part of text
	 * 
	 * @param beginIndex			begin index of the part
	 * @param endIndex				end index of the part
	 */
	protected void convertText(int beginIndex, int endIndex) {
		// An empty or reversed range appends nothing.
		if (beginIndex < endIndex) {
			factory.appendText(text.subSequence(beginIndex, endIndex));
		}
	}

	/**
	 * @return true if the IGeneratedInfo to convert
	 */
	protected boolean toConvert(IGeneratedInfo genInfo) {
		return false;
	}

}
