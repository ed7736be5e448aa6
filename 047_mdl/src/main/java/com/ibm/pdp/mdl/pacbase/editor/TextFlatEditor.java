/*
 * Builds the text editor from a PacbaseOverviewPage, a TextNewSectionPage and a TextGLinePage,
 * followed by the facet, kernel and common pages. The constructor adds the Pacbase and kernel item
 * provider factories to the inherited adapter factory. The overview page is stored in a field
 * because addFacetPagesContribor and addKernelCommonPages, called after the specific pages, take
 * it as their argument.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.PacbaseOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.TextGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.TextNewSectionPage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Text editor: its overview, the pages of the facet contributors and the keywords.
 */
public class TextFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = TextFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private PacbaseOverviewPage _overviewPage;

	public TextFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new PacbaseOverviewPage(getEditorData());
		addPage(_overviewPage, PacbaseOverviewPage._PAGE_ID);
		addPage(new TextNewSectionPage(getEditorData()), TextNewSectionPage._PAGE_ID);
		addPage(new TextGLinePage(getEditorData()), TextGLinePage._PAGE_ID);

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
