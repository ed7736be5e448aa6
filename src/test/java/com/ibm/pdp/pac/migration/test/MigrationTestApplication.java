package com.ibm.pdp.pac.migration.test;

import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.PTMigrationResult;
import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.service.GenerationService;
import com.ibm.pdp.framework.test.TestPattern;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pac.migration.help.MigrationControlExtension;
import com.ibm.pdp.pac.migration.help.MigrationHelp2;
import com.ibm.pdp.pac.migration.help.actions.MigrationHelpAction;
import com.ibm.pdp.pac.migration.help.mia.MIA1file;
import com.ibm.pdp.pac.migration.help.mia.MIA1lineProcedure;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.migration.segments.GY01;
import com.ibm.pdp.pacbase.migration.segments.GY19;
import com.ibm.pdp.pacbase.migration.segments.PacbaseSegment;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Test application of launch/workbench-test.sh for the Pacbase migration. In a running workbench,
 * a data element is generated with the framework test's pattern; migration control, called the way
 * generation calls the registered controls, compares a control COBOL with the generated one and
 * writes its reports; the design files that the TA2 import writes through the explorer's migration
 * service name the entities they refer to by design URI; and a small TA2 journal is imported into
 * design entities through the explorer's import service; and the migration help action re-annotates
 * a small Pacbase-generated program with its MIA file into the program's COBOL and generated info.
 * It prints "migration: N passed, M failed".
 */
public class MigrationTestApplication implements IApplication {

	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("migration"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("migration control", this::controlMigration); //$NON-NLS-1$
			checks.check("design files of the import", this::writeDesignFile); //$NON-NLS-1$
			checks.check("TA2 import", this::importJournal); //$NON-NLS-1$
			checks.check("migration help", this::migrationHelp); //$NON-NLS-1$
			checks.check("migration help of a structure F program", this::structureFCobol); //$NON-NLS-1$
			checks.check("migration help without working items", this::noWorkingItem); //$NON-NLS-1$
			checks.check("migration help of a repeated label", this::repeatedLabel); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
	}

