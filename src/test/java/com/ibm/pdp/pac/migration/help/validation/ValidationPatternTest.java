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
		String validation = dir.resolve("validation.xml").toString();

		// no difference bank: the patterns give no template selection
		ValidationPatternImport.main(new String[] { patterns.toString(), dir.resolve("none.xml").toString(), validation });

		Validation val = ValidationPatternExport.loadValidation(validation);
		List<ValidationType> types = val.getValidationTypes();
		assertEquals(2, types.size(), "only WONTDO and BUGPAC lines are imported");
		ValidationType date = types.get(0);
		assertTrue(date.isWarningVisible());
		assertEquals(ValidationType.KEEP_PACBASE_GENERATED_CODE, date.getMigrationChoice());
		assertEquals(ValidationTypeScope.ALL_DIFF_WITH_REGEX, date.getConditionScope());
		assertEquals(ValidationTypeScope.ALL_TEMPLATES_WITH_REGEX, types.get(1).getConditionScope());

		File exported = dir.resolve("exported.txt").toFile();
		ValidationPatternExport.main(new String[] { exported.getPath(), validation });
		List<String> lines = Files.readAllLines(exported.toPath());
		assertTrue(lines.get(0).startsWith("DATE (VALIDATION true:pac)"), lines.get(0));
		assertTrue(lines.get(0).contains("(DIFF)"), lines.get(0));
		assertTrue(lines.get(0).endsWith("#WONTDO"), lines.get(0));
		assertTrue(lines.get(1).startsWith("SPACES (VALIDATION false:rpp)"), lines.get(1));
	}
}
