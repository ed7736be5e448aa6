/*
 * Lets the user pick the block a server function attaches to and how it attaches, then records
 * that choice in the wizard's FunctionModel. The block is server begin, server end, SQL cursor
 * declaration, or a logical view given by code, and the action is insert after, insert before,
 * replace or none. createControl builds three groups and registers the page as listener for every
 * input. Each event adjusts which controls are enabled, reruns isPageComplete and refreshes the
 * wizard buttons. isPageComplete fills the widgets from the model on its first call, validates
 * them, and on success writes them back through saveDataToModel.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import java.util.ArrayList;
import java.util.StringTokenizer;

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
 * Page for the Server General function Wizard
 */
public class ServerGeneralInsertPage extends WizardPage implements Listener, IFunctionConstants {
	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n" +
		"(C) Copyright Acme Corp. 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	private Label _functionLabel;
	private Label _levelLabel;
	private Label _logicalViewLabel;

	private Button _insertAfterButton;
	private Button _insertBeforeButton;
	private Button _insertNoneButton;
	private Button _logicalViewButton;
	private Button _logicalViewSelection;
	private Button _replaceButton;
	private Button _serverBeginButton;
	private Button _serverEndButton;
	private Button _SQLCursorsDeclarationButton;

	private Text _logicalViewCode;

	/**
	 * Cleared by the first isPageComplete call, which then loads the widgets from the model so the
	 * first validation sees model values; setVisible reloads them as well.
	 */
	private boolean init = true;

	private String CONTEXT_ID_FOR_HELP = "Macro_wiz_serv_05";

