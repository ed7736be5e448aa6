/*
 * Wizard page for inserting a function into a server block. The user picks a block (server begin,
 * server end, SQL cursors declaration, or a logical view given by its code) and an action type.
 * The page encodes these choices into the model's reference string, for example "BS P" or a view
 * code followed by an action letter. Every widget event recomputes completion. isPageComplete
 * decodes the model into the widgets once, on its first call, and saves back to the model each
 * time validation passes, so checking and saving happen together. The page has no next page.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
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

public class ServerGeneralInsertPage extends WizardPage implements Listener, IPacFunctionConstants, IFunctionWizardPage
{
	//Widgets ...
	private Label _functionLabel;
	private Label _levelLabel;

	private Label _logicalViewLabel;

	protected Button _insertAfterButton;
	protected Button _insertBeforeButton;
	protected Button _insertNoneButton;
	protected Button _logicalViewButton;
	private Button _logicalViewSelection;
	protected Button _replaceButton;
	protected Button _serverBeginButton;
	protected Button _serverEndButton;
	protected Button _SQLCursorsDeclarationButton;

	protected Text _logicalViewCode;

	/**
	 * True until the first isPageComplete call, which then loads the widgets from the model once;
	 * later calls skip this so the user's choices are not overwritten.
	 */
	private boolean init = true;
	/**
	 * Help context bound to the page's composite in createControl.
	 */
	private String CONTEXT_ID_FOR_HELP = "Macro_wiz_serv_05";

	/**
	 * Constructor
	 */
	public ServerGeneralInsertPage(String pageName)
	{
		super(pageName);
		setTitle(pageName);
	}

	public void createControl(Composite parent) 
	{
		//Create the composite ...
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
        PdpPacbasePlugin.setHelpMechanism(composite, CONTEXT_ID_FOR_HELP);
		createFunctionGroup(composite);

		PTWidgetTool.createLabel(composite, "");

		//Logical view selection group ...
		createProcessesGroup(composite);
		
		PTWidgetTool.createLabel(composite, "");

		//Action radio Buttons for sub-function selection ...
		createActionsRadioButtonsGroup(composite);

		// The page opens without an error or information message.
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
		// Listeners are attached only after all widgets have been created by the group builders
		// above.
		initListeners();
	}

	private void createFunctionGroup (Composite parent)
	{
		Group group = PTWidgetTool.createGroup(parent, 4, "");
		PTWidgetTool.createLabel(group, Messages.FUNCTION_CODE+": ");
		_functionLabel = PTWidgetTool.createLabel(group, "");
		((GridData)_functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;
		PTWidgetTool.createLabel(group, Messages.LEVEL+": ");
		_levelLabel = PTWidgetTool.createLabel(group, "");
		((GridData)_levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
	}

	private void createProcessesGroup (Composite parent)
	{
		// The group has three columns; empty labels pad rows so each radio button starts a new
		// line.
		Group group = PTWidgetTool.createGroup(parent, 3, Messages.BLOCK);
		PTWidgetTool.createLabel(group, "", 3);
		_serverBeginButton = PTWidgetTool.createRadioButton(group, Messages.FSERVER, false);
		PTWidgetTool.createLabel(group, "", 2);
		_logicalViewButton = PTWidgetTool.createRadioButton(group, Messages.LOGICAL_VIEW, false);
		PTWidgetTool.createLabel(group, "", 2);
		_logicalViewLabel = PTWidgetTool.createLabel(group, Messages.SEGMENT_CODE);
		((GridData)_logicalViewLabel.getLayoutData()).horizontalAlignment = GridData.END;
		// Logical-view label and code field start disabled; handleEvent and initDataWithModel
		// enable them only for the logical-view block.
		_logicalViewLabel.setEnabled(false);
		_logicalViewCode = PTWidgetTool.createTextField(group, false, false);
		// A limit of 4 matches the validation, which accepts four-character codes or "$" plus one
		// character.
		_logicalViewCode.setTextLimit(4);
		_logicalViewCode.setEnabled(false);
		_logicalViewSelection = PTWidgetTool.createPushButton(group, Messages.BROWSE_BUTTON, true);
		((GridData)_logicalViewSelection.getLayoutData()).horizontalAlignment = GridData.END;
		_serverEndButton = PTWidgetTool.createRadioButton(group, Messages.FSERVER_END, false);
		PTWidgetTool.createLabel(group, "", 2);
		_SQLCursorsDeclarationButton = PTWidgetTool.createRadioButton(group, Messages.SQL_CURSORS_DECLARATION, false);
		PTWidgetTool.createLabel(group, "");
		PTWidgetTool.createLabel(group, "", 3);
	}


	private void createActionsRadioButtonsGroup (Composite parent)
	{
		Group group = PTWidgetTool.createGroup(parent, 4, Messages.ACTION_TYPE);
		_insertBeforeButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_BEFORE, false);
		_insertAfterButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_AFTER, false);
		_replaceButton = PTWidgetTool.createRadioButton(group, Messages.REPLACE, false);
		_insertNoneButton = PTWidgetTool.createRadioButton(group, Messages.NONE, false);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean canFlipToNextPage() {
		// With no next page and no flipping, this page ends the wizard.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public IWizardPage getNextPage() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void handleEvent(Event event) {
		// The logical-view choice enables the code field, browse button and None action. Other
		// blocks disable these and clear None, and the SQL cursors block enables None again
		// without selecting it.
		if (event.widget == _logicalViewButton) {
			//enable related widgets
			_logicalViewLabel.setEnabled(true);
			_logicalViewCode.setEnabled(true);
			_logicalViewSelection.setEnabled(true);
			_insertNoneButton.setEnabled(true);
		}

		else if (event.widget == _serverBeginButton || event.widget == _serverEndButton || event.widget == _SQLCursorsDeclarationButton) {
			//disable related widgets
			_logicalViewLabel.setEnabled(false);
			_logicalViewCode.setEnabled(false);
			_logicalViewSelection.setEnabled(false);
			_insertNoneButton.setEnabled(false);
			_insertNoneButton.setSelection(false);
			if (event.widget == _SQLCursorsDeclarationButton) {
				_insertNoneButton.setEnabled(true);
			}
		}

		else if (event.widget == _logicalViewSelection) {
			handleEventForLogicalViewSelection();
		}

		// Revalidation also saves to the model when it passes, so any change, including typing in
		// the code field, updates the model.
		boolean isPagecomplete = isPageComplete();
		setPageComplete(isPagecomplete);
		getWizard().getContainer().updateButtons();
	}

	protected void handleEventForLogicalViewSelection() {
		// Opens the selection dialog for DataAggregate elements; setText on the code field fires
		// its Modify listener, which revalidates the page.
		PTElement element = ((FunctionWizard)getWizard()).openSelectionDialog(DataAggregate.class.getSimpleName());
		if (element!=null) {
			_logicalViewCode.setText(element.getName());
		}
	}

	private void initFunctionDatasFromModel()	
	{	
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();

		//Init function-Level label ...
		_functionLabel.setText(dataModel.getFunction()+dataModel.getSubFunction());
		_levelLabel.setText(dataModel.getLevel());
	}

	protected void initDataWithModel()	
	{
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();

		//Init the "Logical View" Selection Buttons ...
		StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " "); //$NON-NLS-1$
		ArrayList<String> refs = new ArrayList<String>();
		while (tokenizer.hasMoreTokens())
		{
			refs.add(tokenizer.nextToken());
		}
		if (refs.size() > 0)
		{
			String bloc = refs.get(0);
			if (bloc.equals("BS"))
			{
				_serverBeginButton.setSelection(true);
				_insertNoneButton.setEnabled(false);
			}
			else if (bloc.equals("ES"))
			{
				_serverEndButton.setSelection(true);
				_insertNoneButton.setEnabled(false);
			}
			else if (bloc.equals("SQ"))
			{
				_SQLCursorsDeclarationButton.setSelection(true);
			}
			else
			{
				_logicalViewButton.setSelection(true);
				//enable related widgets
				_logicalViewLabel.setEnabled(true);
				_logicalViewCode.setText(bloc);
				_logicalViewCode.setEnabled(true);
				_logicalViewSelection.setEnabled(true);
				_insertNoneButton.setEnabled(true);
			}
		}

		//Init the "Action type" Buttons ...
		if (_insertNoneButton.isEnabled()) 
			_insertNoneButton.setSelection(true);
		if (refs.size() > 1)
		{
			String action = refs.get(1);
			if (action != null && action.trim().length() > 0)
			{
				_insertNoneButton.setSelection(false);
				// An unrecognised letter leaves no action button selected, because None has
				// already been cleared.
				if (action.equals("P"))
					_insertAfterButton.setSelection(true);
				else if (action.equals("A"))
					_insertBeforeButton.setSelection(true);
				else if (action.equals("R"))
					_replaceButton.setSelection(true);
			}
		}
	}

	private void initListeners()
	{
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

	public boolean isPageComplete()
	{
		// Loading is deferred to the first validation call.
		if (init)
		{
			init = false;
			initDataWithModel();
		}

		//If None value ...
		if (!_logicalViewButton.getSelection() && !_serverBeginButton.getSelection() 
				&& !_serverEndButton.getSelection() && !_SQLCursorsDeclarationButton.getSelection())
		{
			setErrorMessage(Messages.BLOCK+": "+Messages.DATA_REQUIRED);
			return false;
		}

		//If data value is invalid ...
		String logicalViewCode = _logicalViewCode.getText().toUpperCase().trim();
		if (_logicalViewButton.getSelection()){
			if (logicalViewCode.length() == 0)
			{
				setErrorMessage(Messages.LOGICAL_VIEW+": "+Messages.DATA_REQUIRED);
				return false;
			}
			else if ((logicalViewCode.startsWith("$") && logicalViewCode.length() != 2)
					|| (!logicalViewCode.startsWith("$") && logicalViewCode.length() != 4))
			{
				setErrorMessage(Messages.LOGICAL_VIEW+": "+Messages.LENGTH_INVALID);
				return false;
			}
			else if(logicalViewCode.startsWith("$") && !FunctionWizard.IsExistingData(logicalViewCode.toUpperCase(),PARAMS$,
					((FunctionWizard)getWizard()).getDataModel().isMacro()))
			{
				setErrorMessage(Messages.SEGMENT_CODE+": "+Messages.DATA_INVALID);
				return false;
			}
		}
		// Server begin and end need an explicit action, while the logical-view and SQL-cursor
		// blocks accept None.
		if ((_serverBeginButton.getSelection() || _serverEndButton.getSelection())
				&& !_insertAfterButton.getSelection() 
				&& !_insertBeforeButton.getSelection() 
				&& !_replaceButton.getSelection())
		{
			setErrorMessage(Messages.ACTION_TYPE+": "+Messages.DATA_REQUIRED);
			return false;
		}

		setErrorMessage(null);
		// Saving only after every check passes means the model receives only a valid combination.
		saveDataToModel();
		return true;

	}

	/**
	 * {@inheritDoc}
	 */
	public void saveDataToModel()
	{
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// The action is always "*C" on this page, and the insertion kind is carried in the
		// reference instead.
		dataModel.setAction("*C"); //$NON-NLS-1$
		StringBuilder ref = new StringBuilder("");

		//Save the logical view or the server begin/end code...
		if (_serverBeginButton.getSelection())			
			ref.append("BS");
		else if (_serverEndButton.getSelection())
			ref.append("ES");
		else if (_SQLCursorsDeclarationButton.getSelection())
			ref.append("SQ");
		else
			ref.append(_logicalViewCode.getText().trim().toUpperCase());

		//Save the action type 
		ref.append(" ");
		// When None is selected, no letter follows, and trim removes the trailing space, so "SQ "
		// is stored as "SQ".
		if (_insertAfterButton.getSelection())
			ref.append("P");
		else if (_insertBeforeButton.getSelection())
			ref.append("A");
		else if (_replaceButton.getSelection())
			ref.append("R");
		dataModel.setReference(ref.toString().trim());
	}

	/**
	 * {@inheritDoc}
	 */
	public void setVisible(boolean visible) 
	{
		if (visible) {
			// Labels are refreshed each time the page is shown, so they reflect the model's
			// current function and level.
			initFunctionDatasFromModel();
		}
		super.setVisible(visible);
	}
}
