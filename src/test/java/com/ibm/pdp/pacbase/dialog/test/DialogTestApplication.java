package com.ibm.pdp.pacbase.dialog.test;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IMicroPatternGenerationProperties;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.pattern.MicroPatternGenerationFactory;
import com.ibm.pdp.framework.pattern.MicroPatternGenerationProperties;
import com.ibm.pdp.framework.service.GenerationService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacRadicalEntityWizardPage;
import com.ibm.pdp.pacbase.csclient.extension.nodesview.CSClientNodesViewMessages;
import com.ibm.pdp.pacbase.csclient.pattern.PacDialogCSClientTextProcessorExtension;
import com.ibm.pdp.pacbase.csserver.extension.nodesview.CSServerNodesViewMessages;
import com.ibm.pdp.pacbase.dialog.extension.nodesview.DialogNodesViewMessages;
import com.ibm.pdp.pacbase.dialog.pattern.PacDialogTextProcessorExtension;
import com.ibm.pdp.pacbase.extension.nodesview.Messages;
import com.ibm.pdp.test.WorkbenchChecks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh for the dialog and client patterns. In a running
 * workbench, a dialog screen and a client screen, made with PacbaseFactory, are saved in a design
 * project; date micro-patterns typed in their COBOL are expanded by each pattern's text processor
 * extension with the handlers, filters and generation extension that the pattern's plug-in
 * contributes, the screen being found through the generation properties as a generation registers
 * them. A dialog, a client and a server program, generated and opened, show the context menu of
 * the Generated Code Structure view. It prints "dialog: N passed, M failed".
 */
