package com.ibm.pdp.mdl.kernel.editor.page.extension;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;

import java.util.List;

/**
 * Contract for contributing pages to a kernel flat editor. The plugin creates implementations from
 * the "flatEditorPageExtension" extension point and selects them by facet and type.
 */
public interface IPTFlatPagesContributor {

	/**
	 * Returns the pages to add to the given editor, next to its overview page.
	 */
	public List<IPTFlatPageContributorResult> createPages(PTFlatEditor flatEditor, AbstractKernelOverviewPage overviewPage);

	/**
	 * Called once a contributed page has been added to its editor.
	 */
	public void postInit(IPTFlatPageContributorResult result);
}
