/*
 * A dialog for inserting or updating a general process: the user picks one block kind, gives a
 * segment or table code where that block needs one, and picks an action. createSpecificGroup
 * builds the inherited widgets, adds the block group and the action radios, and, for the
 * update-server-function action id, preloads everything from the node's "ref" property. Every
 * radio and text listener ends in isDialogComplete and updateOKButton, directly or through
 * setComposites, which keeps the dependent fields and the level in step with the chosen block.
 * isSpecificDialogComplete validates the input and, when valid, composes the reference string from
 * block code and action letter.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog used to insert or update a general process (server, logical view or SQL block).
 *
 */
public class InsertGeneralProcessDialog extends ScreenDialog {
	
	/**
	 * Extra action radio that lets the action stay empty; setComposites enables it only when the
	 * logical view or SQL cursors declaration block is selected.
	 */
	protected Button 					_insertNoneButton;  
	
	
	/**
	 * The server, logical view, server end and SQL cursors declaration radios are function-level
	 * blocks that force level "05"; the whenever and declare-cursor radios are sub-function
	 * blocks.
	 */
	private Button						_serverButton;
	private Button						_logicalViewButton;
	private Button						_serverEndFButton;
	private Button 						_SQLCursorsDeclarationButton;
	private Button 					    _wheneverSQLOrderButton;
	private Button 					    _declareCursorSQLOrderButton;
	
	private Label 						_functionProcessesLabel;
	private Label 						_subFunctionProcessesLabel;
	private Label 						_logicalViewLabel;
	private Label 						_sqlTableLabel;
	
	/**
	 * Both code fields are limited to four characters and are enabled only while their own block
	 * radio is selected.
	 */
	private Text 						_logicalViewCode;
	private Text 						_sqlTableCode;
	
	/**
	 * Block codes written into the reference by isSpecificDialogComplete and matched against the
	 * node's stored reference in initializations.
	 */
	private static String				BEGIN_SERVER = "BS";
	private static String				END_SERVER = "ES";
	private static String				DECLARECURSOR_SQL = "SQLD";
	private static String				WHENEVER_SQL = "SQLW";
	private static String				CURSORS_DECLARATIONS = "SQ";

	
		public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	/**
	 * Constructor for InsertGeneralProcessDialog
	 * @param treeView
	 * @param node
	 * @param actionDefinitionId
	 */
	public InsertGeneralProcessDialog(TagsTreeView treeView, NodeTag node, String actionDefinitionId) {
		super(treeView, node, actionDefinitionId);
		setTitle(PdpMacroDialogsLabels.INSERT_GENERAL_PROCESS_TITLE);
	}

