/*
 * Converts generated infos to and from a small XML-like text, and hands out the turbo engine's
 * generated info factories, text processors and their StAX serializers. Writing walks the root tag
 * recursively and places escaped slices of the text between son tags, so the tag tree can be
 * rebuilt from where tags fall in the text. Reading loads the whole stream into one string.
 * GeneratedInfoParser then consumes it left to right with a single cursor, while readGeneratedInfo
 * replays each opening and closing tag as beginTag and endTag calls on a fresh
 * IGeneratedInfoFactory. Both directions share the SPECIALS and REPLACEMENTS tables.
 */
package com.ibm.pdp.engine.turbo;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IExtensionManager;
import com.ibm.pdp.engine.turbo.impl.GenInfoFactory;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.engine.turbo.serialize.TextProcessorGeneralDeserializer;
import com.ibm.pdp.engine.turbo.serialize.TextProcessorGeneralSerializer;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Factory of the turbo edition engine: generated infos, text processors and their storage.
 * <p>
 * A generated info is stored as
 * <code>&lt;GeneratedInfo props&gt;&lt;Text&gt;&lt;tag name="Root" props&gt;text and sub tags&lt;/tag name="Root"&gt;&lt;/Text&gt;&lt;/GeneratedInfo&gt;</code>,
 * where the text keeps its line ends and escapes &lt; &gt; &amp; and &quot;. The name in a closing tag is optional.
 * Text processors are stored as XML through StAX.
 */
public class EngineFactory implements IEngineFactory {

	private static final String GENERATED_INFO = "GeneratedInfo"; //$NON-NLS-1$
	private static final String TEXT = "Text"; //$NON-NLS-1$
	private static final String TAG = "tag"; //$NON-NLS-1$
	private static final String NAME = "name"; //$NON-NLS-1$

	/**
	 * Paired by index with REPLACEMENTS: SPECIALS[i] is written as REPLACEMENTS[i], and decode
	 * maps it back, so both arrays must keep the same length and order.
	 */
	private static final char[] SPECIALS = { '<', '>', '&', '"' };
	private static final String[] REPLACEMENTS = { "&lt;", "&gt;", "&amp;", "&quot;" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * Null until setExtensionManager is called; this class only stores and returns it.
	 */
	protected IExtensionManager extensionManager;

	public IGeneratedInfoFactory newGeneratedInfoFactory() {
		return new GenInfoFactory();
	}

	public ITextProcessor newTextProcessor() {
		return new TextProcessor(this);
	}

	public void loadTextProcessor(ITextProcessor textProcessor, XMLStreamReader xmlStreamReader) {
		new TextProcessorGeneralDeserializer().deserialize(textProcessor, xmlStreamReader);
	}

	public void writeTextProcessor(ITextProcessor textProcessor, XMLStreamWriter xmlStreamWriter) {
		new TextProcessorGeneralSerializer().serialize(textProcessor, xmlStreamWriter);
	}

	public IExtensionManager getExtensionManager() {
		return extensionManager;
	}

	public void setExtensionManager(IExtensionManager extensionManager) {
		this.extensionManager = extensionManager;
	}

	public void writeGeneratedInfo(IGeneratedInfo generatedInfo, OutputStream outputStream) {
		try {
			// Uses the platform default charset, as the InputStreamReader in readGeneratedInfo
			// does. The stream is flushed but not closed, so the caller still owns it.
			Writer out = new OutputStreamWriter(outputStream);
			out.write('<' + GENERATED_INFO);
			for (Iterator<String> names = generatedInfo.propertyNames(); names.hasNext();) {
				String name = names.next();
				writeProperty(name, generatedInfo.getProperty(name), out);
			}
			out.write("><" + TEXT + '>'); //$NON-NLS-1$
			writeTag(generatedInfo.getRootTag(), generatedInfo.getText(), out);
			out.write("</" + TEXT + "></" + GENERATED_INFO + ">\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			out.flush();
		} catch (IOException e) {
			throw Util.rethrow(e);
		}
	}

	/**
	 * Writes the tag's text range with each son nested in place. Example: a tag covering [0,10)
	 * with one son covering [3,6) writes text 0..3, then the son, then text 6..10. Sons must come
	 * in text order inside the tag's range, or subSequence throws.
	 */
	private void writeTag(IGeneratedTag tag, CharSequence text, Writer out) throws IOException {
		out.write('<' + TAG);
		// The name goes out as an ordinary property; readGeneratedInfo removes it from the
		// properties to get the tag name back.
		writeProperty(NAME, tag.getName(), out);
		for (Iterator<String> names = tag.propertyNames(); names.hasNext();) {
			String name = names.next();
			writeProperty(name, tag.getProperty(name), out);
		}
		out.write('>');
		int index = tag.getBeginIndex();
		for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
			IGeneratedTag son = sons.next();
			writeText(text.subSequence(index, son.getBeginIndex()), out);
			writeTag(son, text, out);
			index = son.getEndIndex();
		}
		writeText(text.subSequence(index, tag.getEndIndex()), out);
		out.write("</" + TAG); //$NON-NLS-1$
		// Readers don't need this repeated name: the parser reads the properties of a closing tag
		// and discards them.
		writeProperty(NAME, tag.getName(), out);
		out.write('>');
	}

	private void writeProperty(String name, String value, Writer out) throws IOException {
		out.write(' ');
		writeText(name, out);
		out.write("=\""); //$NON-NLS-1$
		writeText(value, out);
		out.write('"');
	}

	/**
	 * Escapes one character at a time. For '&' the backward search stops at s = 2 and writes
	 * &amp;; characters not in SPECIALS are written unchanged.
	 */
	private void writeText(CharSequence text, Writer out) throws IOException {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int s = SPECIALS.length - 1;
			while (s >= 0 && SPECIALS[s] != c) {
				s--;
			}
			if (s < 0) {
				out.write(c);
			} else {
				out.write(REPLACEMENTS[s]);
			}
		}
	}

