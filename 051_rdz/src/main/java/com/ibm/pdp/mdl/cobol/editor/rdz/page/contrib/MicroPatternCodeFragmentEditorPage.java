/*
 * Contributes exactly one page to a flat editor: a Cobol MicroPattern fragment page built from the
 * editor's data and registered under that page class's _PAGE_ID. createPages builds a fresh
 * one-element list on each call and ignores the overview page argument. postInit does nothing, so
 * no work follows page creation.
 */
package com.ibm.pdp.mdl.cobol.editor.rdz.page.contrib;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.mdl.cobol.editor.rdz.page.CobolMicroPatternFragmentPage;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageContributorResult;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPagesContributor;
import com.ibm.pdp.mdl.kernel.editor.page.extension.PTFlatPageContributorResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The MicroPattern Code Fragment editor page for Cobol
 */
public class MicroPatternCodeFragmentEditorPage implements IPTFlatPagesContributor {

	/** The copyright. */
	public static final String copyright = 
	"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	public MicroPatternCodeFragmentEditorPage() {
		super();
	}

	/**
	 * Create the pages
	 */
	public List<IPTFlatPageContributorResult> createPages(PTFlatEditor flatEditor, AbstractKernelOverviewPage overviewPage) {
		// A new list is built on each call, so callers may change the returned list without
		// affecting later calls.
		List<IPTFlatPageContributorResult> result = new ArrayList<IPTFlatPageContributorResult>();
		
		// The null and false arguments are passed to the result constructor as they stand,
		// together with the flat editor, the new page and its page ID.
		PTFlatPageContributorResult contributorResult = new PTFlatPageContributorResult(
				flatEditor, 
				new CobolMicroPatternFragmentPage(flatEditor.getEditorData()), 
				CobolMicroPatternFragmentPage._PAGE_ID,
				null, false);
		result.add(contributorResult);
		return result;
}
	
	/**
	 * Post init 
	 */
	public void postInit(IPTFlatPageContributorResult result) {
	}

}
