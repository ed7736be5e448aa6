package com.ibm.pdp.mdl.kernel.editor;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentGLinePage;

/**
 * DataAggregate editor: its data calls, the pages of the facet contributors and the keywords.
 */
public class DataAggregateFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = DataAggregateFlatEditor.class.getName() + "_ID"; //$NON-NLS-1$

	private DataCallPage _dataCallPage;

	public DataAggregateFlatEditor() {
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_dataCallPage = new DataCallPage(getEditorData());
		addPage(_dataCallPage, DataCallPage._PAGE_ID);
		if (PTModelManager.isFacetEnabled("pacbase")) { //$NON-NLS-1$
			addPage(new SegmentGLinePage(getEditorData()), SegmentGLinePage._PAGE_ID);
		}

		addFacetPagesContribor(null);
		addKernelCommonPages(null);
		addCommonPages();
	}
}
