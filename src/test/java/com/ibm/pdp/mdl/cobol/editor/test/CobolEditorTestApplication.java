package com.ibm.pdp.mdl.cobol.editor.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.cobol.editor.ProgramFlatEditor;
import com.ibm.pdp.mdl.cobol.editor.page.DataElementCobolDefinitionPage;
import com.ibm.pdp.mdl.cobol.editor.page.SourceCodeDefinitionPage;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.AllowedValuePage;
import com.ibm.pdp.mdl.kernel.editor.page.DataElementOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.IntervalPage;
import com.ibm.pdp.mdl.kernel.editor.page.section.InitialValueDetailSection;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * Test application of launch/workbench-test.sh: in a running workbench, a COBOL program design is
 * opened from the design explorer in its editor, its program id is typed into the definition page
 * and the editor is saved: the design file holds the new id. Under the COBOL facet a data element
 * shows the pages and overview sections the COBOL editor plug-in contributes. It prints
 * "cobol: N passed, M failed".
 */
public class CobolEditorTestApplication implements IApplication {

	private int passed;
	private int failed;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
			@Override
			public String getInitialWindowPerspectiveId() {
				return "org.eclipse.ui.resourcePerspective"; //$NON-NLS-1$
			}

			@Override
			public void postStartup() {
				display.asyncExec(() -> new Thread(() -> {
					// the explorer's model manager is built by an early startup job: the checks wait for it
					try {
						org.eclipse.core.runtime.jobs.Job.getJobManager().join("earlyStartup", null); //$NON-NLS-1$
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					display.asyncExec(() -> {
					check("program editor", () -> editProgram()); //$NON-NLS-1$
					check("data element pages", () -> editDataElement()); //$NON-NLS-1$
					PlatformUI.getWorkbench().close();
				});
				}).start());
			}
		});
		display.dispose();
		System.out.println("cobol: " + passed + " passed, " + failed + " failed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		System.setProperty("eclipse.exitdata", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return passed > 0 && failed == 0 ? EXIT_OK : Integer.valueOf(1);
	}

	@Override
	public void stop() {
	}

	private interface Check {
		String run() throws Exception;
	}

	private void check(String name, Check check) {
		String problem;
		try {
			problem = check.run();
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			problem = e.toString();
		}
		if (problem == null) {
			passed++;
			System.out.println("cobol: PASS " + name); //$NON-NLS-1$
		} else {
			failed++;
			System.out.println("cobol: FAIL " + name + ": " + problem); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Under the COBOL facet, a data element opens in the kernel editor with the pages and overview
	 * sections that the COBOL editor plug-in contributes; its initial value typed into the overview
	 * is saved.
	 */
	private String editDataElement() throws Exception {
		String preferred = PTModelManager.getPreferredFacet();
		PTModelManager.setPreferredFacet("cobol"); //$NON-NLS-1$
		try {
			PTLocation location = PTModelManager.getLocation("Local"); //$NON-NLS-1$
			DataElement element = KernelFactory.eINSTANCE.createDataElement();
			element.setProject("Design"); //$NON-NLS-1$
			element.setPackage(""); //$NON-NLS-1$
			element.setName("CUSTNO"); //$NON-NLS-1$
			element.setLocation(location.getName());
			element.setDataDescription(KernelFactory.eINSTANCE.createDataElementDescription());
			String designId = save(location, element);
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
			PTFlatEditor editor = new PTOpenAction(view).openEditor(location.getWrapper(designId));
			for (String pageId : new String[] { DataElementCobolDefinitionPage._PAGE_ID, AllowedValuePage._PAGE_ID,
					IntervalPage._PAGE_ID, DocumentationPage._PAGE_ID }) {
				if (editor.getKeyedPages().get(pageId) == null) {
					return "the editor has no page " + pageId; //$NON-NLS-1$
				}
			}
			DataElementOverviewPage overview = (DataElementOverviewPage) editor.getKeyedPages().get(DataElementOverviewPage._PAGE_ID);
			InitialValueDetailSection initialValue = null;
			for (Object section : overview.getSections()) {
				if (section instanceof InitialValueDetailSection) {
					initialValue = (InitialValueDetailSection) section;
				}
			}
			if (initialValue == null) {
				return "the overview has no initial value section"; //$NON-NLS-1$
			}
			Text text = firstText(initialValue.getControl());
			text.setText("123"); //$NON-NLS-1$
			text.notifyListeners(SWT.FocusOut, new Event());
			editor.doSave(null);
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
			String saved = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
			page.closeEditor(editor, false);
			return saved.contains("123") ? null : "the saved data element does not hold the initial value"; //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			PTModelManager.setPreferredFacet(preferred);
		}
	}

	private static String save(PTLocation location, RadicalEntity entity) throws Exception {
		PTModelManager.enableResourceChangeListeners(false);
		try {
			entity.setMasterStateId(entity.getStateId());
			entity.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		location.addContents(entity);
		Set<String> scope = new HashSet<String>();
		scope.add("design"); //$NON-NLS-1$
		String designId = entity.getDesignId("Design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(designId).getDocument());
		return designId;
	}

	private String editProgram() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().showPerspective(PTPerspective._ID,
				PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		PTLocation location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
		PTModelManager.setSelectedLocation(location, true);
		Program program = CobolFactory.eINSTANCE.createProgram();
		program.setProject("Design"); //$NON-NLS-1$
		program.setPackage(""); //$NON-NLS-1$
		program.setName("PGM1"); //$NON-NLS-1$
		program.setLocation(location.getName());
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject("Design", location.getName(), ""); //$NON-NLS-1$ //$NON-NLS-2$
			location.getDesignPath(true);
			program.setMasterStateId(program.getStateId());
			program.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		location.addContents(program);
		Set<String> scope = new HashSet<String>();
		scope.add("design"); //$NON-NLS-1$
		String designId = program.getDesignId("Design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(designId).getDocument());

		// opened from the explorer, in the editor registered for the design type
		PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
		PTFlatEditor editor = new PTOpenAction(view).openEditor(location.getWrapper(designId));
		if (!(editor instanceof ProgramFlatEditor)) {
			return "the program opens in " + editor; //$NON-NLS-1$
		}

		// the program id typed into the definition page, committed when the field loses the focus
		editor.setPage(SourceCodeDefinitionPage._PAGE_ID);
		SourceCodeDefinitionPage definition = (SourceCodeDefinitionPage) editor.getKeyedPages().get(SourceCodeDefinitionPage._PAGE_ID);
		Text programId = firstText(definition._sourceCodeEditSection.getControl());
		if (programId == null) {
			return "the definition page has no program id field"; //$NON-NLS-1$
		}
		programId.setText("PGMID01"); //$NON-NLS-1$
		programId.notifyListeners(SWT.FocusOut, new Event());
		if (!editor.isDirty()) {
			return "the editor is not dirty after the change"; //$NON-NLS-1$
		}
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		page.closeEditor(editor, false);
		return text.contains("PGMID01") ? null : "the saved program does not hold the new id"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static Text firstText(Control control) {
		if (control instanceof Text) {
			return (Text) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Text text = firstText(child);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}
}
