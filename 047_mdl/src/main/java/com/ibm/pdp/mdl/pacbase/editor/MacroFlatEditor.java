/*
 * Assembles the macro editor from its own MacroOverviewPage and a MacroGLinePage, then the facet,
 * kernel and common pages. The constructor registers the Pacbase and kernel item provider
 * factories on the inherited adapter factory. Unlike the folder and library editors, it uses a
 * macro-specific overview page, and that page is the one handed to the facet and kernel page
 * calls.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.MacroOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.MacroGLinePage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Macro editor: its overview, the pages of the facet contributors and the keywords.
 */
public class MacroFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = MacroFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private MacroOverviewPage _overviewPage;

	public MacroFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new MacroOverviewPage(getEditorData());
		addPage(_overviewPage, MacroOverviewPage._PAGE_ID);
		addPage(new MacroGLinePage(getEditorData()), MacroGLinePage._PAGE_ID);

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
