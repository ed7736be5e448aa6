package com.ibm.pdp.engine.util.geninfo;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;

import java.util.Iterator;

/**
 * Copy a {@link IGeneratedInfo generated information} by converting data : <br>
 * - by default all tags and text are converted;<br>
 * - {@link #tagConversionMode(IGeneratedTag)} enables to change this <br>
 */
public class GeneratedInfoConverter {

	/** the generated info factory to use for creating converted info */
	protected IGeneratedInfoFactory factory;
	/** generated info text */
	protected CharSequence text;

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosurerestricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Constructor
	 */
	public GeneratedInfoConverter() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param factory the generated info factory to use for creating converted info
	 */
	public GeneratedInfoConverter(IGeneratedInfoFactory factory) {
		super();
		this.factory= factory;
	}

	/**
	 * Convert generated information<br>
	 * If no conversion is necessary, return intial generated info without any copy (caller should test it)
	 * 
	 * @param generatedInfoToConvert generated information to convert
	 * 
	 * @return converted generated information
	 */
	public IGeneratedInfo convert(IGeneratedInfo generatedInfoToConvert) {
		// toConvert returns false here, so without an override the caller gets the very same
		// instance back. Comparing identity tells whether a copy was made.
		if (!toConvert(generatedInfoToConvert)) {
			return generatedInfoToConvert;
		}
		// This must run first because convertText and the copy modes read the text field it sets.
		// Reusing this converter overwrites that field.
		initializeConversion(generatedInfoToConvert);
		// All converted content is pushed into the factory here. The result is only taken from the
		// factory afterwards.
		convertGeneratedInfo(generatedInfoToConvert);
		return createNewGeneratedInfo(generatedInfoToConvert);
	}

	/**
	 * @return true if generatedInfoToConvert must be converted
	 */
	protected boolean toConvert(IGeneratedInfo generatedInfoToConvert) {
		// By default every info is left unconverted. Subclasses opt in.
		return false;
	}

	/**
	 * Initialize conversion before converting
	 */
	protected void initializeConversion(IGeneratedInfo generatedInfoToConvert) {
		text= generatedInfoToConvert.getText();
	}

	/**
	 * Convert generated info
	 * 
	 * @param generatedInfoToConvert generated information to convert
	 */
	protected void convertGeneratedInfo(IGeneratedInfo generatedInfoToConvert) {
		convertProperties(generatedInfoToConvert);
		convertTag(generatedInfoToConvert.getRootTag());
	}

	/**
	 * @return new generated info (built from generatedInfoToConvert)
	 */
	protected IGeneratedInfo createNewGeneratedInfo(IGeneratedInfo generatedInfoToConvert) {
		// The argument is unused by default, and the factory builds the result from what was fed
		// to it. With the no-argument constructor, the factory field stays null unless a subclass
		// assigns it.
		return factory.createGeneratedInfo();
	}

	/**
	 * Convert generated info properties
	 * 
	 * @param generatedInfo generated info
	 */
	protected void convertProperties(IGeneratedInfo generatedInfo) {
		String name;
		for (Iterator<String> names= generatedInfo.propertyNames(); names.hasNext();) {
			String originalName= names.next();
			// A null converted name drops that property.
			if ((name= convertPropertyName(originalName)) != null) {
				factory.setProperty(name, convertPropertyValue(name, generatedInfo.getProperty(originalName)));
			}
		}
	}

	/**
	 * @return converted property name
	 */
	protected String convertPropertyName(String name) {
		return name;
	}

	/**
	 * @return converted property value (with the name already converted)
	 */
	protected String convertPropertyValue(String name, String value) {
		return value;
	}

