/*
 * Feeds in-memory generation XML to PdpFileGenerationLinksParser and checks the document and
 * references it builds. The xml helper wraps a Refs fragment in a Generation root with a COBOL
 * pattern name. It adds a trailing After section whose subRef named IGNORED must not become a
 * reference. The parser also registers the generated document in the repository map, keyed by
 * project and then by document id, which the tests read back.
 */
package com.ibm.pdp.mdl.link;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PdpFileGenerationLinksParserTest {

	private static InputStream xml(String refs) {
		return new ByteArrayInputStream(("<?xml version=\"1.0\"?><Generation><PatternName>COBOL</PatternName>" + refs
				+ "<After><subRef name=\"IGNORED\"/></After></Generation>").getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void version2LinksBecomeReferencesOfTheGeneratedDocument() {
		// In version 2 the output and its subRefs sit inside GeneratedRefsSection, whose
		// patternGenStateVersion becomes a property of each reference.
		InputStream input = xml("<Refs version=\"2\" gen_output_resource_name=\"/P1/a/b/PGM1.cbl\">"
				+ "<GeneratedRefsSection patternGenStateVersion=\"3\">"
				+ "<generation_output project=\"P1\" logical_package=\"Y\" package=\"a.b\" name=\"PGM1\" type=\"cbl\" timestamp=\"T0\" relation=\"generation\"/>"
				+ "<subRef project=\"D1\" logical_package=\"Y\" package=\"\" name=\"PGM1\" type=\"pacprogram\" timestamp=\"T1\" genId=\"G1\" relation=\"program_01_entrypoint\"/>"
				+ "<subRef project=\"D1\" logical_package=\"N\" package=\"x\" name=\"SEG1\" type=\"cbl\" timestamp=\"T2\" relation=\"generation\"/>"
				+ "</GeneratedRefsSection></Refs>");
		Map<String, Map<String, Document>> repository = new HashMap<String, Map<String, Document>>();

		// The repository starts empty, and the parser adds project P1 holding the generated
		// document.
		Map<Document, List<Reference>> links = new PdpFileGenerationLinksParser().parse(input, repository);

		assertEquals(1, links.size());
		Document document = links.keySet().iterator().next();
		// The document id is the gen_output_resource_name attribute.
		assertEquals("/P1/a/b/PGM1.cbl", document.getId());
		assertEquals(document, repository.get("P1").get("/P1/a/b/PGM1.cbl"));
		List<Reference> references = links.get(document);
		assertEquals(2, references.size());
		Reference program = references.get(0);
		assertEquals("/P1/a/b/PGM1.cbl", program.getSourceId());
		// In logical package mode with an empty package, the target is /project/name.type, here
		// /D1/PGM1.pacprogram.
		assertEquals("/D1/PGM1.pacprogram", program.getTargetId());
		assertEquals("T1", program.getStateId());
		assertEquals("program_01_entrypoint", program.getRelation());
		assertEquals("COBOL", program.getProperty(ILinkConstants.PATTERN).getValue());
		assertEquals("3", program.getProperty(ILinkConstants.PATTERN_GEN_STATE_VERSION).getValue());
		assertEquals("G1", program.getProperty(ILinkConstants.GEN_STATE_ID).getValue());
		// The rank 01 is the number inside the relation name program_01_entrypoint.
		assertEquals("01", program.getProperty(ILinkConstants.RANK).getValue());
		// a generated type outside logical package mode is an absolute path; no genId, no property
		Reference segment = references.get(1);
		// Outside logical package mode the project is written with a % prefix and the package x
		// becomes its own segment.
		assertEquals("/%D1/x/SEG1.cbl", segment.getTargetId());
		assertNull(segment.getProperty(ILinkConstants.GEN_STATE_ID));
	}

	@Test
	void aFileWithoutGenerationLinksGivesAResultWithoutDocument() {
		InputStream input = new ByteArrayInputStream("<?xml version=\"1.0\"?><Generation/>".getBytes(StandardCharsets.UTF_8));

		// The three-argument parse returns a result object; a file without Refs yields a null
		// document, with a null repository passed here.
		PdpFileGenerationLinksParserResult result = new PdpFileGenerationLinksParser().parse(input, null, false);

		assertNull(result.getDocument());
	}

	@Test
	void version0OnTheServerSideIsKeyedByTheOutputFileName() {
		// Version 0 has no GeneratedRefsSection: generation_output and subRef sit directly inside
		// Refs.
		InputStream input = xml("<Refs version=\"0\" gen_output_resource_name=\"/P1/out/PGM1.cbl\">"
				+ "<generation_output project=\"P1\" logical_package=\"N\" package=\"\" name=\"PGM1\" type=\"cbl\" timestamp=\"T0\" relation=\"generation\"/>"
				+ "<subRef project=\"D1\" logical_package=\"N\" package=\"\" name=\"PGM1\" metaType=\"m\" type=\"pacprogram\" timestamp=\"T1\" relation=\"generation\"/>"
				+ "</Refs>");
		Map<String, Map<String, Document>> repository = new HashMap<String, Map<String, Document>>();

		Map<Document, List<Reference>> links = new PdpFileGenerationLinksParser().parseForServer(input, repository);

		Document document = links.keySet().iterator().next();
		assertEquals("/P1/out/PGM1.cbl", document.getId());
		assertEquals(document, repository.get("P1").get("/P1/out/PGM1.cbl"));
		// The subRef's metaType m goes between name and type in the target id.
		assertEquals("/D1/PGM1.m.pacprogram", links.get(document).get(0).getTargetId());
	}
}
