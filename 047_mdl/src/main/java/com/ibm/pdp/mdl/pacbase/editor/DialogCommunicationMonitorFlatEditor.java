/*
 * Builds a multi-page editor for dialog communication monitor entities. The constructor registers
 * the Pacbase and kernel item provider factories on the inherited adapter factory. createPages
 * then adds an overview page, a CP-line page and a DialogCommonEbusinessGLinePage, each built on
 * getEditorData(), before the facet, kernel and common pages. The overview page is kept in a field
 * because the later facet and kernel calls take it as their argument.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogCommunicationMonitorOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogCommonEbusinessGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Dialog communication monitor editor: its overview, the pages of the facet contributors and the keywords.
 */
public class DialogCommunicationMonitorFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = DialogCommunicationMonitorFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private DialogCommunicationMonitorOverviewPage _overviewPage;

	public DialogCommunicationMonitorFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new DialogCommunicationMonitorOverviewPage(getEditorData());
		addPage(_overviewPage, DialogCommunicationMonitorOverviewPage._PAGE_ID);
		addPage(new ProgramCPLinePage(getEditorData()), ProgramCPLinePage._PAGE_ID);
		addPage(new DialogCommonEbusinessGLinePage(getEditorData()), DialogCommonEbusinessGLinePage._PAGE_ID);

		// Runs after _overviewPage is assigned; called any earlier, it would receive null.
		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
