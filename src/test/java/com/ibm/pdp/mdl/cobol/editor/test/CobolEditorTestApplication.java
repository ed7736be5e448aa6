package com.ibm.pdp.mdl.cobol.editor.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.editor.ProgramFlatEditor;
import com.ibm.pdp.mdl.cobol.editor.page.DataElementCobolDefinitionPage;
import com.ibm.pdp.mdl.cobol.editor.page.SourceCodeDefinitionPage;
import com.ibm.pdp.mdl.cobol.editor.wizard.page.DataElementWizardPage;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.editor.page.AllowedValuePage;
import com.ibm.pdp.mdl.kernel.editor.page.DataElementOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.IntervalPage;
import com.ibm.pdp.mdl.kernel.editor.page.section.InitialValueDetailSection;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.test.WorkbenchChecks;

import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh: in a running workbench, a COBOL program design is
 * opened from the design explorer in its editor, its program id is typed into the definition page
 * and the editor is saved: the design file holds the new id. Under the COBOL facet a data element
 * shows the pages and overview sections the COBOL editor plug-in contributes, and one with a marker opens
 * under the COBOL and kernel facets. It prints
 * "cobol: N passed, M failed".
 */
public class CobolEditorTestApplication implements IApplication {

	private final WorkbenchChecks checks = new WorkbenchChecks("cobol"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("program editor", () -> editProgram()); //$NON-NLS-1$
			checks.check("data element pages", () -> editDataElement()); //$NON-NLS-1$
			checks.check("a design with a marker opens", () -> openMarked()); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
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
			DataElement element = KernelFactory.eINSTANCE.createDataElement();
			element.setDataDescription(KernelFactory.eINSTANCE.createDataElementDescription());
			PTFlatEditor editor = WorkbenchChecks.open(element, "CUSTNO"); //$NON-NLS-1$
			IWorkbenchPage page = editor.getSite().getPage();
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
			Text text = WorkbenchChecks.firstText(initialValue.getControl());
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

	/**
	 * A numeric data element made by the COBOL facet's New wizard, given a letter initial value in
	 * its editor, has a marker; it opens again from the explorer under the COBOL and kernel facets.
	 */
	private String openMarked() throws Exception {
		String preferred = PTModelManager.getPreferredFacet();
		PTModelManager.setPreferredFacet("cobol"); //$NON-NLS-1$
		try {
			PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("cobol", "dataelement", "Design", "AMOUNT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			((DataElementWizardPage) wizard._entityPage)._txtFormat.setText("9(3)"); //$NON-NLS-1$
			wizard._entityPage._ckbOpenEditor.setSelection(true);
			PTElement element = WorkbenchChecks.NewWizard.finish(wizard);
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
			PTFlatEditor editor = (PTFlatEditor) page.getActiveEditor();
			DataElementOverviewPage overview = (DataElementOverviewPage) editor.getKeyedPages().get(DataElementOverviewPage._PAGE_ID);
			for (Object section : overview.getSections()) {
				if (section instanceof InitialValueDetailSection) {
					Text text = WorkbenchChecks.firstText(((InitialValueDetailSection) section).getControl());
					text.setText("ABC"); //$NON-NLS-1$
					text.notifyListeners(SWT.FocusOut, new Event());
				}
			}
			editor.doSave(null);
			page.closeEditor(editor, false);
			if (element.getMaxSeverity(IMarker.PROBLEM) < 0) {
				return "the data element has no problem marker"; //$NON-NLS-1$
			}
			for (String facet : new String[] { "cobol", "kernel" }) { //$NON-NLS-1$ //$NON-NLS-2$
				PTModelManager.setPreferredFacet(facet);
				editor = new PTOpenAction(view).openEditor(element);
				if (editor == null) {
					return "it does not open under the " + facet + " facet"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				page.closeEditor(editor, false);
			}
			return null;
		} finally {
			PTModelManager.setPreferredFacet(preferred);
		}
	}

	private String editProgram() throws Exception {
		// opened from the explorer, in the editor registered for the design type
		PTFlatEditor editor = WorkbenchChecks.open(CobolFactory.eINSTANCE.createProgram(), "PGM1"); //$NON-NLS-1$
		if (!(editor instanceof ProgramFlatEditor)) {
			return "the program opens in " + editor; //$NON-NLS-1$
		}

		// the program id typed into the definition page, committed when the field loses the focus
		editor.setPage(SourceCodeDefinitionPage._PAGE_ID);
		SourceCodeDefinitionPage definition = (SourceCodeDefinitionPage) editor.getKeyedPages().get(SourceCodeDefinitionPage._PAGE_ID);
		Text programId = WorkbenchChecks.firstText(definition._sourceCodeEditSection.getControl());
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
		editor.getSite().getPage().closeEditor(editor, false);
		return text.contains("PGMID01") ? null : "the saved program does not hold the new id"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
