package com.ibm.pdp.pdpeditor.test;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.service.GenerationService;
import com.ibm.pdp.framework.test.TestPattern;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacRadicalEntityWizardPage;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.micropattern.analyzer.MPAbstractAnalyzer;
import com.ibm.pdp.pacbase.preferences.PdpPacPreferencePage;
import com.ibm.pdp.pdpeditor.editor.FoldingCollapseAllAction;
import com.ibm.pdp.pdpeditor.editor.FoldingExpandAllAction;
import com.ibm.pdp.pdpeditor.editor.PdpCobolEditor2;
import com.ibm.pdp.pdpeditor.editor.PdpCobolSourceViewer;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Test application of launch/workbench-test.sh for the PDP COBOL editor. In a running workbench, a
 * data element is generated through the framework with the framework test's pattern; the program
 * (with its .pdp partner) opens in the PDP COBOL editor; its content assist proposes, after a "*!"
 * typed in the procedure division, the micro-pattern contributed by this bundle; its folds collapse
 * and expand; in a Pacbase batch program a typed micro-pattern is painted and expanded, and the
 * program, changed on disk, opens again, also with CR LF line ends. It prints "pdpeditor: N passed, M
 * failed".
 */
public class PdpEditorTestApplication implements IApplication {

	/** The micro-pattern that this bundle contributes to the analyzer extension point. */
	public static class ZZAnalyzer extends MPAbstractAnalyzer {
		public List<ReferencedEntity> getReferencedEntities(String text, int beginIdx, int endIdx) {
			return Collections.emptyList();
		}
	}

	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("pdpeditor"); //$NON-NLS-1$

