/*
 * Builds the error label editor with four pages of its own (an overview, a definition page, a
 * selection page and a G-line page), then the facet, kernel and common pages. All four are built
 * on getEditorData(). The overview page is stored in a field and handed to addFacetPagesContribor
 * and addKernelCommonPages, which run after the specific pages.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.PacErrorLabelOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacErrorLabelGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacErrorLabelDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacErrorLabelSelectionPage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Error label editor: its overview, the pages of the facet contributors and the keywords.
 */
public class PacErrorLabelFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = PacErrorLabelFlatEditor.class.getName() + "_ID"; //-NLS-1$

	/**
	 * Null until createPages runs; the facet and kernel page calls depend on it being set first.
	 */
	private PacErrorLabelOverviewPage _overviewPage;

	public PacErrorLabelFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new PacErrorLabelOverviewPage(getEditorData());
		addPage(_overviewPage, PacErrorLabelOverviewPage._PAGE_ID);
		addPage(new PacErrorLabelDefinitionPage(getEditorData()), PacErrorLabelDefinitionPage._PAGE_ID);
		addPage(new PacErrorLabelSelectionPage(getEditorData()), PacErrorLabelSelectionPage._PAGE_ID);
		addPage(new PacErrorLabelGLinePage(getEditorData()), PacErrorLabelGLinePage._PAGE_ID);

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
