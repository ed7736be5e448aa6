/*
 * Builds the first page of the function wizard, where the user enters function code, sub-function,
 * level, title and condition and picks a model (none, dialog or server) and, for server, an
 * insertion type. createControl builds the widgets and fills them from the wizard's FunctionModel,
 * and only then registers this page as the listener of every field. Each later edit goes through
 * handleEvent into handleFunctionEvent and handleModelEvent, which adjust levels, enablement and
 * condition lists, then asks the container to refresh its buttons. That refresh reruns
 * isPageComplete and getNextPage. saveDataToModel writes the fields back into the shared
 * FunctionModel, and searchModelInsertionFromData maps an existing model onto combo positions.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.Ebcdic;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class CommonFunctionPage extends WizardPage implements Listener, IPacFunctionConstants, IFunctionWizardPage {
	protected Combo _cbbConditions;
	protected Combo _cbbModels;
	protected Combo _cbbInsertionTypes;
	protected Text _function;
	protected Text _subFunction;
	protected Text _level;
	protected Text _title;

	private Label _cbbInsertionTypesLabel;

	/**
	 * Order matters: initDataWithModel selects index 1 for Dialog and the last item for Server,
	 * and saveDataToModel stores the NONE entry as an empty model.
	 */
	private static String[] modelValues = { Messages.NONE, Messages.DIALOG, Messages.SERVER };

	/**
	 * Positions match searchModelInsertionFromData results minus 2: result 2 is general, 3 is SQL,
	 * 4 is logical view and 5 is logical access.
	 */
	protected static String[] insertionTypeValues = { Messages.INSERT_GENERAL_PROCESS, Messages.INSERT_SQL_PROCESS,
			Messages.INSERT_LOGICAL_VIEW_PROCESS, Messages.INSERT_LOGICAL_ACCESS_PROCESS };

	/**
	 * Cleared only around the level padding in focusLost, so the Modify event that padding raises
	 * is ignored by handleEvent.
	 */
	private boolean _isListening = true;

	/**
	 * Stays true unless createControl finds a function code already in the data model. While true,
	 * handleFunctionEvent always reacts and isPageComplete grants no exemption from the
	 * duplicate-label check.
	 */
	protected boolean _isCreateFunctionWizardLaunched = true;
	
	/**
	 * Full condition list, offered when a sub-function is present or no function is typed yet;
	 * getConditionValues narrows it otherwise.
	 */
	private final static String[] conditionValuesArray = { Messages.NONE, "IT", "EL", "DW", "DU" };

	/**
	 * Function codes accepted with the Dialog model; isPageComplete refuses any other code, and a
	 * match also locks the condition at NONE in handleModelEvent.
	 */
	private final static String[] dialogFunctionsArray = { "20", "25", "30", "35", "60", "65", "80" };

	/**
	 * Placeholder title shown when the data model has no level.
	 */
	private static String DEFAULT_TITLE = "---------------------";

	private String CONTEXT_ID_FOR_HELP = "Macro_wiz_none";

	/**
	 * When true, the model combo is disabled and function 80 no longer leads to the access-type
	 * page.
	 */
	protected boolean isLimited = false;
	
	/**
	 * Codes of the function being updated, captured from the data model; isPageComplete lets
	 * exactly these codes keep their existing label.
	 */
	protected String updtFunction = null;
	protected String updtSubFunction = null;	


	public CommonFunctionPage(String pageName) {
		super(pageName);
		setTitle(pageName);
	}

	/**
	 * With a function typed but no sub-function, only NONE and IT are offered. For example,
	 * function "10" with sub-function "" gives two items, while "10" with "AA" gives all five.
	 */
	protected String[] getConditionValues() {
		if (_function.getText().trim().length() == 0 || _subFunction.getText().trim().length() > 0) {
			return conditionValuesArray;
		} else {
			String[] cv = { Messages.NONE, "IT" };
			return cv;
		}
	}

	protected String[] getDialogFunctionsValues() {
		return dialogFunctionsArray;
	}

	protected String[] getModelValues() {
		return modelValues;
	}

	protected String[] getInsertionTypeValues() {
		return insertionTypeValues;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite;

		composite = PTWidgetTool.createComposite(parent, 2, false);
		PdpPacbasePlugin.setHelpMechanism(composite, CONTEXT_ID_FOR_HELP);
		FunctionWizard wizard = (FunctionWizard) getWizard();
		FunctionModel dataModel = wizard.getDataModel();

		// Existing function: update mode
		if (dataModel.getFunction().length() > 0) {
			_isCreateFunctionWizardLaunched = false;
		}

		// Create Function Group
		createFunctionGroup(composite);

		// Empty label used as a spacer between the function group and the insertions group.
		PTWidgetTool.createLabel(composite, "", 8);

		// Insertions Group
		createInsertionsGroup(composite);

		// Others (Outputs, Inputs) Groups : Hook
		createOthersGroups(composite);

		// Rebuilds the condition list only if its size no longer fits the sub-function state (see
		// fillCbbConditions); a rebuild resets the selection to the first item.
		fillCbbConditions();
		initDataWithModel();

		// End config
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
		// The shell is not shrunk below this; the dialog sizes and lays out every page once all are made.
		getShell().setMinimumSize(520, 720);
		// Listeners are added last so that the setText and select calls made while building do not
		// reach handleEvent.
		initListeners();
	}

	protected void createFunctionGroup(Composite parent) {
		Group group = PTWidgetTool.createGroup(parent, 2, "");
		PTWidgetTool.createLabel(group, "", 4);

		/** Function **/
		PTWidgetTool.createLabel(group, Messages.FUNCTION_CODE);
		// Codes are limited to two characters; isPageComplete treats a one-character function or
		// sub-function as invalid.
		_function = PTWidgetTool.createTextField(group, false, false);
		_function.setTextLimit(2);
		_function.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent focusEvent) {
			}

			public void focusGained(FocusEvent focusEvent) {
				_function.selectAll();
			}
		});

		/** Sub-Function **/
		PTWidgetTool.createLabel(group, Messages.SUB_FUNCTION_CODE);
		_subFunction = PTWidgetTool.createTextField(group, false, false);
		_subFunction.setTextLimit(2);
		_subFunction.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent focusEvent) {
			};

			public void focusGained(FocusEvent focusEvent) {
				_subFunction.selectAll();
			}
		});

		/** Level **/
		PTWidgetTool.createLabel(group, Messages.LEVEL);
		_level = PTWidgetTool.createTextField(group, false, false);
		_level.setTextLimit(2);
		_level.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent focusEvent) {
				// A one-character level such as "5" becomes "05"; an empty level becomes "0".
				if (_level.getText().length() < 2) {
					// pad the level with a leading zero without triggering the listeners
					_isListening = false;
					_level.setText("0" + _level.getText());
					_isListening = true;
				}
			};

			public void focusGained(FocusEvent focusEvent) {
				_level.selectAll();
			}
		});

		PTWidgetTool.createLabel(group, "", 2);
		FunctionWizard wizard = (FunctionWizard) getWizard();
		FunctionModel dataModel = wizard.getDataModel();

		/** Title **/
		PTWidgetTool.createLabel(group, Messages.TITLE);
		// An existing entry with a level but no sub-function keeps its level locked.
		if (dataModel.getLevel().length() > 0 && dataModel.getSubFunction().trim().length() == 0) {
			_level.setEnabled(false);
		}
		_title = PTWidgetTool.createTextField(group, false, false);
		_title.setTextLimit(35);

		/** Condition **/
		PTWidgetTool.createLabel(group, Messages.CONDITION);
		_cbbConditions = PTWidgetTool.createCombo(group);

		/** Initialization **/
		if (dataModel.getFunction().length() > 0) {
			// Set only while still null, so a later call keeps the codes captured first.
			if (updtFunction == null) {
				updtFunction = dataModel.getFunction();
				updtSubFunction = dataModel.getSubFunction();
			}
			_function.setText(dataModel.getFunction());
			_subFunction.setText(dataModel.getSubFunction());
			_function.setEnabled(false);
			_subFunction.setEnabled(false);
		}

		// Called after the codes are set so the list fits them; an update of function "10" without
		// sub-function gets only NONE and IT.
		fillCbbConditions();

		if (dataModel.getLevel().length() > 0) {
			_level.setText(dataModel.getLevel());
			_title.setText(dataModel.getTitle());

			// Compares the model's condition with each item reduced to its code: NONE becomes "",
			// any other item keeps its first two characters, so "DO" plus the not-available suffix
			// matches "DO". If nothing matches, the selection made by fillCbbConditions stays.
			for (int i = 0; i < _cbbConditions.getItems().length; i++) {
				String item = _cbbConditions.getItem(i);
				if (item.length() > 0) {
					if (item.equals(Messages.NONE)) {
						item = "";
					} else {
						item = item.substring(0, 2); // get only the condition
					}
				}

				if (dataModel.getCondition().equals(item)) {
					_cbbConditions.select(i);
					break;
				}
			}
		} else {

			// New entries default to level 05, or 10 when the model already has a sub-function.
			_level.setText("05");
			if (dataModel.getSubFunction().length() > 0) {
				_level.setText("10");
			}
		}

		if (dataModel.getLevel().length() == 0) {
			_title.setText(DEFAULT_TITLE);
		}
	}

	private void createInsertionsGroup(Composite parent) {
		Group group = PTWidgetTool.createGroup(parent, 2, Messages.SPECIFIC_POSITIONING);

		PTWidgetTool.createLabel(group, "", 2);

		/** Model **/
		PTWidgetTool.createLabel(group, Messages.MODEL);
		_cbbModels = PTWidgetTool.createCombo(group);
		String[] modelValuesArray = getModelValues();
		for (int i = 0; i < modelValuesArray.length; i++) {
			_cbbModels.add(modelValuesArray[i]);
		}
		_cbbModels.setVisibleItemCount(modelValuesArray.length);
		_cbbModels.select(0);

		/** Insertion type **/
		_cbbInsertionTypesLabel = PTWidgetTool.createLabel(group, Messages.INSERTION_TYPE);
		_cbbInsertionTypes = PTWidgetTool.createCombo(group);

		int nbInsertionTypes = getInsertionTypeValues().length;
		// When the sub-function is locked and empty, only the first insertion type, general
		// process, is added.
		if (!_subFunction.isEnabled() & _subFunction.getText().trim().length()==0){
			nbInsertionTypes = 1;
		}
		for (int i = 0; i < nbInsertionTypes; i++) {
			_cbbInsertionTypes.add(getInsertionTypeValues()[i]);
		}
		// The visible count uses the full list length even when only one item was added.
		_cbbInsertionTypes.setVisibleItemCount(getInsertionTypeValues().length);
		_cbbInsertionTypes.select(0);
		// Both start disabled; handleModelEvent and initDataWithModel enable them when Server is
		// chosen or the model has a reference or action.
		_cbbInsertionTypesLabel.setEnabled(false);
		_cbbInsertionTypes.setEnabled(false);

		PTWidgetTool.createLabel(group, "", 2);
	}

	/**
	 * Hook for extra groups; this class adds none.
	 */
	protected void createOthersGroups(Composite parent) {
		// Nothing to do
	}

	public void handleEvent(Event event) {
		if (_isListening) {
			handleFunctionEvent(event);
			handleModelEvent(event);
			// updateButtons makes the container query canFlipToNextPage, which in WizardPage
			// checks isPageComplete and getNextPage, so validation messages refresh after every
			// handled event.
			getWizard().getContainer().updateButtons(); // to check
			// (enable/disable)
		}
	}

	protected void handleFunctionEvent(Event event) {
		FunctionWizard wizard = (FunctionWizard) getWizard();
		FunctionModel dataModel = wizard.getDataModel();

		// Reacts in create mode, or in update mode once the data model differs from the wizard's
		// old copy.
		if (dataModel.isUpdatedModel(wizard.getOldDataModel()) || _isCreateFunctionWizardLaunched) {

			if (event.widget == _function) {
				if (_subFunction.getText().length() == 0) {
					// Typing a function code with no sub-function forces level 05 and locks it;
					// the listener is detached during the change so it does not re-enter
					// handleEvent.
					_level.removeListener(SWT.Modify, this);
					_level.setText("05");
					_level.setEnabled(false);
					_level.addListener(SWT.Modify, this);
				}
				// Function 80 takes neither a model nor an insertion type.
				if ("80".equals(_function.getText().toString())) {
					_cbbInsertionTypes.setEnabled(false);
					_cbbModels.setEnabled(false);
				}

				fillCbbConditions();
			} else if (event.widget == _subFunction) {
				_level.setEnabled(true);

				// Levels starting with "$" are left as typed. With a sub-function, an empty or 05
				// level becomes 10; without one, an empty level or any level that
				// Ebcdic.stringCompare places after "05" becomes 05.
				if (!_level.getText().startsWith("$")) {
					_level.removeListener(SWT.Modify, this);
					if (_subFunction.getText().trim().length() > 0) {
						if (_level.getText().length() == 0) {
							_level.setText("10");
						} else if (_level.getText().equals("05")) {
							_level.setText("10");
						}
					} else {
						if (_level.getText().length() == 0) {
							_level.setText("05");
						} else if (Ebcdic.stringCompare(_level.getText(), "05") > 0) {
							_level.setText("05");
						}
					}
					_level.addListener(SWT.Modify, this);
					fillCbbConditions();
				}
			}
		}
	}

	private void fillCbbConditions() {
		// Rebuilds only when the item count does not fit: fewer than three items while a
		// sub-function is present, or anything other than two while it is empty. With sub-function
		// "AA" and two items, the list refills to five.
		if (_subFunction.getText().trim().length() > 0 && _cbbConditions.getItemCount() < 3
				|| _subFunction.getText().trim().length() == 0 && _cbbConditions.getItemCount() != 2) {
			String conditionValuesArray[] = getConditionValues();
			_cbbConditions.removeAll();
			for (int i = 0; i < conditionValuesArray.length; i++) {
				_cbbConditions.add(conditionValuesArray[i]);
			}
			FunctionWizard wizard = (FunctionWizard) getWizard();
			FunctionModel dataModel = wizard.getDataModel();
			// A stored DO condition is not in either list, so it is appended with the
			// not-available suffix to stay selectable; the visible count reserves one extra row
			// for it.
			if ("DO".equals(dataModel.getCondition())) {
				_cbbConditions.add(dataModel.getCondition() + Messages.NOT_AVAILABLE);
			}
			_cbbConditions.setVisibleItemCount(conditionValuesArray.length + 1);
			_cbbConditions.select(0);
		}
	}

	public void handleModelEvent(Event event) {
		if (event.widget == _cbbModels) {
			// Every model change first disables insertion types and enables conditions, then
			// reapplies the Server rules below.
			_cbbInsertionTypesLabel.setEnabled(false);
			_cbbInsertionTypes.setEnabled(false);
			_cbbConditions.setEnabled(true);
			// With no function code yet, the code and level fields are unlocked again.
			if (_function.getText().trim().length() == 0) {
				_function.setEnabled(true);
				_subFunction.setEnabled(true);
				_level.setEnabled(true);
			}
			// Server locks the condition at its first item, NONE, and enables insertion types
			// unless the function is 80.
			if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.SERVER)) {
				String functionCode = _function.getText().toUpperCase().trim();
				if (!"80".equals(functionCode)) {
					_cbbInsertionTypesLabel.setEnabled(true);
					_cbbInsertionTypes.setEnabled(true);
				}
				_cbbConditions.select(0);
				_cbbConditions.setEnabled(false);
				FunctionWizard wizard = (FunctionWizard) getWizard();
				FunctionModel oldDataModel = wizard.getOldDataModel();
				// The stored insertion is restored only when an old model exists: a search result
				// of 3, 4 or 5 selects insertion item 1, 2 or 3.
				if (oldDataModel != null) {

					int i = searchModelInsertionFromData(wizard.getDataModel(),
							FunctionModelPatternValues.SERVER_PATTERN);
					if (i > 2) {
						_cbbInsertionTypes.select(i - 2);
						_cbbInsertionTypesLabel.setEnabled(true);
					}
				}
			}
		}

		// In create mode, choosing an insertion type unlocks the code fields; in update mode,
		// choosing general process locks the condition at NONE.
		if ((event.widget == _cbbModels && _cbbInsertionTypes.isEnabled()) || event.widget == _cbbInsertionTypes) {
			if (_isCreateFunctionWizardLaunched) {
				_function.setEnabled(true);
				_subFunction.setEnabled(true);
				_level.setEnabled(true);
			} else if (_cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex())
					.equals(Messages.INSERT_GENERAL_PROCESS)) {
				_cbbConditions.select(0);
				_cbbConditions.setEnabled(false);
			}
		}
		// With the Dialog model, a function code from the dialog list locks the condition at NONE.
		if (event.widget == _function && _cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.DIALOG)) {
			String functionCode = _function.getText().toUpperCase().trim();
			if (FunctionWizard.IsExistingData(functionCode, getDialogFunctionsValues(), true)) {
				_cbbConditions.select(0);
				_cbbConditions.setEnabled(false);
			}
		}

		if (event.widget == _cbbConditions) {
			FunctionWizard wizard = (FunctionWizard) getWizard();
			FunctionModel oldDataModel = wizard.getOldDataModel();
			FunctionModel dataModel = wizard.getDataModel();
			// Warns when the condition of an existing non-macro entry moves away from IT, DW, DU
			// or DO, unless the action is an override; the dialog only informs and does not revert
			// the choice.
			if (!dataModel.isOverrideAction()) {
				if (!dataModel.isMacro() && oldDataModel != null && !oldDataModel.getCondition().equals(_cbbConditions.getText())) {
					if (oldDataModel.getCondition().equals("IT") || oldDataModel.getCondition().equals("DW")
							|| oldDataModel.getCondition().equals("DU") || oldDataModel.getCondition().equals("DO")) {
						MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
								.getActivePart().getSite().getShell(), Messages.TITLE_WARNING_CONDITION_COMMENT,
								Messages.WARNING_CONDITION_COMMENT);
					}
				}
			}
		}
	}

	public boolean canFlipToNextPage() {
		// WizardPage.canFlipToNextPage requires isPageComplete and a non-null getNextPage. On top
		// of that, NONE in an enabled model combo blocks Next, and function 80 allows Next only
		// with condition NONE.
		if (super.canFlipToNextPage()) {
			if (_cbbModels.isEnabled()) {
				if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.NONE)) {
					return false;
				}
			}
			String functionCode = _function.getText().toUpperCase().trim();
			if ("80".equals(functionCode)) {
				String item = _cbbConditions.getItem(_cbbConditions.getSelectionIndex());
				if (item.equals(Messages.NONE)) {
					return true;
				}
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	public IWizardPage getNextPage() {
		// Function 80 goes to the access-type page unless isLimited; then Dialog goes to the
		// screen page and Server to the page of its insertion type; any other case returns null,
		// which leaves Next disabled.
		String insertionType = _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex());
		String functionCode = _function.getText().toUpperCase().trim();
		if ("80".equals(functionCode) && !isLimited) {
			return ((FunctionWizard) getWizard()).accessTypeInsertPage;

		}

		if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.DIALOG)) {
			return ((FunctionWizard) getWizard()).screenFunctionPage;
		}

		if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.SERVER)) {
			if (insertionType.equals(Messages.INSERT_GENERAL_PROCESS)) {
				return ((FunctionWizard) getWizard()).serverGeneralInsertionPage;
			}
			if (insertionType.equals(Messages.INSERT_SQL_PROCESS)) {
				return ((FunctionWizard) getWizard()).serverSQLInsertionPage;
			}
			if (insertionType.equals(Messages.INSERT_LOGICAL_VIEW_PROCESS)) {
				return ((FunctionWizard) getWizard()).serverLogicalViewInsertionPage;
			}
			if (insertionType.equals(Messages.INSERT_LOGICAL_ACCESS_PROCESS)) {
				return ((FunctionWizard) getWizard()).serverLogicalAccessInsertionPage;
			}
		}

		return null;
	}

	public boolean isPageComplete() {
		// Checks run in a fixed order and stop at the first failure, each setting its own error
		// message; passing them all clears the message.
		if (_function.getText().length() == 0) {
			setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_REQUIRED);
			return false;
		} else if (_function.getText().length() < 2) {
			setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_INVALID);
			return false;
		}

		String functionCode = _function.getText().toUpperCase().trim();
		FunctionWizard wizard = (FunctionWizard) getWizard();
		FunctionModel dataModel = wizard.getDataModel();
		// A function code starting with "$" is refused with Dialog or with Server plus physical
		// access; otherwise it must be listed in PARAMS$.
		if (functionCode.startsWith("$")) {
			if( _cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.DIALOG) 
		 		|| 	_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.SERVER) 
					&& _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(Messages.INSERT_PHYSICAL_ACESS_PROCESS)
		 		){
				setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_INVALID);
				return false;
			}
			else
				if (!FunctionWizard.IsExistingData(functionCode, PARAMS$, true)) {
				setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_INVALID);
				return false;
			}
		}

		String subFunctionCode = _subFunction.getText().toUpperCase().trim();
		// A one-character sub-function such as "A" is always refused.
		if (subFunctionCode.length() == 1) {
			setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.DATA_INVALID);
			return false;
		} else if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.DIALOG)) {
			if (!FunctionWizard.IsExistingData(functionCode, getDialogFunctionsValues(), true)) {
				setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_INVALID);
				return false;
			}

			if (subFunctionCode.length() == 0) {
				setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.DATA_REQUIRED);
				return false;
			}

		} else if ("80".equals(functionCode) || (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.SERVER))) {
			// Function 80 and every non-general Server insertion need a sub-function; general
			// process refuses function 81 and any sub-function.
			if ("80".equals(functionCode)
					|| _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex())
							.equals(Messages.INSERT_SQL_PROCESS)
					|| _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(
							Messages.INSERT_LOGICAL_ACCESS_PROCESS)
					|| _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(
							Messages.INSERT_PHYSICAL_ACESS_PROCESS)
					|| _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(
							Messages.INSERT_LOGICAL_VIEW_PROCESS)) {
				if (subFunctionCode.length() == 0) {
					setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.DATA_REQUIRED);
					return false;
				}
			} else if (_cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(
					Messages.INSERT_GENERAL_PROCESS)) {
				if ("81".equals(functionCode)) {
					setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.NOT_AUTHORIZED_FOR_THE_INSERTION);
					return false;
				} else if (subFunctionCode.trim().length() > 0) {
					setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.NOT_AUTHORIZED_FOR_THE_INSERTION);
					return false;
				}
			}
		}

		// The label checked for duplicates joins both codes, e.g. "10" and "AA" give "10AA".
		String name = functionCode + subFunctionCode;

		if ((subFunctionCode.startsWith("$") && !FunctionWizard.IsExistingData(subFunctionCode, PARAMS$, true))) {
			setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.DATA_INVALID);
			return false;
		}

		/** Level **/
		else if (_level.getText().length() == 0) {
			setErrorMessage(Messages.LEVEL + ": " + Messages.DATA_REQUIRED);
			return false;
		}

		else {
			String level = _level.getText().toUpperCase().trim();
			int lev = 0;

			try {
				// With a sub-function, numeric levels below 6 are refused: "05" with "AA" fails,
				// "10" passes. A non-numeric level such as "A1" fails as not numeric, while "$"
				// levels skip parsing and must be listed in PARAMS$LEVEL.
				if (level.length() > 0 && !level.startsWith("$")) {
					lev = Integer.parseInt(level);
					if (subFunctionCode.trim().length() > 0 && lev < 6) {
						setErrorMessage(Messages.LEVEL + ": " + Messages.MUST_BE_UPPER);
						return false;
					}
				}
			} catch (NumberFormatException e) {
				setErrorMessage(Messages.LEVEL + ": " + Messages.MUST_BE_NUMERIC);
				return false;
			}

			if (level.startsWith("$") && !FunctionWizard.IsExistingData(level, PARAMS$LEVEL, dataModel.isMacro())) {
				setErrorMessage(Messages.LEVEL + ": " + Messages.DATA_INVALID);
				return false;
			}
			// Without a sub-function, only IT or NONE are accepted as condition.
			if (subFunctionCode.length() == 0
					&& !_cbbConditions.getItem(_cbbConditions.getSelectionIndex()).equals("IT")
					&& !_cbbConditions.getItem(_cbbConditions.getSelectionIndex()).equals(Messages.NONE)) {
				setErrorMessage(Messages.CONDITION + ": " + Messages.DATA_INVALID);
				return false;
			}
			// An override action needs a title. Then, as && binds before ||, the page is complete
			// when an update keeps both captured codes or when the joined label is not yet in use;
			// any other case reports a duplicate label.
			if (dataModel.isOverrideAction() && _title.getText().length() == 0) {
				setErrorMessage(Messages.TITLE + ": " + Messages.DATA_REQUIRED);
				return false;
			} else if (!_isCreateFunctionWizardLaunched
					&& (functionCode.equals(updtFunction) && subFunctionCode.equals(updtSubFunction)) || // updated function keeping its label
					!wizard.getFunctionControls().isExistingLabel(name)) { // or label not used yet
				setErrorMessage(null);
				return true;
			} else { // or error
				setErrorMessage(Messages.LABEL_ALREADY_EXIST);
				return false;
			}
		}
	}

	/**
	 * Initialize listeners
	 */
	private void initListeners() {

		// Text fields report Modify and combos report Selection, all to handleEvent.
		_function.addListener(SWT.Modify, this);
		_subFunction.addListener(SWT.Modify, this);
		_level.addListener(SWT.Modify, this);
		_title.addListener(SWT.Modify, this);

		_cbbConditions.addListener(SWT.Selection, this);
		_cbbModels.addListener(SWT.Selection, this);
		_cbbInsertionTypes.addListener(SWT.Selection, this);
	}

	protected void initDataWithModel() {

		FunctionWizard wizard = (FunctionWizard) getWizard();
		FunctionModel dataModel = wizard.getDataModel();
		// Updating a general process => sub function not authorized
		if (!_isCreateFunctionWizardLaunched && "".equals(dataModel.getSubFunction())) {
			_subFunction.setEnabled(false);
		}

		// Function 80 keeps the model and insertion combos locked; otherwise an existing reference
		// or action enables them and searchModelInsertionFromData picks the entries.
		if ("80".equals(dataModel.getFunction())) {
			_cbbModels.setEnabled(false);
			_cbbInsertionTypes.setEnabled(false);
		} else if (dataModel.getReference().length() > 0 || dataModel.getAction() != null
				&& dataModel.getAction().length() > 0) {
			_cbbModels.setEnabled(true);
			_cbbInsertionTypes.setEnabled(true);

			int i = searchModelInsertionFromData(dataModel, this.getPattern());
			// Results 0 and 1 both select Dialog (model item 1); results 2 to 5 select Server, the
			// last model item, e.g. result 4 selects the logical view insertion.
			switch (i) {
			case 0: // Dialog function
				_cbbModels.select(1);

				_cbbInsertionTypes.setEnabled(false);
				break;
			case 1: // Dialog
				_cbbModels.select(1);

				_cbbInsertionTypes.setEnabled(false);
				break;
			default: // Server - i-2 = number of an insertion type
				_cbbModels.select(_cbbModels.getItemCount() - 1);
				_cbbInsertionTypes.select(i - 2);
				_cbbInsertionTypesLabel.setEnabled(true);
				break;
			}
		}

		// Applied last so it overrides the enablement set above.
		if (isLimited) {
			_cbbModels.setEnabled(false);
		}

	}

	/**
	 * Saving data into model. Data validation has already been made to use this method (isPageComplete)
	 */
	public void saveDataToModel() {
		FunctionWizard wizard = (FunctionWizard) getWizard();
		FunctionModel dataModel = wizard.getDataModel();

		// Codes are stored trimmed and upper-case; the level below is only upper-cased.
		dataModel.setFunction(_function.getText().trim().toUpperCase());
		dataModel.setSubFunction(_subFunction.getText().trim().toUpperCase());

		String model = _cbbModels.getItem(_cbbModels.getSelectionIndex());

		// The NONE entry is stored as an empty model.
		if (model.equals(Messages.NONE)) {
			dataModel.setModel("");
		} else {
			dataModel.setModel(model);
		}

		dataModel.setLevel(_level.getText().toUpperCase());

		String item = _cbbConditions.getItem(_cbbConditions.getSelectionIndex());

		// NONE becomes an empty condition, and a not-available entry keeps only its two-letter
		// code, e.g. "DO".
		if (item.equals(Messages.NONE)) {
			dataModel.setCondition("");
		} else if (item.contains(Messages.NOT_AVAILABLE)) {
			dataModel.setCondition(item.substring(0, 2)); // get only the condition
		} else {
			dataModel.setCondition(item);
		}
		// The title is saved only while its field is enabled.
		if (_title.isEnabled()) {
			dataModel.setTitles(_title.getText().trim());
		}

		// not a LEX function and no model selected
		if (!"80".equals(dataModel.getFunction()) && dataModel.getModel().length() == 0) {
			// Clearing both means initDataWithModel, run on this model, finds neither a reference
			// nor an action and leaves the model combos at their defaults.
			dataModel.setReference("");
			dataModel.setAction("");
		}
	}

	/**
	 * Returns 0 for a blank reference or a dialog function, 1 for the dialog pattern, and 2 to 5
	 * for server general, SQL, logical view and logical access; callers subtract 2 to index the
	 * insertion types. Only the first space-separated token of the reference is tested against
	 * prefixes.
	 */
	protected int searchModelInsertionFromData(FunctionModel dataModel, FunctionModelPatternValues currentPattern) {
		if (dataModel.getReference().trim().length() > 0) {

			// The reference is non-blank here, so the tokenizer yields at least one token for
			// refs.get(0).
			StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " ");

			ArrayList<String> refs = new ArrayList<String>();

			while (tokenizer.hasMoreTokens()) {
				refs.add(tokenizer.nextToken());
			}

			String ref = refs.get(0);


			// The function code is prefixed with "F" for the pattern lookup; currentPattern comes
			// from the caller, such as getPattern.
			FunctionModelPatternValues pattern = PacFunctionCheckingUtilities.searchPattern("F" + dataModel.getFunction(), dataModel.getReference(), dataModel.getAction(),
					currentPattern);
			if (FunctionModelPatternValues.DIALOG_PATTERN.equals(pattern)) {
				return 1;
			}

			// Server rules apply in order: level 05 wins over any prefix, then SQLD or SQLW, then
			// the view and access prefix tables, then actions *B (access) and *C (general). Level
			// 10 with a reference starting "SQLW" gives 3.
			if (FunctionModelPatternValues.SERVER_PATTERN.equals(pattern)) {

				// General
				if ("05".equals(dataModel.getLevel())) {
					return 2;
				}

				// SQL
				if (ref.startsWith("SQLD") || ref.startsWith("SQLW")) {
					return 3;
				}
				// Logical View
				for (int i = 0; i < LOGICAL_VIEW_PROCESS.length; i++) {
					if (ref.startsWith(LOGICAL_VIEW_PROCESS[i])) {
						return 4;
					}
				}
				// Logical access
				for (int i = 0; i < LOGICAL_ACCESS_PROCESS.length; i++) {
					if (ref.startsWith(LOGICAL_ACCESS_PROCESS[i])) {
						return 5;
					}
				}

				if (dataModel.getAction().equals("*B")) {
					return 5;
					// General
				} else if (dataModel.getAction().equals("*C")) {
					return 2;
				}
			}
			// Reached when no rule above returned: a dialog function gives 0, level 05 gives
			// general, anything else SQL.
			if( PacFunctionCheckingUtilities.isDialogFunction("F" + dataModel.getFunction())){
				return 0;
			} 
			if ("05".equals(dataModel.getLevel())) {
				return 2;
			}
			return 3; // SQL insertion

		} else {

			return 0; // None
		}
	}
	
	/**
	 * Passed to searchModelInsertionFromData as the current pattern; this class supplies null.
	 */
	protected FunctionModelPatternValues getPattern() {
		return null;
	}	
}
