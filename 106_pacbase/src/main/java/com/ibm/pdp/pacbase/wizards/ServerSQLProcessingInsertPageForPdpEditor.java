/*
 * Checks an SQL processing insertion in the PDP editor's function wizard against the server tags
 * already present in the edit tree, on top of the base page checks. isPageComplete builds an SQL
 * reference from the user's choice and derives a tag name from it. It then asks
 * PdpFunctionWizardUtil whether that tag conflicts with the tree, passing the node loader, the
 * replace choice and, for a move, the previous function. A non-empty answer becomes the error
 * message. Last, it shows an information message that describes the generation.
 * handleEventForLogicalViewSelection fills the logical view code from a selection dialog.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.pacbase.INodeLoader;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Button;

/**
 * Server SQL processing insert page for the PDP editor
 * 
 */
public class ServerSQLProcessingInsertPageForPdpEditor extends ServerSQLProcessInsertPage {
  public static final String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n" + "(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$
  /**
   * Edit tree given at construction and handed to the server-tag check on every completeness
   * evaluation.
   */
  private IEditTree _editTree;

  public ServerSQLProcessingInsertPageForPdpEditor(String pageName, IEditTree editTree) {
    super(pageName);
    _editTree = editTree;
  }

  public boolean isPageComplete() {
    boolean isComplete = super.isPageComplete();
    // When the base page is already incomplete, the tag check and the generation message are
    // skipped.
    if (!isComplete)
      return isComplete;

    // check the function against the existing server tags
    String reference = "";//$NON-NLS-1$
    // With the whenever option the reference is "SQLW"; otherwise the view code is upper-cased, so
    // a code typed as "ab12" gives "SQLD AB12".
    if (_wheneverSQLButton.getSelection())
      reference = "SQLW"; //$NON-NLS-1$
    else
      reference = "SQLD " + _logicalViewCode.getText().toUpperCase(); //$NON-NLS-1$

    IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
    INodeLoader nodeLoader = null;
    // With any other kind of function controls the node loader stays null and is passed on as
    // null.
    if (controls instanceof IPdpEditorFunctionControls) {
      IPdpEditorFunctionControls pdpControls = (IPdpEditorFunctionControls) controls;
      nodeLoader = pdpControls.getNodeLoader();
    }

    String tagName = PdpFunctionWizardUtil.buildTagNameInServer(reference);
    String oldFunction = null;
    FunctionModel dataModel = ((FunctionWizardForPdpEditor) getWizard()).getDataModel();
    // Only a move carries the previous function, built as "F" followed by the old function and
    // sub-function, so that the check can tell the entry being moved apart from a real conflict.
    if (dataModel.isMoveAction()) {
      FunctionModel oldDataModel = ((FunctionWizard) getWizard()).getOldDataModel();
      if (oldDataModel != null) {
        oldFunction = "F" + oldDataModel.getFunction() + oldDataModel.getSubFunction(); //$NON-NLS-1$
      }
    }
    String message = PdpFunctionWizardUtil.isServerPageComplete(tagName, reference, nodeLoader,
        _editTree, "F" + _functionLabel.getText(), _replaceButton.getSelection(), oldFunction); //$NON-NLS-1$
    // An empty string from the utility means no conflict; otherwise the page stays incomplete and
    // shows that text.
    if (message.length() > 0) {
      setErrorMessage(message);
      isComplete = false;
    }

    // Set the message
    setGenerationMessage(reference);

    return isComplete;
  }

  /**
   * Set the functionality message
   * 
   * @param reference the reference for the SQL
   */
  private void setGenerationMessage(String reference) {
    // The three placement buttons are passed so that the message can reflect which insertion mode
    // is selected.
    Button[] buttons = {_insertAfterButton, _insertBeforeButton, _replaceButton};
    String message = PdpFunctionWizardUtil.getGenerationMessageForServerPage(
        ((FunctionWizard) getWizard()).getDataModel(),
        ((FunctionWizardForPdpEditor) getWizard()).getOldDataModel(), reference, buttons);
    setMessage(message, INFORMATION);
  }

  /**
   * Open a popup to select the view code
   */
  protected void handleEventForLogicalViewSelection() {
    ArrayList<String[]> list = null;
    IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
    PdpEditorFunctionControls pdpControls = (PdpEditorFunctionControls) controls;
    list = pdpControls.getSegmentsList("FSQL-CURSR"); //$NON-NLS-1$

    String element = PdpFunctionWizardUtil.openListDialog(getShell(), list, Messages.SEGMENT_SELECTION);
    // A null result, as when the dialog is dismissed without a choice, leaves the current view
    // code untouched.
    if (element != null) {
      _logicalViewCode.setText(element);
    }
  }
}
