/*
 * Checks that micro-patterns typed into a server's generated COBOL expand. server() builds a
 * tagged generated text, and expand() installs an extension manager before creating a text
 * processor. It then inserts the micro-pattern into that text and hands the processor a fresh
 * generated info. Each test looks for the expected COBOL in the resulting text.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.pacbase.csserver.pattern.PacDialogCSServerTextProcessorExtension;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A micro-pattern typed in a server's generated COBOL expands through the server's text processor
 * extension and the handlers its plug-in registers.
 */
class DialogMicroPatternsTest {

	private final EngineFactory engine = new EngineFactory();

	@BeforeAll
	static void registerPlugins() throws Exception {
		// Registers once for the whole class, before any test builds a processor, so the handlers
		// exist when expansion runs.
		TestExtensionRegistry.contributeMicroPatterns("com.ibm.pdp.pacbase.csserver");
	}

	private static String line(String number, String text) {
		// Pads the text to 66 columns so the tag name starts at column 73, e.g. "000100" plus 66
		// characters, then "SRV001".
		return number + String.format("%-66s", text) + "SRV001\n";
	}

	private IGeneratedInfo server() {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("SRV001");
		factory.appendText(line("000100", " PROCEDURE DIVISION."));
		factory.beginTag("F9KABCD");
		// The tests expect this ABCD in the expanded labels, e.g. FABCD.
		factory.setProperty("LogicalView", "ABCD");
		factory.beginTag("F9KABCD-BODY");
		factory.appendText(line("000200", "     MOVE 1 TO I.") + line("000300", "     MOVE 2 TO I."));
		factory.endTag();
		factory.endTag();
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		info.setProperty("pattern", "com.ibm.pdp.pacbase.csserver");
		return info;
	}

	private String expand(String microPattern) {
		// Set before newTextProcessor so the processor gets an extension bound to each generated
		// info it receives.
		engine.setExtensionManager(generatedInfo -> {
			PacDialogCSServerTextProcessorExtension extension = new PacDialogCSServerTextProcessorExtension();
			extension.setGeneratedInfo(generatedInfo);
			return extension;
		});
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(server());
		int at = processor.getText().toString().indexOf("000300");
		processor.replaceText(at, at, microPattern);

		// The assertions read the text only after this new generated info is set, not right after
		// the insertion.
		processor.setGeneratedInfo(server());

		return processor.getText().toString();
	}

	@Test
	void aServerXtCallsItsLogicalViewFunction() {
		String expanded = expand("      *!XT \"ABCD\"\n");
		assertTrue(expanded.contains("PERFORM  FABCD THRU FABCD-FN"), expanded);
	}

	@Test
	void aServerGfaGoesToTheSelectionOfItsFourCharacterLogicalView() {
		String expanded = expand("      *!GFA\n");
		assertTrue(expanded.contains("GO TO FABCD-SELC-FN"), expanded);
	}
}
