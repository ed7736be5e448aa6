package com.ibm.pdp.server.ui.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.view.PTView;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.server.editor.PTRemoteEditorInput;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.pdp.server.view.PTServerReferenceView;
import com.ibm.pdp.server.view.action.PTProjectLoadAction;
import com.ibm.pdp.server.view.action.PTRecursiveSparseLoadAction;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerSearchRefAction;
import com.ibm.pdp.server.view.action.PTSparseLoadAction;
import com.ibm.team.repository.service.internal.RepositoryServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * The jobs a user starts from the server design search view that the design search check left
 * open on the stream's result for cust* (P1 with CUSTNO and CUSTOMER): the references of an
 * entity, a remote file opened read-only, the sparse load of an entity and the load of a project.
 * The dialogs the actions open are answered as a user would, each with the button a check names.
 */
final class ServerRemoteChecks {

	private ServerRemoteChecks() {
	}

	/** The dialogs that no check expected, closed on the way. */
	private static final List<String> unexpected = new ArrayList<String>();

	/**
	 * Until the action ends, presses the button of each wizard it opens and the button of each
	 * question (a negative question button closes it as unexpected); after 30 s a dialog still
	 * open is closed as unexpected.
	 */
	private static void answerDialogs(Display display, int wizardButton, int questionButton, long end, boolean[] running) {
		display.timerExec(100, () -> {
			if (!running[0]) {
				return;
			}
			for (Shell shell : display.getShells()) {
				Object dialog = shell.getData();
				if (!shell.isVisible() || dialog instanceof ProgressMonitorDialog || !(dialog instanceof Dialog)) {
					continue;
				}
				boolean answered = System.currentTimeMillis() < end && (dialog instanceof WizardDialog ? press(shell, wizardButton)
						: dialog instanceof MessageDialog && questionButton >= 0 && press(shell, questionButton));
				if (!answered && (System.currentTimeMillis() > end || !(dialog instanceof WizardDialog))) {
					unexpected.add(shell.getText());
					((Dialog) dialog).close();
				}
			}
			answerDialogs(display, wizardButton, questionButton, end, running);
		});
	}

	private static boolean press(Composite composite, int id) {
		for (Control control : composite.getChildren()) {
			if (control instanceof Button && Integer.valueOf(id).equals(control.getData()) && control.isEnabled()) {
				control.notifyListeners(SWT.Selection, new Event());
				return true;
			}
			if (control instanceof Composite && press((Composite) control, id)) {
				return true;
			}
		}
		return false;
	}

	/** Runs the action, answering its dialogs, then waits for the jobs and events it leaves. */
	private static String run(IAction action, int wizardButton, int questionButton) throws Exception {
		Display display = Display.getCurrent();
		unexpected.clear();
		boolean[] running = { true };
		answerDialogs(display, wizardButton, questionButton, System.currentTimeMillis() + 30000, running);
		try {
			action.run();
			Job.getJobManager().join("RPP_FAMILY", null); //$NON-NLS-1$
			long end = System.currentTimeMillis() + 2000;
			while (System.currentTimeMillis() < end) {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			}
		} finally {
			running[0] = false;
		}
		return unexpected.isEmpty() ? null : "the action left the dialogs " + unexpected; //$NON-NLS-1$
	}

	/** Selects in the server design search view the node of the name (a project or an entity). */
	private static PTView select(Class<?> type, String name) {
		PTServerDesignSearchView view = PTServerDesignSearchView.getFromActivePerspective();
		if (view == null) {
			return null;
		}
		view.getTreeViewer().expandAll();
		List<TreeItem> items = new ArrayList<TreeItem>(List.of(view.getTreeViewer().getTree().getItems()));
		for (int i = 0; i < items.size(); i++) {
			Object data = items.get(i).getData();
			if (type.isInstance(data) && name.equals(data instanceof PTServerElement ? ((PTServerElement) data).getDocument().getName()
					: ((PTServerProject) data).getName())) {
				view.getTreeViewer().setSelection(new StructuredSelection(data), true);
				return view;
			}
			items.addAll(List.of(items.get(i).getItems()));
		}
		return null;
	}

	/** The action of the type that the view's context menu offers for its selection. */
	private static <T extends IAction> T menuAction(PTView view, Class<T> type, int index) {
		Menu menu = view.getTreeViewer().getTree().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		List<T> found = new ArrayList<T>();
		collect((MenuManager) menu.getData(MenuManager.MANAGER_KEY), type, found);
		menu.notifyListeners(SWT.Hide, new Event());
		return found.size() > index ? found.get(index) : null;
	}

