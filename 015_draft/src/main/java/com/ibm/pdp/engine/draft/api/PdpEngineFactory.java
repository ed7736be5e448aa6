/*
 * Creates and persists the draft engine's objects. Generated-info factories and text processors
 * are built fresh. Generated info is read and written as text through GeneratedCodeMgr. A text
 * processor's SourceCodeMixer is saved and restored with Java object serialization. Reading
 * returns a new PdpTextProcessor around the mixer, while loading puts a TextChangeHandler built
 * from the mixer into an existing processor. Any exception from the serialization paths goes to
 * Util.rethrow, and its result is thrown.
 */
package com.ibm.pdp.engine.draft.api;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.editor.core.TextChangeHandler;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.extension.IExtensionManager;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.PrintWriter;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class PdpEngineFactory implements IEngineFactory {
	
	public static final String copyright =
        "Licensed Materials - Property of Example Corp" +
		'\n' + "5724-T07" +
		'\n' + "(C) Copyright Example Corp. 2010.   All rights reserved." +
		'\n' + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public IGeneratedInfoFactory newGeneratedInfoFactory() {
		return new PdpGeneratedInfoFactory();
	}

	public ITextProcessor newTextProcessor() {
		return new PdpTextProcessor();
	}

	public IGeneratedInfo readGeneratedInfo(InputStream in) {
        GeneratedCodeMgr mgr = new GeneratedCodeMgr();
		// No charset is given to the InputStreamReader, so bytes are decoded with the platform
		// default charset.
		mgr.readFrom(new InputStreamReader(in));
		return mgr.wrap();
	}

	public void writeGeneratedInfo(IGeneratedInfo generatedInfo, OutputStream out) {
		// Works only on info produced by this engine, a PdpGeneratedInfo wrapping a
		// GeneratedCodeMgr; anything else fails these casts with a ClassCastException.
		PdpGeneratedInfo pgi = (PdpGeneratedInfo) generatedInfo;
		GeneratedCodeMgr mgr = (GeneratedCodeMgr) pgi.oldGeneratedInfo;
		PrintWriter writer = new PrintWriter(out);
		mgr.writeTo(writer);
		// Flushing pushes the buffered text into out; the stream itself is left open for the
		// caller.
		writer.flush();
	}

	public ITextProcessor readTextProcessor(InputStream in) {
		try {
			// The stream must hold a serialized SourceCodeMixer, as written by writeTextProcessor.
			SourceCodeMixer scm = (SourceCodeMixer) new LocalObjectInputStream(in).readObject();
			return new PdpTextProcessor(scm);
		} catch (Exception e) {
			throw Util.rethrow(e);
		}
	}

	public void loadTextProcessor(ITextProcessor processor, InputStream in) {
		try {
			// Unlike readTextProcessor, this keeps the given processor and only replaces its text
			// event handler, so the processor must be a PdpTextProcessor.
			SourceCodeMixer scm = (SourceCodeMixer) new LocalObjectInputStream(in).readObject();
			((PdpTextProcessor) processor).setTextEventHandler(new TextChangeHandler(scm));
		} catch (Exception e) {
			throw Util.rethrow(e);
		}
	}

	public void writeTextProcessor(ITextProcessor processor, OutputStream out) {
		try {
			new ObjectOutputStream(out).writeObject(((PdpTextProcessor) processor).sourceCodeMixer);
		} catch (Exception e) {
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * Both read paths use this stream, and its resolveClass defers to ObjectInputStream's default
	 * lookup.
	 */
	protected static class LocalObjectInputStream extends ObjectInputStream {

		public LocalObjectInputStream(InputStream is) throws IOException {
			super(is);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			return super.resolveClass(desc);
		}
	}

	public IExtensionManager getExtensionManager() {
		return null;
	}

	public void setExtensionManager(IExtensionManager extensionManager) {
	}

	public void loadTextProcessor(ITextProcessor processor, XMLStreamReader in) {
	}

	public void writeTextProcessor(ITextProcessor processor, XMLStreamWriter out) {
	}

}
