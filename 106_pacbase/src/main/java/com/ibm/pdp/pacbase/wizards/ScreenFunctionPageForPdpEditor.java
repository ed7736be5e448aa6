/*
 * Specializes a screen-function wizard page for an editor backed by an edit tree. It shows a
 * "generation required" information message when the edited function differs from the wizard's old
 * model in ways that need generation. It lets the user pick segment or data-element codes from
 * lists supplied by the editor-specific controls. It only accepts the page when the referenced
 * automatic function exists in the tree or is overridden by a node with the expected name. The
 * wizard is cast to FunctionWizardForPdpEditor throughout, and saving writes to the generation
 * button of the previous page, which is cast to CommonFunctionPageForPdpEditor.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.nodesview.CommonWizardFunctionAction;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Event;

public class ScreenFunctionPageForPdpEditor extends ScreenFunctionPage
{
	/**
	 * Tree of the edited source, used to build tag names and to check whether the automatic
	 * function node already exists.
	 */
	private IEditTree _editTree;

	public ScreenFunctionPageForPdpEditor(String pageName,
			IEditTree editTree) {
		super(pageName);
		this._editTree = editTree;
	}

	/**
	 * {@inheritDoc}
	 * Adds a generation message if model is updated high and has a generation.
	 */
	protected void initDataWithModel()
	{
		super.initDataWithModel();
		initGenerationMessage();
	}

	/**
	 * {@inheritDoc}
	 */
	protected void initFunctionDatasFromModel()
	{
		super.initFunctionDatasFromModel();
		initGenerationMessage();
	}

	/**
	 * Sets the information message only when the model has high updates against the old model and
	 * generation is requested; otherwise it clears the message so a stale one does not remain.
	 */
	private void initGenerationMessage () {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		if (dataModel.isHighUpdatesForModel(((FunctionWizardForPdpEditor) getWizard()).getOldDataModel())
				&& dataModel.isGenerationRequested()) {
			setMessage(Messages.REQUIRED_GENERATION, IMessageProvider.INFORMATION);
		} else {
			setMessage(null, IMessageProvider.NONE);
		}
	}

	public void saveDataToModel() {
		super.saveDataToModel();
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		boolean isHighUpdated = dataModel.isHighUpdatesForModel(((FunctionWizardForPdpEditor) getWizard()).getOldDataModel());
		// Generation becomes forced when high updates exist and otherwise keeps its earlier value
		// (high updated true, requested false gives true); the previous page's button then mirrors
		// the flag and is disabled while high updates force it.
		dataModel.setGenerationRequested(isHighUpdated || dataModel.isGenerationRequested());
		((CommonFunctionPageForPdpEditor) getPreviousPage())._generationButton.setSelection(dataModel.isGenerationRequested());
		((CommonFunctionPageForPdpEditor) getPreviousPage())._generationButton.setEnabled(!isHighUpdated);
	}

	protected void handleEventForScreenPage(Event event) {
		if (event.widget == _segmentSelection
				|| event.widget == _dataElementSelection) {
			FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
			// For segment lookups the category text is appended to this name, so a category "R"
			// turns "F20" into "F20R"; data-element lookups use the bare name.
			String functionName = "F" + dataModel.getFunction();
			ArrayList<String[]> list = null;
			String message = ""; //$NON-NLS-1$
			IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
			PdpEditorFunctionControls pdpControls = (PdpEditorFunctionControls) controls;
			if (event.widget == _segmentSelection) {
				String categ = _cbbCategory.getText();
				if (categ.length() > 0) {
					functionName += categ;
				}
				list = pdpControls.getSegmentsList(functionName);
				message = Messages.SEGMENT_SELECTION;
			} else {
				list = pdpControls.getDataEltsList(functionName);
				message = Messages.DATA_ELEMENT_SELECTION;
			}
			// A null result leaves both code fields unchanged.
			String element = PdpFunctionWizardUtil.openListDialog(getShell(), list, message);
			if (element!=null) {
				if (event.widget == _segmentSelection) {
					_segmentCode.setText(element);
				} else {
					_dataElementCode.setText(element);
				}
			}
		}
		// Runs for every event, not only the browse buttons, so code edits and action radio
		// changes also refresh the generation message.
		handleEventForGenerationUpdates(event);
	}

	/**
	 * Checks message updates for possible generation.
	 * 
	 * @param event the event
	 */
	private void handleEventForGenerationUpdates(Event event) {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// When generation is not needed for this function and subfunction, the current message is
		// left untouched.
		if (CommonWizardFunctionAction.IsGenerationNeeded("com.ibm.pdp.pacbase.dialog", dataModel.getFunction(), dataModel.getSubFunction())) {
			boolean isUpdated = false;
			FunctionModel oldModel = ((FunctionWizardForPdpEditor) getWizard()).getOldDataModel();
			if (oldModel != null) {
				if (event.widget == _dataElementCode || event.widget == _segmentCode || event.widget == _segmentSelection || event.widget == _cbbCategory) {
					// Reference-related widgets compare the page's current reference with the old
					// one; action radios map to "*P", "*A" or "*R", and a deselection event yields
					// "" and so differs from any non-empty old action.
					isUpdated = !getReference().equals(oldModel.getReference());
				} else if (event.widget == _insertAfterButton || event.widget == _insertBeforeButton || event.widget == _replaceButton) {
					String action = "";
					if (event.widget == _insertAfterButton && _insertAfterButton.getSelection()) {
						action = "*P";
					} else if (event.widget == _insertBeforeButton && _insertBeforeButton.getSelection()) {
						action = "*A";
					} else if (event.widget == _replaceButton && _replaceButton.getSelection()) {
						action = "*R";
					}
					isUpdated = !action.equals(oldModel.getAction());
				} 
			}
			// Common-data changes alone are enough to show the message; oldModel is passed even
			// when it is null.
			if (isUpdated || dataModel.isCommonDatasUpdated(oldModel)) {
				setMessage(Messages.REQUIRED_GENERATION, IMessageProvider.INFORMATION);
			} else {
				setMessage(null, IMessageProvider.NONE);
			}
		}

	}

	public boolean isPageComplete() {
		boolean superComplete = super.isPageComplete();
		if (!superComplete) {
			return false;
		}

		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		String functionName = "F" + dataModel.getFunction();
		IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
		// Stays null when the controls are not editor-specific, and is passed on in that state to
		// the override and location checks.
		INodeLoader nodeLoader = null;
		if (controls instanceof IPdpEditorFunctionControls) {
			IPdpEditorFunctionControls pdpControls = (IPdpEditorFunctionControls) controls;
			nodeLoader = pdpControls.getNodeLoader();
		}
		
		// If no node carries this tag, the page is accepted only when an overriding node is found
		// whose name equals the expected function code.
		String tagName = PacTool.buildTagName(functionName, getReference(), _editTree);
		if (_editTree.nodeFromTagName(tagName) == null) {
			IFunctionNode fn = PdpFunctionWizardUtil.findOverridingNode(nodeLoader, new String[] {tagName});
			String fctToVerify = "F" + _functionLabel.getText();
			if (dataModel.isMoveAction()) {
				FunctionModel oldDataModel = ((FunctionWizard) getWizard()).getOldDataModel();
				// For a move action, the expected name comes from the old model's function and
				// subfunction instead of the label.
				fctToVerify = "F" + oldDataModel.getFunction() + oldDataModel.getSubFunction();
			}
			if (fn == null || !fn.getName().equals(fctToVerify)) {
				String message = tagName + " " + Messages.AUTOMATIC_FUNCTION_DOES_NOT_EXIST; 
				// Function 20 gets a data-element message, and 25, 35 and 60 get a segment
				// message; every other function gets the tag name followed by the generic text.
				if ("F20".equals(functionName)) {
					message = Messages.AUTOMATIC_FUNCTION_DOES_NOT_EXIST_DATAELT;
				} else if ("F25".equals(functionName) || "F35".equals(functionName) || "F60".equals(functionName)) {
					message = Messages.AUTOMATIC_FUNCTION_DOES_NOT_EXIST_SEGMENT;
				}
				setErrorMessage(message);
				return false;
			}
		}
		// Replace is refused unless checkLocationForProcess accepts the tag's location for this
		// function code.
		if (_replaceButton.getSelection()) {
			final String functionCode = "F" + _functionLabel.getText();
			if (!PdpFunctionWizardUtil.checkLocationForProcess(nodeLoader, tagName, functionCode)) {
				String mess = tagName + " " + Messages.AUTOMATIC_FUNCTION_HAS_RELATIVE + " " + Messages.FORBIDDEN_TO_OVERRIDE_FUNCTIONS; 
				setErrorMessage(mess);
				return false;
			}
		}
		return true;
	}
}