	/**
	 * The control COBOL differs from the generated one in one procedure statement: the control reports
	 * the difference in its overview and difference list, keeps it as a migration warning of the
	 * program and saves the difference bank in the workspace.
	 */
	private String controlMigration() throws Exception {
		IFile program = generate();
		Controller controller = (Controller) ControllerFactory.getInstance().getController(program.getFullPath().toString());
		String generated = controller.getTextProcessor().getText().toString();
		String control = generated.replace("STOP RUN.", "GOBACK."); //$NON-NLS-1$ //$NON-NLS-2$
		File reports = Files.createTempDirectory("reports").toFile(); //$NON-NLS-1$
		MigrationControlExtension.controlCobolFileName = "CUSTNO.cbl"; //$NON-NLS-1$
		MigrationControlExtension.generateReport = true;
		MigrationControlExtension.flowPosition = ' ';
		MigrationControlExtension.reportFolder = reports.getPath();
		MigrationControlExtension.csvSep = ';';
		MigrationControlExtension.csvTextSep = '"';
		MigrationHelpTool.processMigrationControl2(controller, control, generated, controller.getTextProcessor().getGeneratedInfo());
		String overview = Files.readString(new File(reports, "MigrationControlOverview.csv").toPath()); //$NON-NLS-1$
		String diffList = Files.readString(new File(reports, "MigrationDiffList.csv").toPath()); //$NON-NLS-1$
		// the row of the program: its name, one difference, in the procedure division
		String[] row = overview.split("\\R")[1].replace("\"", "").split(";"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (!row[1].equals("CUSTNO.cbl") || !row[3].equals("1") || !row[4].equals("1")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return "overview: " + overview; //$NON-NLS-1$
		}
		if (!diffList.contains("GOBACK") || !diffList.contains("STOP RUN")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "difference list: " + diffList; //$NON-NLS-1$
		}
		if (controller.getMigrationWarnings() == null || controller.getMigrationWarnings().getWarningsList().size() != 1) {
			return "warnings: " + controller.getMigrationWarnings(); //$NON-NLS-1$
		}
		File bank = new File(Platform.getInstanceLocation().getURL().getPath(), ".metadata/DifferenceBank.xml"); //$NON-NLS-1$
		return bank.exists() ? null : "no difference bank at " + bank; //$NON-NLS-1$
	}

	/**
	 * An aggregate that calls an element held only in memory is written with the element as a
	 * design URI, and its contents are the text of the file written.
	 */
	private String writeDesignFile() throws Exception {
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataElement element = factory.createDataElement();
		element.setName("CUSTNM"); //$NON-NLS-1$
		element.setPackage(""); //$NON-NLS-1$
		element.setProject(PROJECT);
		DataAggregate aggregate = factory.createDataAggregate();
		aggregate.setName("CUST"); //$NON-NLS-1$
		aggregate.setPackage(""); //$NON-NLS-1$
		aggregate.setProject(PROJECT);
		DataAggregateDescription description = factory.createDataAggregateDescription();
		DataCall call = factory.createDataCall();
		call.setDataDefinition(element);
		description.getComponents().add(call);
		aggregate.setDataDescription(description);
		String contents = PTMigrationService.getContents(aggregate, true);
		if (!contents.contains("design:/CUSTNM.dataelement#/")) { //$NON-NLS-1$
			return "contents: " + contents; //$NON-NLS-1$
		}
		PTMigrationService.createFile(aggregate, true);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(aggregate.getPath(PROJECT));
		String written = read(file);
		return written.equals(contents) ? null : "written: " + written; //$NON-NLS-1$
	}

	/**
	 * A journal of one library and one data element, imported the way the explorer's import
	 * wizard does, gives the element's design file in the library's project.
	 */
	private String importJournal() throws Exception {
		GY01 library = new GY01();
		library.set_APPLI_Value("LIB"); //$NON-NLS-1$
		library.set_LIBIB_Value("CUSTOMER LIBRARY"); //$NON-NLS-1$
		GY19 element = new GY19();
		element.set_CORUB_Value("CUSTNO"); //$NON-NLS-1$
		element.set_LIRU_Value("CUSTOMER NUMBER"); //$NON-NLS-1$
		File journal = File.createTempFile("journal", ".ta2"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.write(journal.toPath(), List.of(String.format("%-27sA", "ASSIGN"), //$NON-NLS-1$ //$NON-NLS-2$
				String.format("RUB       %-30sLIBLIB", "CUSTNO"), //$NON-NLS-1$ //$NON-NLS-2$
				entityLine("BIB", "LIB", library), entityLine("RUB", "CUSTNO", element))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		PTMigrationResult result = PTMigrationService.importFile(journal.getPath(), "Local", null, true, false, new NullProgressMonitor()); //$NON-NLS-1$
		String designId = "/Local.LIB/CUSTNO.dataelement"; //$NON-NLS-1$
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(designId));
		if (!result.getDesignIds().contains(designId) || !file.exists()) {
			return "imported " + result.getDesignIds() + " " + result.getStatusList(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return read(file).contains("label=\"CUSTOMER NUMBER\"") ? null : read(file); //$NON-NLS-1$
	}

	/**
	 * A small batch program generated by Pacbase, with the MIA file that tells where each of its
	 * lines comes from, is re-annotated by the migration help into the program's COBOL with the
	 * generated info of its .pdp partner, which names the program's design.
	 */
	private String migrationHelp() throws Exception {
		PTLocation location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
		PTModelManager.setSelectedLocation(location, true);
		PacLibrary library = PacbaseFactory.eINSTANCE.createPacLibrary();
		library.setLabel("ORDER APPLICATION"); //$NON-NLS-1$
		save(location, library, "APP"); //$NON-NLS-1$
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setGenerationParameter(library);
		program.setLabel("ORDER BATCH"); //$NON-NLS-1$
		program.setVariante(PacProgramVariantValues._X_LITERAL);
		save(location, program, "PGM002"); //$NON-NLS-1$
		File dir = Files.createTempDirectory("mia").toFile(); //$NON-NLS-1$
		File cobol = new File(dir, "PGM002.cbl"); //$NON-NLS-1$
		File mia = new File(dir, "PGM002.mia"); //$NON-NLS-1$
		List<String> cobolLines = new ArrayList<String>();
		List<String> miaLines = new ArrayList<String>();
		for (String[] line : PGM002) {
			cobolLines.add(line[1]);
			if (line[0] != null) {
				miaLines.add(String.format("000000PGM002         %-9s%-72s", line[0], line[1])); //$NON-NLS-1$
			}
		}
		Files.write(cobol.toPath(), cobolLines);
		Files.write(mia.toPath(), miaLines);
		List<String> errors = new ArrayList<String>();
		onDialog(MessageDialog.class, shell -> {
			errors.add(shell.getText());
			shell.close();
		});
		onDialog(WizardDialog.class, shell -> {
			List<String> paths = new ArrayList<String>(List.of(cobol.getPath(), mia.getPath()));
			for (Control control : controls(shell)) {
				if (control instanceof Text && (control.getStyle() & SWT.READ_ONLY) == 0 && !paths.isEmpty()) {
					((Text) control).setText(paths.remove(0));
				}
			}
			for (Control control : controls(shell)) {
				if (control instanceof Button && IDialogConstants.FINISH_LABEL.equals(((Button) control).getText())) {
					control.notifyListeners(SWT.Selection, new Event());
				}
			}
		});
		new MigrationHelpAction(location.getWrapper(program.getDesignId(PROJECT))).run();
		IFile file = PdpTool.getFile(PacTool.getFullCobolFileNameFromDesignFileName(program, program.getFile(null).getFullPath().toString()));
		if (!file.exists() || !read(file).contains("MOVE 'S' TO W-A.")) { //$NON-NLS-1$
			return "no COBOL with its specific line at " + file.getFullPath() + ", errors " + errors; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// the program's design is the entry point of the generated info, whose function tag comes
		// from the MIA file and which leaves out the specific line
		IFile pdp = PdpTool.getFile(PdpTool.computePdpFileLocationFromSourceFileLocation(file.getFullPath().toString()));
		String info = pdp.exists() ? read(pdp) : ""; //$NON-NLS-1$
		String generated = info.substring(info.indexOf("<GeneratedInfo") + 1); //$NON-NLS-1$
		if (!info.contains("name=\"PGM002\" type=\"pacprogram\"") || !info.contains("generation_1_entrypoint") //$NON-NLS-1$ //$NON-NLS-2$
				|| !generated.contains("pattern=\"com.ibm.pdp.pacbase.batch\"") || !generated.contains("<Tag name=\"F10\"") //$NON-NLS-1$ //$NON-NLS-2$
				|| generated.substring(0, generated.indexOf("</GeneratedInfo>")).contains("MOVE 'S'")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the generated info of " + pdp.getFullPath() + ": " + info; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	/**
	 * The program as Pacbase generates it: each line with the sort criteria of its MIA line
	 * (section, function, sub-function), null for the specific lines that Pacbase does not generate.
	 */
	private static final String[][] PGM002 = { { "H", "       IDENTIFICATION DIVISION." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "I  10", "       PROGRAM-ID.  PGM002." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "I  40", "       ENVIRONMENT DIVISION." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "160", "       DATA DIVISION." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "3", "       WORKING-STORAGE SECTION." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "7", "       01  W-A PICTURE X." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "9", "       PROCEDURE DIVISION." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "910", "       F10.  NOTE *TREATMENT*." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "910", "           MOVE 'A' TO W-A." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ null, "           MOVE 'S' TO W-A." }, //$NON-NLS-1$
			{ "910", "       F10-FN. EXIT." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "920", "       F20.  STOP RUN." } }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The COBOL of a structure F program is read as the migration help reads it: the end mark of
	 * a block is left out and the lines after it are kept.
	 */
	private String structureFCobol() throws Exception {
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setProgramStructure(PacProgramStructureValues._F_LITERAL);
		File cobol = File.createTempFile("PGM003", ".cbl"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.write(cobol.toPath(), List.of("       F10.  NOTE *TREATMENT*.", "      *{ BEFORE F10", //$NON-NLS-1$ //$NON-NLS-2$
				"           MOVE 'S' TO W-A.", "      *}", "       F10-FN. EXIT.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String text = new MigrationHelp2(program, cobol.getPath(), null, ' ', null, null, ';', '"', false, null, false)
				.readCobolFile(cobol.getPath(), new ArrayList<>(), false);
		return text.contains("F10-FN. EXIT.") && !text.contains("*}") ? null : text; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The MIA file of a program whose working storage section holds no item gives the generated
	 * info of its working storage and of its procedure.
	 */
	private String noWorkingItem() throws Exception {
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setName("PGM002"); //$NON-NLS-1$
		File mia = File.createTempFile("PGM002", ".mia"); //$NON-NLS-1$ //$NON-NLS-2$
		List<String> miaLines = new ArrayList<String>();
		for (String[] line : PGM002) {
			if (line[0] != null && !line[0].equals("7")) { //$NON-NLS-1$
				miaLines.add(String.format("000000PGM002         %-9s%-72s", line[0], line[1])); //$NON-NLS-1$
			}
		}
		Files.write(mia.toPath(), miaLines);
		MIA1file file = new MIA1file(program, new HashMap<String, Boolean>());
		file.setFileToAnalyse(mia.getPath(), null, new ArrayList<>());
		ByteArrayOutputStream info = new ByteArrayOutputStream();
		new EngineFactory().writeGeneratedInfo(file.transformToGeneratedInfo(), info);
		String text = info.toString();
		return text.contains("<tag name=\"WORKING\">") && text.contains("<tag name=\"F20\"") ? null : text; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A label that stands twice in the specific COBOL, both times before EXIT, gets EXIT after it
	 * on both of its MIA lines.
	 */
	private String repeatedLabel() {
		HashMap<String, Boolean> labels = new HashMap<String, Boolean>();
		labels.put("F10-FN.", true); //$NON-NLS-1$
		labels.put("F10-FN.-duplicate", true); //$NON-NLS-1$
		MIA1file file = new MIA1file(PacbaseFactory.eINSTANCE.createPacProgram(), labels);
		String text = ""; //$NON-NLS-1$
		for (int i = 0; i < 2; i++) {
			text += new MIA1lineProcedure(file, String.format("000000PGM002         %-9s%-72s", "910", //$NON-NLS-1$ //$NON-NLS-2$
					"       F10-FN.  MOVE 'A' TO W-A.")).getCOBOLcontent(); //$NON-NLS-1$
		}
		return text.split("F10-FN.  EXIT.  MOVE", -1).length == 3 ? null : text; //$NON-NLS-1$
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

	/** Answers the first dialog of the type that opens, as the user would. */
	private static void onDialog(Class<?> type, Consumer<Shell> answer) {
		Display display = Display.getCurrent();
		Runnable[] poll = new Runnable[1];
		poll[0] = () -> {
			for (Shell shell : display.getShells()) {
				if (type.isInstance(shell.getData()) && shell.isVisible()) {
					answer.accept(shell);
					return;
				}
			}
			display.timerExec(100, poll[0]);
		};
		display.timerExec(100, poll[0]);
	}

	private static List<Control> controls(Composite parent) {
		List<Control> all = new ArrayList<Control>();
		for (Control child : parent.getChildren()) {
			all.add(child);
			if (child instanceof Composite) {
				all.addAll(controls((Composite) child));
			}
		}
		return all;
	}

	/** A journal line: entity type, code, library, then the segment's record. */
	private static String entityLine(String type, String code, PacbaseSegment segment) {
		return String.format("%s%-30s      LIB           %s%s", type, code, segment.getClass().getSimpleName(), //$NON-NLS-1$
				segment.getCompleteContentForSegment());
	}

	private static String read(IFile file) throws Exception {
		file.refreshLocal(IResource.DEPTH_ZERO, null);
		return new String(file.getContents().readAllBytes(), file.getCharset());
	}

	/** The framework test's generation of a data element: the program /Cobol/CUSTNO.cbl. */
	private static IFile generate() throws Exception {
		ResourcesPlugin.getWorkspace().getRoot().getProject("Cobol").create(null); //$NON-NLS-1$
		ResourcesPlugin.getWorkspace().getRoot().getProject("Cobol").open(null); //$NON-NLS-1$
		PTLocation location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
		PTModelManager.setSelectedLocation(location, true);
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataElement custNo = factory.createDataElement();
		custNo.setDataDescription(factory.createDataElementDescription());
		custNo.setLabel("Customer number"); //$NON-NLS-1$
		custNo.setProject(PROJECT);
		custNo.setPackage(""); //$NON-NLS-1$
		custNo.setName("CUSTNO"); //$NON-NLS-1$
		custNo.setLocation(location.getName());
		PTResourceManager.buildDesignProject(PROJECT, location.getName(), ""); //$NON-NLS-1$
		location.getDesignPath(true);
		custNo.save();
		location.addContents(custNo);
		GenerationService.generate(custNo.getDesignId(PROJECT), TestPattern.NAME, new NullProgressMonitor());
		return PdpTool.getFile(TestPattern.output(custNo));
	}
}
