package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.ReportOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ReportGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ReportCELinePage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Report editor: its overview, the pages of the facet contributors and the keywords.
 */
public class ReportFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = ReportFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private ReportOverviewPage _overviewPage;

	public ReportFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new ReportOverviewPage(getEditorData());
		addPage(_overviewPage, ReportOverviewPage._PAGE_ID);
		addPage(new ReportCELinePage(getEditorData()), ReportCELinePage._PAGE_ID);
		addPage(new ReportGLinePage(getEditorData()), ReportGLinePage._PAGE_ID);

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}

	/**
	 * Called by the D-line preview dialog as it closes; the editor keeps no dialog to forget.
	 */
	public void closeDLineDialog() {
	}
}
