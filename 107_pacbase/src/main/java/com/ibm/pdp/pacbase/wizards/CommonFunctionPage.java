/*
 * Builds and validates the first page of a function wizard. It collects function, sub-function and
 * level codes, a title and a condition, then a model (none, dialog or server) and, for the server
 * model, an insertion type. createControl builds the function group before the insertions group,
 * because the insertions group reads the sub-function field and the condition combo. Every Modify
 * or Selection event goes to handleEvent, which adjusts the level and condition choices and lets
 * handleModelEvent keep the model and insertion combos in line with the wizard's shared
 * FunctionModel. isPageComplete writes valid codes back to that FunctionModel, and getNextPage
 * picks the following page from the model and insertion type.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.Ebcdic;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class CommonFunctionPage extends WizardPage implements Listener, IFunctionConstants {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	protected Combo _cbbConditions;
	protected Combo _cbbModels;
	protected Combo _cbbInsertionTypes;
	protected Text _function;
	protected Text _subFunction;
	protected Text _level;
	protected Text _title;

	private Label _cbbInsertionTypesLabel;

	/**
	 * Labels of the model combo; index 0 is none, 1 dialog and 2 server, and the select(1) and
	 * select(2) calls below rely on this order.
	 */
	private static String[] modelValues = {Messages.NONE, Messages.DIALOG, Messages.SERVER};
	/**
	 * Insertion type labels; combo index k pairs with the value k+1 returned by
	 * searchModelInsertionFromData, so general process pairs with 1.
	 */
	protected static String[] insertionTypeValues = {Messages.INSERT_GENERAL_PROCESS, Messages.INSERT_SQL_PROCESS, Messages.INSERT_LOGICAL_VIEW_PROCESS, Messages.INSERT_LOGICAL_ACCESS_PROCESS,
		Messages.INSERT_PHYSICAL_ACESS_PROCESS};
	/**
	 * Cleared while handleModelEvent restores the combos after a refused confirmation, so any
	 * event raised meanwhile is ignored.
	 */
	private boolean _isListening = true;
	/**
	 * Set when the wizard's model already holds both a function and a level, meaning an existing
	 * function is being edited; the model combo is then locked.
	 */
	protected boolean _isUpdatedFunction = false;

	/**
	 * Full condition list, used when a sub-function is present; without one, only none and IT are
	 * accepted.
	 */
	private static final String[] conditionValuesArray = {Messages.NONE, "IT", "EL", "DW", "DU"};
	/**
	 * Function codes that isPageComplete accepts for the dialog model.
	 */
	private static final String[] dialogFunctionsArray = {"20", "25", "30", "35", "60", "65", "80"};


	private String CONTEXT_ID_FOR_HELP = "Macro_wiz_none";

	/**
	 * When true, createInsertionsGroup disables the model label, the model combo and the whole
	 * group.
	 */
	protected boolean isLimited = false;

	/**
	 * Constructor
	 *
	 * @param pageName
	 */
	public CommonFunctionPage(String pageName) {
		super(pageName);
		setTitle(pageName);
	}

	/**
	 * Narrows the list to none and IT when a function code is typed but no sub-function, matching
	 * the isPageComplete check that rejects other conditions in that case.
	 */
	protected String[] getConditionValues() {
		if (_function.getText().trim().length() != 0 && _subFunction.getText().trim().length() <= 0) {
			String[] cv = {Messages.NONE, "IT"};
			return cv;
		}
		return conditionValuesArray;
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

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.wizard.IWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		// The function group must exist first because createInsertionsGroup reads _subFunction and
		// resets _cbbConditions.
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		PdpPacbasePlugin.setHelpMechanism(composite, CONTEXT_ID_FOR_HELP);
		createFunctionGroup(composite);
		PTWidgetTool.createLabel(composite, "", 8);
		createInsertionsGroup(composite);

		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
		// Sets a minimum shell size of 520 by 720 pixels, then packs the shell to fit.
		getShell().setMinimumSize(520, 720);
		getShell().pack();
	}

	protected void createFunctionGroup(Composite parent) {

		Group group = PTWidgetTool.createGroup(parent, 2, "");
		PTWidgetTool.createLabel(group, "", 4);

		PTWidgetTool.createLabel(group, Messages.FUNCTION_CODE);
		_function = PTWidgetTool.createTextField(group, false, false);
		// Codes and level take two characters each; the title below allows 35.
		_function.setTextLimit(2);
		PTWidgetTool.createLabel(group, Messages.SUB_FUNCTION_CODE);
		_subFunction = PTWidgetTool.createTextField(group, false, false);
		_subFunction.setTextLimit(2);
		PTWidgetTool.createLabel(group, Messages.LEVEL);
		_level = PTWidgetTool.createTextField(group, false, false);
		_level.setTextLimit(2);
		PTWidgetTool.createLabel(group, "", 2);

		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();

		PTWidgetTool.createLabel(group, Messages.TITLE);
		// A stored level without a sub-function locks the level field.
		if (dataModel.getLevel().length() > 0 && dataModel.getSubFunction().trim().length() == 0) {
			_level.setEnabled(false);
		}
		_title = PTWidgetTool.createTextField(group, false, false);
		_title.setTextLimit(35);

		PTWidgetTool.createLabel(group, Messages.CONDITION);
		_cbbConditions = PTWidgetTool.createCombo(group);
		fillCbbConditions();

		// A stored function plus a stored level means an existing function is being edited, so the
		// fields are filled from the model and the condition is locked.
		if (dataModel.getFunction().length() > 0 && dataModel.getLevel().length() > 0) {

			_isUpdatedFunction = true;

			_function.setText(dataModel.getFunction());
			_subFunction.setText(dataModel.getSubFunction());
			_level.setText(dataModel.getLevel());

			_title.setText(dataModel.getTitle());

			// Maps combo items to stored condition codes: none becomes empty and any other item is
			// cut to its first two letters, so an entry of DO plus the not-available suffix
			// matches a stored DO.
			for (int i = 0; i < _cbbConditions.getItems().length; i++) {
				String item = _cbbConditions.getItem(i);
				if (item.length() > 0) {
					if (item.equals(Messages.NONE)) {
						item = "";
					} else {
						item = item.substring(0, 2);
					}
				}
				if (dataModel.getCondition().equals(item)) {
					_cbbConditions.select(i);
					break;
				}
			}
			_cbbConditions.setEnabled(false);
			// Editing keeps the function and sub-function codes fixed.
			if(dataModel.getLevel().length() > 0) {
				_function.setEnabled(false);
				_subFunction.setEnabled(false);
			} else {
				_level.setText("05");
				if (dataModel.getSubFunction().length() > 0) {
					_level.setText("10");
				}
			}
		}
		else {
			// A new function gets a dashed placeholder title.
			_title.setText("---------------------");
		}
		// Listeners are added only after the fields are filled, so the setText calls above do not
		// reach handleEvent.
		_function.addListener(SWT.Modify, this);
		_subFunction.addListener(SWT.Modify, this);
		_level.addListener(SWT.Modify, this);
		_title.addListener(SWT.Modify, this);
		_cbbConditions.addListener(SWT.Selection, this);
	}

	/**
	 * Create Insertions group
	 *
	 * @param parent parent composite
	 */
	private void createInsertionsGroup(Composite parent) {

		Group group = PTWidgetTool.createGroup(parent, 2, Messages.SPECIFIC_POSITIONING);
		PTWidgetTool.createLabel(group, "", 2);

		Label model = PTWidgetTool.createLabel(group, Messages.MODEL);
		_cbbModels = PTWidgetTool.createCombo(group);

		String[] modelValuesArray = getModelValues();
		for (int i = 0; i < modelValuesArray.length; i++) {
			_cbbModels.add(modelValuesArray[i]);
		}
		_cbbModels.setVisibleItemCount(modelValuesArray.length);
		_cbbModels.select(0);

		_cbbInsertionTypesLabel = PTWidgetTool.createLabel(group, Messages.INSERTION_TYPE);
		_cbbInsertionTypes = PTWidgetTool.createCombo(group);
		int nbInsertionTypes = getInsertionTypeValues().length;
		// When the sub-function is disabled and empty, only the first insertion type (general
		// process) is offered; the visible count still uses the full list length.
		if (!_subFunction.isEnabled() && _subFunction.getText().trim().length() == 0) {
			nbInsertionTypes = 1;
		}
		for (int i = 0; i < nbInsertionTypes; i++) {
			_cbbInsertionTypes.add(getInsertionTypeValues()[i]);
		}
		_cbbInsertionTypes.setVisibleItemCount(getInsertionTypeValues().length);
		_cbbInsertionTypes.select(0);

		// Insertion type controls start disabled; only the server model or the data-derived server
		// case below enables them.
		_cbbInsertionTypesLabel.setEnabled(false);
		_cbbInsertionTypes.setEnabled(false);

		PTWidgetTool.createLabel(group, "", 2);

		_cbbModels.addListener(SWT.Selection, this);
		_cbbInsertionTypes.addListener(SWT.Selection, this);

		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		IFunctionControls functionControls = ((FunctionWizard) getWizard()).getFunctionControls();

		// With a reference or action already stored, model and insertion type are derived from the
		// data. Example: a result of 3 selects server and insertion index 2 (logical view
		// process), while 0 or 6 select dialog.
		if (dataModel.getReference().length() > 0 || (dataModel.getAction() != null && dataModel.getAction().length() > 0)) {
			int i = dataModel.searchModelInsertionFromData(functionControls.getPattern());
			switch (i) {
			case 0:
				_cbbModels.select(1);
				dataModel.setModel(Messages.DIALOG);
				break;
			case 6:
				_cbbModels.select(1);
				dataModel.setModel(Messages.DIALOG);
				_cbbInsertionTypes.select(0);
				break;
			default:
				_cbbModels.select(2);
				dataModel.setModel(Messages.SERVER);
				_cbbInsertionTypes.select(i - 1);
				_cbbInsertionTypesLabel.setEnabled(true);
				// Without a sub-function the insertion type stays fixed, though its label is
				// enabled.
				if (dataModel.getSubFunction().trim().length() == 0) {
					_cbbInsertionTypes.setEnabled(false);
				} else {
					_cbbInsertionTypes.setEnabled(true);
				}
				break;
			}
			// Any derived model resets the condition to none and locks it.
			_cbbConditions.select(0);
			_cbbConditions.setEnabled(false);
		}
		if (_isUpdatedFunction) {
			_cbbModels.setEnabled(false);
		}

		if (isLimited) {
			model.setEnabled(false);
			_cbbModels.setEnabled(false);
			group.setEnabled(false);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent(Event event) {
		// Typing a function with no sub-function forces level 05 and locks the level field.
		if (event.widget == _function) {
			if (_subFunction.getText().length() == 0) {
				_level.setText("05");
				_level.setEnabled(false);
			}
			fillCbbConditions();
		} else if (event.widget == _subFunction) {
			_level.setEnabled(true);
			// Levels starting with $ are left as typed. Otherwise Ebcdic.stringCompare clamps the
			// level: with a sub-function it is raised to at least 10 (05 becomes 10), and without
			// one it is lowered to at most 05 (15 becomes 05).
			if (!_level.getText().startsWith("$")) {
				if (_subFunction.getText().trim().length() > 0) {
					if (_level.getText().length() == 0) {
						_level.setText("10");
					} else if (Ebcdic.stringCompare(_level.getText(), "10") < 0) {
						_level.setText("10");
					}
				} else {
					if (_level.getText().length() == 0) {
						_level.setText("05");
					} else if (Ebcdic.stringCompare(_level.getText(), "05") > 0) {
						_level.setText("05");
					}
				}
				fillCbbConditions();
			}
		}
		// Model logic runs for every event. The page state and wizard buttons are then refreshed
		// from isPageComplete, which also saves valid input to the model.
		handleModelEvent(event);
		setPageComplete(isPageComplete());
		getWizard().getContainer().updateButtons();
	}

	private void fillCbbConditions() {
		// Refills only when the item count no longer fits: a sub-function needs the full list (3
		// or more items), and no sub-function needs exactly 2. Example: clearing the sub-function
		// while 5 items show gives 5 != 2, so the list is rebuilt from getConditionValues.
		if ((_subFunction.getText().trim().length() > 0 && _cbbConditions.getItemCount() < 3) || (_subFunction.getText().trim().length() == 0 && _cbbConditions.getItemCount() != 2)) {
			String[] conditionValuesArray = getConditionValues();
			_cbbConditions.removeAll();
			for (int i = 0; i < conditionValuesArray.length; i++) {
				_cbbConditions.add(conditionValuesArray[i]);
			}
			FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
			// A stored DO condition is kept as an extra suffixed entry, hence the visible count of
			// length plus one.
			if ("DO".equals(dataModel.getCondition())) {
				_cbbConditions.add(dataModel.getCondition() + Messages.NOT_AVAILABLE);
			}
			_cbbConditions.setVisibleItemCount(conditionValuesArray.length + 1);
			_cbbConditions.select(0);
		}
	}

	public void handleModelEvent(Event event) {
		if (_isListening) {
			// A model change first disables insertion types and unlocks conditions; the code
			// fields reopen only when the model holds no function yet.
			if (event.widget == _cbbModels) {
				_cbbInsertionTypesLabel.setEnabled(false);
				_cbbInsertionTypes.setEnabled(false);
				_cbbConditions.setEnabled(true);

				if (((FunctionWizard) getWizard()).getDataModel().getFunction().trim().length() == 0) {
					_function.setEnabled(true);
					_subFunction.setEnabled(true);
					_level.setEnabled(true);
				}

				// Server enables insertion types; both server and dialog reset the condition to
				// none and lock it.
				if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.SERVER)) {
					_cbbInsertionTypesLabel.setEnabled(true);
					_cbbInsertionTypes.setEnabled(true);
					_cbbConditions.select(0);
					_cbbConditions.setEnabled(false);
				} else if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.DIALOG)) {
					_cbbConditions.select(0);
					_cbbConditions.setEnabled(false);
				}
			}
			// For a new function, an insertion choice unlocks the code fields; when editing,
			// general process resets and locks the condition.
			if ((event.widget == _cbbModels && _cbbInsertionTypes.isEnabled()) || event.widget == _cbbInsertionTypes) {
				if (!_isUpdatedFunction) {
					_function.setEnabled(true);
					_subFunction.setEnabled(true);
					_level.setEnabled(true);
				} else if (_cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(Messages.INSERT_GENERAL_PROCESS)) {
					_cbbConditions.select(0);
					_cbbConditions.setEnabled(false);
				}
			}

			FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();

			// With a stored reference, changing the model or insertion type can discard it. A
			// question is asked when the stored model is set and differs from the combo, or when
			// the derived insertion index is not the selection plus one; function 80 never asks.
			if (dataModel.getReference().trim().length() > 0 && (event.widget == _cbbModels || event.widget == _cbbInsertionTypes)) {
				boolean openQuestion = false;
				if (!dataModel.getModel().equals(Messages.NONE) && !dataModel.getModel().equals(_cbbModels.getItem(_cbbModels.getSelectionIndex()))
						&& !dataModel.getFunction().equals("80")) {
					openQuestion = true;
				}

				if (!dataModel.getFunction().equals("80")) {
					IFunctionControls functionControls = ((FunctionWizard) getWizard()).getFunctionControls();
					int insertTypeIndex = dataModel.searchModelInsertionFromData(functionControls.getPattern());
					if (insertTypeIndex != _cbbInsertionTypes.getSelectionIndex() + 1) {
						openQuestion = true;
					}
					if (openQuestion) {
						boolean answer = MessageDialog.openQuestion(getShell(), "", Messages.CONFIRM);
						// Yes clears reference and action and adopts the new model; no puts the
						// combos back to the stored model with listening switched off.
						if (answer) {
							dataModel.setReference("");
							dataModel.setAction("");
							dataModel.setModel(_cbbModels.getItem(_cbbModels.getSelectionIndex()));
						} else {
							_isListening = false;
							if (dataModel.getModel().equals(Messages.DIALOG)) {
								_cbbModels.select(1);
								_cbbInsertionTypesLabel.setEnabled(false);
								_cbbInsertionTypes.setEnabled(false);
							} else if (dataModel.getModel().equals(Messages.SERVER)) {
								_cbbModels.select(2);
								_cbbInsertionTypes.select(insertTypeIndex - 1);
								_cbbInsertionTypesLabel.setEnabled(true);
								_cbbInsertionTypes.setEnabled(true);
							} else {
								_cbbModels.select(0);
							}
							_isListening = true;
						}
					}
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
	 */
	@Override
	public boolean canFlipToNextPage() {
		// With no model selected, the Next button stays unavailable.
		if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.NONE)) {
			return false;
		}
		return super.canFlipToNextPage();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		IWizardPage nextPage = null;
		String insertionType = _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex());
		// Dialog leads to the screen page, server picks the insertion page by its label, and none
		// returns null.
		if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.DIALOG)) {
			return (((FunctionWizard) getWizard()).screenFunctionPage);
		} else if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.SERVER)) {
			if (insertionType.equals(Messages.INSERT_GENERAL_PROCESS)) {
				return (((FunctionWizard) getWizard()).serverGeneralInsertionPage);
			} else if (insertionType.equals(Messages.INSERT_SQL_PROCESS)) {
				return (((FunctionWizard) getWizard()).serverSQLInsertionPage);
			} else if (insertionType.equals(Messages.INSERT_LOGICAL_VIEW_PROCESS)) {
				return (((FunctionWizard) getWizard()).serverLogicalViewInsertionPage);
			} else if (insertionType.equals(Messages.INSERT_LOGICAL_ACCESS_PROCESS)) {
				return (((FunctionWizard) getWizard()).serverLogicalAccessInsertionPage);
			} else if (insertionType.equals(Messages.INSERT_PHYSICAL_ACESS_PROCESS)) {
				return (((FunctionWizard) getWizard()).serverPhysicalAccessInsertionPage);
			}else {
				nextPage = (((FunctionWizard) getWizard()).screenFunctionPage);
				nextPage.setTitle(Messages.SERVER + ": " + Messages.INSERT_PHYSICAL_ACESS_PROCESS);
			}
		}
		return nextPage;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	@Override
	public boolean isPageComplete() {
		// Checks run in order, and the first failure sets the error message and returns false;
		// only full success saves the common data and clears the message.
		if (_function.getText().length() == 0) {
			setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_REQUIRED);
			return false;
		}
		if (_function.getText().length() < 2) {
			setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_INVALID);
			return false;
		}

		String functionCode = _function.getText().toUpperCase().trim();
		String name = functionCode;

		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();

		if (functionCode.startsWith("$")) {
			if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.DIALOG) || (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.SERVER) && _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(
					Messages.INSERT_PHYSICAL_ACESS_PROCESS))) {
				// $ function codes are not authorized for the Dialog model
				// nor for physical access insertions
				setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_INVALID);
				return false;
			}
			// Otherwise a $ function code must be listed in PARAM$_ARRAY.
			if (!FunctionWizard.isExistingData(functionCode, FunctionWizard.PARAM$_ARRAY, true)) {
				setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_INVALID);
				return false;
			}
		}

		// The server physical access insertion accepts function code 80 only.
		if (!functionCode.equals("80") && _cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.SERVER) && _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(Messages.INSERT_PHYSICAL_ACESS_PROCESS)) {
			setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_INVALID);
			return false;
		}

		String subFunctionCode = _subFunction.getText().toUpperCase().trim();

		// A one-character sub-function is invalid; it must be empty or two characters long.
		if (subFunctionCode.length() == 1) {
			setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.DATA_INVALID);
			return false;
		}

		IFunctionControls functionControls = ((FunctionWizard) getWizard()).getFunctionControls();

		// When the controls report a dialog or server pattern, choosing the other model is
		// refused; none is still allowed.
		if (functionControls.getPattern() != null && !functionControls.getPattern().equals(FunctionModelPatternValues.NO_SPECIFIC_PATTERN)) {
			String pattern = _cbbModels.getItem(_cbbModels.getSelectionIndex());
			if (!pattern.equals(Messages.NONE) &&
				(functionControls.getPattern().equals(FunctionModelPatternValues.DIALOG_PATTERN) && !pattern.equals(Messages.DIALOG) ||
				(functionControls.getPattern().equals(FunctionModelPatternValues.SERVER_PATTERN) && !pattern.equals(Messages.SERVER)))) {
				setErrorMessage(Messages.MODEL_MIX_NOT_AUTHORIZED);
				return false;
			}
		}

		// Dialog needs a listed function code and a sub-function.
		if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.DIALOG)) {
			if (!FunctionWizard.isExistingData(functionCode, getDialogFunctionsValues(), true)) {
				setErrorMessage(Messages.FUNCTION_CODE + ": " + Messages.DATA_INVALID);
				return false;
			}
			if (subFunctionCode.length() == 0) {
				setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.DATA_REQUIRED);
				return false;
			}
		} else if (_cbbModels.getItem(_cbbModels.getSelectionIndex()).equals(Messages.SERVER)) {
			// Server SQL, logical access, physical access and logical view insertions need a
			// sub-function; general process forbids one.
			if (_cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(Messages.INSERT_SQL_PROCESS) || _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(
					Messages.INSERT_LOGICAL_ACCESS_PROCESS) || _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(Messages.INSERT_PHYSICAL_ACESS_PROCESS) || _cbbInsertionTypes
							.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(Messages.INSERT_LOGICAL_VIEW_PROCESS)) {
				if (subFunctionCode.length() == 0) {
					setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.DATA_REQUIRED);
					return false;
				}
			} else if (_cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex()).equals(Messages.INSERT_GENERAL_PROCESS)) {
				if (subFunctionCode.trim().length() > 0) {
					setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.NOT_AUTHORIZED_FOR_THE_INSERTION);
					return false;
				}
			}
		}

		// name is the function code plus the sub-function code (20 and AB give 20AB) and is used
		// for the duplicate label check.
		name += subFunctionCode;

		if (subFunctionCode.startsWith("$") && !FunctionWizard.isExistingData(subFunctionCode, FunctionWizard.PARAM$_ARRAY, true)) {
			setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + Messages.DATA_INVALID);
			return false;
		}

		String level = _level.getText().toUpperCase().trim();
		int lev = 0;
		try {
			// Numeric levels below 6 are refused when a sub-function exists, for example 05 with
			// AB; non-numeric text fails parsing.
			if ((level.length() > 0) && !level.startsWith("$")) {
				lev = Integer.parseInt(level);
				if ((subFunctionCode.trim().length() > 0) && (lev < 6)) {
					setErrorMessage(Messages.LEVEL + ": " + Messages.MUST_BE_UPPER);
					return false;
				}
			}
		} catch (NumberFormatException e) {
			setErrorMessage(Messages.LEVEL + ": " + Messages.MUST_BE_NUMERIC);
			return false;
		}
		// $ levels must be listed in PARAM$_LEVEL_ARRAY, passing the model's isMacro flag where
		// the other checks pass true.
		if (level.startsWith("$") && (!FunctionWizard.isExistingData(level, FunctionWizard.PARAM$_LEVEL_ARRAY, dataModel.isMacro()))) {
			setErrorMessage(Messages.LEVEL + ": " + Messages.DATA_INVALID);
			return false;
		}

		// Without a sub-function, only the none or IT condition passes.
		if (subFunctionCode.length() == 0 && !_cbbConditions.getItem(_cbbConditions.getSelectionIndex()).equals("IT") && !_cbbConditions.getItem(_cbbConditions.getSelectionIndex()).equals(
				Messages.NONE)) {
			setErrorMessage(Messages.CONDITION + ": " + Messages.DATA_INVALID);
			return false;
		}

		FunctionWizard wizard = (FunctionWizard) getWizard();

		// Duplicate labels are checked only when the function or sub-function differs from the
		// model, so an unchanged edited function does not collide with itself.
		if ((!functionCode.equals(wizard.getDataModel().getFunction()) || !subFunctionCode.equals(wizard.getDataModel().getSubFunction())) && wizard.getFunctionControls().isExistingLabel(name)) {
			setErrorMessage(Messages.LABEL_ALREADY_EXIST);
			return false;
		}

		saveCommonDataToModel();
		setErrorMessage(null);
		return true;
	}

	/**
	 * Stores the codes trimmed and uppercased, a none model as an empty string and the level
	 * uppercased but untrimmed; it also clears the init-process flag.
	 */
	private void saveCommonDataToModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();

		dataModel.setInitProcess(false);
		dataModel.setFunction(_function.getText().trim().toUpperCase());
		dataModel.setSubFunction(_subFunction.getText().trim().toUpperCase());

		String model = _cbbModels.getItem(_cbbModels.getSelectionIndex());
		if (model.equals(Messages.NONE)) {
			dataModel.setModel("");
		} else {
			dataModel.setModel(model);
		}
		dataModel.setLevel(_level.getText().toUpperCase());
	}

	public void saveDataToModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// A none condition is stored empty and a suffixed not-available entry as its first two
		// letters, so DO survives; the title is saved only when its field is enabled.
		String item = _cbbConditions.getItem(_cbbConditions.getSelectionIndex());
		if (item.equals(Messages.NONE)) {
			dataModel.setCondition("");
		} else if (item.contains(Messages.NOT_AVAILABLE)) {
			dataModel.setCondition(item.substring(0, 2));
		} else {
			dataModel.setCondition(item);
		}
		if (_title.isEnabled()) {
			dataModel.setTitles(_title.getText().trim());
		}
	}
}
