/*
 * Drives the engine's text processor with PacDefaultTextProcessorExtension on a small program
 * built through IGeneratedInfoFactory. Each test edits the text, regenerates it and checks what
 * survives. Before any test runs, the framework and pacbase plug-in descriptors are contributed to
 * the extension registry so that the micro-pattern handlers and node loaders can be found. Label
 * recognition, partitioner tokens, analyzer levels and ProcedureLine endings are also checked
 * directly, without regeneration.
 */
package com.ibm.pdp.pacbase.pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.extension.TextToken;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.pacbase.extension.ProcedureLine;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.PacbasePartitioner;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A Pacbase program edited and regenerated through the engine with the Pacbase text processor
 * extension (matching, reconcile, organize, post-processor) and the micro-pattern handlers that
 * the plug-in registers on the framework.
 */
class PacProgramEditingTest {

	/**
	 * The same value is given to each extension and set as the pattern property of every generated
	 * info.
	 */
	private static final String PATTERN = "com.ibm.pdp.pacbase.batch";

	/**
	 * An instance field, so under JUnit's default lifecycle each test method gets a fresh factory.
	 */
	private final EngineFactory engine = new EngineFactory();

	@BeforeAll
	static void registerPlugins() throws Exception {
		// A descriptor is contributed only when its extension point is missing, so a registry that
		// already holds it is left as it is. The descriptor paths resolve against the working
		// directory.
		if (Platform.getExtensionRegistry() == null
				|| Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.framework.microPattern") == null) {
			TestExtensionRegistry.contribute("com.ibm.pdp.framework",
					Files.readString(Paths.get("bundles/com.ibm.pdp.framework/plugin.xml")));
		}
		if (Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.pacbase.nodeLoader") == null) {
			TestExtensionRegistry.contribute("com.ibm.pdp.pacbase",
					Files.readString(Paths.get("bundles/com.ibm.pdp.pacbase/plugin.xml")));
		}
	}

	PacProgramEditingTest() {
		// A new extension is built on each call and given the generated info that the engine
		// passes in.
		engine.setExtensionManager(generatedInfo -> {
			PacDefaultTextProcessorExtension extension = new PacDefaultTextProcessorExtension(PATTERN);
			extension.setGeneratedInfo(generatedInfo);
			return extension;
		});
	}

	/**
	 * Six characters of sequence number, then the text padded to 66 columns, so PGM001 starts at
	 * column 73. For example, line("000300", " DATA DIVISION.") gives 78 characters and then a
	 * newline.
	 */
	private static String line(String number, String text) {
		return number + String.format("%-66s", text) + "PGM001\n";
	}

	/**
	 * A leaf tag that holds just one piece of text.
	 */
	private static void tag(IGeneratedInfoFactory factory, String name, String text) {
		factory.beginTag(name);
		factory.appendText(text);
		factory.endTag();
	}

	/** A generated program: its identification, its data and two functions of its procedure. */
	private IGeneratedInfo program(String moveOfF10) {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("PGM001");
		tag(factory, "IDENTIFICATION", line("000100", " IDENTIFICATION DIVISION.") + line("000200", " PROGRAM-ID.  PGM001."));
		factory.beginTag("DATA");
		factory.appendText(line("000300", " DATA DIVISION."));
		tag(factory, "WSS", line("000400", " WORKING-STORAGE SECTION.") + line("000500", " 01  W-A  PIC X(8)."));
		factory.endTag();
		factory.beginTag("PROCEDURE");
		factory.appendText(line("000600", " PROCEDURE DIVISION."));
		factory.beginTag("F10");
		tag(factory, "F10-TITLE", line("000700", " F10.  NOTE *TREATMENT*."));
		// Only the F10 body depends on the argument, so two programs built here differ in a single
		// generated line.
		tag(factory, "F10-BODY", line("000800", "     " + moveOfF10));
		tag(factory, "F10-FN", line("000900", " F10-FN. EXIT."));
		factory.endTag();
		factory.beginTag("F20");
		tag(factory, "F20-TITLE", line("001000", " F20.  NOTE *END*."));
		tag(factory, "F20-BODY", line("001100", "     STOP RUN."));
		// The last three endTag calls close F20, then PROCEDURE, then PGM001. Every beginTag above
		// has its matching endTag in this order.
		factory.endTag();
		factory.endTag();
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		info.setProperty("pattern", PATTERN);
		return info;
	}

