/*
 * Builds generated code through the draft engine's factory as nested tags, PROG holding DATA and
 * PROC. It hands that code to a text processor, edits the text with replaceText, then regenerates
 * with setGeneratedInfo. The tests check the merged text, the modified segments, the warnings and
 * their quick fixes, and which segments can be edited. They also write generated info to byte
 * streams and read it back. A processor gets its generated info or its text before any edit.
 */
package com.ibm.pdp.engine.draft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.draft.api.PdpEngineFactory;
import com.ibm.pdp.engine.draft.api.PdpGeneratedInfoFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The draft edition engine: generated code and user changes mixed by the user changes manager.
 */
class DraftEngineTest {

	/**
	 * JUnit makes a new test instance for each test, so each test gets its own factory.
	 */
	private final PdpEngineFactory engine = new PdpEngineFactory();

	/**
	 * Builds "IDENTIFICATION DIVISION.\n    <data>\n    DISPLAY A.\n". Only the DATA line varies,
	 * so a regeneration changes that line alone.
	 */
	private IGeneratedInfo generate(String data) {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.setProperties(new Properties());
		factory.beginTag("PROG");
		factory.appendText("IDENTIFICATION DIVISION.\n");
		factory.beginTag("DATA");
		factory.appendText("    " + data + "\n");
		factory.endTag();
		factory.beginTag("PROC");
		factory.appendText("    DISPLAY A.\n");
		factory.endTag();
		factory.endTag();
		return factory.createGeneratedInfo();
	}

	private static void replace(ITextProcessor processor, String oldText, String newText) {
		// Offsets point into the processor's current text. The end given to replaceText is the
		// first index past the old text.
		int index = processor.getText().toString().indexOf(oldText);
		processor.replaceText(index, index + oldText.length(), newText);
	}

	private static List<String> modifiedCode(ITextProcessor processor) {
		List<String> userCode = new ArrayList<String>();
		for (Iterator<ITextSegment> segments = processor.segments(); segments.hasNext();) {
			ITextSegment segment = segments.next();
			// Only segments flagged as modified, that is the user code, are collected.
			if (segment.isModified()) {
				userCode.add(segment.toString());
			}
		}
		return userCode;
	}

	@Test
	void userChangesSurviveRegenerationAndConflictsComeBackAsProblems() {
		ITextProcessor processor = engine.newTextProcessor();
		processor.setGeneratedInfo(generate("01 A PIC X."));
		replace(processor, "    DISPLAY A.", "    MOVE 1 TO A.\n    DISPLAY A.");
		// The replacement retypes "    DISPLAY A." unchanged, so only the inserted MOVE line
		// counts as modified.
		assertEquals(List.of("    MOVE 1 TO A.\n"), modifiedCode(processor));

		// The generated code changes elsewhere: the insertion is kept.
		processor.setGeneratedInfo(generate("01 A PIC X(2)."));
		// The new DATA line is taken and the user's MOVE line keeps its place before DISPLAY.
		assertEquals("IDENTIFICATION DIVISION.\n    01 A PIC X(2).\n    MOVE 1 TO A.\n    DISPLAY A.\n",
				processor.getText().toString());
		assertFalse(processor.problems().hasNext());

		// The generated code changes under a user change: the user text stays, with a warning.
		replace(processor, "X(2)", "X(3)");
		processor.setGeneratedInfo(generate("01 A PIC 9."));
		assertEquals("IDENTIFICATION DIVISION.\n    01 A PIC X(3).\n    MOVE 1 TO A.\n    DISPLAY A.\n",
				processor.getText().toString());
		Iterator<IProblem> problems = processor.problems();
		IProblem warning = problems.next();
		assertFalse(problems.hasNext());
		assertTrue(warning.isWarning());
		// Exactly one warning. Its text spans the edited DATA line and the adjacent inserted MOVE
		// line.
		assertEquals("    01 A PIC X(3).\n    MOVE 1 TO A.\n", warning.toString());
		// The first quick fix shows the new generated code.
		warning.actions().next().doIt();
		// Both user changes are gone after the action, including the MOVE insertion that did not
		// clash.
		assertEquals("IDENTIFICATION DIVISION.\n    01 A PIC 9.\n    DISPLAY A.\n", processor.getText().toString());
	}