public class DialogTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("dialog"); //$NON-NLS-1$
	private PTLocation location;
	private PacLibrary library;
	private Document route;
	private IFile routeCobol;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("dialog date micro-pattern", this::dialogTime); //$NON-NLS-1$
			checks.check("client date micro-pattern", this::clientDate); //$NON-NLS-1$
			checks.check("the structure view's menu of a dialog, a client and a server program", this::structureViewMenus); //$NON-NLS-1$
			checks.check("the structure view's Create inserts a function that the dialog screen regenerates with", this::createFunction); //$NON-NLS-1$
			checks.check("the structure view's Update changes the title of a dialog screen's function", this::updateFunction); //$NON-NLS-1$
			checks.check("the structure view's Create shows the dialog model's page after Next", this::createFunctionDialogPage); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
	}

	/**
	 * TIM typed in a function of a CICS dialog screen reads the clock through CICS and moves the
	 * time to its operand.
	 */
	private String dialogTime() throws Exception {
		PacScreen screen = screen("OR", PacDialogTypeValues._NONE_LITERAL); //$NON-NLS-1$
		String expanded = expand(screen, "com.ibm.pdp.pacbase.dialog", PacDialogTextProcessorExtension::new, "      *!TIM \"W-TIME\"\n"); //$NON-NLS-1$ //$NON-NLS-2$
		if (!expanded.contains("           EXEC CICS ASKTIME END-EXEC") || !expanded.contains("           MOVE TIMCOG TO W-TIME.")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "TIM did not expand for the CICS screen: " + expanded; //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * ADE typed in a function of a client screen moves its first operand through the working date
	 * areas to its second; the areas come into the working storage and the date routine F8120 after
	 * the function.
	 */
	private String clientDate() throws Exception {
		PacScreen screen = screen("CL", PacDialogTypeValues._C_LITERAL); //$NON-NLS-1$
		String expanded = expand(screen, "com.ibm.pdp.pacbase.csclient", PacDialogCSClientTextProcessorExtension::new, "      *!ADE \"DATE-IN DATE-OUT\"\n"); //$NON-NLS-1$ //$NON-NLS-2$
		if (!expanded.contains("           MOVE            DATE-IN") || !expanded.contains("           MOVE DAT8 TO  DATE-OUT.") //$NON-NLS-1$ //$NON-NLS-2$
				|| !expanded.contains("       01  DAT8.") || !expanded.contains("       F8120-T.")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "ADE did not expand in the client screen: " + expanded; //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * A dialog screen, a client screen and a server are generated by their patterns and opened in
	 * their editor: the Generated Code Structure view's context menu, on a node of the program,
	 * holds the function submenu, and each of its labels and of the submenu's has its text.
	 */
	private String structureViewMenus() throws Exception {
		PacDialogServer dialog = PacbaseFactory.eINSTANCE.createPacDialogServer();
		dialog.setGenerationParameter(library);
		dialog.setLabel("CUSTOMER SERVERS"); //$NON-NLS-1$
		dialog.setCobolType(PacCobolTypeValues._X_LITERAL);
		dialog.setMapType(PacMapTypeValues._0_LITERAL);
		save(dialog, "SV"); //$NON-NLS-1$
		PacServer server = PacbaseFactory.eINSTANCE.createPacServer();
		server.setGenerationParameter(library);
		server.setDialog(dialog);
		server.setLabel("CUSTOMER SERVICE"); //$NON-NLS-1$
		server.setServerExternalName("SVSM01"); //$NON-NLS-1$
		save(server, "SV0001"); //$NON-NLS-1$
		String[][] programs = { { screen("DG", PacDialogTypeValues._NONE_LITERAL).getDesignId(PROJECT), "com.ibm.pdp.pacbase.dialog" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ screen("CS", PacDialogTypeValues._C_LITERAL).getDesignId(PROJECT), "com.ibm.pdp.pacbase.csclient" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ server.getDesignId(PROJECT), "com.ibm.pdp.pacbase.csserver" } }; //$NON-NLS-1$
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		for (String[] program : programs) {
			IGenResult result = GenerationService.generate(program[0], program[1], new NullProgressMonitor());
			if (result == null || result.getGenStatus().getState() != 0) {
				return program[0] + " is not generated: " + (result == null ? null : result.getGenStatus().getMessages().next().getText()); //$NON-NLS-1$
			}
			IFile cobol = PdpTool.getFile(PdpTool.addRPPFolderToFileName(result.getGeneratedElements().next().getGenerarationOutput().getResource()));
			try {
				Menu menu = WorkbenchChecks.StructureView.firstNodeMenu(page, cobol);
				if (menu == null) {
					return "the structure view of " + program[0] + " shows no node"; //$NON-NLS-1$
				}
				List<String> labels = new ArrayList<String>();
				Menu functions = labels(menu, labels);
				if (functions == null) {
					return "no function submenu for " + program[0] + " in " + labels; //$NON-NLS-1$ //$NON-NLS-2$
				}
				labels(functions, labels);
				for (String label : labels) {
					if (label.isEmpty() || label.startsWith("NLS missing message")) { //$NON-NLS-1$
						return "a label of the menu of " + program[0] + " is missing: " + labels; //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			} finally {
				page.closeAllEditors(false);
			}
		}
		// each pattern's own structure-view menu builder loaded its bundle
		for (String relative : new String[] { DialogNodesViewMessages.RELATIVE_ADDITIONS, CSClientNodesViewMessages.RELATIVE_ADDITIONS,
				CSServerNodesViewMessages.RELATIVE_ADDITIONS }) {
			if (relative.startsWith("NLS missing message")) { //$NON-NLS-1$
				return relative;
			}
		}
		return null;
	}

	/**
	 * Screen RT0010 of dialog RT, their library and a macro that the screen calls, made by the
	 * explorer's New wizards and generated from the Generate menu, open in the editor with the
	 * Generated Code Structure view: the view's Create inserts function 20 with its title, which
	 * the screen, saved and generated again, keeps on a line of the product's CR LF line ends.
	 */
	private String createFunction() throws Exception {
		PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("pacbase", "paclibrary", PROJECT, "RT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("ROUTE APPLICATION"); //$NON-NLS-1$
		PacLibrary calledLibrary = (PacLibrary) PTResourceManager.loadResource(WorkbenchChecks.NewWizard.finish(wizard).getDocument(), PTNature.getPaths(PROJECT), null);
		wizard = WorkbenchChecks.NewWizard.open("pacbase", "pacmacro", PROJECT, "RTM030"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("ROUTE MOVE"); //$NON-NLS-1$
		((PacRadicalEntityWizardPage) wizard._entityPage)._calledLibrary = calledLibrary;
		// the macro's source as its editor's text page writes it
		PacMacro macro = (PacMacro) PTResourceManager.loadResource(WorkbenchChecks.NewWizard.finish(wizard).getDocument(), PTNature.getPaths(PROJECT), null);
		macro.setSource("F30\r\n100          MOVE 'A' TO WW00-A.\r\n"); //$NON-NLS-1$
		macro.save();
		wizard = WorkbenchChecks.NewWizard.open("pacbase", "pacdialog", PROJECT, "RT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("ROUTES"); //$NON-NLS-1$
		((PacRadicalEntityWizardPage) wizard._entityPage)._calledLibrary = calledLibrary;
		// the COBOL and map types, which the dialog's editor sets on its definition page
		PacDialog dialog = (PacDialog) PTResourceManager.loadResource(WorkbenchChecks.NewWizard.finish(wizard).getDocument(), PTNature.getPaths(PROJECT), null);
		dialog.setCobolType(PacCobolTypeValues._X_LITERAL);
		dialog.setMapType(PacMapTypeValues._0_LITERAL);
		dialog.save();
		wizard = WorkbenchChecks.NewWizard.open("pacbase", "pacscreen", PROJECT, "RT0010"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("ROUTE ENTRY"); //$NON-NLS-1$
		((PacRadicalEntityWizardPage) wizard._entityPage)._calledLibrary = calledLibrary;
		route = WorkbenchChecks.NewWizard.finish(wizard).getDocument();
		// the macro's call, which the screen's editor sets on its CP lines page
		PacScreen screen = (PacScreen) PTResourceManager.loadResource(route, PTNature.getPaths(PROJECT), null);
		PacCPLine call = PacbaseFactory.eINSTANCE.createPacCPLine();
		call.setMacro(macro);
		call.setLineNumber(10);
		screen.getCPLines().add(call);
		screen.save();
		Action generate = WorkbenchChecks.GenerateMenu.item(route, "com.ibm.pdp.pacbase.dialog"); //$NON-NLS-1$
		if (generate == null) {
			return "the Generate menu offers no dialog generation"; //$NON-NLS-1$
		}
		String error = WorkbenchChecks.GenerateMenu.run(generate);
		if (error != null) {
			return "the generation failed: " + error; //$NON-NLS-1$
		}
		routeCobol = WorkbenchChecks.workspaceFile("RT0010.cbl"); //$NON-NLS-1$
		if (routeCobol == null) {
			return "the generation wrote no RT0010.cbl"; //$NON-NLS-1$
		}
		return WorkbenchChecks.StructureView.createFunction(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), routeCobol, route, "com.ibm.pdp.pacbase.dialog", "ROUTE CHECKS"); //$NON-NLS-1$
	}

	/**
	 * The function that Create inserted in the screen, selected in the view: its Update opens the
	 * wizard on the function's title, and the title typed there replaces it in the screen.
	 */
	private String updateFunction() throws Exception {
		return WorkbenchChecks.StructureView.updateFunction(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), routeCobol, "ROUTE CHECKS", "ROUTE TESTS"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * On the screen's generated COBOL, the view's Create with function 25, sub function LK, level 10
	 * and the Dialog model: Next shows the dialog page laid out, with its fields.
	 */
	private String createFunctionDialogPage() throws Exception {
		return WorkbenchChecks.createFunctionWizard(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), routeCobol, shell -> {
			WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.FUNCTION_CODE).setText("25"); //$NON-NLS-1$
			WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.SUB_FUNCTION_CODE).setText("LK"); //$NON-NLS-1$
			WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.LEVEL).setText("10"); //$NON-NLS-1$
			Combo models = (Combo) control(shell, c -> c instanceof Combo && ((Combo) c).indexOf(com.ibm.pdp.pacbase.wizards.Messages.DIALOG) >= 0);
			models.select(models.indexOf(com.ibm.pdp.pacbase.wizards.Messages.DIALOG));
			models.notifyListeners(SWT.Selection, new Event());
			control(shell, c -> c instanceof Button && IDialogConstants.NEXT_LABEL.equals(((Button) c).getText())).notifyListeners(SWT.Selection, new Event());
			Control page = ((WizardDialog) shell.getData()).getCurrentPage().getControl();
			Text segment = WorkbenchChecks.field(page, com.ibm.pdp.pacbase.wizards.Messages.SEGMENT_CODE);
			return page.getSize().x > 0 && page.getSize().y > 0 && segment != null && segment.getSize().x > 0 ? null : "the dialog page is " + page.getSize() + " with its segment code field " + (segment == null ? null : segment.getSize()); //$NON-NLS-1$ //$NON-NLS-2$
		});
	}

	/** The control, or the first of its children depth first, that the test accepts; or null. */
	private static Control control(Control control, Predicate<Control> test) {
		if (test.test(control)) {
			return control;
		}
		for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0]) {
			Control found = control(child, test);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Shows the menu as a right click does and adds the labels of its items: the function submenu, if it holds one. */
	private static Menu labels(Menu menu, List<String> labels) {
		menu.notifyListeners(SWT.Show, new Event());
		Menu functions = null;
		for (MenuItem item : menu.getItems()) {
			if ((item.getStyle() & SWT.SEPARATOR) == 0) {
				labels.add(item.getText());
			}
			if (Messages.SubFunction_ACTION.equals(item.getText())) {
				functions = item.getMenu();
			}
		}
		return functions;
	}

	/** A screen of a new dialog of the given type, with the CICS variant of the generation. */
	private PacScreen screen(String dialogCode, PacDialogTypeValues type) throws Exception {
		if (library == null) {
			location = PTModelManager.openLocation(LOCATION);
			PTModelManager.setSelectedLocation(location, true);
			library = PacbaseFactory.eINSTANCE.createPacLibrary();
			library.setAlphanumericDelimiter("\""); //$NON-NLS-1$
			library.setLabel("ORDER APPLICATION"); //$NON-NLS-1$
			save(library, "LIB"); //$NON-NLS-1$
		}
		PacDialog dialog = PacbaseFactory.eINSTANCE.createPacDialog();
		dialog.setGenerationParameter(library);
		dialog.setLabel("ORDERS"); //$NON-NLS-1$
		dialog.setDialogType(type);
		dialog.setCobolType(PacCobolTypeValues._X_LITERAL);
		dialog.setMapType(PacMapTypeValues._0_LITERAL);
		save(dialog, dialogCode);
		PacScreen screen = PacbaseFactory.eINSTANCE.createPacScreen();
		screen.setGenerationParameter(library);
		screen.setDialog(dialog);
		screen.setLabel("ORDER ENTRY"); //$NON-NLS-1$
		screen.setDialogType(type);
		save(screen, dialogCode + "0001"); //$NON-NLS-1$
		return screen;
	}

	/** Types the micro-pattern before the end of function F20 and regenerates the screen. */
	private static String expand(PacScreen screen, String pattern, Supplier<ITextProcessorExtension> extensions, String microPattern) {
		EngineFactory engine = new EngineFactory();
		engine.setExtensionManager(generatedInfo -> {
			ITextProcessorExtension extension = extensions.get();
			extension.setGeneratedInfo(generatedInfo);
			return extension;
		});
		ITextProcessor processor = engine.newTextProcessor();
		IMicroPatternGenerationProperties properties = new MicroPatternGenerationProperties();
		properties.setProperty("DESIGN_PATH", screen.getFile(null).getFullPath().toString()); //$NON-NLS-1$
		properties.setProperty("PATTERN_NAME", pattern); //$NON-NLS-1$
		MicroPatternGenerationFactory.Register(processor, properties);
		try {
			processor.initialize(generatedScreen(engine, screen.getName(), pattern));
			int at = processor.getText().toString().indexOf("000900 F20-FN"); //$NON-NLS-1$
			processor.replaceText(at, at, microPattern);
			processor.setGeneratedInfo(generatedScreen(engine, screen.getName(), pattern));
			return processor.getText().toString();
		} finally {
			MicroPatternGenerationFactory.Unregister(processor);
		}
	}

	private static String line(String number, String text, String name) {
		return number + String.format("%-66s", text) + name + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void tag(IGeneratedInfoFactory factory, String tag, String text) {
		factory.beginTag(tag);
		factory.appendText(text);
		factory.endTag();
	}

	/** The generated screen: its working storage with the date areas and a function of its procedure. */
	private static IGeneratedInfo generatedScreen(EngineFactory engine, String name, String pattern) {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag(name);
		tag(factory, "IDENTIFICATION", line("000100", " IDENTIFICATION DIVISION.", name) + line("000200", " PROGRAM-ID.  " + name + ".", name)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		tag(factory, "WSS-BEGIN", line("000300", " WORKING-STORAGE SECTION.", name)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		tag(factory, "WSS-CONTINUATION", line("      ", " 01  DATCE.", name) + line("      ", "   05  CENTUR   PICTURE XX.", name) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ line("      ", " 01  W-TIME     PICTURE X(6).", name)); //$NON-NLS-1$ //$NON-NLS-2$
		tag(factory, "AA200", line("000400", " 01  W-A        PICTURE X.", name)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		factory.beginTag("PROCEDURE"); //$NON-NLS-1$
		factory.appendText(line("000600", " PROCEDURE DIVISION.", name)); //$NON-NLS-1$ //$NON-NLS-2$
		factory.beginTag("F20"); //$NON-NLS-1$
		tag(factory, "F20-TITLE", line("000700", " F20.  NOTE *TREATMENT*.", name)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		tag(factory, "F20-BODY", line("000800", "     MOVE 'A' TO W-A.", name)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		tag(factory, "F20-FN", line("000900", " F20-FN. EXIT.", name)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		factory.endTag();
		factory.endTag();
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		info.setProperty("pattern", pattern); //$NON-NLS-1$
		return info;
	}

	/** Saves the entity in the design project as the new-entity wizard does. */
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
