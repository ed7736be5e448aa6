package com.ibm.pdp.macro.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.explorer.wizard.PTExportQueryWizard;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.action.EditParametersAction;
import com.ibm.pdp.macro.pacbase.action.PTModifyParameterAction;
import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceView;
import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pdpeditor.macroeditor.PdpCobolMacroEditor;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh for the macro editor. In a running workbench, a
 * Pacbase macro opens in its design editor, whose source page is the macro editor: a line with a
 * duplicated number typed in its source gets an error annotation; the macro outline's Delete
 * Function takes a function out of the source; the explorer's migration turns the macro's .cblgen
 * into its .cblmsp; the outline's Create Working Zone dialog shows its labels. It prints "macro: N passed, M failed".
 */
public class MacroTestApplication implements IApplication {

	private static final String NL = System.lineSeparator();

	private static final String SOURCE = "W10" + NL + "010   01 WW00-A PIC X." + NL //$NON-NLS-1$ //$NON-NLS-2$
			+ "F20" + NL + "100          MOVE 1 TO WW00-A." + NL //$NON-NLS-1$ //$NON-NLS-2$
			+ "F30" + NL + "100          MOVE 3 TO WW00-A." + NL; //$NON-NLS-1$ //$NON-NLS-2$

	private final WorkbenchChecks checks = new WorkbenchChecks("macro"); //$NON-NLS-1$

