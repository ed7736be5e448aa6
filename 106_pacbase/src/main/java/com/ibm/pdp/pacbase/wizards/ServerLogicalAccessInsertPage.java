/*
 * Wizard page for a logical-access server function, with no next page. The user picks a process
 * type, a segment code, an optional category and elementary process, and one of four insert
 * actions. isPageComplete checks these and rebuilds _reference as space-separated tokens: the
 * first four characters of the process type, then the segment, then the category and elementary
 * process when given. saveDataToModel writes that reference and an action code into the wizard's
 * FunctionModel. initDataWithModel parses the model's reference back into the controls by token
 * position. Every change then re-runs validation through handleEvent.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.organize.Location;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class ServerLogicalAccessInsertPage extends WizardPage implements IPacFunctionConstants, Listener, IFunctionWizardPage {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n"
	+ "(C) Copyright Example Vendor 2013, 2017.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Combo _cbbCategory;
	public Combo _cbbProcessTypes;
	private Combo _cbbElementaryProcessTypes;
	protected Text _segmentCode;
	protected Button _insertAfterButton;
	protected Button _insertBeforeButton;
	protected Button _insertBeginButton;
	protected Button _replaceButton;
	private Button _segmentSelection;
	protected Label _functionLabel;
	private Label _levelLabel;
	private Group _functionGroup;

	/**
	 * Only the first four characters of each listed value are used: they form the reference token
	 * and are what validation and loading compare against.
	 */
	private static String[] _processTypeValues = { Messages.LOGICAL_ACCESS_CHCK, Messages.LOGICAL_ACCESS_SLCT,
		Messages.LOGICAL_ACCESS_UPDT };

	private static String[] _elementaryProcessValues = { Messages.PROCESS_ALIM, Messages.PROCESS_CALL, Messages.PROCESS_ERRS };

	private String[] _predefinedCategories = {Messages.INIT_CATEG, Messages.ITER_CATEG, Messages.END_CATEG};
	/**
	 * Rebuilt from scratch by each isPageComplete call; if that call stops at an error, the
	 * reference holds only the tokens appended before the failing step.
	 */
	protected StringBuilder _reference = new StringBuilder();

	private String CONTEXT_ID_FOR_HELP = "Macro_wiz_serv_log";
	
	public ServerLogicalAccessInsertPage(String pageName) {
		super(pageName);
		setTitle(pageName);
	}

	/**
	 * Method declared on WizardPage.
	 * 
	 * @param parent
	 *            The parent composite
	 */
	public void createControl(Composite parent) {
		// The model is loaded before the listeners are added, so the setText calls made while
		// loading fire no Modify events into handleEvent.
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		PdpPacbasePlugin.setHelpMechanism(composite, CONTEXT_ID_FOR_HELP);
		createFunctionGroup(composite);
		PTWidgetTool.createLabel(composite, "");
		createGeneralDatasComposite(composite);
		createActionsRadioButtonsGroup(composite);
		initDataWithModel();
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
		// Set listeners
		initListeners();
	}


	/*
	 * Information about the function to insert.
	 */
	private void createFunctionGroup(Composite parent) {
		// Four columns hold two label/value pairs, function and level; the values are filled each
		// time the page becomes visible.
		_functionGroup = PTWidgetTool.createGroup(parent, 4, "");
		// function
		PTWidgetTool.createLabel(_functionGroup, Messages.FUNCTION_CODE + ": ");
		_functionLabel = PTWidgetTool.createLabel(_functionGroup, "");
		((GridData)_functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;
		// level
		PTWidgetTool.createLabel(_functionGroup, Messages.LEVEL + ": ");
		_levelLabel = PTWidgetTool.createLabel(_functionGroup, "");
		((GridData)_levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
	}

	/*
	 * General composites
	 */
	private void createGeneralDatasComposite(Composite parent) {
		// Three columns per row: a label, the input, and a third cell holding the browse button or
		// an empty label; labels spanning three columns make blank rows.
		Composite composite = PTWidgetTool.createComposite(parent, 3, false);
		// Process Type
		PTWidgetTool.createLabel(composite, Messages.PROCESS_TYPE);
		_cbbProcessTypes = PTWidgetTool.createCombo(composite);
		_cbbProcessTypes.setItems(_processTypeValues);
		_cbbProcessTypes.setVisibleItemCount(_processTypeValues.length);
		// Selecting the first type up front gives isPageComplete a selected item to read on its
		// first call.
		_cbbProcessTypes.select(0);
		// empty label
		PTWidgetTool.createLabel(composite, "");
		// empty label
		PTWidgetTool.createLabel(composite, "", 3);
		PTWidgetTool.createLabel(composite, "", 3);
		PTWidgetTool.createLabel(composite, Messages.SEGMENT_CODE);
		_segmentCode = PTWidgetTool.createTextField(composite, false, false);
		// The limit of 4 matches the longest length that isPageComplete accepts for a segment
		// code.
		_segmentCode.setTextLimit(4);
		_segmentSelection = PTWidgetTool.createPushButton(composite, Messages.BROWSE_BUTTON, true);
		// Elementary process
		PTWidgetTool.createLabel(composite, Messages.ELEMENTARY_PROCESS_TYPE);
		// Validation reads this combo and the category combo through getText, so typed values
		// other than the listed items, such as "$" parameters, reach the checks.
		_cbbElementaryProcessTypes = PTWidgetTool.createDropDownCombo(composite);
		_cbbElementaryProcessTypes.setItems(_elementaryProcessValues);
		_cbbElementaryProcessTypes.setVisibleItemCount(_elementaryProcessValues.length);
		// empty label
		PTWidgetTool.createLabel(composite, "");
		// category
		PTWidgetTool.createLabel(composite, Messages.CATEGORY);
		_cbbCategory = PTWidgetTool.createDropDownCombo(composite);
		_cbbCategory.setItems(_predefinedCategories);
		_cbbCategory.setVisibleItemCount(_predefinedCategories.length);
		// separator
		PTWidgetTool.createLabel(composite, " ", 4);
	}

	/*
	 * Function applied.
	 */
	private void createActionsRadioButtonsGroup(Composite parent) {
		Group group = PTWidgetTool.createGroup(parent, 5, Messages.ACTION_TYPE);
		// Insert at beginning
		_insertBeginButton = PTWidgetTool.createRadioButton(group, Messages.INSERT_BEGIN, false);
		// Each action button stores its Location as widget data under the key "ACTION=".
		_insertBeginButton.setData("ACTION=", Location.BEGINNING);
		// Insert before
		_insertBeforeButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_BEFORE, false);
		_insertBeforeButton.setData("ACTION=", Location.BEFORE);
		// Insert after
		_insertAfterButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_AFTER, false);
		_insertAfterButton.setData("ACTION=", Location.AFTER);
		// Replace
		_replaceButton = PTWidgetTool.createRadioButton(group, Messages.REPLACE, false);
		_replaceButton.setData("ACTION=", Location.REPLACE);
	}

	/**
	 * Method declared on IWizardPage.
	 */
	public boolean canFlipToNextPage() {
		// Always false, as this page is the wizard's last.
		return false;
	}

	/*
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// No next page
		return null;
	}

	/**
	 * Handle the events concerning user selections
	 * 
	 * @param event the happened event
	 */
	public void handleEvent(Event event) {
		// The browse button opens segment selection. For the two editable combos, a list selection
		// copies the full item into the combo text. Every event then re-validates and refreshes
		// the wizard buttons.
		if (event.widget == _segmentSelection) {
			handleEventForSegmentSelection();
		}
		// Manage drop down combo for categ and eltProc
		else if (event.widget == _cbbCategory && event.type == SWT.Selection) {
			if (_cbbCategory.getSelectionIndex() >= 0) {
				_cbbCategory.setText(_cbbCategory.getItem(_cbbCategory.getSelectionIndex()));
			}

		} else if (event.widget == _cbbElementaryProcessTypes && event.type == SWT.Selection) {
			if (_cbbElementaryProcessTypes.getSelectionIndex() >= 0) {
				_cbbElementaryProcessTypes.setText(_cbbElementaryProcessTypes.getItem(_cbbElementaryProcessTypes.getSelectionIndex()));
			}
		}
		boolean isPagecomplete = isPageComplete();
		this.setPageComplete(isPagecomplete);
		this.getWizard().getContainer().updateButtons();
	}

	/**
	 * Segment selection among DataAggregate elements
	 */
	protected void handleEventForSegmentSelection() {
		// The dialog lists only DataAggregate elements; a null result leaves the segment code
		// unchanged.
		PTElement element = ((FunctionWizard)getWizard()).openSelectionDialog(DataAggregate.class.getSimpleName());
		if (element != null) {
			_segmentCode.setText(element.getName());
		}
	}

	/*
	 * Listeners initialization
	 */
	private void initListeners() {
		_segmentCode.addListener(SWT.Modify, this);
		initButtonListeners();
		initComboListeners();
	}

	private void initButtonListeners() {
		_insertAfterButton.addListener(SWT.Selection, this);
		_insertBeforeButton.addListener(SWT.Selection, this);
		_insertBeginButton.addListener(SWT.Selection, this);
		_replaceButton.addListener(SWT.Selection, this);
		_segmentSelection.addListener(SWT.Selection, this);
	}

	private void initComboListeners() {
		_cbbCategory.addListener(SWT.Selection, this);
		// Modify listeners on category and elementary process make typed text re-validate, not
		// just list selections.
		_cbbCategory.addListener(SWT.Modify, this);
		_cbbProcessTypes.addListener(SWT.Selection, this);
		_cbbElementaryProcessTypes.addListener(SWT.Selection, this);
		_cbbElementaryProcessTypes.addListener(SWT.Modify, this);
	}

	/*
	 * Checks the entered values and builds the reference from them.
	 */
	public boolean isPageComplete() {
		// Process Type
		String generalProcess = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex());
		// The reference always starts with the four-character process token, so later tokens are
		// appended after a space.
		_reference = new StringBuilder(generalProcess.substring(0,4));
		// Segment code
		String segmentCode = _segmentCode.getText().toUpperCase().trim();
		if( segmentCode.length() == 0 ) {
			setErrorMessage(Messages.SEGMENT_CODE + " " + Messages.DATA_REQUIRED);
			return false;		
		}
		// length check
		if ( (segmentCode.startsWith("$") && segmentCode.length() != 2 && segmentCode.length() != 4) ||
				(!segmentCode.startsWith("$") && segmentCode.length() != 4)) {
			setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_INVALID);
			return false;	
		}		
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// A "$" segment code must also exist among the PARAMS$ data for the model's macro setting.
		if (segmentCode.startsWith("$") && !FunctionWizard.IsExistingData(segmentCode.toUpperCase(), PARAMS$, dataModel.isMacro())) {
			setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_INVALID);
			return false;
		}
		_reference.append(" ").append(segmentCode);
		
		// Category
		String category = _cbbCategory.getText().trim().toUpperCase();
		if( category.length() > 0 ) {
			// A category containing "$" only has to be a well-formed parameter. Any other category
			// needs at least four characters, is cut to four, and must equal the first four
			// characters of a predefined category.
			if (category.contains("$")) {
				// test of parameter
				boolean isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(category, CATEG);
				if (!isValid) {
					setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
					return false;
				}
			} else {
				if (category.length() < 4) {
					setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
					return false;
				}
				category = category.substring(0, 4); // exact length
				boolean exist = false;
				for (int i = 0; i < _predefinedCategories.length; i++) {
					String categ = _predefinedCategories[i].substring(0, 4);
					if (category.equals(categ)) {
						exist = true;
						// The Modify listener is removed around setText so that writing the full
						// item back does not call handleEvent, and so this method, again from
						// inside it.
						_cbbCategory.removeListener(SWT.Modify, this);
						_cbbCategory.setText(_predefinedCategories[i]);
						_cbbCategory.addListener(SWT.Modify, this);
						break;
					}
				}	
				if (!exist) {
					setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
					return false;
				}
			}
			// A category token is added only when a category was entered.
			_reference.append(" ").append(category); 
		}
		

		// Elementary Process
		String eltProcess = _cbbElementaryProcessTypes.getText().trim().toUpperCase();		
		if( eltProcess.length() > 0) {
			// A value without "$" follows the same rules as a plain category: at least four
			// characters, cut to four, and matched against the listed values.
			if (!eltProcess.startsWith("$")) {
				if (eltProcess.length() < 4) {
					setErrorMessage(Messages.ELEMENTARY_PROCESS_TYPE + ": " + Messages.DATA_INVALID);
					return false;
				}
				eltProcess = eltProcess.substring(0, 4); // exact length
				boolean exist = false;
				for (int i = 0; i < _elementaryProcessValues.length; i++) {
					String process = _elementaryProcessValues[i].substring(0, 4);
					if (eltProcess.equals(process)) {
						exist = true;
						_cbbElementaryProcessTypes.removeListener(SWT.Modify, this);
						_cbbElementaryProcessTypes.setText(_elementaryProcessValues[i]);
						_cbbElementaryProcessTypes.addListener(SWT.Modify, this);
						break;
					}
				}
				if (!exist) {
					setErrorMessage(Messages.ELEMENTARY_PROCESS_TYPE + ": " + Messages.DATA_INVALID);
					return false;
				}
			} else {
				// A "$" elementary process must be exactly two characters and exist among the
				// PARAMS$ data.
				if (eltProcess.length() != 2) {
					setErrorMessage(Messages.ELEMENTARY_PROCESS_TYPE + ": " + Messages.DATA_INVALID);
					return false;
				}
				if (!FunctionWizard.IsExistingData(eltProcess.toUpperCase(), PARAMS$, dataModel.isMacro())) {
					setErrorMessage(Messages.ELEMENTARY_PROCESS_TYPE + ": " + Messages.DATA_INVALID);
					return false;
				}
			}

			// Manage the case when the user has selected eltProcess but has not entered any category
			if ((category.trim().length() == 0)) {
				setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_REQUIRED);
				return false;
			}
			_reference.append(" ").append(eltProcess); 
		}

		// Action
		if( !_insertBeginButton.getSelection() && !_insertAfterButton.getSelection()
				&& !_insertBeforeButton.getSelection() && !_replaceButton.getSelection()) {
			setErrorMessage(Messages.ACTION_TYPE + ": " + Messages.DATA_REQUIRED);
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	/*
	 * Initialization of the function informations parts.
	 */
	private void initFunctionDatasFromModel() {
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// Shows the function and subfunction joined with no separator.
		_functionLabel.setText(String.valueOf(dataModel.getFunction()) + dataModel.getSubFunction());
		_levelLabel.setText(dataModel.getLevel());
	}

	/*
	 * initialize data with values stored in the  dataModel
	 */
	protected void initDataWithModel() {
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// Manage reference
		StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " ");
		ArrayList<String> refs = new ArrayList<String>();
		while (tokenizer.hasMoreTokens() ) {
			refs.add(tokenizer.nextToken());
		}
		String categ = "";
		String eltProcess = "";
		if (refs.size() > 0) {
			// Manage Process Type
			if (refs.get(0) != null && refs.get(0).trim().length() > 0) {
				// If no process type matches the first token, the default first item stays
				// selected.
				for (int i = 0; i < _cbbProcessTypes.getItems().length; i++) {
					String process = _cbbProcessTypes.getItem(i).substring(0, 4);
					if (refs.get(0).trim().equals(process)) {
						_cbbProcessTypes.select(i);
						break;
					}
				}
			}

			// Manage Segment
			if (refs.size() > 1) {
				_segmentCode.setText(refs.get(1).trim());
				_segmentCode.setEnabled(true);
			}

			// Manage Category
			if (refs.size() > 2) {
				categ = refs.get(2).trim();
				// A plain category is shown only if it matches a listed item and stays empty
				// otherwise; a "$" value is shown as written.
				if (!categ.startsWith("$")) {
					for (int i = 0; i < _cbbCategory.getItems().length; i++) {
						String category = _cbbCategory.getItem(i).substring(0, 4);
						if (categ.equals(category)) {
							_cbbCategory.select(i);
							_cbbCategory.setText(_cbbCategory.getItem(_cbbCategory.getSelectionIndex()));
							break;
						}
					}
				} 
				else {
					_cbbCategory.setText(categ);
				}
			}

			// Manage Elementary Process
			if (refs.size() > 3) {
				eltProcess = refs.get(3).trim();
				if (!eltProcess.startsWith("$")) {
					for (int i = 0; i < _cbbElementaryProcessTypes.getItems().length; i++) {
						String process = _cbbElementaryProcessTypes.getItem(i).substring(0, 4);
						if (eltProcess.equals(process)) {
							_cbbElementaryProcessTypes.select(i);
							_cbbElementaryProcessTypes.setText(_cbbElementaryProcessTypes.getItem(_cbbElementaryProcessTypes.getSelectionIndex()));
							break;
						}
					}
				} 
				else {
					_cbbElementaryProcessTypes.setText(eltProcess);
				}
			}
		}

		// Manage Action
		String action = dataModel.getAction();
		// Codes map "*P" to after, "*A" to before, "*R" to replace and "*B" to beginning; any
		// other value selects no button.
		if (action != null && action.trim().length() > 0) {
			if (action.equals("*P")) {
				_insertAfterButton.setSelection(true);
			}
			else if (action.equals("*A")) {
				_insertBeforeButton.setSelection(true);
			}
			else if (action.equals("*R")) {
				_replaceButton.setSelection(true);
			}
			else if (action.equals("*B")) {
				_insertBeginButton.setSelection(true);
			}
		}
	}

	/*
	 * Storing wizard values into model
	 */
	public void saveDataToModel() {
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// Action
		if( _insertAfterButton.getSelection() ) {
			dataModel.setAction("*P");
		}
		if( _insertBeforeButton.getSelection() ) {
			dataModel.setAction("*A");
		}
		if( _replaceButton.getSelection() ) {
			dataModel.setAction("*R");
		}
		if( _insertBeginButton.getSelection() ) {
			dataModel.setAction("*B");
		}
		// Action
		if( _insertBeginButton.getSelection() ) {
			dataModel.setAction("*B");
		}
		// Stores the reference built by the most recent isPageComplete call; it is not validated
		// again here.
		dataModel.setReference(_reference.toString());
	}

	/**
	 * Sets the visibility of the page, refreshing the function
	 * information when it is shown
	 */
	public void setVisible(boolean visible) {
		// The function and level labels are refreshed each time the page is shown, so they show
		// the model's values at that moment.
		if (visible) {
			initFunctionDatasFromModel();
		}
		super.setVisible(visible);
	}
}
