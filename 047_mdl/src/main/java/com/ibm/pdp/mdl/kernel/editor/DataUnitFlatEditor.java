/*
 * Builds the editor pages for a DataUnit. It adds the overview and data call pages, then the
 * structure G line page when the pacbase facet is enabled, then the facet contributor, kernel
 * common and common pages. Last, it links the overview's keyword detail section to the keyword
 * page's table section.
 */
package com.ibm.pdp.mdl.kernel.editor;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataUnitOverviewPage;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.DataStructureGLinePage;

/**
 * DataUnit editor.
 */
public class DataUnitFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = DataUnitFlatEditor.class.getName() + "_ID"; //$NON-NLS-1$

	private DataUnitOverviewPage _overviewPage;

	private DataCallPage _dataCallPage;

	public DataUnitFlatEditor() {
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new DataUnitOverviewPage(getEditorData());
		addPage(_overviewPage, DataUnitOverviewPage._PAGE_ID);

		_dataCallPage = new DataCallPage(getEditorData());
		addPage(_dataCallPage, DataCallPage._PAGE_ID);
		// Under the pacbase facet, only the G line page is added here.
		if (PTModelManager.isFacetEnabled("pacbase")) { //$NON-NLS-1$
			addPage(new DataStructureGLinePage(getEditorData()), DataStructureGLinePage._PAGE_ID);
		}

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();

		// Wiring comes last, once all pages exist.
		_overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
	}
}
