package com.ibm.pdp.pacbase.dialog.test;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.service.GenerationService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.DataElementOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataUnitOverviewPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacbaseOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerDefinitionPage;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacRadicalEntityWizardPage;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacSegmentWizardPage;
import com.ibm.pdp.pacbase.csclient.extension.nodesview.CSClientNodesViewMessages;
import com.ibm.pdp.pacbase.csserver.extension.nodesview.CSServerNodesViewMessages;
import com.ibm.pdp.pacbase.dialog.extension.nodesview.DialogNodesViewMessages;
import com.ibm.pdp.pacbase.extension.nodesview.Messages;
import com.ibm.pdp.pacbase.wizards.FunctionModel;
import com.ibm.pdp.pacbase.wizards.FunctionWizard;
import com.ibm.pdp.test.WorkbenchChecks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh for the dialog and client patterns. In a running
 * workbench, a dialog screen and a client screen, made by the explorer's New wizards and completed
 * in their editors, are generated from the Generate menu; date micro-patterns typed in their COBOL are
 * expanded when they are generated again. A dialog, a client and a server program, generated and
 * opened, show the context menu of the Generated Code Structure view. It prints "dialog: N passed,
 * M failed".
 */
public class DialogTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$
	/** Function 25LK of the level, after the access function of FE10 in category R (F2501), with the line of its place, before that of FE20 (F2502). */
	private static final String PLACED = "(?s).*F2501-FN[^\\n]*\\n\\s*\\*@AFTER FE10 R\\s*\\n[^\\n]*N25LK[^\\n]*\\n\\s*F25LK\\.[^\\n]*lv%s.*F2502\\..*"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("dialog"); //$NON-NLS-1$
	private PTLocation location;
	private Document route;
	private IFile routeCobol;
	private Document clientRoute;
	private IFile clientCobol;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("dialog date micro-pattern", this::dialogTime); //$NON-NLS-1$
			checks.check("client date micro-pattern", this::clientDate); //$NON-NLS-1$
			checks.check("the structure view's menu of a dialog, a client and a server program", this::structureViewMenus); //$NON-NLS-1$
			checks.check("the structure view's Create inserts a function that the dialog screen regenerates with", this::createFunction); //$NON-NLS-1$
			checks.check("the structure view's Update changes the title of a dialog screen's function", this::updateFunction); //$NON-NLS-1$
			checks.check("the structure view's Create with the dialog model inserts function 25 after the first of two segments' access functions, where regeneration keeps it", this::createFunctionDialogPage); //$NON-NLS-1$
			checks.check("the structure view's Update of the level of function 25, placed after the first segment's access functions, keeps its place through regeneration", this::updateFunctionLevel); //$NON-NLS-1$
			checks.check("a client screen's segment, data element and server calls, added with its CS lines page's buttons and saved, give its generation one access function of each segment call alone", this::clientAccessFunctions); //$NON-NLS-1$
			checks.check("the structure view's Create with the dialog model inserts function 25 after the first of two segments' access functions of a client screen, where regeneration keeps it", this::createClientFunctionDialogPage); //$NON-NLS-1$
			checks.check("the structure view's Create with no model inserts a function 35 in a client screen with no call, which its regeneration keeps", this::createClientFunction); //$NON-NLS-1$
			checks.check("a date micro-pattern in a generated dialog screen regenerates with its working part", this::screenDate); //$NON-NLS-1$
			checks.check("DAO in a generated dialog screen keeps its operands and its lines through regenerations and a reopening", this::screenDao); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
	}

	/**
	 * TIM typed in a CICS dialog screen generated from the Generate menu reads the clock through CICS
	 * and moves the time to its operand when the screen is generated again.
	 */
	private String dialogTime() throws Exception {
		return regenerateWith(screen("OR", PacDialogTypeValues._NONE_LITERAL), "com.ibm.pdp.pacbase.dialog", "      *!TIM \"W-TIME\"", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"           EXEC CICS ASKTIME END-EXEC", "           MOVE TIMCOG TO W-TIME."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * ADE typed in a client screen generated from the Generate menu moves its first operand through
	 * the working date areas to its second; the areas come into the working storage that the
	 * generator wrote, and the date routine F8120 after the function.
	 */
	private String clientDate() throws Exception {
		return regenerateWith(screen("CL", PacDialogTypeValues._C_LITERAL), "com.ibm.pdp.pacbase.csclient", "      *!ADE \"DATE-IN DATE-OUT\"", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"           MOVE            DATE-IN", "           MOVE DAT8 TO  DATE-OUT.", "       01  DAT8.", "       F8120-T."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * A dialog screen, a client screen and a server are generated by their patterns and opened in
	 * their editor: the Generated Code Structure view's context menu, on a node of the program,
	 * holds the function submenu, and each of its labels and of the submenu's has its text.
	 */
	private String structureViewMenus() throws Exception {
		PacbasePackage pacbase = PacbasePackage.eINSTANCE;
		WorkbenchChecks.DesignEditor.create("pacdialogserver", "SV", "CUSTOMER SERVERS", DialogServerOverviewPage._PAGE_ID, pacbase.getPacRadicalEntity_GenerationParameter(), "LIB", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				pacbase.getPacAbstractDialogServer_CobolType(), PacEnumerationLabel.getString(PacCobolTypeValues.class, PacCobolTypeValues._X_LITERAL),
				pacbase.getPacAbstractDialogServer_MapType(), PacEnumerationLabel.getString(PacMapTypeValues.class, PacMapTypeValues._0_LITERAL));
		RadicalEntity server = PTResourceManager.loadResource(WorkbenchChecks.DesignEditor.create("pacserver", "SV0001", "CUSTOMER SERVICE", ServerDefinitionPage._PAGE_ID, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				pacbase.getPacRadicalEntity_GenerationParameter(), "LIB", pacbase.getPacServer_ServerExternalName(), "SVSM01").getDocument(), PTNature.getPaths(PROJECT), null); //$NON-NLS-1$ //$NON-NLS-2$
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
	 * explorer's New wizards (the library's delimiter and the dialog's types set on their Overview
	 * pages) and generated from the Generate menu, open in the editor with the
	 * Generated Code Structure view: the view's Create inserts function 20 with its title, which
	 * the screen, saved and generated again, keeps on a line of the product's CR LF line ends.
	 */
	private String createFunction() throws Exception {
		PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("pacbase", "paclibrary", PROJECT, "RT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("ROUTE APPLICATION"); //$NON-NLS-1$
		// the alphanumeric delimiter, typed on the library's Overview page
		PTElement element = WorkbenchChecks.NewWizard.finish(wizard);
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(element);
		WorkbenchChecks.DesignEditor.set(editor, PacbaseOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacLibrary_AlphanumericDelimiter(), "\""); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.close(editor);
		PacLibrary calledLibrary = (PacLibrary) PTResourceManager.loadResource(element.getDocument(), PTNature.getPaths(PROJECT), null);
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
		// the COBOL and map types, chosen on the dialog's Overview page
		editor = WorkbenchChecks.DesignEditor.open(WorkbenchChecks.NewWizard.finish(wizard));
		WorkbenchChecks.DesignEditor.set(editor, DialogOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolType(), PacEnumerationLabel.getString(PacCobolTypeValues.class, PacCobolTypeValues._X_LITERAL));
		WorkbenchChecks.DesignEditor.set(editor, DialogOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacAbstractDialog_MapType(), PacEnumerationLabel.getString(PacMapTypeValues.class, PacMapTypeValues._0_LITERAL));
		WorkbenchChecks.DesignEditor.close(editor);
		wizard = WorkbenchChecks.NewWizard.open("pacbase", "pacscreen", PROJECT, "RT0010"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("ROUTE ENTRY"); //$NON-NLS-1$
		((PacRadicalEntityWizardPage) wizard._entityPage)._calledLibrary = calledLibrary;
		route = WorkbenchChecks.NewWizard.finish(wizard).getDocument();
		// the macro's call, which the screen's editor sets on its CP lines page
		PacScreen screen = (PacScreen) PTResourceManager.loadResource(route, PTNature.getPaths(PROJECT), null);
		PacCPLine call = PacbaseFactory.eINSTANCE.createPacCPLine();
		call.setMacro(macro);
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
	 * Segments FE10 and FE20 of data structure FE, made by the New wizards (the structure's library
	 * chosen on its Overview page) and called by the screen in category R (each call added on the
	 * screen's CS lines page, its segment chosen and its code and category set in the call's section),
	 * with a call of data element FEAMT, of reception use L, added with FE20's line selected (which gives
	 * it FE20's code and category), the screen generated again with one access function for each
	 * segment: see createFunctionDialogPage below.
	 */
	private String createFunctionDialogPage() throws Exception {
		PacScreen screen = (PacScreen) PTResourceManager.loadResource(route, PTNature.getPaths(PROJECT), null);
		PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("pacbase", "dataunit", PROJECT, "FE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("FARES"); //$NON-NLS-1$
		// the library, chosen on the data structure's Overview page
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(WorkbenchChecks.NewWizard.finish(wizard));
		WorkbenchChecks.DesignEditor.choose(editor, DataUnitOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter(), "RT"); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.close(editor);
		String[] segments = { "FE10", "FE20" }; //$NON-NLS-1$ //$NON-NLS-2$
		WorkbenchChecks.DesignEditor.create("dataelement", "FEAMT", "FARE AMOUNT", DataElementOverviewPage._PAGE_ID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (String segment : segments) {
			wizard = WorkbenchChecks.NewWizard.open("pacbase", "dataaggregate", PROJECT, segment); //$NON-NLS-1$ //$NON-NLS-2$
			((PacSegmentWizardPage) wizard._entityPage)._cbbSegmentType.select(PacDataAggregateTypeValues._NONE);
			wizard._entityPage._txtLabel.setText("FARE"); //$NON-NLS-1$
			WorkbenchChecks.NewWizard.finish(wizard);
		}
		PTElement wrapper = PTModelManager.openLocation("Local").getWrapper(screen.getDesignId(PROJECT)); //$NON-NLS-1$
		String error = callSegments(wrapper, ScreenCSLinePage._PAGE_ID, segments);
		editor = WorkbenchChecks.DesignEditor.open(wrapper);
		editor.setPage(ScreenCSLinePage._PAGE_ID);
		ScreenCSLinePage csPage = (ScreenCSLinePage) editor.getKeyedPages().get(ScreenCSLinePage._PAGE_ID);
		callDataElement(csPage.getControl(), csPage._csLineTableSection.getTreeViewer().getTree(), csPage._csLineDataElementCallEditSection.getControl(),
				PacbasePackage.eINSTANCE.getPacAbstractCSLine_ReceptionUse(), PacEnumerationLabel.getString(PacScreenReceptionUseValues.class, PacScreenReceptionUseValues._L_LITERAL));
		WorkbenchChecks.DesignEditor.close(editor);
		error = error != null ? error : WorkbenchChecks.GenerateMenu.run(WorkbenchChecks.GenerateMenu.item(route, "com.ibm.pdp.pacbase.dialog")); //$NON-NLS-1$
		String text = new String(routeCobol.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		List<String> accesses = new ArrayList<String>();
		for (Matcher access = Pattern.compile("\\n\\s*(F25\\d\\d)\\.").matcher(text); access.find();) { //$NON-NLS-1$
			accesses.add(access.group(1));
		}
		if (error != null || !List.of("F2501", "F2502").equals(accesses)) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the screen calling FE10, FE20 and data element FEAMT of FE20 is not generated with an access function for each segment: " + error + " " + accesses; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return createFunctionDialogPage(routeCobol, route, "com.ibm.pdp.pacbase.dialog"); //$NON-NLS-1$
	}

	/**
	 * Each segment's call, added by the CS lines page of the screen's editor, its segment chosen and
	 * its code and category set in the call's section (and, on a client screen's page, its client
	 * organization G, which needs no access key), the screen saved: null, or the error that Save shows.
	 */
	private static String callSegments(PTElement screen, String pageId, String... segments) {
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(screen);
		editor.setPage(pageId);
		for (String segment : segments) {
			WorkbenchChecks.StructureView.click(editor.getKeyedPages().get(pageId).getControl(), PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SEGMENT_BUTTON));
			WorkbenchChecks.DesignEditor.choose(editor, pageId, PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment(), segment);
			WorkbenchChecks.DesignEditor.set(editor, pageId, PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode(), segment);
			WorkbenchChecks.DesignEditor.set(editor, pageId, PacbasePackage.eINSTANCE.getPacAbstractCSLine_CategoryNature(),
					PacEnumerationLabel.getString(PacScreenCategoryNatureValues.class, PacScreenCategoryNatureValues._R_LITERAL));
			if (ServerCSLinePage._PAGE_ID.equals(pageId)) {
				WorkbenchChecks.DesignEditor.set(editor, pageId, PacbasePackage.eINSTANCE.getPacClientUsageAndOrganization_Organization(),
						PacEnumerationLabel.getString(PacClientOrganizationValues.class, PacClientOrganizationValues._G_LITERAL));
			}
		}
		WorkbenchChecks.DesignEditor.close(editor);
		return editor.isDirty() ? "the screen is not saved" : null; //$NON-NLS-1$
	}

	/**
	 * FE20's line selected, as a click on its row (the second) does, and the call of data element
	 * FEAMT added after it, its data element and its reception use chosen in the call's section.
	 */
	private static void callDataElement(Control page, Tree lines, Control call, EStructuralFeature receptionUse, String use) {
		lines.setSelection(lines.getItem(1));
		Event click = new Event();
		click.item = lines.getItem(1);
		lines.notifyListeners(SWT.Selection, click);
		WorkbenchChecks.StructureView.click(page, PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_DATAELEMENT_BUTTON));
		WorkbenchChecks.DesignEditor.press(WorkbenchChecks.StructureView.control(call, c -> c.getData() == PacbasePackage.eINSTANCE.getPacAbstractCSLine_DataElement()).getParent(),
				PTEditorLabel.getString(PTEditorLabel._CHANGE_BUTTON), "FEAMT"); //$NON-NLS-1$
		WorkbenchChecks.StructureView.choose(WorkbenchChecks.StructureView.control(call, c -> c.getData() == receptionUse), use);
	}

	/**
	 * On the screen's generated COBOL, which calls FE10 and FE20 in category R, the view's Create
	 * with function 25, sub function LK, level 10 and the Dialog model, then Next, shows the page of
	 * function 25, whose Finish, with segment FE10 of category R, inserts function 25LK on that
	 * reference after the first segment's access function, before the second's, in place when the
	 * COBOL is saved and generated again.
	 */
	private static String createFunctionDialogPage(IFile cobol, Document design, String pattern) throws Exception {
		FunctionModel[] model = new FunctionModel[1];
		String problem = WorkbenchChecks.StructureView.createFunctionWizard(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), cobol, shell -> {
			WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.FUNCTION_CODE).setText("25"); //$NON-NLS-1$
			WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.SUB_FUNCTION_CODE).setText("LK"); //$NON-NLS-1$
			WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.LEVEL).setText("10"); //$NON-NLS-1$
			WorkbenchChecks.StructureView.choose(shell, com.ibm.pdp.pacbase.wizards.Messages.DIALOG);
			WorkbenchChecks.StructureView.click(shell, IDialogConstants.NEXT_LABEL);
			WizardPage page = (WizardPage) ((WizardDialog) shell.getData()).getCurrentPage();
			// the model of the function that Finish inserts
			model[0] = ((FunctionWizard) page.getWizard()).getDataModel();
			Text segment = WorkbenchChecks.field(page.getControl(), com.ibm.pdp.pacbase.wizards.Messages.SEGMENT_CODE);
			if (!com.ibm.pdp.pacbase.wizards.Messages.F25_TITLE.equals(page.getTitle()) || segment == null || segment.getSize().x == 0) {
				return "the dialog page is titled " + page.getTitle() + " with its segment code field " + (segment == null ? null : segment.getSize()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			segment.setText("FE10"); //$NON-NLS-1$
			WorkbenchChecks.StructureView.choose(page.getControl(), "R"); //$NON-NLS-1$
			WorkbenchChecks.StructureView.click(page.getControl(), com.ibm.pdp.pacbase.wizards.Messages.INSERTION_AFTER);
			return page.isPageComplete() ? null : "Finish is disabled: " + page.getErrorMessage(); //$NON-NLS-1$
		});
		if (problem != null || !"25LK FE10 R".equals(model[0].getFunction() + model[0].getSubFunction() + " " + model[0].getReference())) { //$NON-NLS-1$
			return problem != null ? problem : "Finish inserts function " + model[0].getFunction() + model[0].getSubFunction() + " on " + model[0].getReference(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String inserted = String.format(PLACED, "10"); //$NON-NLS-1$
		String text = new String(cobol.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		if (!text.matches(inserted)) {
			return "function 25LK is not inserted after the access function of FE10 R: " + text; //$NON-NLS-1$
		}
		String error = WorkbenchChecks.GenerateMenu.run(WorkbenchChecks.GenerateMenu.item(design, pattern));
		text = new String(cobol.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		return error == null && text.matches(inserted) ? null : "the regenerated COBOL lost function 25LK: " + error + " " + text; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Function 25LK that Create placed after the access function of FE10 R, selected in the view: its
	 * Update, with level 12 typed in the wizard, keeps the line of its place, where the COBOL, saved
	 * and generated again, keeps the function at its new level.
	 */
	private String updateFunctionLevel() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		String problem = WorkbenchChecks.StructureView.updateFunction(page, routeCobol, "F25LK", //$NON-NLS-1$
				shell -> WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.LEVEL).setText("12")); //$NON-NLS-1$
		page.saveAllEditors(false);
		page.closeAllEditors(false);
		String error = problem != null ? problem : WorkbenchChecks.GenerateMenu.run(WorkbenchChecks.GenerateMenu.item(route, "com.ibm.pdp.pacbase.dialog")); //$NON-NLS-1$
		String text = new String(routeCobol.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		return error == null && text.matches(String.format(PLACED, "12")) ? null : "function 25LK of level 12 lost its place: " + error + " " + text; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A client screen (its dialog of type C), made by the New wizards, calls FE10 and FE20 in
	 * category R, data element FEAMT of FE20 and server SV0001, each call added on the screen's CS
	 * lines page, which is the server's on a client screen (the server call after the others, its
	 * server and segment chosen, its code typed and its category R chosen in its section, which keep
	 * the segment calls' order numbers), and saved: its Client screen generation writes one access
	 * function of each segment call by its order number, F25 and F35 before END-OF-RECEPTION and F60
	 * after it, and none for the data element and the server calls.
	 */
	private String clientAccessFunctions() throws Exception {
		PTElement wrapper = location.getWrapper(screen("CR", PacDialogTypeValues._C_LITERAL).getDesignId(PROJECT)); //$NON-NLS-1$
		clientRoute = wrapper.getDocument();
		String error = callSegments(wrapper, ServerCSLinePage._PAGE_ID, "FE10", "FE20"); //$NON-NLS-1$ //$NON-NLS-2$
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(wrapper);
		editor.setPage(ServerCSLinePage._PAGE_ID);
		ServerCSLinePage csPage = (ServerCSLinePage) editor.getKeyedPages().get(ServerCSLinePage._PAGE_ID);
		callDataElement(csPage.getControl(), csPage._csLineTableSection.getTreeViewer().getTree(), csPage._csLineDataElementCallEditSection.getControl(),
				PacbasePackage.eINSTANCE.getPacClientUsageAndOrganization_ReceptionUse(), PacEnumerationLabel.getString(PacClientReceptionUseValues.class, PacClientReceptionUseValues._M_LITERAL));
		WorkbenchChecks.StructureView.click(csPage.getControl(), PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SERVER_BUTTON));
		Control call = csPage._csLineServerCallEditSection.getControl();
		WorkbenchChecks.DesignEditor.press(WorkbenchChecks.StructureView.control(call, c -> c.getData() == PacbasePackage.eINSTANCE.getPacCSLineServerCall_Server()).getParent(),
				PTEditorLabel.getString(PTEditorLabel._CHANGE_BUTTON), "SV0001"); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.press(WorkbenchChecks.StructureView.control(call, c -> c.getData() == PacbasePackage.eINSTANCE.getPacCSLineServerCall_Segment()).getParent(),
				PTEditorLabel.getString(PTEditorLabel._CHANGE_BUTTON), "FE10"); //$NON-NLS-1$
		Text code = (Text) WorkbenchChecks.StructureView.control(call, c -> c.getData() == PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode());
		code.setText("SV01"); //$NON-NLS-1$
		code.notifyListeners(SWT.FocusOut, new Event());
		WorkbenchChecks.StructureView.choose(WorkbenchChecks.StructureView.control(call, c -> c.getData() == PacbasePackage.eINSTANCE.getPacAbstractCSLine_CategoryNature()),
				PacEnumerationLabel.getString(PacScreenCategoryNatureValues.class, PacScreenCategoryNatureValues._R_LITERAL));
		WorkbenchChecks.DesignEditor.close(editor);
		error = error != null ? error : editor.isDirty() ? "the screen is not saved" : WorkbenchChecks.GenerateMenu.run(WorkbenchChecks.GenerateMenu.item(clientRoute, "com.ibm.pdp.pacbase.csclient")); //$NON-NLS-1$ //$NON-NLS-2$
		clientCobol = WorkbenchChecks.workspaceFile("CR0001.cbl"); //$NON-NLS-1$
		if (error != null || clientCobol == null) {
			return "the client screen calling FE10, FE20, FEAMT and SV0001 is not generated: " + error; //$NON-NLS-1$
		}
		String text = new String(clientCobol.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		List<String> labels = new ArrayList<String>();
		for (Matcher label = Pattern.compile("\\n       (F\\d{4}|END-OF-RECEPTION)\\.").matcher(text); label.find();) { //$NON-NLS-1$
			labels.add(label.group(1));
		}
		return List.of("F2501", "F2502", "F3501", "F3502", "END-OF-RECEPTION", "F6001", "F6002").equals(labels) ? null //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
				: "the client screen has not one access function of FE10 and of FE20 alone: " + labels; //$NON-NLS-1$
	}

	/** On the client screen that calls FE10 and FE20, as createFunctionDialogPage on the dialog screen. */
	private String createClientFunctionDialogPage() throws Exception {
		return createFunctionDialogPage(clientCobol, clientRoute, "com.ibm.pdp.pacbase.csclient"); //$NON-NLS-1$
	}

	/**
	 * A client screen with no call, made by the New wizards and generated from the Generate menu:
	 * the view's Create with no model of function 35, sub function CK, with a title, inserts the
	 * function, which the screen, saved and generated again, keeps (see
	 * WorkbenchChecks.StructureView.createFunction).
	 */
	private String createClientFunction() throws Exception {
		Document design = location.getWrapper(screen("CF", PacDialogTypeValues._C_LITERAL).getDesignId(PROJECT)).getDocument(); //$NON-NLS-1$
		String error = WorkbenchChecks.GenerateMenu.run(WorkbenchChecks.GenerateMenu.item(design, "com.ibm.pdp.pacbase.csclient")); //$NON-NLS-1$
		IFile cobol = WorkbenchChecks.workspaceFile("CF0001.cbl"); //$NON-NLS-1$
		if (error != null || cobol == null) {
			return "the client screen with no call is not generated: " + error; //$NON-NLS-1$
		}
		return WorkbenchChecks.StructureView.createFunction(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), cobol, design, "com.ibm.pdp.pacbase.csclient", "35", "CK", "CLIENT CHECKS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * ADE typed in the screen that the Generate menu generated moves its first operand through the
	 * working date areas to its second: generated again, the screen holds the areas in the working
	 * storage that the generator wrote, with the table TT-DAT that the date routine F8120 sets, and
	 * that routine, with no marker.
	 */
	private String screenDate() throws Exception {
		return WorkbenchChecks.regenerateWith(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), routeCobol, route, "com.ibm.pdp.pacbase.dialog", "PROCEDURE DIVISION.", //$NON-NLS-1$ //$NON-NLS-2$
				"      *!ADE \"W-DAT1 W-DAT2\"", "           MOVE DAT8 TO  W-DAT2.", "       01  DAT8.", "       01   TT-DAT.", "       F8120-T."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/**
	 * DAO typed with its format, its days and its date in the screen that the Generate menu generated
	 * adds the days to the date: generated again, its header holds its operands as parameters, and
	 * generated once more, reopened and generated again, it keeps them and its lines.
	 */
	private String screenDao() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		String[] expected = { "*!DAO DF1=I SNB=+12 DE1=W-DAT1 id=", "           MOVE       W-DAT1", "                  + 12)", "           TO   W-DAT1" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String error = WorkbenchChecks.regenerateWith(page, routeCobol, route, "com.ibm.pdp.pacbase.dialog", "PROCEDURE DIVISION.", "      *!DAO \"I +12 W-DAT1\"", expected); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return error != null ? error : WorkbenchChecks.regenerateAgain(page, routeCobol, route, "com.ibm.pdp.pacbase.dialog", expected); //$NON-NLS-1$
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

	/**
	 * A screen of a new dialog of the given type, with the CICS variant of the generation: the
	 * library (made once), the dialog and the screen made by the New wizards, their library,
	 * delimiter and types set on their Overview pages.
	 */
	private PacScreen screen(String dialogCode, PacDialogTypeValues type) throws Exception {
		PacbasePackage pacbase = PacbasePackage.eINSTANCE;
		if (location == null) {
			location = PTModelManager.openLocation(LOCATION);
			WorkbenchChecks.DesignEditor.create("paclibrary", "LIB", "ORDER APPLICATION", PacbaseOverviewPage._PAGE_ID, pacbase.getPacLibrary_AlphanumericDelimiter(), "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		String typeLabel = PacEnumerationLabel.getString(PacDialogTypeValues.class, type);
		WorkbenchChecks.DesignEditor.create("pacdialog", dialogCode, "ORDERS", DialogOverviewPage._PAGE_ID, pacbase.getPacRadicalEntity_GenerationParameter(), "LIB", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				pacbase.getPacAbstractDialog_DialogType(), typeLabel, pacbase.getPacAbstractDialog_CobolType(), PacEnumerationLabel.getString(PacCobolTypeValues.class, PacCobolTypeValues._X_LITERAL),
				pacbase.getPacAbstractDialog_MapType(), PacEnumerationLabel.getString(PacMapTypeValues.class, PacMapTypeValues._0_LITERAL));
		return (PacScreen) PTResourceManager.loadResource(WorkbenchChecks.DesignEditor.create("pacscreen", dialogCode + "0001", "ORDER ENTRY", ScreenOverviewPage._PAGE_ID, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				pacbase.getPacRadicalEntity_GenerationParameter(), "LIB", pacbase.getPacAbstractDialog_DialogType(), typeLabel).getDocument(), PTNature.getPaths(PROJECT), null); //$NON-NLS-1$
	}

	/** The screen generated from the Generate menu: see WorkbenchChecks.regenerateWith. */
	private String regenerateWith(PacScreen screen, String pattern, String microPattern, String... expected) throws Exception {
		Document design = location.getWrapper(screen.getDesignId(PROJECT)).getDocument();
		String error = WorkbenchChecks.GenerateMenu.run(WorkbenchChecks.GenerateMenu.item(design, pattern));
		IFile cobol = WorkbenchChecks.workspaceFile(screen.getName() + ".cbl"); //$NON-NLS-1$
		if (error != null || cobol == null) {
			return "the generation of " + screen.getName() + " failed: " + error; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return WorkbenchChecks.regenerateWith(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), cobol, design, pattern, "PROCEDURE DIVISION.", microPattern, expected); //$NON-NLS-1$
	}
}
