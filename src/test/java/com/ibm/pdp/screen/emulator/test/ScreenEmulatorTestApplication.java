package com.ibm.pdp.screen.emulator.test;

import com.ibm.etools.terminal.beans.Terminal;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.preferences.PdpPreferencePage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.screen.address.rdz.view.ScreenAddressView;
import com.ibm.pdp.screen.emulator.rdz.view.ScreenEmulatorView;
import com.ibm.pdp.test.WorkbenchChecks;

import java.net.ServerSocket;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Test application of launch/workbench-test.sh: in a running workbench, a Pacbase screen with two
 * literal CE lines is opened in its flat editor. The screen emulator command sends the screen's
 * positions to the emulator (the 3270 listener), which the emulator view's terminal shows; after a
 * change of a label, checking the view's link button re-emulates the screen through the launcher's
 * link listener; the screen address command lists the positions in the screen address view. It
 * prints "screen: N passed, M failed".
 */
public class ScreenEmulatorTestApplication implements IApplication {

	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final PacbaseFactory factory = PacbaseFactory.eINSTANCE;
	private PTLocation location;
	private ScreenFlatEditor editor;
	private final WorkbenchChecks checks = new WorkbenchChecks("screen"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		// the emulator listens on a free port of this machine, the port of the preferences
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		PdpPlugin.getDefault().getPreferenceStore().setValue(PdpPreferencePage.SCREEN_EMULATOR_PORT_NUMBER_KEY, String.valueOf(port));
		return checks.runInWorkbench(() -> {
			checks.check("screen emulator command", this::emulate); //$NON-NLS-1$
			checks.check("link with the screen editor", this::link); //$NON-NLS-1$
			checks.check("screen address command", this::addresses); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
	}

	/** Opens screen SC0001 (24 x 80, two literal labels) and runs the emulator command on it. */
	private String emulate() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().showPerspective(PTPerspective._ID,
				PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
		PTModelManager.setSelectedLocation(location, true);
		PacLibrary library = factory.createPacLibrary();
		save(library, "APP"); //$NON-NLS-1$
		PacDialog dialog = factory.createPacDialog();
		dialog.setGenerationParameter(library);
		save(dialog, "SC"); //$NON-NLS-1$
		PacScreen screen = factory.createPacScreen();
		screen.setGenerationParameter(library);
		screen.setDialog(dialog);
		screen.setScreenLineNumber(24);
		screen.setScreenColumnNumber(80);
		screen.getCELines().add(label("CUSTOMER FILE", 2, 30)); //$NON-NLS-1$
		screen.getCELines().add(label("NAME", 5, 2)); //$NON-NLS-1$
		save(screen, "SC0001"); //$NON-NLS-1$
		Set<String> scope = new HashSet<String>();
		scope.add("design"); //$NON-NLS-1$
		String designId = screen.getDesignId(PROJECT);
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(designId).getDocument());
		PTExplorerView explorer = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
		PTFlatEditor opened = new PTOpenAction(explorer).openEditor(location.getWrapper(designId));
		if (!(opened instanceof ScreenFlatEditor)) {
			return "SC0001 opens in " + opened; //$NON-NLS-1$
		}
		editor = (ScreenFlatEditor) opened;

		execute("com.ibm.pdp.pacbase.ui.screen.emulator"); //$NON-NLS-1$
		String text = waitForScreen(line -> line[4].startsWith(" NAME")); //$NON-NLS-1$
		if (text == null) {
			return "the emulator view shows no screen"; //$NON-NLS-1$
		}
		String[] lines = text.split("\n"); //$NON-NLS-1$
		if (lines[1].indexOf("CUSTOMER FILE") != 29 || lines[0].trim().length() > 0) { //$NON-NLS-1$
			return "the emulator shows\n" + text; //$NON-NLS-1$
		}
		ScreenEmulatorView view = (ScreenEmulatorView) page.findView(ScreenEmulatorView.ID);
		return view.getPartName().endsWith(" : SC0001") ? null : "the emulator view is named " + view.getPartName(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Changes a label in the screen editor, then checks the link button of the emulator view. */
	private String link() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		page.activate(editor);
		PacScreen screen = (PacScreen) editor.getEditorData().getRadicalObject();
		((PacCELineLabel) screen.getCELines().get(1)).setLabel("CLIENT"); //$NON-NLS-1$
		ScreenEmulatorView view = (ScreenEmulatorView) page.findView(ScreenEmulatorView.ID);
		page.activate(view);
		IAction link = null;
		for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems()) {
			if (item instanceof ActionContributionItem) {
				link = ((ActionContributionItem) item).getAction();
			}
		}
		if (link == null || link.isChecked()) {
			return "the emulator view has no unchecked link button"; //$NON-NLS-1$
		}
		link.setChecked(true);
		link.run();
		String text = waitForScreen(line -> line[4].startsWith(" CLIENT")); //$NON-NLS-1$
		link.setChecked(false);
		return text != null ? null : "the emulator still shows\n" + screenText(); //$NON-NLS-1$
	}

	/** Runs the screen address command on the open screen. */
	private String addresses() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		page.activate(editor);
		execute("com.ibm.pdp.pacbase.ui.screen.address"); //$NON-NLS-1$
		ScreenAddressView view = (ScreenAddressView) page.findView(ScreenAddressView.ID);
		Table table = find(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Table.class,
				t -> t.getColumnCount() == 9 && t.getItemCount() > 0);
		if (view == null || table == null) {
			return "the screen address view shows no field"; //$NON-NLS-1$
		}
		for (TableColumn column : table.getColumns()) {
			if (column.getText().startsWith("NLS missing message")) { //$NON-NLS-1$
				return "a column header reads " + column.getText(); //$NON-NLS-1$
			}
		}
		StringBuilder rows = new StringBuilder();
		for (TableItem item : table.getItems()) {
			rows.append(item.getText(1)).append(',').append(item.getText(2)).append(',').append(item.getText(3)).append(';');
		}
		// the label changed by the link check is 6 long
		if (!"2,30,13;5,2,6;".equals(rows.toString())) { //$NON-NLS-1$
			return "the screen address view lists " + rows; //$NON-NLS-1$
		}
		page.closeEditor(editor, false);
		return view.getPartName().endsWith(" : SC0001") ? null : "the address view is named " + view.getPartName(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private PacCELineLabel label(String text, int line, int column) {
		PacCELineLabel label = factory.createPacCELineLabel();
		label.setLabelNature(PacScreenLabelNatureValues._L_LITERAL);
		label.setLabel(text);
		label.setPositionType(PacScreenPositionTypeValues._A_LITERAL);
		label.setLinePosition(line);
		label.setColumnPosition(column);
		return label;
	}

	private void execute(String commandId) throws Exception {
		IHandlerService handlers = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getService(IHandlerService.class);
		handlers.executeCommand(commandId, null);
	}

	/** The screen the emulator view's terminal shows, once its lines pass the test (null after 20 s). */
	private String waitForScreen(java.util.function.Predicate<String[]> test) {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			String text = screenText();
			if (text != null && text.split("\n").length >= 24 && test.test(text.split("\n"))) { //$NON-NLS-1$ //$NON-NLS-2$
				return text;
			}
			if (!display.readAndDispatch()) {
				display.timerExec(100, () -> { });
				display.sleep();
			}
		}
		return null;
	}

	private String screenText() {
		Terminal terminal = find(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Terminal.class, t -> true);
		Text text = terminal == null ? null : find(terminal, Text.class, t -> true);
		return text == null ? null : text.getText();
	}

	private static <T extends Control> T find(Control control, Class<T> type, java.util.function.Predicate<T> test) {
		if (type.isInstance(control) && test.test(type.cast(control))) {
			return type.cast(control);
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				T found = find(child, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void save(RadicalEntity entity, String name) throws Exception {
		entity.setProject(PROJECT);
		entity.setPackage(""); //$NON-NLS-1$
		entity.setName(name);
		entity.setLocation(location.getName());
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject(PROJECT, location.getName(), ""); //$NON-NLS-1$
			location.getDesignPath(true);
			entity.setMasterStateId(entity.getStateId());
			entity.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		location.addContents(entity);
		PTModelManager.fireResourceChange(false);
	}
}
