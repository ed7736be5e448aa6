package com.ibm.pdp.pacbase.designview.test;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.DesignLink;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.test.WorkbenchChecks;

import java.lang.reflect.Method;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh for the design view. In a running workbench, a
 * batch program and a dialog screen are saved in a design project; when an editor of the file
 * their pattern generated takes the focus, the design link hands the design to the design view, which
 * shows its structure through the pattern's model adapter; the Delete key on a node, once
 * confirmed, removes the node's line from the model. It prints "designview: N passed, M failed".
 */
public class DesignViewTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("designview"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("design view opened on the first focus", this::openedOnFirstFocus); //$NON-NLS-1$
			checks.check("batch design view", this::batchProgram); //$NON-NLS-1$
			checks.check("dialog design view", this::dialogScreen); //$NON-NLS-1$
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		});
	}

	@Override
	public void stop() {
	}

	/**
	 * When the design view is not open, the first editor of a generated file that takes the focus
	 * opens it.
	 */
	private String openedOnFirstFocus() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IViewPart open = page.findView(PdpDesignView.ID);
		if (open != null) {
			page.hideView(open);
		}
		PTLocation location = location();
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setGenerationParameter(library(location, "LIBF")); //$NON-NLS-1$
		save(location, program, "PGM000"); //$NON-NLS-1$
		focus(program, "com.ibm.pdp.pacbase.batch", "/Cobol/PGM000.cbl"); //$NON-NLS-1$ //$NON-NLS-2$
		return page.findView(PdpDesignView.ID) == null ? "the design view was not opened" : null; //$NON-NLS-1$
	}

	/**
	 * The design view shows a batch program: its input file under the program and, when the file is
	 * opened, the data structure it calls; the Delete key on the file removes the program's CD line.
	 */
	private String batchProgram() throws Exception {
		PTLocation location = location();
		PacbaseFactory factory = PacbaseFactory.eINSTANCE;
		PacProgram program = factory.createPacProgram();
		program.setGenerationParameter(library(location, "LIB")); //$NON-NLS-1$
		PacCDLineDataStructure file = factory.createPacCDLineDataStructure();
		PacCommonLineDescription description = factory.createPacCommonLineDescription();
		description.setCodeInProgram("FI"); //$NON-NLS-1$
		file.setCommonDescription(description);
		file.setIOMode(PacIOModeValues._I_LITERAL);
		DataUnit structure = KernelFactory.eINSTANCE.createDataUnit();
		save(location, structure, "DU"); //$NON-NLS-1$
		PacDataStructureCall call = factory.createPacDataStructureCall();
		call.setDataStructure(structure);
		file.getDataStructureCalls().add(call);
		program.getCDLines().add(file);
		save(location, program, "PGM001"); //$NON-NLS-1$

		PdpDesignView view = showDesign(program, "com.ibm.pdp.pacbase.batch", "/Cobol/PGM001.cbl"); //$NON-NLS-1$ //$NON-NLS-2$
		IDesignViewNode root = (IDesignViewNode) view.getViewer().getInput();
		if (root == null || !"PGM001".equals(root.getLabel())) { //$NON-NLS-1$
			return "the view does not show the program: " + (root == null ? null : root.getLabel()); //$NON-NLS-1$
		}
		IDesignViewNode fileNode = find(root, "FI"); //$NON-NLS-1$
		if (fileNode == null || !(fileNode.getData() instanceof PacCDLineDataStructure) || find(fileNode, "DU") == null) { //$NON-NLS-1$
			return "the program's file and its data structure are not shown"; //$NON-NLS-1$
		}
		PacProgram shown = (PacProgram) root.getData();
		pressDelete(view, fileNode);
		if (!shown.getCDLines().isEmpty()) {
			return "the Delete key left the CD line: " + shown.getCDLines(); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * The design view shows a screen: its dialog and the category of its map; the Delete key on the
	 * category removes the screen's CE line.
	 */
	private String dialogScreen() throws Exception {
		PTLocation location = location();
		PacbaseFactory factory = PacbaseFactory.eINSTANCE;
		PacLibrary library = library(location, "LIBD"); //$NON-NLS-1$
		PacDialog dialog = factory.createPacDialog();
		dialog.setGenerationParameter(library);
		save(location, dialog, "DI"); //$NON-NLS-1$
		PacScreen screen = factory.createPacScreen();
		screen.setGenerationParameter(library);
		screen.setDialog(dialog);
		PacCELineCategory category = factory.createPacCELineCategory();
		category.setCategoryName("REP"); //$NON-NLS-1$
		category.setCategoryNature(PacScreenCECategoryNatureValues._R_LITERAL);
		screen.getCELines().add(category);
		save(location, screen, "DI0001"); //$NON-NLS-1$

		PdpDesignView view = showDesign(screen, "com.ibm.pdp.pacbase.dialog", "/Cobol/DI0001.cbl"); //$NON-NLS-1$ //$NON-NLS-2$
		IDesignViewNode root = (IDesignViewNode) view.getViewer().getInput();
		if (root == null || !"DI0001".equals(root.getLabel())) { //$NON-NLS-1$
			return "the view does not show the screen: " + (root == null ? null : root.getLabel()); //$NON-NLS-1$
		}
		IDesignViewNode categoryNode = find(root, "REP"); //$NON-NLS-1$
		if (categoryNode == null || !"bmsmap".equals(categoryNode.getParent().getCategory()) || find(root, "DI") == null) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the screen's dialog and category are not shown"; //$NON-NLS-1$
		}
		PacScreen shown = (PacScreen) root.getData();
		pressDelete(view, categoryNode);
		if (!shown.getCELines().isEmpty()) {
			return "the Delete key left the CE line: " + shown.getCELines(); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Opens the design view and has an editor of the generated file take the focus, as the source
	 * editors do through their editor link.
	 */
	private static PdpDesignView showDesign(RadicalEntity design, String pattern, String resource) throws Exception {
		PdpDesignView view = (PdpDesignView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView(PdpDesignView.ID);
		focus(design, pattern, resource);
		return view;
	}

	/** Has an editor of the file that the pattern generated from the design take the focus. */
	private static void focus(RadicalEntity design, String pattern, String resource) throws Exception {
		IController controller = ((ControllerFactory) ControllerFactory.getInstance())
				.getController(design.getDesignId(design.getProject()), pattern, resource);
		// the generated file, as the pattern generated it
		IGeneratedInfoFactory factory = PdpPlugin.getEngineFactory().newGeneratedInfoFactory();
		factory.beginTag(design.getName());
		factory.appendText(String.format("%-72s%s%n", "000100 IDENTIFICATION DIVISION.", design.getName())); //$NON-NLS-1$ //$NON-NLS-2$
		factory.endTag();
		IGeneratedInfo generated = factory.createGeneratedInfo();
		generated.setProperty("pattern", pattern); //$NON-NLS-1$
		controller.getTextProcessor().initialize(generated);
		Method focus = DesignLink.class.getDeclaredMethod("newEditorHasTakenFocus", IEditor.class); //$NON-NLS-1$
		focus.setAccessible(true);
		focus.invoke(controller.getDesignLink(), (Object) null);
	}

	/**
	 * Selects the node and presses Delete in the view; the confirmation is answered Yes, and the
	 * licence information that the entity's editor shows on opening is closed.
	 */
	private static void pressDelete(PdpDesignView view, IDesignViewNode node) {
		view.getViewer().setSelection(new StructuredSelection(node), true);
		Display display = Display.getCurrent();
		boolean[] pressing = { true };
		Runnable answer = new Runnable() {
			@Override
			public void run() {
				for (Shell shell : display.getShells()) {
					Button button = shell.isDisposed() ? null : button(shell, IDialogConstants.YES_LABEL);
					if (button == null && !shell.isDisposed()) {
						button = button(shell, IDialogConstants.OK_LABEL);
					}
					if (button != null) {
						button.notifyListeners(SWT.Selection, new Event());
					}
				}
				if (pressing[0]) {
					display.timerExec(300, this);
				}
			}
		};
		display.timerExec(300, answer);
		try {
			Event event = new Event();
			event.keyCode = SWT.DEL;
			view.getViewer().getTree().notifyListeners(SWT.KeyDown, event);
		} finally {
			pressing[0] = false;
		}
	}

	private static Button button(Composite parent, String text) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Button && text.equals(((Button) child).getText())) {
				return (Button) child;
			}
			if (child instanceof Composite) {
				Button found = button((Composite) child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static IDesignViewNode find(IDesignViewNode node, String label) {
		if (label.equals(node.getLabel())) {
			return node;
		}
		if (node.getChildren() != null) {
			for (IDesignViewNode child : node.getChildren()) {
				IDesignViewNode found = find(child, label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static PTLocation location() {
		PTLocation location = PTModelManager.openLocation(LOCATION);
		PTModelManager.setSelectedLocation(location, true);
		return location;
	}

	private static PacLibrary library(PTLocation location, String name) throws Exception {
		PacLibrary library = PacbaseFactory.eINSTANCE.createPacLibrary();
		save(location, library, name);
		return library;
	}

	/** Saves the entity in the design project as the new-entity wizard does. */
	private static void save(PTLocation location, RadicalEntity entity, String name) throws Exception {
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
