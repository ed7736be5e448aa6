/*
 * A wizard page that collects a server logical access reference and writes it, with an action
 * code, into the wizard's FunctionModel. The reference is built from a process type, a segment
 * code, an optional category and an optional elementary process type. Every widget event goes to
 * handleEvent, which re-runs isPageComplete. That method validates the fields, rebuilds the
 * space-separated reference in _reference and, once everything is valid, saves it through
 * saveDataToModel. initDataWithModel does the reverse: it splits the model's stored reference on
 * spaces and refills the widgets. It runs on the first validation (guarded by init) and each time
 * the page is shown.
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class ServerLogicalAccessInsertPage
	extends WizardPage
	implements IFunctionConstants, Listener
{
	public static final String copyright = "Licensed Materials - Property of Sample Vendor. All rights reserved.";
	private Combo _cbbCategory;
	private Combo _cbbProcessTypes;		
	private Combo _cbbElementaryProcessTypes;
	private Text  _segmentCode;
	private Button _insertAfterButton ;
    private Button _insertBeforeButton ;
    private Button _insertBeginButton;
    protected Button _replaceButton;
    
    private Button _segmentSelection;                                   
    private Label _functionLabel;
    private Label _levelLabel;
    private Group _functionGroup;
	
   	// CHECK -- SELECT -- UPDATE
	private static String[] _processTypeValues = new String[] {
			Messages.LOGICAL_ACCESS_CHCK,
			Messages.LOGICAL_ACCESS_SLCT,
			Messages.LOGICAL_ACCESS_UPDT 
	};
	
	// ALIM -- CALL -- ERRS
	private static String[] _elementaryProcessValues = new String[] {
			Messages.PROCESS_ALIM,
			Messages.PROCESS_CALL,
			Messages.PROCESS_ERRS };
	
	// CATEGORY : ONE OCCURRENCE -- MULTIPLE OCCURRENCES
	private String[] _predefinedCategories = new String[] { Messages.ITER_CATEG_ONE_OCC, 
			Messages.ITER_CATEG_MULTI_OCC};
			
    /**
     * Holds the reference built by the latest isPageComplete call; it is rebuilt from scratch on
     * every call and copied to the model only after a fully valid pass.
     */
    private StringBuilder _reference = new StringBuilder(); 
	/**
	 * True until the first isPageComplete call, which loads the widgets from the model before
	 * reading them, so that first check sees the model's values rather than blank defaults.
	 */
	private boolean init = true;
	
	/**
	 * Help context id attached to the page's top composite in createControl.
	 */
	private String CONTEXT_ID_FOR_HELP = "Macro_wiz_serv_log";  
	
    public ServerLogicalAccessInsertPage(String pageName) {
		super(pageName);
		setTitle(pageName);
	}

	/**
	 * Creates the page layout.
	 * 
	 * @param parent
	 *            the parent of this new page control
	 */
	public void createControl(Composite parent) {

		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		PdpPacbasePlugin.setHelpMechanism(composite, CONTEXT_ID_FOR_HELP);
				
		// Operation Code
		createFunctionGroup(composite);
		
		// An empty label used only to add vertical space between the function group and the data
		// fields.
		PTWidgetTool.createLabel(composite, ""); // for vertical spacing
		createGeneralDatasComposite(composite);
		
		createActionsRadioButtonsGroup(composite);

		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
		
		// Assign listeners to widgets
		initListeners();

	}

    private void createFunctionGroup(Composite parent)
    {
        // A four-column group holding two caption/value pairs; the value labels are filled later
        // by initDataWithModel from the model's function, sub-function and level.
        _functionGroup = PTWidgetTool.createGroup(parent, 4, "");
        PTWidgetTool.createLabel(_functionGroup, Messages.FUNCTION_CODE +
                ": ");
        _functionLabel = PTWidgetTool.createLabel(_functionGroup, "");
        ((GridData) _functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;
        PTWidgetTool.createLabel(_functionGroup, Messages.LEVEL +
                ": ");
        _levelLabel = PTWidgetTool.createLabel(_functionGroup, "");
        ((GridData) _levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
    }
    
    /**
	 * Creates the group of widgets related to generalDatas section
	 */
	private void createGeneralDatasComposite(Composite parent) {
		// Processus Type
		Composite composite = PTWidgetTool.createComposite(parent, 3, false);
		
		PTWidgetTool.createLabel(composite, Messages.PROCESS_TYPE);
		_cbbProcessTypes = PTWidgetTool.createCombo(composite);
		_cbbProcessTypes.setItems(_processTypeValues);
		_cbbProcessTypes.setVisibleItemCount(_processTypeValues.length);
		// Preselects the first process type, because isPageComplete reads the selected item
		// without first checking whether the combo has a selection.
		_cbbProcessTypes.select(0);	
		
		PTWidgetTool.createLabel(composite, "");
		// Blank labels spanning all three columns, used as spacer rows in the grid.
		PTWidgetTool.createLabel(composite, "", 3);
		PTWidgetTool.createLabel(composite, "", 3);
		
		PTWidgetTool.createLabel(composite, Messages.SEGMENT_CODE);
		
		
		_segmentCode = PTWidgetTool.createTextField(composite,false, false);
		// Limits input to four characters, which matches the validation rule: four characters, or
		// two when the code starts with "$".
		_segmentCode.setTextLimit(4);
		_segmentSelection = PTWidgetTool.createPushButton(composite, Messages.BROWSE_BUTTON, true);
		
		// Elementary Process
		PTWidgetTool.createLabel(composite, Messages.ELEMENTARY_PROCESS_TYPE);
		// The elementary process and category combos are drop-down combos filled with predefined
		// labels, so the user can also type a "$" parameter instead of picking an item.
		_cbbElementaryProcessTypes = PTWidgetTool.createDropDownCombo(composite);
		_cbbElementaryProcessTypes.setItems(_elementaryProcessValues);
		_cbbElementaryProcessTypes.setVisibleItemCount(_elementaryProcessValues.length);
		
		PTWidgetTool.createLabel(composite, "");
		
		// Category 
		PTWidgetTool.createLabel(composite, Messages.CATEGORY);
		_cbbCategory = PTWidgetTool.createDropDownCombo(composite);
		_cbbCategory.setItems(_predefinedCategories);
		_cbbCategory.setVisibleItemCount(_predefinedCategories.length);
		
		PTWidgetTool.createLabel(composite, " ", 4);
	}

	/**
	 * Creates the group of widgets related to actions radio buttons
	 */
	private void createActionsRadioButtonsGroup(Composite parent) {
		// Radio buttons in one group, all initially unselected, so the page stays incomplete until
		// the model supplies an action or the user picks one.
		Group group = PTWidgetTool.createGroup(parent, 5, Messages.ACTION_TYPE);
		
		_insertBeginButton = PTWidgetTool.createRadioButton(group, Messages.INSERT_BEGIN, false);
		_insertBeforeButton = PTWidgetTool.createRadioButton(group,Messages.INSERTION_BEFORE, false);
		_insertAfterButton= PTWidgetTool.createRadioButton(group,Messages.INSERTION_AFTER, false);	
		_replaceButton = PTWidgetTool.createRadioButton(group,Messages.REPLACE, false);
	}

	/**
	 * Always false, so the wizard never offers a Next page from here.
	 */
	public boolean canFlipToNextPage() {
        return false;
    }

	/**
	 * Every registered event ends by re-running validation and refreshing the wizard buttons.
	 * Because isPageComplete also saves to the model, any valid state reaches the model right
	 * away.
	 */
	public void handleEvent(Event event) {
        
		
		// == Browsing button ===============================
		if (event.widget == _segmentSelection) {
			// Opens the wizard's selection dialog, filtered by the DataAggregate simple name.
			// Setting the chosen name fires the text's Modify listener, which triggers validation
			// again.
			PTElement selectedElement = ((FunctionWizard) getWizard()).openSelectionDialog(
					DataAggregate.class.getSimpleName());
			if (selectedElement != null)
				_segmentCode.setText(selectedElement.getName());
		}

		// == Combo event =============================
		else if (event.widget == _cbbCategory && event.type == SWT.Selection) {
			// Copies the picked item into the combo's editable text so that getText in
			// isPageComplete sees the full label.
			if (_cbbCategory.getSelectionIndex() >= 0)
				_cbbCategory.setText(_cbbCategory.getItem(_cbbCategory.getSelectionIndex()));
		}
		else if (event.widget == _cbbElementaryProcessTypes && event.type == SWT.Selection) {
			if (_cbbElementaryProcessTypes.getSelectionIndex() >= 0)
				_cbbElementaryProcessTypes.setText(_cbbElementaryProcessTypes.getItem(_cbbElementaryProcessTypes.getSelectionIndex()));
		}
		
		boolean isPagecomplete = isPageComplete();
		setPageComplete(isPagecomplete);
		getWizard().getContainer().updateButtons();
	}
	
	

	/**
	 * A method to assign listeners to widgets
	 */
	private void initListeners() {
		
		// Modify on the segment field makes each keystroke revalidate the page.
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
		// The two editable combos also listen for Modify so that typed values are validated; the
		// process type combo listens only for Selection.
		_cbbCategory.addListener(SWT.Modify, this);
		
		_cbbProcessTypes.addListener(SWT.Selection, this);
		
		_cbbElementaryProcessTypes.addListener(SWT.Selection, this);
		_cbbElementaryProcessTypes.addListener(SWT.Modify, this);
	}
	

	/**
     * Validates the page fields and, when they are valid, saves them to the model.
     * @return boolean	true if the page is complete
     */
	public boolean isPageComplete() {
		
        if (init) {
			init = false;
			initDataWithModel();
		}
        
      
		String generalProcess = 
			_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex());
		// The reference always starts with the first four characters of the selected process type
		// label.
		_reference = new StringBuilder(generalProcess.substring(0, 4));
		
		// The segment code is upper-cased and trimmed; for example " ab12 " becomes "AB12".
		String segmentCode = _segmentCode.getText().toUpperCase().trim();
		if (segmentCode.length() == 0) {
			// Missing segment code
			setErrorMessage(Messages.SEGMENT_CODE + " " + Messages.DATA_REQUIRED);
			return false;
		}
		else {
			// A "$" code must be two or four characters long and any other code exactly four. For
			// example, "$AB" (length 3) is rejected, "$A" passes to the parameter check, and "AB1"
			// is rejected.
			if ((segmentCode.startsWith ("$") && segmentCode.length() != 2 && segmentCode.length() != 4)// $xx
				|| (!segmentCode.startsWith("$" ) && segmentCode.length() != 4)) {
				//segment has not 4 characters
				setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_INVALID);
				return false;
			}
			FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
			// A "$" segment code must also name a parameter that FunctionWizard.isExistingData
			// finds in PARAM$_ARRAY for the current macro setting.
			if (segmentCode.startsWith ("$")) {
				// required parameter doesn't exist
				if (!FunctionWizard.isExistingData(
						segmentCode.toUpperCase(),
						FunctionWizard.PARAM$_ARRAY,
						dataModel.isMacro())) {
					setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_INVALID);
					return false;
				}
			}
			_reference.append(" ").append(segmentCode);
		}
		
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();

		//controls on category and/or elementary process
		String category = _cbbCategory.getText().trim().toUpperCase();
		// An empty category is allowed and adds nothing to the reference; a non-empty one is
		// checked below.
		if (category.length() > 0) {
			//If category does not use a parameter
			if (!category.startsWith("$")) {
				//category is not conform
				if (category.length() < 4) {
					setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
					return false;
				}
				// Only the first four characters are compared with the first four characters of
				// each predefined label, so any longer text with a matching prefix is accepted.
				category = category.substring(0, 4);
				
				//verify if category is an existing one
				boolean exist = false;
				for (int i = 0; i < _predefinedCategories.length; i++) {
					//We consider only the four first characters
					String process = _predefinedCategories[i].substring(0, 4);
					if (category.equals(process)) {
						exist = true;
						// The Modify listener is detached while the full label is written back,
						// because setText would otherwise fire handleEvent and re-enter this
						// method.
						_cbbCategory.removeListener(SWT.Modify,this);
						_cbbCategory.setText(_predefinedCategories[i]);
						_cbbCategory.addListener(SWT.Modify,this);
						break;
					}
				}
				if (!exist) {
					setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
					return false;
				}
			}
			// Category start with $ -> in case of parameter
			else {
				//control on length
				if (category.length() != 2) {
					setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
					return false;
				}
				//control if parameter exists
				if (!FunctionWizard.isExistingData(
						category.toUpperCase(),
						FunctionWizard.PARAM$_ARRAY,
						dataModel.isMacro())) {
					setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
					return false;
				}
			}
			_reference.append(" ").append(category);
		}
		
		// The elementary process type follows the same rules as the category: a four-character
		// prefix of a predefined label, or an existing two-character "$" parameter.
		String eltProcess = _cbbElementaryProcessTypes.getText().trim().toUpperCase();
		if (eltProcess.length() > 0) {
			if (!eltProcess.startsWith("$")) {
				//if elementary process is not an existing one
				if (eltProcess.length() < 4) {
					setErrorMessage(Messages.ELEMENTARY_PROCESS_TYPE + ": " + Messages.DATA_INVALID);
					return false;
				}
				eltProcess = eltProcess.substring(0, 4);
				boolean exist = false;
				for (int i = 0; i < _elementaryProcessValues.length; i++) {
					String process = _elementaryProcessValues[i].substring(0, 4);
					if (eltProcess.equals(process)) {
						exist = true;
						// The listener is detached for the same reason as for the category: to
						// avoid re-entering validation while the full label is written back.
						_cbbElementaryProcessTypes.removeListener(SWT.Modify,this);
						_cbbElementaryProcessTypes.setText(_elementaryProcessValues[i]);
						_cbbElementaryProcessTypes.addListener(SWT.Modify,this);
						break;
					}
				}
				if (!exist) {
					setErrorMessage(Messages.ELEMENTARY_PROCESS_TYPE + ": " + Messages.DATA_INVALID);
					return false;
				}
			}
			//if elementary process start with "$"
			else {
				if (eltProcess.length() != 2) {
					setErrorMessage(Messages.ELEMENTARY_PROCESS_TYPE + ": " + Messages.DATA_INVALID);
					return false;
				}
				//control if parameter exists
				if (!FunctionWizard.isExistingData(
						eltProcess.toUpperCase(),
						FunctionWizard.PARAM$_ARRAY,
						dataModel.isMacro())) {
					setErrorMessage(Messages.ELEMENTARY_PROCESS_TYPE + ": " + Messages.DATA_INVALID);
					return false;
				}
			}
			// if category is not set, but eltProcess is set.
			if (category.trim().length() == 0) {
				setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_REQUIRED);
				return false;
			}
			_reference.append(" ").append(eltProcess);
		}
		
		// At least one action radio button must be selected before the data is saved.
		if (!_insertBeginButton.getSelection() 
				&& !_insertAfterButton.getSelection() 
				&& !_insertBeforeButton.getSelection() 
				&& !_replaceButton.getSelection()) {
			setErrorMessage(Messages.ACTION_TYPE + ": " + Messages.DATA_REQUIRED);
			return false;
		}
		
		setErrorMessage(null);
		//Save data to model
		saveDataToModel();
        return true;
    }

	/**
	 * Initializes page content with data contained into model (dataModel)
	 */
	private void initDataWithModel() {
		// Refills the widgets from the model; it is called on the first validation and each time
		// the page becomes visible.
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
			
		//Operation Code
		_functionLabel.setText(dataModel.getFunction() + dataModel.getSubFunction());
		
		//Level
		_levelLabel.setText(dataModel.getLevel());
			
		//Reference
		StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " ");
		// The stored reference is split on spaces into positional tokens: 0 is the process type, 1
		// the segment code, 2 the category and 3 the elementary process type. Missing trailing
		// tokens leave those widgets unchanged.
		ArrayList<String> refs = new ArrayList<String>();
		while (tokenizer.hasMoreTokens()) {
			refs.add(tokenizer.nextToken());
		}
		String categ = "";
		String eltProcess = "";
		if (refs.size() > 0) {
			//process Type
			if (refs.get(0) != null && refs.get(0).trim().length() > 0) {
				// The process type token is matched against the first four characters of each
				// combo item; if nothing matches, the current selection is kept.
				for (int i = 0; i < _cbbProcessTypes.getItems().length; i++) {
					//We consider the four first characters
					String process = _cbbProcessTypes.getItem(i).substring(0, 4);
					if (refs.get(0).trim().equals(process)) {
						_cbbProcessTypes.select(i);
						break;
					}
				}
			}
			//Segment Code
			if (refs.size() > 1) {					
				_segmentCode.setText(refs.get(1).trim());
				// Enables the segment field whenever the stored reference holds a segment token.
				_segmentCode.setEnabled(true);
			}
			//Category
			if (refs.size() > 2) {
				categ = refs.get(2).trim();
				// A non-"$" category is shown as its full predefined label when its four-character
				// prefix matches; otherwise the combo text is left as it was. A "$" parameter is
				// shown exactly as stored.
				if (!categ.startsWith("$")){
					for (int i = 0; i < _cbbCategory.getItems().length; i++) {
						//We consider the four first characters
						String category = _cbbCategory.getItem(i).substring(0, 4);
						if (categ.equals(category)) {
							_cbbCategory.select(i);
							_cbbCategory.setText(_cbbCategory
									.getItem(_cbbCategory
											.getSelectionIndex()));
							break;
						}
					}
				}else {
					_cbbCategory.setText(categ);
				}
			}
			//elementary process type
			if (refs.size()>3) {
				eltProcess = refs.get(3).trim();
				// Same handling as the category: a prefix match selects the full label, and a "$"
				// parameter is shown verbatim.
				if (!eltProcess.startsWith("$")) {
					for (int i = 0; i < _cbbElementaryProcessTypes.getItems().length; i++) {
						//We consider the four first characters
						String process = _cbbElementaryProcessTypes.getItem(i).substring(0, 4);
						if (eltProcess.equals(process)) {
							_cbbElementaryProcessTypes.select(i);
							_cbbElementaryProcessTypes.setText(_cbbElementaryProcessTypes
										.getItem(_cbbElementaryProcessTypes.getSelectionIndex()));
							break;
						}
					}
				}
				else {
					_cbbElementaryProcessTypes.setText(eltProcess);
				}
			}
		}
		//actionType
		String action = dataModel.getAction();
		// Maps the stored action code to a radio button: "*P" selects insert after, "*A" insert
		// before, "*R" replace and "*B" insert at beginning. Any other code leaves the buttons as
		// they are.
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

	private void saveDataToModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		
		// The reverse of the mapping in initDataWithModel. Each selected button sets its code, so
		// if several were selected, the last check that matches wins.
		if (_insertAfterButton.getSelection()) {
			dataModel.setAction("*P");
		}
		if (_insertBeforeButton.getSelection()) {
			dataModel.setAction("*A");
		}
		if (_replaceButton.getSelection()) {
			dataModel.setAction("*R");
		}
		if (_insertBeginButton.getSelection()) {
			dataModel.setAction("*B");
		}
		
		if (_insertBeginButton.getSelection()) {
			dataModel.setAction("*B");
		}
		// Stores the reference built by the isPageComplete call that invoked this method.
		dataModel.setReference(_reference.toString());
	}
	
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            // Reloading on show means the widgets reflect the model, which holds the last valid
            // values saved by isPageComplete.
            initDataWithModel();
        }
        super.setVisible(visible);
    }
}
