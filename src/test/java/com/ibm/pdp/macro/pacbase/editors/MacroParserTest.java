package com.ibm.pdp.macro.pacbase.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.lpex.core.LpexView;
import com.ibm.pdp.macro.common.Controler;
import com.ibm.pdp.macro.common.UtilMacroParser;
import com.ibm.pdp.macro.pacbase.InitCblgen;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTree;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.junit.jupiter.api.Test;

/** The LPEX macro editor's parser on a macro: tags shown as labels, edits kept inside one tag. */
public class MacroParserTest {

	/** A macro's .cblmsp, read the way the editor's provider reads it (InitCblgen.createIGI). */
	private static final String CBLMSP = "<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\">"
			+ "<tag name=\"F10100\"><![CDATA[             MOVE 1 TO WA.\r\n             MOVE 2 TO WB.\r\n]]></tag>"
			+ "<tag name=\"F20100\"><![CDATA[             MOVE $1 TO WC.\r\n]]></tag></GeneratedInfo>";

	private LpexView open(Document document) {
		return open(document, CBLMSP);
	}

	private LpexView open(Document document, String cblmsp) {
		InputStream cblgen = InitCblgen.createIGI(new ByteArrayInputStream(cblmsp.getBytes()), true, "/", "MAC001");
		PacbaseNodeTree tree = new PacbaseNodeTree(PdpMacroPacbasePlugin.newEnginefactory().readGeneratedInfo(cblgen), false);
		Controler controler = new Controler("/P/MAC001.cblmsp");
		controler.setNodeTree(tree);
		controler.setParsingMode(Controler.PARSING_WITHTAGS);
		UtilMacroParser.setControler(controler);
		document.set(tree.getAllText().toString());
		LpexView view = new LpexView(document);
		new MacroParser(view);
		view.doCommand("parse all");
		return view;
	}

	private static List<String> shown(LpexView view) {
		List<String> lines = new ArrayList<String>();
		for (LpexView.Element line : view.shownLines(new ArrayList<Integer>())) {
			lines.add(LpexView.style(line).startsWith("T") ? "[" + LpexView.text(line) + "]" : LpexView.text(line).trim());
		}
		return lines;
	}

	@Test
	public void showsTheTagsAsLabelsAndStylesParameters() {
		LpexView view = open(new Document());
		assertEquals(List.of("MOVE 1 TO WA.", "MOVE 2 TO WB.", "[F20]", "MOVE $1 TO WC.", ""), shown(view).subList(1, 6));
		assertEquals("[F10]", shown(view).get(0));
		// $1 is a macro parameter, not an invalid COBOL word
		assertEquals('a', view.elementStyle(3).charAt(view.elementText(3).indexOf("$1")));
	}

	@Test
	public void keepsAnEditInsideOneTag() {
		Document document = new Document();
		LpexView view = open(document);
		String before = document.get();
		// joining the last line of F10 with the first of F20 is refused
		view.jump(2, view.elementText(2).length() + 1);
		view.doAction(view.actionId("delete"));
		assertEquals(before, document.get());
		assertEquals(PdpMacroPacbaseLabels.DELETE_IMPOSSIBLE_ON_MANY_TAGS, view.query("messageText"));

		// a new line inside F10 keeps the indentation of the code
		view.jump(1, 19);
		view.doAction(view.actionId("splitLine"));
		assertTrue(document.get().startsWith("             MOVE \r\n             1 TO WA.\r\n"));
		assertTrue(view.queryInt("changes") > 0);
	}

	@Test
	public void editsAtTheStartOfALine() {
		Document document = new Document();
		LpexView view = open(document, CBLMSP.replace("\r\n             MOVE 2", "\r\n       MOVE 2"));
		String before = document.get();
		// backspace at the start of the first line has no line to join
		view.jump(1, 1);
		view.doAction(view.actionId("backSpace"));
		assertEquals(before, document.get());

		// a new line opened left of a line's indentation indents it like the line above
		view.jump(2, 1);
		view.doAction(view.actionId("splitLine"));
		assertTrue(document.get().startsWith("             MOVE 1 TO WA.\r\n\r\n             MOVE 2 TO WB.\r\n"));
	}
}
