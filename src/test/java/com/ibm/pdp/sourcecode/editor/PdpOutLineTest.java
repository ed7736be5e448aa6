/*
 * Builds a generated info in memory, a PROGRAM tag around DATA and PROCEDURE tags that each hold
 * one COBOL line, and gives it to a text processor. The processor's edit tree is then shown in a
 * JFace tree viewer through the outline's content and label providers, and the items are checked:
 * one root and two sons in order.
 */
package com.ibm.pdp.sourcecode.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.EngineFactory;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/**
 * The source code editor's outline: the tree of the generated code of an opened source, shown
 * by the outline page's content and label providers.
 */
class PdpOutLineTest {

	@Test
	void showsTheGeneratedCodeTreeOfASource() {
		EngineFactory engine = new EngineFactory();
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		// Each endTag closes the latest open tag, so DATA and PROCEDURE end up as sons of PROGRAM,
		// as the assertions expect.
		factory.beginTag("PROGRAM");
		factory.beginTag("DATA");
		factory.appendText("       01 A PIC X.\n");
		factory.endTag();
		factory.beginTag("PROCEDURE");
		factory.appendText("       MOVE A TO B.\n");
		factory.endTag();
		factory.endTag();
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(factory.createGeneratedInfo());

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			TreeViewer viewer = new TreeViewer(shell);
			viewer.setContentProvider(new PdpOutLineContentProvider());
			viewer.setLabelProvider(new PdpOutLineLabelProvider());
			viewer.setInput(processor.getEditTree());
			// TreeViewer creates child items only when their parent is expanded, so without
			// expandAll, getItems of the root would find no sons.
			viewer.expandAll();

			TreeItem[] roots = viewer.getTree().getItems();
			assertEquals(1, roots.length);
			assertEquals("PROGRAM", roots[0].getText());
			TreeItem[] sons = roots[0].getItems();
			assertEquals(2, sons.length);
			assertEquals("DATA", sons[0].getText());
			assertEquals("PROCEDURE", sons[1].getText());
		}
		finally {
			// The shell is disposed even when an assertion fails, so the shared default display
			// does not keep it.
			shell.dispose();
		}
	}
}
