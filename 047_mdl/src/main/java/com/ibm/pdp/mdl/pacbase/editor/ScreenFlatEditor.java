/*
 * Builds the screen editor from its overview, definition and CE-line pages, a CS-line page added
 * through addCSLinePage, the CP-line page and the DialogGLinePage also used by DialogFlatEditor,
 * then the facet, kernel and common pages. The overview page is kept in a field for the facet and
 * kernel page calls.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Screen editor: its overview, the pages of the facet contributors and the keywords.
 */
public class ScreenFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = ScreenFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private ScreenOverviewPage _overviewPage;

	public ScreenFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new ScreenOverviewPage(getEditorData());
		addPage(_overviewPage, ScreenOverviewPage._PAGE_ID);
		addPage(new ScreenDefinitionPage(getEditorData()), ScreenDefinitionPage._PAGE_ID);
		addPage(new ScreenCELinePage(getEditorData()), ScreenCELinePage._PAGE_ID);
		// Receives getPageCount() as it stands after the overview, definition and CE-line pages,
		// so reordering the addPage calls above changes the value it is given.
		addCSLinePage(getPageCount());
		addPage(new ProgramCPLinePage(getEditorData()), ProgramCPLinePage._PAGE_ID);
		addPage(new DialogGLinePage(getEditorData()), DialogGLinePage._PAGE_ID);

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
