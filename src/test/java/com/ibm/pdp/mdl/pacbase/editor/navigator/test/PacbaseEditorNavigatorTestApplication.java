package com.ibm.pdp.mdl.pacbase.editor.navigator.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTNavigate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.meta.Document;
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
import com.ibm.pdp.test.WorkbenchChecks;

import java.util.Enumeration;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Test application of launch/workbench-test.sh: in a running workbench, the "pacbase" navigator
 * names the page of a program's editor that shows the CP line calling a macro, of a server's
 * editor the CS line calling a segment and of a dialog's editor its common area; the editor,
 * opened from the design explorer, shows that page with the line selected, as "Show in" does. It prints "navigator: N passed, M failed".
 */
public class PacbaseEditorNavigatorTestApplication implements IApplication {

	private final WorkbenchChecks checks = new WorkbenchChecks("navigator"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("program CP line", () -> programCPLine()); //$NON-NLS-1$
			checks.check("server CS line", () -> serverCSLine()); //$NON-NLS-1$
			checks.check("dialog common area", () -> dialogCommonArea()); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
	}

	/** A macro called on a program's CP line: the CP line page shows the line. */
	private String programCPLine() throws Exception {
		PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
		Document macroDocument = WorkbenchChecks.save(macro, "MAC010").getDocument(); //$NON-NLS-1$
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		PacCPLine line = PacbaseFactory.eINSTANCE.createPacCPLine();
		line.setMacro(macro);
		program.getCPLines().add(line);
		PTFlatEditor editor = WorkbenchChecks.open(program, "PGM010"); //$NON-NLS-1$
		return showIn(editor, "CPLines#PacCPLine#" + PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName(), //$NON-NLS-1$
				ProgramCPLinePage._PAGE_ID, macroDocument);
	}

	/** A segment called on a server's CS line: the server CS line page shows the line. */
	private String serverCSLine() throws Exception {
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		Document segmentDocument = WorkbenchChecks.save(segment, "SG10").getDocument(); //$NON-NLS-1$
		PacServer server = PacbaseFactory.eINSTANCE.createPacServer();
		PacCSLineSegmentCall line = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();
		line.setServerUsageAndOrganization(PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization());
		line.setSegment(segment);
		server.getCSLines().add(line);
		PTFlatEditor editor = WorkbenchChecks.open(server, "SRV010"); //$NON-NLS-1$
		return showIn(editor, "CSLines#PacCSLineSegmentCall#" + PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName(), //$NON-NLS-1$
				ServerCSLinePage._PAGE_ID, segmentDocument);
	}

	/** The data structure that is a dialog's common area: the complement page shows it. */
	private String dialogCommonArea() throws Exception {
		DataUnit commonArea = KernelFactory.eINSTANCE.createDataUnit();
		Document commonAreaDocument = WorkbenchChecks.save(commonArea, "CA").getDocument(); //$NON-NLS-1$
		PacDialog dialog = PacbaseFactory.eINSTANCE.createPacDialog();
		dialog.setCommonArea(commonArea);
		PTFlatEditor editor = WorkbenchChecks.open(dialog, "DI"); //$NON-NLS-1$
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
}