	public IGeneratedInfo readGeneratedInfo(InputStream inputStream) {
		StringBuilder sb = new StringBuilder();
		try {
			Reader in = new InputStreamReader(inputStream);
			char[] buffer = new char[8192];
			// read returns -1 at end of stream, which ends the loop; the whole content is held in
			// memory before parsing starts.
			for (int n; (n = in.read(buffer)) > 0;) {
				sb.append(buffer, 0, n);
			}
		} catch (IOException e) {
			throw Util.rethrow(e);
		}
		IGeneratedInfoFactory factory = newGeneratedInfoFactory();
		GeneratedInfoParser parser = new GeneratedInfoParser(sb.toString());
		parser.expectStart(GENERATED_INFO);
		factory.setProperties(parser.readProperties());
		parser.expectStart(TEXT);
		// Discards any properties on the Text element and consumes its '>'.
		parser.readProperties();
		int openTags = 0;
		while (true) {
			String text = parser.readText();
			// Spaces around the root tag belong to no tag and are left out.
			if (openTags > 0 && text.length() != 0) {
				factory.appendText(text);
			}
			boolean closing = parser.startElement();
			String element = parser.readName();
			if (closing && element.equalsIgnoreCase(TEXT)) {
				break;
			}
			if (!element.equalsIgnoreCase(TAG)) {
				throw parser.unexpected(element, TAG);
			}
			// For a closing tag this consumes the optional repeated name and the '>'. The values
			// are ignored, so closing tags match by nesting only, never by name.
			Properties properties = parser.readProperties();
			if (closing) {
				factory.endTag();
				openTags--;
			} else {
				String name = (String) properties.remove(NAME);
				if (name == null) {
					// An opening tag without a name property is rejected, because beginTag needs
					// the name.
					throw parser.unexpected(element, TAG + ' ' + NAME);
				}
				factory.beginTag(name, properties);
				openTags++;
			}
		}
		return factory.createGeneratedInfo();
	}