	private IFile program;
	private PdpCobolEditor2 editor;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			// first: the Pacbase generation sets the system's line separator, as in a user's session
			checks.check("Pacbase micro-pattern typed, expanded and reopened", this::pacbaseMicroPattern); //$NON-NLS-1$
			checks.check("expanded micro-pattern reopened with CR LF line ends", this::crLfMicroPattern); //$NON-NLS-1$
			checks.check("Generated Code Structure view of a program opened in the editor", this::generatedCodeStructure); //$NON-NLS-1$
			checks.check("open generated COBOL", this::open); //$NON-NLS-1$
			if (editor != null) {
				checks.check("generated code in the preference colours", this::colours); //$NON-NLS-1$
				checks.check("micro-pattern content assist", this::proposeMicroPatterns); //$NON-NLS-1$
				checks.check("folding", this::fold); //$NON-NLS-1$
			}
		});
	}

	@Override
	public void stop() {
	}

	/** The generated program opens, by its .cbl extension, in the PDP COBOL editor, tied to its controller. */
	private String open() throws Exception {
		program = generate();
		IEditorPart part = IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), program);
		if (!(part instanceof PdpCobolEditor2)) {
			return "the program opens in " + part; //$NON-NLS-1$
		}
		editor = (PdpCobolEditor2) part;
		editor.setFocus();
		settle();
		if (editor.getController() == null || !(editor.getViewer() instanceof PdpCobolSourceViewer)
				|| !editor.getDocument().get().contains("PROGRAM-ID. CUSTNO.")) { //$NON-NLS-1$
			return "the editor is not tied to the program's controller: " + editor.getController(); //$NON-NLS-1$
		}
		return null;
	}

	/** The generated code is painted in the generated-code colours of the Pacbase preferences, by their defaults. */
	private String colours() {
		int offset = editor.getDocument().get().indexOf("PROGRAM-ID. CUSTNO."); //$NON-NLS-1$
		StyleRange style = editor.getViewer().getTextWidget().getStyleRangeAtOffset(offset);
		RGB background = style == null || style.background == null ? null : style.background.getRGB();
		if (!PdpPacPreferencePage.DEFAULT_PDP_BACKGROUND_COLOR_RGB.equals(background)) {
			return "the generated code's background is " + background; //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * In a Pacbase batch program opened in the editor, GFT typed in the procedure division is
	 * coloured, then expanded by the program's next generation; changed on disk, the program opens
	 * again in the editor. No editor code fails on the micro-pattern's line.
	 */
	private String pacbaseMicroPattern() throws Exception {
		List<IStatus> failures = new ArrayList<IStatus>();
		ILogListener listener = (status, plugin) -> {
			if (status.getException() instanceof RuntimeException) {
				failures.add(status);
			}
		};
		String designId = batch("ORDER", "LIB", "PGM001"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IGenResult result = GenerationService.generate(designId, "com.ibm.pdp.pacbase.batch", new NullProgressMonitor()); //$NON-NLS-1$
		if (result.getGenStatus().getState() != 0) {
			return "the generation failed: " + result.getGenStatus().getMessages().next().getText(); //$NON-NLS-1$
		}
		IFile file = PdpTool.getFile(PdpTool.addRPPFolderToFileName(result.getGeneratedElements().next().getGenerarationOutput().getResource()));
		Platform.addLogListener(listener);
		try {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			PdpCobolEditor2 cobol = (PdpCobolEditor2) IDE.openEditor(page, file);
			IDocument document = cobol.getDocument();
			int procedure = document.getLineOffset(document.getLineOfOffset(document.get().indexOf("PROCEDURE DIVISION.")) + 1); //$NON-NLS-1$
			document.replace(procedure, 0, "      *!GFT\n"); //$NON-NLS-1$
			settle();
			cobol.doSave(null);
			GenerationService.generate(designId, "com.ibm.pdp.pacbase.batch", new NullProgressMonitor()); //$NON-NLS-1$
			settle();
			if (!document.get().contains("*!GFT id=")) { //$NON-NLS-1$
				return "GFT did not expand: " + document.get(); //$NON-NLS-1$
			}
			page.closeEditor(cobol, false);
			String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
			file.setContents(new ByteArrayInputStream(text.replace("      *!GFT", "      * CHANGED ON DISK\n      *!GFT").getBytes(StandardCharsets.UTF_8)), true, false, null); //$NON-NLS-1$ //$NON-NLS-2$
			IEditorPart reopened = IDE.openEditor(page, file);
			settle();
			if (!(reopened instanceof PdpCobolEditor2)) {
				return "the changed program opens in " + reopened; //$NON-NLS-1$
			}
			page.closeEditor(reopened, false);
		} finally {
			Platform.removeLogListener(listener);
		}
		return failures.isEmpty() ? null : "the editor failed: " + failures.get(0).getException(); //$NON-NLS-1$
	}

	/** A batch program of a new library, saved in the project: its design id. */
	private static String batch(String application, String libraryName, String name) throws Exception {
		PacLibrary library = PacbaseFactory.eINSTANCE.createPacLibrary();
		library.setLabel(application + " APPLICATION"); //$NON-NLS-1$
		WorkbenchChecks.save(library, libraryName);
		PacProgram batch = PacbaseFactory.eINSTANCE.createPacProgram();
		batch.setGenerationParameter(library);
		batch.setLabel(application + " BATCH"); //$NON-NLS-1$
		batch.setVariante(PacProgramVariantValues._X_LITERAL);
		WorkbenchChecks.save(batch, name);
		return batch.getDesignId(PROJECT);
	}

	/**
	 * A batch program whose GFT the editor's save and the next generation expand, written again with
	 * CR LF line ends and a user line, as files made on Windows come, opens in the editor with that line.
	 */
	private String crLfMicroPattern() throws Exception {
		String designId = batch("STOCK", "STL", "ST0010"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IGenResult result = GenerationService.generate(designId, "com.ibm.pdp.pacbase.batch", new NullProgressMonitor()); //$NON-NLS-1$
		IFile file = PdpTool.getFile(PdpTool.addRPPFolderToFileName(result.getGeneratedElements().next().getGenerarationOutput().getResource()));
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PdpCobolEditor2 cobol = (PdpCobolEditor2) IDE.openEditor(page, file);
		IDocument document = cobol.getDocument();
		document.replace(document.getLineOffset(document.getLineOfOffset(document.get().indexOf("PROCEDURE DIVISION.")) + 1), 0, "      *!GFT\n"); //$NON-NLS-1$ //$NON-NLS-2$
		cobol.doSave(null);
		GenerationService.generate(designId, "com.ibm.pdp.pacbase.batch", new NullProgressMonitor()); //$NON-NLS-1$
		settle();
		cobol.doSave(null);
		page.closeEditor(cobol, false);
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8).replace("\r\n", "\n") //$NON-NLS-1$ //$NON-NLS-2$
				.replace("      *!GFT", "      * USER LINE\n      *!GFT").replace("\n", "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (!text.contains("*!GFT id=")) { //$NON-NLS-1$
			return "GFT did not expand: " + text; //$NON-NLS-1$
		}
		file.setContents(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), true, false, null);
		IEditorPart reopened = IDE.openEditor(page, file);
		settle();
		String problem = reopened instanceof PdpCobolEditor2 && ((PdpCobolEditor2) reopened).getDocument().get().contains("      * USER LINE\r\n") //$NON-NLS-1$
				? null : "the CR LF program opens in " + reopened; //$NON-NLS-1$
		page.closeEditor(reopened, false);
		return problem;
	}

	/**
	 * A batch program made by the New wizards, generated from the explorer's Generate menu, generated
	 * again from it over its changed COBOL and opened in the editor while the Generated Code Structure
	 * view is shown: the view lists the program's nodes, with their icons, and no error is raised.
	 */
	private String generatedCodeStructure() throws Exception {
		PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("pacbase", "paclibrary", PROJECT, "GCS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("STRUCTURE APPLICATION"); //$NON-NLS-1$
		PTElement library = WorkbenchChecks.NewWizard.finish(wizard);
		wizard = WorkbenchChecks.NewWizard.open("pacbase", "pacprogram", PROJECT, "PGMGCS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		wizard._entityPage._txtLabel.setText("STRUCTURE BATCH"); //$NON-NLS-1$
		((PacRadicalEntityWizardPage) wizard._entityPage)._calledLibrary = (PacLibrary) PTResourceManager.loadResource(library.getDocument(), PTNature.getPaths(PROJECT), null);
		PTElement program = WorkbenchChecks.NewWizard.finish(wizard);
		// the batch variant, which the program's editor sets on its definition page
		PacProgram batch = (PacProgram) PTResourceManager.loadResource(program.getDocument(), PTNature.getPaths(PROJECT), null);
		batch.setVariante(PacProgramVariantValues._X_LITERAL);
		batch.save();
		Action generate = WorkbenchChecks.GenerateMenu.item(program.getDocument(), "com.ibm.pdp.pacbase.batch"); //$NON-NLS-1$
		if (generate == null) {
			return "the Generate menu offers no batch generation"; //$NON-NLS-1$
		}
		generate.run();
		// the program's COBOL, as the user finds it in the workspace
		IFile file = WorkbenchChecks.workspaceFile("PGMGCS.cbl"); //$NON-NLS-1$
		if (file == null) {
			return "the generation wrote no PGMGCS.cbl"; //$NON-NLS-1$
		}
		// a micro-pattern that no handler knows, typed by the user and generated again: a problem of the program's nodes
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		file.setContents(new ByteArrayInputStream((text + "      *!XYZ\n").getBytes(StandardCharsets.UTF_8)), true, false, null); //$NON-NLS-1$
		List<IStatus> failures = new ArrayList<IStatus>();
		// the errors that the generation from the menu, the view and its decorations raise, not those of other jobs running meanwhile
		ILogListener listener = (status, plugin) -> {
			if (status.getException() instanceof RuntimeException && Arrays.stream(status.getException().getStackTrace())
					.anyMatch(frame -> frame.getClassName().matches("com\\.ibm\\.pdp\\.(framework\\.(views|designview)|generation)\\..*"))) { //$NON-NLS-1$
				failures.add(status);
			}
		};
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		GeneratedCodeStructureTreeView view = (GeneratedCodeStructureTreeView) page.showView(GeneratedCodeStructureTreeView.ID);
		Platform.addLogListener(listener);
		try {
			// generated again from the menu, as the user does, over the program's existing COBOL
			generate.run();
			settle();
			if (!failures.isEmpty()) {
				return "the generation again failed: " + failures.get(0).getException(); //$NON-NLS-1$
			}
			IEditorPart cobol = IDE.openEditor(page, file);
			settle();
			Tree tree = view.getTreeViewer().getTree();
			if (!failures.isEmpty()) {
				return "the view failed: " + failures.get(0).getException(); //$NON-NLS-1$
			}
			if (tree.getItemCount() == 0 || tree.getItem(0).getImage() == null) {
				return "the view lists " + tree.getItemCount() + " nodes, the first without an icon"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			page.closeEditor(cobol, false);
		} finally {
			Platform.removeLogListener(listener);
			page.hideView(view);
		}
		return null;
	}

	/**
	 * After "*!" typed on a new line of the procedure division, the contributed micro-pattern is
	 * proposed and inserted after it; a micro-pattern handler's proposal replaces it.
	 */
	private String proposeMicroPatterns() throws Exception {
		IDocument document = editor.getDocument();
		int line = document.get().indexOf("           STOP RUN."); //$NON-NLS-1$
		document.replace(line, 0, "      *!\n"); //$NON-NLS-1$
		int offset = line + "      *!".length(); //$NON-NLS-1$
		List<String> displays = new ArrayList<String>();
		ICompletionProposal zz = null;
		for (ICompletionProposal proposal : proposals(offset)) {
			displays.add(proposal.getDisplayString());
			if (zz == null && proposal.getDisplayString().contains("ZZ")) { //$NON-NLS-1$
				zz = proposal;
			}
		}
		if (zz == null) {
			return "the proposals are " + displays; //$NON-NLS-1$
		}
		zz.apply(document);
		String inserted = document.get(line, document.getLineLength(document.getLineOfOffset(line)));
		if (!inserted.startsWith("      *!ZZ") || !inserted.contains("DE=")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the proposal inserted " + inserted; //$NON-NLS-1$
		}
		// a proposal of a micro-pattern handler, "*!" with its id, takes the place of the typed "*!"
		document.replace(line, 0, "      *!\n"); //$NON-NLS-1$
		for (ICompletionProposal proposal : proposals(offset)) {
			if (proposal.getDisplayString().startsWith("*!")) { //$NON-NLS-1$
				proposal.apply(document);
				inserted = document.get(line, document.getLineLength(document.getLineOfOffset(line)));
				if (!inserted.startsWith("      " + proposal.getDisplayString()) || inserted.contains("*!*!")) { //$NON-NLS-1$ //$NON-NLS-2$
					return "the handler's proposal inserted " + inserted; //$NON-NLS-1$
				}
				break;
			}
		}
		int identification = document.get().indexOf("       PROGRAM-ID."); //$NON-NLS-1$
		for (ICompletionProposal proposal : proposals(identification)) {
			if (proposal.getDisplayString().contains("ZZ")) { //$NON-NLS-1$
				return "a micro-pattern of the procedure division is proposed in the identification division"; //$NON-NLS-1$
			}
		}
		return null;
	}

	/** The proposals of the editor's content assistant, as the viewer asks them at an offset. */
	private ICompletionProposal[] proposals(int offset) throws Exception {
		Field field = SourceViewer.class.getDeclaredField("fContentAssistant"); //$NON-NLS-1$
		field.setAccessible(true);
		ContentAssistant assistant = (ContentAssistant) field.get(editor.getViewer());
		ICompletionProposal[] proposals = assistant.getContentAssistProcessor(IDocument.DEFAULT_CONTENT_TYPE)
				.computeCompletionProposals(editor.getViewer(), offset);
		return proposals == null ? new ICompletionProposal[0] : proposals;
	}

	/**
	 * The editor folds its COBOL divisions; the collapse and expand actions of its context menu fold
	 * and unfold them, and a region of generated code given by the framework folds collapsed.
	 */
	private String fold() throws Exception {
		ProjectionAnnotationModel model = (ProjectionAnnotationModel) editor.getAnnotationModel();
		int lines = editor.getDocument().getNumberOfLines();
		if (model == null || folds(model, false) != 2) {
			return "the divisions give " + (model == null ? "no" : folds(model, false)) + " expanded folds"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		new FoldingCollapseAllAction(editor).run();
		int collapsedLines = editor.getViewer().getTextWidget().getLineCount();
		if (folds(model, true) != 2 || collapsedLines >= lines) {
			return "collapse all leaves " + collapsedLines + " of " + lines + " lines"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		new FoldingExpandAllAction(editor).run();
		if (folds(model, false) != 2 || editor.getViewer().getTextWidget().getLineCount() != lines) {
			return "expand all shows " + editor.getViewer().getTextWidget().getLineCount() + " of " + lines + " lines"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		IDocument document = editor.getDocument();
		int start = document.get().indexOf("       IDENTIFICATION"); //$NON-NLS-1$
		int end = document.get().indexOf("       PROCEDURE"); //$NON-NLS-1$
		List<Position> generated = new ArrayList<Position>();
		generated.add(new Position(start, end - start));
		editor.updatePdpFoldingRegions(generated, true);
		if (folds(model, true) != 1 || folds(model, false) != 0
				|| editor.getViewer().getTextWidget().getLineCount() != lines - 1) {
			return "the generated region folds to " + editor.getViewer().getTextWidget().getLineCount() + " of " + lines + " lines"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		editor.getSite().getPage().closeEditor(editor, false);
		return null;
	}

	private static int folds(ProjectionAnnotationModel model, boolean collapsed) {
		int count = 0;
		for (Iterator<?> it = model.getAnnotationIterator(); it.hasNext();) {
			Object annotation = it.next();
			if (annotation instanceof ProjectionAnnotation && ((ProjectionAnnotation) annotation).isCollapsed() == collapsed) {
				count++;
			}
		}
		return count;
	}

	private static void settle() throws InterruptedException {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			while (display.readAndDispatch()) {
			}
			Thread.sleep(50);
		}
	}

	/** The data element CUSTNO of a design project, generated through the service: the program and its .pdp partner. */
	private static IFile generate() throws Exception {
		IProject cobol = ResourcesPlugin.getWorkspace().getRoot().getProject("Cobol"); //$NON-NLS-1$
		cobol.create(null);
		cobol.open(null);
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
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject(PROJECT, location.getName(), ""); //$NON-NLS-1$
			location.getDesignPath(true);
			custNo.setMasterStateId(custNo.getStateId());
			custNo.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		List<Reference> references = location.addContents(custNo);
		Set<String> scope = new HashSet<String>();
		scope.add("public"); //$NON-NLS-1$
		scope.add("design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(custNo.getDesignId(PROJECT)).getDocument());
		MetadataAccess.getMetadataAccess().writeReferences(scope, references);
		PTModelManager.fireResourceChange(false);
		IGenResult result = GenerationService.generate(custNo.getDesignId(PROJECT), TestPattern.NAME, new NullProgressMonitor());
		if (result == null || result.getGenStatus().getState() != 0) {
			throw new IllegalStateException("the generation failed"); //$NON-NLS-1$
		}
		IFile file = PdpTool.getFile(TestPattern.output(custNo));
		if (!file.exists() || !PdpTool.getFile(PdpTool.computePdpFileLocationFromSourceFileLocation(file.getFullPath().toString())).exists()) {
			throw new IllegalStateException("no program and .pdp partner at " + file.getFullPath()); //$NON-NLS-1$
		}
		return file;
	}
}
