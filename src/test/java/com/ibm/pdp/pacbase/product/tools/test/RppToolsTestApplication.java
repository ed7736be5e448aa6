package com.ibm.pdp.pacbase.product.tools.test;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pac.migration.help.validation.ValidationPatternImport;
import com.ibm.pdp.pacbase.migration.segments.GY01;
import com.ibm.pdp.pacbase.migration.segments.GY19;
import com.ibm.pdp.pacbase.migration.segments.PacbaseSegment;
import com.ibm.pdp.product.tools.IInternalRppSubCommand;
import com.ibm.pdp.product.tools.RppBatchProcess;
import com.ibm.pdp.product.tools.RppProductApplication;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.rpp.license.RppLicenseManager;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Test application of launch/workbench-test.sh for the Pacbase rpp sub-commands, headless as the
 * rpp application runs them. A licensed sub-command asked through the rpp batch is refused by the
 * licence check; behind that check, each sub-command registered on the rpp extension point runs
 * on this workspace with the options it declares: import of a TA2 journal, generation of a screen,
 * macro dispatch, COBOL compare and migration log analysis, publishing, index rebuild, the team
 * repository script, and the synchronization of a sandbox with its XML export. It prints
 * "rpp: N passed, M failed".
 */
public class RppToolsTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final PacbaseFactory factory = PacbaseFactory.eINSTANCE;
	private final Logger logger = Logger.getLogger("rpp.test"); //$NON-NLS-1$
	private final StringBuilder log = new StringBuilder();
	private PTLocation location;
	private PacLibrary library;
	private PacScreen screen;
	private File out;
	private final WorkbenchChecks checks = new WorkbenchChecks("rpp"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		out = Files.createTempDirectory("rpp").toFile(); //$NON-NLS-1$
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				log.append(record.getLevel()).append(' ').append(record.getMessage()).append('\n');
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		check("licence", this::licence); //$NON-NLS-1$
		check("import", this::importJournal); //$NON-NLS-1$
		check("generate", this::generate); //$NON-NLS-1$
		check("dispatchMacro", this::dispatchMacro); //$NON-NLS-1$
		check("compare and analyzeMigrationLogs", this::compareAndAnalyze); //$NON-NLS-1$
		check("publish", this::publish); //$NON-NLS-1$
		check("rebuildModelIndexes", this::rebuild); //$NON-NLS-1$
		check("buildScmToolsEntries", this::buildScmToolsEntries); //$NON-NLS-1$
		check("synchronize", this::synchronize); //$NON-NLS-1$
		return checks.finish();
	}

	@Override
	public void stop() {
	}

	private void check(String job, WorkbenchChecks.Check check) {
		log.setLength(0);
		String problem = WorkbenchChecks.problem(check);
		checks.report(job, problem == null ? null : problem + "\n" + log); //$NON-NLS-1$
	}

	/**
	 * The rpp batch asks the sub-command's licence first: none is installed, so it refuses. So do the
	 * registered licence extensions that the workbench's check (PTModelManager.checkLicense) asks.
	 */
	private String licence() throws Exception {
		IRppSubCommandResult result = new RppBatchProcess(logger).execute(new String[] { "--generate", "--project", PROJECT, //$NON-NLS-1$ //$NON-NLS-2$
				"--name", "OR0001", "--type", "pacscreen" }, new NullProgressMonitor(), false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String expected = "No licence is available for com.ibm.pdp.build.mainfeature.pac 9.7.3"; //$NON-NLS-1$
		if (result.getCode() != -1 || !expected.equals(result.getMessage())) {
			return result.getCode() + " " + result.getMessage(); //$NON-NLS-1$
		}
		try {
			return RppLicenseManager.checkLicence() ? "the workbench's licence check passed" : null; //$NON-NLS-1$
		} catch (CoreException e) {
			return e.getMessage().startsWith("No licence is available") ? null : e.getMessage(); //$NON-NLS-1$
		}
	}

	/**
	 * Behind the licence point: the sub-command registered for the first argument parses the
	 * arguments with the options it declares (the workspace added as --data) and runs.
	 */
	private IRppSubCommandResult run(String... arguments) throws Exception {
		Object[] found = RppProductApplication.getInstance().loadCurrentRppCommandAndOption(arguments, false);
		IInternalRppSubCommand command = (IInternalRppSubCommand) found[0];
		IRppOption option = (IRppOption) found[1];
		List<IRppOption> options = command.getOptionsForSubCommand(option);
		List<String> args = new ArrayList<String>(Arrays.asList(arguments));
		if (options.stream().anyMatch(o -> "data".equals(o.getOptionName()))) { //$NON-NLS-1$
			args.add("--data"); //$NON-NLS-1$
			args.add(RppProductApplication.getInstance().getWorkpaceFolder());
		}
		CommandLineParser parser = new CommandLineParser(option.getOptionName(), "rpp --" + option.getOptionName() + " [options]\t", //$NON-NLS-1$ //$NON-NLS-2$
				args.toArray(new String[args.size()]));
		parser.addOptions(options);
		if (!parser.parse() || !command.validateOptionsForSubCommand(parser)) {
			throw new IllegalArgumentException(parser.usage(true));
		}
		return command.execute(parser, logger, new NullProgressMonitor());
	}

	private static String failure(IRppSubCommandResult result) {
		return result.getCode() == 0 ? null : "code " + result.getCode() + " " + result.getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A journal of one library and one data element gives the element's design file in the library's project. */
	private String importJournal() throws Exception {
		location = PTModelManager.openLocation(LOCATION);
		GY01 lib = new GY01();
		lib.set_APPLI_Value("LIB"); //$NON-NLS-1$
		lib.set_LIBIB_Value("CUSTOMER LIBRARY"); //$NON-NLS-1$
		GY19 element = new GY19();
		element.set_CORUB_Value("CUSTNO"); //$NON-NLS-1$
		element.set_LIRU_Value("CUSTOMER NUMBER"); //$NON-NLS-1$
		File journal = new File(out, "journal.ta2"); //$NON-NLS-1$
		Files.write(journal.toPath(), List.of(String.format("%-27sA", "ASSIGN"), //$NON-NLS-1$ //$NON-NLS-2$
				String.format("RUB       %-30sLIBLIB", "CUSTNO"), //$NON-NLS-1$ //$NON-NLS-2$
				entityLine("BIB", "LIB", lib), entityLine("RUB", "CUSTNO", element))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String problem = failure(run("--import", "--importType", "ta2", "--location", LOCATION, "--fromFile", journal.getPath())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath("/Local.LIB/CUSTNO.dataelement")); //$NON-NLS-1$
		if (problem != null || !file.exists()) {
			return "no imported element: " + problem; //$NON-NLS-1$
		}
		return read(file).contains("label=\"CUSTOMER NUMBER\"") ? null : read(file); //$NON-NLS-1$
	}

	private static String entityLine(String type, String code, PacbaseSegment segment) {
		return String.format("%s%-30s      LIB           %s%s", type, code, segment.getClass().getSimpleName(), //$NON-NLS-1$
				segment.getCompleteContentForSegment());
	}

	/** A screen of a dialog, generated by the dialog pattern: its COBOL holds the screen's records. */
	private String generate() throws Exception {
		library = factory.createPacLibrary();
		library.setLabel("ORDER APPLICATION"); //$NON-NLS-1$
		save(library, PROJECT, "APP"); //$NON-NLS-1$
		PacDialog dialog = factory.createPacDialog();
		dialog.setGenerationParameter(library);
		dialog.setLabel("ORDERS"); //$NON-NLS-1$
		dialog.setCobolType(PacCobolTypeValues._X_LITERAL);
		dialog.setMapType(PacMapTypeValues._0_LITERAL);
		save(dialog, PROJECT, "OR"); //$NON-NLS-1$
		screen = factory.createPacScreen();
		screen.setGenerationParameter(library);
		screen.setDialog(dialog);
		screen.setLabel("ORDER ENTRY"); //$NON-NLS-1$
		save(screen, PROJECT, "OR0001"); //$NON-NLS-1$
		String problem = failure(run("--generate", "--project", PROJECT, "--name", "OR0001", "--type", "pacscreen", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"--pattern", "com.ibm.pdp.pacbase.dialog")); //$NON-NLS-1$ //$NON-NLS-2$
		if (problem != null) {
			return problem;
		}
		File workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
		try (Stream<java.nio.file.Path> files = Files.walk(workspace.toPath())) {
			List<java.nio.file.Path> cobols = files.filter(p -> p.toString().endsWith(".cbl")).collect(Collectors.toList()); //$NON-NLS-1$
			for (java.nio.file.Path cobol : cobols) {
				if (Files.readString(cobol, StandardCharsets.ISO_8859_1).contains("OR0001ORDER ENTRY")) { //$NON-NLS-1$
					return null;
				}
			}
			return "no COBOL holds the screen: " + cobols; //$NON-NLS-1$
		}
	}

	/**
	 * A macro of the library's project gets its source from its record in the extraction file: the
	 * record's root tag holds the macro's lines in tags named by their function and line (F07100).
	 */
	private String dispatchMacro() throws Exception {
		PacMacro macro = factory.createPacMacro();
		macro.setLabel("MOVES"); //$NON-NLS-1$
		macro.setSource("OLD"); //$NON-NLS-1$
		save(macro, "Local.LIB", "MAC001"); //$NON-NLS-1$ //$NON-NLS-2$
		File extraction = new File(out, "macros.txt"); //$NON-NLS-1$
		Files.writeString(extraction.toPath(), "<GeneratedInfo msp=\"MAC001\" bib=\"LIB\"><Text><tag name=\"MAC001\"><tag name=\"F07100\" sort=\"9007  100\" msp=\"MAC001\">" //$NON-NLS-1$
				+ "             MOVE 7 TO WS-STOCK.\n</tag name=\"F07100\"></tag name=\"MAC001\"></Text></GeneratedInfo>\n"); //$NON-NLS-1$
		File report = new File(out, "dispatch.log"); //$NON-NLS-1$
		String problem = failure(run("--dispatchMacro", "--location", LOCATION, "--fromFile", extraction.getPath(), "--report", report.getPath())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (problem != null) {
			return problem;
		}
		String text = Files.readString(report.toPath());
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath("/Local.LIB/MAC001.pacmacro")); //$NON-NLS-1$
		return text.startsWith("Written Macros:1/1") && read(file).contains("MOVE 7 TO WS-STOCK.") ? null : text + " " + read(file); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** Two COBOL folders compared to CSV files, whose report is then analyzed. */
	private String compareAndAnalyze() throws Exception {
		File left = new File(out, "left"), right = new File(out, "right"), report = new File(out, "report"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		left.mkdirs();
		right.mkdirs();
		report.mkdirs();
		String cobol = "000100 PROCEDURE DIVISION.\n000200     MOVE 'HELLO' TO WS-A.\n"; //$NON-NLS-1$
		Files.writeString(new File(left, "PGM1.cbl").toPath(), cobol); //$NON-NLS-1$
		Files.writeString(new File(right, "PGM1.cbl").toPath(), cobol.replace("HELLO", "WORLD")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String problem = failure(run("--compare", "--cobolFolder1", left.getPath(), "--cobolFolder2", right.getPath(), "--destFolder", report.getPath())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (problem != null || !Files.readString(new File(report, "Overview.csv").toPath()).contains("PGM1.cbl")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "compare: " + problem; //$NON-NLS-1$
		}
		File patterns = new File(out, "patterns.txt"); //$NON-NLS-1$
		Files.write(patterns.toPath(), List.of("SPACES#MOVE SPACE#MOVE SPACES#BUGPAC")); //$NON-NLS-1$
		File validation = new File(out, "validation.xml"); //$NON-NLS-1$
		ValidationPatternImport.main(new String[] { patterns.getPath(), new File(out, "none.xml").getPath(), validation.getPath() }); //$NON-NLS-1$
		problem = failure(run("--analyzeMigrationLogs", "--reportFolder", report.getPath(), "--validationFile", validation.getPath())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return problem != null || !new File(report, "MetaTemplatesList.csv").exists() || !new File(report, "OptimizeISOCode.xlsm").exists() //$NON-NLS-1$ //$NON-NLS-2$
				? "analyze: " + problem + " " + Arrays.asList(report.list()) : null; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The screen published to XML. */
	private String publish() throws Exception {
		File xml = new File(out, "screen.xml"); //$NON-NLS-1$
		xml.createNewFile();
		String problem = failure(run("--publish", "--project", PROJECT, "--name", "OR0001", "--type", "pacscreen", "--format", "xml", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				"--destinationName", xml.getPath())); //$NON-NLS-1$
		String text = Files.readString(xml.toPath());
		return problem == null && text.contains("OR0001") && text.contains("ORDER ENTRY") ? null : problem + " " + text; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The location's indexes rebuilt from its design files still hold every design. */
	private String rebuild() throws Exception {
		String problem = failure(run("--rebuildModelIndexes", "--location", LOCATION)); //$NON-NLS-1$ //$NON-NLS-2$
		location = PTModelManager.getLocation(LOCATION);
		for (String designId : new String[] { screen.getDesignId(PROJECT), "/Local.LIB/CUSTNO.dataelement" }) { //$NON-NLS-1$
			if (location.getElement(designId) == null) {
				return problem + ": the rebuilt location does not hold " + designId; //$NON-NLS-1$
			}
		}
		return problem;
	}

	/** The team repository script is written from its template, and the location's projects are recorded. */
	private String buildScmToolsEntries() throws Exception {
		File script = new File(out, "scmtools_entries.bat"); //$NON-NLS-1$
		String problem = failure(run("--buildScmToolsEntries", "--location", LOCATION, "--scmtoolsEntriesFile", script.getPath(), "--verbose")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		File properties = new File(RppProductApplication.getInstance().getWorkpaceFolder(), ".metadata/scmtools_entries.properties"); //$NON-NLS-1$
		if (problem != null || !script.exists() || !Files.readString(script.toPath()).contains("lscm")) { //$NON-NLS-1$
			return "no script: " + problem; //$NON-NLS-1$
		}
		return properties.exists() && Files.readString(properties.toPath()).contains("Local.LIB=") ? null : "no project times recorded"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A sandbox project holding a copy of the library's designs is loaded into the workspace; the
	 * XML export handler writes one file per created design, and the workspace's design projects
	 * that the sandbox lacks are removed.
	 */
	private String synchronize() throws Exception {
		File sandbox = new File(out, "sandbox"); //$NON-NLS-1$
		java.nio.file.Path project = sandbox.toPath().resolve("Sand"); //$NON-NLS-1$
		java.nio.file.Path library = ResourcesPlugin.getWorkspace().getRoot().getProject("Local.LIB").getLocation().toFile().toPath(); //$NON-NLS-1$
		try (Stream<java.nio.file.Path> files = Files.walk(library)) {
			for (java.nio.file.Path file : files.collect(Collectors.toList())) {
				java.nio.file.Path copy = project.resolve(library.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(copy);
				} else {
					Files.copy(file, copy);
				}
			}
		}
		java.nio.file.Path description = project.resolve(".project"); //$NON-NLS-1$
		Files.writeString(description, Files.readString(description).replace("<name>Local.LIB</name>", "<name>Sand</name>")); //$NON-NLS-1$ //$NON-NLS-2$
		File xml = new File(out, "xml"); //$NON-NLS-1$
		String problem = failure(run("--synchronize", "--sandbox", sandbox.getPath(), "--notificationHandler", "xmlExport", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"--handlerConfig", "xmlExportDir=" + xml.getPath())); //$NON-NLS-1$ //$NON-NLS-2$
		if (problem != null || !ResourcesPlugin.getWorkspace().getRoot().getProject("Sand").exists()) { //$NON-NLS-1$
			return "the sandbox project was not loaded: " + problem; //$NON-NLS-1$
		}
		if (ResourcesPlugin.getWorkspace().getRoot().getProject(PROJECT).exists()) {
			return "the design project missing from the sandbox is still there"; //$NON-NLS-1$
		}
		try (Stream<java.nio.file.Path> files = Files.walk(xml.toPath())) {
			List<String> exported = files.filter(p -> p.toString().endsWith(".xml")).map(p -> xml.toPath().relativize(p).toString()).collect(Collectors.toList()); //$NON-NLS-1$
			for (String name : exported) {
				String text = Files.readString(xml.toPath().resolve(name));
				if (name.equals("Sand/CUSTNO.dataelement.xml") && text.contains("targetPath=\"Sand/CUSTNO.dataelement\"") && text.contains("label=\"CUSTOMER NUMBER\"")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					return null;
				}
			}
			return "the export wrote " + exported; //$NON-NLS-1$
		}
	}

	private static String read(IFile file) throws Exception {
		file.refreshLocal(IResource.DEPTH_ZERO, null);
		return new String(file.getContents().readAllBytes(), file.getCharset());
	}

	/** Saves the entity in the design project as the new-entity wizard does. */
	private void save(RadicalEntity entity, String project, String name) throws Exception {
		entity.setProject(project);
		entity.setPackage(""); //$NON-NLS-1$
		entity.setName(name);
		entity.setLocation(location.getName());
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject(project, location.getName(), ""); //$NON-NLS-1$
			location.getDesignPath(true);
			entity.setMasterStateId(entity.getStateId());
			entity.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		// the design and its references are indexed as the wizard's save indexes them
		List<Reference> references = location.addContents(entity);
		Set<String> scope = new HashSet<String>(Arrays.asList("public", "design")); //$NON-NLS-1$ //$NON-NLS-2$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(entity.getDesignId(project)).getDocument());
		MetadataAccess.getMetadataAccess().writeReferences(scope, references);
		PTModelManager.fireResourceChange(false);
	}
}
