package com.ibm.pdp.framework.test;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.EditTreeFilter;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.framework.CheckerOfSynchroBetweenPdpFileAndFile;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.annotations.DesynchroSourceAndPdpQuickFixer;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.service.GenerationService;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeViewContentProvider;
import com.ibm.pdp.generation.manager.GenerationCacheController;
import com.ibm.pdp.generation.manager.GenerationCacheData;
import com.ibm.pdp.generation.manager.view.GenerationManagerView;
import com.ibm.pdp.generation.manager.view.Messages;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.references.associate.DesignGeneratedAssociation;
import com.ibm.pdp.references.associate.RecomputeLinksAction;
import com.ibm.pdp.references.entityduplication.DuplicateAction;
import com.ibm.pdp.references.entityduplication.DuplicationWizardDialog;
import com.ibm.pdp.references.quickfix.DesynchronizedFileQuickFixer;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh for the generation framework. In a running
 * workbench, a data element of a design project is generated through GenerationService with the
 * bundle's TestPattern (contributed to the framework's pattern extension point), which gives the
 * program and its .pdp partner, whose tags the Generated Code Structure view's content provider
 * shows; the desynchronization markers get their quick fixes, which generate again; the Generation
 * Manager view's states tell what is to regenerate, and its export writes them as CSV; the links
 * recomputed from the .pdp files associate a generated program with its design in the explorer;
 * and a program is duplicated through the duplication wizard. It prints "framework: N passed, M
 * failed".
 */
