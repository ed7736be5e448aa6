package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Representing the dialog page for an insert SQL block page
 */

public class ServerSQLProcessInsertPage extends WizardPage implements IPacFunctionConstants, Listener, IFunctionWizardPage {

  public static final String copyright =
    "Licensed Materials - Property of Northwind\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Northwind Systems 2013, 2017.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

  /**
   * Label with the function name
   */
  protected Label _functionLabel;
  /**
   * Label with the level
   */
  private Label _levelLabel;
  /**
   * Label for the table code field
   */
  private Label _logicalViewLabel;

  /**
   * Radio button : DECLARE CURSOR SQL
   */
  private Button _declareCursorSQLButton;
  /**
   * Radio button: insert after. false by default
   */
  protected Button _insertAfterButton;
  /**
   * Radio button: insert before. false by default
   */
  protected Button _insertBeforeButton;
  private Button _logicalViewSelection;
  /**
   * Radio button: replace. false by default
   */
  protected Button _replaceButton;
  /**
   * Radio button : WHENEVER CURSOR SQL
   */
  protected Button _wheneverSQLButton;
  /**
   * Field used for the table code. Required for DECLARE CURSOR
   */
  protected Text _logicalViewCode;
  /**
   * Help context identifier
   */
  private String CONTEXT_ID_FOR_HELP="Macro_wiz_serv_sql";

  /**
   * Constructor
   * @param pageName Name of the page
   */
  public ServerSQLProcessInsertPage(String pageName) {
	super(pageName);
	setTitle(pageName);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.
   * widgets .Composite)
   */
  public void createControl(Composite parent) {
	Composite composite = PTWidgetTool.createComposite(parent, 1, false);
	PdpPacbasePlugin.setHelpMechanism(composite, CONTEXT_ID_FOR_HELP);
	createFunctionGroup(composite);
	PTWidgetTool.createLabel(composite, "");
	createProcessesGroup(composite);
	PTWidgetTool.createLabel(composite, "");
	createActionsRadioButtonsGroup(composite);
	// The model is restored before listeners are attached, so filling the fields triggers no
	// validation. Validation first runs on the first user event.
	initDataWithModel();
	// The page opens with no error or message shown.
	setErrorMessage(null);
	setMessage(null);
	setControl(composite);
	initListeners();
  }

  /**
   * Creates the function group : label function and level
   * @param parent parent composite
   */
  private void createFunctionGroup(Composite parent) {
	Group group = PTWidgetTool.createGroup(parent, 4, "");
	// label functionCode
	PTWidgetTool.createLabel(group, Messages.FUNCTION_CODE + ": ");
	_functionLabel = PTWidgetTool.createLabel(group, "");
	((GridData) _functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;
	// Label level
	PTWidgetTool.createLabel(group, Messages.LEVEL + ": ");
	_levelLabel = PTWidgetTool.createLabel(group, "");
	((GridData) _levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
  }

  /**
   * Creates the SQL block group : SQL block
   * @param parent parent composite
   */
  private void createProcessesGroup(Composite parent) {
	Group group = PTWidgetTool.createGroup(parent, 3, Messages.BLOCK_SQL);
	// empty line
	PTWidgetTool.createLabel(group, "", 3);
	// WHENEVER
	_wheneverSQLButton = PTWidgetTool.createRadioButton(group, Messages.WHENEVER_CURSOR_SQL_ORDER, false, 3);
	// declare cursor
	_declareCursorSQLButton = PTWidgetTool.createRadioButton(group, Messages.DECLARE_CURSOR_SQL_ORDER, false, 3);
	// logicalView field
	_logicalViewLabel = PTWidgetTool.createLabel(group, Messages.TABLE_CODE);
	((GridData) _logicalViewLabel.getLayoutData()).horizontalAlignment = GridData.END;
	_logicalViewLabel.setEnabled(false);
	_logicalViewCode = PTWidgetTool.createTextField(group, false, false);
	// Four characters is the longest table code that isPageComplete accepts.
	_logicalViewCode.setTextLimit(4);
	// The table code stays disabled until DECLARE CURSOR is selected or a stored reference
	// supplies a code.
	_logicalViewCode.setEnabled(false);
	_logicalViewSelection = PTWidgetTool.createPushButton(group, Messages.BROWSE_BUTTON, true);
	((GridData) _logicalViewSelection.getLayoutData()).horizontalAlignment = GridData.END;
	PTWidgetTool.createLabel(group, "", 3);
  }

  /**
   * Creates the group corresponding to the function actions : only one radio
   * button selected at the same time
   * @param parent parent composite
   */
  private void createActionsRadioButtonsGroup(Composite parent) {
	Group group = PTWidgetTool.createGroup(parent, 4, Messages.ACTION_TYPE);
	// Before option
	_insertBeforeButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_BEFORE, false);
	// After option
	_insertAfterButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_AFTER, false);
	// Replace option
	_replaceButton = PTWidgetTool.createRadioButton(group, Messages.REPLACE, false);
  }

