package com.ibm.pdp.engine.util.geninfo;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;

import java.util.Iterator;

/**
 * Generic converter of generated code information (based on visitor pattern)
 *
 */
public class GeneratedInfoConverter {

    /**
     * The associated generated info factory
     */
    protected IGeneratedInfoFactory factory;

    /**
     * The text
     */
    protected CharSequence text;

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp.2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosurerestricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Default constructor
     */
    public GeneratedInfoConverter() {
        super();
    }

    /**
     * Constructor for the converter
     * 
     * @param factory the factory to use to create the result generated info
     */
    public GeneratedInfoConverter(IGeneratedInfoFactory factory) {
        super();
        this.factory = factory;
    }

    /**
     * Convert a generated info
     * 
     * @param generatedInfoToConvert the generated info to convert
     * @return the converted generated info
     */
    public IGeneratedInfo convert(IGeneratedInfo generatedInfoToConvert) {
        if (toConvert(generatedInfoToConvert)) {
            initializeConversion(generatedInfoToConvert);
            convertGeneratedInfo(generatedInfoToConvert);
            return createNewGeneratedInfo(generatedInfoToConvert);
        }
        return generatedInfoToConvert;
    }

    /**
     * Initialize conversion variables
     * 
     * @param generatedInfoToConvert the generated info to convert
     */
    protected void initializeConversion(IGeneratedInfo generatedInfoToConvert) {
        text = generatedInfoToConvert.getText();
    }

    /**
     * Convert a generated info
     * 
     * @param generatedInfo the generated info to convert
     */
    protected void convertGeneratedInfo(IGeneratedInfo generatedInfo) {
        convertProperties(generatedInfo);
        convertTag(generatedInfo.getRootTag());
    }

    /**
     * Create the new generated info
     * 
     * @param originalGeneratedInfo the converted generated info
     * @return the new generated info built by the factory
     */
    protected IGeneratedInfo createNewGeneratedInfo(IGeneratedInfo originalGeneratedInfo) {
        return factory.createGeneratedInfo();
    }

    /**
     * Convert the properties of a generated info.<br/>
     * May be redefined to handle specific generated info properties
     * 
     * @param generatedInfo the generated info to convert
     */
    protected void convertProperties(IGeneratedInfo generatedInfo) {
        for (Iterator<String> keys = generatedInfo.propertyNames(); keys.hasNext();) {
            String originalKey = keys.next();
            String key = convertPropertyName(originalKey);
            if (key != null) {
                factory.setProperty(key, convertPropertyValue(key, generatedInfo.getProperty(originalKey)));
            }
        }
    }

    /**
     * Convert a property name
     * 
     * @param key the property name to convert
     * @return the new key or null to remove the property
     */
    protected String convertPropertyName(String key) {
        return key;
    }

    /**
     * Convert a property value
     * 
     * @param key the associated key
     * @param value the value to convert
     * @return the new value
     */
    protected String convertPropertyValue(String key, String value) {
        return value;
    }

