/*
 * Builds the editor pages for a DataAggregate in a fixed order: the overview and data call pages,
 * then, when the pacbase facet is enabled, the CE line, G line, optional SS line and
 * length-address-level pages. It then adds the facet contributor pages, the kernel common pages
 * and the common pages. Last, it links detail sections of the overview page to table sections on
 * other pages. The overview page is built first because later steps read its sections.
 */
package com.ibm.pdp.mdl.kernel.editor;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.page.DataAggregateOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentLengthAddressLevelPage;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentSSLinePage;

/**
 * DataAggregate editor: its overview, its data calls, under the pacbase facet its CE, G, SS (a
 * segment of a table) and level-address-length pages, the pages of the facet contributors and the keywords.
 */
public class DataAggregateFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = DataAggregateFlatEditor.class.getName() + "_ID"; //$NON-NLS-1$

	private DataAggregateOverviewPage _overviewPage;

	private DataCallPage _dataCallPage;

	public DataAggregateFlatEditor() {
		// Registers the kernel item providers with the adapter factory inherited from the base
		// editor, before any page is created.
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new DataAggregateOverviewPage(getEditorData());
		addPage(_overviewPage, DataAggregateOverviewPage._PAGE_ID);

		_dataCallPage = new DataCallPage(getEditorData());
		addPage(_dataCallPage, DataCallPage._PAGE_ID);
		// These stay null unless the pacbase facet is enabled, because the pages are created only
		// inside that branch.
		SegmentGLinePage gLinePage = null;
		SegmentCELinePage ceLinePage = null;
		if (PTModelManager.isFacetEnabled("pacbase")) { //$NON-NLS-1$
			ceLinePage = new SegmentCELinePage(getEditorData());
			addPage(ceLinePage, SegmentCELinePage._PAGE_ID);
			gLinePage = new SegmentGLinePage(getEditorData());
			addPage(gLinePage, SegmentGLinePage._PAGE_ID);
			// The SS line page is added only when the overview page built an SS line detail
			// section.
			if (_overviewPage._ssLineDetailSection != null) {
				addPage(new SegmentSSLinePage(getEditorData()), SegmentSSLinePage._PAGE_ID);
			}
			addPage(new SegmentLengthAddressLevelPage(getEditorData()), SegmentLengthAddressLevelPage._PAGE_ID);
		}

		// The overview page is passed so that contributed and common pages can be set up next to
		// it.
		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();

		// Linking comes last, once the pages whose sections receive the links have been created.
		_overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
		// Each overview detail section is linked only if the overview page created it. The CE
		// section goes to the CE line table, and the G section goes to the G line edit section.
		if (_overviewPage._ceLineDetailSection != null) {
			_overviewPage._ceLineDetailSection.setLinkListener(ceLinePage._ceLineTableSection);
		}
		if (_overviewPage._gLineDetailSection != null) {
			_overviewPage._gLineDetailSection.setLinkListener(gLinePage._gcLineEditSection);
		}
	}
}