	private PTLocation location;
	private PacMacro macro;
	private PTFlatEditor flatEditor;
	private PdpCobolMacroEditor editor;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(PTPerspective._ID, true, () -> {
			check("macro editor checks the source", this::checkSource); //$NON-NLS-1$
			check("macro outline deletes a function", this::checkOutline); //$NON-NLS-1$
			check("macro outline's Create Working Zone shows its labels", this::checkDialogLabels); //$NON-NLS-1$
			check("explorer migrates a .cblgen to .cblmsp", this::checkMigration); //$NON-NLS-1$
			check("macro cross reference and its CSV export", this::checkCrossReference); //$NON-NLS-1$
			check("macro cross reference edits a parameter", this::checkParameterEdit); //$NON-NLS-1$
			// the typed line is not saved: the editor closes without asking
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		});
	}

	@Override
	public void stop() {
	}

	private void check(String job, WorkbenchChecks.Check check) {
		String problem;
		// an exception of a menu action ends in the workbench's log, not in the check
		List<IStatus> logged = new ArrayList<IStatus>();
		ILogListener listener = (status, plugin) -> {
			if ("Unhandled event loop exception".equals(status.getMessage())) { //$NON-NLS-1$
				logged.add(status);
			}
		};
		Platform.addLogListener(listener);
		try {
			problem = WorkbenchChecks.problem(check);
		} finally {
			Platform.removeLogListener(listener);
		}
		if (problem == null && !logged.isEmpty()) {
			problem = "the workbench logged " + logged.get(0).getException(); //$NON-NLS-1$
		}
		checks.report(job, problem);
	}

	/** The macro opens from the explorer; a line typed with a duplicated number gets an error annotation. */
	private String checkSource() throws Exception {
		macro = PacbaseFactory.eINSTANCE.createPacMacro();
		macro.setSource(SOURCE);
		flatEditor = WorkbenchChecks.open(macro, "MAC001"); //$NON-NLS-1$
		location = PTModelManager.getSelectedLocation();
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

	/** The macro outline shows the F30 tag; its context menu's Delete Function takes F30 out of the source. */
	private String checkOutline() throws Exception {
		if (editor == null) {
			return "no macro editor"; //$NON-NLS-1$
		}
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		TagsTreeView view = (TagsTreeView) page.showView(TagsTreeView.ID);
		page.activate(flatEditor);
		editor.setFocus();
		dispatch();
		// the source checked above is out of step with its tags: no function action applies to it
		MenuItem delete = outlineItem(view, "Delete Function"); //$NON-NLS-1$
		if (delete == null || delete.isEnabled()) {
			return "Delete Function on a desynchronized source: " + delete; //$NON-NLS-1$
		}
		// the source well formed again, with the line ends of the macro's tag tree
		editor.getDocument().set(SOURCE.replace(NL, "\r\n")); //$NON-NLS-1$
		dispatch();
		TreeItem f30 = null;
		for (TreeItem item : allItems(view.getTreeViewer().getTree().getItems(), new ArrayList<TreeItem>())) {
			if ("F30".equals(item.getText())) { //$NON-NLS-1$
				f30 = item;
			}
		}
		if (f30 == null) {
			return "the outline shows no F30 tag"; //$NON-NLS-1$
		}
		view.getTreeViewer().setSelection(new StructuredSelection(f30.getData()), true);
		dispatch();
		delete = outlineItem(view, "Delete Function"); //$NON-NLS-1$
		if (delete == null || !delete.isEnabled()) {
			return "the outline's menu has no enabled Delete Function on F30: " + delete; //$NON-NLS-1$
		}
		// the confirmation opens modal: OK is pressed from its event loop
		Display.getCurrent().asyncExec(() -> pressInShells("OK")); //$NON-NLS-1$
		delete.notifyListeners(SWT.Selection, new Event());
		dispatch();
		String text = editor.getDocument().get();
		if (text.contains("F30") || !text.contains("F20")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the source after Delete Function: " + text; //$NON-NLS-1$
		}
		return null;
	}

	/** The explorer's menu on the location migrates the macro's .cblgen: the .cblmsp is written, the .cblgen deleted. */
	private String checkMigration() throws Exception {
		IPath macroPath = location.getWrapper(macro.getDesignId("Design")).getPath(); //$NON-NLS-1$
		String name = macroPath.toString();
		IFile cblgen = ResourcesPlugin.getWorkspace().getRoot()
				.getFile(new org.eclipse.core.runtime.Path(name.substring(0, name.lastIndexOf('.')) + ".cblgen")); //$NON-NLS-1$
		String content = "<GeneratedInfo freeFormatting=\"true\" ignoreCase=\"true\"><Text><tag name=\"MAC001\">" //$NON-NLS-1$
				+ "<tag name=\"F20100\" sort=\"9200  100\" msp=\"MAC001\">             MOVE 1 TO WA.\n</tag name=\"F20100\">" //$NON-NLS-1$
				+ "</tag name=\"MAC001\"></Text></GeneratedInfo>"; //$NON-NLS-1$
		cblgen.create(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), true, null);
		IFile cblmsp = ResourcesPlugin.getWorkspace().getRoot().getFile(cblgen.getFullPath().removeFileExtension().addFileExtension("cblmsp")); //$NON-NLS-1$

		PTExplorerView view = (PTExplorerView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView(PTExplorerView._VIEW_ID);
		PTViewService.setSelection(new StructuredSelection(location));
		// the action opens its wizard on the active shell: the workbench window has the focus, as when a user opens its menu
		view.getSite().getShell().forceActive();
		dispatch();
		Menu menu = view.getTreeViewer().getControl().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		MenuItem migrate = null;
		for (MenuItem item : menu.getItems()) {
			if (item.getText().replace("&", "").startsWith("Migrate the .cblgen")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				migrate = item;
			}
		}
		if (migrate == null) {
			return "the explorer's menu has no migration action"; //$NON-NLS-1$
		}
		Display.getCurrent().asyncExec(() -> pressInShells("Finish")); //$NON-NLS-1$
		migrate.notifyListeners(SWT.Selection, new Event());
		dispatch();
		cblgen.refreshLocal(0, null);
		File written = cblmsp.getLocation().toFile();
		if (cblgen.exists() || !written.isFile()) {
			return "after the migration the .cblgen " + (cblgen.exists() ? "stays" : "is gone") + " and the .cblmsp " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ (written.isFile() ? "is written" : "is missing"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String msp = new String(java.nio.file.Files.readAllBytes(written.toPath()), StandardCharsets.UTF_8);
		return msp.contains("MOVE 1 TO WA.") ? null : "the .cblmsp holds " + msp; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The outline's Create Working Zone on a tag opens its dialog with the texts of the Pacbase
	 * macro dialogs' bundle: its title and its starting line's label.
	 */
	private String checkDialogLabels() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		TagsTreeView view = (TagsTreeView) page.showView(TagsTreeView.ID);
		page.activate(flatEditor);
		editor.setFocus();
		dispatch();
		TreeItem[] items = view.getTreeViewer().getTree().getItems();
		if (items.length == 0) {
			return "the outline shows no tag"; //$NON-NLS-1$
		}
		view.getTreeViewer().setSelection(new StructuredSelection(items[0].getData()), true);
		dispatch();
		MenuItem create = outlineItem(view, "Create Working Zone"); //$NON-NLS-1$
		if (create == null || !create.isEnabled()) {
			return "the outline's menu has no enabled Create Working Zone: " + create; //$NON-NLS-1$
		}
		List<String> shown = new ArrayList<String>();
		// the dialog opens modal: its texts are read and it is cancelled from its event loop
		Display.getCurrent().asyncExec(() -> {
			Shell shell = Display.getCurrent().getActiveShell();
			shown.add(shell.getText());
			texts(shell, shown);
			pressInShells("Cancel"); //$NON-NLS-1$
		});
		create.notifyListeners(SWT.Selection, new Event());
		dispatch();
		return shown.contains("Create a working or linkage line") && shown.contains("Starting line") ? null //$NON-NLS-1$ //$NON-NLS-2$
				: "the dialog shows " + shown; //$NON-NLS-1$
	}

	/** The texts of the labels in the control. */
	private static void texts(Control control, List<String> texts) {
		if (control instanceof Label) {
			texts.add(((Label) control).getText());
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				texts(child, texts);
			}
		}
	}

	/** The item of that label in the outline's context menu, as it shows. */
	private static MenuItem outlineItem(TagsTreeView view, String label) {
		Menu menu = view.getTreeViewer().getControl().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		for (MenuItem item : menu.getItems()) {
			if (label.equals(item.getText())) {
				return item;
			}
		}
		return null;
	}

	/**
	 * A program calls the macro on a CP line: the macro's search menu in the explorer opens the
	 * cross reference view on that line and its parameters, and the view's export writes them to CSV.
	 */
	private String checkCrossReference() throws Exception {
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setProject("Design"); //$NON-NLS-1$
		program.setPackage(""); //$NON-NLS-1$
		program.setName("PGM001"); //$NON-NLS-1$
		program.setLocation(location.getName());
		PacCPLine call = PacbaseFactory.eINSTANCE.createPacCPLine();
		call.setMacro(macro);
		call.setLineNumber(10);
		call.setComment("the call"); //$NON-NLS-1$
		PacMacroParameter parameter = PacbaseFactory.eINSTANCE.createPacMacroParameter();
		parameter.setId("$1"); //$NON-NLS-1$
		parameter.setValue("WW00-A"); //$NON-NLS-1$
		parameter.setComment("the moved field"); //$NON-NLS-1$
		call.getParameters().add(parameter);
		program.getCPLines().add(call);
		PTModelManager.enableResourceChangeListeners(false);
		try {
			program.setMasterStateId(program.getStateId());
			program.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		List<Reference> references = location.addContents(program);
		Set<String> scope = new HashSet<String>();
		scope.add("public"); //$NON-NLS-1$
		scope.add("design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(program.getDesignId("Design")).getDocument()); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeReferences(scope, references);
		PTModelManager.fireResourceChange(false);

		PTExplorerView explorer = (PTExplorerView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView(PTExplorerView._VIEW_ID);
		PTViewService.setSelection(new StructuredSelection(location.getWrapper(macro.getDesignId("Design")))); //$NON-NLS-1$
		dispatch();
		Menu menu = explorer.getTreeViewer().getControl().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		MenuItem crossReference = null;
		for (MenuItem item : menu.getItems()) {
			if (item.getMenu() != null) {
				item.getMenu().notifyListeners(SWT.Show, new Event());
				for (MenuItem subItem : item.getMenu().getItems()) {
					if ("Macro cross references".equals(subItem.getText().replace("&", ""))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						crossReference = subItem;
					}
				}
			}
		}
		if (crossReference == null) {
			return "the macro's menu has no cross reference"; //$NON-NLS-1$
		}
		crossReference.notifyListeners(SWT.Selection, new Event());
		dispatch();
		PTCrossReferenceView view = (PTCrossReferenceView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findView(PTCrossReferenceView._VIEW_ID);
		List<ReferencedEntity> rows = view == null ? null : view.getParamsTable();
		if (rows == null || rows.size() != 1 || !"WW00-A".equals(rows.get(0).getParameter(0).getValue())) { //$NON-NLS-1$
			return "the cross reference view shows " + rows; //$NON-NLS-1$
		}

		File file = File.createTempFile("xref", ".csv"); //$NON-NLS-1$ //$NON-NLS-2$
		InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer").put("_PREF_QUERY_OUTPUT", file.getPath()); //$NON-NLS-1$ //$NON-NLS-2$
		PTExportQueryWizard wizard = new PTExportQueryWizard(view);
		WizardDialog dialog = new WizardDialog(view.getSite().getShell(), wizard);
		dialog.create();
		boolean finished = wizard.canFinish() && wizard.performFinish();
		dialog.close();
		String csv = new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		file.delete();
		if (!finished) {
			return "the export wizard does not finish"; //$NON-NLS-1$
		}
		return csv.contains("PGM001") && csv.contains("WW00-A") && csv.contains("the moved field") ? null //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				: "the CSV holds " + csv; //$NON-NLS-1$
	}

	/**
	 * A parameter of the cross reference view can be changed only once its edit toggle is on; the
	 * modify action then saves it in the calling program.
	 */
	private String checkParameterEdit() throws Exception {
		PTCrossReferenceView view = (PTCrossReferenceView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findView(PTCrossReferenceView._VIEW_ID);
		if (view == null || view.getParamsTable() == null || view.getParamsTable().isEmpty()) {
			return "no cross reference to edit"; //$NON-NLS-1$
		}
		IAction edit = null;
		IAction modify = null;
		for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems()) {
			if (item instanceof ActionContributionItem) {
				IAction action = ((ActionContributionItem) item).getAction();
				edit = action instanceof EditParametersAction ? action : edit;
				modify = action instanceof PTModifyParameterAction ? action : modify;
			}
		}
		ICellModifier modifier = view.getTreeViewer().getCellModifier();
		ReferencedEntity row = view.getParamsTable().get(0);
		if (edit == null || modify == null || modifier == null || modifier.canModify(row, "$1")) { //$NON-NLS-1$
			return "the parameters are editable before the edit toggle: " + edit + " " + modify + " " + modifier; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		edit.setChecked(true);
		edit.run();
		if (!modifier.canModify(row, "$1")) { //$NON-NLS-1$
			return "the edit toggle does not make the parameters editable"; //$NON-NLS-1$
		}
		modifier.modify(row, "$1", "WW00-B"); //$NON-NLS-1$ //$NON-NLS-2$
		modify.run();
		dispatch();
		List<ReferencedEntity> rows = view.getParamsTable();
		return rows.size() == 1 && "WW00-B".equals(rows.get(0).getParameter(0).getValue()) && !edit.isChecked() ? null //$NON-NLS-1$
				: "after the modify action the view shows " + rows.get(0).getParameter(0).getValue() + ", edit " + edit.isChecked(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static List<TreeItem> allItems(TreeItem[] items, List<TreeItem> all) {
		for (TreeItem item : items) {
			all.add(item);
			allItems(item.getItems(), all);
		}
		return all;
	}

	/** Presses the button of that label in the shells open (a modal dialog's). */
	private static void pressInShells(String label) {
		for (Shell shell : Display.getCurrent().getShells()) {
			if (!shell.isDisposed() && shell.isVisible() && pressButton(shell, label)) {
				return;
			}
		}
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
