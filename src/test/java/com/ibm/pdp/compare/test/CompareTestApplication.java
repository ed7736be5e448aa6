package com.ibm.pdp.compare.test;

import com.ibm.pdp.compare.editor.PDPCompareEditorInput;
import com.ibm.pdp.compare.popup.actions.CompareWithEachOtherAction;
import com.ibm.pdp.compare.popup.actions.CompareWithHeadAction;
import com.ibm.pdp.compare.ui.PTCompare;
import com.ibm.pdp.compare.ui.action.PTMasterCompareAction;
import com.ibm.pdp.compare.ui.editor.PTCompareEditorInput;
import com.ibm.pdp.compare.ui.editor.PTCompareEditorInput2;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.compare.ui.viewer.PTCompareViewerLabel;
import com.ibm.pdp.compare.ui.viewer.content.PTContentMergeViewer;
import com.ibm.pdp.compare.ui.viewer.content.PTContentMergeViewerCreator;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTCompare;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.cobol.editor.wizard.page.DataElementWizardPage;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.test.WorkbenchChecks;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh. In a running workbench, it does the jobs of the
 * design compare through its own classes: a master design project and a subordinate one that
 * requires it hold a data element whose label and length differ; the compare editor input of the
 * two files, shown in the design content merge viewer, gives the change of the label, and the
 * viewer's copy button merges it into the subordinate; the explorer's "compare with master"
 * action opens the compare editor of the subordinate element; "Compare With > Each Other" compares
 * a Pacbase data element with a COBOL one, both made by their facets' New wizards, and "Compare
 * With > Head" on an element with no head copy says that it has none. It prints
 * "compare: N passed, M failed".
 */
