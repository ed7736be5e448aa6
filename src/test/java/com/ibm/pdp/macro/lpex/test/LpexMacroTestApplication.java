package com.ibm.pdp.macro.lpex.test;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTreePublication;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.editors.FilterTagsAction;
import com.ibm.pdp.macro.pacbase.editors.PdpMacroPacbaseEditor;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.SWT;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Test application of launch/workbench-test.sh for the LPEX macro editor. In a running workbench,
 * a macro's .cblmsp opens in the batch macro editor, which shows its tags as labels above their
 * code; the editor's "Hide the tags" takes them away; a character typed in the code makes the view
 * dirty and is saved to the .cblmsp, which leaves it clean. It prints "lpex: N passed, M failed".
 */
public class LpexMacroTestApplication implements IApplication {

	private static final String CBLMSP = "<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\">" //$NON-NLS-1$
			+ "<tag name=\"F10100\"><![CDATA[             MOVE 1 TO WA.\r\n             MOVE 2 TO WB.\r\n]]></tag>" //$NON-NLS-1$
			+ "<tag name=\"F20100\"><![CDATA[             MOVE $1 TO WC.\r\n]]></tag></GeneratedInfo>"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("lpex"); //$NON-NLS-1$
	private IFile file;
	private PdpMacroPacbaseEditor editor;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench("org.eclipse.ui.resourcePerspective", false, () -> { //$NON-NLS-1$
			checks.check("a macro opens in the LPEX macro editor with its tags", this::checkOpen); //$NON-NLS-1$
			if (editor != null) {
				checks.check("the editor hides and shows the tags", this::checkFilter); //$NON-NLS-1$
				checks.check("a character typed in the macro is dirty until it is saved", this::checkTyping); //$NON-NLS-1$
			}
			checks.check("the macro outline creates, renames, pastes and removes tags", this::checkTagActions); //$NON-NLS-1$
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		});
	}

	@Override
	public void stop() {
	}

	private static void dispatch() {
		Display display = Display.getCurrent();
		while (display.readAndDispatch()) {
			// runs what the editor posted
		}
	}

	private StyledText text() {
		return (StyledText) editor.getActiveLpexWindow();
	}

	/** The .cblmsp opens in the batch macro editor; its widget shows the label F10 above the code. */
	private String checkOpen() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("P"); //$NON-NLS-1$
		project.create(null);
		project.open(null);
		file = project.getFile("MAC001.cblmsp"); //$NON-NLS-1$
		file.create(new ByteArrayInputStream(CBLMSP.getBytes(StandardCharsets.UTF_8)), true, null);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart part = IDE.openEditor(page, file, "PdpBatchEditor"); //$NON-NLS-1$
		dispatch();
		if (!(part instanceof PdpMacroPacbaseEditor)) {
			return "the macro opens in " + part; //$NON-NLS-1$
		}
		editor = (PdpMacroPacbaseEditor) part;
		String shown = text().getText();
		String document = editor.getDocument().get();
		if (!document.contains("MOVE 2 TO WB.") || document.contains("F10")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the document holds " + document; //$NON-NLS-1$
		}
		if (!Arrays.asList(shown.split("\n")).contains("F10") || !shown.contains("MOVE 2 TO WB.")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return "the editor shows " + shown; //$NON-NLS-1$
		}
		return null;
	}

	/** The context menu's "Hide the tags" takes the labels away, "Show the tags" brings them back. */
	private String checkFilter() {
		new FilterTagsAction(editor.getLpexView(), PdpMacroPacbaseLabels.WITHOUT_TAGS).run();
		dispatch();
		if (text().getText().contains("F10")) { //$NON-NLS-1$
			return "the tags stay: " + text().getText(); //$NON-NLS-1$
		}
		new FilterTagsAction(editor.getLpexView(), PdpMacroPacbaseLabels.WITH_TAGS).run();
		dispatch();
		if (!text().getText().contains("F10")) { //$NON-NLS-1$
			return "the tags do not come back: " + text().getText(); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * A second macro opens beside the outline: its context menu renames F10100 to line 200, pastes
	 * a copy of it as line 300, creates a detail line of function 15 and removes F20100; the
	 * editor's text follows each of them.
	 */
	private String checkTagActions() throws Exception {
		IFile tagged = file.getProject().getFile("MAC002.cblmsp"); //$NON-NLS-1$
		tagged.create(new ByteArrayInputStream(CBLMSP.getBytes(StandardCharsets.UTF_8)), true, null);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PdpMacroPacbaseEditor macro = (PdpMacroPacbaseEditor) IDE.openEditor(page, tagged, "PdpBatchEditor"); //$NON-NLS-1$
		TagsTreeView outline = (TagsTreeView) page.showView(TagsTreeView.ID);
		page.activate(macro);
		macro.setFocus();
		dispatch();
		String problem = runTagAction(outline, "F10100", "Rename Tag", "200"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (problem != null || tag(macro, "F10200") == null || tag(macro, "F10100") != null) { //$NON-NLS-1$ //$NON-NLS-2$
			return "rename: " + problem + ", the tags " + tags(macro); //$NON-NLS-1$ //$NON-NLS-2$
		}
		problem = runTagAction(outline, "F10200", "Copy Tag", null); //$NON-NLS-1$ //$NON-NLS-2$
		problem = problem != null ? problem : runTagAction(outline, "F10200", "Paste Tag", "300"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (problem != null || tag(macro, "F10300") == null || tag(macro, "F10200") == null //$NON-NLS-1$ //$NON-NLS-2$
				|| macro.getDocument().get().split("MOVE 2 TO WB.").length != 3) { //$NON-NLS-1$
			return "copy and paste: " + problem + ", the tags " + tags(macro) + ", the text " + macro.getDocument().get(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		problem = runTagAction(outline, "F20100", "Create Detail Line", "15", "", "100"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		if (problem != null || tag(macro, "F15100") == null || !macro.getDocument().get().contains(MacroLabels.INSERT_CODE)) { //$NON-NLS-1$
			return "create: " + problem + ", the tags " + tags(macro) + ", the text " + macro.getDocument().get(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		problem = runTagAction(outline, "F20100", "Remove Tag", null); //$NON-NLS-1$ //$NON-NLS-2$
		if (problem != null || tag(macro, "F20100") != null || macro.getDocument().get().contains("MOVE $1 TO WC.")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "remove: " + problem + ", the text " + macro.getDocument().get(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	/**
	 * Selects the tag in the outline and runs the item of its context menu; the dialog the action
	 * opens gets the texts in its last fields, then OK.
	 */
	private static String runTagAction(TagsTreeView outline, String tagName, String label, String... fields) {
		NodeTag node = find(outline.getControler().getNodeTree().getRootTag(), tagName);
		if (node == null) {
			return "no tag " + tagName; //$NON-NLS-1$
		}
		outline.getTreeViewer().setSelection(new StructuredSelection(node), true);
		dispatch();
		Menu menu = outline.getTreeViewer().getControl().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		MenuItem item = null;
		List<String> items = new ArrayList<String>();
		for (MenuItem it : menu.getItems()) {
			items.add(it.getText());
			if (label.equals(it.getText().replace("&", ""))) { //$NON-NLS-1$ //$NON-NLS-2$
				item = it;
			}
		}
		if (item == null || !item.isEnabled()) {
			return "the outline's menu has no enabled " + label + ": " + items; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (fields != null) {
			Display.getCurrent().asyncExec(() -> answer(fields));
		}
		item.notifyListeners(SWT.Selection, new Event());
		dispatch();
		return null;
	}

	/** Fills the last text fields of the open dialog with the texts, then presses OK. */
	private static void answer(String[] texts) {
		Shell shell = Display.getCurrent().getActiveShell();
		List<Text> fields = new ArrayList<Text>();
		List<Button> buttons = new ArrayList<Button>();
		collect(shell, fields, buttons);
		for (int i = 0; i < texts.length; i++) {
			fields.get(fields.size() - texts.length + i).setText(texts[i]);
		}
		for (Button button : buttons) {
			if ("OK".equals(button.getText())) { //$NON-NLS-1$
				button.notifyListeners(SWT.Selection, new Event());
			}
		}
	}

	private static void collect(Control control, List<Text> fields, List<Button> buttons) {
		if (control instanceof Text) {
			fields.add((Text) control);
		} else if (control instanceof Button) {
			buttons.add((Button) control);
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collect(child, fields, buttons);
			}
		}
	}

	private static NodeTag tag(PdpMacroPacbaseEditor macro, String name) {
		return find(macro.getControler().getNodeTree().getRootTag(), name);
	}

	private static NodeTag find(NodeTag parent, String name) {
		for (Node node : parent.getChildren()) {
			NodeTag found = !(node instanceof NodeTag) ? null : name.equals(((NodeTag) node).getName()) ? (NodeTag) node : find((NodeTag) node, name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String tags(PdpMacroPacbaseEditor macro) {
		return macro.getControler().getNodeTree().publish(new NodeTreePublication());
	}

	/** A character typed after "MOVE 2" goes into the document, dirty, and, saved, into the .cblmsp, clean. */
	private String checkTyping() throws Exception {
		StyledText text = text();
		text.setFocus();
		text.setCaretOffset(text.getText().indexOf("MOVE 2") + "MOVE 2".length()); //$NON-NLS-1$ //$NON-NLS-2$
		Event key = new Event();
		key.character = '9';
		key.keyCode = '9';
		text.notifyListeners(SWT.KeyDown, key);
		dispatch();
		if (!editor.getDocument().get().contains("MOVE 29 TO WB.")) { //$NON-NLS-1$
			return "the document holds " + editor.getDocument().get(); //$NON-NLS-1$
		}
		if (!"on".equals(editor.getLpexView().query("dirty"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the change is not dirty"; //$NON-NLS-1$
		}
		editor.doSave(new NullProgressMonitor());
		dispatch();
		String saved = new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8);
		if (!saved.contains("MOVE 29 TO WB.") || !saved.contains("F20100")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the .cblmsp holds " + saved; //$NON-NLS-1$
		}
		return "off".equals(editor.getLpexView().query("dirty")) ? null : "the saved macro is dirty"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
