/*
 * Builds the editor for a meta data aggregate by adding its overview, description and
 * documentation pages, then the inherited kernel and common pages. Once every page exists, it
 * links sections of the overview page to sections on the description and keyword pages. The
 * instance flag stays false until the end of createPages, so hasInstances only gives a meaningful
 * answer after the pages are built.
 */
package com.ibm.pdp.mdl.userentity.editor;

import com.ibm.pdp.mdl.kernel.editor.DataAggregateFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.page.DataAggregateOverviewPage;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.userentity.editor.metadataaggregate.page.MetaDataAggregateOverviewPage;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;

/**
 * MetaDataAggregate editor.
 * 
 */
public class MetaDataAggregateFlatEditor extends DataAggregateFlatEditor {

	public static final String copyright = "IBM Confidential\r\n"
			+ "OCO Source Materials\r\n"
			+ "5725-H03\r\n"
			+ "(C) Copyright IBM Corp. 2011, 2013\r\n"
			+ "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	/**
	 * The ID is the fully qualified class name plus "_ID", e.g.
	 * "com.ibm.pdp.mdl.userentity.editor.MetaDataAggregateFlatEditor_ID".
	 */
	public static final String _EDITOR_ID = MetaDataAggregateFlatEditor.class
			.getName() + "_ID";

	// pages
	/**
	 * The overview page
	 */
	private MetaDataAggregateOverviewPage _overviewPage;

	/**
	 * The documentation page
	 */
	private DocumentationPage _documentationPage;

	/**
	 * The description page
	 */
	private MetaEntityDescriptionPage _descriptionPage;
	
	/**
	 * Do meta entity has instances
	 */
	private boolean hasInstances = false;
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createPages() {
		// Overview pages
		_overviewPage = new MetaDataAggregateOverviewPage(getEditorData());
		// The overview page is registered under the kernel data aggregate overview page ID.
		addPage(_overviewPage, DataAggregateOverviewPage._PAGE_ID);

		_descriptionPage = new MetaEntityDescriptionPage(getEditorData());
		addPage(_descriptionPage, MetaEntityDescriptionPage._PAGE_ID);

		_documentationPage = new DocumentationPage(getEditorData());
		addPage(_documentationPage, DocumentationPage._PAGE_ID);

		addKernelCommonPages(_overviewPage);

		addCommonPages();

		// Linking happens after all page additions because it reads section fields of pages
		// created above and of the inherited keyword page.
		_overviewPage._metaEntityDescDetailSection
				.setLinkListener(_descriptionPage._dataCallTreeSection);
		_overviewPage._keywordDetailSection
				.setLinkListener(_keywordPage._keywordTableSection);
		
		// Only an editable element can report instances, so a read-only editor leaves this false.
		hasInstances = getEditorData().isEditable() 
				&& Util.hasInstances(getEditorData().getElement());

	}
	
	public boolean hasInstances() {
		return hasInstances;
	}


}
