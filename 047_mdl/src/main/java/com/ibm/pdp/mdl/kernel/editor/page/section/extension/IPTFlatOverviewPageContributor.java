/*
 * Declares the hook for adding content to the kernel overview page. KernelEditorPlugin creates
 * implementations from the flatEditorOverviewPageExtension extension point. It returns only those
 * whose facet and type attributes equal the requested ones.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section.extension;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public interface IPTFlatOverviewPageContributor {

	/**
	 *  The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example\n"
			+ "5725-H03\n" + "(C) Copyright Example Corp. 2014.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the flat sections to add to the given overview page, built from the editor data.
	 */
	public List<PTFlatPageSection> createSections(PTEditorData editorData, AbstractKernelOverviewPage page);

	public void createSpecificSectionControlsForLeftGroup(Composite leftColumn, Composite toolkit);

	public void createSpecificSectionControlsForRightGroup(Composite rightColumn, Composite toolkit);

}