	/**
	 * Reads the stored form of a generated info, element after element.
	 */
	private static class GeneratedInfoParser {
		private final String input;
		/**
		 * A single cursor into input, shared by all reads. Each method leaves it just past what it
		 * consumed, and unexpected reports its position.
		 */
		private int index;

		GeneratedInfoParser(String input) {
			this.input = input;
		}

		private boolean at(char c) {
			return index < input.length() && input.charAt(index) == c;
		}

		private void skipSpaces() {
			while (index < input.length() && Character.isWhitespace(input.charAt(index))) {
				index++;
			}
		}

		private void expect(char c) {
			skipSpaces();
			if (!at(c)) {
				// At end of input the found part is reported as an empty string.
				throw unexpected(index < input.length() ? input.substring(index, index + 1) : "", String.valueOf(c)); //$NON-NLS-1$
			}
			index++;
		}

		/** Reads "&lt;" and tells whether a "/" follows, that is, whether the element closes. */
		boolean startElement() {
			expect('<');
			skipSpaces();
			if (at('/')) {
				index++;
				return true;
			}
			return false;
		}

		void expectStart(String element) {
			boolean closing = startElement();
			String name = readName();
			if (closing || !name.equalsIgnoreCase(element)) {
				throw unexpected(name, element);
			}
		}

		/** Reads a name, which ends at a space, '=', '/' or '&gt;'. */
		String readName() {
			skipSpaces();
			int begin = index;
			// Returns an empty string when the cursor already sits at a stop character or at end
			// of input.
			while (index < input.length() && "=>/".indexOf(input.charAt(index)) < 0 && !Character.isWhitespace(input.charAt(index))) { //$NON-NLS-1$
				index++;
			}
			return input.substring(begin, index);
		}

		/** Reads the properties of an element up to its '&gt;', which is consumed. */
		Properties readProperties() {
			Properties properties = new Properties();
			// Stops at '>' or at end of input; at end of input, expect('>') below throws.
			for (skipSpaces(); index < input.length() && !at('>'); skipSpaces()) {
				String name = decode(readName());
				expect('=');
				skipSpaces();
				if (at('"')) {
					// The pre-increment skips the opening quote, and indexOf throws if no closing
					// quote follows. Quoted values may hold spaces, while unquoted ones end where
					// a name would.
					int end = indexOf('"', ++index);
					properties.setProperty(name, decode(input.substring(index, end)));
					index = end + 1;
				} else {
					properties.setProperty(name, decode(readName()));
				}
			}
			expect('>');
			return properties;
		}

		/** Reads the text up to the next '&lt;'. */
		String readText() {
			// Throws when no '<' remains, so a stored form cut short before its closing elements
			// fails here.
			int end = indexOf('<', index);
			String text = decode(input.substring(index, end));
			index = end;
			return text;
		}

		private int indexOf(char c, int from) {
			int found = input.indexOf(c, from);
			if (found < 0) {
				throw unexpected("", String.valueOf(c)); //$NON-NLS-1$
			}
			return found;
		}

		private static String decode(String text) {
			StringBuilder sb = new StringBuilder(text.length());
			for (int i = 0; i < text.length(); i++) {
				// Only '&' starts a lookup. Replacements are tried from last to first, and a match
				// is skipped as a whole. Example: "&amp;lt;" decodes to "&lt;", not "<", because
				// the scan resumes after the matched "&amp;". An '&' that matches no replacement
				// is kept as is.
				int r = text.charAt(i) == '&' ? REPLACEMENTS.length - 1 : -1;
				while (r >= 0 && !text.startsWith(REPLACEMENTS[r], i)) {
					r--;
				}
				if (r < 0) {
					sb.append(text.charAt(i));
				} else {
					sb.append(SPECIALS[r]);
					i += REPLACEMENTS[r].length() - 1;
				}
			}
			return sb.toString();
		}

		RuntimeException unexpected(String found, String expected) {
			// The message carries the cursor index, which points to where in the stored text
			// parsing stopped.
			return new RuntimeException("Wrong generated info at index " + index + ": \"" + expected + "\" expected, found \"" + found + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}
}
