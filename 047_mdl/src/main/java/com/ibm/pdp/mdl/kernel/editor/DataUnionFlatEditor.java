package com.ibm.pdp.mdl.kernel.editor;

import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;

/**
 * DataUnion editor: its data calls, the pages of the facet contributors and the keywords.
 */
public class DataUnionFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = DataUnionFlatEditor.class.getName() + "_ID"; //$NON-NLS-1$

	private DataCallPage _dataCallPage;

	public DataUnionFlatEditor() {
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_dataCallPage = new DataCallPage(getEditorData());
		addPage(_dataCallPage, DataCallPage._PAGE_ID);

		addFacetPagesContribor(null);
		addKernelCommonPages(null);
		addCommonPages();
	}
}
