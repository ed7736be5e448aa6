/*
 * Checks that regenerating a Pacbase batch program expands micro-patterns typed into its text, and
 * checks where the WF location helper places a contribution. Each expansion test starts a new
 * processor from the shared engine and initializes it with the tagged program. It then inserts a
 * micro-pattern line before the 000400 line and sets a fresh copy of the program so the processor
 * regenerates. The constructor's extension manager gives each generated info a batch text
 * processor extension, and the micro-patterns are registered once before any test runs.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.pacbase.pattern.PacDefaultTextProcessorExtension;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Pacbase plug-in's micro-patterns at work when a batch program is regenerated, and where the
 * WF micro-pattern puts its contribution (WFMicroPatternHandler.getLocationForMPMacro, as the batch
 * WF handlers call it).
 */
class PacbaseMicroPatternsTest {

	private final EngineFactory engine = new EngineFactory();

	@BeforeAll
	static void registerPlugins() throws Exception {
		TestExtensionRegistry.contributeMicroPatterns();
	}

	PacbaseMicroPatternsTest() {
		engine.setExtensionManager(generatedInfo -> {
			PacDefaultTextProcessorExtension extension = new PacDefaultTextProcessorExtension("com.ibm.pdp.pacbase.batch");
			extension.setGeneratedInfo(generatedInfo);
			return extension;
		});
	}

	private static String line(String number, String text) {
		// Pads the text to 66 columns so the PGM001 label always starts at the same column; for
		// example, "000300" plus 66 characters puts the label at offset 72.
		return number + String.format("%-66s", text) + "PGM001\n";
	}

	/** W1AB, whose name starts with W1A, is declared before W1A and W1B. */
	private IGeneratedInfo program() {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("PGM001");
		// W1AB comes first so that the MCI test can show W1A is matched as a whole name and not as
		// a prefix of W1AB.
		factory.appendText(line("      ", " 01  W1AB.") + line("      ", "     05  W1AB-CODE  PICTURE X.")
				+ line("      ", " 01  W1A.") + line("      ", "     05  W1A-CODE   PICTURE X.")
				+ line("      ", " 01  W1B.") + line("      ", "     05  W1B-CODE   PICTURE X."));
		factory.beginTag("PROCEDURE");
		factory.appendText(line("000200", " PROCEDURE DIVISION."));
		factory.beginTag("F10");
		factory.beginTag("F10-BODY");
		factory.appendText(line("000300", "     MOVE 1 TO I.") + line("000400", "     MOVE 2 TO I."));
		// The four endTag calls close F10-BODY, F10, PROCEDURE and PGM001, innermost first.
		factory.endTag();
		factory.endTag();
		factory.endTag();
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		// Matches the pattern id given to the extension in the constructor.
		info.setProperty("pattern", "com.ibm.pdp.pacbase.batch");
		return info;
	}

	@Test
	void anMciMovesTheFieldsOfTheNamedGroups() {
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(program());
		// Inserting at this index puts the micro-pattern line at the start of the second MOVE
		// line, inside F10-BODY.
		int at = processor.getText().toString().indexOf("000400");
		processor.replaceText(at, at, "      *!MCI \"W1A W1B\"\n");
		// Setting a new generated info makes the processor regenerate, and that is when the
		// inserted MCI is expanded.
		processor.setGeneratedInfo(program());

		String expanded = processor.getText().toString();
		assertTrue(expanded.contains("MOVE W1A-CODE TO W1B-CODE"), expanded);
	}

	@Test
	void aCommentOverSeveralLinesStaysAComment() {
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(program());
		int at = processor.getText().toString().indexOf("000400");
		// The quoted text runs over two lines, and the second line carries its own asterisk in
		// column 7.
		processor.replaceText(at, at, "      *!* \"FIRST LINE\n      *    SECOND LINE\"\n");
		processor.setGeneratedInfo(program());

		String expanded = processor.getText().toString();
		assertTrue(expanded.contains("      *FIRST LINE"), expanded);
		// The second line must not come out as an indented code line without its asterisk.
		assertFalse(expanded.contains("\n           SECOND LINE"), expanded);
	}

	@Test
	void placesAWfContributionAtTheOffsetOfItsLine() {
		// Short lines before the 01 line still count in the offset.
		String[] lines = { "   ", "      ", "       01  W-REC." };
		ITextArtefactLocation at = WFMicroPatternHandler.getLocationForMPMacro(lines,
				new StringBuilder("           05  W-A  PIC X.\n"), new TextArtefactLocation(100, 200), true, "\n");
		// Each earlier line counts its length plus one separator: 3+1 and 6+1 give 111, where the
		// 01 line starts.
		assertEquals(100 + 4 + 7, at.getBeginIndex());

		// An existing two-line entry that differs is replaced whole, each line with its own length.
		lines = new String[] { "           05  W-A  PIC X(2).", "           10  W-A1 PIC X(25) VALUE 'A LONGER LINE'." };
		at = WFMicroPatternHandler.getLocationForMPMacro(lines,
				new StringBuilder("           05  W-A  PIC X(3).\n           10  W-A1 PIC X(25).\n"), new TextArtefactLocation(100, 200), true, "\n");
		assertEquals(100, at.getBeginIndex());
		assertEquals(100 + lines[0].length() + 1 + lines[1].length() + 1, at.getEndIndex());
	}
}
