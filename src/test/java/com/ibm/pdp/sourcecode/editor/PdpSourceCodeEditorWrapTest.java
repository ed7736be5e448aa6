package com.ibm.pdp.sourcecode.editor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

/**
 * The source code editor's word wrap: the lines that replace a typed line longer than the wrap
 * length.
 */
class PdpSourceCodeEditorWrapTest {

	@Test
	void aWordLongerThanTheWrapLengthStartsNoEmptyLine() {
		assertArrayEquals(new String[] { "ABCDEFGHIJKL" }, PdpSourceCodeEditor.wrapText("ABCDEFGHIJKL", 0, 8));
		assertArrayEquals(new String[] { "ABCDEFGHIJKL ", "AB" }, PdpSourceCodeEditor.wrapText("ABCDEFGHIJKL AB", 0, 8));
	}
}
