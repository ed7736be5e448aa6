/*
 * Parses an in-memory .pdp document with the Generation Manager's links parser and checks the four
 * values it extracts.
 */
package com.ibm.pdp.generation.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The Generation Manager reads the rank and pattern version of a .pdp file's generation links. */
class PdpFileGenerationLinksParserTest {

	@Test
	void readsLastGenerationDateRankAndPatternVersion() {
		String pdp = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><pdp>"
				+ "<Refs gen_output_resource_name=\"/P/src/A.cbl\" timestamp=\"1234\" version=\"2\">"
				+ "<GeneratedRefsSection patternGenStateVersion=\"V7\">"
				+ "<generation_output project=\"P\" logical_package=\"Y\" package=\"a\" name=\"A\" type=\"cbl\" timestamp=\"1\" relation=\"pat_generation_output\"/>"
				+ "<subRef project=\"P\" logical_package=\"Y\" package=\"a\" name=\"D\" type=\"pacprogram\" timestamp=\"5\" relation=\"pat_3_entrypoint\"/>"
				+ "</GeneratedRefsSection></Refs></pdp>";
		PdpFileGenerationLinksParserResult result = new PdpFileGenerationLinksParser()
				.parse(new ByteArrayInputStream(pdp.getBytes(StandardCharsets.UTF_8)), null, true);
		// The date is the Refs element's timestamp "1234", not the timestamps of the child
		// elements.
		assertEquals("1234", result.getLastGenerationDate());
		// The expected rank 3 is the number inside the subRef's relation "pat_3_entrypoint".
		assertEquals("3", result.getRank());
		assertEquals("V7", result.getPatternGenStateVersion());
		// Only the single subRef element counts; the generation_output element is not among the
		// sub references.
		assertEquals(1, result.getSubRefs().size());
	}
}
