/*
 * Runs the generator launchers of the skeleton patterns on models built in memory and checks the
 * generated text, tag tree, pattern property and output file. registerPlugins contributes the
 * plugin.xml of three bundles once, before any test, since the patterns the tests name are those
 * that these plug-ins register. The skeleton helper gives each skeleton one property description
 * with its default value. generate keeps the first element of the launcher's result. tags turns
 * the generated tag tree into strings such as "HEAD[ID[]]", so that its shape compares as a list.
 */
package com.ibm.pdp.skeleton.framework.pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Source code and COBOL generated from a skeleton by the patterns the skeleton plug-ins register,
 * with the properties of the source code, the defaults of the skeleton and the predefined
 * properties of their extension point. The tests begin behind the pattern's licence check, at its
 * generator launcher.
 */
class SkeletonGenerationTest {

	private static final SkeletonFactory factory = SkeletonFactory.eINSTANCE;

	@BeforeAll
	static void registerPlugins() throws Exception {
		// Each plugin.xml is read from bundles/<id>/plugin.xml relative to the working directory,
		// so the tests must run from the folder that holds bundles.
		for (String plugin : new String[] { "com.ibm.pdp.framework", "com.ibm.pdp.skeleton.framework",
				"com.ibm.pdp.skeleton.pattern.cobol" }) {
			TestExtensionRegistry.contribute(plugin, Files.readString(Paths.get("bundles/" + plugin + "/plugin.xml")));
		}
	}

	/**
	 * Each skeleton is named SKEL, of type ALL, with exactly one property description; tests that
	 * do not use the property pass a null default.
	 */
	private static Skeleton skeleton(String source, String property, String defaultValue) {
		Skeleton skeleton = factory.createSkeleton();
		skeleton.setName("SKEL");
		skeleton.setType("ALL");
		skeleton.setSource(source);
		SkeletonPropertyDescription description = factory.createSkeletonPropertyDescription();
		description.setName(property);
		description.setDefaultValue(defaultValue);
		skeleton.getSkeletonProperties().add(description);
		return skeleton;
	}

	/**
	 * Only the first generated element is returned; Iterator.next throws NoSuchElementException if
	 * the result has none.
	 */
	private static IGeneratedElement generate(String patternName, SourceCode design) {
		IGenResult result = PdpPatternManager.getPdpPattern(patternName).getGeneratorLauncher().generate2(design,
				design.getName(), new NullProgressMonitor());
		Iterator<IGeneratedElement> elements = result.getGeneratedElements();
		return elements.next();
	}

	/**
	 * Each son's name is followed by the list of its own sons as List.toString prints it, and the
	 * root itself is left out. For example, HEAD with the son ID gives "HEAD" + "[ID[]]", and a
	 * leaf BODY gives "BODY[]".
	 */
	private static List<String> tags(IGeneratedTag tag) {
		List<String> names = new ArrayList<String>();
		for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
			IGeneratedTag son = sons.next();
			names.add(son.getName() + tags(son));
		}
		return names;
	}

	@Test
	void aSourceCodeIsGeneratedFromItsSkeletonWithItsProperties() {
		SourceCode sourceCode = factory.createSourceCode();
		sourceCode.setName("SRC1");
		sourceCode.setLabel("First source");
		sourceCode.setProject("Design");
		// Each "TAG:" line opens a tag and a path such as HEAD/ID nests ID in HEAD. $author comes
		// from the source property, $customer from the skeleton's default ACME, and $name and
		// $label from the source code itself.
		sourceCode.setSkeleton(skeleton("TAG: HEAD\n* $name: $label by $author for $customer\nTAG: HEAD/ID\n id $sourceCodeId\nTAG: BODY\n end\n",
				"customer", "ACME"));
		SourceProperty author = factory.createSourceProperty();
		author.setName("author");
		author.setValue("Ann");
		sourceCode.getProperties().add(author);

		IGeneratedElement element = generate("com.ibm.pdp.skeleton.pattern.sourcecode", sourceCode);
		IGeneratedInfo info = element.getGeneratedInfo();

		// The TAG lines write no text, and $sourceCodeId, never set, is written as the name SRC1.
		assertEquals("* SRC1: First source by Ann for ACME\n id SRC1\n end\n", info.getText().toString());
		// The root tag is SOURCECODE_ followed by the source code's name.
		assertEquals("SOURCECODE_SRC1", info.getRootTag().getName());
		assertEquals(List.of("HEAD[ID[]]", "BODY[]"), tags(info.getRootTag()));
		assertEquals("com.ibm.pdp.skeleton.pattern.sourcecode", info.getProperty("pattern"));
		// no source code id nor extension: its name and the skeleton's name
		assertEquals("/Design/SRC1.skel", element.getGenerarationOutput().getResource());
	}

	@Test
	void aTagThatOnlySharesTheOpenTagsStartIsNotItsSubTag() {
		SourceCode sourceCode = factory.createSourceCode();
		sourceCode.setName("SRC3");
		sourceCode.setProject("Design");
		sourceCode.setSkeleton(skeleton("TAG: HEAD\n head\nTAG: HEAX/ID\n id\n", "unused", null));

		IGeneratedInfo info = generate("com.ibm.pdp.skeleton.pattern.sourcecode", sourceCode).getGeneratedInfo();

		// HEAX/ID shares only "HEA" with the open tag HEAD, so it stays a top-level tag under its
		// full name.
		assertEquals(List.of("HEAD[]", "HEAX/ID[]"), tags(info.getRootTag()));
	}

	@Test
	void aProgramIsGeneratedInCobolWithItsProgramId() {
		Program program = CobolFactory.eINSTANCE.createProgram();
		program.setName("PGM1");
		program.setProject("Design");
		program.setProgramId("PGMID01");
		program.setSkeleton(skeleton("TAG: ID\n       PROGRAM-ID. $programId.\n      * $name\n", "unused", null));

		IGeneratedElement element = generate("com.ibm.pdp.skeleton.pattern.cobol", program);

		// $programId gives PGMID01 and $name gives PGM1.
		assertEquals("       PROGRAM-ID. PGMID01.\n      * PGM1\n", element.getGeneratedInfo().getText().toString());
		// The COBOL file takes the program id with .cbl, not the program's name.
		assertEquals("/Design/PGMID01.cbl", element.getGenerarationOutput().getResource());
	}

	@Test
	void aSourceCodeWithoutSkeletonFailsWithAMessage() {
		SourceCode sourceCode = factory.createSourceCode();
		sourceCode.setName("SRC2");
		IGenResult result = PdpPatternManager.getPdpPattern("com.ibm.pdp.skeleton.pattern.sourcecode").getGeneratorLauncher()
				.generate2(sourceCode, "SRC2", new NullProgressMonitor());
		// Without a skeleton, an element is still returned but holds no generated info, and the
		// status carries the message.
		assertEquals(null, result.getGeneratedElements().next().getGeneratedInfo());
		assertEquals("Source code generation", result.getGenStatus().getMessages().next().getText());
	}
}
