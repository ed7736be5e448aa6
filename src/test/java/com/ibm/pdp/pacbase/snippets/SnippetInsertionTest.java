/*
 * Drives SnippetInsertion against an ITextEditor faked with dynamic proxies, so only the document
 * and the caret selection are real objects. The insertion reaches the document through the
 * editor's document provider and the caret through its selection provider. The test then compares
 * the whole document text.
 */
package com.ibm.pdp.pacbase.snippets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.wst.common.snippets.core.ISnippetItem;
import org.junit.jupiter.api.Test;

/**
 * A Pacbase snippet inserted into a COBOL text editor: indented to column 7, upper case, its empty
 * parameters left out.
 */
class SnippetInsertionTest {

	/**
	 * Builds a proxy that answers one method, chosen by name, with a fixed result and every other
	 * method with null. Arguments are ignored, so getDocument returns the same document whatever
	 * input it is given.
	 */
	private static <T> T proxy(Class<T> type, String method, Object result) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(self, called, args) -> method.equals(called.getName()) ? result : null));
	}

	@Test
	void aSnippetIsInsertedAtTheCaretOfTheEditor() {
		String eol = System.getProperty("line.separator");
		IDocument document = new Document("       PROCEDURE DIVISION." + eol);
		// The caret sits at the very end, after the line separator. The expected text still has
		// one more separator before the snippet, so the insertion puts the snippet on a line of
		// its own.
		int caret = document.getLength();
		ITextEditor editor = (ITextEditor) Proxy.newProxyInstance(ITextEditor.class.getClassLoader(),
				new Class<?>[] { ITextEditor.class }, (self, called, args) -> switch (called.getName()) {
					case "getDocumentProvider" -> proxy(IDocumentProvider.class, "getDocument", document);
					case "getSelectionProvider" -> proxy(ISelectionProvider.class, "getSelection", new TextSelection(document, caret, 0));
					default -> null;
				});
		SnippetInsertion insertion = new SnippetInsertion();
		insertion.setItem(new ISnippetItem() {
			public String getId() { return "com.ibm.rpp.snippet.mpwf"; }
			public String getContentString() { return "*!wf dsp=ab dsl= sel=01"; }
		});

		insertion.insert(editor);

		// Six blanks put the comment mark in column 7, and the content is upper-cased. The
		// valueless dsl is dropped, while dsp and sel keep their order.
		assertEquals("       PROCEDURE DIVISION." + eol + eol + "      *!WF DSP=AB SEL=01", document.get());
	}
}
