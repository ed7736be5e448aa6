/*
 * Creates or updates a function through a fixed series of seven wizard pages, working on a new
 * FunctionModel, the previous model and an IFunctionControls supplied by the caller. Each page is
 * built by a protected factory method that creates it only once and keeps it in a protected field,
 * so a subclass can override a factory to supply its own page type. addPages calls the factories
 * in display order. canFinish checks the current page and every page after it. performFinish asks
 * the common page to write its data into the model. openSelectionDialog lets pages pick an element
 * from the project's paths.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;

import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard for dealing with the data of a Pac function.
 * 
 */

public class FunctionWizard extends Wizard {
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * Model being edited; the pages reach it through getDataModel, and performFinish writes into
	 * it via the common page.
	 */
	private FunctionModel _dataModel;
	/**
	 * Previous state of the function, or null when a new function is being created; protected so
	 * subclasses and pages can compare against it.
	 */
	protected FunctionModel _oldDataModel;
	private IFunctionControls _functionControls;
	
	protected CommonFunctionPage commonFunctionPage;
	protected ScreenFunctionPage screenFunctionPage;
	protected ServerGeneralInsertPage serverGeneralInsertionPage;
	protected ServerSQLProcessInsertPage serverSQLInsertionPage;
	protected ServerLogicalViewInsertPage serverLogicalViewInsertionPage;
	protected ServerLogicalAccessInsertPage serverLogicalAccessInsertionPage;
	protected AccessTypeInsertPage accessTypeInsertPage;

	public FunctionWizard() {
	}

