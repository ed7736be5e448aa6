package com.ibm.pdp.pacbase.generate.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.dialog.wizard.page.AbstractLibErrFoldersPage;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.service.GenerationService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.DataElementOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataUnitOverviewPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.DataElementDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacbaseOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerDefinitionPage;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacBlockBaseWizardPage;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacSegmentWizardPage;
import com.ibm.pdp.pacbase.dialogcommon.generator.DialogLibErrGeneration;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh for the Pacbase generation jobs. In a running
 * workbench, under a library made by the explorer's New Library wizard, designs made by the New wizards and completed in their editors, or made with PacbaseFactory and saved in a design project, are generated through
 * the generation service or the explorer's Generate menu by their pattern: the generator writes the design's W1 records, the
 * stand-in generator script turns them into COBOL and its generated info, and the macro merge
 * gives the generated info that the pattern's launcher hands back and the framework writes. It
 * prints "generation: N passed, M failed".
 */
public class GenerationTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final PacbaseFactory factory = PacbaseFactory.eINSTANCE;
	private PTLocation location;
	private PacLibrary library;
	private PacServer server;
	private PacServer macroServer;
	private IFile macroServerCobol;
	private PacProgram program;
	private DataElement quantity;
	private final WorkbenchChecks checks = new WorkbenchChecks("generation"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("library", this::library); //$NON-NLS-1$
			checks.check("dialog screen generation", this::dialogScreen); //$NON-NLS-1$
			checks.check("client generation", this::client); //$NON-NLS-1$
			checks.check("server and proxy generation", this::serverAndProxy); //$NON-NLS-1$
			checks.check("IT server generation", this::itServer); //$NON-NLS-1$
			checks.check("communication monitor generation", this::communicationMonitor); //$NON-NLS-1$
			checks.check("folder, folder proxy and folder view generation", this::folders); //$NON-NLS-1$
			checks.check("W3 batch generation", this::w3Lines); //$NON-NLS-1$
			checks.check("batch program generation", this::batchProgram); //$NON-NLS-1$
			checks.check("batch program calling a macro with a parameter", this::macroCall); //$NON-NLS-1$
			checks.check("server calling a macro", this::serverMacroCall); //$NON-NLS-1$
			checks.check("a date micro-pattern in a generated server regenerates with its working part", this::serverDate); //$NON-NLS-1$
			checks.check("DAO in a generated server keeps its operands and its lines through regenerations and a reopening", this::serverDao); //$NON-NLS-1$
			checks.check("TIM typed alone in a generated server regenerates with its time areas", this::serverTime); //$NON-NLS-1$
			checks.check("the structure view's Create inserts a server function after the server's begin", this::serverGeneralInsertion); //$NON-NLS-1$
			checks.check("the structure view's Create inserts a logical access function after the selection of the logical view the server calls, an SQL function after its whenever, and a logical view function after its beginning", this::serverLogicalAccessInsertion); //$NON-NLS-1$
			checks.check("dialog error-label generation", this::dialogErrorLabels); //$NON-NLS-1$
			checks.check("database block with a column its type refuses: a problem in the Problems view with its text", this::blockBase); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
	}

	/**
	 * The generation parameter library of the designs, made by the explorer's New Library wizard with
	 * a name and a label, its alphanumeric delimiter typed on its Overview page.
	 */
	private String library() throws Exception {
		location = PTModelManager.openLocation(LOCATION);
		PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("pacbase", "paclibrary", PROJECT, "APP"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (wizard == null) {
			return "the explorer offers no New Library wizard"; //$NON-NLS-1$
		}
		wizard._entityPage._txtLabel.setText("ORDER APPLICATION"); //$NON-NLS-1$
		PTElement element = WorkbenchChecks.NewWizard.finish(wizard);
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(element);
		WorkbenchChecks.DesignEditor.set(editor, PacbaseOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacLibrary_AlphanumericDelimiter(), "\""); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.close(editor);
		library = (PacLibrary) PTResourceManager.loadResource(element.getDocument(), PTNature.getPaths(PROJECT), null);
		return "\"".equals(library.getAlphanumericDelimiter()) ? null : "the library's delimiter is " + library.getAlphanumericDelimiter(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A screen of a dialog, with a field of a data element on its CE lines, generated by the dialog
	 * pattern; see screen.
	 */
	private String dialogScreen() throws Exception {
		PacScreen screen = screen("OR", "ORDERS", "ORDER ENTRY", PacDialogTypeValues._NONE_LITERAL); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		screen.getCELines().add(field(quantity()));
		screen.save();
		return generate(screen, "com.ibm.pdp.pacbase.dialog", "OR0001ORDER ENTRY"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A screen of a client dialog, generated by the client pattern; see screen. */
	private String client() throws Exception {
		return generate(screen("CL", "CUSTOMERS", "CUSTOMER LIST", PacDialogTypeValues._C_LITERAL), "com.ibm.pdp.pacbase.csclient", "CL0001CUSTOMER LIST"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/**
	 * Screen 0001 of a dialog of the type, both made by the New wizards, their library and types
	 * chosen on their Overview pages.
	 */
	private PacScreen screen(String dialogCode, String dialogLabel, String label, PacDialogTypeValues type) throws Exception {
		PacbasePackage pacbase = PacbasePackage.eINSTANCE;
		String typeLabel = PacEnumerationLabel.getString(PacDialogTypeValues.class, type);
		WorkbenchChecks.DesignEditor.create("pacdialog", dialogCode, dialogLabel, DialogOverviewPage._PAGE_ID, pacbase.getPacRadicalEntity_GenerationParameter(), "APP", //$NON-NLS-1$ //$NON-NLS-2$
				pacbase.getPacAbstractDialog_DialogType(), typeLabel, pacbase.getPacAbstractDialog_CobolType(), PacEnumerationLabel.getString(PacCobolTypeValues.class, PacCobolTypeValues._X_LITERAL),
				pacbase.getPacAbstractDialog_MapType(), PacEnumerationLabel.getString(PacMapTypeValues.class, PacMapTypeValues._0_LITERAL));
		return (PacScreen) PTResourceManager.loadResource(WorkbenchChecks.DesignEditor.create("pacscreen", dialogCode + "0001", label, ScreenOverviewPage._PAGE_ID, //$NON-NLS-1$ //$NON-NLS-2$
				pacbase.getPacRadicalEntity_GenerationParameter(), "APP", pacbase.getPacAbstractDialog_DialogType(), typeLabel).getDocument(), PTNature.getPaths(PROJECT), null); //$NON-NLS-1$
	}

	/** A server of a server dialog, generated by the server pattern and by the proxy pattern. */
	private String serverAndProxy() throws Exception {
		server = server("SV", PacDialogServerTypeValues._S_LITERAL);
		String problem = generate(server, "com.ibm.pdp.pacbase.csserver", "SV0001"); //$NON-NLS-1$ //$NON-NLS-2$
		return problem != null ? problem : generate(server, "com.ibm.pdp.pacbase.csproxy", "SV0001"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A server of an IT server dialog, generated by the IT server pattern. */
	private String itServer() throws Exception {
		return generate(server("IT", PacDialogServerTypeValues._IT_LITERAL), "com.ibm.pdp.pacbase.server.it", "IT0001"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Server 0001 of a server dialog of the type, both made by the New wizards, the dialog's library
	 * and types chosen on its Overview page, the server's library and external name on its
	 * Definition page.
	 */
	private PacServer server(String dialogCode, PacDialogServerTypeValues type) throws Exception {
		PacbasePackage pacbase = PacbasePackage.eINSTANCE;
		WorkbenchChecks.DesignEditor.create("pacdialogserver", dialogCode, "CUSTOMER SERVERS", DialogServerOverviewPage._PAGE_ID, pacbase.getPacRadicalEntity_GenerationParameter(), "APP", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				pacbase.getPacAbstractDialogServer_DialogType(), PacEnumerationLabel.getString(PacDialogServerTypeValues.class, type),
				pacbase.getPacAbstractDialogServer_CobolType(), PacEnumerationLabel.getString(PacCobolTypeValues.class, PacCobolTypeValues._X_LITERAL),
				pacbase.getPacAbstractDialogServer_MapType(), PacEnumerationLabel.getString(PacMapTypeValues.class, PacMapTypeValues._0_LITERAL));
		return (PacServer) PTResourceManager.loadResource(WorkbenchChecks.DesignEditor.create("pacserver", dialogCode + "0001", "CUSTOMER SERVICE", ServerDefinitionPage._PAGE_ID, //$NON-NLS-1$ //$NON-NLS-2$
				pacbase.getPacRadicalEntity_GenerationParameter(), "APP", pacbase.getPacServer_ServerExternalName(), dialogCode + "SM01").getDocument(), PTNature.getPaths(PROJECT), null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A communication monitor, generated by its pattern. */
	private String communicationMonitor() throws Exception {
		PacDialogCommunicationMonitor dialog = factory.createPacDialogCommunicationMonitor();
		dialog.setGenerationParameter(library);
		dialog.setLabel("MONITORS"); //$NON-NLS-1$
		dialog.setMessageSize(4);
		PacGLine options = factory.createPacGLine();
		options.setLineType("O"); //$NON-NLS-1$
		options.setDescription("WORKFILO=WO WORKFILS=WS WORKFILB=WB"); //$NON-NLS-1$
		dialog.getGOLines().add(options);
		dialog.setCobolType(PacCobolTypeValues._X_LITERAL);
		dialog.setMapType(PacMapTypeValues._0_LITERAL);
		save(dialog, "CM"); //$NON-NLS-1$
		PacCommunicationMonitor monitor = factory.createPacCommunicationMonitor();
		monitor.setGenerationParameter(library);
		monitor.setPacDialogCommunicationMonitor(dialog);
		monitor.setLabel("ORDER MONITOR"); //$NON-NLS-1$
		monitor.setExternalName("CM0001"); //$NON-NLS-1$
		monitor.setTransactionCode("CM01"); //$NON-NLS-1$
		save(monitor, "CM0001"); //$NON-NLS-1$
		return generate(monitor, "com.ibm.pdp.pacbase.communicationmonitor", "CM0001"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A folder with its root node, generated by the folder and folder proxy patterns, and a view of it by the folder view pattern. */
	private String folders() throws Exception {
		DataUnit unit = KernelFactory.eINSTANCE.createDataUnit();
		unit.setLabel("ORDERS"); //$NON-NLS-1$
		PacDataUnit pacUnit = factory.createPacDataUnit();
		pacUnit.setGenerationParameter(library);
		unit.getExtensions().add(pacUnit);
		save(unit, "LV"); //$NON-NLS-1$
		DataAggregate view = KernelFactory.eINSTANCE.createDataAggregate();
		view.setDataDescription(KernelFactory.eINSTANCE.createDataAggregateDescription());
		view.setLabel("ORDER"); //$NON-NLS-1$
		save(view, "LV01"); //$NON-NLS-1$
		PacServer folderServer = server("FS", PacDialogServerTypeValues._S_LITERAL); //$NON-NLS-1$
		PacCSLineLogicalViewCall call = factory.createPacCSLineLogicalViewCall();
		call.setSegmentCode("LV01"); //$NON-NLS-1$
		call.setLogicalView(view);
		call.setServerUsageAndOrganization(factory.createPacServerUsageAndOrganization());
		folderServer.getCSLines().add(call);
		folderServer.save();
		PacDialogFolder dialog = factory.createPacDialogFolder();
		dialog.setGenerationParameter(library);
		dialog.setLabel("FOLDERS"); //$NON-NLS-1$
		dialog.setBuffer(view);
		dialog.setBufferCodeInFolder("LV01"); //$NON-NLS-1$
		dialog.setCobolType(PacCobolTypeValues._X_LITERAL);
		dialog.setMapType(PacMapTypeValues._0_LITERAL);
		save(dialog, "FO"); //$NON-NLS-1$
		PacFolder folder = factory.createPacFolder();
		folder.setGenerationParameter(library);
		folder.setPacDialogFolder(dialog);
		folder.setLabel("ORDER FOLDER"); //$NON-NLS-1$
		folder.setExternalName("FO0001"); //$NON-NLS-1$
		PacGLine location = factory.createPacGLine();
		location.setLineType("O"); //$NON-NLS-1$
		location.setDescription("LOCATION=SERVER"); //$NON-NLS-1$
		folder.getGOLines().add(location);
		// a location naming the communication monitor, with no class label after its name
		PacGLine monitorLocation = factory.createPacGLine();
		monitorLocation.setLineType("O"); //$NON-NLS-1$
		monitorLocation.setDescription("LOCATION=CM0001"); //$NON-NLS-1$
		folder.getGOLines().add(monitorLocation);
		PacRootNode root = factory.createPacRootNode();
		root.setNodeCode("ORDER"); //$NON-NLS-1$
		root.setPacServer(folderServer);
		root.setLogicalView(view);
		folder.setPacRootNode(root);
		save(folder, "FO0001"); //$NON-NLS-1$
		String problem = generate(folder, "com.ibm.pdp.pacbase.folder", "FO0001"); //$NON-NLS-1$ //$NON-NLS-2$
		if (problem == null) {
			problem = generate(folder, "com.ibm.pdp.pacbase.folder.proxy", "FO0001"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (problem != null) {
			return problem;
		}
		PacDialogFolderView dialogView = factory.createPacDialogFolderView();
		dialogView.setGenerationParameter(library);
		dialogView.setFolder(folder);
		dialogView.setLabel("ORDER VIEWS"); //$NON-NLS-1$
		save(dialogView, "FV"); //$NON-NLS-1$
		PacFolderView folderView = factory.createPacFolderView();
		folderView.setGenerationParameter(library);
		folderView.setPacDialogFolderView(dialogView);
		folderView.setFolder(folder);
		folderView.getComposition().add("ORDER"); //$NON-NLS-1$
		folderView.setLabel("ORDER VIEW"); //$NON-NLS-1$
		save(folderView, "FV0001"); //$NON-NLS-1$
		return generate(folderView, "com.ibm.pdp.pacbase.folderview.proxy", "FV0001"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The batch program of the batch generation checks, saved on first use. */
	private PacProgram program() throws Exception {
		if (program == null) {
			program = factory.createPacProgram();
			program.setGenerationParameter(library);
			program.setLabel("ORDER BATCH"); //$NON-NLS-1$
			program.setVariante(PacProgramVariantValues._X_LITERAL);
			save(program, "PGM001"); //$NON-NLS-1$
		}
		return program;
	}

	/**
	 * A batch program generated by the batch pattern: PacToW3Model fills the W3 model, whose
	 * lines go to the W1 file that the generator reads (the copy its test hook keeps). The
	 * program's line holds, after the common part, its code and its label.
	 */
	private String w3Lines() throws Exception {
		System.setProperty("ProgramGeneration.W1.junit.process", ""); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			String problem = generate(program(), "com.ibm.pdp.pacbase.batch", "PGM001"); //$NON-NLS-1$ //$NON-NLS-2$
			if (problem != null) {
				return problem;
			}
			String w1 = System.getProperty("ProgramGeneration.W1.junit.process"); //$NON-NLS-1$
			for (String line : Files.readAllLines(Paths.get(w1))) {
				if (line.charAt(17) == 'B' && line.startsWith("0 ", 42)) { //$NON-NLS-1$
					return line.startsWith("PGM001PGM001ORDER BATCH", 61) ? null : "the program's W3 line is " + line; //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			return "no program line in the W1 file: " + Files.readAllLines(Paths.get(w1)); //$NON-NLS-1$
		} finally {
			System.clearProperty("ProgramGeneration.W1.junit.process"); //$NON-NLS-1$
		}
	}

	/** A batch program, generated by the batch pattern through its launcher. */
	private String batchProgram() throws Exception {
		return generate(program(), "com.ibm.pdp.pacbase.batch", "ORDER BATCH"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A program calls a macro on a CP line with one parameter, as the macro tests' program makes
	 * it: its COBOL holds the macro's line with the parameter's value.
	 */
	private String macroCall() throws Exception {
		PacMacro macro = factory.createPacMacro();
		macro.setGenerationParameter(library);
		macro.setLabel("MOVE"); //$NON-NLS-1$
		macro.setSource("F20" + System.lineSeparator() + "100          MOVE $1 TO WW00-A." + System.lineSeparator()); //$NON-NLS-1$ //$NON-NLS-2$
		save(macro, "MAC001"); //$NON-NLS-1$
		PacProgram caller = factory.createPacProgram();
		caller.setGenerationParameter(library);
		caller.setLabel("MACRO CALLER"); //$NON-NLS-1$
		caller.setVariante(PacProgramVariantValues._X_LITERAL);
		PacCPLine call = factory.createPacCPLine();
		call.setMacro(macro);
		call.setLineNumber(10);
		PacMacroParameter parameter = factory.createPacMacroParameter();
		parameter.setId("$1"); //$NON-NLS-1$
		parameter.setValue("WW00-B"); //$NON-NLS-1$
		call.getParameters().add(parameter);
		caller.getCPLines().add(call);
		save(caller, "PGM002"); //$NON-NLS-1$
		return generateFromMenu(caller, "com.ibm.pdp.pacbase.batch", "PGM002.cbl", "MOVE WW00-B TO WW00-A."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * A server and its dialog made by the explorer's New wizards (the dialog's library and types
	 * chosen on its Overview page), whose CP line (set here, as no wizard page holds it) calls a macro of function F20 that moves and adds: generated through the
	 * Generate menu, its COBOL holds both lines in F20, before F80.
	 */
	private String serverMacroCall() throws Exception {
		PTRadicalEntityWizard dialogWizard = WorkbenchChecks.NewWizard.open("pacbase", "pacdialogserver", PROJECT, "MS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		dialogWizard._entityPage._txtLabel.setText("MACRO SERVERS"); //$NON-NLS-1$
		// the library and the types, chosen on the dialog's Overview page
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(WorkbenchChecks.NewWizard.finish(dialogWizard));
		WorkbenchChecks.DesignEditor.choose(editor, DialogServerOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacAbstractDialogServer_GenerationParameter(), "APP"); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.set(editor, DialogServerOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolType(), PacEnumerationLabel.getString(PacCobolTypeValues.class, PacCobolTypeValues._X_LITERAL));
		WorkbenchChecks.DesignEditor.set(editor, DialogServerOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacAbstractDialogServer_MapType(), PacEnumerationLabel.getString(PacMapTypeValues.class, PacMapTypeValues._0_LITERAL));
		WorkbenchChecks.DesignEditor.close(editor);
		PTRadicalEntityWizard macroWizard = WorkbenchChecks.NewWizard.open("pacbase", "pacmacro", PROJECT, "MCS001"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		macroWizard._entityPage._txtLabel.setText("MOVE AND ADD"); //$NON-NLS-1$
		PacMacro macro = (PacMacro) PTResourceManager.loadResource(WorkbenchChecks.NewWizard.finish(macroWizard).getDocument(), PTNature.getPaths(PROJECT), null);
		macro.setGenerationParameter(library);
		macro.setSource("F20" + System.lineSeparator() + "100          MOVE 1 TO WW00-A." + System.lineSeparator() //$NON-NLS-1$ //$NON-NLS-2$
				+ "110          ADD 1 TO WW00-B." + System.lineSeparator()); //$NON-NLS-1$
		macro.save();
		PTRadicalEntityWizard serverWizard = WorkbenchChecks.NewWizard.open("pacbase", "pacserver", PROJECT, "MS0010"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		serverWizard._entityPage._txtLabel.setText("MACRO SERVICE"); //$NON-NLS-1$
		PacServer caller = (PacServer) PTResourceManager.loadResource(WorkbenchChecks.NewWizard.finish(serverWizard).getDocument(), PTNature.getPaths(PROJECT), null);
		caller.setGenerationParameter(library);
		caller.setServerExternalName("MSSM01"); //$NON-NLS-1$
		PacCPLine call = factory.createPacCPLine();
		call.setMacro(macro);
		call.setLineNumber(10);
		caller.getCPLines().add(call);
		caller.save();
		macroServer = caller;
		macroServerCobol = PdpTool.getFile(caller.getFile(null).getFullPath().removeLastSegments(1).append("MS0010.cbl").toString()); //$NON-NLS-1$
		String problem = generateFromMenu(caller, "com.ibm.pdp.pacbase.csserver", "MS0010.cbl", "MOVE 1 TO WW00-A."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (problem != null) {
			return problem;
		}
		String cobol = read(macroServerCobol);
		int function = cobol.indexOf(" F20."); //$NON-NLS-1$
		int move = cobol.indexOf("MOVE 1 TO WW00-A."); //$NON-NLS-1$
		int add = cobol.indexOf("ADD 1 TO WW00-B."); //$NON-NLS-1$
		int end = cobol.indexOf(" F20-FN."); //$NON-NLS-1$
		return function != -1 && function < move && move < add && add < end && end < cobol.indexOf(" F80.") ? null : "the macro's lines are not in F20, before F80: " + cobol; //$NON-NLS-1$
	}

	/**
	 * TIF typed alone in the server that calls a macro, generated from the Generate menu, moves its
	 * first operand through the time areas to its second, and ADE typed after it then moves its
	 * first operand through the working date areas to its second: generated again each time, the
	 * server holds the areas in the working storage that the generator wrote, and the macro's
	 * lines, with no marker.
	 */
	private String serverDate() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		Document design = location.getWrapper(macroServer.getDesignId(PROJECT)).getDocument();
		String time = WorkbenchChecks.regenerateWith(page, macroServerCobol, design, "com.ibm.pdp.pacbase.csserver", "PROCEDURE DIVISION.", "      *!TIF \"W-TIME W-TIMED\"", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"MOVE TIMDAY TO W-TIMED.", "       01  TIMCO."); //$NON-NLS-1$ //$NON-NLS-2$
		return time != null ? time : WorkbenchChecks.regenerateWith(page, macroServerCobol, design, "com.ibm.pdp.pacbase.csserver", "MOVE TIMDAY TO W-TIMED.", "      *!ADE \"W-DAT1 W-DAT2\"", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"MOVE DAT8 TO  W-DAT2.", "       01  DAT8.", "MOVE 1 TO WW00-A."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * DAO typed with its format, its days and its date in the server that calls a macro adds the days
	 * to the date: generated again, its header holds its operands as parameters, and generated once
	 * more, reopened and generated again, it keeps them and its lines.
	 */
	private String serverDao() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		Document design = location.getWrapper(macroServer.getDesignId(PROJECT)).getDocument();
		String[] expected = { "*!DAO DF1=I SNB=+12 DE1=W-DAT1 id=", "           MOVE       W-DAT1", "                  + 12)", "           TO   W-DAT1" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String error = WorkbenchChecks.regenerateWith(page, macroServerCobol, design, "com.ibm.pdp.pacbase.csserver", "PROCEDURE DIVISION.", "      *!DAO \"I +12 W-DAT1\"", expected); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return error != null ? error : WorkbenchChecks.regenerateAgain(page, macroServerCobol, design, "com.ibm.pdp.pacbase.csserver", expected); //$NON-NLS-1$
	}

	/**
	 * TIM typed alone in the server of the server dialog, which holds no time area yet, puts the time
	 * areas into the working storage, after the date area DATCE, when the server is generated again
	 * from the Generate menu; a server reads no clock, so it writes no procedure line.
	 */
	private String serverTime() throws Exception {
		IFile cobol = PdpTool.getFile(server.getFile(null).getFullPath().removeLastSegments(1).append("SV0001.cbl").toString()); //$NON-NLS-1$
		return WorkbenchChecks.regenerateWith(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), cobol, location.getWrapper(server.getDesignId(PROJECT)).getDocument(),
				"com.ibm.pdp.pacbase.csserver", "PROCEDURE DIVISION.", "      *!TIM", "       01  TIMCO.", "       01  TIMCIC     PICTURE 9(7)."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/**
	 * In the server that calls a macro, the structure view's Create with function 45, a title and
	 * the Server model's general insertion, after the server's begin: Finish inserts the function
	 * after FSERVER, where the saved COBOL holds it; generated again from the Generate menu, the
	 * COBOL still holds the function and its title, in its place, and the macro's F20 before F80.
	 */
	private String serverGeneralInsertion() throws Exception {
		String problem = createServerFunction(macroServerCobol, "45", "SERVICE START", com.ibm.pdp.pacbase.wizards.Messages.INSERT_GENERAL_PROCESS, //$NON-NLS-1$ //$NON-NLS-2$
				page -> WorkbenchChecks.StructureView.click(page, com.ibm.pdp.pacbase.wizards.Messages.FSERVER));
		String saved = read(macroServerCobol);
		String error = problem != null ? problem : WorkbenchChecks.GenerateMenu.run(WorkbenchChecks.GenerateMenu.item(location.getWrapper(macroServer.getDesignId(PROJECT)).getDocument(), "com.ibm.pdp.pacbase.csserver")); //$NON-NLS-1$
		if (error != null) {
			return error;
		}
		int title = saved.indexOf("*SERVICE START"); //$NON-NLS-1$
		if (saved.indexOf(" FSERVER.") > title || title > saved.indexOf(" F45.") || saved.indexOf(" F45.") > saved.indexOf(" FSERVER-END.")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return "function 45 is not saved after the server's begin: " + saved; //$NON-NLS-1$
		}
		String regenerated = read(macroServerCobol);
		return regenerated.matches("(?s).* FSERVER\\..*\\*SERVICE START.* F45\\..* FSERVER-END\\..* F20-FN\\..* F80\\..*") ? null : "the regenerated COBOL lost function 45 or its place, or the macro's F20 before F80: " + regenerated; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A server made by the New wizards, its library and external name set on its Definition page,
	 * whose CS line, added on its CS lines page, calls as FE10 a logical view made by the New wizards
	 * (its data structure's library chosen on its Overview page, the data element QTY added on its CE
	 * lines page), of the SQL organization S (set here, as no page holds it), generated from the
	 * Generate menu with the view's blocks once: the structure view's Create with
	 * function 46SL and the Server model's logical access insertion, the selection of FE10, inserts
	 * 46SL after the view's selection FFE10-SLCT; with 48WH and the SQL insertion's whenever, it
	 * inserts 48WH after FSQL-WHENEVER; with function 47 and the general insertion's logical view
	 * FE10, it attaches 47 to the view, and with 47BV and the logical view insertion's beginning
	 * BEGV, it inserts 47BV after FFE10-BEGV. Generated again from the Generate menu, the COBOL keeps
	 * the attachment and the places.
	 */
	private String serverLogicalAccessInsertion() throws Exception {
		PTRadicalEntityWizard unitWizard = WorkbenchChecks.NewWizard.open("pacbase", "dataunit", PROJECT, "VC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		unitWizard._entityPage._txtLabel.setText("CUSTOMERS"); //$NON-NLS-1$
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(WorkbenchChecks.NewWizard.finish(unitWizard));
		WorkbenchChecks.DesignEditor.choose(editor, DataUnitOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter(), "APP"); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.close(editor);
		PTRadicalEntityWizard viewWizard = WorkbenchChecks.NewWizard.open("pacbase", "dataaggregate", PROJECT, "VC10"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		((PacSegmentWizardPage) viewWizard._entityPage)._cbbSegmentType.select(PacDataAggregateTypeValues._V);
		viewWizard._entityPage._txtLabel.setText("CUSTOMER VIEW"); //$NON-NLS-1$
		quantity();
		editor = WorkbenchChecks.DesignEditor.open(WorkbenchChecks.NewWizard.finish(viewWizard));
		editor.setPage(SegmentCELinePage._PAGE_ID);
		WorkbenchChecks.DesignEditor.press(editor.getKeyedPages().get(SegmentCELinePage._PAGE_ID).getControl(), PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DATA_ELEMENT_BUTTON), "QTY"); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.close(editor);
		PTRadicalEntityWizard serverWizard = WorkbenchChecks.NewWizard.open("pacbase", "pacserver", PROJECT, "MS0020"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		serverWizard._entityPage._txtLabel.setText("VIEW SERVICE"); //$NON-NLS-1$
		PTElement element = WorkbenchChecks.NewWizard.finish(serverWizard);
		// the library and external name, set on the server's Definition page, and the call, added on
		// its CS lines page, its view chosen and its code typed in the call's section
		editor = WorkbenchChecks.DesignEditor.open(element);
		WorkbenchChecks.DesignEditor.choose(editor, ServerDefinitionPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter(), "APP"); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.set(editor, ServerDefinitionPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacServer_ServerExternalName(), "MSSM02"); //$NON-NLS-1$
		editor.setPage(ServerCSLinePage._PAGE_ID);
		WorkbenchChecks.StructureView.click(editor.getKeyedPages().get(ServerCSLinePage._PAGE_ID).getControl(), PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_LOGICALVIEW_BUTTON));
		WorkbenchChecks.DesignEditor.choose(editor, ServerCSLinePage._PAGE_ID, PacbasePackage.eINSTANCE.getPacCSLineLogicalViewCall_LogicalView(), "VC10"); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.set(editor, ServerCSLinePage._PAGE_ID, PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode(), "FE10"); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.close(editor);
		PacServer server = (PacServer) PTResourceManager.loadResource(element.getDocument(), PTNature.getPaths(PROJECT), null);
		String problem = generateFromMenu(server, "com.ibm.pdp.pacbase.csserver", "MS0020.cbl", "FFE10-SLCT."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IFile cobol = PdpTool.getFile(server.getFile(null).getFullPath().removeLastSegments(1).append("MS0020.cbl").toString()); //$NON-NLS-1$
		problem = problem != null ? problem : createServerFunction(cobol, "46SL", "CUSTOMER SELECTION", com.ibm.pdp.pacbase.wizards.Messages.INSERT_LOGICAL_ACCESS_PROCESS, page -> { //$NON-NLS-1$ //$NON-NLS-2$
			WorkbenchChecks.StructureView.choose(page, com.ibm.pdp.pacbase.wizards.Messages.LOGICAL_ACCESS_SLCT);
			WorkbenchChecks.field(page, com.ibm.pdp.pacbase.wizards.Messages.SEGMENT_CODE).setText("FE10"); //$NON-NLS-1$
		});
		problem = problem != null ? problem : createServerFunction(cobol, "48WH", "SQL ERRORS", com.ibm.pdp.pacbase.wizards.Messages.INSERT_SQL_PROCESS, //$NON-NLS-1$ //$NON-NLS-2$
				page -> WorkbenchChecks.StructureView.click(page, com.ibm.pdp.pacbase.wizards.Messages.WHENEVER_CURSOR_SQL_ORDER));
		problem = problem != null ? problem : createServerFunction(cobol, "47", "CUSTOMER VIEW", com.ibm.pdp.pacbase.wizards.Messages.INSERT_GENERAL_PROCESS, page -> { //$NON-NLS-1$ //$NON-NLS-2$
			WorkbenchChecks.StructureView.click(page, com.ibm.pdp.pacbase.wizards.Messages.LOGICAL_VIEW);
			WorkbenchChecks.field(page, com.ibm.pdp.pacbase.wizards.Messages.SEGMENT_CODE).setText("FE10"); //$NON-NLS-1$
		});
		problem = problem != null ? problem : createServerFunction(cobol, "47BV", "VIEW BEGIN", com.ibm.pdp.pacbase.wizards.Messages.INSERT_LOGICAL_VIEW_PROCESS, //$NON-NLS-1$ //$NON-NLS-2$
				page -> WorkbenchChecks.StructureView.choose(page, com.ibm.pdp.pacbase.wizards.Messages.GAL_PROCESS_BEGV));
		String saved = problem != null ? null : read(cobol);
		String error = problem != null ? problem : WorkbenchChecks.GenerateMenu.run(WorkbenchChecks.GenerateMenu.item(location.getWrapper(server.getDesignId(PROJECT)).getDocument(), "com.ibm.pdp.pacbase.csserver")); //$NON-NLS-1$
		String regenerated = error != null ? null : read(cobol);
		String place = "(?s)(?!(.* FFE10-BEGV\\.){2}).*\\*@ATTACH F47=FE10.* FSQL-WHENEVER-FN\\..*\\*SQL ERRORS.* F48WH\\..* F48WH-FN\\..* FSQL-CURSR-FE10\\..* FFE10-BEGV-FN\\..*\\*VIEW BEGIN.* F47BV\\..* FSERVER-END\\."
				+ ".* FFE10-SLCT-FN\\..*\\*CUSTOMER SELECTION.* F46SL\\..* F46SL-FN\\..* F80\\.(?!.* F4[68]).*"; //$NON-NLS-1$ //$NON-NLS-2$
		return error != null ? error : !saved.matches(place) ? "the saved COBOL lacks function 46SL, 48WH, 47 or 47BV, or its place, or holds the view's blocks twice: " + saved //$NON-NLS-1$
				: regenerated.matches(place) ? null : "the regenerated COBOL lost function 46SL, 48WH, 47 or 47BV, or its place, or holds the view's blocks twice: " + regenerated; //$NON-NLS-1$
	}

	/**
	 * The structure view's Create on the server's COBOL with the function code (its first two
	 * characters; the rest, the sub function), the title and the Server model's insertion type;
	 * after Next, choose fills the insertion page and Insert after is chosen, then Finish, and the
	 * COBOL is saved. Null, or the problem found.
	 */
	private static String createServerFunction(IFile cobol, String function, String title, String insertionType, Consumer<Control> choose) throws Exception {
		return WorkbenchChecks.StructureView.createFunctionWizard(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), cobol, shell -> {
			WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.FUNCTION_CODE).setText(function.substring(0, 2));
			WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.SUB_FUNCTION_CODE).setText(function.substring(2));
			WorkbenchChecks.field(shell, com.ibm.pdp.pacbase.wizards.Messages.TITLE).setText(title);
			WorkbenchChecks.StructureView.choose(shell, com.ibm.pdp.pacbase.wizards.Messages.SERVER);
			WorkbenchChecks.StructureView.choose(shell, insertionType);
			WorkbenchChecks.StructureView.click(shell, IDialogConstants.NEXT_LABEL);
			WizardPage current = (WizardPage) ((WizardDialog) shell.getData()).getCurrentPage();
			if (insertionType.equals(current.getTitle())) {
				choose.accept(current.getControl());
				WorkbenchChecks.StructureView.click(current.getControl(), com.ibm.pdp.pacbase.wizards.Messages.INSERTION_AFTER);
			}
			return insertionType.equals(current.getTitle()) && current.isPageComplete() ? null : "the wizard refuses " + current.getTitle() + ": " + current.getErrorMessage(); //$NON-NLS-1$ //$NON-NLS-2$
		});
	}


	/**
	 * A block base of type Q2 and its segment, made by the explorer's New wizards, whose table
	 * holds a numeric display column, which that block type refuses: the generation through the
	 * Generate menu leaves it out of the DDL and puts a problem with its text in the Problems view.
	 */
	private String blockBase() throws Exception {
		PTRadicalEntityWizard segmentWizard = WorkbenchChecks.NewWizard.open("pacbase", "dataaggregate", PROJECT, "EM00"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		((PacSegmentWizardPage) segmentWizard._entityPage)._cbbSegmentType.select(PacDataAggregateTypeValues._NONE);
		segmentWizard._entityPage._txtLabel.setText("EMPLOYEE"); //$NON-NLS-1$
		DataAggregate segment = (DataAggregate) PTResourceManager.loadResource(WorkbenchChecks.NewWizard.finish(segmentWizard).getDocument(), PTNature.getPaths(PROJECT), null);
		for (String[] column : new String[][] { { "EMPNO", "X(6)" }, { "AGE", "9(3)" } }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			DataElementDescription description = KernelFactory.eINSTANCE.createDataElementDescription();
			description.setName(column[0]);
			PacDataElementDescription format = factory.createPacDataElementDescription();
			format.setInternalFormat(column[1]);
			format.setInternalUsage(PacDataElementInternalUsageValues._D_LITERAL);
			description.getExtensions().add(format);
			DataCall call = KernelFactory.eINSTANCE.createDataCall();
			call.setDataDescription(description);
			((DataAggregateDescription) segment.getDataDescription()).getComponents().add(call);
		}
		segment.save();
		PTRadicalEntityWizard blockWizard = WorkbenchChecks.NewWizard.open("pacbase", "pacblockbase", PROJECT, "PAYDB"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		((PacBlockBaseWizardPage) blockWizard._entityPage)._cbbBlockType.select(PacBlockBaseTypeValues._Q2);
		// the library that the page's Browse dialog chooses
		((PacBlockBaseWizardPage) blockWizard._entityPage)._calledLibrary = library;
		blockWizard._entityPage._txtLabel.setText("PAYROLL"); //$NON-NLS-1$
		PacBlockBase block = (PacBlockBase) PTResourceManager.loadResource(WorkbenchChecks.NewWizard.finish(blockWizard).getDocument(), PTNature.getPaths(PROJECT), null);
		PacDRLine line = factory.createPacDRLine();
		line.setSegment(segment);
		line.setSqlRecordType(PacSQLRecordTypeValues._T_LITERAL);
		line.setDataBaseObjectExternalName("EMPLOYEE"); //$NON-NLS-1$
		block.getDRLines().add(line);
		block.save();
		String problem = generateFromMenu(block, "com.ibm.pdp.pacbase.databaseblock", "PAYDB.ddl", "EMPNO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (problem != null) {
			return problem;
		}
		IFile ddl = PdpTool.getFile(block.getFile(null).getFullPath().removeLastSegments(1).append("PAYDB.ddl").toString()); //$NON-NLS-1$
		StringBuilder problems = new StringBuilder();
		for (IMarker marker : ddl.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			if ("AGE (EM00) : numeric field in display usage, which this block type refuses".equals(marker.getAttribute(IMarker.MESSAGE))) { //$NON-NLS-1$
				return read(ddl).contains("AGE") ? "the refused column stands in the DDL" : null; //$NON-NLS-1$ //$NON-NLS-2$
			}
			problems.append(marker.getAttribute(IMarker.MESSAGE)).append("; "); //$NON-NLS-1$
		}
		return "the Problems view lacks the refused column, it holds: " + problems; //$NON-NLS-1$
	}

	/**
	 * The dialog error labels through the explorer's Generate menu: the action of the dialog's
	 * selection opens the wizard, whose finish writes the label library of the dialog and of its
	 * screen, with the standard label of the screen's variable field.
	 */
	private String dialogErrorLabels() throws Exception {
		PacDialog dialog = factory.createPacDialog();
		dialog.setGenerationParameter(library);
		dialog.setLabel("LABELS"); //$NON-NLS-1$
		dialog.setCobolType(PacCobolTypeValues._X_LITERAL);
		dialog.setMapType(PacMapTypeValues._0_LITERAL);
		save(dialog, "LE"); //$NON-NLS-1$
		PacScreen screen = factory.createPacScreen();
		screen.setGenerationParameter(library);
		screen.setDialog(dialog);
		screen.setLabel("LABEL ENTRY"); //$NON-NLS-1$
		screen.getCELines().add(field(quantity()));
		save(screen, "LE0001"); //$NON-NLS-1$
		IWorkbenchPage page = PlatformUI.getWorkbench().showPerspective(PTPerspective._ID, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
		view.getTreeViewer().setSelection(new StructuredSelection(location.getElement(dialog.getDesignId(PROJECT))), true);
		List<Action> actions = null;
		for (IPTGenerate generate : PTModelManager.getGenerateImplementors()) {
			if (generate instanceof DialogLibErrGeneration) {
				actions = generate.getGenerateWizardActions(null);
			}
		}
		if (actions == null) {
			return "the Generate menu offers no error-label action for the dialog"; //$NON-NLS-1$
		}
		// the wizard and the result message are modal: press Finish, then close the message
		String[] destination = new String[1];
		boolean[] done = new boolean[1];
		Runnable[] press = new Runnable[1];
		press[0] = () -> {
			// the next check is set first: the wizard's finish and the messages run their own loops; Finish is pressed once
			if (!done[0]) {
				view.getSite().getShell().getDisplay().timerExec(200, press[0]);
			}
			Object wizard = null;
			for (Shell shell : view.getSite().getShell().getDisplay().getShells()) {
				if (shell.getData() instanceof MessageDialog) {
					((MessageDialog) shell.getData()).close();
					wizard = null;
					break;
				} else if (shell.getData() instanceof WizardDialog) {
					wizard = shell.getData();
				}
			}
			if (wizard != null && destination[0] == null) {
				destination[0] = ((AbstractLibErrFoldersPage) ((WizardDialog) wizard).getCurrentPage())._txtDestination.getText();
				try {
					Method finish = WizardDialog.class.getDeclaredMethod("finishPressed"); //$NON-NLS-1$
					finish.setAccessible(true);
					finish.invoke(wizard);
				} catch (ReflectiveOperationException e) {
					((WizardDialog) wizard).close();
				}
			}
		};
		view.getSite().getShell().getDisplay().timerExec(200, press[0]);
		try {
			actions.get(0).run();
		} finally {
			done[0] = true;
		}
		if (destination[0] == null || !Files.exists(Paths.get(destination[0]))) {
			return "no label library written at " + destination[0]; //$NON-NLS-1$
		}
		String labels = new String(Files.readAllBytes(Paths.get(destination[0])), StandardCharsets.UTF_8);
		for (String expected : new String[] { "LABELS", "LABEL ENTRY", "INVALID VALUE FOR THE FIELD" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (!labels.contains(expected)) {
				return "the label library lacks " + expected + ": " + labels; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return null;
	}

	/**
	 * The data element QTY, made once by the New wizard, numeric of three digits (its format typed on
	 * its Definition page) with its library chosen on its Overview page.
	 */
	private DataElement quantity() throws Exception {
		if (quantity == null) {
			PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("pacbase", "dataelement", PROJECT, "QTY"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			wizard._entityPage._txtLabel.setText("QUANTITY"); //$NON-NLS-1$
			PTElement element = WorkbenchChecks.NewWizard.finish(wizard);
			PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(element);
			WorkbenchChecks.DesignEditor.set(editor, DataElementDefinitionPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat(), "9(3)"); //$NON-NLS-1$
			WorkbenchChecks.DesignEditor.choose(editor, DataElementOverviewPage._PAGE_ID, PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter(), "APP"); //$NON-NLS-1$
			WorkbenchChecks.DesignEditor.close(editor);
			quantity = (DataElement) PTResourceManager.loadResource(element.getDocument(), PTNature.getPaths(PROJECT), null);
		}
		return quantity;
	}

	/** A variable field of the data element, for a screen's CE lines. */
	private PacCELineField field(DataElement element) {
		PacCELineField field = factory.createPacCELineField();
		field.setDataElement(element);
		field.setFieldNature(PacScreenFieldNatureValues._V_LITERAL);
		field.getComplements().add(factory.createPacCELineFieldComplement());
		return field;
	}

	/**
	 * Generates the design with the pattern: the generation succeeds and writes the COBOL, which
	 * holds the design's W1 records as the stand-in generator lists them, with the generated info
	 * of its .pdp partner.
	 */
	private String generate(RadicalEntity design, String pattern, String expected) throws Exception {
		IGenResult result = GenerationService.generate(design.getDesignId(PROJECT), pattern, new NullProgressMonitor());
		if (result == null || result.getGenStatus().getState() != 0) {
			return "the generation failed: " + (result == null ? null : result.getGenStatus().getMessages().next().getText()); //$NON-NLS-1$
		}
		Iterator<IGeneratedElement> elements = result.getGeneratedElements();
		IGeneratedElement element = elements.next();
		return generated(PdpTool.getFile(PdpTool.addRPPFolderToFileName(element.getGenerarationOutput().getResource())), pattern, expected);
	}

	/**
	 * Generates the design with the pattern of the explorer's Generate menu, as a user does: no error
	 * message opens, and the output beside the design is checked as above.
	 */
	private String generateFromMenu(RadicalEntity design, String pattern, String output, String expected) throws Exception {
		Action action = WorkbenchChecks.GenerateMenu.item(location.getWrapper(design.getDesignId(PROJECT)).getDocument(), pattern);
		if (action == null) {
			return "the Generate menu offers no " + pattern; //$NON-NLS-1$
		}
		String error = WorkbenchChecks.GenerateMenu.run(action);
		if (error != null) {
			return "the generation failed: " + error + ", in the error log"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return generated(PdpTool.getFile(design.getFile(null).getFullPath().removeLastSegments(1).append(output).toString()), pattern, expected);
	}

	/** The generated file holds the expected text, and its .pdp partner is written by the pattern. */
	private static String generated(IFile file, String pattern, String expected) throws Exception {
		if (!file.exists()) {
			return "no COBOL written at " + file.getFullPath(); //$NON-NLS-1$
		}
		String text = read(file);
		if (!text.contains(expected)) {
			return "the COBOL does not hold the design's records: " + text; //$NON-NLS-1$
		}
		IFile pdp = PdpTool.getFile(PdpTool.computePdpFileLocationFromSourceFileLocation(file.getFullPath().toString()));
		if (!pdp.exists() || !read(pdp).contains(pattern)) {
			return "no generated info written at " + pdp.getFullPath(); //$NON-NLS-1$
		}
		return null;
	}

	private static String read(IFile file) throws Exception {
		try (InputStream in = file.getContents(true)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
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
