/*
 * Builds the communication monitor editor. It adds an overview page, a definition page and a
 * DialogCommonEbusinessGLinePage, in that order. After them come the pages from facet
 * contributors, the kernel's common pages and the shared common pages.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.CommunicationMonitorOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogCommonEbusinessGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.CommunicationMonitorDefinitionPage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Communication monitor editor: its overview, the pages of the facet contributors and the keywords.
 */
public class CommunicationMonitorFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = CommunicationMonitorFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private CommunicationMonitorOverviewPage _overviewPage;

	public CommunicationMonitorFlatEditor() {
		// Both Pacbase and kernel item providers join the editor's adapter factory, so objects
		// from either model can be provided for on these pages.
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		// The overview page is kept in a field so it can be passed to the contributor and kernel
		// page additions below after it has been added.
		_overviewPage = new CommunicationMonitorOverviewPage(getEditorData());
		addPage(_overviewPage, CommunicationMonitorOverviewPage._PAGE_ID);
		addPage(new CommunicationMonitorDefinitionPage(getEditorData()), CommunicationMonitorDefinitionPage._PAGE_ID);
		addPage(new DialogCommonEbusinessGLinePage(getEditorData()), DialogCommonEbusinessGLinePage._PAGE_ID);

		// These run only after the monitor's three own pages have been added, so every contributed
		// or common page comes after them in the editor.
		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
