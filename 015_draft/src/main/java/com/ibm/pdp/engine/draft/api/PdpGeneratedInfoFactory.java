/*
 * Builds generated info step by step. Callers append text and open and close named tags on one
 * GeneratedCodeMgr held in a field. createGeneratedInfo then wraps that manager and puts a fresh
 * one in its place, so the next build starts empty. endTag closes whatever tag is the manager's
 * current parent, so tags end innermost first. readFrom and writeTo turn generated info into text
 * and back, in the same way as the engine factory.
 */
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

public class PdpGeneratedInfoFactory implements IGeneratedInfoFactory {

	/**
	 * Holds the info under construction; createGeneratedInfo replaces it, so every append and tag
	 * call goes to the build in progress.
	 */
	protected GeneratedCodeMgr generatedCodeManager = new GeneratedCodeMgr();
	
	public static final String copyright =
        "Licensed Materials - Property of Example Corp" +
		'\n' + "5724-T07" +
		'\n' + "(C) Copyright Example Corp. 2010.   All rights reserved." +
		'\n' + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#getProperties()
	 */
	public Properties getProperties() {
		// Properties belong to the build in progress and are dropped along with the manager when
		// createGeneratedInfo starts a new one.
		return generatedCodeManager.getProperties();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#setProperties(java.util.Properties)
	 */
	public void setProperties(Properties properties) {
		generatedCodeManager.setProperties(properties);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String name, String value) {
		throw new UnsupportedOperationException("Not implemented");
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#appendText(java.lang.CharSequence)
	 */
	public void appendText(CharSequence text) {
		generatedCodeManager.appendText(text);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#appendTextInterval(int, int, java.lang.CharSequence)
	 */
	public void appendTextInterval(int beginIdx, int endIdx, CharSequence text) {
		// beginIdx is inclusive and endIdx exclusive, as in CharSequence.subSequence; e.g. (2, 5,
		// "abcdefg") appends "cde", and indices out of range throw IndexOutOfBoundsException.
		generatedCodeManager.appendText(text.subSequence(beginIdx, endIdx));
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#beginTag(java.lang.String)
	 */
	public void beginTag(String name) {
		generatedCodeManager.beginTag(name.toString());
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#beginTag(java.lang.String, java.util.Properties)
	 */
	public void beginTag(String name, Properties properties) {
		generatedCodeManager.beginTag(name.toString(), properties);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#endTag()
	 */
	public void endTag() {
		// Looks up the name of the innermost open tag through its wrapper and ends that tag, so
		// callers need not repeat the name given to beginTag.
		generatedCodeManager.endTag(generatedCodeManager.currentParent().wrap().getName().toString());
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#createGeneratedInfo()
	 */
	public IGeneratedInfo createGeneratedInfo() {
		// Wrapping happens before the swap, so the returned info stays tied to the finished
		// manager while later calls go to the new, empty one.
		IGeneratedInfo toReturn = generatedCodeManager.wrap();
		generatedCodeManager = new GeneratedCodeMgr();
		return toReturn;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#reformatGeneratedInfo(com.ibm.pdp.engine.IGeneratedInfo)
	 */
	public IGeneratedInfo reformatGeneratedInfo(IGeneratedInfo generated) {
		// The argument comes back unchanged; no reformatting is done.
		return generated;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#readFrom(java.io.InputStream)
	 */
	public IGeneratedInfo readFrom(InputStream is) {
        GeneratedCodeMgr mgr = new GeneratedCodeMgr();
		mgr.readFrom(new InputStreamReader(is));
		return mgr.wrap();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfoFactory#writeTo(com.ibm.pdp.engine.IGeneratedInfo, java.io.OutputStream)
	 */
	public void writeTo(IGeneratedInfo generated, OutputStream os) {
		// Any other IGeneratedInfo implementation is skipped and nothing is written.
		if (generated instanceof PdpGeneratedInfo) {
			GeneratedCodeMgr mgr = (GeneratedCodeMgr) ((PdpGeneratedInfo) generated).oldGeneratedInfo;
			// Unlike the engine factory this adds an OutputStreamWriter; both paths encode with
			// the platform default charset, and os is flushed but not closed.
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(os));
			mgr.writeTo(writer);
			writer.flush();
		}
		
	}

	public void appendTagAndText(IGeneratedTag tagToCopy) {
		throw new UnsupportedOperationException();
		
	}

}
