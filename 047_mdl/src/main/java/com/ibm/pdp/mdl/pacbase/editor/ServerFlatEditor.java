/*
 * Builds the server editor from a ServerOverviewPage, a definition page, a ServerCSLinePage, the
 * CP-line page and a DialogServerGLinePage, then the facet, kernel and common pages. It differs
 * from DialogServerFlatEditor only in its overview page and in having a definition page where that
 * editor has a complement page. The constructor registers the Pacbase and kernel item provider
 * factories.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Server editor: its overview, the pages of the facet contributors and the keywords.
 */
public class ServerFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = ServerFlatEditor.class.getName() + "_ID"; //-NLS-1$

	/**
	 * Assigned in createPages before it is passed to the facet and kernel page calls.
	 */
	private ServerOverviewPage _overviewPage;

	public ServerFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new ServerOverviewPage(getEditorData());
		addPage(_overviewPage, ServerOverviewPage._PAGE_ID);
		addPage(new ServerDefinitionPage(getEditorData()), ServerDefinitionPage._PAGE_ID);
		addPage(new ServerCSLinePage(getEditorData()), ServerCSLinePage._PAGE_ID);
		addPage(new ProgramCPLinePage(getEditorData()), ProgramCPLinePage._PAGE_ID);
		addPage(new DialogServerGLinePage(getEditorData()), DialogServerGLinePage._PAGE_ID);

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