	/**
	 * Convert tag
	 * 
	 * @param tag generated info tag
	 */
	protected void convertTag(IGeneratedTag tag) {
		// A null mode makes this switch throw NullPointerException. A constant with no case below
		// falls to default, which drops the tag together with its sons and text.
		switch (tagConversionMode(tag)) {
		case Convert:
			convertRegularTag(tag);
			break;
		case SkipTag:
			convertSkipTag(tag);
			break;
		case SkipTagAndText:
			convertSkipTagAndText(tag);
			break;
		case SkipTagTree:
			convertSkipTagTree(tag);
			break;
		case SkipTagTreeAndText:
			convertSkipTagTreeAndText(tag);
			break;
		case CopyTag:
			convertCopyTag(tag);
			break;
		case CopyTagAndText:
			convertCopyTagAndText(tag);
			break;
		case CopyTagTree:
			convertCopyTagTree(tag);
			break;
		case CopyTagTreeAndText:
			convertCopyTagTreeAndText(tag);
			break;
		default:
			break;
		}
	}

	/**
	 * Convert tag, using conversion of it's name, properties, sons and text
	 * 
	 * @param tag generated info tag
	 */
	protected void convertRegularTag(IGeneratedTag tag) {
		String tagName= convertTagName(tag);

		beginTag(tagName);
		convertProperties(tag);
		// Text between sons is emitted in order around them. For a tag spanning 0-20 with sons at
		// 5-10 and 12-15, the output is text 0-5, son, text 10-12, son, text 15-20. Sons are
		// expected in ascending, non-overlapping order within the tag range.
		int previousIdx= tag.getBeginIndex();
		for (Iterator<IGeneratedTag> sons= tag.sons(); sons.hasNext();) {
			IGeneratedTag son= sons.next();
			convertText(previousIdx, son.getBeginIndex());
			convertTag(son);
			previousIdx= son.getEndIndex();
		}
		convertText(previousIdx, tag.getEndIndex());
		// The tag is closed only after its sons and trailing text, so the output nesting matches
		// the input.
		endTag(tagName);
	}

	/**
	 * Convert tag, not using conversion of it's name and properties : only converting it's sons (if any) and text<br>
	 * Note: This method is similar to {@link #convertRegularTag(IGeneratedTag)} without tag creation
	 * 
	 * @param tag generated info tag
	 */
	protected void convertSkipTag(IGeneratedTag tag) {
		int previousIdx= tag.getBeginIndex();
		for (Iterator<IGeneratedTag> sons= tag.sons(); sons.hasNext();) {
			IGeneratedTag son= sons.next();
			convertText(previousIdx, son.getBeginIndex());
			convertTag(son);
			previousIdx= son.getEndIndex();
		}
		convertText(previousIdx, tag.getEndIndex());
	}

	/**
	 * Convert tag, not using conversion of it's name, properties and text : only converting it's sons (if any)
	 * 
	 * @param tag generated info tag
	 */
	protected void convertSkipTagAndText(IGeneratedTag tag) {
		// Text outside the sons is dropped. Each son's own text still follows that son's own mode.
		for (Iterator<IGeneratedTag> sons= tag.sons(); sons.hasNext();) {
			IGeneratedTag son= sons.next();
			convertTag(son);
		}
	}

	/**
	 * Do not convert tag and it's sons, only converting it's text
	 * 
	 * @param tag generated info tag
	 */
	protected void convertSkipTagTree(IGeneratedTag tag) {
		// One interval covers the whole range, so the text of all descendants is kept while their
		// tags vanish.
		convertText(tag.getBeginIndex(), tag.getEndIndex());
	}

	/**
	 * Do not convert tag (and it's sons/text)
	 * 
	 * @param tag generated info tag
	 */
	protected void convertSkipTagTreeAndText(IGeneratedTag tag) {
		// do nothing
	}

	/**
	 * Convert tag : copy it's name and properties ; it's sons and text are converted
	 * 
	 * @param tag generated info tag
	 */
	protected void convertCopyTag(IGeneratedTag tag) {
		beginTag(tag.getName());
		// Names and values are copied verbatim, bypassing convertPropertyName and
		// convertPropertyValue.
		for (Iterator<String> names= tag.propertyNames(); names.hasNext();) {
			String name= names.next();
			factory.setProperty(name, tag.getProperty(name));
		}
		int previousIdx= tag.getBeginIndex();
		for (Iterator<IGeneratedTag> sons= tag.sons(); sons.hasNext();) {
			IGeneratedTag son= sons.next();
			convertText(previousIdx, son.getBeginIndex());
			convertTag(son);
			previousIdx= son.getEndIndex();
		}
		convertText(previousIdx, tag.getEndIndex());
		endTag(tag.getName());
	}

