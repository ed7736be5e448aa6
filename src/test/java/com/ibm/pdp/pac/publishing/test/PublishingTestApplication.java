package com.ibm.pdp.pac.publishing.test;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pac.description.action.PacDescriptionExportAction;
import com.ibm.pdp.pac.description.wizard.PacDescriptionWizardLabel;
import com.ibm.pdp.pac.description.wizard.page.PacExportDescriptionWizardPage;
import com.ibm.pdp.pac.publishing.model.PacPublishingPattern;
import com.ibm.pdp.pac.publishing.serializer.PacPublishingSerializer;
import com.ibm.pdp.pac.publishing.service.PacPublishingService;
import com.ibm.pdp.pac.volume.pattern.PacVolumePattern;
import com.ibm.pdp.pac.volume.serializer.PacVolumeSerializer;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh. In a running workbench, on a data element, a
 * segment calling it, a program whose G line calls the segment and a screen, saved in a design
 * project as the new-entity wizard saves them: the explorer's "Export the descriptions" action runs
 * its wizard on the program, the screen and the segment and writes their CSV files; the publishing
 * service of the batch publishes the program with its references to XML and HTML, and the
 * publishing serializer to CSV; a volume calling the program is generated to XML and HTML. It
 * prints "publishing: N passed, M failed".
 */
