/*
 * Checks how micro-pattern comment lines (*!WF, *!OSC, *!WE, *!OSD) in a COBOL text become
 * references from the program's document to design entities, and how the COBOL variables scanner
 * reads names past quoted literals. The stream-based finder yields each target and relation once.
 * The string-based finder keeps every declaration in order, with an offset property pointing into
 * the text.
 */
package com.ibm.pdp.mdl.link.design;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class DesignReferencesFinderTest {

	/**
	 * SEL=NOAB after DSL=CS yields CS plus the aggregates CSNO and CSAB. The second WF repeats CS
	 * and CSNO. *!WE takes NUMCLI from the field line below it.
	 */
	private static final String PROGRAM = "000100 IDENTIFICATION DIVISION.\n"
			+ "000200 DATA DIVISION.\n"
			+ "      *!WF DSL=CS SEL=NOAB\n"
			+ "000400 01  CS-RECORD.\n"
			+ "      *!OSC \"SCR001\" X\n"
			+ "000600 01  W-AREA.\n"
			+ "      *!WF DSL=CS SEL=NO\n"
			+ "000800 01  W-AREA2.\n"
			+ "      *!WE\n"
			+ "001000 05  WW00-NUMCLI  PIC X(6).\n"
			+ "001100 PROCEDURE DIVISION.\n"
			+ "      *!OSD SCR002\n"
			+ "001300     STOP RUN.\n";

	@Test
	void microPatternDeclarationsReferenceTheirDesignEntities() {
		Map<Document, List<Reference>> found = new DesignReferencesFinder().parse("/P1/pgm/PGM1.cbl",
				new ByteArrayInputStream(PROGRAM.getBytes(StandardCharsets.UTF_8)));

		// Only the first key is read, so the map is expected to hold a single document keyed by
		// the path.
		Document document = found.keySet().iterator().next();
		assertEquals("/P1/pgm/PGM1.cbl", document.getId());
		// each entity once, whatever the number of declarations; nothing past PROCEDURE DIVISION
		Set<String> targets = new TreeSet<String>();
		for (Reference reference : found.get(document)) {
			assertEquals(document.getId(), reference.getSourceId());
			// Target and relation are joined into one string so that the TreeSet merges the
			// repeats from the second WF line.
			targets.add(reference.getTargetId() + " " + reference.getRelation());
		}
		assertEquals(Set.of("//CS.dataunit WF", "//CSNO.dataaggregate WF", "//CSAB.dataaggregate WF",
				"//SCR001.pacscreen OSC", "//NUMCLI.dataelement WE"), targets);
	}

	@Test
	void aDeclarationEndingRightAfterAnEqualSignStillGivesItsDataStructure() {
		// The text ends right after "SEL=" with no newline, and only the data unit CS must come
		// out, with no aggregate.
		String program = "000100 DATA DIVISION.\n      *!WF DSL=CS SEL=";
		Map<Document, List<Reference>> found = new DesignReferencesFinder().parse("/P1/pgm/PGM2.cbl",
				new ByteArrayInputStream(program.getBytes(StandardCharsets.UTF_8)));

		Document document = found.keySet().iterator().next();
		assertEquals(List.of("//CS.dataunit"), found.get(document).stream().map(Reference::getTargetId).toList());
	}

	@Test
	void microPatternReferencesKeepTheOffsetOfTheirValue() throws Exception {
		// the micro-pattern analyzer manager reads the platform's extension registry
		TestExtensionRegistry.contribute("com.ibm.pdp.mdl.link.design.test", "<plugin/>");

		Map<String, List<Reference>> found = new MPReferencesFinder().parse("/P1/pgm/PGM1.cbl", PROGRAM);

		List<Reference> references = found.get("/P1/pgm/PGM1.cbl");
		// There are eight references in declaration order: three from the first WF, the OSC, two
		// from the second WF, the WE, and SCR002 past PROCEDURE DIVISION.
		assertEquals(List.of("//CS.dataunit", "//CSNO.dataaggregate", "//CSAB.dataaggregate", "//SCR001.pacscreen",
				"//CS.dataunit", "//CSNO.dataaggregate", "//NUMCLI.dataelement", "//SCR002.pacscreen"),
				references.stream().map(Reference::getTargetId).toList());
		// This finder's relation carries the keyword after "micropattern ", unlike the stream
		// finder's bare keyword.
		assertEquals("micropattern WE", references.get(6).getRelation());
		// indexOf("DSL=") + 4 is the index of the C of CS, so the offset marks the value, not the
		// keyword.
		assertEquals(PROGRAM.indexOf("DSL=") + 4, Integer.parseInt(references.get(0).getProperty(MPReferencesFinder.OFFSET).getValue()));
		// "WW00-" is five characters long, so the offset marks the start of WW00-NUMCLI while the
		// target keeps only NUMCLI.
		assertEquals(PROGRAM.indexOf("NUMCLI") - 5, Integer.parseInt(references.get(6).getProperty(MPReferencesFinder.OFFSET).getValue()));
	}

	@Test
	void variablesAfterALiteralHoldingTheOtherQuoteAreFound() {
		// the data elements a macro line uses, as the macro cross-references read them
		CobolVariablesScanner scanner = new CobolVariablesScanner();
		// A double-quoted literal holds an apostrophe here, and the next assertion reverses the
		// quotes; the variable after the literal must still be found.
		assertEquals(List.of("WW00-NUMCLI"), scanner.findVariables("001200     MOVE \"DON'T\" TO WW00-NUMCLI.")
				.stream().map(RubriqueToken::getName).toList());
		assertEquals(List.of("WW00-NUMCLI"), scanner.findVariables("001300     MOVE 'SAY \"HI' TO WW00-NUMCLI.")
				.stream().map(RubriqueToken::getName).toList());
	}
}
