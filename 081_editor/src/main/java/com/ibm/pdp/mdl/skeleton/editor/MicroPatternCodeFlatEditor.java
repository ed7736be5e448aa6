/*
 * Builds the multi-page form editor for micro-pattern code elements on top of the shared kernel
 * flat editor. The constructor registers the skeleton item providers. createPages then adds an
 * overview page, any facet pages, a fragment page when no flat page contributor exists, a
 * documentation page, and the kernel and common pages. Its last step links the keyword detail
 * section to the keyword table.
 */
package com.ibm.pdp.mdl.skeleton.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.mdl.skeleton.editor.page.MicroPatternCodeOverviewPage;
import com.ibm.pdp.mdl.skeleton.editor.page.MicroPatternFragmentPage;
import com.ibm.pdp.mdl.skeleton.editor.page.SkeletonOverviewPage;
import com.ibm.pdp.mdl.skeleton.provider.SkeletonItemProviderAdapterFactory;

/**
 * A structure editor for MicroPatternCode
 * 
 */
public class MicroPatternCodeFlatEditor extends AbstractKernelFlatEditor {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor Inc. 2014, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

	private MicroPatternCodeOverviewPage _overviewPage;
	private DocumentationPage _documentationPage;

	/**
	 * Create a new instance
	 */
	public MicroPatternCodeFlatEditor() {
		super();
		// Adding the skeleton item provider factory to the inherited composed factory lets labels
		// and content for skeleton model objects resolve in every page.
		_adapterFactory.addAdapterFactory(new SkeletonItemProviderAdapterFactory());
	}

	/**
	 * Create all pages of the editor
	 */
	@Override
	public void createPages() {
		_overviewPage = new MicroPatternCodeOverviewPage(getEditorData());
		addPage(_overviewPage, SkeletonOverviewPage._PAGE_ID);
		addFacetPagesContribor(_overviewPage);
		// The fragment page is a fallback that appears only when getFlatPageContributors() returns
		// an empty collection.
		if (getFlatPageContributors().isEmpty()) {
			MicroPatternFragmentPage microPatternFragmentPage = new MicroPatternFragmentPage(getEditorData());
			addPage(microPatternFragmentPage, MicroPatternFragmentPage._PAGE_ID);
		}
		_documentationPage = new DocumentationPage(getEditorData()) {
			@Override
			protected String getContextId() {
				// The documentation page is an anonymous subclass whose only change is this fixed
				// help context id.
				return "com.ibm.pdp.doc.cshelp.sdk_doc";//$NON-NLS-1$
			}
		};
		addPage(_documentationPage, DocumentationPage._PAGE_ID);
		addKernelCommonPages(_overviewPage);
		addCommonPages();
		// Runs last, after the common pages are added; _keywordPage is an inherited field that
		// this class never assigns.
		_overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
	}
}
