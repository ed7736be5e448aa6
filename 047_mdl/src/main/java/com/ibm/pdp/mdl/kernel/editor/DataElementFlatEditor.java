/*
 * Builds the editor pages for a DataElement. It adds the overview page and the allowed values
 * page, then, under the pacbase facet, the definition and G line pages. After that come the facet
 * contributor, kernel common and common pages. Last, it links the overview's keyword detail
 * section to the keyword page's table section.
 */
package com.ibm.pdp.mdl.kernel.editor;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.page.AllowedValuePage;
import com.ibm.pdp.mdl.kernel.editor.page.DataElementOverviewPage;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.DataElementDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DataElementGLinePage;

/**
 * DataElement editor.
 */
public class DataElementFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = DataElementFlatEditor.class.getName() + "_ID"; //$NON-NLS-1$

	private DataElementOverviewPage _overviewPage;

	private AllowedValuePage _allowedValuePage;

	public DataElementFlatEditor() {
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new DataElementOverviewPage(getEditorData());
		addPage(_overviewPage, DataElementOverviewPage._PAGE_ID);

		_allowedValuePage = new AllowedValuePage(getEditorData());
		addPage(_allowedValuePage, AllowedValuePage._PAGE_ID);
		// The definition and G line pages are added only when the pacbase facet is enabled, so
		// without it the editor has neither tab.
		if (PTModelManager.isFacetEnabled("pacbase")) { //$NON-NLS-1$
			addPage(new DataElementDefinitionPage(getEditorData()), DataElementDefinitionPage._PAGE_ID);
			addPage(new DataElementGLinePage(getEditorData()), DataElementGLinePage._PAGE_ID);
		}

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();

		// This runs after every page is added, because it links to a section of the keyword page.
		_overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
	}
}
