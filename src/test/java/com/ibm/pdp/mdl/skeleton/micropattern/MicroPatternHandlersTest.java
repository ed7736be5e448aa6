/*
 * Runs the micro-pattern handlers that this plug-in contributes inside a real EngineFactory
 * regeneration of a small COBOL program. A handler class is compiled from source at test time and
 * packed into a jar, and an RPPJAR header naming it is typed into the program. Regenerating with a
 * fresh copy of the program must expand the header into the CALL line that the handler writes.
 */
package com.ibm.pdp.mdl.skeleton.micropattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.pacbase.pattern.PacDefaultTextProcessorExtension;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The micro-pattern handlers of the micro-pattern code plug-in, registered on the framework, at work
 * when a Pacbase program is regenerated.
 */
class MicroPatternHandlersTest {

	/** The handler class a jar holds: RPPJAR hands it the micro pattern. */
	private static final String JAR_HANDLER = "public class J implements com.ibm.pdp.engine.IMicroPatternHandler {\n"
			+ "  public String getId() { return \"J\"; }\n"
			+ "  public String getNamespace() { return null; }\n"
			+ "  public void init() { }\n"
			+ "  public java.util.List<Object> getReferencedEntities(com.ibm.pdp.engine.IMicroPattern mp) { return null; }\n"
			+ "  public void process(com.ibm.pdp.engine.IMicroPattern mp, com.ibm.pdp.engine.IGenInfoBuilder builder) {\n"
			+ "    int end = mp.getLocation().getEndIndex();\n"
			+ "    builder.addTag(end, end, \"J\").setText(\"           CALL '\" + mp.getAttribute(\"Call\") + \"'.\\n\");\n"
			+ "  }\n"
			+ "}\n";

	/**
	 * Each test instance gets its own engine. The constructor sets the engine's extension manager,
	 * which builds a Pacbase batch text processor extension for every generated info it is given.
	 */
	private final EngineFactory engine = new EngineFactory();

	@BeforeAll
	static void registerPlugins() throws Exception {
		// Registration happens once for the class, before any test builds a program.
		TestExtensionRegistry.contributeMicroPatterns("com.ibm.pdp.mdl.skeleton.micropattern");
	}

	MicroPatternHandlersTest() {
		engine.setExtensionManager(generatedInfo -> {
			PacDefaultTextProcessorExtension extension = new PacDefaultTextProcessorExtension("com.ibm.pdp.pacbase.batch");
			extension.setGeneratedInfo(generatedInfo);
			return extension;
		});
	}

	private static String line(String number, String text) {
		// A six-character sequence number, the text padded to 66 columns and the program label:
		// this lines the text up on COBOL columns 7 to 72 and puts PGM001 in columns 73 to 78.
		return number + String.format("%-66s", text) + "PGM001\n";
	}

	private IGeneratedInfo program() {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("PGM001");
		factory.appendText(line("000100", " PROCEDURE DIVISION."));
		factory.beginTag("F10");
		factory.beginTag("F10-BODY");
		factory.appendText(line("000200", "     MOVE 1 TO I.") + line("000300", "     MOVE 2 TO I."));
		factory.endTag();
		factory.endTag();
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		info.setProperty("pattern", "com.ibm.pdp.pacbase.batch");
		return info;
	}

	/**
	 * Loads the program and inserts the typed text just before the line numbered 000300. It then
	 * hands over a freshly built copy of the program, so the processor regenerates while keeping
	 * the typed micro pattern, and returns the resulting text.
	 */
	private String regenerateWith(String typed) {
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(program());
		int at = processor.getText().toString().indexOf("000300");
		processor.replaceText(at, at, typed);
		processor.setGeneratedInfo(program());
		return processor.getText().toString();
	}

	@Test
	void anRppjarMicroPatternRunsTheHandlerOfItsJar(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("J.java"), JAR_HANDLER);
		// Needs a JDK: the system compiler compiles J against the test class path with annotation
		// processing off, and a result of 0 means success.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:none",
				"-cp", System.getProperty("java.class.path"), dir.resolve("J.java").toString()));
		Path jar = dir.resolve("h.jar");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
			// J has no package, so its class file sits at the root of the jar.
			out.putNextEntry(new JarEntry("J.class"));
			out.write(Files.readAllBytes(dir.resolve("J.class")));
		}
		String expanded = regenerateWith("      *!RPPJAR ClassName=\"J\" Call=\"SUBPRG01\"\n"
				+ "      * JarFileName=\"" + jar + "\"\n");

		int header = expanded.indexOf("      *!RPPJAR");
		assertTrue(header > 0, expanded);
		// The CALL line must come after the header, because the handler adds its tag at the end
		// index of the micro pattern.
		assertTrue(expanded.indexOf("           CALL 'SUBPRG01'.", header) > header, expanded);
	}
}