public class FrameworkTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("framework"); //$NON-NLS-1$

	private DataElement element;
	private IFile program;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(this::runChecks);
	}

	@Override
	public void stop() {
	}

	private void runChecks() {
		checks.check("generation", this::generate); //$NON-NLS-1$
		if (program == null) {
			return;
		}
		checks.check("structure view", this::showTags); //$NON-NLS-1$
		checks.check("source and pdp marker", this::fixSourceOutOfStepWithPdp); //$NON-NLS-1$
		checks.check("generation manager states", this::computeStates); //$NON-NLS-1$
		checks.check("generation manager filter scope", this::filterStates); //$NON-NLS-1$
		checks.check("desynchronized file marker", this::fixDesynchronizedFile); //$NON-NLS-1$
		checks.check("design-generated associations", this::recomputeAssociations); //$NON-NLS-1$
		checks.check("entity duplication", this::duplicate); //$NON-NLS-1$
	}

	/** The data element is generated through the service: the program and its .pdp partner are written. */
	private String generate() throws Exception {
		IProject cobol = ResourcesPlugin.getWorkspace().getRoot().getProject("Cobol"); //$NON-NLS-1$
		cobol.create(null);
		cobol.open(null);
		PTLocation location = PTModelManager.openLocation(LOCATION);
		PTModelManager.setSelectedLocation(location, true);
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataElement custNo = factory.createDataElement();
		custNo.setDataDescription(factory.createDataElementDescription());
		custNo.setLabel("Customer number"); //$NON-NLS-1$
		save(location, custNo, "CUSTNO"); //$NON-NLS-1$
		IGenResult result = GenerationService.generate(custNo.getDesignId(PROJECT), TestPattern.NAME, new NullProgressMonitor());
		if (result == null || result.getGenStatus().getState() != 0) {
			return "the generation failed: " + (result == null ? null : result.getGenStatus().getMessages().next().getText()); //$NON-NLS-1$
		}
		IFile file = PdpTool.getFile(TestPattern.output(custNo));
		if (!file.exists() || !read(file).contains("PROGRAM-ID. CUSTNO.")) { //$NON-NLS-1$
			return "no program generated at " + file.getFullPath(); //$NON-NLS-1$
		}
		IFile pdp = PdpTool.getFile(PdpTool.computePdpFileLocationFromSourceFileLocation(file.getFullPath().toString()));
		if (!pdp.exists() || !read(pdp).contains(TestPattern.NAME)) {
			return "no .pdp partner at " + pdp.getFullPath(); //$NON-NLS-1$
		}
		element = custNo;
		program = file;
		return null;
	}

	/** The content provider of the Generated Code Structure view shows the tags of the generated program. */
	private String showTags() {
		IController controller = ControllerFactory.getInstance().getController(program.getFullPath().toString());
		IEditTree tree = controller.getTextProcessor().getEditTree();
		GeneratedCodeStructureTreeViewContentProvider provider = new GeneratedCodeStructureTreeViewContentProvider();
		provider.set_editTreeFilter(new EditTreeFilter());
		List<String> tags = new ArrayList<String>();
		List<Object> nodes = new ArrayList<Object>(List.of(provider.getElements(tree)));
		while (!nodes.isEmpty()) {
			ITextNode node = (ITextNode) nodes.remove(0);
			tags.add(node.enclosingTagName());
			if (provider.hasChildren(node)) {
				nodes.addAll(List.of(provider.getChildren(node)));
			}
		}
		return tags.contains("IDENTIFICATION") && tags.contains("PROCEDURE") ? null : "the view shows " + tags; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A program replaced by the text of another generation is out of step with its .pdp file: the
	 * .pdp file is backed up and the source marked; the quick fix restores the backup and generates
	 * again.
	 */
	private String fixSourceOutOfStepWithPdp() throws Exception {
		String name = program.getFullPath().toString();
		String pdpName = PdpTool.computePdpFileLocationFromSourceFileLocation(name);
		String other = read(program).replace(TestPattern.NAME, "another.pattern"); //$NON-NLS-1$
		program.setContents(new ByteArrayInputStream(other.getBytes(StandardCharsets.UTF_8)), true, false, null);
		IController controller = ControllerFactory.getInstance().getController(name);
		CheckerOfSynchroBetweenPdpFileAndFile.controlDesynchronizationBetweenSourceFileAndPdpFile(controller,
				controller.getTextProcessor(), other, pdpName, program);
		IMarker[] markers = program.findMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker", false, IResource.DEPTH_ZERO); //$NON-NLS-1$
		if (markers.length != 1 || !PdpTool.getFile(pdpName + ".BAK").exists()) { //$NON-NLS-1$
			return markers.length + " markers, and no backup of the .pdp file"; //$NON-NLS-1$
		}
		IMarkerResolution[] fixes = new DesynchroSourceAndPdpQuickFixer().getResolutions(markers[0]);
		if (fixes.length != 1) {
			return fixes.length + " quick fixes"; //$NON-NLS-1$
		}
		fixes[0].run(markers[0]);
		if (!program.exists() || !read(program).startsWith("      *" + TestPattern.NAME)) { //$NON-NLS-1$
			return "the quick fix did not generate the program again"; //$NON-NLS-1$
		}
		if (PdpTool.getFile(pdpName + ".BAK").exists() || program.findMarkers(null, true, IResource.DEPTH_ZERO).length != 0) { //$NON-NLS-1$
			return "the backup or the marker is left"; //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * The Generation Manager view's states: the program is in step with its design, and once the
	 * design is changed it is to regenerate, naming the design; its export writes that as CSV.
	 */
	private String computeStates() throws Exception {
		GenerationCacheData data = state();
		if (data == null || !TestPattern.NAME.equals(data.getPatternName()) || data.isToReGenerate()) {
			return "the state of the program in step: " + describe(data); //$NON-NLS-1$
		}
		element.setLabel("Customer identifier"); //$NON-NLS-1$
		save(PTModelManager.getLocation(LOCATION), element, "CUSTNO"); //$NON-NLS-1$
		data = state();
		if (data == null || !data.isToReGenerate() || !data.getDesynchroMessage().contains("CUSTNO")) { //$NON-NLS-1$
			return "the state of the program after its design changed: " + describe(data); //$NON-NLS-1$
		}
		// the view's toolbar export, finished in its wizard with the file a user types
		GenerationManagerView view = (GenerationManagerView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView(GenerationManagerView.class.getName());
		IAction export = null;
		for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems()) {
			if (item instanceof ActionContributionItem && ((ActionContributionItem) item).getAction() instanceof PTExportQueryAction) {
				export = ((ActionContributionItem) item).getAction();
			}
		}
		if (export == null) {
			return "the view's toolbar has no export"; //$NON-NLS-1$
		}
		File csv = File.createTempFile("generation", ".csv"); //$NON-NLS-1$ //$NON-NLS-2$
		String[] title = new String[1];
		onDialog(WizardDialog.class, shell -> {
			title[0] = shell.getText();
			for (Control control : controls(shell)) {
				if (control instanceof Text) {
					((Text) control).setText(csv.getPath());
				} else if (control instanceof Button && IDialogConstants.FINISH_LABEL.equals(((Button) control).getText())) {
					control.notifyListeners(SWT.Selection, new Event());
				}
			}
		});
		export.run();
		List<String> lines = Files.readAllLines(csv.toPath());
		csv.delete();
		// as many header cells as row cells, quoted cells aside
		char separator = PTWizardLabel.getString(PTWizardLabel._CSV_SEPARATOR).charAt(0);
		long[] cells = lines.stream().mapToLong(line -> line.replaceAll("\"[^\"]*\"", "").chars().filter(c -> c == separator).count()).toArray(); //$NON-NLS-1$ //$NON-NLS-2$
		if (!com.ibm.pdp.generation.manager.view.Messages.GenerationManagerView_export.equals(title[0]) || lines.size() != 2 || cells[0] != cells[1]
				|| !lines.get(0).startsWith("Design") || !lines.get(1).contains(program.getFullPath().toString()) //$NON-NLS-1$
				|| !lines.get(1).contains(com.ibm.pdp.generation.manager.Messages.GenerationCache_Yes)) {
			return "the export wrote " + lines; //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * The program of a changed design is marked as desynchronized; the quick fix generates it again
	 * and removes the marker.
	 */
	private String fixDesynchronizedFile() throws Exception {
		String name = program.getFullPath().toString();
		IController controller = ControllerFactory.getInstance().getController(name);
		String logical = controller.getGenerationLink().getGenerationOutput().getLogicalFileName();
		settle();
		if (!SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logical, name)) {
			return "the program of the changed design does not need a generation"; //$NON-NLS-1$
		}
		IMarker[] markers = program.findMarkers("com.ibm.pdp.desynchronized_generated_file_marker", false, IResource.DEPTH_ZERO); //$NON-NLS-1$
		if (markers.length != 1) {
			return markers.length + " markers"; //$NON-NLS-1$
		}
		IMarkerResolution[] fixes = new DesynchronizedFileQuickFixer().getResolutions(markers[0]);
		if (fixes.length != 1) {
			return fixes.length + " quick fixes"; //$NON-NLS-1$
		}
		fixes[0].run(markers[0]);
		settle();
		if (!read(program).contains("Customer identifier")) { //$NON-NLS-1$
			return "the quick fix did not generate the program again"; //$NON-NLS-1$
		}
		if (program.findMarkers("com.ibm.pdp.desynchronized_generated_file_marker", false, IResource.DEPTH_ZERO).length != 0 //$NON-NLS-1$
				|| SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logical, name)) {
			return "the program is still desynchronized"; //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * A generated program: once the explorer's Recompute links action has rebuilt the links from the
	 * workspace's .pdp files, its design lists the program among its associations.
	 */
	private String recomputeAssociations() throws Exception {
		PTLocation location = PTModelManager.getLocation(LOCATION);
		PacProgram pgm = PacbaseFactory.eINSTANCE.createPacProgram();
		pgm.setLabel("Order batch"); //$NON-NLS-1$
		save(location, pgm, "PGM001"); //$NON-NLS-1$
		String designId = pgm.getDesignId(PROJECT);
		IGenResult result = GenerationService.generate(designId, TestPattern.NAME, new NullProgressMonitor());
		if (result == null || result.getGenStatus().getState() != 0) {
			return "the generation failed"; //$NON-NLS-1$
		}
		IFile file = PdpTool.getFile(TestPattern.output(pgm));
		onDialog(MessageDialog.class, shell -> ((MessageDialog) shell.getData()).close());
		new RecomputeLinksAction().run();
		List<String> associated = new ArrayList<String>();
		for (IPTAssociation association : location.getWrapper(designId).getAssociations()) {
			if (association instanceof DesignGeneratedAssociation && file.equals(((DesignGeneratedAssociation) association).getFile())) {
				return null;
			}
			associated.add(association.toString());
		}
		return "the design's associations are " + associated; //$NON-NLS-1$
	}

	/**
	 * The Duplicate action of a program, finished with a new name in the duplication wizard, saves
	 * the program's copy under that name.
	 */
	private String duplicate() throws Exception {
		PTLocation location = PTModelManager.getLocation(LOCATION);
		PacProgram pgm = PacbaseFactory.eINSTANCE.createPacProgram();
		pgm.setLabel("Invoice batch"); //$NON-NLS-1$
		save(location, pgm, "PGM010"); //$NON-NLS-1$
		PTElement element = location.getWrapper(pgm.getDesignId(PROJECT));
		DuplicateAction action = new DuplicateAction(new StructuredSelection(element));
		if (!action.isEnabled()) {
			return "the action is disabled for a program"; //$NON-NLS-1$
		}
		onDialog(DuplicationWizardDialog.class, shell -> {
			for (Control control : controls(shell)) {
				if (control instanceof Text && "PGM010".equals(((Text) control).getText())) { //$NON-NLS-1$
					((Text) control).setText("PGM011"); //$NON-NLS-1$
				}
			}
			for (Control control : controls(shell)) {
				if (control instanceof Button && IDialogConstants.FINISH_LABEL.equals(((Button) control).getText())) {
					control.notifyListeners(SWT.Selection, new Event());
				}
			}
		});
		action.run();
		Object copy = PTModelService.getResource(PROJECT, "", "PGM011", "pacprogram"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return copy instanceof PacProgram && "Invoice batch".equals(((PacProgram) copy).getLabel()) ? null : "the copy is " + copy; //$NON-NLS-1$ //$NON-NLS-2$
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

	/** The framework indexes the written .pdp files in its job, as a user who waits would see (at most 60 s). */
	private static void settle() throws InterruptedException {
		WorkbenchChecks.settle(1000, com.ibm.pdp.framework.Messages.Indexing_Title);
	}

	/**
	 * The Generation Manager view's menu offers its filter scope: with the Error column alone in
	 * it, the program to regenerate, in no error, leaves the table; To regenerate brings it back.
	 */
	private String filterStates() throws Exception {
		GenerationManagerView view = (GenerationManagerView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView("com.ibm.pdp.generation.manager.view.GenerationManagerView"); //$NON-NLS-1$
		List<IAction> filters = new ArrayList<IAction>();
		for (IContributionItem item : view.getViewSite().getActionBars().getMenuManager().getItems()) {
			if (item instanceof MenuManager && Messages.FilterActionGroup_FilterScope.equals(((MenuManager) item).getMenuText())) {
				for (IContributionItem filter : ((MenuManager) item).getItems()) {
					filters.add(((ActionContributionItem) filter).getAction());
				}
			}
		}
		Table table = table(view.getViewSite().getShell());
		if (filters.size() != 6 || table == null || table.getItemCount() != 1) {
			return "the filter scope holds " + filters.size() + " columns, the table " + (table == null ? null : table.getItemCount()) + " rows"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		// the filters take the active shell, as after a click on the view's menu
		view.getViewSite().getShell().forceActive();
		while (Display.getCurrent().readAndDispatch()) {
			// the activation
		}
		for (IAction filter : filters.subList(0, 5)) {
			filter.setChecked(false);
			filter.run();
		}
		int errorOnly = table.getItemCount();
		filters.get(4).setChecked(true);
		filters.get(4).run();
		if (errorOnly != 0 || table.getItemCount() != 1 || !Messages.GenerationCacheDataLabelProvider_To_regenerate.equals(table.getItem(0).getText(4))) {
			return "the rows in the scope of Error alone: " + errorOnly + ", with To regenerate: " + table.getItemCount(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	/** The Generation Manager's table, found by its Design column. */
	private static Table table(Composite parent) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Table && ((Table) child).getColumnCount() > 0
					&& Messages.GenerationManagerView_Header_design.equals(((Table) child).getColumn(0).getText())) {
				return (Table) child;
			}
			Table table = child instanceof Composite ? table((Composite) child) : null;
			if (table != null) {
				return table;
			}
		}
		return null;
	}

	private GenerationCacheData state() {
		GenerationCacheController.createGenerationCacheDatas(new NullProgressMonitor());
		for (GenerationCacheData data : GenerationCacheController.getCache().getGenerationCacheDatas()) {
			if (program.getFullPath().toString().equals(data.getGeneratedProductFullName())) {
				return data;
			}
		}
		return null;
	}

	private static String describe(GenerationCacheData data) {
		return data == null ? "none" //$NON-NLS-1$
				: data.getDesignName() + " " + data.getPatternName() + " to regenerate " + data.isToReGenerate() + " " + data.getDesynchroMessage(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static String read(IFile file) throws Exception {
		file.refreshLocal(IResource.DEPTH_ZERO, null);
		return new String(file.getContents().readAllBytes(), file.getCharset());
	}

	/** PTRadicalEntityWizard.performFinish for an entity of the wizard's page fields. */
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
		List<Reference> references = location.addContents(entity);
		Set<String> scope = new HashSet<String>();
		scope.add("public"); //$NON-NLS-1$
		scope.add("design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(entity.getDesignId(PROJECT)).getDocument());
		MetadataAccess.getMetadataAccess().writeReferences(scope, references);
		PTModelManager.fireResourceChange(false);
	}
}