	@Test
	void onlyCodeFreeOfChangeControlIsEditable() {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.setProperties(new Properties());
		factory.beginTag("PROG");
		Properties forbidden = new Properties();
		forbidden.setProperty("CHANGE_CONTROL", "error");
		// The DATA tag alone carries CHANGE_CONTROL=error.
		factory.beginTag("DATA", forbidden);
		factory.appendText("    01 A PIC X.\n");
		factory.endTag();
		factory.beginTag("PROC");
		factory.appendText("    DISPLAY A.\n");
		factory.endTag();
		factory.endTag();
		ITextProcessor processor = engine.newTextProcessor();
		processor.setGeneratedInfo(factory.createGeneratedInfo());

		List<String> editable = new ArrayList<String>();
		for (Iterator<ITextSegment> segments = processor.segments(); segments.hasNext();) {
			ITextSegment segment = segments.next();
			// Segments holding only whitespace are skipped.
			if (segment.toString().trim().length() > 0) {
				editable.add(segment.toString().trim() + "=" + segment.isEditable());
			}
		}
		// The DATA segment, under change control, cannot be edited. The PROC segment can.
		assertEquals(List.of("01 A PIC X.=false", "DISPLAY A.=true"), editable);
	}

	@Test
	void textEditedBeforeTheFirstGenerationBecomesUserCode() {
		ITextProcessor processor = engine.newTextProcessor();
		// The text is set before any generated info exists.
		processor.setText("IDENTIFICATION DIVISION.\n    01 A PIC X.\n    DISPLAY A.\n");
		replace(processor, "DISPLAY A.", "STOP RUN.");
		// The first generation matches the text except on the edited line, which becomes user
		// code.
		processor.setGeneratedInfo(generate("01 A PIC X."));

		assertEquals("IDENTIFICATION DIVISION.\n    01 A PIC X.\n    STOP RUN.\n", processor.getText().toString());
		assertEquals(List.of("    STOP RUN.\n"), modifiedCode(processor));
	}

	@Test
	void generatedInfoIsWrittenAndReadBack() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Written to memory and read back from the same bytes.
		engine.writeGeneratedInfo(generate("01 A PIC X."), out);
		IGeneratedInfo read = engine.readGeneratedInfo(new ByteArrayInputStream(out.toByteArray()));

		assertEquals("IDENTIFICATION DIVISION.\n    01 A PIC X.\n    DISPLAY A.\n", read.getText().toString());
		List<String> tags = new ArrayList<String>();
		// PROG is the root, so its sons are DATA and PROC. Each son's begin and end index into the
		// text read back.
		for (Iterator<IGeneratedTag> sons = read.getRootTag().sons(); sons.hasNext();) {
			IGeneratedTag son = sons.next();
			tags.add(son.getName() + "=" + read.getText().subSequence(son.getBeginIndex(), son.getEndIndex()));
		}
		assertEquals(List.of("DATA=    01 A PIC X.\n", "PROC=    DISPLAY A.\n"), tags);
	}

	@Test
	void aTagBuiltWithoutPropertiesKeepsOneSetLater() {
		IGeneratedInfo info = generate("01 A PIC X.");
		// Sets a property on DATA after creation, though its tag was begun without properties.
		info.getRootTag().sons().next().setProperty("level", "05");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		engine.writeGeneratedInfo(info, out);
		IGeneratedInfo read = engine.readGeneratedInfo(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("05", read.getRootTag().sons().next().getProperty("level"));
	}

	@Test
	void generatedInfoFactoryWritesWhatItBuiltOrRead() {
		// The cast gives access to writeTo and readFrom.
		PdpGeneratedInfoFactory factory = (PdpGeneratedInfoFactory) engine.newGeneratedInfoFactory();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		factory.writeTo(generate("01 A PIC X."), out);
		IGeneratedInfo read = factory.readFrom(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("IDENTIFICATION DIVISION.\n    01 A PIC X.\n    DISPLAY A.\n", read.getText().toString());
		ByteArrayOutputStream again = new ByteArrayOutputStream();
		factory.writeTo(read, again);
		// Writing the info read back gives the same output as the first write.
		assertEquals(out.toString(), again.toString());
	}
}
