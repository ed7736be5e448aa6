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
 * This is the delegate for handling generated code.
 * It wraps over a generated code manager.
 * And also proposes to read/write generated information from/to streams.
 */
public class PdpGeneratedInfoFactory implements IGeneratedInfoFactory {

	protected GeneratedCodeMgr generatedCodeManager = new GeneratedCodeMgr();

	/**
	 * Get all the properties of this tool.
	 * 
	 * @return
	 */
	public Properties getProperties() {
		return generatedCodeManager.getProperties();
	}

	/**
	 * Set all the properties of this tool.
	 * 
	 * @param properties
	 */
	@Override
	public void setProperties(Properties properties) {
		generatedCodeManager.setProperties(properties);
	}

	public void setProperty(String name, String value) {
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * Append text to the current node.
	 * 
	 * @param text
	 */
	@Override
	public void appendText(CharSequence text) {
		generatedCodeManager.appendText(text);
	}

	public void appendTextInterval(int beginIdx, int endIdx, CharSequence text) {
		// The end index is exclusive: with beginIdx 2 and endIdx 5 on "abcdefg", "cde" is
		// appended. Indices outside the text throw IndexOutOfBoundsException.
		generatedCodeManager.appendText(text.subSequence(beginIdx, endIdx));
	}

	/**
	 * Begin a tag.
	 * 
	 * @param name
	 */
	public void beginTag(String name) {
		generatedCodeManager.beginTag(name.toString());
	}

	/**
	 * Begin a tag with special properties.
	 * 
	 * @param name
	 * @param properties
	 */
	@Override
	public void beginTag(String name, Properties properties) {
		generatedCodeManager.beginTag(name.toString(), properties);
	}

	/**
	 * End the tag of the current parent node.
	 */
	@Override
	public void endTag() {
		// Closes by the name of the current parent, so the innermost open tag is the one ended.
		generatedCodeManager.endTag(generatedCodeManager.currentParent().wrap().getName().toString());
	}

	@Override
	public IGeneratedInfo createGeneratedInfo() {
		// Wrap the manager built so far and start a fresh one, so later appends and tags go to the
		// next info, not the returned one. Nothing here copies earlier properties onto the new
		// manager.
		IGeneratedInfo toReturn = generatedCodeManager.wrap();
		generatedCodeManager = new GeneratedCodeMgr();
		return toReturn;
	}

	/**
	 * Returns the generated code unchanged.
	 * 
	 * @param generated
	 *            the generated code to format
	 * @return the same generated code
	 */
	public IGeneratedInfo reformatGeneratedInfo(IGeneratedInfo generated) {
		return generated;
	}

	// elements serialization

	/**
	 * Generates an IGeneratedInfo from an InputStream.
	 * 
	 * @param is
	 *            input stream
	 * @return an initialized IGeneratedInfo
	 */
	public IGeneratedInfo readFrom(InputStream is) {
		// A separate manager, so reading never disturbs the info this factory is building.
		GeneratedCodeMgr mgr = new GeneratedCodeMgr();
		mgr.readFrom(new InputStreamReader(is));
		return mgr.wrap();
	}

	/**
	 * Write a generated info into an OutputStream.
	 * 
	 * @param generated
	 *            the generated info, must be initialized
	 * @param os
	 *            the output stream
	 */
	public void writeTo(IGeneratedInfo generated, OutputStream os) {
		// Only the PdpGeneratedInfo wrappers of a GeneratedCodeMgr are accepted; any other
		// IGeneratedInfo throws ClassCastException. The writer uses the platform default charset,
		// as readFrom does.
		GeneratedCodeMgr mgr = (GeneratedCodeMgr) ((PdpGeneratedInfo) generated).oldGeneratedInfo;
		PrintWriter writer = new PrintWriter(new OutputStreamWriter(os));
		mgr.writeTo(writer);
		writer.flush();
	}

	public void appendTagAndText(IGeneratedTag tagToCopy) {
		throw new UnsupportedOperationException();
	}
	
}