  /**
   * Unique page : can't flip to the next page
   * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
   */
  public boolean canFlipToNextPage() {
	// This is the only page, so the wizard never moves forward.
	return false;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
   */
  public IWizardPage getNextPage() {
	// No page after
	return null;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets
   * .Event)
   */
  public void handleEvent(Event event) {
	// Choosing DECLARE CURSOR enables the table code field, which is required in that case.
	if ((event.widget == _declareCursorSQLButton) && _declareCursorSQLButton.getSelection()) {
	  _logicalViewLabel.setEnabled(true);
	  _logicalViewCode.setEnabled(true);
	}
	else if ((event.widget == _declareCursorSQLButton) ||
	         (event.widget == _wheneverSQLButton)) {
	  _logicalViewLabel.setEnabled(false);
	  _logicalViewCode.setEnabled(false);
	}
	else if (event.widget == _logicalViewSelection) {
	  handleEventForLogicalViewSelection();
	}
	// Every handled event revalidates the page. A successful check also writes the fields back to
	// the model.
	boolean isPagecomplete = isPageComplete();
	setPageComplete(isPagecomplete);
	getWizard().getContainer().updateButtons();
  }

  /**
   * Open a selection dialog to choose a View element
   */
  protected void handleEventForLogicalViewSelection() {
	// The chooser is filtered to DataAggregate elements. A null result means nothing was chosen,
	// and the field keeps its text.
	PTElement element = ((FunctionWizard) getWizard()).openSelectionDialog(DataAggregate.class.getSimpleName());
	if (element != null) {
	  _logicalViewCode.setText(element.getName());
	}
  }

  /**
   * Init datas with model
   */
  private void initFunctionDatasFromModel() {
	FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
	_functionLabel.setText(dataModel.getFunction() + dataModel.getSubFunction());
	_levelLabel.setText(dataModel.getLevel());
  }

  /**
   * Init datas
   */
  private void initDataWithModel() {
	// init reference depending of the cursor SQl block
	FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
	// The stored reference is split on spaces: the first token is the block and the second is the
	// table code. An empty reference selects no block.
	StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " ");
	ArrayList<String> refs = new ArrayList<String>();
	while (tokenizer.hasMoreTokens()) {
	  refs.add(tokenizer.nextToken());
	}
	if (refs.size() > 0) {
	  String bloc = refs.get(0);
	  // A first token starting with "$" is also restored as DECLARE CURSOR.
	  if (bloc.equals("SQLD") || bloc.startsWith("$")) {
		_declareCursorSQLButton.setSelection(true);
		// The table code is restored only when the reference has a second token.
		if (refs.size() > 1) {
		  _logicalViewCode.setText(refs.get(1));
		  _logicalViewLabel.setEnabled(true);
		  _logicalViewCode.setEnabled(true);
		}
	  }
	  else if (bloc.equals("SQLW")) {
		_wheneverSQLButton.setSelection(true);
	  }
	}

	// init action type of the statement : overwrite, befor or after
	String action = dataModel.getAction();
	if ((action != null) && (action.trim().length() > 0)) {
	  // These codes must match saveDataToModel: "*P" means after, "*A" before and "*R" replace.
	  // Any other code leaves all three unselected, so the page stays incomplete until one is
	  // chosen.
	  if (action.equals("*P")) {
		_insertAfterButton.setSelection(true);
	  }
	  else if (action.equals("*A")) {
		_insertBeforeButton.setSelection(true);
	  }
	  else if (action.equals("*R")) {
		_replaceButton.setSelection(true);
	  }
	}
  }