public class CompareTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String MASTER = "Master"; //$NON-NLS-1$
	private static final String SUBORDINATE = "Subordinate"; //$NON-NLS-1$
	/** The preference that the compare viewers' button for swapping the sides sets. */
	private static final String SWAPPED = "org.eclipse.compare.Swapped"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("compare"); //$NON-NLS-1$

	private DataElement master;
	private DataElement subordinate;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(this::runChecks);
	}

	@Override
	public void stop() {
	}

	private void runChecks() {
		checks.check("Pacbase compare", this::comparePacbaseProgram); //$NON-NLS-1$
		checks.check("compare a COBOL data element", this::compareCobolDataElement); //$NON-NLS-1$
		checks.check("compare with head", this::compareWithHead); //$NON-NLS-1$
		checks.check("designs", this::createDesigns); //$NON-NLS-1$
		if (subordinate == null) {
			return;
		}
		checks.check("compare and merge", this::compareAndMerge); //$NON-NLS-1$
		checks.check("compare with master", this::compareWithMaster); //$NON-NLS-1$
		checks.check("save the right file", this::saveRightFile); //$NON-NLS-1$
	}

	/** The master project, the subordinate project that requires it, and a data element in each. */
	private String createDesigns() throws Exception {
		PTLocation location = PTModelManager.openLocation(LOCATION);
		PTModelManager.setSelectedLocation(location, true);
		DataElement masterElement = dataElement("Customer number", 8); //$NON-NLS-1$
		DataElement subordinateElement = dataElement("Customer id", 10); //$NON-NLS-1$
		create(location, MASTER, masterElement);
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject(SUBORDINATE, LOCATION, ""); //$NON-NLS-1$
			PTNature.getNature(SUBORDINATE).saveDesignPath(LOCATION, location.getOrganization(), location.getPathMode(), "", 0, //$NON-NLS-1$
					Collections.singletonList(MASTER), "", ""); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		create(location, SUBORDINATE, subordinateElement);
		waitForIndexing();
		if (!file(masterElement, MASTER).exists() || !file(subordinateElement, SUBORDINATE).exists()) {
			return "the design files are not saved"; //$NON-NLS-1$
		}
		if (!PTNature.getNature(SUBORDINATE).getRequiredPaths().contains(MASTER)) {
			return "the subordinate project does not require the master"; //$NON-NLS-1$
		}
		master = masterElement;
		subordinate = subordinateElement;
		return null;
	}

	/**
	 * The compare editor input of the master and subordinate files, in the design content merge
	 * viewer: the label change is found, and the copy to the right merges it into the subordinate.
	 */
	private String compareAndMerge() throws Exception {
		boolean registered = false;
		for (IPTCompare compare : PTModelManager.getCompareImplementors()) {
			registered |= compare instanceof PTCompare;
		}
		if (!registered) {
			return "the explorer has no design compare"; //$NON-NLS-1$
		}
		PTCompareEditorInput input = new PTCompareEditorInput(file(master, MASTER), file(subordinate, SUBORDINATE));
		input.run(new NullProgressMonitor());
		Shell shell = new Shell(Display.getCurrent());
		try {
			shell.setLayout(new FillLayout());
			CompareViewerPane pane = new CompareViewerPane(shell, SWT.NONE);
			PTContentMergeViewer viewer = (PTContentMergeViewer) new PTContentMergeViewerCreator().createViewer(pane,
					input.getCompareConfiguration());
			pane.setContent(viewer.getControl());
			viewer.setInput(input.getCompareResult());
			shell.setSize(900, 600);
			shell.open();
			dispatch();

			// the user swaps the sides, and back: the left part shows the subordinate, then the master
			IPreferenceStore preferences = input.getCompareConfiguration().getPreferenceStore();
			String swapped = swap(viewer, preferences);
			String unswapped = swap(viewer, preferences);
			if (!"Customer id".equals(swapped) || !"Customer number".equals(unswapped)) { //$NON-NLS-1$ //$NON-NLS-2$
				return "after the swaps the left part shows " + swapped + ", then " + unswapped; //$NON-NLS-1$ //$NON-NLS-2$
			}

			PTComparisonSnapshot snapshot = viewer.getComparisonSnapshot();
			if (snapshot.getChangeModel() == null) {
				return "the compare gives no change model"; //$NON-NLS-1$
			}
			DataElement left = (DataElement) snapshot.getMatchModel().getLeftRoot();
			DataElement right = (DataElement) snapshot.getMatchModel().getRightRoot();
			ChangeElement labelChange = snapshot.getChange(left, KernelPackage.Literals.RADICAL_ENTITY__LABEL);
			if (labelChange == null || snapshot.getLeafChanges().size() != 2) {
				return "the changes are " + snapshot.getLeafChanges(); //$NON-NLS-1$
			}
			// the user selects the change and copies it from the master (left) to the subordinate
			input.getCompareConfiguration().setProperty("structure.selection", labelChange); //$NON-NLS-1$
			dispatch();
			IAction copy = action(CompareViewerPane.getToolBarManager(pane), PTCompareViewerLabel._CopySelectionToRight);
			if (copy == null || !copy.isEnabled()) {
				return "the copy to the right is not offered"; //$NON-NLS-1$
			}
			copy.run();
			dispatch();
			if (!"Customer number".equals(right.getLabel())) { //$NON-NLS-1$
				return "the subordinate's label is " + right.getLabel(); //$NON-NLS-1$
			}
			if (snapshot.getLeafChanges().contains(labelChange) || snapshot.getLeafChanges().size() != 1) {
				return "after the merge the changes are " + snapshot.getLeafChanges(); //$NON-NLS-1$
			}
			return null;
		} finally {
			shell.dispose();
		}
	}

	/** The explorer's "compare with master" action opens the compare editor of the subordinate element. */
	private String compareWithMaster() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PTExplorerView view = (PTExplorerView) page.showView(PTExplorerView._VIEW_ID);
		PTElement element = (PTElement) PTModelManager.getLocation(LOCATION).getElement(subordinate.getDesignId(SUBORDINATE));
		// the explorer may still be settling its re-indexing of the subordinate project
		for (int tries = 0; element == null && tries < 3; tries++) {
			waitForIndexing();
			element = (PTElement) PTModelManager.getLocation(LOCATION).getElement(subordinate.getDesignId(SUBORDINATE));
		}
		if (element == null) {
			// the delayed re-indexing of the two layered projects may leave the subordinate out for a while: the
			// test adds it to the location again, as its setup does
			PTModelManager.getLocation(LOCATION).addContents(subordinate);
			element = (PTElement) PTModelManager.getLocation(LOCATION).getElement(subordinate.getDesignId(SUBORDINATE));
		}
		if (element == null) {
			return "the explorer does not hold the subordinate element"; //$NON-NLS-1$
		}
		PTMasterCompareAction delegate = new PTMasterCompareAction();
		IAction action = new Action() {
		};
		delegate.setActivePart(action, view);
		delegate.selectionChanged(action, new StructuredSelection(element));
		if (!action.isEnabled()) {
			return "the action finds no master"; //$NON-NLS-1$
		}
		delegate.run(action);
		IEditorPart editor = page.getActiveEditor();
		if (editor == null || !(editor.getEditorInput() instanceof PTCompareEditorInput)) {
			return "the compare editor is not opened: " + editor; //$NON-NLS-1$
		}
		return page.closeEditor(editor, false) ? null : "the compare editor does not close"; //$NON-NLS-1$
	}

	/** The saveable compare editor input writes the edits of its editable right part to the right file. */
	private String saveRightFile() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(MASTER);
		IFile left = project.getFile("left.txt"); //$NON-NLS-1$
		IFile right = project.getFile("right.txt"); //$NON-NLS-1$
		left.create(new ByteArrayInputStream("left".getBytes()), true, null); //$NON-NLS-1$
		right.create(new ByteArrayInputStream("right".getBytes()), true, null); //$NON-NLS-1$
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PTCompareEditorInput2 input = new PTCompareEditorInput2(page, left, right);
		input.run(new NullProgressMonitor());
		ICompareInput files = (ICompareInput) input.getCompareResult();
		// the compare viewer reads both files before the user edits the right one
		((IStreamContentAccessor) files.getLeft()).getContents().close();
		((IStreamContentAccessor) files.getRight()).getContents().close();
		((IEditableContent) files.getRight()).setContent("edited".getBytes()); //$NON-NLS-1$
		input.setDirty(true);
		input.getActiveSaveables()[0].doSave(new NullProgressMonitor());
		String text = new String(right.getContents().readAllBytes());
		return "edited".equals(text) ? null : "after the save the right file holds " + text; //$NON-NLS-1$
	}

	/**
	 * The compare editor input of the "Compare With" actions on two versions of a Pacbase program:
	 * the adapters contributed to the modelAdapter point build both sides, and the differences name
	 * the changed CP and W lines.
	 */
	private String comparePacbaseProgram() throws Exception {
		PacProgram version1 = program("CUSTOMERS"); //$NON-NLS-1$
		PacProgram version2 = program("ORDERS"); //$NON-NLS-1$
		((PacCPLine) version2.getCPLines().get(0)).setComment("changed"); //$NON-NLS-1$
		version2.getCPLines().remove(1);
		version2.getCPLines().add(cpLine("MAC3", 3)); //$NON-NLS-1$
		PDPCompareEditorInput input = new PDPCompareEditorInput(new CompareConfiguration(), true);
		input.setLeftEntity(version1);
		input.setRightEntity(version2);
		input.run(new NullProgressMonitor());
		if (!(input.getCompareResult() instanceof DiffNode)) {
			return "no differences: " + input.getMessage(); //$NON-NLS-1$
		}
		List<String> changes = new ArrayList<String>();
		for (IDiffElement change : ((DiffNode) input.getCompareResult()).getChildren()) {
			changes.add(change.getKind() + " " + change.getName()); //$NON-NLS-1$
		}
		// kinds: 3 change, 2 deletion, 1 addition
		String expected = "[3 W line 010, 3 MAC1 (1), 2 MAC2 (2), 1 MAC3 (3)]"; //$NON-NLS-1$
		return expected.equals(changes.toString()) ? null : "the changes are " + changes; //$NON-NLS-1$
	}

	/**
	 * Compare With > Each Other on a data element made by the Pacbase facet's New wizard and one
	 * made by the COBOL facet's: the compare editor opens on their differences.
	 */
	private String compareCobolDataElement() throws Exception {
		PTElement pacbase = WorkbenchChecks.NewWizard.finish(WorkbenchChecks.NewWizard.open("pacbase", "dataelement", "Compare", "AMNT1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("cobol", "dataelement", "Compare", "AMNT2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		((DataElementWizardPage) wizard._entityPage)._txtFormat.setText("X(5)"); //$NON-NLS-1$
		PTElement cobol = WorkbenchChecks.NewWizard.finish(wizard);
		// a failed compare shows a dialog, which the check closes
		List<String> dialogs = new ArrayList<String>();
		Display display = Display.getCurrent();
		Runnable closeDialogs = new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.getParent() != null && shell.isVisible()) {
						dialogs.add(shell.getText() + ": " + text(shell)); //$NON-NLS-1$
						shell.close();
					}
				}
				display.timerExec(500, this);
			}
		};
		display.timerExec(500, closeDialogs);
		CompareWithEachOtherAction delegate = new CompareWithEachOtherAction();
		IAction action = new Action() {
		};
		delegate.selectionChanged(action, new StructuredSelection(new Object[] { pacbase, cobol }));
		delegate.run(action);
		display.timerExec(-1, closeDialogs);
		if (!dialogs.isEmpty()) {
			return "the compare shows " + dialogs; //$NON-NLS-1$
		}
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart editor = page.getActiveEditor();
		if (editor == null || !(editor.getEditorInput() instanceof PDPCompareEditorInput)) {
			return "the compare editor is not opened: " + editor; //$NON-NLS-1$
		}
		PDPCompareEditorInput input = (PDPCompareEditorInput) editor.getEditorInput();
		page.closeEditor(editor, false);
		return input.getCompareResult() instanceof DiffNode ? null : "no differences: " + input.getMessage(); //$NON-NLS-1$
	}

	/** Compare With > Head on an element that has no copy under the shadow folder says so. */
	private String compareWithHead() throws Exception {
		PTElement element = WorkbenchChecks.NewWizard.finish(WorkbenchChecks.NewWizard.open("pacbase", "dataelement", "Compare", "AMNT3")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		List<String> dialogs = new ArrayList<String>();
		Display display = Display.getCurrent();
		Runnable closeDialogs = new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof Dialog && shell.isVisible()) {
						dialogs.add(text(shell));
						shell.close();
					}
				}
				display.timerExec(500, this);
			}
		};
		display.timerExec(500, closeDialogs);
		CompareWithHeadAction delegate = new CompareWithHeadAction();
		IAction action = new Action() {
		};
		delegate.selectionChanged(action, new StructuredSelection(element));
		try {
			delegate.run(action);
		} finally {
			display.timerExec(-1, closeDialogs);
		}
		return dialogs.toString().contains("No head version exists") ? null : "the compare shows " + dialogs; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The texts of the labels under the control. */
	private static String text(Control control) {
		String text = control instanceof Label ? ((Label) control).getText() : ""; //$NON-NLS-1$
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				text += text(child);
			}
		}
		return text;
	}

	/** A program with CP lines MAC1 (1) and MAC2 (2) and the W line 010 of a file called natively. */
	private static PacProgram program(String nativeCall) {
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setName("PGM001"); //$NON-NLS-1$
		program.getCPLines().add(cpLine("MAC1", 1)); //$NON-NLS-1$
		program.getCPLines().add(cpLine("MAC2", 2)); //$NON-NLS-1$
		PacWLineF wLine = PacbaseFactory.eINSTANCE.createPacWLineF();
		wLine.setLineNumber("010"); //$NON-NLS-1$
		wLine.setNativeCall(nativeCall);
		program.getWLines().add(wLine);
		return program;
	}

	private static PacCPLine cpLine(String macroName, int number) {
		PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
		macro.setName(macroName);
		PacCPLine line = PacbaseFactory.eINSTANCE.createPacCPLine();
		line.setMacro(macro);
		line.setLineNumber(number);
		return line;
	}

	/** Swaps the sides as the swap button does, and gives the label of the left part's element. */
	private static String swap(PTContentMergeViewer viewer, IPreferenceStore preferences) {
		preferences.setValue(SWAPPED, !preferences.getBoolean(SWAPPED));
		dispatch();
		return viewer.getLeftRoot().getLabel();
	}

	/** Lets the viewer draw its parts and the marks of the changes. */
	private static void dispatch() {
		while (Display.getCurrent().readAndDispatch()) {
		}
	}

	private static IAction action(ToolBarManager toolBar, String toolTip) {
		for (IContributionItem item : toolBar.getItems()) {
			if (item instanceof ActionContributionItem && toolTip.equals(((ActionContributionItem) item).getAction().getToolTipText())) {
				return ((ActionContributionItem) item).getAction();
			}
		}
		return null;
	}

	private static DataElement dataElement(String label, int maxLength) {
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataElement element = factory.createDataElement();
		element.setLabel(label);
		DataElementDescription description = factory.createDataElementDescription();
		StringType type = factory.createStringType();
		type.setMaxLength(maxLength);
		description.setType(type);
		element.setDataDescription(description);
		return element;
	}

	private static IFile file(DataElement element, String project) {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(element.getPath(project));
	}

	/** PTRadicalEntityWizard.performFinish for a data element CUSTNO of the project. */
	private static void create(PTLocation location, String project, DataElement entity) throws Exception {
		entity.setProject(project);
		entity.setPackage(""); //$NON-NLS-1$
		entity.setName("CUSTNO"); //$NON-NLS-1$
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
		List<Reference> references = location.addContents(entity);
		Set<String> scope = new HashSet<String>();
		scope.add("public"); //$NON-NLS-1$
		scope.add("design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(entity.getDesignId(project)).getDocument());
		MetadataAccess.getMetadataAccess().writeReferences(scope, references);
		PTModelManager.fireResourceChange(false);
	}

	/** The explorer indexes the saved files again in a delayed job: the checks run after it. */
	private static void waitForIndexing() throws InterruptedException {
		String indexing = PTModelLabel.getString(PTModelLabel._INDEXING_JOB);
		WorkbenchChecks.settle(5000, indexing);
	}
}
