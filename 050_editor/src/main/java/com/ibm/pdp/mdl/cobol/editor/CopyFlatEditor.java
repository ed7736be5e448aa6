/*
 * Multi-page editor for COBOL Copy entities: it adds an overview, a definition and a documentation
 * page, all built on the same editor data, then the kernel and common pages from
 * AbstractKernelFlatEditor. It finishes by linking the overview's keyword detail section to the
 * keyword page's table.
 */
package com.ibm.pdp.mdl.cobol.editor;

import com.ibm.pdp.mdl.cobol.provider.CobolItemProviderAdapterFactory;
import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.cobol.editor.page.SourceCodeDefinitionPage;
import com.ibm.pdp.mdl.cobol.editor.page.SourceCodeOverviewPage;
import com.ibm.pdp.explorer.editor.page.PTDocumentationPage;

/**
 * A Copy Flat Editor
 * 
 */
public class CopyFlatEditor extends AbstractKernelFlatEditor {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + "5725-H03\n"
			+ "(C) Copyright Sample Vendor 2014, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	private SourceCodeOverviewPage _overviewPage;

	private SourceCodeDefinitionPage _definitionPage;

	private PTDocumentationPage _documentationPage;

	public CopyFlatEditor() {
		super();
		// Registers the COBOL item providers in the inherited adapter factory so COBOL model
		// objects can be adapted for display in the pages.
		_adapterFactory.addAdapterFactory(new CobolItemProviderAdapterFactory());
	}

	/**
	 * The overview page is built first because addKernelCommonPages receives it, and the link at
	 * the end needs both it and _keywordPage in place, so that call has to stay last.
	 */
	public void createPages() {

		// ---- Overview Page ----//
		_overviewPage = new SourceCodeOverviewPage(getEditorData());
		addPage(_overviewPage, SourceCodeOverviewPage._PAGE_ID);

		// ---- Definition Page ----//
		_definitionPage = new SourceCodeDefinitionPage(getEditorData());
		addPage(_definitionPage, SourceCodeDefinitionPage._PAGE_ID);

		// ---- Documentation Page ----//
		_documentationPage = new PTDocumentationPage(getEditorData()) {
			@Override
			protected String getContextId() {
				// Help context id for the documentation page's context-sensitive help; the
				// anonymous subclass exists only to supply this value.
				return "com.ibm.pdp.doc.cshelp.sdk_doc"; //$NON-NLS-1$
			}
		};
		addPage(_documentationPage, PTDocumentationPage._PAGE_ID);

		// ---- Kernel Pages ----//
		addKernelCommonPages(_overviewPage);

		// ---- Common Pages ----//
		addCommonPages();

		// ---- Listener ----//
		_overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
	}
	
}