	private static <T> void collect(IMenuManager manager, Class<T> type, List<T> found) {
		for (IContributionItem item : manager.getItems()) {
			if (item instanceof IMenuManager) {
				collect((IMenuManager) item, type, found);
			} else if (item instanceof ActionContributionItem && type.isInstance(((ActionContributionItem) item).getAction())) {
				found.add(type.cast(((ActionContributionItem) item).getAction()));
			}
		}
	}

	/**
	 * On CUSTNO, the context menu's server super references (entities that refer to it) query the
	 * stream and open the server references view, where CUSTNO holds CUSTOMER.
	 */
	static String references() throws Exception {
		PTView view = select(PTServerElement.class, "CUSTNO"); //$NON-NLS-1$
		if (view == null) {
			return "the server design search view shows no CUSTNO"; //$NON-NLS-1$
		}
		PTServerSearchRefAction action = menuAction(view, PTServerSearchRefAction.class, 1);
		if (action == null || !action.isEnabled()) {
			return "the context menu offers no enabled server super references: " + action; //$NON-NLS-1$
		}
		String problem = run(action, IDialogConstants.CANCEL_ID, -1);
		if (problem != null) {
			return problem;
		}
		PTServerReferenceView referenceView = PTServerReferenceView.getFromActivePerspective();
		if (referenceView == null) {
			return "no server references view is open"; //$NON-NLS-1$
		}
		referenceView.getTreeViewer().expandAll();
		TreeSet<String> shown = new TreeSet<String>();
		for (TreeItem root : referenceView.getTreeViewer().getTree().getItems()) {
			for (TreeItem item : root.getItems()) {
				shown.add(((PTServerReferenceItem) root.getData()).getName() + " <- " + ((PTServerReferenceItem) item.getData()).getName()); //$NON-NLS-1$
			}
		}
		return "[CUSTNO <- CUSTOMER]".equals(shown.toString()) ? null : "the references view shows " + shown; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * CUSTOMER, made a segment in the stream as the Pacbase wizards make it (its CUSTNO described),
	 * opened with the context menu's open action opens its editor on the stream's file, read-only:
	 * the input's storage is read-only, the editor cannot edit and is not dirty.
	 */
	static String openReadOnly() throws Exception {
		Path data = Path.of(System.getProperty(RepositoryServer.FOLDER_PROPERTY), "workspaces/Stream/Design/P1/data"); //$NON-NLS-1$
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		Resource custno = resourceSet.getResource(URI.createFileURI(data.resolve("CUSTNO.dataelement").toString()), true); //$NON-NLS-1$
		((DataElement) custno.getContents().get(0)).setDataDescription(KernelFactory.eINSTANCE.createDataElementDescription());
		Resource customer = resourceSet.getResource(URI.createFileURI(data.resolve("CUSTOMER.dataaggregate").toString()), true); //$NON-NLS-1$
		((DataAggregate) customer.getContents().get(0)).getExtensions().add(PacbaseFactory.eINSTANCE.createPacDataAggregate());
		custno.save(null);
		customer.save(null);
		PTView view = select(PTServerElement.class, "CUSTOMER"); //$NON-NLS-1$
		if (view == null) {
			return "the server design search view shows no CUSTOMER"; //$NON-NLS-1$
		}
		PTServerOpenAction action = menuAction(view, PTServerOpenAction.class, 0);
		if (action == null || !action.isEnabled()) {
			return "the context menu offers no enabled open: " + action; //$NON-NLS-1$
		}
		String problem = run(action, IDialogConstants.CANCEL_ID, -1);
		if (problem != null) {
			return problem;
		}
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (!(editor instanceof PTFlatEditor) || !(editor.getEditorInput() instanceof PTRemoteEditorInput)) {
			return "no editor opens on the remote file: " + editor; //$NON-NLS-1$
		}
		PTRemoteEditorInput input = (PTRemoteEditorInput) editor.getEditorInput();
		String contents = new String(input.getStorage().getContents().readAllBytes(), "UTF-8"); //$NON-NLS-1$
		if (!input.getStorage().isReadOnly() || !contents.contains("CUSTOMER")) { //$NON-NLS-1$
			return "the editor's storage is not the stream's read-only file: " + input.getStorage().getFullPath(); //$NON-NLS-1$
		}
		if (((PTFlatEditor) editor).getEditorData().isEditable() || editor.isDirty()) {
			return "the editor " + editor + " can edit the remote file"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		editor.getSite().getPage().closeEditor(editor, false);
		return null;
	}

	/** The files of the workspace's project, relative to it, or the empty set. */
	private static TreeSet<String> files(String project) throws IOException {
		TreeSet<String> files = new TreeSet<String>();
		IProject loaded = ResourcesPlugin.getWorkspace().getRoot().getProject(project);
		if (loaded.getLocation() != null && Files.isDirectory(Path.of(loaded.getLocation().toOSString()))) {
			Path root = Path.of(loaded.getLocation().toOSString());
			try (Stream<Path> walk = Files.walk(root)) {
				walk.filter(Files::isRegularFile).forEach(file -> files.add(root.relativize(file).toString()));
			}
		}
		return files;
	}

	/**
	 * The user's repository workspace alice's workspace delivers to the stream and holds its
	 * component Design, whose project P1 is an Eclipse project.
	 */
	private static void repositoryWorkspace() throws IOException {
		Path workspaces = Path.of(System.getProperty(RepositoryServer.FOLDER_PROPERTY), "workspaces"); //$NON-NLS-1$
		Path workspace = workspaces.resolve("alice workspace"); //$NON-NLS-1$
		if (Files.exists(workspace)) {
			return;
		}
		Path source = workspaces.resolve("Stream/Design"); //$NON-NLS-1$
		try (Stream<Path> walk = Files.walk(source)) {
			for (Path file : (Iterable<Path>) walk::iterator) {
				Path target = workspace.resolve("Design").resolve(source.relativize(file).toString()); //$NON-NLS-1$
				if (Files.isDirectory(file)) {
					Files.createDirectories(target);
				} else {
					Files.copy(file, target);
				}
			}
		}
		Files.writeString(workspace.resolve("Design/P1/.project"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><projectDescription><name>P1</name>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<comment></comment><projects></projects><buildSpec></buildSpec><natures></natures></projectDescription>"); //$NON-NLS-1$
		Files.writeString(workspace.resolve(".owner"), "alice"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.writeString(workspace.resolve(".flow"), "Stream"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Loading CUSTOMER from the context menu loads, through the sparse load wizard, its file alone
	 * into project P1 of the workspace; loading it with its dependencies adds CUSTNO, not ORDNO.
	 */
	static String sparseLoad() throws Exception {
		repositoryWorkspace();
		PTView view = select(PTServerElement.class, "CUSTOMER"); //$NON-NLS-1$
		if (view == null) {
			return "the server design search view shows no CUSTOMER"; //$NON-NLS-1$
		}
		for (IAction action : new IAction[] { menuAction(view, PTSparseLoadAction.class, 0), menuAction(view, PTRecursiveSparseLoadAction.class, 0) }) {
			if (action == null || !action.isEnabled()) {
				return "the context menu offers no enabled sparse loads"; //$NON-NLS-1$
			}
			// the question whether to load the generated files too: no (its second button)
			String problem = run(action, IDialogConstants.FINISH_ID, 1);
			String files = files("P1").toString(); //$NON-NLS-1$
			if (problem != null || !files.contains("CUSTOMER") || files.contains("CUSTNO") != action instanceof PTRecursiveSparseLoadAction //$NON-NLS-1$ //$NON-NLS-2$
					|| files.contains("ORDNO")) { //$NON-NLS-1$
				return problem != null ? problem : action.getText() + " leaves P1 with " + files; //$NON-NLS-1$
			}
		}
		return null;
	}

	/** Loading project P1 from the context menu loads, through the load wizard, all its files. */
	static String projectLoad() throws Exception {
		repositoryWorkspace();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("P1"); //$NON-NLS-1$
		if (project.exists()) {
			project.delete(IResource.ALWAYS_DELETE_PROJECT_CONTENT | IResource.FORCE, null);
		}
		PTView view = select(PTServerProject.class, "P1"); //$NON-NLS-1$
		if (view == null) {
			return "the server design search view shows no P1"; //$NON-NLS-1$
		}
		PTProjectLoadAction action = menuAction(view, PTProjectLoadAction.class, 0);
		if (action == null || !action.isEnabled()) {
			return "the context menu offers no enabled project load: " + action; //$NON-NLS-1$
		}
		String problem = run(action, IDialogConstants.FINISH_ID, -1);
		if (problem != null) {
			return problem;
		}
		// the wait cursor the action shows is the display's, which every later wait shows again
		if (Display.getCurrent().getSystemCursor(SWT.CURSOR_WAIT).isDisposed()) {
			return "the project load disposed the display's wait cursor"; //$NON-NLS-1$
		}
		TreeSet<String> files = files("P1"); //$NON-NLS-1$
		return ResourcesPlugin.getWorkspace().getRoot().getProject("P1").isOpen() && files.toString().contains("ORDNO") //$NON-NLS-1$ //$NON-NLS-2$
				&& files.toString().contains("CUSTNO") ? null : "the project load leaves P1 with " + files; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
