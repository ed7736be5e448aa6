/*
 * Provides a function dialog for screen macros that adds two choices: where to insert the code (a
 * radio group of insertion actions) and which category it belongs to (a radio group plus a
 * two-character parameter field). The constructor sets the action flags and reads the stored
 * action when it updates an existing server function. createActionRadioButtonsGroup and
 * createCategoryRadioButtonsGroup build the widgets. selectActionButton turns the stored action
 * code into a button selection. Every button click or text edit calls isDialogComplete and
 * updateOKButton, and isSpecificDialogComplete copies the widget state back into the action flags
 * and the category string.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class ScreenDialog extends FunctionDialog{

	protected Group _actionGroup;
	protected Group _categoryGroup;
	protected Button _insertAfterButton;
	protected Button _insertBeginButton;
	protected Button _insertBeforeButton;
	protected Button _replaceButton;
	protected Button _initCategButton;
	protected Button _iterCategButton;
	protected Button _endCategButton;
	protected Button _paramCategButton;
	protected Text _paramCategory;

	private String reference;
	/**
	 * The flags are boxed Booleans, but the boolean getters unbox them, so they must never be null
	 * when read; the constructor sets each one to false for that reason.
	 */
	private Boolean insert;
	private Boolean insertAfter;
	private Boolean insertBefore;
	private Boolean replace;
	private Boolean insertBegin;
	private String action;
	private String category;

	/**
	 * Codes stored as the category or action; getCategory returns one of the three category codes,
	 * a parameter such as "$1", or an empty string.
	 */
	protected static String INIT_CATEG = "CATA"; //$NON-NLS-1$
	protected static String ITER_CATEG = "CATR"; //$NON-NLS-1$
	protected static String END_CATEG = "CATT"; //$NON-NLS-1$
	protected static String AFTER_ACTION = "*P"; //$NON-NLS-1$
	protected static String BEGIN_ACTION = "*B"; //$NON-NLS-1$
	protected static String BEFORE_ACTION = "*A"; //$NON-NLS-1$
	protected static String INSERT_ACTION = "*C"; //$NON-NLS-1$
	protected static String REPLACE_ACTION = "*R"; //$NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Constructor.
	 * 
	 * Initialize radio buttons choices.
	 * 
	 * @param view The view where the action is launched
	 * @param nTag The pointer on the node
	 * @param actionDefinitionId The identifier of the action definition from which the action is created
	 */
	public ScreenDialog(TagsTreeView view, NodeTag nTag, String actionDefinitionId) {

		super (view, nTag,actionDefinitionId);

		// Starts every action flag at false so the is... getters never unbox a null before the
		// radio buttons exist.
		setInsert(false);
		setInsertAfter(false);
		setInsertBefore(false);
		setInsertBegin(false);
		setReplace(false);
		
		//Activation of the activation check of the TAG ZSE 
		setCheckingNode(true);
		
		// Check if the dialog updates an existing server function
		if (	getActionDefinitionId().equals(
				PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction))
		{
			// When updating, the stored "action" property is kept so selectActionButton can select
			// the matching button after the widgets are built.
			setIsUpdatingFunction(true);
			setAction(getNode().getProperty("action")); //$NON-NLS-1$
			
			//Neutralisation of the activation check of the TAG ZSE 
			setCheckingNode(false);

		}
	}

	/**
	 * Create a specific group.
	 * 
	 * @param parent the composite.
	 */
	protected void createSpecificGroup(Composite parent) {
		
		// Lets the parent build its widgets first, because the _level field used below is created
		// by that call.
		super.createSpecificGroup(parent);

		// Check if the level must not be editable
		if (! isGeneralProcess() && 
			getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction)) 
		{
			// When updating a server function outside the general process, the level is shown but
			// cannot be changed.
			_level.setEnabled(false);
		}
		
	}
	
	/**
	 * Get the action (ACTION property)
	 */
	protected String getAction(){
		return action;
	}

	/**
	 * Get the category (CATEGORY property)
	 */
	protected String getCategory(){
		return category;
	}

	/**
	 * Get the parameters of the function
	 */
	protected ArrayList<String> getParams(String reference){

		// Besides splitting, this records the whole string as the reference, so getReference
		// returns the last string passed here.
		setReference(reference);

		// Splits on single spaces only, and runs of spaces give no empty tokens: "F1  A B" yields
		// [F1, A, B], and an empty string yields an empty list.
		StringTokenizer tokenizer = new StringTokenizer(reference," ");

		ArrayList<String> params = new ArrayList<String>();

		while(tokenizer.hasMoreTokens()){

			params.add(tokenizer.nextToken());
		}

		return params;
	}

	/**
	 *
     * @return the reference
     */
    public String getReference() {
    	return reference;
    }
	/**
	 *
     * @return the insert
     */
    public boolean isInsert() {
    	return insert;
    }
	/**
	 *
     * @return the insertAfter
     */
    public boolean isInsertAfter() {
    	return insertAfter;
    }
	/**
	 *
     * @return the insertBefore
     */
    public boolean isInsertBefore() {
    	return insertBefore;
    }
	/**
	 *
     * @return the insertBegin
     */
    public boolean isInsertBegin() {
    	return insertBegin;
    }
	/**
	 *
     * @return the replace
     */
    public boolean isReplace() {
    	return replace;
    }


	/**
	 * Select the action button according to action attribute
	 */
	protected void selectActionButton(){

		// Does nothing until createActionRadioButtonsGroup has built the group, because the
		// buttons are null before then.
		if (_actionGroup != null){
			
			// A null or blank action leaves the button selections as they are; only the flags
			// below are refreshed.
			if (getAction() != null && ! getAction().trim().equalsIgnoreCase("")){ //$NON-NLS-1$
				if(getAction().equals(BEGIN_ACTION)) {
					_insertBeginButton.setSelection(true);
				}
				// An action equals at most one constant, so at most one button is selected here; a
				// code such as INSERT_ACTION that matches none selects no button.
				if(getAction().equals(AFTER_ACTION)) {
					_insertAfterButton.setSelection(true);
				} else if(getAction().equals(BEFORE_ACTION)) {
					_insertBeforeButton.setSelection(true);
				} 
				else if(getAction().equals(REPLACE_ACTION)) {
					_replaceButton.setSelection(true);
				} 
			}

			// Copies the button states into the flags, so the flags match the user interface
			// whether or not a button was selected above.
			setInsertAfter(_insertAfterButton.getSelection());
			setInsertBefore(_insertBeforeButton.getSelection());
			setInsertBegin(_insertBeginButton.getSelection());
			setReplace(_replaceButton.getSelection());
			
		}
	}

	/**
	 * set the action
	 */
	protected void setAction(String act){
		action = act;		
	}

	/**
	 * set the category
	 */
	protected void setCategory(String categ){
		category = categ;		
	}

	/**
	 * set the reference of the function
	 */
	protected void setReference(String ref){
		reference = ref;

	}

	/**
	 * set the insert
	 */
	protected void setInsert(boolean b){
		insert = b;
	}

	/**
	 * set the insertAfter
	 */
	protected void setInsertAfter(boolean b){
		insertAfter = b;
	}

	/**
	 * set the insertBefore
	 */
	protected void setInsertBefore(boolean b){
		insertBefore = b;
	}

	/**
	 * set the insertBegin
	 */
	protected void setInsertBegin(boolean b){
		insertBegin = b;
	}

	/**
	 * set the replace
	 */
	protected void setReplace(boolean b){
		replace = b;
	}

	/**
	 * Creates the action radio buttons group
	 */
	protected void createActionRadioButtonsGroup(Composite parent){

		PTWidgetTool.createLabel(parent, " "); //$NON-NLS-1$

		_actionGroup = new Group(parent, SWT.LEFT);
		// Uses four equal columns so the four insertion buttons sit on one row, and the group
		// spans two columns of the parent grid.
		GridLayout gridL = new GridLayout(4, true);
		_actionGroup.setLayout(gridL);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 2;
		_actionGroup.setLayoutData(gridData);
		_actionGroup.setText(PdpMacroDialogsLabels.INSERT_TYPE);

		_insertBeginButton = PTWidgetTool.createRadioButton(_actionGroup, PdpMacroDialogsLabels.INSERT_BEGIN,false);
		_insertBeforeButton = PTWidgetTool.createRadioButton(_actionGroup, PdpMacroDialogsLabels.INSERT_BEFORE,false);
		_insertAfterButton = PTWidgetTool.createRadioButton(_actionGroup, PdpMacroDialogsLabels.INSERT_AFTER,false);
		_replaceButton = PTWidgetTool.createRadioButton(_actionGroup, PdpMacroDialogsLabels.REPLACE,false);

		// Each action button only re-checks completeness and refreshes OK; the flags themselves
		// are copied in isSpecificDialogComplete.
		_insertBeginButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});

		_insertAfterButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});

		_insertBeforeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});

		_replaceButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
	}

	/**
	 * Creates the category radio buttons group
	 */
	protected void createCategoryRadioButtonsGroup(Composite parent){

		PTWidgetTool.createLabel(parent, " ", 4); //$NON-NLS-1$

		_categoryGroup = new Group(parent, SWT.LEFT);
		// Uses five columns: the four category buttons plus the parameter text field on the same
		// row.
		GridLayout gridL = new GridLayout(5, true);
		_categoryGroup.setLayout(gridL);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 2;
		_categoryGroup.setLayoutData(gridData);
		_categoryGroup.setText(PdpMacroDialogsLabels.CATEGORY);

		_initCategButton = PTWidgetTool.createRadioButton(_categoryGroup, PdpMacroDialogsLabels.INIT_CATEG,false);
		_iterCategButton = PTWidgetTool.createRadioButton(_categoryGroup, PdpMacroDialogsLabels.ITER_CATEG,false);
		_endCategButton = PTWidgetTool.createRadioButton(_categoryGroup, PdpMacroDialogsLabels.END_CATEG,false);
		_paramCategButton = PTWidgetTool.createRadioButton(_categoryGroup, PdpMacroDialogsLabels.PARAMETER,false);
		_paramCategory = PTWidgetTool.createTextField(_categoryGroup,false,false);
		// Allows at most two characters, which matches the "$" plus one character that
		// isSpecificDialogComplete accepts.
		_paramCategory.setTextLimit(2);

		// The field starts disabled and only the parameter button enables it; the other three
		// category buttons disable it again.
		_paramCategory.setEnabled(false);

		_initCategButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				_paramCategory.setEnabled(false);
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);

			}
		});

		_iterCategButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				_paramCategory.setEnabled(false);
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});

		_endCategButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				_paramCategory.setEnabled(false);
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});

		_paramCategButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				_paramCategory.setEnabled(true);
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});

		// Typing in the parameter field re-validates at once, so an invalid value disables OK
		// while the user types.
		_paramCategory.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {

				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
	}

	/**
	 * Checks whether the specific part of the dialog is complete.
	 */
	protected boolean isSpecificDialogComplete() {

		// The parent check runs first even during initialisation, so its side effects happen
		// before the early return below.
		boolean ok = super.isSpecificDialogComplete(); 

		// While the dialog is still being built, the specific part counts as complete so that
		// validation does not report half-made widgets.
		if (isInit()) {
			return true;
		}

		if (!ok) 
			return false;
		
		// Refreshes the flags from the buttons on every check, so the flags hold the latest choice
		// when OK is pressed.
		if (_actionGroup != null){			

			setInsertBegin(_insertBeginButton.getSelection());
			setInsertAfter(_insertAfterButton.getSelection());
			setInsertBefore(_insertBeforeButton.getSelection());
			setReplace(_replaceButton.getSelection());
		}

		if (_categoryGroup != null){

			if(_initCategButton.getSelection()){
				setCategory(INIT_CATEG);

			}else if(_iterCategButton.getSelection()){
				setCategory(ITER_CATEG);

			}else if(_endCategButton.getSelection()){
				setCategory(END_CATEG);

			}else if(_paramCategButton.getSelection()){
				// Trimmed first, so " $1" is accepted as "$1".
				String categ = _paramCategory.getText().trim();

				// The parameter must be exactly "$" plus one character: "$1" passes, while "$" or
				// "12" fails, sets the error and leaves the category unchanged.
				if (!categ.startsWith("$") || categ.length() != 2) {
					setErrorMessage(PdpMacroDialogsLabels.CATEGORY, PdpMacroDialogsLabels.DATA_INVALID);
					return false;
				}
				setCategory(categ);

			}else{
				// With no category button selected the category is an empty string rather than
				// null, and the dialog still counts as complete.
				setCategory(""); //$NON-NLS-1$
			}
		}
		return true;

	}
}
