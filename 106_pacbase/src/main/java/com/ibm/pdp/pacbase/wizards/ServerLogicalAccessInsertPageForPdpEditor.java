/*
 * Layers editor checks on the server logical access insert page. isPageComplete first runs the
 * base validation. It then builds a tag name from the reference and logical view and asks
 * PdpFunctionWizardUtil to check it against the edit tree given at construction, and finally
 * refreshes a generation message. saveDataToModel turns generation on under high updates and
 * mirrors the result on the previous page's generation button. Each method casts the wizard to
 * FunctionWizardForPdpEditor, so the page needs that wizard.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.extension.organize.ServerFunctionUtilities;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Button;

public class ServerLogicalAccessInsertPageForPdpEditor extends ServerLogicalAccessInsertPage {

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
  public ServerLogicalAccessInsertPageForPdpEditor(String pageName, IEditTree editTree) {
    super(pageName);
    _editTree = editTree;
  }

  @Override
  protected void initDataWithModel() {
    super.initDataWithModel();
    initGenerationMessage();
  }

  /**
   * init the generation message
   */
  private void initGenerationMessage() {
    // The information message needs both high updates against the old model and a generation
    // request; any other combination clears the message, so none lingers from an earlier state.
    FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
    if (dataModel.isHighUpdatesForModel(((FunctionWizardForPdpEditor) getWizard()).getOldDataModel()) && dataModel.isGenerationRequested()) {
      setMessage(Messages.REQUIRED_GENERATION, IMessageProvider.INFORMATION);
    }
    else {
      setMessage(null, IMessageProvider.NONE);
    }
  }

  @Override
  public void saveDataToModel() {
    // Runs first so the data model holds the page's current values before the generation flag is
    // derived from it.
    super.saveDataToModel();
    FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
    boolean highUpdates = dataModel.isHighUpdatesForModel(((FunctionWizardForPdpEditor) getWizard()).getOldDataModel());
    // Generation is forced on when there are high updates, otherwise the user's choice is kept.
    // With high updates the previous page's button is ticked and locked so the user cannot untick it.
    // This assumes the previous page is a CommonFunctionPageForPdpEditor.
    dataModel.setGenerationRequested(highUpdates || dataModel.isGenerationRequested());
    ((CommonFunctionPageForPdpEditor)getPreviousPage())._generationButton.setSelection(dataModel.isGenerationRequested());
    ((CommonFunctionPageForPdpEditor)getPreviousPage())._generationButton.setEnabled(!highUpdates);
  }

  @Override
  public boolean isPageComplete() {
    // When the base checks fail, their error message stands and no tree lookup is made.
    boolean isComplete = super.isPageComplete();
    if (!isComplete) {
      return false;
    }
    IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
    // Stays null unless the controls are the editor kind; a null loader is still passed to the
    // helper.
    INodeLoader nodeLoader = null;
    if (controls instanceof IPdpEditorFunctionControls) {
      IPdpEditorFunctionControls pdpControls = (IPdpEditorFunctionControls)controls;
      nodeLoader = pdpControls.getNodeLoader();
    }
    FunctionModel dataModel = ((FunctionWizardForPdpEditor) getWizard()).getDataModel();
    String tagName = "F" + ServerFunctionUtilities.FromEtiquetteToFunctionName(_reference.toString(),
        dataModel.getLogicalView());
    // Only a move with an old model yields an old function name, e.g. old function AB and
    // sub-function 01 give FAB01; otherwise null.
    String oldFunction = dataModel.isMoveAction() ?
        ((FunctionWizard)getWizard()).getOldDataModel() != null ?
            "F" + ((FunctionWizard)getWizard()).getOldDataModel().getFunction() + ((FunctionWizard)getWizard()).getOldDataModel().getSubFunction() :
              null
            :
              null;
        // The helper must return a non-null string: empty means no problem, anything else becomes
        // the error and fails the page.
        String message = PdpFunctionWizardUtil.isServerPageComplete(tagName, _reference.toString(), nodeLoader, _editTree, "F" + _functionLabel.getText(), _replaceButton.getSelection(), oldFunction);
        if (message.length() > 0) {
          setErrorMessage(message);
          isComplete = false;
        }
        // Refreshed on every check that passes the base validation, whether or not the helper
        // reported an error.
        setGenerationMessage();
        return isComplete;
  }

  /**
   * Set the generation message
   */
  private void setGenerationMessage() {
    Button[] buttons = new Button[] {_insertAfterButton, _insertBeforeButton, _replaceButton, _insertBeginButton};
    String message = PdpFunctionWizardUtil.getGenerationMessageForServerPage(((FunctionWizard)getWizard()).getDataModel(),((FunctionWizardForPdpEditor)getWizard()).getOldDataModel(), _reference.toString(), buttons);
    setMessage(message, IMessageProvider.INFORMATION);
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.wizards.ServerLogicalAccessInsertPage#handleEventForSegmentSelection()
   */
  protected void handleEventForSegmentSelection() {
    IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
    PdpEditorFunctionControls pdpControls = (PdpEditorFunctionControls) controls;
    ArrayList<String[]> list = null;
    // The first four characters of the selected process item form the lookup key, so each item
    // must be at least four long; an empty item leaves the list null and the dialog still opens.
    String generalProcess = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex());
    if (generalProcess.length() > 0) {
      list = pdpControls.getSegmentsList(generalProcess.substring(0, 4));
    }
    String element = PdpFunctionWizardUtil.openListDialog(getShell(), list, Messages.SEGMENT_SELECTION);
    // The segment code changes only when the dialog returns an element.
    if (element != null) {
      _segmentCode.setText(element);
    }
  }

}
