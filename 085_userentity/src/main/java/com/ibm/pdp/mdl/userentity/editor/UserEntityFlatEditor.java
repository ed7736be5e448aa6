/*
 * Builds the editor for a user entity: an overview page, the kernel common pages, then a G/C line
 * page under the "pacbase" facet or a documentation page otherwise, and finally the common pages.
 * Unlike the meta entity editors, the facet-dependent page comes after the kernel common pages.
 * initElement marks the element transient when the entity has no usable meta entity.
 */
package com.ibm.pdp.mdl.userentity.editor;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.mdl.kernel.util.KernelAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.UserEntityMetaEntityGLinePage;
import com.ibm.pdp.mdl.userentity.editor.userentity.page.UserEntityOverviewPage;

/**
 * UserEntity editor.
 * 
 */
public class UserEntityFlatEditor extends AbstractKernelFlatEditor {

	public static final String copyright = "IBM Confidential\r\n"
			+ "OCO Source Materials\r\n"
			+ "5725-H03\r\n"
			+ "(C) Copyright IBM Corp. 2011, 2016\r\n"
			+ "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	/**
	 * The editor ID.
	 */
	public static String _EDITOR_ID = UserEntityFlatEditor.class.getName() + "_ID";

	// pages
	
	/**
	 * The overview page.
	 */
	private UserEntityOverviewPage _overviewPage;

	/**
	 * The documentation page.
	 */
	private DocumentationPage _documentationPage;
	
	/**
	 * The G/C line page.
	 */
	private UserEntityMetaEntityGLinePage _gcLinePage;

	/**
	 * The kernel adapter factory joins the inherited composed factory before pages are built.
	 */
	public UserEntityFlatEditor() {
		_adapterFactory.addAdapterFactory(new KernelAdapterFactory());
	}

	@Override
	protected void initElement(PTElement nativeElement) {
		UserEntity userEntity = (UserEntity) getEditorData().getRadicalObject();
		// Short-circuit order keeps later checks from dereferencing null. A null entity, a null
		// meta entity or an empty meta entity name each mark the element transient.
		if ((userEntity == null) || (userEntity.getMetaEntity() == null) || userEntity.getMetaEntity().getName().equals("")) {
			getEditorData().getElement().setTransient(true);
		}
	}

	@Override
	public void createPages() {

		// Overview pages
		_overviewPage = new UserEntityOverviewPage(getEditorData());
		addPage(_overviewPage, UserEntityOverviewPage._PAGE_ID);

		addKernelCommonPages(_overviewPage);

		// Only the exact facet name "pacbase" selects the G/C line page; every other facet gets
		// documentation.
		if (PTModelManager.getPreferredFacet().equals("pacbase")) {
			_gcLinePage = new UserEntityMetaEntityGLinePage(getEditorData());
			addPage(_gcLinePage, UserEntityMetaEntityGLinePage._PAGE_ID);
		} else {
			_documentationPage = new DocumentationPage(getEditorData());
			addPage(_documentationPage, DocumentationPage._PAGE_ID);
		}

		addCommonPages();

		// Linking comes last because it reads the inherited keyword page's table section.
		_overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
	}

}
