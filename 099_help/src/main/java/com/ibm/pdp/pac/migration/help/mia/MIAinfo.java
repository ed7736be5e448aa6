package com.ibm.pdp.pac.migration.help.mia;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**
 * Information AND possible action to run on the MIA
 * 
 *
 */
public class MIAinfo {

	public static final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Software 2012, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * One shared instance is appended to every list, so changing its type, name or properties
	 * changes all of them.
	 */
	public static final MIAinfo CLOSE_TAG = new MIAinfo(
			MIAinfoType.CLOSE_TAG, "");//$NON-NLS-1$

	/**
	 * Create just a tag
	 * 
	 * @param tagName
	 *            the name of the tag
	 * @return a list of info
	 */
	public static List<MIAinfo> CreateATag(String tagName, MIAfile miaFile) {
		List<MIAinfo> result = new ArrayList<MIAinfo>();
		// While the file is in buffer mode no tag is emitted and the list is empty. This also
		// makes the property overloads skip their properties.
		if (miaFile.isInBuffer()) {
			// nothing
			return result;
		}
		MIAinfo miaInfo = new MIAinfo(MIAinfoType.CREATE_TAG, tagName);
		result.add(miaInfo);
		return result;
	}

	/**
	 * Create a shadow tag for macro
	 * 
	 * @param tagName
	 *            the name of the tag
	 * @return a list of info
	 */
	public static List<MIAinfo> CreateAShadowTag(String tagName, MIAfile miaFile) {
		// Unlike the other tag builders, a shadow tag is emitted even in buffer mode; miaFile is
		// not read.
		List<MIAinfo> result = new ArrayList<MIAinfo>();
		MIAinfo miaInfo = new MIAinfo(MIAinfoType.CREATE_SHADOW_TAG, tagName);
		result.add(miaInfo);
		return result;
	}

	/**
	 * Create at the end of the whole MIA a tag with that name
	 * 
	 * @param tagName
	 *            the name of the tag
	 * @return a list of info
	 */
	private static List<MIAinfo> CreateATagBeforeBuffer(String tagName,
			MIAfile miaFile) {
		List<MIAinfo> result = new ArrayList<MIAinfo>();
		if (miaFile.isInBuffer()) {
			// nothing
			return result;
		}
		MIAinfo miaInfo = new MIAinfo(MIAinfoType.CREATE_TAG_IN_BUFFER, tagName);
		result.add(miaInfo);
		return result;
	}

	/**
	 * Creates one tag
	 * 
	 * @param tagName
	 *            the name of the tag
	 * @param properties
	 *            some properties
	 * 
	 * @param miaFile
	 *            the MIA
	 * 
	 * @return a list of info
	 */
	public static List<MIAinfo> CreateATag(String tagName,
			Properties properties, MIAfile miaFile) {
		List<MIAinfo> result = CreateATag(tagName, miaFile);
		// Properties go only onto an opening tag that was actually created.
		if (!result.isEmpty()) {
			result.get(0).addProperties(properties);
		}
		return result;
	}

	/**
	 * Create at the end of the whole MIA a tag with that name
	 * 
	 * @param tagName
	 *            the name of the tag
	 * @param properties
	 *            some properties
	 * @param miaFile
	 *            the MIA
	 * @return a list of info
	 */
	private static List<MIAinfo> CreateATagBeforeBuffer(String tagName,
			Properties properties, MIAfile miaFile) {
		List<MIAinfo> result = CreateATagBeforeBuffer(tagName, miaFile);
		if (!result.isEmpty()) {
			result.get(0).addProperties(properties);
		}
		return result;
	}

	/**
	 * Creates one tag
	 * 
	 * @param tagName
	 *            the name of the tag
	 * 
	 * @param textToInsert
	 *            text to insert in the tag
	 * 
	 * @param properties
	 *            some properties
	 * 
	 * @param miaFile
	 *            the MIA
	 * 
	 * @return a list of info
	 */
	public static List<MIAinfo> CreateATagWithTextAndProperty(String tagName,
			String textToInsert, Properties properties, MIAfile miaFile) {
		List<MIAinfo> result = CreateATag(tagName, properties, miaFile);
		// The text is added even when buffer mode suppressed the tag. Adding it may switch the
		// file into or out of buffer mode.
		result.addAll(InsertText(textToInsert, miaFile));
		return result;
	}

	/**
	 * Creates at the end of the whole MIA a tag with that name
	 * 
	 * @param tagName
	 *            the name of the tag
	 * 
	 * @param textToInsert
	 *            text to insert in the tag
	 * 
	 * @param properties
	 *            some properties
	 * 
	 * @param miaFile
	 *            the MIA
	 * 
	 * @return a list of info
	 */
	public static List<MIAinfo> CreateATagBeforeBufferWithTextAndProperty(
			String tagName, String textToInsert, Properties properties,
			MIAfile miaFile) {
		List<MIAinfo> result = CreateATagBeforeBuffer(tagName, properties, miaFile);
		result.addAll(InsertText(textToInsert, miaFile));
		return result;
	}

	/**
	 * Creates one tag with a text inside
	 * 
	 * @param tagName
	 * @return a list of info (open + text + close)
	 */
	public static List<MIAinfo> CreateOneTagWithText(String tagName,
			String textToInsert, MIAfile miaFile) {
		List<MIAinfo> result = CreateATagWithTextAndProperty(tagName,
				textToInsert, null, miaFile);
		// InsertText always adds at least one entry, so CLOSE_TAG is appended every time.
		if (!result.isEmpty()) {
			// close
			result.add(CLOSE_TAG);
		}
		return result;
	}

