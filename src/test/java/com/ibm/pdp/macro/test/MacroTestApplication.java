package com.ibm.pdp.macro.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.action.RepriseCblgenCblmspActionManager;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pdpeditor.macroeditor.DeleteFunctionAction;
import com.ibm.pdp.pdpeditor.macroeditor.PdpCobolMacroEditor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * Test application of launch/workbench-test.sh for the macro editor. In a running workbench, a
 * Pacbase macro opens in its design editor, whose source page is the macro editor: a line with a
 * duplicated number typed in its source gets an error annotation. It prints "macro: N passed, M
 * failed".
 */
public class MacroTestApplication implements IApplication {

	private static final String NL = System.lineSeparator();

	private static final String SOURCE = "W10" + NL + "010   01 WW00-A PIC X." + NL //$NON-NLS-1$ //$NON-NLS-2$
			+ "F20" + NL + "100          MOVE 1 TO WW00-A." + NL //$NON-NLS-1$ //$NON-NLS-2$
			+ "F30" + NL + "100          MOVE 3 TO WW00-A." + NL; //$NON-NLS-1$ //$NON-NLS-2$

	private int passed;
	private int failed;

	private PTLocation location;
	private PacMacro macro;
	private PTFlatEditor flatEditor;
	private PdpCobolMacroEditor editor;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
			@Override
			public String getInitialWindowPerspectiveId() {
				return PTPerspective._ID;
			}

			@Override
			public void postStartup() {
				display.asyncExec(() -> new Thread(() -> {
					// the explorer's model manager is built by an early startup job: the checks wait for it
					try {
						org.eclipse.core.runtime.jobs.Job.getJobManager().join("earlyStartup", null); //$NON-NLS-1$
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					display.asyncExec(() -> {
					check("macro editor checks the source", MacroTestApplication.this::checkSource); //$NON-NLS-1$
					// the typed line is not saved: the editor closes without asking
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
					PlatformUI.getWorkbench().close();
				});
				}).start());
			}
		});
		display.dispose();
		System.out.println("macro: " + passed + " passed, " + failed + " failed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		System.setProperty("eclipse.exitdata", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return passed > 0 && failed == 0 ? EXIT_OK : Integer.valueOf(1);
	}

	@Override
	public void stop() {
	}

	private interface Check {
		String run() throws Exception;
	}

	private void check(String job, Check check) {
		String problem;
		try {
			problem = check.run();
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			problem = e.toString();
		}
		if (problem == null) {
			passed++;
			System.out.println("macro: PASS " + job); //$NON-NLS-1$
		} else {
			failed++;
			System.out.println("macro: FAIL " + job + ": " + problem); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** The macro opens from the explorer; a line typed with a duplicated number gets an error annotation. */
	private String checkSource() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
		PTModelManager.setSelectedLocation(location, true);
		macro = PacbaseFactory.eINSTANCE.createPacMacro();
		macro.setProject("Design"); //$NON-NLS-1$
		macro.setPackage(""); //$NON-NLS-1$
		macro.setName("MAC001"); //$NON-NLS-1$
		macro.setLocation(location.getName());
		macro.setSource(SOURCE);
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject("Design", location.getName(), ""); //$NON-NLS-1$ //$NON-NLS-2$
			location.getDesignPath(true);
			macro.setMasterStateId(macro.getStateId());
			macro.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		location.addContents(macro);
		Set<String> scope = new HashSet<String>();
		scope.add("design"); //$NON-NLS-1$
		String designId = macro.getDesignId("Design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(designId).getDocument());

		PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
		flatEditor = new PTOpenAction(view).openEditor(location.getWrapper(designId));
		Object part = flatEditor == null ? null : flatEditor.getKeyedEditors().get("_COBOL_EDITOR_PAGE"); //$NON-NLS-1$
		if (!(part instanceof PdpCobolMacroEditor)) {
			return "the macro has no macro source page: " + part; //$NON-NLS-1$
		}
		editor = (PdpCobolMacroEditor) part;
		flatEditor.setActiveEditor(editor);
		editor.setFocus();
		dispatch();
		IDocument document = editor.getDocument();
		if (!SOURCE.equals(document.get())) {
			return "the macro editor holds " + document.get(); //$NON-NLS-1$
		}
		int offset = document.getLineOffset(2);
		String line = "010   01 WW00-B PIC X." + NL; //$NON-NLS-1$
		document.replace(offset, 0, line);
		dispatch();
		IAnnotationModel model = editor.getViewer().getAnnotationModel();
		for (Iterator<Annotation> it = model.getAnnotationIterator(); it.hasNext();) {
			Annotation annotation = it.next();
			Position position = model.getPosition(annotation);
			if ("org.eclipse.ui.workbench.texteditor.error".equals(annotation.getType()) //$NON-NLS-1$
					&& position.getOffset() >= offset && position.getOffset() < offset + line.length()) {
				return null;
			}
		}
		return "no error annotation on the duplicated line"; //$NON-NLS-1$
	}

	/** Presses the button of that label (mnemonics aside) in the shell. */
	private static boolean pressButton(Control control, String label) {
		if (control instanceof Button && label.equals(((Button) control).getText().replace("&", ""))) { //$NON-NLS-1$ //$NON-NLS-2$
			((Button) control).notifyListeners(SWT.Selection, new Event());
			return true;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				if (pressButton(child, label)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Lets the workbench run what it queued. */
	private static void dispatch() {
		while (Display.getCurrent().readAndDispatch()) {
		}
	}
}