	/**
	 * Create a group composition with the specific widget of the edit dialog.
	 */
	@Override
	protected void createSpecificGroup(Composite composite) {
		// Level and sub-function start locked because the dialog opens as a general
		// (function-level) process.
		super.createSpecificGroup(composite, 0);
		_level.setEnabled(false);
		_subFunction.setEnabled(false);
		setIsGeneralProcess(true);
		createProcessesGroup(composite);
		createActionRadioButtonsGroup(composite);
		// The begin action is hidden, so only before, after, replace and None are offered.
		_insertBeginButton.setVisible(false); 
		// In update mode, existing values are loaded only after both groups exist, because
		// initializations touches widgets from each.
		if (getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction)) initializations();
	}			
				
	protected void createActionRadioButtonsGroup(Composite composite) {
		super.createActionRadioButtonsGroup(composite);
		GridLayout layOut = (GridLayout) _actionGroup.getLayout();
		// The action group is set to five columns before the None radio is appended to it.
		layOut.numColumns = 5; 
		_insertNoneButton = PTWidgetTool.createRadioButton(_actionGroup, PdpMacroDialogsLabels.NONE, false);
		_insertNoneButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				boolean completed = isDialogComplete();
				updateOKButton(completed);
			}
		});
		_insertAfterButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// The getSelection check makes only the newly selected radio run setComposites,
				// which can lock level to "10" when replace is chosen with a sub-function block.
				if (_insertAfterButton.getSelection()) setComposites(_insertAfterButton);
				boolean completed = isDialogComplete();
				updateOKButton(completed);		
			}
		});
		_insertBeforeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (_insertBeforeButton.getSelection()) setComposites(_insertBeforeButton);
				boolean completed = isDialogComplete();
				updateOKButton(completed);		
			}
		});
		_replaceButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (_replaceButton.getSelection()) setComposites(_replaceButton);
				boolean completed = isDialogComplete();
				updateOKButton(completed);		
			}
		}
		);
	}
	
	/**
	 * Builds an equal two-column grid; each blank "  " label fills the second column so every
	 * radio gets its own row, and each code field sits beside its right-aligned label under its
	 * radio.
	 */
	private void createProcessesGroup(Composite composite) {
		PTWidgetTool.createLabel(composite, "  ",2);
		Group _galProcessGroup = new Group(composite, SWT.LEFT);		
		GridLayout layout1 = new GridLayout(2, true);
		_galProcessGroup.setLayout(layout1);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.horizontalSpan = 2;
		_galProcessGroup.setLayoutData(gridData);
		_galProcessGroup.setText(PdpMacroDialogsLabels.BLOCK);
		_functionProcessesLabel =PTWidgetTool.createLabel(_galProcessGroup,PdpMacroDialogsLabels.FUNCTION_PROCESSES);
		PTWidgetTool.createLabel(_galProcessGroup, "  ");
		_serverButton = PTWidgetTool.createRadioButton(_galProcessGroup, PdpMacroDialogsLabels.FSERVER, false);
		PTWidgetTool.createLabel(_galProcessGroup, "  ");
		_logicalViewButton = PTWidgetTool.createRadioButton(_galProcessGroup, PdpMacroDialogsLabels.LOGICAL_VIEW, false);
		PTWidgetTool.createLabel(_galProcessGroup, "  ");
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		_logicalViewLabel = PTWidgetTool.createLabel(_galProcessGroup, PdpMacroDialogsLabels.SEGMENT_CODE);
		_logicalViewLabel.setLayoutData(gridData);
		_logicalViewCode = PTWidgetTool.createTextField(_galProcessGroup,false,false);
		_logicalViewCode.setTextLimit(4);
		_serverEndFButton = PTWidgetTool.createRadioButton(_galProcessGroup, PdpMacroDialogsLabels.FSERVER_END, false);
		PTWidgetTool.createLabel(_galProcessGroup, "  ");
		_SQLCursorsDeclarationButton = PTWidgetTool.createRadioButton(_galProcessGroup, PdpMacroDialogsLabels.SQL_CURSORS_DECLARATION, false);
		PTWidgetTool.createLabel(_galProcessGroup, "  ",2);
		_subFunctionProcessesLabel =PTWidgetTool.createLabel(_galProcessGroup,
				PdpMacroDialogsLabels.SUBFUNCTION_PROCESSES);
		PTWidgetTool.createLabel(_galProcessGroup, "  ");
		_wheneverSQLOrderButton = PTWidgetTool.createRadioButton(_galProcessGroup, PdpMacroDialogsLabels.WHENEVER_CURSOR_SQL_ORDER, false);
		PTWidgetTool.createLabel(_galProcessGroup, "  ");
		_declareCursorSQLOrderButton = PTWidgetTool.createRadioButton(_galProcessGroup, PdpMacroDialogsLabels.DECLARE_CURSOR_SQL_ORDER, false);
		PTWidgetTool.createLabel(_galProcessGroup, "  ");
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		_sqlTableLabel = PTWidgetTool.createLabel(_galProcessGroup, PdpMacroDialogsLabels.TABLE_CODE);
		_sqlTableLabel.setLayoutData(gridData);
		_sqlTableCode = PTWidgetTool.createTextField(_galProcessGroup,false,false);
		_sqlTableCode.setTextLimit(4);
		PTWidgetTool.createLabel(composite, "  ");
		// Code fields start disabled; setComposites turns them on when their block is picked.
		_logicalViewLabel.setEnabled(false);
		_logicalViewCode.setEnabled(false);
		_sqlTableCode.setEnabled(false);
		_sqlTableLabel.setEnabled(false);
		// Block radios act only on the button gaining selection; setComposites then refreshes
		// dependent fields and the OK button.
		_serverButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {				
				if (_serverButton.getSelection()) setComposites(_serverButton);			
			}
		});
		_logicalViewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {				
				if (_logicalViewButton.getSelection()) setComposites(_logicalViewButton);			
			}
		});
		_serverEndFButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {				
				if (_serverEndFButton.getSelection()) setComposites(_serverEndFButton);			
			}
		});
		// Each keystroke in a code field revalidates, so the OK button follows length and
		// emptiness checks live.
		_logicalViewCode.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean completed = isDialogComplete();
				updateOKButton(completed);		
			}
		});
		_sqlTableCode.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean completed = isDialogComplete();
				updateOKButton(completed);		
			}
		});
		_SQLCursorsDeclarationButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {					
				if (_SQLCursorsDeclarationButton.getSelection()) setComposites(_SQLCursorsDeclarationButton);			
			}
		});
		_declareCursorSQLOrderButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {					
				if (_declareCursorSQLOrderButton.getSelection()) setComposites(_declareCursorSQLOrderButton);			
			}
		});
		_wheneverSQLOrderButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {					
				if (_wheneverSQLOrderButton.getSelection()) setComposites(_wheneverSQLOrderButton);			
			}
		});
	}
	
	/**
	 * Restores the widgets from the stored reference; ref must hold at least one element, since
	 * the first is read unconditionally as the block code.
	 */
	private void initializations(){
		// The init flag makes isSpecificDialogComplete skip validation and skip rewriting the
		// reference while these widgets are set programmatically and fire their listeners.
		setInit(true);
		ArrayList<String> ref = getParams(getNode().getProperty("ref"));
		String block = ref.get(0);
		_insertNoneButton.setEnabled(false);
		_function.setEnabled(false);
		_subFunction.setEnabled(false);
		_level.setEnabled(false);
		// Any block code not matching a known constant is treated as a logical view code, so
		// ["AB12", "P"] selects the logical view radio and shows AB12 in the segment field; for
		// SQLD the second element is the table code.
		if (block.equals(BEGIN_SERVER)) _serverButton.setSelection(true);
		else if (block.equals(END_SERVER)) _serverEndFButton.setSelection(true);
		else if (block.equals(CURSORS_DECLARATIONS)) _SQLCursorsDeclarationButton.setSelection(true);
		else if (block.equals(WHENEVER_SQL)) _wheneverSQLOrderButton.setSelection(true);
		else if (block.equals(DECLARECURSOR_SQL)) {_declareCursorSQLOrderButton.setSelection(true); _sqlTableCode.setText(ref.get(1)); _sqlTableCode.setEnabled(true); _sqlTableLabel.setEnabled(true);}
		else{ _logicalViewButton.setSelection(true); _logicalViewLabel.setEnabled(true); _logicalViewCode.setText(block); _logicalViewCode.setEnabled(true);_insertNoneButton.setEnabled(true);}
		// A whenever or declare-cursor block marks the process as sub-function and disables the
		// function-level radios; otherwise the sub-function radios are disabled, so the block
		// category cannot be switched during an update.
		if (! (_serverButton.getSelection() || _serverEndFButton.getSelection() || _logicalViewButton.getSelection() || _SQLCursorsDeclarationButton.getSelection()) ) {
			setIsGeneralProcess(false);
			setFunctionlProcessEnabled(false);
		} else{
			setIsGeneralProcess(true); setSubFunctionProcessEnabled(false);
		}		
		// For blocks other than SQLD and SQLW, the second element becomes the action with a "*"
		// prefix, e.g. ["BS", "A"] gives "*A"; a single-element ref gives an empty action.
		if (! (block.equals(DECLARECURSOR_SQL) || block.equals(WHENEVER_SQL))) {
			String order = "";
			if (ref.size() > 1) order = "*" + ref.get(1);
			setAction(order);
			setInsert(true);	
		}		
		selectActionButton();
		// A null or blank action leaves None selected.
		if (getAction() == null || getAction().trim().length() == 0) _insertNoneButton.setSelection(true);
		setInit(false);			
	}

	protected boolean isFunction() {
		return true;
	}

	/**
	 * Checks run in order and stop at the first failure, which sets the error message: inherited
	 * checks, function code, sub-function code when not a general process, a selected block,
	 * logical view code, table code, then an action. While init is on it returns true at once.
	 */
	protected boolean isSpecificDialogComplete() {
		 if (!isInit()) {
		boolean retour = super.isSpecificDialogComplete();
		if (!retour) {
			return false;
		}
		if (getFunctionCode().trim().length() == 0) {
			setErrorMessage(PdpMacroDialogsLabels.FUNCTION_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
			return false;
		}
		
		if (!isGeneralProcess() && getSubFunctionCode().trim().length() == 0) {
			setErrorMessage(PdpMacroDialogsLabels.SUB_FUNCTION_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
			return false;
		}
		
		if (!_logicalViewButton.getSelection() && !_serverButton.getSelection() && !_serverEndFButton.getSelection() && !_SQLCursorsDeclarationButton.getSelection() && !_declareCursorSQLOrderButton.getSelection() && !_wheneverSQLOrderButton.getSelection()) {
			setErrorMessage(PdpMacroDialogsLabels.BLOCK, PdpMacroDialogsLabels.DATA_REQUIRED);
			return false;
		}		
		
		// Codes are upper-cased and trimmed before checking and storing; a valid code is either
		// "$" plus one character (e.g. "$A") or exactly four characters (e.g. "ABCD"), so "ABC" or
		// "$AB" fail the length check.
		String logicalView = _logicalViewCode.getText().toUpperCase().trim();
		
		if (_logicalViewButton.getSelection()) {
			if (logicalView.length() == 0) {
				setErrorMessage(PdpMacroDialogsLabels.LOGICAL_VIEW, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			}
			
			else if ((logicalView.startsWith("$") && logicalView.length() != 2) || (!logicalView.startsWith("$") && logicalView.length() != 4)) {
				setErrorMessage(PdpMacroDialogsLabels.LOGICAL_VIEW, PdpMacroDialogsLabels.LENGTH_INVALID);
				return false;
			}
		}
		
		String tableCode = _sqlTableCode.getText().toUpperCase().trim();
		
		if (_declareCursorSQLOrderButton.getSelection()) {
			if (tableCode.length() == 0) {
				setErrorMessage(PdpMacroDialogsLabels.TABLE_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			}
			else if ((tableCode.startsWith("$") && tableCode.length() != 2) || (!tableCode.startsWith("$") && tableCode.length() != 4)) {
				setErrorMessage(PdpMacroDialogsLabels.TABLE_CODE, PdpMacroDialogsLabels.LENGTH_INVALID);
				return false;
			}
		}
		
		// None counts as a valid action, so a reference may carry no action letter.
		if (!isInsertAfter() && !isInsertBefore() && !isReplace() && !_insertNoneButton.getSelection()) {
			setErrorMessage(PdpMacroDialogsLabels.ACTION_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
			return false;
		}
						
		setErrorMessage(null, null);
		
		// Action letters: A for before, P for after, R for replace, empty for None.
		String action = "";
		if (isInsertBefore()) action = "A";
		else if (isInsertAfter()) action = "P";
		else if (isReplace()) action = "R";

		// BEGIN_SERVER covers the server radio, which has no branch of its own; the declare-cursor
		// block carries its table code, e.g. "SQLD TAB1".
		String block = BEGIN_SERVER; //default value
		if (_logicalViewButton.getSelection()) block = logicalView;
		else if (_serverEndFButton.getSelection()) block = END_SERVER;
		else if (_SQLCursorsDeclarationButton.getSelection()) block = CURSORS_DECLARATIONS;
		else if (_declareCursorSQLOrderButton.getSelection()) block = DECLARECURSOR_SQL + " "+tableCode;
		else if (_wheneverSQLOrderButton.getSelection()) block = WHENEVER_SQL;
		
		// At level "05" the action letter is appended, e.g. logical view ab12 with after gives
		// "AB12 P", and with None gives "AB12 " with a trailing space; at other levels only the
		// block is stored.
		if (_level.getText().equals("05")) {
			setReference(block + " " + action);
			setInsert(true);
		}
		else{ setReference(block); }
		 }
		return true;
	}
	
	/**
	 * Recomputes enablement from the current radio states, not from the control passed in, so
	 * calls from both block and action listeners give the same result.
	 */
	private void setComposites(Control control) {
		if (_logicalViewButton.getSelection()){
			_logicalViewLabel.setEnabled(true);
			_logicalViewCode.setEnabled(true);
			_insertNoneButton.setEnabled(true);
		}else{
			_logicalViewLabel.setEnabled(false);
			_logicalViewCode.setEnabled(false);
			_insertNoneButton.setEnabled(false);
		}
		
		// The SQL cursors declaration block also allows None, after the logical view check above
		// has switched it off.
		if (_SQLCursorsDeclarationButton.getSelection()){
			_insertNoneButton.setEnabled(true);
		}
		if (_declareCursorSQLOrderButton.getSelection()){
			_sqlTableLabel.setEnabled(true);
			_sqlTableCode.setEnabled(true);
		}else{
			_sqlTableLabel.setEnabled(false);
			_sqlTableCode.setEnabled(false);
		}
		
		// Function-level blocks force level "05" and clear and lock the sub-function field.
		if (_serverButton.getSelection() || _serverEndFButton.getSelection() || _logicalViewButton.getSelection() || _SQLCursorsDeclarationButton.getSelection()){
			_level.setText("05");
			_level.setEnabled(false);
			_subFunction.setText("");
			_subFunction.setEnabled(false);
			setIsGeneralProcess(true);
		}else{
			setIsGeneralProcess(false);
			// Outside update mode, switching to a sub-function block clears a blank or "05" level
			// and unlocks level and sub-function; choosing replace then fixes level at "10" and
			// locks it. In update mode level is left as loaded.
			if (!getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction)){
				if (_level.getText().trim().length() == 0 || _level.getText().equals("05")) {
				_level.setText("");
				_level.setEnabled(true);
				_subFunction.setEnabled(true);				
			}
				_level.setEnabled(true);
				if (_replaceButton.getSelection()) {_level.setText("10"); _level.setEnabled(false);}		
			}					
		}		
		boolean completed = isDialogComplete();
		updateOKButton(completed);	
	}
	
	/**
	 * Toggles the four function-level block radios with their heading and the segment code field.
	 */
	private void setFunctionlProcessEnabled(boolean isEnabled) {
		_functionProcessesLabel.setEnabled(isEnabled);
		_serverButton.setEnabled(isEnabled);
		_serverEndFButton.setEnabled(isEnabled);
		_logicalViewButton.setEnabled(isEnabled);
		_logicalViewLabel.setEnabled(isEnabled);
		_logicalViewCode.setEnabled(isEnabled);
		_SQLCursorsDeclarationButton.setEnabled(isEnabled);
	}
	/**
	 * Toggles the two sub-function block radios with their heading and the table code field.
	 */
	private void setSubFunctionProcessEnabled(boolean isEnabled) {
		_subFunctionProcessesLabel.setEnabled(isEnabled);
		_declareCursorSQLOrderButton.setEnabled(isEnabled);
		_wheneverSQLOrderButton.setEnabled(isEnabled);
		_sqlTableLabel.setEnabled(isEnabled);
		_sqlTableCode.setEnabled(isEnabled);
	}
}
