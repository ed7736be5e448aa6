/*
 * Adapts FunctionWizard to the Pdp editor by overriding all seven page factories so that each page
 * is an editor-specific subclass built with the edit tree. The common page also gets the
 * body-deletion flag. Both constructors store these values after calling the base constructor. The
 * factories read them only when addPages runs, so the values are in place before any page is
 * created. Each override keeps the base caching: a page is created once and reused.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;

/**
 * Wizard for dealing with the data of a Pac function in the Pdp editor.
 * 
 */

public class FunctionWizardForPdpEditor extends FunctionWizard {

	/**
	 * Edit tree passed to every page this wizard creates.
	 */
	protected IEditTree _editTree;
	/**
	 * Passed only to the common page; it stays false when the four-argument constructor is used.
	 */
	protected boolean _isBodyToDelete;

	public static final String copyright = 
		"Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2013, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * Constructs this function wizard from the given data model and existing data.
	 * 
	 * @param model
	 *            the data model
	 * @param functionControl
	 *            the functionControl (which will be passed to the wizard
	 *            page(s))
	 */
	public FunctionWizardForPdpEditor(FunctionModel model, IFunctionControls functionControl, IEditTree editTree, FunctionModel oldModel) {
		super(model, functionControl, oldModel);
		_editTree = editTree;
	}
	/**
	 * Same as the four-argument constructor, but also sets whether the function body is to be
	 * deleted.
	 */
	public FunctionWizardForPdpEditor(FunctionModel model, IFunctionControls functionControl, IEditTree editTree, FunctionModel oldModel, boolean isBodyToDelete) {
		super(model, functionControl, oldModel);
		_editTree = editTree;
		_isBodyToDelete = isBodyToDelete;
	}
	/*(non-Javadoc)
	 * @see com.ibm.pdp.pacbase.wizards.FunctionWizard#instanciateCommonFunctionPage(java.lang.String)
	 */
	@Override
	protected CommonFunctionPage instanciateCommonFunctionPage(String pageName) {
		if (commonFunctionPage == null) {
			// Only the common page receives the deletion flag along with the edit tree.
			commonFunctionPage = new CommonFunctionPageForPdpEditor(pageName, _editTree, _isBodyToDelete);
		}
		return commonFunctionPage;
	}
	/*(non-Javadoc)
	 * @see com.ibm.pdp.pacbase.wizards.FunctionWizard#instanciateScreenFunctionPage(java.lang.String)
	 */
	@Override
	protected ScreenFunctionPage instanciateScreenFunctionPage(String pageName) {
		if (screenFunctionPage == null) {
			screenFunctionPage = new ScreenFunctionPageForPdpEditor(pageName, _editTree);
		}
		return screenFunctionPage;
	}
	/*(non-Javadoc)
	 * @see com.ibm.pdp.pacbase.wizards.FunctionWizard#instanciateAccessTypeInsertPage(java.lang.String) 
	 */
	@Override
	protected AccessTypeInsertPage instanciateAccessTypeInsertPage(String pageName) {
		if (accessTypeInsertPage == null) {
			accessTypeInsertPage = new AccessTypeInsertPageForPdpEditor(pageName, _editTree);
		}
		return accessTypeInsertPage;
	}

	@Override
	protected ServerGeneralInsertPage instanciateServerGeneralInsertionPage(String pageName ) {
		if (serverGeneralInsertionPage == null) {
			serverGeneralInsertionPage = new ServerGeneralInsertPageForPdpEditor(pageName, _editTree );
		}
		return serverGeneralInsertionPage;
	}

	@Override
	protected ServerLogicalViewInsertPage instanciateServerLogicalViewInsertionPage(String pageName) {
		if (serverLogicalViewInsertionPage == null) {
			serverLogicalViewInsertionPage = new ServerLogicalViewInsertPageForPdpEditor(pageName, _editTree);
		}
		return serverLogicalViewInsertionPage;
	}

	@Override
	protected ServerLogicalAccessInsertPage instanciateServerLogicalAccessInsertionPage(String pageName) {
		if (serverLogicalAccessInsertionPage == null) {
			serverLogicalAccessInsertionPage = new ServerLogicalAccessInsertPageForPdpEditor(pageName, _editTree);
		}
		return serverLogicalAccessInsertionPage;
	}

	@Override
	protected ServerSQLProcessInsertPage instanciateServerSQLInsertionPage(String pageName) {
		if (serverSQLInsertionPage == null) {
			serverSQLInsertionPage = new ServerSQLProcessingInsertPageForPdpEditor(pageName, _editTree);
		}
		return serverSQLInsertionPage;
	}

	
}