	/**
	 * Constructor
	 */
	public ServerGeneralInsertPage(String pageName) {
		super(pageName);
		setTitle(pageName);
	}

	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		PdpPacbasePlugin.setHelpMechanism(composite, CONTEXT_ID_FOR_HELP);
		createFunctionGroup(composite);
		PTWidgetTool.createLabel(composite, "");
		createProcessesGroup(composite);
		PTWidgetTool.createLabel(composite, "");
		createActionsRadioButtonsGroup(composite);
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
		// Listeners are added last because initListeners uses every widget field, and all of them
		// exist only after the three groups are built.
		initListeners();
	}

	private void createFunctionGroup(Composite parent) {
		// create function group

		Group group = PTWidgetTool.createGroup(parent, 4, "");

		PTWidgetTool.createLabel(group, Messages.FUNCTION_CODE + ": ");
		_functionLabel = PTWidgetTool.createLabel(group, "");
		((GridData) _functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;

		PTWidgetTool.createLabel(group, Messages.LEVEL + ": ");
		_levelLabel = PTWidgetTool.createLabel(group, "");
		((GridData) _levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
	}

	private void createProcessesGroup(Composite parent) {
		// create processes radio Buttons

		Group group = PTWidgetTool.createGroup(parent, 3, Messages.BLOCK);
		PTWidgetTool.createLabel(group, "", 3);
		_serverBeginButton = PTWidgetTool.createRadioButton(group, Messages.FSERVER, false);
		PTWidgetTool.createLabel(group, "", 2);
		_logicalViewButton = PTWidgetTool.createRadioButton(group, Messages.LOGICAL_VIEW, false);
		PTWidgetTool.createLabel(group, "", 2);

		_logicalViewLabel = PTWidgetTool.createLabel(group, Messages.SEGMENT_CODE);
		((GridData) _logicalViewLabel.getLayoutData()).horizontalAlignment = GridData.END;
		_logicalViewLabel.setEnabled(false);

		_logicalViewCode = PTWidgetTool.createTextField(group, false, false);
		// Four characters is the longest code validation accepts: four characters without a
		// leading "$", or "$" plus one character.
		_logicalViewCode.setTextLimit(4);
		_logicalViewCode.setEnabled(false);

		_logicalViewSelection = PTWidgetTool.createPushButton(group, Messages.BROWSE_BUTTON, true);
		((GridData) _logicalViewSelection.getLayoutData()).horizontalAlignment = GridData.END;

		_serverEndButton = PTWidgetTool.createRadioButton(group, Messages.FSERVER_END, false);
		PTWidgetTool.createLabel(group, "", 2);

		_SQLCursorsDeclarationButton = PTWidgetTool.createRadioButton(group,
				Messages.SQL_CURSORS_DECLARATION, false);
		PTWidgetTool.createLabel(group, "");
		PTWidgetTool.createLabel(group, "", 3);
	}

	private void createActionsRadioButtonsGroup(Composite parent) {
		// create action type radio Buttons
		Group group = PTWidgetTool.createGroup(parent, 4, Messages.ACTION_TYPE);		
		_insertBeforeButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_BEFORE, false);
		_insertAfterButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_AFTER, false);
		_replaceButton = PTWidgetTool.createRadioButton(group, Messages.REPLACE, false);
		_insertNoneButton = PTWidgetTool.createRadioButton(group, Messages.NONE, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canFlipToNextPage() {
		// This page never offers Next.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void handleEvent(Event event) {
		// Choosing a logical view enables the code field, the browse button and the None action.
		if (event.widget == _logicalViewButton) {
			_logicalViewLabel.setEnabled(true);
			_logicalViewCode.setEnabled(true);
			_logicalViewSelection.setEnabled(true);
			_insertNoneButton.setEnabled(true);
		} 
		else if (event.widget == _serverBeginButton || event.widget == _serverEndButton
				|| event.widget == _SQLCursorsDeclarationButton) {
			// The other blocks disable the logical view controls. None is re-enabled only for SQL
			// cursors, matching isPageComplete, which requires an action for server begin and end
			// but not for SQL.
			_logicalViewLabel.setEnabled(false);
			_logicalViewCode.setEnabled(false);
			_logicalViewSelection.setEnabled(false);
			_insertNoneButton.setEnabled(false);
			if (event.widget == _SQLCursorsDeclarationButton) {
				_insertNoneButton.setEnabled(true);
			}
		} 
		else if (event.widget == _logicalViewSelection) {
			// start selection dialog
			PTElement element = ((FunctionWizard) getWizard()).openSelectionDialog(DataAggregate.class.getSimpleName());
			if (element != null) {
				_logicalViewCode.setText(element.getName());
			}
		} 
				
		// Every event revalidates, and a valid page also saves to the model, so the model tracks
		// the widgets.
		boolean isPagecomplete = isPageComplete();
		setPageComplete(isPagecomplete);
		getWizard().getContainer().updateButtons();
	}

	// initialization from data model
	private void initDataWithModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		_functionLabel.setText(dataModel.getFunction());
		_levelLabel.setText(dataModel.getLevel());
		// The reference holds the block then the action, separated by spaces, e.g. "BS P" gives
		// block BS and action P.
		StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " ");
		ArrayList<String> refs = new ArrayList<String>();
		while (tokenizer.hasMoreTokens()) {
			refs.add(tokenizer.nextToken());
		}
		if (refs.size() > 0) {
			String bloc = refs.get(0);
			_serverBeginButton.setSelection(false);
			_serverEndButton.setSelection(false);
			_SQLCursorsDeclarationButton.setSelection(false);
			_logicalViewButton.setSelection(false);
			_logicalViewLabel.setEnabled(false);
			_logicalViewCode.setEnabled(false);
			_logicalViewSelection.setEnabled(false);
			// BS, ES and SQ select their own buttons; any other first token is taken as a logical
			// view code and shown in the field.
			if (bloc.equals("BS")) {
				_serverBeginButton.setSelection(true);
			}
			else if (bloc.equals("ES")) {
				_serverEndButton.setSelection(true);
			}
			else if (bloc.equals("SQ")) {
				_SQLCursorsDeclarationButton.setSelection(true);
			}
			else {
				_logicalViewButton.setSelection(true);
				_logicalViewLabel.setEnabled(true);
				_logicalViewCode.setText(bloc);
				_logicalViewCode.setEnabled(true);
				_logicalViewSelection.setEnabled(true);
				_insertNoneButton.setEnabled(true);
			}
		}

		// None is the default and is replaced only when a non-blank second token exists. "P" maps
		// to insert after and "A" to insert before, the same mapping saveDataToModel writes; any
		// other token selects no action button.
		_insertNoneButton.setSelection(true);			
		if (refs.size() > 1) {
			String action = refs.get(1);
			if (action != null && action.trim().length() > 0) {
				_insertNoneButton.setSelection(false);
				if (action.equals("P")) {
					_insertAfterButton.setSelection(true);
				} 
				else if (action.equals("A")) {
					_insertBeforeButton.setSelection(true);
				} 
				else if (action.equals("R")) {
					_replaceButton.setSelection(true);
				}
			}
		}
	}

	private void initListeners() {
		// init listeners
		_serverBeginButton.addListener(SWT.Selection, this);
		_logicalViewButton.addListener(SWT.Selection, this);
		_logicalViewCode.addListener(SWT.Modify, this);
		_serverEndButton.addListener(SWT.Selection, this);
		_SQLCursorsDeclarationButton.addListener(SWT.Selection, this);
		_insertAfterButton.addListener(SWT.Selection, this);
		_insertBeforeButton.addListener(SWT.Selection, this);
		_insertNoneButton.addListener(SWT.Selection, this);
		_replaceButton.addListener(SWT.Selection, this);
		_logicalViewSelection.addListener(SWT.Selection, this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isPageComplete() {
		// page completion test
		if (init) {
			init = false;
			initDataWithModel();
		}
		
		// At least one block button must be selected.
		if (!_logicalViewButton.getSelection() && !_serverBeginButton.getSelection() && 
			!_serverEndButton.getSelection() && !_SQLCursorsDeclarationButton.getSelection()) {
			setErrorMessage(Messages.BLOCK + ": " + Messages.DATA_REQUIRED);
			return false;
		}

		// The code is uppercased and trimmed before every check, so "abcd " is checked as "ABCD".
		String logicalViewCode = _logicalViewCode.getText().toUpperCase().trim();
		if (_logicalViewButton.getSelection()) {
			if (logicalViewCode.length() == 0) {
				setErrorMessage(Messages.LOGICAL_VIEW + ": " + Messages.DATA_REQUIRED);
				return false;
			}
			// The code is rejected unless it is "$" plus one character or four characters without
			// "$". For example "$A" and "ABCD" pass, while "$ABC" and "AB" fail.
			if (!(logicalViewCode.startsWith("$") && logicalViewCode.length() == 2)
					&& (!(!logicalViewCode.startsWith("$") && logicalViewCode.length() == 4))) {
				setErrorMessage(Messages.LOGICAL_VIEW + ": " + Messages.LENGTH_INVALID);
				return false;
			}
			// Codes starting with "$" must also be found in FunctionWizard.PARAM$_ARRAY, looked up
			// with the model's macro flag. Codes without "$" skip this lookup.
			if (!(!logicalViewCode.startsWith("$") || FunctionWizard.isExistingData(
					logicalViewCode.toUpperCase(), FunctionWizard.PARAM$_ARRAY, 
					((FunctionWizard) getWizard()).getDataModel().isMacro()))) {
				setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_INVALID);
				return false;
			}
		}

		// Server begin and server end need insert after, insert before or replace; SQL and logical
		// view blocks may keep None.
		if ((_serverBeginButton.getSelection() || _serverEndButton.getSelection())
			&& !_insertAfterButton.getSelection() && !_insertBeforeButton.getSelection()
			&& !_replaceButton.getSelection()) {
			setErrorMessage(Messages.ACTION_TYPE + ": " + Messages.DATA_REQUIRED);
			return false;
		}

		// The error is cleared before saving, so the model is written only from widget states that
		// passed every check above.
		setErrorMessage(null);
		saveDataToModel();
		return true;
	}

	private void saveDataToModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// The action is always "*C". The reference is rebuilt from scratch: block code, a space,
		// then the action letter.
		dataModel.setAction("*C"); // Call to paragraph
		StringBuilder ref = new StringBuilder("");

		if (_serverBeginButton.getSelection()) {
			ref.append("BS");
		}
		else if (_serverEndButton.getSelection()) {
			ref.append("ES");
		}
		else if (_SQLCursorsDeclarationButton.getSelection()) {
			ref.append("SQ");
		}
		else {
			ref.append(_logicalViewCode.getText().trim().toUpperCase());
		}
		// The space is always appended, so None yields e.g. "SQ ". Reading it back gives a single
		// token, and None is selected again. For example, logical view "abcd" with replace becomes
		// "ABCD R".
		ref.append(" ");
		if (_insertAfterButton.getSelection()) {
			ref.append("P");
		} 
		else if (_insertBeforeButton.getSelection()) {
			ref.append("A");
		}
		else if (_replaceButton.getSelection()) {
			ref.append("R");
		}
		dataModel.setReference(ref.toString());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setVisible(boolean visible) {
		// Reloading on each show makes the widgets reflect any model changes made since the page
		// was last displayed.
		if (visible) {
			initDataWithModel();
		}
		super.setVisible(visible);
	}
	
}
