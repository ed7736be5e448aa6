package com.ibm.pdp.test;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.generation.menu.GenerationResultListDialog;
import com.ibm.pdp.generation.menu.PatternGeneration;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.pdpeditor.editor.PdpCobolEditor2;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.internal.ErrorEditorPart;

/**
 * What the test applications of launch/workbench-test.sh share: the workbench they start, the checks'
 * bookkeeping with their lines "NAME: PASS check", "NAME: FAIL check: problem" and "NAME: N passed,
 * M failed" and the exit code, and an entity saved in a design project and opened from the explorer.
 */
public class WorkbenchChecks {

	/** A check: null when it passes, else the problem found. */
	public interface Check {
		String run() throws Exception;
	}

	private final String name;
	private int passed;
	private int failed;

	public WorkbenchChecks(String name) {
		this.name = name;
	}

	/** Runs the checks in a workbench that opens the resource perspective, once the explorer has started. */
	public Object runInWorkbench(Runnable checks) {
		return runInWorkbench("org.eclipse.ui.resourcePerspective", true, checks); //$NON-NLS-1$
	}

	/**
	 * Starts the workbench in the perspective, runs the checks on the UI thread and closes it, and
	 * returns the exit code.
	 */
	public Object runInWorkbench(String perspectiveId, boolean afterEarlyStartup, Runnable checks) {
		Workbench.run(perspectiveId, afterEarlyStartup, checks);
		return finish();
	}

	/**
	 * The workbench's advisor, in a class of its own: applications that start no workbench load this
	 * helper from bundles without the workbench. The explorer's model manager is built by an early
	 * startup job, scheduled after postStartup: checks that use it wait for that job off the UI thread.
	 */
	private static class Workbench extends WorkbenchAdvisor {

		private final Display display;
		private final String perspectiveId;
		private final boolean afterEarlyStartup;
		private final Runnable checks;

		private Workbench(Display display, String perspectiveId, boolean afterEarlyStartup, Runnable checks) {
			this.display = display;
			this.perspectiveId = perspectiveId;
			this.afterEarlyStartup = afterEarlyStartup;
			this.checks = checks;
		}

		static void run(String perspectiveId, boolean afterEarlyStartup, Runnable checks) {
			Display display = PlatformUI.createDisplay();
			PlatformUI.createAndRunWorkbench(display, new Workbench(display, perspectiveId, afterEarlyStartup, checks));
			display.dispose();
		}

		@Override
		public String getInitialWindowPerspectiveId() {
			return perspectiveId;
		}

		@Override
		public void postStartup() {
			Runnable run = () -> {
				checks.run();
				PlatformUI.getWorkbench().close();
			};
			display.asyncExec(!afterEarlyStartup ? run : () -> new Thread(() -> {
				try {
					Job.getJobManager().join("earlyStartup", null); //$NON-NLS-1$
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				display.asyncExec(run);
			}).start());
		}
	}

	/**
	 * Lets the named jobs that the last step scheduled, as the indexing that a save or a generation
	 * starts, end before the next step, as a user's next step comes after them: the events are
	 * dispatched for at least the minimum in milliseconds (for a job that is scheduled late), then
	 * while a job of those names waits, sleeps or runs, for at most a minute.
	 */
	public static void settle(long minimum, String... jobNames) {
		List<String> names = List.of(jobNames);
		long start = System.currentTimeMillis();
		boolean pending;
		do {
			while (Display.getCurrent().readAndDispatch()) {
				// the refreshes that the jobs post
			}
			pending = System.currentTimeMillis() - start < minimum;
			for (Job job : Job.getJobManager().find(null)) {
				pending |= names.contains(job.getName());
			}
			if (pending) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		} while (pending && System.currentTimeMillis() - start < 60000);
	}