  /**
   * Initializes the listeners for all ui items (Buttons and text)
   */
  private void initListeners() {
	_wheneverSQLButton.addListener(SWT.Selection, this);
	_declareCursorSQLButton.addListener(SWT.Selection, this);
	// Event type 24 is SWT.Modify, so every edit to the table code re-runs validation.
	_logicalViewCode.addListener(24, this);
	_insertAfterButton.addListener(SWT.Selection, this);
	_insertBeforeButton.addListener(SWT.Selection, this);
	_replaceButton.addListener(SWT.Selection, this);
	_logicalViewSelection.addListener(SWT.Selection, this);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
   */
  public boolean isPageComplete() {
	// block sql is required
	if ((!_declareCursorSQLButton.getSelection()) && (!_wheneverSQLButton.getSelection())) {
	  setErrorMessage(Messages.BLOCK_SQL + ": " + Messages.DATA_REQUIRED);
	  return false;
	}
	// The code is validated upper-cased and trimmed.
	String logicalViewCode = _logicalViewCode.getText().toUpperCase().trim();
	// table code
	if (_declareCursorSQLButton.getSelection()) {
	  // table code is required
	  if (logicalViewCode.length() == 0) {
		setErrorMessage(Messages.TABLE_CODE + ": " + Messages.DATA_REQUIRED);
		return false;
	  }
	  else {
		// table code length must be valid
		if (((logicalViewCode.contains("$") && (logicalViewCode.length() != 2)) && (logicalViewCode.length() != 4)) || ((!logicalViewCode.startsWith("$") && (logicalViewCode.length() != 4)))) {
		  // A code containing "$" may have 2 or 4 characters. Otherwise it needs 4. "ABCD", "$ABC"
		  // and "$A" pass, while "ABC" and "$AB" fail.
		  setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.LENGTH_INVALID);
		  return false;
		}
		else if (logicalViewCode.contains("$")) {
		  // if table code contains '$', it must be valid
		  boolean wellFormed = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(logicalViewCode, null);
		  if (!wellFormed) {
			setErrorMessage(Messages.TABLE_CODE + ": " + Messages.DATA_INVALID);
			return false;
		  }
		}
	  }
	}

	// at leat one option is required
	if ((!_insertAfterButton.getSelection()) && (!_insertBeforeButton.getSelection()) && (!_replaceButton.getSelection())) {
	  setErrorMessage(Messages.ACTION_TYPE + ": " + Messages.DATA_REQUIRED);
	  return false;
	}
	// datas are valid
	setErrorMessage(null);
	// Saving happens only here, after all checks pass, so the model never holds a half-valid entry
	// from this page.
	saveDataToModel();
	return true;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.wizards.IFunctionWizardPage#saveDataToModel()
   */
  public void saveDataToModel() {
	// save data to dialog pattern
	FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
	// save action
	if (_insertAfterButton.getSelection()) {
	  // The three radios share one group, so at most one of these assignments applies.
	  dataModel.setAction("*P");
	}
	if (_insertBeforeButton.getSelection()) {
	  dataModel.setAction("*A");
	}
	if (_replaceButton.getSelection()) {
	  dataModel.setAction("*R");
	}
	// save reference
	if (_wheneverSQLButton.getSelection()) {
	  dataModel.setReference("SQLW");
	}
	else {
	  // This writes "SQLD " + the upper-cased code, e.g. "SQLD ABCD". initDataWithModel splits it
	  // back into block and table code.
	  dataModel.setReference("SQLD " + _logicalViewCode.getText().toUpperCase());
	}
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
   */
  public void setVisible(boolean visible) {
	if (visible) {
	  // The function labels are refreshed on every show, not only at creation, so they reflect the
	  // current model.
	  initFunctionDatasFromModel();
	}
	super.setVisible(visible);
  }
}
