/*
 * Builds the block base editor. Its own pages come first, in a fixed order: overview, DR lines,
 * then comment lines. After them come the pages added by facet contributors, the kernel's common
 * pages and the shared common pages.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.BlockBaseOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.BlockBaseGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.BlockBaseDRLinePage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Block base editor: its overview, the pages of the facet contributors and the keywords.
 */
public class BlockBaseFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = BlockBaseFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private BlockBaseOverviewPage _overviewPage;

	public BlockBaseFlatEditor() {
		// Pacbase and kernel item providers are both added to the editor's adapter factory,
		// because block base pages show objects from both models.
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new BlockBaseOverviewPage(getEditorData());
		addPage(_overviewPage, BlockBaseOverviewPage._PAGE_ID);
		addPage(new BlockBaseDRLinePage(getEditorData()), BlockBaseDRLinePage._PAGE_ID);
		addPage(new BlockBaseGLinePage(getEditorData()), BlockBaseGLinePage._PAGE_ID);

		// These calls run after the block base's own pages, so the contributed pages follow them;
		// the first two receive the overview page created above.
		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
