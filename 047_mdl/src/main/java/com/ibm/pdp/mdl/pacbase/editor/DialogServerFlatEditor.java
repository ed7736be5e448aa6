/*
 * Builds the dialog server editor from its own overview and complement pages, a ServerCSLinePage,
 * the CP-line page and a DialogServerGLinePage, then the facet, kernel and common pages. Unlike
 * DialogFlatEditor, it adds the CS-line page directly with its own class rather than through
 * addCSLinePage. ServerFlatEditor uses the same CS, CP and G pages, but has a definition page
 * where this editor has the complement page.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerComplementPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Dialog server editor: its overview, the pages of the facet contributors and the keywords.
 */
public class DialogServerFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = DialogServerFlatEditor.class.getName() + "_ID"; //-NLS-1$

	/**
	 * Set in createPages and handed to the facet and kernel page calls; it is null until
	 * createPages runs.
	 */
	private DialogServerOverviewPage _overviewPage;

	public DialogServerFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new DialogServerOverviewPage(getEditorData());
		addPage(_overviewPage, DialogServerOverviewPage._PAGE_ID);
		addPage(new DialogServerComplementPage(getEditorData()), DialogServerComplementPage._PAGE_ID);
		addPage(new ServerCSLinePage(getEditorData()), ServerCSLinePage._PAGE_ID);
		addPage(new ProgramCPLinePage(getEditorData()), ProgramCPLinePage._PAGE_ID);
		addPage(new DialogServerGLinePage(getEditorData()), DialogServerGLinePage._PAGE_ID);

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
