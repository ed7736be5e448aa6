/*
 * Drives the turbo engine's text processor through initialize, user edits with replaceText, and
 * regenerations with setGeneratedInfo. The tests check the merged text, the conflict problem with
 * its codes and quick fixes, the export as generated info, and the restore of generated code. Each
 * generated line sits under its own tag, L1, L2 and so on, so an edit belongs to the tag of its
 * line. A second test reads the change-control property back from the edit tree.
 */
package com.ibm.pdp.engine.turbo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * Editing generated code: user changes survive a regeneration, conflicts come back as problems.
 */
class TextProcessorEditTest {

	private final EngineFactory engine = new EngineFactory();

	/** A generated info with one tag L1, L2, ... a line under the root tag. */
	private IGeneratedInfo generate(String... lines) {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("Root");
		for (int i = 0; i < lines.length; i++) {
			factory.beginTag("L" + (i + 1));
			// Each line is indented by seven spaces.
			factory.appendText("       " + lines[i] + "\n");
			factory.endTag();
		}
		factory.endTag();
		return factory.createGeneratedInfo();
	}

	private static void replace(ITextProcessor processor, String oldText, String newText) {
		int index = processor.getText().toString().indexOf(oldText);
		processor.replaceText(index, index + oldText.length(), newText);
	}

	@Test
	void userChangesSurviveRegenerationAndConflictsComeBackAsProblems() {
		ITextProcessor processor = engine.newTextProcessor();
		// The first generated info is given through initialize, and the later ones through
		// setGeneratedInfo.
		processor.initialize(generate("MOVE A TO B.", "MOVE C TO D.", "STOP RUN."));
		replace(processor, "MOVE C TO D.", "MOVE C TO E.");
		// The second edit inserts a DISPLAY line before STOP RUN.
		replace(processor, "STOP RUN.", "DISPLAY 'X'.\n       STOP RUN.");

		// The generated code changes where the user changed nothing: both are kept.
		processor.setGeneratedInfo(generate("MOVE A TO Z.", "MOVE C TO D.", "STOP RUN."));
		// L1 comes from the new generation. The edited L2 and the inserted line are kept.
		String merged = "       MOVE A TO Z.\n       MOVE C TO E.\n       DISPLAY 'X'.\n       STOP RUN.\n";
		assertEquals(merged, processor.getText().toString());
		assertFalse(processor.problems().hasNext());

		// The generated code changes where the user changed it: the user text stays, with a conflict.
		processor.setGeneratedInfo(generate("MOVE A TO Z.", "MOVE C TO F.", "STOP RUN."));
		assertEquals(merged, processor.getText().toString());
		Iterator<IProblem> problems = processor.problems();
		IProblem conflict = problems.next();
		assertFalse(problems.hasNext());
		assertEquals("KEY_1003", conflict.code());
		// The message is resolved text, not the raw key.
		assertFalse(conflict.message().startsWith("KEY_"));
		List<String> fixes = new ArrayList<String>();
		IProblem.IQuickFixAction remove = null;
		for (Iterator<IProblem.IQuickFixAction> actions = conflict.actions(); actions.hasNext();) {
			IProblem.IQuickFixAction action = actions.next();
			fixes.add(action.code());
			// Keeps the first action, the one with code KEY_2000.
			remove = remove == null ? action : remove;
		}
		assertEquals(List.of("KEY_2000", "KEY_2001"), fixes);

		// The user text goes out with the generated tags.
		IGeneratedInfo exported = processor.exportAsGeneratedInfo("user");
		assertEquals(merged, exported.getText().toString());
		assertEquals("user", exported.getRootTag().getName());
		Iterator<IGeneratedTag> lines = exported.getRootTag().sons().next().sons();
		lines.next();
		IGeneratedTag changedLine = lines.next();
		assertEquals("L2", changedLine.getName());
		// The inserted DISPLAY line belongs to L2, together with the edited line it follows.
		assertEquals("       MOVE C TO E.\n       DISPLAY 'X'.\n",
				exported.getText().subSequence(changedLine.getBeginIndex(), changedLine.getEndIndex()).toString());

		remove.doIt();
		// Once the first action is done, no problem is left.
		assertFalse(processor.problems().hasNext());

		processor.restoreGeneratedCode();
		// The last generated code comes back, with all user changes gone.
		assertEquals("       MOVE A TO Z.\n       MOVE C TO F.\n       STOP RUN.\n", processor.getText().toString());
	}

	@Test
	void forbiddenChangeControlReadsAsError() {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		Properties forbidden = new Properties();
		forbidden.setProperty("ControlChange", "Forbidden");
		factory.setProperties(forbidden);
		factory.beginTag("Root");
		factory.appendText("       STOP RUN.\n");
		factory.endTag();
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(factory.createGeneratedInfo());
		// The edit tree's root reports "Error" for the "Forbidden" value given to the factory.
		assertEquals("Error", processor.getEditTree().getProperties().getProperty("ControlChange"));
	}
}
