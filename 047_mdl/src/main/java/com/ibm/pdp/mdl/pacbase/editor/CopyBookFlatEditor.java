/*
 * Builds the copybook editor. It adds four pages of its own, in order: overview, definition,
 * selection and comment lines. The pages from facet contributors, the kernel's common pages and
 * the shared common pages follow them.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookSelectionPage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Copybook editor: its overview, the pages of the facet contributors and the keywords.
 */
public class CopyBookFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = CopyBookFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private CopyBookOverviewPage _overviewPage;

	public CopyBookFlatEditor() {
		// Pacbase and kernel item providers are both registered with the editor's adapter factory,
		// since copybook pages work with objects of both models.
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		// The overview page is stored before it is added, because the contributor and kernel page
		// additions at the end of this method each receive it.
		_overviewPage = new CopyBookOverviewPage(getEditorData());
		addPage(_overviewPage, CopyBookOverviewPage._PAGE_ID);
		addPage(new CopyBookDefinitionPage(getEditorData()), CopyBookDefinitionPage._PAGE_ID);
		addPage(new CopyBookSelectionPage(getEditorData()), CopyBookSelectionPage._PAGE_ID);
		addPage(new CopyBookGLinePage(getEditorData()), CopyBookGLinePage._PAGE_ID);

		// These follow the copybook's own four pages, so contributed and common pages always come
		// after the comment-lines page.
		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