	/**
	 * Convert tag : copy it's name, properties and text ; it's sons are converted
	 * 
	 * @param tag generated info tag
	 */
	protected void convertCopyTagAndText(IGeneratedTag tag) {
		beginTag(tag.getName());
		for (Iterator<String> names= tag.propertyNames(); names.hasNext();) {
			String name= names.next();
			factory.setProperty(name, tag.getProperty(name));
		}
		int previousIdx= tag.getBeginIndex();
		for (Iterator<IGeneratedTag> sons= tag.sons(); sons.hasNext();) {
			IGeneratedTag son= sons.next();
			// This calls the factory directly, so an overriding convertText is not used. Empty
			// intervals, as between adjacent sons, are passed on too.
			factory.appendTextInterval(previousIdx, son.getBeginIndex(), text);
			convertTag(son);
			previousIdx= son.getEndIndex();
		}
		factory.appendTextInterval(previousIdx, tag.getEndIndex(), text);
		endTag(tag.getName());
	}

	/**
	 * Copy tag : copy it's name and properties ; on it's sons use {@link #convertCopyTagTree(IGeneratedTag)}, text is converted
	 * 
	 * @param tag generated info tag
	 */
	protected void convertCopyTagTree(IGeneratedTag tag) {
		beginTag(tag.getName());
		for (Iterator<String> names= tag.propertyNames(); names.hasNext();) {
			String name= names.next();
			factory.setProperty(name, tag.getProperty(name));
		}
		int previousIdx= tag.getBeginIndex();
		for (Iterator<IGeneratedTag> sons= tag.sons(); sons.hasNext();) {
			IGeneratedTag son= sons.next();
			convertText(previousIdx, son.getBeginIndex());
			// Descendants are copied the same way without asking tagConversionMode.
			convertCopyTagTree(son);
			previousIdx= son.getEndIndex();
		}
		convertText(previousIdx, tag.getEndIndex());
		endTag(tag.getName());
	}

	/**
	 * Copy tag : copy it's name and properties, it's sons and text
	 * 
	 * @param tag generated info tag
	 */
	protected void convertCopyTagTreeAndText(IGeneratedTag tag) {
		// The whole subtree goes to the factory, and no hook of this class runs for it.
		factory.appendTagAndText(tag);
	}

	/**
	 * Begin tag
	 * 
	 * @param tagName converted tag name
	 */
	protected void beginTag(String tagName) {
		factory.beginTag(tagName);
	}

	/**
	 * End tag
	 * 
	 * @param tagName converted tag name
	 */
	protected void endTag(String tagName) {
		// The name is only for overrides; the factory call closes without it.
		factory.endTag();
	}

	/**
	 * @param tag generated info tag
	 * 
	 * @return how the tag must be converted
	 */
	protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
		return TagConversionMode.Convert;
	}

	/**
	 * Default conversion of tag properties
	 * 
	 * @param tag tag to convert
	 */
	protected void convertProperties(IGeneratedTag tag) {
		String name;
		for (Iterator<String> names= tag.propertyNames(); names.hasNext();) {
			String originalName= names.next();
			if ((name= convertPropertyName(originalName)) != null) {
				factory.setProperty(name, convertPropertyValue(name, tag.getProperty(originalName)));
			}
		}
	}

	/**
	 * Convert tag name
	 * 
	 * @param tag tag to convert
	 * 
	 * @return converted tag's name
	 */
	protected String convertTagName(IGeneratedTag tag) {
		return tag.getName();
	}

	/**
	 * Convert text, inside current tag.
	 * 
	 * @param beginIdx text begin index
	 * @param endIdx text end index
	 */
	protected void convertText(int beginIdx, int endIdx) {
		// Empty and inverted intervals are skipped, for example when one son ends exactly where
		// the next begins.
		if (beginIdx < endIdx) {
			factory.appendTextInterval(beginIdx, endIdx, text);
		}
	}

}
