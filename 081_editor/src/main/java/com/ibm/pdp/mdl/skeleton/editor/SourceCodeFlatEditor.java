/*
 * Builds the form editor for source code elements on the kernel flat editor. The constructor
 * registers the skeleton item providers. createPages adds the overview, definition and
 * documentation pages, then the kernel and common pages, and finally links the overview's keyword
 * detail section to the keyword table section. Unlike the skeleton and micro-pattern editors it
 * adds no facet or fallback page.
 */
package com.ibm.pdp.mdl.skeleton.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.mdl.skeleton.editor.page.SourceCodeDefinitionPage;
import com.ibm.pdp.mdl.skeleton.editor.page.SourceCodeOverviewPage;
import com.ibm.pdp.mdl.skeleton.provider.SkeletonItemProviderAdapterFactory;

/**
 * A structure editor for SourceCode
 * 
 */
public class SourceCodeFlatEditor extends AbstractKernelFlatEditor {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor Inc. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

	private SourceCodeOverviewPage _overviewPage;
	private SourceCodeDefinitionPage _definitionPage;
	private DocumentationPage _documentationPage;

	/**
	 * Create a new instance
	 */
	public SourceCodeFlatEditor() {
		super();
		_adapterFactory.addAdapterFactory(new SkeletonItemProviderAdapterFactory());
	}

	/**
	 * Create all pages of the editor
	 */
	@Override
    public void createPages() {
		_overviewPage = new SourceCodeOverviewPage(getEditorData());
		addPage(_overviewPage, SourceCodeOverviewPage._PAGE_ID);
		_definitionPage = new SourceCodeDefinitionPage(getEditorData());
		addPage(_definitionPage, SourceCodeDefinitionPage._PAGE_ID); 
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
		// Kept after addCommonPages, since _keywordPage is an inherited field this class never
		// sets.
		_overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
	}
}
