package com.ibm.pdp.mdl.pacbase.editor.navigator.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.plugin.IPTNavigate;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogComplementPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * Test application of launch/workbench-test.sh: in a running workbench, the "pacbase" navigator
 * names the page of a program's editor that shows the CP line calling a macro, of a server's
 * editor the CS line calling a segment and of a dialog's editor its common area; the editor,
 * opened from the design explorer, shows that page with the line selected, as "Show in" does. It prints "navigator: N passed, M failed".
 */
public class PacbaseEditorNavigatorTestApplication implements IApplication {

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
						check("program CP line", () -> programCPLine()); //$NON-NLS-1$
						check("server CS line", () -> serverCSLine()); //$NON-NLS-1$
						check("dialog common area", () -> dialogCommonArea()); //$NON-NLS-1$
						PlatformUI.getWorkbench().close();
					});
				}).start());
			}
		});
		display.dispose();
		System.out.println("navigator: " + passed + " passed, " + failed + " failed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		System.setProperty("eclipse.exitdata", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return passed > 0 && failed == 0 ? EXIT_OK : Integer.valueOf(1);
	}

	@Override
	public void stop() {
	}

	private interface Check {
		String run() throws Exception;
	}

	private void check(String job, Check check) {
		String problem;
		try {
			problem = check.run();
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			problem = e.toString();
		}
		if (problem == null) {
			passed++;
			System.out.println("navigator: PASS " + job); //$NON-NLS-1$
		} else {
			failed++;
			System.out.println("navigator: FAIL " + job + ": " + problem); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** A macro called on a program's CP line: the CP line page shows the line. */
	private String programCPLine() throws Exception {
		PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
		Document macroDocument = save(macro, "MAC010"); //$NON-NLS-1$
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		PacCPLine line = PacbaseFactory.eINSTANCE.createPacCPLine();
		line.setMacro(macro);
		program.getCPLines().add(line);
		PTFlatEditor editor = open(program, "PGM010"); //$NON-NLS-1$
		return showIn(editor, "CPLines#PacCPLine#" + PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName(), //$NON-NLS-1$
				ProgramCPLinePage._PAGE_ID, macroDocument);
	}

	/** A segment called on a server's CS line: the server CS line page shows the line. */
	private String serverCSLine() throws Exception {
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		Document segmentDocument = save(segment, "SG10"); //$NON-NLS-1$
		PacServer server = PacbaseFactory.eINSTANCE.createPacServer();
		PacCSLineSegmentCall line = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();
		line.setServerUsageAndOrganization(PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization());
		line.setSegment(segment);
		server.getCSLines().add(line);
		PTFlatEditor editor = open(server, "SRV010"); //$NON-NLS-1$
		return showIn(editor, "CSLines#PacCSLineSegmentCall#" + PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName(), //$NON-NLS-1$
				ServerCSLinePage._PAGE_ID, segmentDocument);
	}

	/** The data structure that is a dialog's common area: the complement page shows it. */
	private String dialogCommonArea() throws Exception {
		DataUnit commonArea = KernelFactory.eINSTANCE.createDataUnit();
		Document commonAreaDocument = save(commonArea, "CA"); //$NON-NLS-1$
		PacDialog dialog = PacbaseFactory.eINSTANCE.createPacDialog();
		dialog.setCommonArea(commonArea);
		PTFlatEditor editor = open(dialog, "DI"); //$NON-NLS-1$
		return showIn(editor, PacbasePackage.eINSTANCE.getPacDialog_CommonArea().getName(), DialogComplementPage._PAGE_ID,
				commonAreaDocument);
	}

	/**
	 * As "Show in" does: the navigator names the page of the relation path, the editor shows it and
	 * selects there the line that refers to the document.
	 */
	private String showIn(PTFlatEditor editor, String relationPath, String expectedPageId, Document document) {
		IPTNavigate navigator = PTModelManager.getNavigateImplementors().get("pacbase"); //$NON-NLS-1$
		if (navigator == null) {
			return "no navigator is registered for the pacbase facet"; //$NON-NLS-1$
		}
		String pageId = navigator.getPageId(editor, relationPath);
		if (!expectedPageId.equals(pageId)) {
			return relationPath + " leads to page " + pageId; //$NON-NLS-1$
		}
		Object page = editor.getKeyedPages().get(pageId);
		if (!(page instanceof PTFlatPage)) {
			return editor + " has no page " + pageId; //$NON-NLS-1$
		}
		if (!editor.selectAndReveal(page, document, relationPath, 0)) {
			return "the page does not reveal the line"; //$NON-NLS-1$
		}
		if (editor.getActivePage() != ((PTFlatPage) page).getPageIndex()) {
			return "the editor does not show the page"; //$NON-NLS-1$
		}
		for (Enumeration<?> sections = ((PTFlatPage) page).getSections().elements(); sections.hasMoreElements();) {
			Object section = sections.nextElement();
			if (section instanceof PTFlatPageSection && ((PTFlatPageSection) section).getTreeViewer() != null
					&& !((IStructuredSelection) ((PTFlatPageSection) section).getTreeViewer().getSelection()).isEmpty()) {
				editor.getSite().getPage().closeEditor(editor, false);
				return null;
			}
		}
		return "no line is selected on the page"; //$NON-NLS-1$
	}

	/** Saves the entity in a design project and returns its document. */
	private Document save(RadicalEntity entity, String name) throws Exception {
		PlatformUI.getWorkbench().showPerspective(PTPerspective._ID, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		PTLocation location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
		PTModelManager.setSelectedLocation(location, true);
		entity.setProject("Design"); //$NON-NLS-1$
		entity.setPackage(""); //$NON-NLS-1$
		entity.setName(name);
		entity.setLocation(location.getName());
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject("Design", location.getName(), ""); //$NON-NLS-1$ //$NON-NLS-2$
			location.getDesignPath(true);
			entity.setMasterStateId(entity.getStateId());
			entity.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		location.addContents(entity);
		Set<String> scope = new HashSet<String>();
		scope.add("design"); //$NON-NLS-1$
		Document document = location.getWrapper(entity.getDesignId("Design")).getDocument(); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, document);
		return document;
	}

	/** Saves the entity and opens it from the explorer. */
	private PTFlatEditor open(RadicalEntity entity, String name) throws Exception {
		save(entity, name);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
		PTLocation location = PTModelManager.getSelectedLocation();
		return new PTOpenAction(view).openEditor(location.getWrapper(entity.getDesignId("Design"))); //$NON-NLS-1$
	}
}
