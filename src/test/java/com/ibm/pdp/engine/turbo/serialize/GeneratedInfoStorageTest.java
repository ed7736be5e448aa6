/*
 * Round-trips generated info through the storage EngineFactory offers. The first test builds a
 * tree with the factory, adds tags through a builder, then writes and reads it as bytes and,
 * inside an XML element, as a text processor's state, comparing trees with tags(). The second test
 * reads a generator file written by hand.
 */
package com.ibm.pdp.engine.turbo.serialize;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.EngineFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.jupiter.api.Test;

/**
 * Generated info built with the builders, saved and read back: as the generator's stored
 * generated info, and inside the stored text processor (the editor keeps the user's text in the
 * source file).
 */
class GeneratedInfoStorageTest {

	/**
	 * One factory supplies the generated info factory, the text processors and every read and
	 * write.
	 */
	private final EngineFactory engine = new EngineFactory();

	/** Tag tree with indexes and properties, to compare two generated infos. */
	private static String tags(IGeneratedTag tag) {
		StringBuilder sb = new StringBuilder(tag.getName()).append('[').append(tag.getBeginIndex()).append(',')
				.append(tag.getEndIndex()).append(']');
		// Properties follow the tag's iterator order, so both trees must list them in the same
		// order to give equal strings.
		for (Iterator<String> names = tag.propertyNames(); names.hasNext();) {
			String name = names.next();
			sb.append(' ').append(name).append('=').append(tag.getProperty(name));
		}
		for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
			sb.append('(').append(tags(sons.next())).append(')');
		}
		return sb.toString();
	}

	@Test
	void builtGeneratedInfoIsSavedAndReadBackWithSameTagsAndText() throws Exception {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.setProperty("ignoreCase", "true");
		factory.beginTag("Root");
		factory.beginTag("PROC");
		// The first line holds <, >, & and quotes, which the stored form must escape and restore.
		// Its 32 characters plus the 24 of the MOVE line give PROC [0,56].
		factory.appendText("       IF A < B AND C > \"D\" & E\n           MOVE 1 TO F.\n");
		factory.endTag();
		factory.endTag();
		IGenInfoBuilder builder = factory.createGeneratedInfo().toGeneratedInfoBuilder();
		// [24,27] covers the quoted literal "D" on the first line, so the new tag falls inside
		// PROC.
		builder.addTag(24, 27, "VALUE").setProperty("level", "05");
		builder.getGeneratedInfo();
		// END is added after PROC as a son of Root, empty at 56 until its text is set.
		IBuilderTag end = builder.addTagAfter("END", "PROC");
		assertEquals("Root[0,56](PROC[0,56](VALUE[24,27] level=05))(END[56,56])", tags(builder.getGeneratedInfo().getRootTag()));
		// The 17 characters of the STOP RUN line extend END and Root to 73 while PROC keeps 56.
		end.setText("       STOP RUN.\n");
		IGeneratedInfo info = builder.toGeneratedInfo();
		String text = "       IF A < B AND C > \"D\" & E\n           MOVE 1 TO F.\n       STOP RUN.\n";
		assertEquals(text, info.getText().toString());
		String tree = "Root[0,73](PROC[0,56](VALUE[24,27] level=05))(END[56,73])";
		assertEquals(tree, tags(info.getRootTag()));

		ByteArrayOutputStream stored = new ByteArrayOutputStream();
		engine.writeGeneratedInfo(info, stored);
		IGeneratedInfo read = engine.readGeneratedInfo(new ByteArrayInputStream(stored.toByteArray()));
		assertEquals(text, read.getText().toString());
		assertEquals(tree, tags(read.getRootTag()));
		assertEquals("true", read.getProperty("ignoreCase"));

		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(info);
		// Same-length edit in the processor only; the loaded processor's generated info still has
		// the original text and tree.
		int index = text.indexOf("MOVE 1");
		processor.replaceText(index, index + 6, "MOVE 2");
		StringWriter xml = new StringWriter();
		XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(xml);
		writer.writeStartElement("Engine");
		engine.writeTextProcessor(processor, writer);
		writer.writeEndElement();
		writer.close();
		ITextProcessor loaded = engine.newTextProcessor();
		engine.loadTextProcessor(loaded, XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml.toString())));
		assertEquals(tree, tags(loaded.getGeneratedInfo().getRootTag()));
		assertEquals(text, loaded.getGeneratedInfo().getText().toString());
		// The user's text comes from the source file, as when an editor opens it.
		loaded.setText(processor.getText());
		assertEquals(tags(processor.exportAsGeneratedInfo("user").getRootTag()),
				tags(loaded.exportAsGeneratedInfo("user").getRootTag()));
	}

	@Test
	void generatorFileIsReadWithItsLineEndsAndEscapes() {
		// Generator form: CRLF line ends, escaped quotes and <, close tags that name their tag
		// again, and a cblgencode property on Root.
		String file = "<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\">\r\n<Text><tag name=\"Root\" cblgencode=\"M1\">"
				+ "<tag name=\"F20\">       MOVE &quot;A&lt;B&quot; TO C.\r\n</tag name=\"F20\"></tag name=\"Root\"></Text></GeneratedInfo>\r\n";
		IGeneratedInfo info = engine.readGeneratedInfo(new ByteArrayInputStream(file.getBytes()));
		// Each escape reads back as one character and \r\n stays two, so the line is 25 characters
		// long.
		assertEquals("       MOVE \"A<B\" TO C.\r\n", info.getText().toString());
		assertEquals("Root[0,25] cblgencode=M1(F20[0,25])", tags(info.getRootTag()));
		assertEquals("true", info.getProperty("freeFormatting"));
	}
}