	/** Prints the counts and returns the exit code: 0 when a check ran and none failed. */
	public Object finish() {
		System.out.println(name + ": " + passed + " passed, " + failed + " failed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		System.setProperty("eclipse.exitdata", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return passed > 0 && failed == 0 ? IApplication.EXIT_OK : Integer.valueOf(1);
	}

	public void check(String job, Check check) {
		report(job, problem(check));
	}

	/** Runs the check: its problem, or the exception it throws. */
	public static String problem(Check check) {
		try {
			return check.run();
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			return e.toString();
		}
	}

	public void report(String job, String problem) {
		if (problem == null) {
			passed++;
			System.out.println(name + ": PASS " + job); //$NON-NLS-1$
		} else {
			failed++;
			System.out.println(name + ": FAIL " + job + ": " + problem); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** Saves the entity in design project Design of location Local, selected, and returns its element. */
	public static PTElement save(RadicalEntity entity, String name) throws Exception {
		PTLocation location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
		PTModelManager.setSelectedLocation(location, true);
		entity.setProject("Design"); //$NON-NLS-1$
		entity.setPackage(""); //$NON-NLS-1$
		entity.setName(name);
		entity.setLocation(location.getName());
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject("Design", location.getName(), ""); //$NON-NLS-1$ //$NON-NLS-2$
			location.getDesignPath(true);
			entity.setMasterStateId(entity.getStateId());
			entity.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		location.addContents(entity);
		Set<String> scope = new HashSet<String>();
		scope.add("design"); //$NON-NLS-1$
		PTElement element = location.getWrapper(entity.getDesignId("Design")); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, element.getDocument());
		return element;
	}

	/** Saves the entity in a design project and opens it from the explorer of the Design perspective. */
	public static PTFlatEditor open(RadicalEntity entity, String name) throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().showPerspective(PTPerspective._ID,
				PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		PTElement element = save(entity, name);
		PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
		return new PTOpenAction(view).openEditor(element);
	}

	/**
	 * The explorer's New wizards, in a class of their own: applications that start no workbench load
	 * this helper from bundles without JFace.
	 */
	public static class NewWizard {

		/**
		 * The New wizard that the explorer's New menu opens for the type's folder of the facet, open on
		 * the explorer's shell, with the project and the name typed on its page; finish it with finish.
		 */
		public static PTRadicalEntityWizard open(String facet, String type, String project, String name) throws Exception {
			IWorkbenchPage page = PlatformUI.getWorkbench().showPerspective(PTPerspective._ID,
					PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			PTExplorerView view = (PTExplorerView) page.showView(PTExplorerView._VIEW_ID);
			PTModelManager.setSelectedLocation(PTModelManager.openLocation("Local"), true); //$NON-NLS-1$
			for (PTPredefinedFolder folder : PTModelManager.getPredefinedFolders().get(type)) {
				if (facet.equals(folder.getFacetContributor().getFacetName())) {
					PTRadicalEntityWizard wizard = folder.getFacetContributor().getWizard(folder.getRadicalObject());
					WizardDialog dialog = new WizardDialog(view.getSite().getShell(), wizard);
					dialog.setBlockOnOpen(false);
					dialog.open();
					wizard._entityPage._cbbProjectName.setText(project);
					wizard._entityPage._txtName.setText(name);
					wizard._entityPage._ckbOpenEditor.setSelection(false);
					return wizard;
				}
			}
			return null;
		}

		/** Presses Finish of the wizard's dialog: the element of the design file it creates. */
		public static PTElement finish(PTRadicalEntityWizard wizard) {
			wizard.performFinish();
			((WizardDialog) wizard.getContainer()).close();
			return (PTElement) wizard.getData();
		}
	}

	/** The explorer's Generate menu, in a class of its own for the same reason as NewWizard. */
	public static class GenerateMenu {

		/** The Generate menu's item of the pattern for the selected design, as the menu offers it, or null. */
		public static Action item(Document design, String pattern) {
			for (IPTGenerate generate : PTModelManager.getGenerateImplementors()) {
				if (generate instanceof PatternGeneration) {
					for (Action item : generate.getGenerateWizardActions(List.of(design))) {
						if (item.getText().equals(PdpPatternManager.getPdpPattern(pattern).getGenerationMenuName())) {
							return item;
						}
					}
				}
			}
			return null;
		}

		/**
		 * Runs the menu's item and lets the indexing that the generation starts end: an error opens
		 * in a modal message, and several files written in a modal list; each is closed, looked for
		 * until the generation returns. The error's title, or null.
		 */
		public static String run(Action item) {
			String[] error = new String[1];
			Runnable[] close = new Runnable[1];
			close[0] = () -> {
				for (Shell shell : Display.getCurrent().getShells()) {
					if (shell.getData() instanceof MessageDialog) {
						error[0] = shell.getText();
						((MessageDialog) shell.getData()).close();
					} else if (shell.getData() instanceof GenerationResultListDialog) {
						((GenerationResultListDialog) shell.getData()).close();
					}
				}
				Display.getCurrent().timerExec(200, close[0]);
			};
			Display.getCurrent().timerExec(200, close[0]);
			item.run();
			settle(0, com.ibm.pdp.framework.Messages.Indexing_Title, PTModelLabel.getString(PTModelLabel._INDEXING_JOB));
			Display.getCurrent().timerExec(-1, close[0]);
			return error[0];
		}
	}

	/** The Generated Code Structure view, in a class of its own for the same reason as NewWizard. */
	public static class StructureView {

		/**
		 * Opens the file in its editor with the view shown: the view's context menu on its first node,
		 * or null when the view shows no node.
		 */
		public static Menu firstNodeMenu(IWorkbenchPage page, IFile file) throws PartInitException {
			IDE.openEditor(page, file);
			GeneratedCodeStructureTreeView view = (GeneratedCodeStructureTreeView) page.showView(GeneratedCodeStructureTreeView.ID);
			Tree tree = view.getTreeViewer().getTree();
			while (Display.getCurrent().readAndDispatch()) {
				// the view fills its tree once the editor is linked
			}
			if (tree.getItemCount() == 0) {
				return null;
			}
			view.getTreeViewer().setSelection(new StructuredSelection(tree.getItem(0).getData()));
			return tree.getMenu();
		}

		/**
		 * The generated COBOL of the design opened in the editor with the view: the view's Create, on
		 * its first node, inserts function 20 with the title, which the COBOL, saved and generated
		 * again from the Generate menu, keeps on a line of the product's CR LF line ends. Null, or the
		 * problem found.
		 */
		public static String createFunction(IWorkbenchPage page, IFile cobol, Document design, String pattern, String title) throws Exception {
			return createFunction(page, cobol, design, pattern, "20", "", title); //$NON-NLS-1$ //$NON-NLS-2$
		}

		/** As above, with the function and sub function codes typed in the wizard. */
		public static String createFunction(IWorkbenchPage page, IFile cobol, Document design, String pattern, String function, String subFunction, String title) throws Exception {
			String problem = createFunctionWizard(page, cobol, shell -> {
				field(shell, com.ibm.pdp.pacbase.wizards.Messages.FUNCTION_CODE).setText(function);
				field(shell, com.ibm.pdp.pacbase.wizards.Messages.SUB_FUNCTION_CODE).setText(subFunction);
				field(shell, com.ibm.pdp.pacbase.wizards.Messages.TITLE).setText(title);
				IWizardPage shown = ((WizardDialog) shell.getData()).getCurrentPage();
				return shown.isPageComplete() ? null : "Finish is disabled: " + shown.getErrorMessage(); //$NON-NLS-1$
			});
			if (problem != null) {
				return problem;
			}
			String error = GenerateMenu.run(GenerateMenu.item(design, pattern));
			String text = new String(cobol.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
			return error == null && text.matches("(?s).*" + title + "[^\\n]*\\r\\n.*") ? null : "the regenerated COBOL lost function " + function + subFunction + ": " + text; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		/**
		 * The generated COBOL opened in the editor with the view: the Update of function 20, selected
		 * in the view, opens the wizard on the function's title, and the new title typed there
		 * replaces it. Null, or the problem found.
		 */
		public static String updateFunction(IWorkbenchPage page, IFile cobol, String title, String newTitle) throws Exception {
			String[] shown = new String[1];
			String problem = updateFunction(page, cobol, "F20", shell -> { //$NON-NLS-1$
				Text field = field(shell, com.ibm.pdp.pacbase.wizards.Messages.TITLE);
				shown[0] = field.getText();
				field.setText(newTitle);
			});
			String text = ((PdpCobolEditor2) page.getActiveEditor()).getDocument().get();
			page.closeAllEditors(false);
			if (problem != null || !title.equals(shown[0])) {
				return problem != null ? problem : "the wizard opened on the title " + shown[0]; //$NON-NLS-1$
			}
			return text.contains(newTitle) && !text.contains(title) ? null : "the title is not changed: " + text; //$NON-NLS-1$
		}

		/**
		 * The generated COBOL opened in the editor with the view: the Update of the function of the
		 * label, selected in the view, opens the wizard, which is handed to fill, then finished. Null,
		 * or the problem found.
		 */
		public static String updateFunction(IWorkbenchPage page, IFile cobol, String label, Consumer<Shell> fill) throws PartInitException {
			firstNodeMenu(page, cobol);
			return runWizard(page, label, com.ibm.pdp.pacbase.extension.nodesview.Messages.SubFunction_ACTION,
					com.ibm.pdp.pacbase.extension.nodesview.Messages.PdpCobolEditor2_UPDT_FUNCTION_SUBFUNCTION, fill);
		}

		/**
		 * Selects the view's node of the label, or its first node when the label is null, and presses
		 * the item of the submenu of the view's context menu, both found by their texts: the wizard
		 * dialog that the item's action opens is handed to fill, then finished with its Finish button
		 * unless fill closed it. Null, or the problem found, as the message that the action shows.
		 */
		private static String runWizard(IWorkbenchPage page, String label, String submenu, String item, Consumer<Shell> fill) {
			TreeViewer viewer = ((GeneratedCodeStructureTreeView) page.findView(GeneratedCodeStructureTreeView.ID)).getTreeViewer();
			Object node = label == null && viewer.getTree().getItemCount() > 0 ? viewer.getTree().getItem(0).getData() : node(page, label);
			if (node == null) {
				return "the structure view shows no node " + label; //$NON-NLS-1$
			}
			viewer.setSelection(new StructuredSelection(node));
			MenuItem action = item(item(viewer.getTree().getMenu(), submenu).getMenu(), item);
			if (!action.isEnabled()) {
				return item + " is not enabled on " + label; //$NON-NLS-1$
			}
			boolean[] opened = new boolean[2];
			String[] message = { "" }; //$NON-NLS-1$
			Runnable[] watch = new Runnable[1];
			watch[0] = () -> {
				for (Shell shell : Display.getCurrent().getShells()) {
					if (!opened[0] && !opened[1] && shell.getData() instanceof WizardDialog) {
						opened[0] = true;
						fill.accept(shell);
						if (!shell.isDisposed()) {
							button(shell, IDialogConstants.FINISH_LABEL).notifyListeners(SWT.Selection, new Event());
						}
					} else if (!opened[1] && shell.getData() instanceof MessageDialog) {
						// the action refused, or its generation after Finish failed, with a message,
						// which would wait for a user
						message[0] = ": " + shell.getText(); //$NON-NLS-1$
						shell.close();
					}
				}
				if (!opened[1]) {
					Display.getCurrent().timerExec(200, watch[0]);
				}
			};
			Display.getCurrent().asyncExec(watch[0]);
			try {
				action.notifyListeners(SWT.Selection, new Event());
			} finally {
				opened[1] = true;
			}
			return opened[0] && message[0].isEmpty() ? null : item + (opened[0] ? " failed" : " opened no wizard") + message[0]; //$NON-NLS-1$ //$NON-NLS-2$
		}

		/** The view's node of the label, or null. */
		public static ITextNode node(IWorkbenchPage page, String label) {
			TreeViewer viewer = ((GeneratedCodeStructureTreeView) page.findView(GeneratedCodeStructureTreeView.ID)).getTreeViewer();
			viewer.expandAll();
			return find(viewer.getTree().getItems(), label);
		}

		private static ITextNode find(TreeItem[] items, String label) {
			for (TreeItem item : items) {
				if (item.getData() instanceof ITextNode && label.contentEquals(((ITextNode) item.getData()).getLabel())) {
					return (ITextNode) item.getData();
				}
				ITextNode node = find(item.getItems(), label);
				if (node != null) {
					return node;
				}
			}
			return null;
		}

		/** The item of the menu, shown as a right click does, whose text, without its mnemonic and accelerator, is the text. */
		private static MenuItem item(Menu menu, String text) {
			menu.notifyListeners(SWT.Show, new Event());
			for (MenuItem item : menu.getItems()) {
				if (text.equals(item.getText().replace("&", "").split("\t")[0])) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					return item;
				}
			}
			throw new IllegalStateException("no menu item " + text); //$NON-NLS-1$
		}

		/** The button of the text in the control, depth first. */
		private static Button button(Control control, String text) {
			return (Button) control(control, c -> c instanceof Button && text.equals(((Button) c).getText()));
		}

		/** Chooses the item in the first combo of the control that holds it, as the user does. */
		public static void choose(Control control, String item) {
			Combo combo = (Combo) control(control, c -> c instanceof Combo && ((Combo) c).indexOf(item) >= 0);
			combo.select(combo.indexOf(item));
			combo.notifyListeners(SWT.Selection, new Event());
		}

		/** Presses the shown button of the text in the control, a radio button as a click does; fails on one that is disabled, which a user can't press. */
		public static void click(Control control, String text) {
			Button button = (Button) control(control, c -> c instanceof Button && c.isVisible() && text.equals(((Button) c).getText()));
			if (!button.isEnabled()) {
				throw new IllegalStateException(text + " is disabled"); //$NON-NLS-1$
			}
			button.setSelection(true);
			button.notifyListeners(SWT.Selection, new Event());
		}

		/** The control, or the first of its children depth first, that the test accepts; or null. */
		public static Control control(Control control, Predicate<Control> test) {
			if (test.test(control)) {
				return control;
			}
			if (control instanceof Composite) {
				for (Control child : ((Composite) control).getChildren()) {
					Control found = control(child, test);
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}

		/**
		 * The generated COBOL opened in the editor with the structure view: the view's Create, on its
		 * first node, opens the function wizard, which is handed to look, then finished, or cancelled
		 * when look finds a problem; the editor is saved and closed. Null, or the problem found.
		 */
		public static String createFunctionWizard(IWorkbenchPage page, IFile cobol, Function<Shell, String> look) throws PartInitException {
			firstNodeMenu(page, cobol);
			String[] problem = new String[1];
			try {
				String opened = runWizard(page, null, com.ibm.pdp.pacbase.extension.nodesview.Messages.SubFunction_ACTION,
						com.ibm.pdp.pacbase.extension.nodesview.Messages.PdpCobolEditor2_CREATE_FUNCTION_SUBFUNCTION, shell -> {
					problem[0] = problem(() -> look.apply(shell));
					if (problem[0] != null) {
						button(shell, IDialogConstants.CANCEL_LABEL).notifyListeners(SWT.Selection, new Event());
					}
				});
				return opened != null ? opened : problem[0];
			} finally {
				page.saveAllEditors(false);
				page.closeAllEditors(false);
			}
		}
	}

	/** The file of the name in the workspace, as the user finds it there, or null. */
	public static IFile workspaceFile(String name) throws CoreException {
		IFile[] file = new IFile[1];
		ResourcesPlugin.getWorkspace().getRoot().accept(resource -> {
			if (name.equals(resource.getName())) {
				file[0] = (IFile) resource;
			}
			return true;
		});
		return file[0];
	}

	/** The text field that follows the label of the text in the control, depth first. */
	public static Text field(Control control, String label) {
		if (control instanceof Composite) {
			Control[] children = ((Composite) control).getChildren();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof Label && label.equals(((Label) children[i]).getText()) && i + 1 < children.length && children[i + 1] instanceof Text) {
					return (Text) children[i + 1];
				}
				Text text = field(children[i], label);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	/** The first text field in the control, depth first. */
	public static Text firstText(Control control) {
		if (control instanceof Text) {
			return (Text) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Text text = firstText(child);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	/** The COBOL file opened in its editor; the error that the workbench shows in its place is thrown. */
	public static PdpCobolEditor2 cobolEditor(IWorkbenchPage page, IFile cobol) throws PartInitException {
		IEditorPart part = IDE.openEditor(page, cobol);
		if (part instanceof ErrorEditorPart) {
			IStatus error = ((ErrorEditorPart) part).getError();
			throw new IllegalStateException(error.getMessage() + ": " + error.getException(), error.getException()); //$NON-NLS-1$
		}
		return (PdpCobolEditor2) part;
	}

	/**
	 * The generated COBOL of the design opened in the editor: the micro-pattern line typed after its
	 * line that holds after, and saved, the design generated again from the Generate menu. Null when
	 * the COBOL written holds each expected text and no problem marker on the file names the
	 * micro-pattern, else the problem.
	 */
	public static String regenerateWith(IWorkbenchPage page, IFile cobol, Document design, String pattern, String after, String microPattern, String... expected) throws Exception {
		PdpCobolEditor2 editor = cobolEditor(page, cobol);
		IDocument document = editor.getDocument();
		document.replace(document.getLineOffset(document.getLineOfOffset(document.get().indexOf(after)) + 1), 0, microPattern + "\r\n"); //$NON-NLS-1$
		editor.doSave(null);
		page.closeAllEditors(false);
		String error = GenerateMenu.run(GenerateMenu.item(design, pattern));
		if (error != null) {
			return "the generation failed: " + error; //$NON-NLS-1$
		}
		for (IMarker marker : cobol.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			if (marker.getAttribute(IMarker.MESSAGE, "").contains(microPattern.trim())) { //$NON-NLS-1$
				return "a marker on the COBOL: " + marker.getAttribute(IMarker.MESSAGE); //$NON-NLS-1$
			}
		}
		String text = new String(cobol.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		for (String part : expected) {
			if (!text.contains(part)) {
				return microPattern.trim() + " did not expand with " + part + ": " + text; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return null;
	}

	/**
	 * The COBOL that regenerateWith expanded, generated again from the Generate menu, then opened in
	 * its editor, saved and closed, and generated once more: null when the COBOL holds each expected
	 * text after each generation and in the reopened editor, else the problem.
	 */
	public static String regenerateAgain(IWorkbenchPage page, IFile cobol, Document design, String pattern, String... expected) throws Exception {
		for (String step : new String[] { "generated again", "reopened", "generated after reopening" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String text;
			if (step.equals("reopened")) { //$NON-NLS-1$
				PdpCobolEditor2 editor = cobolEditor(page, cobol);
				text = editor.getDocument().get();
				editor.doSave(null);
				page.closeAllEditors(false);
			} else {
				String error = GenerateMenu.run(GenerateMenu.item(design, pattern));
				if (error != null) {
					return "the generation failed: " + error; //$NON-NLS-1$
				}
				text = new String(cobol.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
			}
			for (String part : expected) {
				if (!text.contains(part)) {
					return "the COBOL " + step + " lost " + part + ": " + text; //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		return null;
	}

	/**
	 * A design's editor, opened from the explorer and filled as the user does, in a class of its
	 * own for the same reason as NewWizard: the field of a feature is the control that its page's
	 * section made for it.
	 */
	public static class DesignEditor {

		/** The editor of the element, opened from the explorer. */
		public static PTFlatEditor open(PTElement element) {
			return new PTOpenAction((PTExplorerView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(PTExplorerView._VIEW_ID)).openEditor(element);
		}

		/** The field of the feature's name (a design's library reference has one in each class) on the editor's page of the id, shown. */
		public static Control field(PTFlatEditor editor, String pageId, EStructuralFeature feature) {
			editor.setPage(pageId);
			return StructureView.control(editor.getKeyedPages().get(pageId).getControl(),
					c -> c.getData() instanceof EStructuralFeature && feature.getName().equals(((EStructuralFeature) c.getData()).getName()));
		}

		/** Types the value in the feature's field and leaves it, or chooses the value's label in its combo. */
		public static void set(PTFlatEditor editor, String pageId, EStructuralFeature feature, String value) {
			Control field = field(editor, pageId, feature);
			if (field instanceof Combo) {
				((Combo) field).select(((Combo) field).indexOf(value));
				field.notifyListeners(SWT.Selection, new Event());
			} else {
				((Text) field).setText(value);
				field.notifyListeners(SWT.FocusOut, new Event());
			}
		}

		/** Presses Change beside the reference's field and chooses the design of the name in the selection dialog that opens. */
		public static void choose(PTFlatEditor editor, String pageId, EReference reference, String name) {
			press(field(editor, pageId, reference).getParent(), PTEditorLabel.getString(PTEditorLabel._CHANGE_BUTTON), name);
		}

		/** Presses the button of the label in the control and chooses the design of the name in the selection dialog that opens. */
		public static void press(Control control, String button, String name) {
			Display.getCurrent().asyncExec(() -> {
				for (Shell shell : Display.getCurrent().getShells()) {
					if (shell.getData() instanceof SelectPacbaseCallDialog) {
						Table table = (Table) StructureView.control(shell, c -> c instanceof Table);
						for (TableItem item : table.getItems()) {
							if (item.getText().matches(Pattern.quote(name) + "\\b.*")) { //$NON-NLS-1$
								table.setSelection(item);
								Event event = new Event();
								event.item = item;
								table.notifyListeners(SWT.Selection, event);
							}
						}
						StructureView.click(shell, IDialogConstants.OK_LABEL);
					}
				}
			});
			StructureView.click(control, button);
		}

		/**
		 * The element of a Pacbase design made by the explorer's New wizard of the type with its name
		 * and label, then opened in its editor, where each feature given, followed by its value, is
		 * set on the page of the id (a reference chosen by the name of its design), and saved.
		 */
		public static PTElement create(String type, String name, String label, String pageId, Object... featureValues) throws Exception {
			PTRadicalEntityWizard wizard = NewWizard.open("pacbase", type, "Design", name); //$NON-NLS-1$ //$NON-NLS-2$
			wizard._entityPage._txtLabel.setText(label);
			PTElement element = NewWizard.finish(wizard);
			PTFlatEditor editor = open(element);
			for (int i = 0; i < featureValues.length; i += 2) {
				if (featureValues[i] instanceof EReference) {
					choose(editor, pageId, (EReference) featureValues[i], (String) featureValues[i + 1]);
				} else {
					set(editor, pageId, (EStructuralFeature) featureValues[i], (String) featureValues[i + 1]);
				}
			}
			close(editor);
			return element;
		}

		/** Saves the editor and closes it. */
		public static void close(PTFlatEditor editor) {
			editor.doSave(null);
			editor.getSite().getPage().closeEditor(editor, false);
		}
	}
}
