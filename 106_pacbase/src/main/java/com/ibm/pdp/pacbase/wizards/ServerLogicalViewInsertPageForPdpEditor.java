/*
 * Extends the server logical view insert page with checks against an edit tree and with browse
 * lists drawn from the wizard's editor controls. isPageComplete runs the base validation and then
 * lets PdpFunctionWizardUtil test a tag name built from the reference and logical view against the
 * edit tree and node loader. It then refreshes a generation message. saveDataToModel turns
 * generation on under high updates and ticks and locks the previous page's generation button. The
 * three browse handlers build a key from the logical view and the selected process type, fetch a
 * list and copy the chosen entry into a text field.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.extension.organize.ServerFunctionUtilities;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Button;

public class ServerLogicalViewInsertPageForPdpEditor extends ServerLogicalViewInsertPage {
	
  public static final String copyright =
    "Licensed Materials - Property of Northwind\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Northwind Systems 2017.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

  /**
	* Tree to edit
	*/
  private IEditTree _editTree;
  
  /**
	* Constructor
	* @param pageName the page name
	*/
	public ServerLogicalViewInsertPageForPdpEditor(String pageName, IEditTree editTree) {
	super(pageName);
	// Kept only for the completeness check, which hands it to
	// PdpFunctionWizardUtil.isServerPageComplete.
	_editTree = editTree;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.wizards.ServerLogicalViewInsertPage#initDataWithModel()
   */
  protected void initDataWithModel() {
		super.initDataWithModel();
	initGenerationMessage();
  }
  
  /**
	* init the generation message
	*/
  private void initGenerationMessage() {
	FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
	// Both high updates against the old model and a generation request are needed for the
	// information message; every other case clears it.
	if (dataModel.isHighUpdatesForModel(((FunctionWizardForPdpEditor) getWizard()).getOldDataModel()) && dataModel.isGenerationRequested()) {
	  setMessage(Messages.REQUIRED_GENERATION, IMessageProvider.INFORMATION);
	}
	else {
	  setMessage(null, IMessageProvider.NONE);
	}
  }
	
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.wizards.ServerLogicalViewInsertPage#saveDataToModel()
   */
  public void saveDataToModel() {
	// The base page saves its fields first, so the generation flag below is derived from current
	// values.
	super.saveDataToModel();
	FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
	boolean highUpdates = dataModel.isHighUpdatesForModel(((FunctionWizardForPdpEditor) getWizard()).getOldDataModel());
	// Generation is forced on when there are high updates, otherwise the user's choice is kept.
	// With high updates the previous page's button is ticked and disabled, so the user cannot turn
	// generation off.
	dataModel.setGenerationRequested(highUpdates || dataModel.isGenerationRequested());
	((CommonFunctionPageForPdpEditor)getPreviousPage())._generationButton.setSelection(dataModel.isGenerationRequested());
	((CommonFunctionPageForPdpEditor)getPreviousPage())._generationButton.setEnabled(!highUpdates);
  }
  
  /*
	* (non-Javadoc)
	* @see com.ibm.pdp.pacbase.wizards.ServerLogicalViewInsertPage#isPageComplete()
	*/
  public boolean isPageComplete() {
	// A failed base check returns at once and keeps the base page's error message.
	boolean isComplete = super.isPageComplete();
	if (!isComplete) {
	  return false;
	}
	IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
	// Left null when the controls are not IPdpEditorFunctionControls; the helper receives the null
	// as is.
	INodeLoader nodeLoader = null;
	if (controls instanceof IPdpEditorFunctionControls) {
	  IPdpEditorFunctionControls pdpControls = (IPdpEditorFunctionControls)controls;
	  nodeLoader = pdpControls.getNodeLoader();
	}
	FunctionModel dataModel = ((FunctionWizardForPdpEditor) getWizard()).getDataModel();
    String tagName = "F" + ServerFunctionUtilities.FromEtiquetteToFunctionName(_reference.toString(),
        dataModel.getLogicalView());
	// Non-null only for a move with an old model: old function AB and sub-function 02 give FAB02.
	String oldFunction = dataModel.isMoveAction() ?
	    ((FunctionWizard)getWizard()).getOldDataModel() != null ?
	    	"F" + ((FunctionWizard)getWizard()).getOldDataModel().getFunction() + ((FunctionWizard)getWizard()).getOldDataModel().getSubFunction() :
		  null
		    :
		  null;
	// A non-null result is required; an empty string means valid, any other text is shown as the
	// error and fails the page.
	String message = PdpFunctionWizardUtil.isServerPageComplete(tagName, _reference.toString(), nodeLoader, _editTree, "F" + _functionLabel.getText(), _replaceButton.getSelection(), oldFunction);
	if (message.length() > 0) {
	  setErrorMessage(message);
	  isComplete = false;
	}
	// Runs after every check that gets past the base validation, even one that just failed on the
	// helper's message.
	setGenerationMessage();
	return isComplete;
  }

  /**
	* Set the generation message
	*/
  private void setGenerationMessage() {
	// The four action radio buttons are passed along with both models and the reference.
	Button[] buttons = new Button[] {_insertAfterButton, _insertBeforeButton, _replaceButton, _insertBeginButton};
	String message = PdpFunctionWizardUtil.getGenerationMessageForServerPage(((FunctionWizard)getWizard()).getDataModel(),((FunctionWizardForPdpEditor)getWizard()).getOldDataModel(), _reference.toString(), buttons);
	setMessage(message, IMessageProvider.INFORMATION);
  }
  
  /**
   * Command associated button "Browse" for "Data Element"
   */
  protected void handleEventForDataElementSelection() {
	// Retrieve list of elements
	ArrayList<String[]> list = null;
	// Only the first four characters of the selected process item are used, so each item must be
	// at least four long.
	String generalProcess = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex());
	if (generalProcess.length() > 0) {
	  FunctionModel dataModel = ((FunctionWizardForPdpEditor) getWizard()).getDataModel();
	  // With logical view LV01, process item ABCD and category X the key is FLV01-ABCD-X; an empty
	  // category gives FLV01-ABCD.
	  String tagName = "F" + dataModel.getLogicalView() + "-" + generalProcess.substring(0, 4);
	  String categ = _cbbCategory.getText();
	  if (categ.length() > 0) {
		tagName += "-" + categ;
	  }
	  IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
	  // Assumes the wizard supplies the concrete PdpEditorFunctionControls class; another
	  // implementation fails on this cast.
	  PdpEditorFunctionControls pdpControls = (PdpEditorFunctionControls) controls;
	  list = pdpControls.getDataEltsList(tagName);
	}
	// Open dialog
	String element = PdpFunctionWizardUtil.openListDialog(getShell(), list, Messages.DATA_ELEMENT_SELECTION);
	if (element != null) {
	  _dataEltCode.setText(element);
	}
  }
  
  /**
   * Command associated button "Browse" for "File"
   */
  protected void handleEventForFileSelection() {
	// Retrieve list of elements
	ArrayList<String[]> list = null;
	String generalProcess = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex());

	if (generalProcess.length() > 0) {
	  IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
	  PdpEditorFunctionControls pdpControls = (PdpEditorFunctionControls) controls;
	  FunctionModel dataModel = ((FunctionWizardForPdpEditor) getWizard()).getDataModel();		
	  // Unlike the data element key, no category is appended, e.g. FLV01-ABCD.
	  list = pdpControls.getFilesList("F" + dataModel.getLogicalView() + "-" + generalProcess.substring(0, 4));
	}
	// Open dialog
	String element = PdpFunctionWizardUtil.openListDialog(getShell(), list, Messages.SEGMENT_SELECTION);
	if (element != null) {
	  _fileCode.setText(element);
	}
  }
  
  /**
   * actions associated to button "Browse" for "segment code"
   */
  protected void handleEventForSegmentSelection() {
	// Retrieve list of elements
	ArrayList<String[]> list = null;
	String generalProcess = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex());
	if (generalProcess.length() > 0) {
	  IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
	  PdpEditorFunctionControls pdpControls = (PdpEditorFunctionControls) controls;
	  FunctionModel dataModel = ((FunctionWizardForPdpEditor) getWizard()).getDataModel();
	  // Uses the same key as the file lookup: F, the logical view, a dash and the first four
	  // characters of the process item.
	  list = pdpControls.getSegmentsList("F" + dataModel.getLogicalView() + "-" + generalProcess.substring(0, 4));
	}
	// Open dialog
	String element = PdpFunctionWizardUtil.openListDialog(getShell(), list, Messages.SEGMENT_SELECTION);
	// The segment code is replaced only when the dialog returns an element.
	if (element != null) {
	  _segmentCode.setText(element);
	}
  }

}
