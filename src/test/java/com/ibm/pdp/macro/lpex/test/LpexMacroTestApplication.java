package com.ibm.pdp.macro.lpex.test;

import com.ibm.pdp.macro.pacbase.editors.FilterTagsAction;
import com.ibm.pdp.macro.pacbase.editors.PdpMacroPacbaseEditor;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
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
