/*
 * Server-function page of the insert wizard, tied to an editor's edit tree. Its isPageComplete
 * runs the parent checks, then a server check that PdpFunctionWizardUtil runs from the reference,
 * function name, replace choice and node loader. When Replace is chosen, it also rejects any
 * loaded node whose name starts with a related function found in the edit tree, and it sets the
 * generation message only once every check passes. Loading and saving map the action codes "*P",
 * "*A" and "*R" to and from the after, before and replace radio buttons.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.extension.organize.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Listener;

/**
 * The First page of insert function wizard 
 */
@SuppressWarnings("restriction")
public class ServerGeneralInsertPageForPdpEditor extends ServerGeneralInsertPage implements Listener, IPacFunctionConstants {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n"
			+ "(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Specific edition tree
	 */
	private IEditTree _editTree;

	/**
	 * Constructor
	 * 
	 * @param pageName The name of this page
	 * @param editTree The edition tree used by this page
	 */
	public ServerGeneralInsertPageForPdpEditor(String pageName, IEditTree editTree) {
		super(pageName);
		setTitle(pageName);
		_editTree = editTree;
	}

	/**
	 * Return true if this page is complete
	 * 
	 * @return true if the page is complete
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	@Override
	public boolean isPageComplete() {
		boolean isComplete = super.isPageComplete();
		if (!isComplete) {
			return false;
		}
		// The node loader stays null unless the wizard's controls implement
		// IPdpEditorFunctionControls; a null loader is passed to the server check and turns off
		// the relative-function check below.
		IFunctionControls controls = ((FunctionWizardForPdpEditor)getWizard()).getFunctionControls();
		INodeLoader nodeLoader = null;
		if (controls instanceof IPdpEditorFunctionControls) {
			IPdpEditorFunctionControls pdpControls = (IPdpEditorFunctionControls)controls;
			nodeLoader = pdpControls.getNodeLoader();
		}

		FunctionModel dataModel = ((FunctionWizardForPdpEditor)getWizard()).getDataModel();
		// The "F" prefix is added to the model's function value to form the function name the
		// server check expects.
		String functionName = "F" + dataModel.getFunction();
		String reference = dataModel.getReference();
		String tagName = PdpFunctionWizardUtil.buildTagNameInServer(reference);
		// manage forbidden parameters
		String oldFunction = null;
		// Only a move action passes the old function, as "F" plus its function and subfunction; in
		// every other case, or when no old model exists, null is passed.
		if (dataModel.isMoveAction()) {
			FunctionModel oldDataModel = ((FunctionWizard)getWizard()).getOldDataModel();
			if (oldDataModel != null) {
				oldFunction = "F" + oldDataModel.getFunction() + oldDataModel.getSubFunction();
			}
		}

		String message = PdpFunctionWizardUtil.isServerPageComplete(tagName, reference.toString(), nodeLoader,
				_editTree, functionName, _replaceButton.getSelection(), oldFunction);
		// An empty message means the server check passed; any other text becomes the error and the
		// page stays incomplete.
		if (message.length() > 0) {
			setErrorMessage(message);
			return false;
		}
		// Manage relatives function
		if (_replaceButton.getSelection()) {
			// With Replace selected, a loaded node whose name starts with any function found for
			// this reference blocks completion; without a loader or with no such functions,
			// nothing is checked.
			String[] fcts = PdpFunctionWizardUtil.searchFunctionForAttach(reference, _editTree);
			if (nodeLoader != null && fcts.length > 0) {
				List<IFunctionNode> allNodes = nodeLoader.getNodesList();
				for (IFunctionNode fn : allNodes) {
					for (String fct : fcts) {
						if (fn.getName().startsWith(fct)) {
							setErrorMessage(tagName + " " + Messages.AUTOMATIC_FUNCTION_HAS_RELATIVE + " "
									+ Messages.FORBIDDEN_TO_OVERRIDE_FUNCTIONS);
							return false;
						}
					}
				}
			}
		}
		// The information message is set only after all checks pass, so a failing page shows just
		// its error.
		setGenerationMessage(reference);
		return true;
	}

	/**
	 * initialize data with values stored in the PDP editor dataModel
	 */
	@Override
	protected void initDataWithModel() {
		super.initDataWithModel();
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// For the ATTACH action with the logical view option selected, the server begin, server
		// end and SQL cursor choices are turned off; the action-code mapping below is skipped.
		if (Location.ATTACH.getInsertMspName().equals(dataModel.getAction())) {
			if (_logicalViewButton.getSelection()) {
				_serverBeginButton.setEnabled(false);
				_serverEndButton.setEnabled(false);
				_SQLCursorsDeclarationButton.setEnabled(false);
			}
		} else {
			String action = dataModel.getAction();
			if (action != null && action.trim().length() > 0) {
				// Any non-blank action clears the none button first, so an unrecognised code
				// leaves no button selected by this method.
				_insertNoneButton.setSelection(false);
				if (action.equals("*P")) {
					_insertAfterButton.setSelection(true);
				} else if (action.equals("*A")) {
					_insertBeforeButton.setSelection(true);
				} else if (action.equals("*R")) {
					_replaceButton.setSelection(true);
				}
			}
		}
	}