	/**
	 * Creates one tag with a text inside
	 * 
	 * @param tagName
	 * @return a list of info (open + text + close)
	 */
	public static List<MIAinfo> CreateOneTagWithTextAndProperty(String tagName,
			String textToInsert, Properties properties, MIAfile miaFile) {
		List<MIAinfo> result = CreateATagWithTextAndProperty(tagName,
				textToInsert, properties, miaFile);
		if (!result.isEmpty()) {
			// close
			result.add(CLOSE_TAG);
		}
		return result;
	}

	/**
	 * 
	 * @param textToInsert
	 * @param miaFile
	 * @return a list of info
	 * 
	 *         INSERT TEXT
	 * 
	 *         OR
	 * 
	 *         WRITE IN BUFFER ... MODIFY BUFFER, INSERT BUFFER IN TEXT
	 * 
	 */
	public static List<MIAinfo> InsertText(String textToInsert, MIAfile miaFile) {

		List<MIAinfo> result = new ArrayList<MIAinfo>();

		// The beginning test comes first, so a text that starts the buffer is never checked for
		// ending it. Each call changes the file's buffer state, so texts must be passed in
		// document order.
		if (miaFile.isBufferBeginning(textToInsert)) {
			// notify by setting the beginning of the buffer mode
			miaFile.bufferBegin();
			// insert in buffer
			MIAinfo miaInfo = new MIAinfo(MIAinfoType.WRITE_IN_BUFFER, textToInsert);
			result.add(miaInfo);
		} else if (miaFile.isInBuffer()) {
			// insert in buffer
			MIAinfo miaInfo = new MIAinfo(MIAinfoType.WRITE_IN_BUFFER, textToInsert);
			result.add(miaInfo);
			// end ?
			if (miaFile.isBufferEnding(textToInsert)) {
				// notify for end of insertion
				miaFile.bufferEnd();
				// modify the buffer
				miaInfo = new MIAinfo(MIAinfoType.MODIFY_BUFFER, "");//$NON-NLS-1$
				// On the ending text the buffer is closed first, then MODIFY_BUFFER is emitted
				// before INSERT_BUFFER_IN_TEXT.
				result.add(miaInfo);
				miaInfo = new MIAinfo(MIAinfoType.INSERT_BUFFER_IN_TEXT, "");//$NON-NLS-1$
				result.add(miaInfo);
			}
		} else {
			result.add(new MIAinfo(MIAinfoType.INSERT_TEXT, textToInsert));
		}
		return result;
	}

	/**
	 * Keys and values must be Strings. Another key type fails the cast, and a non-String value
	 * makes setProperty throw. The result is a new table, unaffected by later changes to p.
	 */
	public static Properties DuplicateProperties(Properties p) {
		Properties res = new Properties();
		for (Enumeration<Object> en = p.keys(); en.hasMoreElements();) {
			String key = (String) en.nextElement();
			res.setProperty(key, p.getProperty(key));
		}
		return res;
	}

	// ------------------------------------------------------

	private MIAinfoType type;
	private String textOrTagName;
	private Properties properties;

	/**
	 * Constructor
	 * 
	 * @param type
	 * @param textOrTagName
	 */
	protected MIAinfo(MIAinfoType type, String textOrTagName) {
		super();
		this.type = type;

		// Only CREATE_TAG and CREATE_TAG_IN_BUFFER names lose their spaces, so "F10 A" becomes
		// "F10A". Shadow tag names, texts and names set later with modifyTextOrTagName keep them.
		this.textOrTagName = ((type == MIAinfoType.CREATE_TAG) || (type == MIAinfoType.CREATE_TAG_IN_BUFFER)) ? TransformTagName(textOrTagName)
				: textOrTagName;
	}

	/**
	 * @return the type
	 */
	public MIAinfoType getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(MIAinfoType type) {
		this.type = type;
	}

	/**
	 * @return the textOrTagName
	 */
	public String getTextOrTagName() {
		return textOrTagName;
	}

	/**
	 * @return the properties
	 */
	public Properties getProperties() {
		if (this.properties == null) {
			this.properties = new Properties();
		}
		return this.properties;
	}

	/**
	 * Add a property
	 * 
	 * @param propertyName
	 * @param value
	 */
	public void addProperty(String propertyName, String value) {
		getProperties().setProperty(propertyName, value);
	}// addProperty

	/**
	 * Add properties
	 * 
	 * @param properties
	 */
	public void addProperties(Properties properties) {
		if (properties == null) {
			return;
		}
		// Same String-only rule as DuplicateProperties. Existing keys are overwritten.
		for (Enumeration<Object> en = properties.keys(); en.hasMoreElements();) {
			String key = (String) en.nextElement();
			getProperties().setProperty(key, properties.getProperty(key));
		}
	}// addProperties

	/**
	 * Transform the tag name
	 * 
	 * @param st
	 *            the name to transform
	 * @return
	 */
	public static String TransformTagName(String st) {
		// Removes plain spaces only; tabs and other blanks stay.
		return st.replaceAll(" ", "");//$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Change the name
	 * 
	 * @param newText
	 */
	public void modifyTextOrTagName(String newText) {
		textOrTagName = newText;
	}

	/**
	 * String representation
	 */
	@Override
	public String toString() {
		// CLOSE_TAG prints as "CLOSE_TAG " with a trailing space, because its name is empty.
		return new StringBuilder(String.valueOf(getType())).append(" ").append(
				getTextOrTagName()).toString();
	}// toString

}// MIAinfo