public class PublishingTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("publishing"); //$NON-NLS-1$
	private File out;
	private PTLocation location;
	private PacProgram program;
	private final List<RadicalEntity> saved = new ArrayList<RadicalEntity>();
	/** The titles and messages of the dialogs that the jobs opened */
	private final List<String> dialogs = new ArrayList<String>();

	@Override
	public Object start(IApplicationContext context) throws Exception {
		out = Files.createTempDirectory("publishing").toFile(); //$NON-NLS-1$
		return checks.runInWorkbench(this::runChecks);
	}

	@Override
	public void stop() {
	}

	private void runChecks() {
		checks.check("design", this::saveDesign); //$NON-NLS-1$
		if (program == null) {
			return;
		}
		checks.check("export descriptions to CSV", this::exportDescriptions); //$NON-NLS-1$
		checks.check("publish to XML, HTML and CSV", this::publish); //$NON-NLS-1$
		checks.check("publish the checked features only", this::publishCheckedFeatures); //$NON-NLS-1$
		checks.check("generate a volume to XML and HTML", this::generateVolume); //$NON-NLS-1$
	}

	/** A data element, a segment calling it, a program whose G line calls the segment and a screen, saved and indexed. */
	private String saveDesign() throws Exception {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		PlatformUI.getWorkbench().showPerspective(PTPerspective._ID, window);
		location = PTModelManager.openLocation(LOCATION);
		PTModelManager.setSelectedLocation(location, true);
		KernelFactory kernel = KernelFactory.eINSTANCE;
		PacbaseFactory pacbase = PacbaseFactory.eINSTANCE;
		DataElement element = kernel.createDataElement();
		element.setDataDescription(kernel.createDataElementDescription());
		// the segment's data structure gives the generation parameter, whose COBOL type sets the lengths
		PacLibrary library = pacbase.createPacLibrary();
		DataUnit structure = kernel.createDataUnit();
		PacDataUnit pacStructure = pacbase.createPacDataUnit();
		pacStructure.setGenerationParameter(library);
		structure.getExtensions().add(pacStructure);
		DataAggregate segment = kernel.createDataAggregate();
		segment.getExtensions().add(pacbase.createPacDataAggregate());
		DataAggregateDescription description = kernel.createDataAggregateDescription();
		DataCall call = kernel.createDataCall();
		call.setDataDefinition(element);
		call.getExtensions().add(pacbase.createPacDataCall());
		description.getComponents().add(call);
		segment.setDataDescription(description);
		PacProgram pgm = pacbase.createPacProgram();
		PacGLine line = pacbase.createPacGLine();
		line.setLineType("C"); //$NON-NLS-1$
		line.setDescription("customer record"); //$NON-NLS-1$
		line.setLinkedEntity(segment);
		pgm.getGCLines().add(line);
		PacDialog dialog = pacbase.createPacDialog();
		PacScreen screen = pacbase.createPacScreen();
		screen.setDialog(dialog);
		PacGLine note = pacbase.createPacGLine();
		note.setLineType("C"); //$NON-NLS-1$
		note.setDescription("screen note"); //$NON-NLS-1$
		screen.getGCLines().add(note);
		create(library, "LIB"); //$NON-NLS-1$
		create(structure, "CU"); //$NON-NLS-1$
		create(element, "CUSTNO"); //$NON-NLS-1$
		create(segment, "CU10"); //$NON-NLS-1$
		create(pgm, "PGM001"); //$NON-NLS-1$
		create(dialog, "SC"); //$NON-NLS-1$
		create(screen, "SCR001"); //$NON-NLS-1$
		// the explorer indexes the saved files again in its delayed job
		waitForJobs(PTModelLabel.getString(PTModelLabel._INDEXING_JOB), 5000);
		for (RadicalEntity entity : saved) {
			if (location.getElement(entity.getDesignId(PROJECT)) == null) {
				return "the explorer model does not hold " + entity.getName(); //$NON-NLS-1$
			}
		}
		program = pgm;
		return null;
	}

	/** PTRadicalEntityWizard.performFinish for an entity of the wizard's page fields. */
	private void create(RadicalEntity entity, String name) throws Exception {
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
		List<Reference> references = location.addContents(entity);
		Set<String> scope = new HashSet<String>();
		scope.add("public"); //$NON-NLS-1$
		scope.add("design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(entity.getDesignId(PROJECT)).getDocument());
		MetadataAccess.getMetadataAccess().writeReferences(scope, references);
		PTModelManager.fireResourceChange(false);
		saved.add(entity);
	}

	/**
	 * Runs the jobs of the given name to their end, dispatching the events; the dialogs they open
	 * are recorded and closed. Waits at least minimum milliseconds.
	 */
	private void waitForJobs(String name, long minimum) throws InterruptedException {
		Display display = Display.getCurrent();
		boolean[] waiting = { true };
		// a dialog that a job opens runs its own event loop: the timer closes it there
		Runnable closer = new Runnable() {
			@Override
			public void run() {
				if (waiting[0]) {
					closeDialogs();
					display.timerExec(300, this);
				}
			}
		};
		display.timerExec(300, closer);
		WorkbenchChecks.settle(minimum, name);
		waiting[0] = false;
		closeDialogs();
	}

	private void closeDialogs() {
		Display display = Display.getCurrent();
		Shell main = PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null ? null
				: PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		for (Shell shell : display.getShells()) {
			if (shell != main && !shell.isDisposed() && shell.isVisible() && shell.getData() instanceof Window) {
				dialogs.add(shell.getText() + ": " + texts(shell)); //$NON-NLS-1$
				((Window) shell.getData()).close();
			}
		}
	}

	private static String texts(org.eclipse.swt.widgets.Control control) {
		StringBuilder buffer = new StringBuilder();
		if (control instanceof org.eclipse.swt.widgets.Label) {
			buffer.append(((org.eclipse.swt.widgets.Label) control).getText()).append(' ');
		}
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			for (org.eclipse.swt.widgets.Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren()) {
				buffer.append(texts(child));
			}
		}
		return buffer.toString();
	}

	/**
	 * The explorer's "Export the descriptions" action of each design runs its wizard, which exports
	 * the checked descriptions. (The explorer's menu shows the action under the Pacbase facet only.)
	 */
	private String exportDescriptions() throws Exception {
		String jobName = PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_JOB);
		for (RadicalEntity entity : saved.subList(3, saved.size())) {
			PacDescriptionExportAction action = new PacDescriptionExportAction(location.getElement(entity.getDesignId(PROJECT)));
			// the user checks every description, types the folder and presses Finish
			Display display = Display.getCurrent();
			display.timerExec(300, new Runnable() {
				@Override
				public void run() {
					for (Shell shell : display.getShells()) {
						if (shell.getData() instanceof WizardDialog) {
							WizardDialog dialog = (WizardDialog) shell.getData();
							PacExportDescriptionWizardPage page = (PacExportDescriptionWizardPage) dialog.getCurrentPage();
							page._cbtvDescriptions.setAllChecked(true);
							page._txtDestination.setText(out.getPath());
							page.getWizard().performFinish();
							dialog.close();
							return;
						}
					}
					// the action loads the design before it opens the wizard
					display.timerExec(300, this);
				}
			});
			action.run();
			waitForJobs(jobName, 500);
		}
		List<String> names = Arrays.asList(out.list());
		for (String name : new String[] { "PGM_PGM001_CD_Design.csv", "PGM_PGM001_CP_Design.csv", "PGM_PGM001_GC_Design.csv", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"SCR_SCR001_CE_Design.csv", "SCR_SCR001_CS_Design.csv", "SCR_SCR001_GC_Design.csv", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"SEG_CU10_CE_Design.csv", "SEG_CU10_LAL_Design.csv", "SEG_CU10_GC_Design.csv" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (!names.contains(name)) {
				return "the export wrote " + names + ", not " + name + "; dialogs " + dialogs; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		String gc = read("PGM_PGM001_GC_Design.csv"); //$NON-NLS-1$
		String screenGC = read("SCR_SCR001_GC_Design.csv"); //$NON-NLS-1$
		String lal = read("SEG_CU10_LAL_Design.csv"); //$NON-NLS-1$
		String ce = read("SEG_CU10_CE_Design.csv"); //$NON-NLS-1$
		if (!gc.contains("customer record") || !screenGC.contains("screen note")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the G lines are exported as " + gc + " and " + screenGC; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (lal.split("\\R").length < 2 || !lal.contains("CUSTNO") || !ce.contains("CUSTNO")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return "the segment's lines are exported as " + lal + " and " + ce; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(out, name).toPath()), StandardCharsets.UTF_8);
	}

	/** The batch's publishing of the program with its references, to XML and HTML; the same designs to CSV. */
	private String publish() throws Exception {
		String designId = program.getDesignId(PROJECT);
		File xml = new File(out, "pgm.xml"); //$NON-NLS-1$
		File html = new File(out, "pgm.html"); //$NON-NLS-1$
		List<IStatus> statuses = new ArrayList<IStatus>(PacPublishingService.publish(location, designId, PacPublishingService._XML, true, xml.getPath()));
		statuses.addAll(PacPublishingService.publish(location, designId, PacPublishingService._HTML, true, html.getPath()));
		if (!statuses.isEmpty()) {
			return "the publishing reports " + statuses; //$NON-NLS-1$
		}
		String xmlText = read(xml.getName());
		if (!xmlText.contains("<rpp:program id=\"" + designId + "\"") || !xmlText.contains("customer record") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				|| !xmlText.contains("<rpp:standardsegment") || !xmlText.contains("<rpp:dataelement")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the XML is " + xmlText; //$NON-NLS-1$
		}
		String htmlText = read(html.getName());
		if (!htmlText.contains("<a href=\"#" + designId + "\">PGM001</a>") || !htmlText.contains("<td>customer record</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				|| !new File(out, "rpp.css").exists()) { //$NON-NLS-1$
			return "the HTML is " + htmlText; //$NON-NLS-1$
		}
		PacPublishingPattern pattern = pattern(PacPublishingPattern.OutputFormat._CSV, "pgm.csv"); //$NON-NLS-1$
		statuses = new PacPublishingSerializer(pattern).serialize(new NullProgressMonitor());
		String csv = read("pgm.csv"); //$NON-NLS-1$
		String[] rows = csv.split("\\R"); //$NON-NLS-1$
		if (!statuses.isEmpty() || rows.length != 3 || !rows[0].startsWith("Class;") || !rows[1].startsWith("Program;") //$NON-NLS-1$ //$NON-NLS-2$
				|| !rows[1].contains(";PGM001;") || !rows[2].startsWith("StandardSegment;")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the CSV is " + csv + " " + statuses; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	/** Publishing of the program and the segment to one external file */
	private PacPublishingPattern pattern(PacPublishingPattern.OutputFormat format, String fileName) {
		PacPublishingPattern pattern = new PacPublishingPattern();
		pattern._metaDocuments = new ArrayList<Document>();
		pattern._metaDocuments.add(location.getElement(program.getDesignId(PROJECT)).getDocument());
		pattern._metaDocuments.add(location.getElement(saved.get(3).getDesignId(PROJECT)).getDocument());
		pattern._outputFormat = format;
		pattern._outputStructure = PacPublishingPattern.OutputStructure._FILE;
		pattern._outputTarget = PacPublishingPattern.OutputTarget._EXTERNAL;
		pattern._fileExternalName = new File(out, fileName).getPath();
		pattern._title = "Designs"; //$NON-NLS-1$
		return pattern;
	}

	/** The class and feature pages' choice (getter names by declaring interface) limits what is published. */
	private String publishCheckedFeatures() throws Exception {
		PacPublishingPattern pattern = pattern(PacPublishingPattern.OutputFormat._XML, "features.xml"); //$NON-NLS-1$
		pattern._checkedClasses = new HashSet<String>(Arrays.asList(com.ibm.pdp.maf.rpp.pac.program.Program.class.getName()));
		Map<String, Set<String>> features = new HashMap<String, Set<String>>();
		features.put(com.ibm.pdp.maf.rpp.kernel.RadicalElement.class.getName(), new HashSet<String>(Arrays.asList("getName"))); //$NON-NLS-1$
		pattern._checkedFeatures = features;
		List<IStatus> statuses = new PacPublishingSerializer(pattern).serialize(new NullProgressMonitor());
		String xmlText = read("features.xml"); //$NON-NLS-1$
		if (!statuses.isEmpty() || !xmlText.contains(" name=\"PGM001\"") || xmlText.contains("customer record") //$NON-NLS-1$ //$NON-NLS-2$
				|| xmlText.contains("CU10")) { //$NON-NLS-1$
			return "the XML is " + xmlText + " " + statuses; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	/** A volume whose title line heads the program that its call line calls, to XML and HTML. */
	private String generateVolume() throws Exception {
		PacbaseFactory pacbase = PacbaseFactory.eINSTANCE;
		PacVolume volume = pacbase.createPacVolume();
		volume.setName("VOL001"); //$NON-NLS-1$
		PacTitleLine title = pacbase.createPacTitleLine();
		title.setLevel(1);
		title.setText("Programs"); //$NON-NLS-1$
		PacCallLine call = pacbase.createPacCallLine();
		call.setCalledInstance(program);
		volume.getDLines().add(title);
		volume.getDLines().add(call);
		for (PacVolumePattern.OutputFormat format : PacVolumePattern.OutputFormat.values()) {
			PacVolumePattern pattern = new PacVolumePattern();
			pattern._outputFormat = format;
			pattern._outputTarget = PacVolumePattern.OutputTarget._EXTERNAL;
			pattern._fileExternalName = new File(out, "volume." + format).getPath(); //$NON-NLS-1$
			List<IStatus> statuses = new PacVolumeSerializer(pattern).serialize(volume, new NullProgressMonitor());
			if (!statuses.isEmpty()) {
				return "the volume generation reports " + statuses; //$NON-NLS-1$
			}
		}
		String xmlText = read("volume._XML"); //$NON-NLS-1$
		if (!xmlText.contains("type=\"titleLine\"") || !xmlText.contains("<rpp:program id=") || !xmlText.contains("customer record")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return "the volume XML is " + xmlText; //$NON-NLS-1$
		}
		String htmlText = read("volume._HTML"); //$NON-NLS-1$
		if (!htmlText.contains("<a href=\"#title1\">Programs</a>") || !htmlText.contains("PGM001") //$NON-NLS-1$ //$NON-NLS-2$
				|| !htmlText.contains("<td>customer record</td>") || !new File(out, "volume.css").exists()) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the volume HTML is " + htmlText; //$NON-NLS-1$
		}
		// A call line whose program cannot be read is reported and closed before the next line.
		PacProgram missing = pacbase.createPacProgram();
		missing.setProject(PROJECT);
		missing.setPackage(""); //$NON-NLS-1$
		missing.setName("PGM999"); //$NON-NLS-1$
		PacCallLine unread = pacbase.createPacCallLine();
		unread.setCalledInstance(missing);
		volume.getDLines().add(0, unread);
		PacVolumePattern pattern = new PacVolumePattern();
		pattern._outputFormat = PacVolumePattern.OutputFormat._XML;
		pattern._outputTarget = PacVolumePattern.OutputTarget._EXTERNAL;
		pattern._fileExternalName = new File(out, "unread.xml").getPath(); //$NON-NLS-1$
		List<IStatus> statuses = new PacVolumeSerializer(pattern).serialize(volume, new NullProgressMonitor());
		xmlText = read("unread.xml"); //$NON-NLS-1$
		return statuses.size() == 1 && xmlText.indexOf("</rpp:line>") < xmlText.indexOf("titleLine") ? null //$NON-NLS-1$ //$NON-NLS-2$
				: "the volume XML with an unread program is " + xmlText + " " + statuses; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