	/**
	 * Storing wizard values into model
	 */
	@Override
	public void saveDataToModel() {
		super.saveDataToModel();
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// Only references starting with "BS ", "ES " or "SQ " are cut to their two letters and get
		// an action code; for example "SQ XYZ" becomes "SQ". If none of after, before or replace
		// is selected, the action keeps the value the parent stored.
		if (dataModel.getReference().startsWith("BS ") || dataModel.getReference().startsWith("ES ")
				|| dataModel.getReference().startsWith("SQ ")) {
			// keep only the first 2 characters of the reference (SQ, BS or ES)
			dataModel.setReference(dataModel.getReference().substring(0, 2));
			if (_insertAfterButton.getSelection()) {
				dataModel.setAction("*P");
			} else if (_insertBeforeButton.getSelection()) {
				dataModel.setAction("*A");
			} else if (_replaceButton.getSelection()) {
				dataModel.setAction("*R");
			}
		}
	}

	/**
	 * Set the generation message
	 * 
	 * @param reference The reference of inserted function
	 */
	private void setGenerationMessage(String reference) {
		// This order of buttons is the one the message builder receives.
		Button[] buttons = { _insertAfterButton, _insertBeforeButton, _insertNoneButton, _replaceButton };
		FunctionModel oldDataModel = ((FunctionWizardForPdpEditor)getWizard()).getOldDataModel();
		String message = PdpFunctionWizardUtil.getGenerationMessageForServerPage(((FunctionWizard)getWizard())
				.getDataModel(), oldDataModel, reference.toString(), buttons);
		setMessage(message, IMessageProvider.INFORMATION);
	}

	/**
	 * Tasks related to Logical View Selection
	 */
	@Override
	protected void handleEventForLogicalViewSelection() {
		IFunctionControls controls = ((FunctionWizardForPdpEditor)getWizard()).getFunctionControls();
		// The cast fails with a ClassCastException if the controls are of another type.
		PdpEditorFunctionControls pdpControls = (PdpEditorFunctionControls)controls;
		Map<String, String[]> logicalViewLines = pdpControls.getAllSegmentLines();
		ArrayList<String[]> list = new ArrayList<String[]>();
		for (Map.Entry<String, String[]> lv : logicalViewLines.entrySet()) {
			// Only segment lines whose second value is "LV" are listed, each as its key paired
			// with its first value.
			if ("LV".equals(lv.getValue()[1])) {
				list.add(new String[] { lv.getKey(), lv.getValue()[0] });
			}
		}
		String element = PdpFunctionWizardUtil.openListDialog(getShell(), list, Messages.LOGICAL_VIEW_SELECTION);
		// A null result, such as a cancelled dialog, leaves the logical view code unchanged.
		if (element != null) {
			_logicalViewCode.setText(element);
		}
	}
}
