package com.ibm.pdp.engine.draft.api;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Properties;

/**
 * Generated information factory backed by a {@link GeneratedCodeMgr}. <br>
 * 
 */
public class PdpGeneratedInfoFactory implements IGeneratedInfoFactory {

	/** the generated code manager */
	protected GeneratedCodeMgr		generatedCodeManager	= new GeneratedCodeMgr();

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$  
            "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$  
            "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
     
	/**
	 * Get the properties associated with the generated information
	 * 
	 * @return all generated information properties
	 */
	public Properties getProperties() {
		return generatedCodeManager.getProperties();
	}

	/**
	 * Set entire properties for the generated information
	 * 
	 * @param properties
	 *            the properties to set
	 */
	@Override
	public void setProperties(Properties properties) {
		generatedCodeManager.setProperties(properties);
	}

	/**
	 * Set a property of the generated information (not supported)
	 * 
	 * @param key
	 *            the key of property to set
	 * @param value
	 *            the value to set
	 */
	public void setProperty(String key, String value) {
		{
			// Single keys cannot be set here; this always throws, so use setProperties with the
			// whole set instead.
			throw new UnsupportedOperationException("Not implemented"); //$NON-NLS-1$
		}
	}

	/**
	 * Append text
	 * 
	 * @param text
	 *            the text to append
	 */
	@Override
	public void appendText(CharSequence text) {
		generatedCodeManager.appendText(text);
	}

	/**
	 * Append interval of text
	 * 
	 * @param begin
	 *            the begin index in text
	 * @param end
	 *            the end index in text
	 * @param text
	 *            the text to build the interval from
	 */
	public void appendTextInterval(int begin, int end, CharSequence text) {
		{
			// The begin index is inclusive and the end index exclusive: begin 2 and end 5 on
			// "abcdefg" append "cde". Indexes outside the text throw before anything is appended.
			generatedCodeManager.appendText(text.subSequence(begin, end));
		}

	}

	/**
	 * Begin tag
	 * 
	 * @param name
	 *            the name of the tag to begin
	 */
	public void beginTag(String name) {
		generatedCodeManager.beginTag(name.toString());

	}

	/**
	 * Begin tag
	 * 
	 * @param name
	 *            the name of the tag to begin
	 * @param properties
	 *            the properties of the tag
	 */
	@Override
	public void beginTag(String name, Properties properties) {
		generatedCodeManager.beginTag(name.toString(), properties);
	}

	/**
	 * End tag
	 * 
	 */
	@Override
	public void endTag() {
		// Closes the innermost open tag by reading its name from the current parent, so callers
		// never pass a name. A tag must have been begun first.
		generatedCodeManager.endTag(generatedCodeManager.currentParent().wrap().getName().toString());
	}

	/**
	 * Create a generated information
	 * 
	 * @return the created generated information
	 */
	@Override
	public IGeneratedInfo createGeneratedInfo() {
		// Hands the built info to the caller and starts a fresh manager. Later appends and tags
		// then cannot alter the returned info, and each call yields only what was built since the
		// previous call.
		IGeneratedInfo toReturn = generatedCodeManager.wrap();
		generatedCodeManager = new GeneratedCodeMgr();
		return toReturn;
	}

	/**
	 * Reformat generated information; currently returns it unchanged
	 * 
	 * @param generated
	 *            the generated information to format
	 * @return the given generated information
	 */
	public IGeneratedInfo reformatGeneratedInfo(IGeneratedInfo generated) {
		{
			return generated;
		}
	}

	/**
	 * Reads into its own manager, so a build in progress in this factory is left untouched. Bytes
	 * are decoded with the platform default charset.
	 */
	public IGeneratedInfo readFrom(InputStream inputStream) {
		GeneratedCodeMgr mgr = new GeneratedCodeMgr();
		mgr.readFrom(new InputStreamReader(inputStream));
		return mgr.wrap();
	}
	
	public void writeTo(IGeneratedInfo generated, OutputStream outputStream) {
		// Only infos backed by a GeneratedCodeMgr are written; any other implementation produces
		// no output and no error.
		if (generated instanceof PdpGeneratedInfo) {
			GeneratedCodeMgr mgr = (GeneratedCodeMgr) ((PdpGeneratedInfo) generated).oldGeneratedInfo;
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream));
			mgr.writeTo(writer);
			writer.flush();
		}
	}

	public void appendTagAndText(IGeneratedTag tagToCopy) {
		throw new UnsupportedOperationException();
	}

}
