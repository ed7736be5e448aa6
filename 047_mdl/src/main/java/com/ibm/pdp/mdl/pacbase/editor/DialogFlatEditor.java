/*
 * Builds the dialog entity editor from the overview, complement and monitor pages, a CS-line page,
 * a CP-line page and a DialogGLinePage, then the facet, kernel and common pages. The constructor
 * adds the Pacbase and kernel item provider factories to the inherited adapter factory. The
 * overview page is held in a field and passed to the facet and kernel page calls.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogComplementPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogMonitorPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Dialog editor: its overview, the pages of the facet contributors and the keywords.
 */
public class DialogFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = DialogFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private DialogOverviewPage _overviewPage;

	public DialogFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new DialogOverviewPage(getEditorData());
		addPage(_overviewPage, DialogOverviewPage._PAGE_ID);
		addPage(new DialogComplementPage(getEditorData()), DialogComplementPage._PAGE_ID);
		addPage(new DialogMonitorPage(getEditorData()), DialogMonitorPage._PAGE_ID);
		// Receives getPageCount() as it stands after the overview, complement and monitor pages,
		// so moving this call changes the value it is given.
		addCSLinePage(getPageCount());
		addPage(new ProgramCPLinePage(getEditorData()), ProgramCPLinePage._PAGE_ID);
		addPage(new DialogGLinePage(getEditorData()), DialogGLinePage._PAGE_ID);

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
