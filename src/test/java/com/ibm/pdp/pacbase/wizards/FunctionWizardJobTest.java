package com.ibm.pdp.pacbase.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.pacbase.FunctionCreator2;
import com.ibm.pdp.pacbase.extension.organize.DialogTreeHandler;
import com.ibm.pdp.pacbase.extension.organize.IFunction;
import com.ibm.pdp.pacbase.extension.organize.Location;
import com.ibm.pdp.pacbase.extension.organize.PdpFunction;
import com.ibm.pdp.pacbase.extension.organize.ServerTreeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The function wizard's job on the generated COBOL of a Pacbase program: the wizard's model goes to
 * the function creator, which inserts the function in the text or refuses a change of nothing.
 */
class FunctionWizardJobTest {

	private static final String F20 = "       F20.           NOTE *FIRST                    *.            \n";
	private static final String F20AB = "       F20AB.         NOTE *SUB                      *.            \n"
			+ "           MOVE A TO B.\n       F20AB-FN. EXIT.\n";
	private static final String F20_END = "       F20-FN. EXIT.\n";
	private static final String F40 = "       F40.           NOTE *LAST                     *.            \n"
			+ "       F40-FN. EXIT.\n";

	private static Properties props(String... keyValues) {
		Properties properties = new Properties();
		for (int i = 0; i < keyValues.length; i += 2) {
			properties.setProperty(keyValues[i], keyValues[i + 1]);
		}
		return properties;
	}

	/** The edit tree of a program with F20 (holding F20AB) and F40 under its PROCEDURE tag. */
	private static IEditTree program() {
		EngineFactory engine = new EngineFactory();
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("PGM");
		factory.beginTag("PROCEDURE");
		factory.appendText("       PROCEDURE DIVISION.\n");
		factory.beginTag("F20", props("level", "05"));
		factory.appendText(F20);
		factory.beginTag("F20AB", props("level", "10"));
		factory.appendText(F20AB);
		factory.endTag();
		factory.appendText(F20_END);
		factory.endTag();
		factory.beginTag("F40", props("level", "05"));
		factory.appendText(F40);
		factory.endTag();
		factory.endTag();
		factory.endTag();
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(factory.createGeneratedInfo());
		return processor.getEditTree();
	}

	@Test
	void createsAFunctionFromTheWizardModel() {
		IEditTree tree = program();
		String source = tree.getTextProcessor().getText().toString();

		// Create F30 at level 05: it goes before its follower F40.
		FunctionModel model = new FunctionModel(false);
		model.setFunction("30");
		model.setSubFunction("");
		model.setLevel("05");
		model.setCondition("");
		model.setFormattedTitle("NEW");
		InsertionResult created = new FunctionCreator2(tree).insertFunction(model);
		assertEquals(0, created.getStatus());
		String text = created.getModifiedText();
		int f40 = source.indexOf(F40), inserted = text.length() - source.length();
		assertEquals(source.substring(0, f40), text.substring(0, f40));
		assertEquals(source.substring(f40), text.substring(f40 + inserted));
		assertTrue(text.substring(f40, f40 + inserted).contains("       F30."), text);

		// The wizard's update at the level the function already has: refused, the text unchanged.
		FunctionModel update = new FunctionModel(false);
		update.setFunction("40");
		update.setSubFunction("");
		update.setLevel("05");
		InsertionResult refused = new FunctionCreator2(tree).updateFonction(update);
		assertEquals(1, refused.getStatus());
		assertEquals(source, refused.getModifiedText());
	}

	@Test
	void raisingAFirstSubFunctionKeepsTheChildrenDeeperThanItsNewLevel() {
		// F20 (05) holds F20AA (10), which holds F20AB (20); F20AA goes to level 15.
		EngineFactory engine = new EngineFactory();
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("PGM");
		factory.beginTag("PROCEDURE");
		factory.appendText("       PROCEDURE DIVISION.\n");
		factory.beginTag("F20", props("level", "05"));
		factory.appendText(F20);
		factory.beginTag("F20AA", props("level", "10"));
		factory.appendText("       F20AA.         NOTE *FIRST SUB                *.            \n");
		factory.beginTag("F20AB", props("level", "20"));
		factory.appendText(F20AB);
		factory.endTag();
		factory.appendText("       F20AA-FN. EXIT.\n");
		factory.endTag();
		factory.appendText(F20_END);
		factory.endTag();
		factory.beginTag("F40", props("level", "05"));
		factory.appendText(F40);
		factory.endTag();
		factory.endTag();
		factory.endTag();
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(factory.createGeneratedInfo());

		FunctionModel update = new FunctionModel(false);
		update.setFunction("20");
		update.setSubFunction("AA");
		update.setLevel("15");
		String text = new FunctionCreator2(processor.getEditTree()).updateFonction(update).getModifiedText();
		// F20AA's end stays after F20AB, which it still holds.
		assertTrue(text.indexOf("F20AA-FN") > text.indexOf("F20AB-FN"), text);
	}

	@Test
	void placesASubFunctionForTheEndOfItsDialogFunctionAfterTheLastOne() {
		// The function tree of a dialog's F20 with F20AA and F20BB; F20CC goes to the end of F20 (ZZ).
		List<IFunction> tree = new ArrayList<IFunction>(Arrays.asList(new PdpFunction("F20", "F20", 5, 0, null, null),
				new PdpFunction("F20AA", "F20AA", 10, 0, null, null), new PdpFunction("F20BB", "F20BB", 10, 0, null, null)));
		new DialogTreeHandler().addFunction(new PdpFunction("F20CC", "F20CC", 10, 0, null, "ZZ"), tree);
		assertEquals("F20CC", tree.get(3).getCobolName());
	}

	@Test
	void placesAFunctionAfterItsReferenceBehindTheFunctionsThatSortBeforeIt() {
		// A dialog's F30 with the generated F30CL01 (F3010), then F3011 and F3012 placed after it; F3013 goes last.
		List<IFunction> tree = new ArrayList<IFunction>(Arrays.asList(new PdpFunction("F30", "F30", 5, 0, null, null),
				new PdpFunction("F30CL01", "F3010", 10, 0, null, null), new PdpFunction("F3011", "F3011", 10, 0, Location.AFTER, "F30CL01"),
				new PdpFunction("F3012", "F3012", 10, 0, Location.AFTER, "F30CL01")));
		new DialogTreeHandler().addFunction(new PdpFunction("F3013", "F3013", 10, 0, Location.AFTER, "F30CL01"), tree);
		assertEquals("F3013", tree.get(4).getCobolName());
	}

	@Test
	void aServerTakesAFunctionOfALogicalViewWithoutLocation() {
		// The server's PROCEDURE tag attaches F30 to V1 with an empty location, the last of its triples.
		EngineFactory engine = new EngineFactory();
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("PGM");
		factory.beginTag("PROCEDURE", props("functions", "F30,V1,"));
		factory.appendText("       PROCEDURE DIVISION.\n");
		factory.endTag();
		factory.endTag();
		List<IFunction> tree = new ArrayList<IFunction>(Arrays.asList(new PdpFunction("F20", "F20", 5, 0, null, null),
				new PdpFunction("F40", "F40", 5, 0, null, null)));
		new ServerTreeHandler(factory.createGeneratedInfo()).addFunction(new PdpFunction("F30", "F30", 5, 0, null, null), tree);
		assertEquals("F30", tree.get(1).getCobolName());
	}
}
