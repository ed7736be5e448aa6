/*
 * Checks three conversions of a macro. InitCblmsp.instanciateXMLStream writes a .cblmsp from
 * generated info read out of a cblgen and returns a list of problems. InitCbltxt.fromIGIToCbltxt
 * renders generated info as macro text. InitCblgenFromCbltxt.createStringIGIFromSource parses
 * macro text back into a PacbaseNodeTree of named, sorted tags. The generated info is read through
 * the plug-in's engine factory.
 */
package com.ibm.pdp.macro.pacbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTree;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Building a macro's .cblmsp and its macro text from its generated info, and its tagged tree from the macro text. */
public class InitCblmspTest {

	@Test
	public void writesTheCblmspOfAMacroCblgen(@TempDir Path dir) throws Exception {
		// The macro's root tag MAC001 wraps two code tags, each with a sort key and an msp
		// attribute.
		String cblgen = "<GeneratedInfo freeFormatting=\"true\" ignoreCase=\"true\"><Text><tag name=\"MAC001\">"
				+ "<tag name=\"F10100\" sort=\"9100  100\" msp=\"MAC001\">             MOVE 1 TO WA.\n</tag name=\"F10100\">"
				+ "<tag name=\"F20100\" sort=\"9200  100\" msp=\"MAC001\">             MOVE $1 TO WC.\n</tag name=\"F20100\">"
				+ "</tag name=\"MAC001\"></Text></GeneratedInfo>";
		IGeneratedInfo igi = PdpMacroPacbasePlugin.newEnginefactory().readGeneratedInfo(new ByteArrayInputStream(cblgen.getBytes()));
		Path cblmsp = dir.resolve("MAC001.cblmsp");

		// An empty list means the file was written without problems.
		assertTrue(InitCblmsp.instanciateXMLStream(igi, cblmsp.toString(), "MAC001.cblmsp").isEmpty());
		// The expected .cblmsp drops the root tag and the sort and msp attributes, wraps each
		// tag's code in CDATA, and ends each line with \r\n instead of \n.
		assertEquals("<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\">"
				+ "<tag name=\"F10100\"><![CDATA[             MOVE 1 TO WA.\r\n]]></tag>"
				+ "<tag name=\"F20100\"><![CDATA[             MOVE $1 TO WC.\r\n]]></tag></GeneratedInfo>", Files.readString(cblmsp));
		// a folder that does not exist is reported, not thrown
		assertEquals(1, InitCblmsp.instanciateXMLStream(igi, dir.resolve("no/MAC001.cblmsp").toString(), "MAC001.cblmsp").size());
	}

	@Test
	public void writesTheMacroTextOfACallWithAOneWordReference() throws Exception {
		// InitCblgen gives an F35 call whose reference has no blank the category of its first letter
		String cblgen = "<GeneratedInfo freeFormatting=\"true\" ignoreCase=\"true\"><Text><tag name=\"MAC001\">"
				+ "<tag name=\"F3510\" sort=\"935  10\" msp=\"MAC001\" action=\"*P\" categ=\"A\" level=\"10\" ref=\"ABCD\">"
				+ "<tag name=\"F3510100\" sort=\"93510100\" msp=\"MAC001\">       F3510.\n</tag name=\"F3510100\">"
				+ "</tag name=\"F3510\"></tag name=\"MAC001\"></Text></GeneratedInfo>";
		IGeneratedInfo igi = PdpMacroPacbasePlugin.newEnginefactory().readGeneratedInfo(new ByteArrayInputStream(cblgen.getBytes()));

		assertEquals("F3510\r\n100   *LV=10 ACTION=*P REF=ABCD\r\n", InitCbltxt.fromIGIToCbltxt(igi));
	}

	@Test
	public void tagsTheLinesOfAMacroText() {
		// Macro text has a header line per function, such as F10, followed by lines that start
		// with a three-digit line number and then the code.
		String text = "F10\r\n100          MOVE 1 TO WA.\r\n200          MOVE 2 TO WB.\r\nF20\r\n100          MOVE $1 TO WC.\r\n";
		PacbaseNodeTree tree = InitCblgenFromCbltxt.createStringIGIFromSource(text, "MAC001", true, "batch", "LOW");

		List<String> tags = new ArrayList<String>();
		for (Node node : tree.getRootTag().getChildren()) {
			PacbaseNodeTag tag = (PacbaseNodeTag) node;
			tags.add(tag.getName() + "|" + tag.getSort() + "|" + tag.getMSPName());
		}
		assertEquals(List.of("F10100|9100  100|MAC001", "F10200|9100  200|MAC001", "F20100|9200  100|MAC001"), tags);

		// the author line sorts as the other identification lines do, with no part of its name
		tree = InitCblgenFromCbltxt.createStringIGIFromSource("B__20\r\n100    AUTHOR. ME.\r\n", "MAC001", true, "batch", "LOW");
		PacbaseNodeTag author = (PacbaseNodeTag) tree.getRootTag().getChildren().get(0);
		assertEquals("AUTHOR-ID|I  20   ", author.getName() + "|" + author.getSort());
	}
}