	/**
	 * Constructs this function wizard from the given data model and existing data.
	 * 
	 * @param model
	 *            the data model
	 * @param functionControl
	 *            the functionControl (which will be passed to the wizard
	 *            page(s))
	 */
	public FunctionWizard(FunctionModel model, IFunctionControls functionControl, FunctionModel oldModel) {
		_dataModel = model;
		_oldDataModel = oldModel;
		_functionControls = functionControl;
		// Copy and move are tested first, so they get the update title even when oldModel is null,
		// which otherwise means creation.
		if (model.isCopyAction() || model.isMoveAction()) {
			setWindowTitle(Messages.UPDATE_FUNCTION_TITLE);
		}else if(oldModel == null) {
			setWindowTitle(Messages.CREATE_FUNCTION_TITLE);
		}else {
		setWindowTitle(Messages.UPDATE_FUNCTION_TITLE);
	}
	}
	public FunctionModel getOldDataModel() {
		return _oldDataModel;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		// The order of these calls is the order the pages appear in. getName reads the data model,
		// so this needs the three-argument constructor; with the no-argument one _dataModel stays
		// null and getName throws a NullPointerException.
		addPage(instanciateCommonFunctionPage(getName()));
		addPage(instanciateScreenFunctionPage(getName()+" ("+Messages.DIALOG+")"));
		addPage(instanciateServerGeneralInsertionPage(Messages.INSERT_GENERAL_PROCESS));
		addPage(instanciateServerSQLInsertionPage(Messages.INSERT_SQL_PROCESS));
		addPage(instanciateServerLogicalViewInsertionPage(Messages.INSERT_LOGICAL_VIEW_PROCESS));
		addPage(instanciateServerLogicalAccessInsertionPage(Messages.INSERT_LOGICAL_ACCESS_PROCESS));
		addPage(instanciateAccessTypeInsertPage(Messages.INSERT_PHYSICAL_ACESS_PROCESS));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	@Override
	public boolean canFinish() {
		// Completeness is checked from the current page forward only; pages before it are not
		// rechecked. The loop stops at the first incomplete page, so if the current page is
		// complete but the next one is not, the result is false.
		IWizardPage page = getContainer().getCurrentPage();
		boolean finish = page.isPageComplete();
		while (finish && page.getNextPage() != null) {
			page = page.getNextPage();
			finish = page.isPageComplete();
		}
		return finish;
	}
	
	/**
	 * Picks the first page's title from the model: an empty function gives the create title, a
	 * function with an empty sub-function gives the function update title, and both set gives the
	 * sub-function update title.
	 */
	private String getName ()	{
		String name = Messages.CREATE_FUNCTION_TITLE;
		if (getDataModel().getFunction().length() > 0){
			name = Messages.UPDATE_FUNCTION_TITLE;
			if (getDataModel().getSubFunction().length() > 0){
				name = Messages.UPDATE_SUBFUNCTION_TITLE;
			}
		}
		return name;
	}

	/**
	 * Returns the cached page if one exists, so a second call returns the same instance and
	 * ignores the new pageName.
	 */
	protected CommonFunctionPage instanciateCommonFunctionPage(String pageName) {
		if (commonFunctionPage == null) {
			commonFunctionPage = new CommonFunctionPage(pageName);
		}
		return commonFunctionPage;
	}

	protected ScreenFunctionPage instanciateScreenFunctionPage(String pageName) {
		if (screenFunctionPage == null) {
			screenFunctionPage = new ScreenFunctionPage(pageName);
		}
		return screenFunctionPage;
	}

	protected ServerGeneralInsertPage instanciateServerGeneralInsertionPage(
			String pageName) {
		if (serverGeneralInsertionPage == null) {
			serverGeneralInsertionPage = new ServerGeneralInsertPage(pageName);
		}
		return serverGeneralInsertionPage;
	}

	protected ServerSQLProcessInsertPage instanciateServerSQLInsertionPage(
			String pageName) {
		if (serverSQLInsertionPage == null) {
			serverSQLInsertionPage = new ServerSQLProcessInsertPage(pageName);
		}
		return serverSQLInsertionPage;
	}

	protected ServerLogicalViewInsertPage instanciateServerLogicalViewInsertionPage(
			String pageName) {
		if (serverLogicalViewInsertionPage == null) {
			serverLogicalViewInsertionPage = new ServerLogicalViewInsertPage(
					pageName);
		}
		return serverLogicalViewInsertionPage;
	}

	protected ServerLogicalAccessInsertPage instanciateServerLogicalAccessInsertionPage(
			String pageName) {
		if (serverLogicalAccessInsertionPage == null) {
			serverLogicalAccessInsertionPage = new ServerLogicalAccessInsertPage(
					pageName);
		}
		return serverLogicalAccessInsertionPage;
	}

	protected AccessTypeInsertPage instanciateAccessTypeInsertPage(
			String pageName) {
		if (accessTypeInsertPage == null) {
			accessTypeInsertPage = new AccessTypeInsertPage(pageName);
		}
		return accessTypeInsertPage;
	}

	
	private CommonFunctionPage getCommonFunctionPage() {
		return commonFunctionPage;
	}

	@Override
	public boolean performFinish() {
		// FunctionWizardDialog has saved each page left with Next and the one Finish is pressed on;
		// the common page saves again, and finishing always succeeds; addPages must have run, or
		// the page is null.
		getCommonFunctionPage().saveDataToModel();
		return true;
	}

	/**
	 * @return the _dataModel
	 */
	public FunctionModel getDataModel() {
		return _dataModel;
	}

	/**
	 * @return the functionControls
	 */
	public IFunctionControls getFunctionControls() {
		return _functionControls;
	}

   protected static boolean IsExistingData (String param, String[] elements, boolean toDo) {
    	if (toDo) {
    		for (int i=0; i< elements.length; i++) {
    			if (param.equals(elements[i]))
    				return true;
    		}
    		return false;
    	}
    	return false;
    }

	/**
	 * Opens a call-selection dialog for the given type, scoped to the location selected in the
	 * explorer and to the paths of the controls' project.
	 */
	protected PTElement openSelectionDialog(String type) {
		PTLocation location = PTModelManager.getSelectedLocation();
		List<String> paths = PTNature.getPaths(getFunctionControls().getProject());
		SelectPacbaseCallDialog selectDialog = new SelectPacbaseCallDialog(getShell(), location, paths, type,
				4);
		// On OK the first selected element is returned; on cancel the method returns null, which
		// callers must handle.
		if (selectDialog.open() == SelectPacbaseCallDialog.OK) {
			return (PTElement) selectDialog.getSelection().get(0);
		}
		return null;
	}

}