    /**
     * Convert a tag<br/>
     * Generally, this method is not redefined and call redefined methods
     * {@link #tagConversionMode(IGeneratedTag)} and {@link #convertProperties(IGeneratedTag)},
     * {@link #convertTagName(IGeneratedTag)}
     * 
     * @param tag the tag to convert
     */
    protected void convertTag(IGeneratedTag tag) {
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
        }
    }

    /**
     * Convert a tag in regular way (sons stay recursively sons)
     * 
     * @param tag the tag to convert
     */
    protected void convertRegularTag(IGeneratedTag tag) {
        String tagName = convertTagName(tag);
        beginTag(tagName);
        convertProperties(tag);

        int previousIdx = tag.getBeginIndex();
        for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
            IGeneratedTag son = sons.next();
            convertText(previousIdx, son.getBeginIndex());
            convertTag(son);
            previousIdx = son.getEndIndex();
        }
        convertText(previousIdx, tag.getEndIndex());

        endTag(tagName);
    }

    /**
     * Convert the sons of a tag<br/>
     * The tag is skipped, its text and its sons are converted
     * 
     * @param tag the tag to skip
     */
    protected void convertSkipTag(IGeneratedTag tag) {
        int previousIdx = tag.getBeginIndex();
        for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
            IGeneratedTag son = sons.next();
            convertText(previousIdx, son.getBeginIndex());
            convertTag(son);
            previousIdx = son.getEndIndex();
        }
        convertText(previousIdx, tag.getEndIndex());
    }

    /**
     * Convert the sons of a tag<br/>
     * The tag and its own text are skipped, its sons are converted
     * 
     * @param tag the tag to skip
     */
    protected void convertSkipTagAndText(IGeneratedTag tag) {
        for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
            IGeneratedTag son = sons.next();
            convertTag(son);
        }
    }

    /**
     * Convert a tree skipping all tags<br/>
     * The text is simply copied
     * 
     * @param tag the tag to skip
     */
    protected void convertSkipTagTree(IGeneratedTag tag) {
        convertText(tag.getBeginIndex(), tag.getEndIndex());
    }

    /**
     * Convert a tree skipping all tags and text<br/>
     * Nothing is copied
     * 
     * @param tag the tag to skip
     */
    protected void convertSkipTagTreeAndText(IGeneratedTag tag) {
        // Default is to do nothing
    }

    /**
     * Create a copy of the tag<br/>
     * The tag stays in the tree with its properties, sons and text are converted
     * 
     * @param tag the tag to copy
     */
    protected void convertCopyTag(IGeneratedTag tag) {
        beginTag(tag.getName());
        for (Iterator<String> propertyNames = tag.propertyNames(); propertyNames.hasNext();) {
            String propertyName = propertyNames.next();
            factory.setProperty(propertyName, tag.getProperty(propertyName));
        }

        int previousIdx = tag.getBeginIndex();
        for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
            IGeneratedTag son = sons.next();

            convertText(previousIdx, son.getBeginIndex());
            convertTag(son);
            previousIdx = son.getEndIndex();
        }
        convertText(previousIdx, tag.getEndIndex());

        endTag(tag.getName());
    }

    /**
     * Create a copy of the tag<br/>
     * The tag stays in the tree and its own text is copied as is, sons are converted
     * 
     * @param tag the tag to copy
     */
    protected void convertCopyTagAndText(IGeneratedTag tag) {
        beginTag(tag.getName());
        for (Iterator<String> propertyNames = tag.propertyNames(); propertyNames.hasNext();) {
            String propertyName = propertyNames.next();
            factory.setProperty(propertyName, tag.getProperty(propertyName));
        }

        int previousIdx = tag.getBeginIndex();
        for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
            IGeneratedTag son = sons.next();

            factory.appendTextInterval(previousIdx, son.getBeginIndex(), text);
            convertTag(son);
            previousIdx = son.getEndIndex();
        }
        factory.appendTextInterval(previousIdx, tag.getEndIndex(), text);

        endTag(tag.getName());
    }

    /**
     * Create a copy of the tag<br/>
     * The tag stays in the tree, sons are recursively copied and text is converted
     * 
     * @param tag the tag to copy
     */
    protected void convertCopyTagTree(IGeneratedTag tag) {
        beginTag(tag.getName());
        for (Iterator<String> propertyNames = tag.propertyNames(); propertyNames.hasNext();) {
            String propertyName = propertyNames.next();
            factory.setProperty(propertyName, tag.getProperty(propertyName));
        }

        int previousIdx = tag.getBeginIndex();
        for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
            IGeneratedTag son = sons.next();

            convertText(previousIdx, son.getBeginIndex());
            convertCopyTagTree(son);// sons are copied, not converted
            previousIdx = son.getEndIndex();
        }
        convertText(previousIdx, tag.getEndIndex());

        endTag(tag.getName());
    }

    /**
     * Create a copy of the tag<br/>
     * The tree is inserted as is, including text
     * 
     * @param tag the tag to copy
     */
    protected void convertCopyTagTreeAndText(IGeneratedTag tag) {
        factory.appendTagAndText(tag);
    }

    /**
     * Add a tag to the result generated info
     * 
     * @param tagName the tag name
     */
    protected void beginTag(String tagName) {
        factory.beginTag(tagName);
    }

    /**
     * End the current tag of the result generated info
     * 
     * @param tagName the tag name
     */
    protected void endTag(String tagName) {
        factory.endTag();
    }

    /**
     * Decide how to convert the input tag<br/>
     * May be redefined to handle specific generated tags<br/>
     * Default is to do a regular conversion
     * 
     * @param tag the tag to check
     * @return the decided conversion mode
     */
    protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
        return TagConversionMode.Convert;
    }

    /**
     * Convert the properties of a tag<br/>
     * May be redefined to handle specific tag properties
     * 
     * @param tag the generated tag to convert
     */
    protected void convertProperties(IGeneratedTag tag) {
        for (Iterator<String> keys = tag.propertyNames(); keys.hasNext();) {
            String originalKey = keys.next();
            String key = convertPropertyName(originalKey);
            if (key != null) {
                factory.setProperty(key, convertPropertyValue(key, tag.getProperty(originalKey)));
            }
        }
    }

    /**
     * Convert a tag name<br/>
     * May be redefined
     * 
     * @param tag the generated tag
     * @return the new name
     */
    protected String convertTagName(IGeneratedTag tag) {
        return tag.getName();
    }

    /**
     * Convert a piece of text
     * 
     * @param beginIdx the begin index in the text to convert
     * @param endIdx the end index in the text to convert
     */
    protected void convertText(int beginIdx, int endIdx) {
        if (beginIdx < endIdx) {
            factory.appendTextInterval(beginIdx, endIdx, text);
        }
    }

    /**
     * Does the generated info ask for conversion ?
     * 
     * @param generatedInfo the generated info to check
     * @return true if the generated info ask for a conversion
     */
    protected boolean toConvert(IGeneratedInfo generatedInfo) {
        return false;
    };

}
