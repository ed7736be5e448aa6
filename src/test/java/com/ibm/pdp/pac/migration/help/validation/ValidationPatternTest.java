/*
 * Round-trips validation patterns through the command-line import and export. A pattern file
 * becomes validation.xml through ValidationPatternImport.main;
 * ValidationPatternExport.loadValidation reads it back, and ValidationPatternExport.main writes it
 * out again as pattern lines. A second test feeds loadValidation a hand-written, indented
 * validation.xml with escaped text and compares the template it reads with one built directly.
 * JUnit gives each test a fresh temporary folder in dir, so the two tests share no files.
 */
package com.ibm.pdp.pac.migration.help.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Validation patterns: pattern.txt imported into validation.xml and exported back, through the two
 * command-line mains.
 */
public class ValidationPatternTest {

	@TempDir
	Path dir;

	@Test
	public void importThenExport() throws Exception {
		Path patterns = dir.resolve("pattern.txt");
		Files.write(patterns, List.of(
				"# migration choices",
				"DATE (VALIDATION true:pac)(DIFF)#CURRENT-DATE#DATE-TODAY#WONTDO",
				"SPACES#MOVE SPACE#MOVE SPACES#BUGPAC",
				"OTHER#A#B#TODO"), StandardCharsets.UTF_8);
		// validation.xml is the third import argument and the second export argument.
		String validation = dir.resolve("validation.xml").toString();

		// no difference bank: the patterns give no template selection
		ValidationPatternImport.main(new String[] { patterns.toString(), dir.resolve("none.xml").toString(), validation });

		Validation val = ValidationPatternExport.loadValidation(validation);
		List<ValidationType> types = val.getValidationTypes();
		assertEquals(2, types.size(), "only WONTDO and BUGPAC lines are imported");
		// Types keep the order of the pattern lines, so DATE comes first and SPACES second.
		ValidationType date = types.get(0);
		// true in the VALIDATION marker gives a visible warning, WONTDO maps to
		// KEEP_PACBASE_GENERATED_CODE, and (DIFF) selects ALL_DIFF_WITH_REGEX; SPACES, without
		// (DIFF), gets ALL_TEMPLATES_WITH_REGEX.
		assertTrue(date.isWarningVisible());
		assertEquals(ValidationType.KEEP_PACBASE_GENERATED_CODE, date.getMigrationChoice());
		assertEquals(ValidationTypeScope.ALL_DIFF_WITH_REGEX, date.getConditionScope());
		assertEquals(ValidationTypeScope.ALL_TEMPLATES_WITH_REGEX, types.get(1).getConditionScope());

		File exported = dir.resolve("exported.txt").toFile();
		// The export arguments come in the other order: the output file first, then
		// validation.xml.
		ValidationPatternExport.main(new String[] { exported.getPath(), validation });
		List<String> lines = Files.readAllLines(exported.toPath());
		assertTrue(lines.get(0).startsWith("DATE (VALIDATION true:pac)"), lines.get(0));
		assertTrue(lines.get(0).contains("(DIFF)"), lines.get(0));
		assertTrue(lines.get(0).endsWith("#WONTDO"), lines.get(0));
		// A line imported without a VALIDATION marker is exported with one: false:rpp for the
		// BUGPAC type.
		assertTrue(lines.get(1).startsWith("SPACES (VALIDATION false:rpp)"), lines.get(1));
	}

	@Test
	public void loadIndentedValidation() throws Exception {
		Path validation = dir.resolve("validation.xml");
		// The template's children sit on separate indented lines, and the added code uses &lt; and
		// &amp;, which the reader must turn back into < and &.
		Files.write(validation, List.of("<?xml version=\"1.0\" encoding=\"UTF-8\"?><validation_types version=\"1.0\">"
				+ "<validation_type name=\"T1\" visible=\"true\" choice=\"1\"><conditions scope=\"ALL_TEMPLATES_WITH_REGEX\"><templates>",
				"  <template>", "    <id>123</id>", "    <added>IF A &lt; B &amp; C</added>", "    <deleted>MOVE 'X' TO Y</deleted>",
				"  </template>", "</templates><regexes></regexes></conditions></validation_type></validation_types>"), StandardCharsets.UTF_8);

		// Takes the first type, then its first template selection; T1 holds only one.
		ValidationTypeTemplateSelection read = ValidationPatternExport.loadValidation(validation.toString())
				.getValidationTypes().get(0).getTemplatesSelection().get(0);
		assertEquals("IF A < B & C", read.getAddedCode(), "escaped text is read whole");
		// as typed in the template dialog: equal texts, other strings
		ValidationTypeTemplateSelection typed = new ValidationTypeTemplateSelection("MOVE 'X' TO Y", "IF A < B & C", "123");
		// The constructor takes the deleted code, the added code and then the id, matching the
		// deleted, added and id elements of the XML.
		assertEquals(typed, read, "whitespace between the tags is no part of the template");
	}
}
