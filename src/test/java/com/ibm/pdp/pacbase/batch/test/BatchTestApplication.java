package com.ibm.pdp.pacbase.batch.test;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IMicroPatternGenerationProperties;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.explorer.model.PTElement;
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
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacRadicalEntityWizardPage;
import com.ibm.pdp.pacbase.batch.pattern.PacBatchTextProcessorExtension;
import com.ibm.pdp.pacbase.extension.nodesview.Messages;
import com.ibm.pdp.test.WorkbenchChecks;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh for the batch pattern. In a running workbench, a
 * program and its generation parameter library, made with PacbaseFactory, are saved in a design
 * project; micro-patterns typed in the program's COBOL are expanded by the batch text processor
 * extension with the handlers and the generation extension that the batch plug-in contributes,
 * the program being found through the generation properties as a generation registers them. It
 * prints "batch: N passed, M failed".
 */
public class BatchTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$
	private static final String PATTERN = "com.ibm.pdp.pacbase.batch"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("batch"); //$NON-NLS-1$
	private PacProgram program;
	private Document ledger;
	private IFile ledgerCobol;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("batch micro-patterns", this::expandMicroPatterns); //$NON-NLS-1$
			checks.check("the structure view's menu of a batch program", this::structureViewMenu); //$NON-NLS-1$
			checks.check("the structure view's Create inserts a function that the batch program regenerates with", this::createFunction); //$NON-NLS-1$
			checks.check("the structure view's Update changes the title of a batch program's function", this::updateFunction); //$NON-NLS-1$
			checks.check("a date micro-pattern regenerates with its working part in a generated batch program", this::dateMicroPattern); //$NON-NLS-1$
			checks.check("TIM with its operand regenerates in a generated batch program", this::timeMicroPattern); //$NON-NLS-1$
			checks.check("OPE with a one-character file code regenerates in a generated batch program", this::openMicroPattern); //$NON-NLS-1$
			checks.check("CO in a function of a batch program", this::conditionMicroPattern); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
	}

	/**
	 * GFT (the batch end of file) typed in a function of the program expands into its line, with
	 * the alphanumeric delimiter of the program's library, once the program is generated.
	 */
	private String expandMicroPatterns() throws Exception {
		PTLocation location = PTModelManager.openLocation(LOCATION);
		PTModelManager.setSelectedLocation(location, true);
		PacbaseFactory factory = PacbaseFactory.eINSTANCE;
		PacLibrary library = factory.createPacLibrary();
		library.setAlphanumericDelimiter("\""); //$NON-NLS-1$
		library.setLabel("ORDER APPLICATION"); //$NON-NLS-1$
		save(location, library, "LIB"); //$NON-NLS-1$
		program = factory.createPacProgram();
		program.setGenerationParameter(library);
		program.setLabel("ORDER BATCH"); //$NON-NLS-1$
		program.setVariante(PacProgramVariantValues._X_LITERAL);
		save(location, program, "PGM001"); //$NON-NLS-1$

		EngineFactory engine = new EngineFactory();
		engine.setExtensionManager(generatedInfo -> {
			PacBatchTextProcessorExtension extension = new PacBatchTextProcessorExtension();
			extension.setGeneratedInfo(generatedInfo);
			return extension;
		});
		ITextProcessor processor = engine.newTextProcessor();
		IMicroPatternGenerationProperties properties = new MicroPatternGenerationProperties();
		properties.setProperty("DESIGN_PATH", program.getFile(null).getFullPath().toString()); //$NON-NLS-1$
		properties.setProperty("PATTERN_NAME", PATTERN); //$NON-NLS-1$
		MicroPatternGenerationFactory.Register(processor, properties);
		try {
			processor.initialize(generatedProgram(engine));
			String text = processor.getText().toString();
			int at = text.indexOf("000900 F10-FN"); //$NON-NLS-1$
			processor.replaceText(at, at, "      *!GFT\n"); //$NON-NLS-1$
			processor.setGeneratedInfo(generatedProgram(engine));
			String expanded = processor.getText().toString();
			if (!expanded.contains("      *!GFT id=1\n           MOVE                    ALL \"1\" TO FT GO TO F20.")) { //$NON-NLS-1$
				return "GFT did not expand with the library's delimiter: " + expanded; //$NON-NLS-1$
			}
			return null;
		} finally {
			MicroPatternGenerationFactory.Unregister(processor);
		}
	}

	/**
	 * The program generated and opened in its editor: the Generated Code Structure view's context
	 * menu, on a node of the program, holds the function submenu of the batch pattern's builder.
	 */
	private String structureViewMenu() throws Exception {
		IGenResult result = GenerationService.generate(program.getDesignId(PROJECT), PATTERN, new NullProgressMonitor());
		if (result == null || result.getGenStatus().getState() != 0) {
			return "the generation failed: " + (result == null ? null : result.getGenStatus().getMessages().next().getText()); //$NON-NLS-1$
		}
		IFile cobol = PdpTool.getFile(PdpTool.addRPPFolderToFileName(result.getGeneratedElements().next().getGenerarationOutput().getResource()));
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			Menu menu = WorkbenchChecks.StructureView.firstNodeMenu(page, cobol);
			if (menu == null) {
				return "the structure view shows no node"; //$NON-NLS-1$
			}
			menu.notifyListeners(SWT.Show, new Event());
			List<String> labels = new ArrayList<String>();
			for (MenuItem item : menu.getItems()) {
				if (Messages.SubFunction_ACTION.equals(item.getText())) {
					return null;
				}
				labels.add(item.getText());
			}
			return "no function submenu in " + labels; //$NON-NLS-1$
		} finally {
			page.closeAllEditors(false);
		}
	}

	/**
	 * Program LB0010 and its library, made by the explorer's New wizards and generated from the
	 * Generate menu, open in the editor with the Generated Code Structure view: the view's Create
	 * inserts function 20 with its title, which the program, saved and generated again, keeps on a
	 * line of the product's CR LF line ends.
	 */
	private String createFunction() throws Exception {
		PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("pacbase", "paclibrary", PROJECT, "LB"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("LEDGER APPLICATION"); //$NON-NLS-1$
		PTElement library = WorkbenchChecks.NewWizard.finish(wizard);
		PacLibrary calledLibrary = (PacLibrary) PTResourceManager.loadResource(library.getDocument(), PTNature.getPaths(PROJECT), null);
		wizard = WorkbenchChecks.NewWizard.open("pacbase", "pacmacro", PROJECT, "LBM030"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("LEDGER MOVE"); //$NON-NLS-1$
		((PacRadicalEntityWizardPage) wizard._entityPage)._calledLibrary = calledLibrary;
		// the macro's source as its editor's text page writes it
		PacMacro macro = (PacMacro) PTResourceManager.loadResource(WorkbenchChecks.NewWizard.finish(wizard).getDocument(), PTNature.getPaths(PROJECT), null);
		macro.setSource("F30\r\n100          MOVE 'A' TO WW00-A.\r\n"); //$NON-NLS-1$
		macro.save();
		wizard = WorkbenchChecks.NewWizard.open("pacbase", "pacprogram", PROJECT, "LB0010"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("LEDGER BATCH"); //$NON-NLS-1$
		((PacRadicalEntityWizardPage) wizard._entityPage)._calledLibrary = calledLibrary;
		ledger = WorkbenchChecks.NewWizard.finish(wizard).getDocument();
		// the batch variant and the macro's call, which the program's editor sets on its definition and CP lines pages
		PacProgram batch = (PacProgram) PTResourceManager.loadResource(ledger, PTNature.getPaths(PROJECT), null);
		batch.setVariante(PacProgramVariantValues._X_LITERAL);
		PacCPLine call = PacbaseFactory.eINSTANCE.createPacCPLine();
		call.setMacro(macro);
		call.setLineNumber(10);
		batch.getCPLines().add(call);
		batch.save();
		Action generate = WorkbenchChecks.GenerateMenu.item(ledger, PATTERN);
		if (generate == null) {
			return "the Generate menu offers no batch generation"; //$NON-NLS-1$
		}
		generate.run();
		ledgerCobol = WorkbenchChecks.workspaceFile("LB0010.cbl"); //$NON-NLS-1$
		if (ledgerCobol == null) {
			return "the generation wrote no LB0010.cbl"; //$NON-NLS-1$
		}
		return WorkbenchChecks.StructureView.createFunction(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), ledgerCobol, ledger, PATTERN, "LEDGER TOTALS"); //$NON-NLS-1$
	}

	/**
	 * The program opened again: the function that the macro call made is read back with the
	 * generated text of its CR LF lines, which the view's function actions read; the function that
	 * Create inserted, selected in the view, has its Update open the wizard on its title, and the
	 * title typed there replaces it in the program.
	 */
	private String updateFunction() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		WorkbenchChecks.StructureView.firstNodeMenu(page, ledgerCobol);
		ITextNode macroFunction = WorkbenchChecks.StructureView.node(page, "F30"); //$NON-NLS-1$
		if (macroFunction == null || !macroFunction.generatedText().toString().equals(macroFunction.text().toString())) {
			page.closeAllEditors(false);
			return "the macro's function is read back as " + (macroFunction == null ? null : macroFunction.generatedText()); //$NON-NLS-1$
		}
		return WorkbenchChecks.StructureView.updateFunction(page, ledgerCobol, "LEDGER TOTALS", "LEDGER SUMS"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Program LB0010, made by the New wizards and generated from the Generate menu: ADE typed after
	 * PROCEDURE DIVISION and generated again expands with its working part, the DAT6 area that the
	 * handler places after the generated DATCE area, and no marker.
	 */
	private String dateMicroPattern() throws Exception {
		return WorkbenchChecks.regenerateWith(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), ledgerCobol, ledger, PATTERN, "PROCEDURE DIVISION.", //$NON-NLS-1$
				"      *!ADE \"W-DAT1 W-DAT2\"", "*!ADE \"W-DAT1 W-DAT2\" id=", "       01  DAT6."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * TIM typed with its operand after PROCEDURE DIVISION of program LB0010 and generated again reads
	 * the time into its operand, with no marker.
	 */
	private String timeMicroPattern() throws Exception {
		return WorkbenchChecks.regenerateWith(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), ledgerCobol, ledger, PATTERN, "PROCEDURE DIVISION.", //$NON-NLS-1$
				"      *!TIM \"W-TIME\"", "           ACCEPT TIMCO FROM TIME", "           MOVE TIMCO  TO  W-TIME"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * OPE typed with a one-character file code after PROCEDURE DIVISION of program LB0010 and
	 * generated again opens that file, with no marker.
	 */
	private String openMicroPattern() throws Exception {
		return WorkbenchChecks.regenerateWith(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), ledgerCobol, ledger, PATTERN, "PROCEDURE DIVISION.", //$NON-NLS-1$
				"      *!OPE \"A\"", "           OPEN           A"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * CO typed with its operand in quotes in the function that the macro call made expands once the
	 * program is generated again from the Generate menu: the batch pattern's handler alone answers to
	 * it and writes its operand as a parameter, with no marker.
	 */
	private String conditionMicroPattern() throws Exception {
		return WorkbenchChecks.regenerateWith(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), ledgerCobol, ledger, PATTERN, "MOVE 'A' TO WW00-A.", //$NON-NLS-1$
				"      *!CO \"WW00-A\"", "      *!CO DEC=WW00-A"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String line(String number, String text) {
		return number + String.format("%-66s", text) + "PGM001\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void tag(IGeneratedInfoFactory factory, String name, String text) {
		factory.beginTag(name);
		factory.appendText(text);
		factory.endTag();
	}

	/** The generated program: its identification and a function of its procedure. */
	private static IGeneratedInfo generatedProgram(EngineFactory engine) {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("PGM001"); //$NON-NLS-1$
		tag(factory, "IDENTIFICATION", line("000100", " IDENTIFICATION DIVISION.") + line("000200", " PROGRAM-ID.  PGM001.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		factory.beginTag("PROCEDURE"); //$NON-NLS-1$
		factory.appendText(line("000600", " PROCEDURE DIVISION.")); //$NON-NLS-1$ //$NON-NLS-2$
		factory.beginTag("F10"); //$NON-NLS-1$
		tag(factory, "F10-TITLE", line("000700", " F10.  NOTE *TREATMENT*.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		tag(factory, "F10-BODY", line("000800", "     MOVE 'A' TO W-A.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		tag(factory, "F10-FN", line("000900", " F10-FN. EXIT.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		factory.endTag();
		factory.endTag();
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		info.setProperty("pattern", PATTERN); //$NON-NLS-1$
		return info;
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