	/**
	 * Inserts by replacing an empty range at the first occurrence of before. If that text is
	 * absent, indexOf gives -1 as the position.
	 */
	private static void insertBefore(ITextProcessor processor, String before, String inserted) {
		int at = processor.getText().toString().indexOf(before);
		processor.replaceText(at, at, inserted);
	}

	@Test
	void userCodeIsKeptWhenTheProgramIsRegenerated() {
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(program("MOVE 'A' TO W-A."));
		// Sequence 000850 places the user line between the generated body (000800) and F10-FN
		// (000900).
		String userLine = line("000850", "     DISPLAY W-A.");
		insertBefore(processor, "000900 F10-FN", userLine);

		// Regeneration with the new body is expected to replace the old MOVE and keep the user
		// line right after the new one.
		processor.setGeneratedInfo(program("MOVE 'B' TO W-A."));

		String regenerated = processor.getText().toString();
		assertTrue(regenerated.contains(line("000800", "     MOVE 'B' TO W-A.") + userLine), regenerated);
		assertEquals(-1, regenerated.indexOf("MOVE 'A'"), regenerated);
	}

	@Test
	void aTypedMicroPatternExpandsIntoItsLines() {
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(program("MOVE 'A' TO W-A."));
		// A micro-pattern header typed as a comment line, with its asterisk in column 7, naming
		// F20.
		insertBefore(processor, "000900 F10-FN", "      *!P \"F20\"\n");

		processor.setGeneratedInfo(program("MOVE 'A' TO W-A."));

		String expanded = processor.getText().toString();
		// the header gets its generation id, its lines follow it
		int header = expanded.indexOf("      *!P \"F20\" id=1\n");
		assertTrue(header > 0, expanded);
		// The offset passed to startsWith is the first character after the header's newline, so
		// the check reads the line that directly follows the header.
		assertTrue(expanded.startsWith("           PERFORM     F20 THRU F20-FN.", expanded.indexOf('\n', header) + 1), expanded);
	}

	@Test
	void theMatchingReadsLabelsAndTokensOfTheProgramText() {
		// An END DECLARATIVES header is its own label, and a section label keeps its name when
		// more than one blank stands before SECTION.
		assertEquals("END DECLARATIVES", BasicPacLabelRecognizer.findLabelInLine("000100 END DECLARATIVES.").getPacLabel());
		// Two blanks stand between INIT and SECTION here.
		assertEquals("INIT SECTION", BasicPacLabelRecognizer.findLabelInLine("000200 INIT  SECTION.").getPacLabel());

		// Scanning resumed after the sequence number of the first line starts at its first word,
		// and a quote that ends the text is read once.
		String text = "000100 MOVE '";
		PacbasePartitioner partitioner = new PacbasePartitioner(text, true);
		// The first token spans indexes 0 to 6, which is the sequence number 000100, so the next
		// token is read from the word after it.
		TextToken token = partitioner.newToken(0, 6, 0, true, 0);
		assertTrue(partitioner.nextToken(token));
		assertEquals("MOVE", text.substring(token.beginIdx, token.endIdx));
		assertTrue(partitioner.nextToken(token));
		// The second token is the lone trailing quote and ends at the text's length of 13.
		assertEquals(text.length(), token.endIdx);

		// A function with no level written after column 72 takes the level of its place.
		PacDefaultTextProcessorExtension extension = new PacDefaultTextProcessorExtension(PATTERN);
		extension.setGeneratedInfo(program("MOVE 'A' TO W-A."));
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(program("MOVE 'A' TO W-A."));
		ITextAnalyzer analyzer = extension.getEditTreeExtension().newTextAnalyzer();
		analyzer.setText(processor.getText());
		// The loop keeps the level property of the last begin of the F10 tag it meets.
		ITextScanner scanner = analyzer.newScanner(0, processor.getText().length());
		String level = null;
		while (scanner.scan()) {
			if ("F10".equals(scanner.getTagName()) && scanner.isBeginIndex())
				level = scanner.getTagProperties().get("level");
		}
		// Every generated line carries PGM001 after column 72, so no level is written there and 05
		// comes from F10's place in the program.
		assertEquals("05", level);
	}

	@Test
	void anEndOfSubFunctionLineMayEndWithItsPeriod() {
		// Both lines end with a period after -FN.
		assertTrue(ProcedureLine.isEndSubFunction("       F20AB-FN."));
		assertTrue(ProcedureLine.isEndSub1Function("       F20A-FN."));
	}
}
