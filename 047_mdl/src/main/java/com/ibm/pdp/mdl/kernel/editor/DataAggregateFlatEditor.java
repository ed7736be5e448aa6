package com.ibm.pdp.mdl.kernel.editor;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.page.DataAggregateOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentGLinePage;

/**
 * DataAggregate editor: its overview, its data calls, the pages of the facet contributors and the keywords.
 */
public class DataAggregateFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = DataAggregateFlatEditor.class.getName() + "_ID"; //$NON-NLS-1$

	private DataAggregateOverviewPage _overviewPage;

	private DataCallPage _dataCallPage;

	public DataAggregateFlatEditor() {
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new DataAggregateOverviewPage(getEditorData());
		addPage(_overviewPage, DataAggregateOverviewPage._PAGE_ID);

		_dataCallPage = new DataCallPage(getEditorData());
		addPage(_dataCallPage, DataCallPage._PAGE_ID);
		SegmentGLinePage gLinePage = null;
		if (PTModelManager.isFacetEnabled("pacbase")) { //$NON-NLS-1$
			gLinePage = new SegmentGLinePage(getEditorData());
			addPage(gLinePage, SegmentGLinePage._PAGE_ID);
		}

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();

		_overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
		if (_overviewPage._gLineDetailSection != null) {
			_overviewPage._gLineDetailSection.setLinkListener(gLinePage._gcLineEditSection);
		}
	}
}
