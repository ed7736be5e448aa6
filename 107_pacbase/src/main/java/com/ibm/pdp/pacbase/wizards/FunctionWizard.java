/*
 * Runs a JFace wizard that creates or updates a function described by a FunctionModel, with the
 * old model, if there is one, kept for comparison. addPages builds seven pages through overridable
 * factory methods that reuse an already built page. The first page's name depends on whether the
 * model already has a function code. Finishing needs the current page and every page after it to
 * be complete. performFinish only asks the common page to save its data into the model. Helpers
 * let subclasses check membership in a list and pick an element through a selection dialog.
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

public class FunctionWizard extends Wizard {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private FunctionModel _dataModel;
	protected FunctionModel _oldDataModel;
	private IFunctionControls _functionControls;

	protected CommonFunctionPage 			commonFunctionPage;
	protected ScreenFunctionPage 			screenFunctionPage;
	protected ServerGeneralInsertPage 		serverGeneralInsertionPage;
	protected ServerSQLProcessInsertPage 	serverSQLInsertionPage;
	protected ServerLogicalViewInsertPage 	serverLogicalViewInsertionPage;
	protected ServerLogicalAccessInsertPage serverLogicalAccessInsertionPage;
	protected AccessTypeInsertPage 			accessTypeInsertPage;

	public FunctionWizard() {

	}

	/**
	 * The window reads "update" when an old model is given or the model is flagged as a copy or
	 * move, and "create" otherwise.
	 */
	public FunctionWizard(FunctionModel model, IFunctionControls functionControl, FunctionModel oldModel) {
		_dataModel = model;
		_oldDataModel = oldModel;
		_functionControls = functionControl;

		if (model.isCopyAction() || model.isMoveAction() || oldModel != null) {
			setWindowTitle(Messages.UPDATE_FUNCTION_TITLE);
		} else {
			setWindowTitle(Messages.CREATE_FUNCTION_TITLE);
		}
	}

	public FunctionModel getOldDataModel() {
		return _oldDataModel;
	}

	@Override
	public void addPages() {
		 addPage(instanciateCommonFunctionPage(getName()));
		 addPage(instanciateScreenFunctionPage(getName() + " (" + Messages.DIALOG + ")"));
		 addPage(instanciateServerGeneralInsertionPage(Messages.INSERT_GENERAL_PROCESS));
		 addPage(instanciateServerSQLInsertionPage(Messages.INSERT_SQL_PROCESS));
		 addPage(instanciateServerLogicalViewInsertionPage(Messages.INSERT_LOGICAL_VIEW_PROCESS));
		 addPage(instanciateServerLogicalAccessInsertionPage(Messages.INSERT_LOGICAL_ACCESS_PROCESS));
		 addPage(instanciateAccessTypeInsertPage(Messages.INSERT_PHYSICAL_ACESS_PROCESS));
	}

	@Override
	public boolean canFinish() {

		IWizardPage page = getContainer().getCurrentPage();
		boolean finish = page.isPageComplete();
		while (finish && page.getNextPage() != null) {
			page = page.getNextPage();
			finish = page.isPageComplete();
		}

		return finish;
	}

	/**
	 * An empty function code gives the create title. A function code gives the update title, and a
	 * sub-function as well gives the sub-function title.
	 */
	private String getName() {
		String name = Messages.CREATE_FUNCTION_TITLE;
		if (getDataModel().getFunction().length() > 0) {
			name = Messages.UPDATE_FUNCTION_TITLE;
			if (getDataModel().getSubFunction().length() > 0) {
				name = Messages.UPDATE_SUBFUNCTION_TITLE;
			}
		}
		return name;
	}
	
	/**
	 * Lazy creation lets a subclass build or replace the page before addPages uses it.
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
	
	protected ServerGeneralInsertPage instanciateServerGeneralInsertionPage(String pageName) {
		if (serverGeneralInsertionPage == null) {
			serverGeneralInsertionPage  = new ServerGeneralInsertPage(pageName);
		}
		return serverGeneralInsertionPage;
	}
	
	protected ServerSQLProcessInsertPage instanciateServerSQLInsertionPage(String pageName) {
		if (serverSQLInsertionPage == null) {
			serverSQLInsertionPage = new ServerSQLProcessInsertPage(pageName);
		}
		return serverSQLInsertionPage;
	}
	
	protected ServerLogicalViewInsertPage instanciateServerLogicalViewInsertionPage(String pageName) {
		if (serverLogicalViewInsertionPage == null) {
			serverLogicalViewInsertionPage = new ServerLogicalViewInsertPage(pageName);
		}
		return serverLogicalViewInsertionPage;
	}
	
	protected ServerLogicalAccessInsertPage instanciateServerLogicalAccessInsertionPage(String pageName) {
		if (serverLogicalAccessInsertionPage == null) {
			serverLogicalAccessInsertionPage = new ServerLogicalAccessInsertPage(pageName);
		}
		return serverLogicalAccessInsertionPage;
	}
	
	protected AccessTypeInsertPage instanciateAccessTypeInsertPage(String pageName) {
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
		getCommonFunctionPage().saveDataToModel();
		return true;
	}


	public FunctionModel getDataModel() {
		return _dataModel;
	}

	public IFunctionControls getFunctionControls() {
		return _functionControls;
	}

	protected static boolean IsExistingData(String param, String[] elements, boolean toDo) {
		if (toDo) {
			for (int i = 0; i < elements.length; i++) {
				if (param.equals(elements[i])) {
					return true;
				}
			}
        	return false;
		} else {
			return false;
		}
	}
	
	protected PTElement openSelectionDialog(String type) {
		// Pacbase call dialog
		PTLocation location = PTModelManager.getSelectedLocation();
		List<String> paths = PTNature.getPaths(getFunctionControls().getProject());
		SelectPacbaseCallDialog selectDialog = new SelectPacbaseCallDialog(getShell(), location, paths, type, 4);
		// A return code of 0 is Window.OK in JFace. The first selected item is returned, and a
		// cancelled dialog gives null.
		if (selectDialog.open() == 0) {
			return (PTElement) selectDialog.getSelection().get(0);
		} else {
			return null;
		}
	}
}
