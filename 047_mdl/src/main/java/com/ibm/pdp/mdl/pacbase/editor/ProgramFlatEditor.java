/*
 * Builds the program editor from a ProgramOverviewPage, a CD-line page, the CP-line page also used
 * by the dialog, screen and server editors, and a ProgramGLinePage, followed by the facet, kernel
 * and common pages. The constructor adds the Pacbase and kernel item provider factories to the
 * inherited adapter factory. The overview page is kept so it can be passed to the facet and kernel
 * page calls.
 */
package com.ibm.pdp.mdl.pacbase.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCDLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;

/**
 * Program editor: its overview, the pages of the facet contributors and the keywords.
 */
public class ProgramFlatEditor extends AbstractKernelFlatEditor {

	/**
	 * The editor ID.
	 */
	public static final String _EDITOR_ID = ProgramFlatEditor.class.getName() + "_ID"; //-NLS-1$

	private ProgramOverviewPage _overviewPage;

	public ProgramFlatEditor() {
		_adapterFactory.addAdapterFactory(new PacbaseItemProviderAdapterFactory());
		_adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
	}

	@Override
	public void createPages() {
		_overviewPage = new ProgramOverviewPage(getEditorData());
		addPage(_overviewPage, ProgramOverviewPage._PAGE_ID);
		addPage(new ProgramCDLinePage(getEditorData()), ProgramCDLinePage._PAGE_ID);
		addPage(new ProgramCPLinePage(getEditorData()), ProgramCPLinePage._PAGE_ID);
		addPage(new ProgramGLinePage(getEditorData()), ProgramGLinePage._PAGE_ID);

		addFacetPagesContribor(_overviewPage);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
	}
}
