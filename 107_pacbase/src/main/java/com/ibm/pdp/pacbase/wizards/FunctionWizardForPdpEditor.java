/*
 * Builds the pages of a function insertion wizard for an editor that works on an IEditTree, by
 * overriding the superclass's page factory methods. The constructor passes the models and controls
 * up to FunctionWizard and keeps the tree. Each factory method creates its page only when the
 * cache field is still null, gives it that tree, and returns the same instance on later calls. The
 * cache fields are inherited from FunctionWizard, so a page already stored there by other code is
 * returned as is.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;

/**
 * 
 * The Wizard for Function Insertion in the Pdp editor
 * 
 *
 */

public class FunctionWizardForPdpEditor extends FunctionWizard  {
	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor Ltd. 2013, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.";
	/**
	 * Edit tree handed to every page this wizard creates; it is set only in the constructor.
	 */
	protected IEditTree _editTree;
		
	/**
	 * The constructor.
	 */
	public FunctionWizardForPdpEditor(FunctionModel model,
			IFunctionControls functionControl, IEditTree editTree, FunctionModel oldModel) {
		super(model, functionControl, oldModel);
		_editTree = editTree;
	}




	/**
	 * Instantiate CommonFunctionPage.
	 */
	protected CommonFunctionPage instanciateCommonFunctionPage(
			String pageName) {
		// The null check keeps one page per wizard, so a later call with a different pageName
		// returns the page built on the first call, under its first name.
		if (commonFunctionPage == null)
			commonFunctionPage = new CommonFunctionPageForPdpEditor(pageName, _editTree);
		return commonFunctionPage;
	}

	/**
	 * Instantiate ScreenFunctionPage.
	 */
	protected ScreenFunctionPage instanciateScreenFunctionPage(
			String pageName) {
		// Same lazy pattern as above: once the field is set, pageName is ignored.
		if (screenFunctionPage == null)
			screenFunctionPage = new ScreenFunctionPageForPdpEditor(pageName, _editTree);
		return screenFunctionPage;
	}

	/**
	 * Instantiate AccessTypeInsertPage.
	 */
	protected AccessTypeInsertPage instanciateAccessTypeInsertPage(
			String pageName) {
		if (accessTypeInsertPage == null)
			accessTypeInsertPage = new AccessTypeInsertPageForPdpEditor(pageName, _editTree);
		return accessTypeInsertPage;
	}

	/**
	 * Instantiate ServerGeneralInsertionPage.
	 */
	protected ServerGeneralInsertPage instanciateServerGeneralInsertionPage(
			String pageName) {
		if (serverGeneralInsertionPage == null)
			serverGeneralInsertionPage = new ServerGeneralInsertPageForPdpEditor(pageName, _editTree);
		return serverGeneralInsertionPage;
	}
	
	/**
	 * Instantiate ServerLogicalViewInsertionPage.
	 */
	protected ServerLogicalViewInsertPage instanciateServerLogicalViewInsertionPage(
			String pageName) {
		if (serverLogicalViewInsertionPage == null)
			serverLogicalViewInsertionPage = new ServerLogicalViewInsertPageForPdpEditor(pageName, _editTree);
		return serverLogicalViewInsertionPage;
	}
	
	/**
	 * Instantiate ServerLogicalAccessInsertionPage.
	 */
	protected ServerLogicalAccessInsertPage instanciateServerLogicalAccessInsertionPage (
			String pageName) {
		if (serverLogicalAccessInsertionPage == null)
			serverLogicalAccessInsertionPage = new ServerLogicalAccessInsertPageForPdpEditor (pageName,_editTree);
		return serverLogicalAccessInsertionPage;
	}
	
	/**
	 * Instantiate ServerSQLInsertionPage.
	 */
	protected ServerSQLProcessInsertPage instanciateServerSQLInsertionPage(
			String pageName) {
		if (serverSQLInsertionPage == null)
			serverSQLInsertionPage = new ServerSQLProcessingInsertPageForPdpEditor(pageName, _editTree);
		return serverSQLInsertionPage;
	}
	

}
