package com.ibm.pdp.pacbase.extension.nodesview;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.pacbase.wizards.PdpFunctionWizardUtil;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * Deleting a function of a Pacbase program's generated COBOL (DeleteFunctionAction), and the
 * attachments of functions to logical views that the function wizard reads (PdpFunctionWizardUtil).
 */
class DeleteFunctionJobTest {

	private static final String F20 = "       F20.           NOTE *FIRST                    *.            \n";
	private static final String F20AB = "       F20AB.         NOTE *SUB                      *.            \n"
			+ "           MOVE A TO B.\n       F20AB-FN. EXIT.\n";
	private static final String F20_END = "       F20-FN. EXIT.\n";

	private static Properties props(String... keyValues) {
		Properties properties = new Properties();
		for (int i = 0; i < keyValues.length; i += 2) {
			properties.setProperty(keyValues[i], keyValues[i + 1]);
		}
		return properties;
	}

	/** A program whose PROCEDURE tag attaches F30BB to V1 and F35CC to SQ, and holds F20 with F20AB. */
	private static IEditTree program() {
		EngineFactory engine = new EngineFactory();
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("PGM");
		factory.beginTag("PROCEDURE", props("attach", "F30BB=V1 X,F35CC=SQ"));
		factory.appendText("       PROCEDURE DIVISION.\n");
		factory.beginTag("F20", props("level", "05"));
		factory.appendText(F20);
		factory.beginTag("F20AB", props("level", "10"));
		factory.appendText(F20AB);
		factory.endTag();
		factory.appendText(F20_END);
		factory.endTag();
		factory.endTag();
		factory.endTag();
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(factory.createGeneratedInfo());
		return processor.getEditTree();
	}

	@Test
	void deletesAFunctionAndKeepsItsSubFunctions() {
		IEditTree tree = program();
		// The sub-function's text is kept; the function's own lines go.
		assertArrayEquals(new String[] { F20AB, F20 + F20_END }, DeleteFunctionAction.deleteFunction(tree.nodeFromTagName("F20")));

		// The wizard's attachments: the first word of the logical view, and the functions of a view.
		assertEquals("V1", PdpFunctionWizardUtil.searchAttachForFunction("F30BB", tree));
		assertArrayEquals(new String[] { "F35CC" }, PdpFunctionWizardUtil.searchFunctionForAttach("SQ", tree));
		assertEquals(null, PdpFunctionWizardUtil.searchAttachForFunction("F40", tree));
	}
}
