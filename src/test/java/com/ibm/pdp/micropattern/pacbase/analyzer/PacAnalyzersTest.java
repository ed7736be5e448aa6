/*
 * Loads the micro-pattern analyzer contributions from the bundles' plugin.xml files into the test
 * extension registry, resets the analyzer manager singleton, then runs header lines through
 * MPAnalyzerManager.analyze and WFAnalyzer. The static setup must run before the tests for them to
 * see the Pacbase analyzers. The checks cover the malformed messages of a WF line, a DAO data
 * element that is looked up only when a generation context is given, and the entities a WF line
 * references, with their offsets.
 */
package com.ibm.pdp.micropattern.pacbase.analyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.engine.IAnalyzerResult;
import com.ibm.pdp.engine.turbo.impl.GenInfoFactory;
import com.ibm.pdp.engine.turbo.impl.MicroPatternProcessingContext;
import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.micropattern.analyzer.MPAnalyzerManager;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Pacbase analyzers and extended analyzers, contributed on the micro-pattern analyzer extension
 * points, check the parameters of the headers the analyzer manager reads.
 */
class PacAnalyzersTest {

	@BeforeAll
	static void contributeAnalyzers() throws Exception {
		// The base analyzer bundle is contributed only when there is no registry, or the registry
		// lacks the mpAnalyzer extension point, so that the Pacbase contributions below have their
		// point to attach to.
		if (Platform.getExtensionRegistry() == null
				|| Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.micropattern.analyzer.mpAnalyzer") == null) {
			TestExtensionRegistry.contribute("com.ibm.pdp.micropattern.analyzer",
					Files.readString(Paths.get("bundles/com.ibm.pdp.micropattern.analyzer/plugin.xml")));
		}
		// These paths are relative to the working directory, so the tests expect to run from the
		// folder that holds bundles/; both Pacbase bundles are contributed on every run.
		for (String bundle : new String[] { "com.ibm.pdp.micropattern.pacbase.analyzer", "com.ibm.pdp.micropattern.extended.pacbase.analyzer" }) {
			TestExtensionRegistry.contribute(bundle, Files.readString(Paths.get("bundles/" + bundle + "/plugin.xml")));
		}
		// the analyzers are read when the singleton is made: start from a new one
		Field instance = MPAnalyzerManager.class.getDeclaredField("_instance");
		// setAccessible lets the reflective write pass Java access checks on the field.
		instance.setAccessible(true);
		// For a static field the first argument of set is ignored; the second null clears the
		// shared instance.
		instance.set(null, null);
	}

	@Test
	void wrongWfParametersAreReported() throws Exception {
		// With a null context only the header text is checked. DSP=ABC has three characters, FOR=X
		// is not I, E or S, and LEV=8 is past 7. That gives three messages in parameter order, and
		// the malformed line keeps no parameters.
		IAnalyzerResult result = MPAnalyzerManager.analyze("      *!WF DSP=ABC FOR=X LEV=8\n", 0, null);

		assertEquals(List.of("Invalid data structure ABC: two characters expected",
				"Invalid format X: expected I, E or S", "Invalid level 8: expected 1 to 7"), result.getMalformedMessages());
		assertTrue(result.getParameters().isEmpty());
	}

	@Test
	void aDataElementUnknownToTheGenerationIsReported() throws Exception {
		// The generated info holds one Root tag whose text is the same DAO line, so the context
		// has that line to analyze against; W-CUSTNO belongs to no design.
		GenInfoFactory factory = new GenInfoFactory();
		factory.beginTag("Root");
		factory.appendText("      *!DAO DE1=W-CUSTNO SNB=+\n");
		factory.endTag();
		MicroPatternProcessingContext context = new MicroPatternProcessingContext(factory.createGeneratedInfo(), false);

		IAnalyzerResult result = MPAnalyzerManager.analyze("      *!DAO DE1=W-CUSTNO SNB=+\n", 0, context);

		assertEquals(List.of("The data element W-CUSTNO is not found in the design"), result.getMalformedMessages());
		// without a generation context, the data element is not looked for
		assertEquals(List.of(), MPAnalyzerManager.analyze("      *!DAO DE1=W-CUSTNO SNB=+\n", 0, null).getMalformedMessages());
	}

	@Test
	void theWfDataStructureAndSegmentsAreReferenced() {
		String text = "      *!WF DSL=XAB0 SEL=0102 \n";
		// The range 0 to text.length() covers the whole line, trailing space included. DSL=XAB0
		// yields data unit AB, and SEL=0102 is read as 01 and 02, each appended to AB as an
		// aggregate name.
		List<ReferencedEntity> entities = new WFAnalyzer().getReferencedEntities(text, 0, text.length());

		assertEquals(List.of("AB.dataunit", "AB01.dataaggregate", "AB02.dataaggregate"), entities.stream().map(Object::toString).toList());
		// The data unit's offset points at the DSL value XAB0, not at the start of the header.
		assertEquals(text.indexOf("XAB0"), entities.get(0).getOffset());

		// a SEL marker that ends the text names no segment
		String ending = "      *!WF DSL=XAB0 SEL=";
		// SEL= with nothing after it must not fail, and only the data unit remains.
		assertEquals(List.of("AB.dataunit"), new WFAnalyzer().getReferencedEntities(ending, 0, ending.length()).stream().map(Object::toString).toList());
	}
}
