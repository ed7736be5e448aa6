/*
 * Edits the reference and action of a screen function inside the wizard, using the FunctionModel
 * owned by FunctionWizard as the only state shared with the rest of the program. Each time the
 * page is shown, init reads the model's function code to choose which reference controls and
 * insertion actions are available, then relays out the page and loads the model's values into the
 * controls. Every widget event is routed to handleEvent, which revalidates through isPageComplete.
 * When all checks pass, isPageComplete clears the error and writes the reference and action back
 * to the model in saveDataToModel, which reverses the parsing done in initDataWithModel.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * PTScreen function page
 */
public class ScreenFunctionPage extends WizardPage implements IFunctionConstants, Listener {

	/**
	 * Root control handed to setControl; init relays it out whenever the set of visible reference
	 * rows changes.
	 */
	private Composite _composite;
	/**
	 * Three-column grid (label, field or combo, browse button) holding every reference row; it
	 * stays excluded from layout until init runs.
	 */
	private Composite _refCompo;
	/**
	 * Limited to 6 characters; used only when the function is 20.
	 */
	private Text      _dataElementCode;
	/**
	 * Limited to 4 characters, which matches the longest code that validation accepts.
	 */
	private Text      _segmentCode;
	private Label	  _accessTypeLabel;
	private Label     _categoryLabel;
	private Label     _dataElementLabel;
	private Label     _functionLabel;
	private Label     _levelLabel;
	private Label     _segmentLabel;
	/**
	 * Excluded from layout when the model is Server; otherwise holds the three insertion radio
	 * buttons.
	 */
	private Group     _actionsGroup;
	private Button    _dataElementSelection;
	private Button    _insertAfterButton;
	private Button    _insertBeforeButton;
	private Button    _replaceButton;
	private Button    _segmentSelection;
	/**
	 * Used only for function 80; the user may pick a label or type a code.
	 */
	private Combo     _cbbAccessType;
	/**
	 * Used for every function except 20 and 80; free text is allowed and is checked against the
	 * predefined list.
	 */
	private Combo     _cbbCategory;
	
	/**
	 * Each entry is a short access code followed by a localized text. Validation and saving treat
	 * the part before the first ':' as the code, so typing "rn" is uppercased and matched against
	 * the code of the "RN" entry.
	 */
	public static final String _predefinedAccessTypesLabels[] = { 
			new StringBuilder("CL").append(Messages.ACCESS_CLOSE).toString(), 
			new StringBuilder("D").append(Messages.ACCESS_DELETE).toString(), 
			new StringBuilder("EB").append(Messages.ACCESS_END_BROWSE).toString(), 
			new StringBuilder("OP").append(Messages.ACCESS_OPEN).toString(),
			new StringBuilder("R").append(Messages.ACCESS_READ).toString(), 
			new StringBuilder("RN").append(Messages.ACCESS_READ_NEXT).toString(), 
			new StringBuilder("RU").append(Messages.ACCESS_READ_UPDATE).toString(), 
			new StringBuilder("RW").append(Messages.ACCESS_REWRITE).toString(), 
			new StringBuilder("P").append(Messages.ACCESS_START).toString(), 
			new StringBuilder("UN").append(Messages.ACCESS_UNLOCK).toString(), 
			new StringBuilder("W").append(Messages.ACCESS_WRITE).toString(),
	};
	/**
	 * Only exact matches are accepted as non-parameter categories; "A" is also what
	 * saveDataToModel writes when the combo is empty.
	 */
	private String[] _predefinedCategories = new String[] {
			"A", "R", "Z" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	};
	/**
	 * Stays true until the first isPageComplete call, which loads the model into the controls once
	 * before validating.
	 */
	private boolean init = true;
	/**
	 * Help context attached to the root composite in createControl.
	 */
	private String CONTEXT_ID_FOR_HELP = "Macro_wiz_dial";//$NON-NLS-1$
	
	/**
	 * Constructor
	 * 
	 * @param pageName - the name for this page
	 */
	public ScreenFunctionPage(String pageName) {
		// The page name also serves as the visible title.
		super(pageName);
		setTitle(pageName);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// Single-column layout that stacks the function group, the reference grid and the actions
		// group.
		_composite = PTWidgetTool.createComposite(parent, 1, false);
		PdpPacbasePlugin.setHelpMechanism(_composite, CONTEXT_ID_FOR_HELP);
		// Read-only display of the function code and level; the values are filled in later by
		// initDataWithModel.
		createFunctionGroup(_composite);
		
		// Every row in this grid takes three cells, so the spacer labels around the category and
		// access-type rows span all three columns.
		_refCompo = PTWidgetTool.createComposite(_composite, 3, false);
		
		// Case Data Element (F20)
		PTWidgetTool.createLabel(_refCompo, "", 6); //$NON-NLS-1$
		createDataElementControls(_refCompo);
		
		// Case Segment (F25, F35, F60)
		createSegmentControls(_refCompo);
		
		// Category
		createCategoryControls(_refCompo);
		
		// Access Type (F80)
		createAccessTypeControls(_refCompo);
		
		// Trailing spacer; the whole grid is then excluded so nothing reference-specific shows
		// until init decides which rows apply.
		PTWidgetTool.createLabel(_refCompo, ""); //$NON-NLS-1$
		((GridData) _refCompo.getLayoutData()).exclude = true;
		
		// ---- Action
		PTWidgetTool.createLabel(_composite,""); //$NON-NLS-1$
		// Created and then excluded; init includes it again unless the model is Server.
		_actionsGroup = PTWidgetTool.createGroup(_composite, 4, Messages.ACTION_TYPE);
		createActionsRadioButtonsGroup(_actionsGroup);
		((GridData) _actionsGroup.getLayoutData()).exclude = true;
    	
    	// Start with no error or message; the first validation happens on the first event or
    	// page-complete query.
    	setErrorMessage(null);
    	setMessage(null);
    	setControl(_composite);
    	
    	// Listeners are attached only after every widget exists, because handleEvent and
    	// isPageComplete touch all of them.
    	initListeners();
	}
	
	/**
	 * The access type row is wrapped in full-width spacer rows; the combo shows the first
	 * predefined label until the model's value replaces it.
	 */
	private void createAccessTypeControls(Composite parent) {
		PTWidgetTool.createLabel(parent, " ", 3); //$NON-NLS-1$
		// Access type label
		_accessTypeLabel = PTWidgetTool.createLabel(parent, Messages.ACCESS_TYPE);
		_cbbAccessType = PTWidgetTool.createDropDownCombo(parent);
		_cbbAccessType.setItems(_predefinedAccessTypesLabels);
		_cbbAccessType.setVisibleItemCount(_predefinedAccessTypesLabels.length);
		_cbbAccessType.select(0);
		PTWidgetTool.createLabel(parent, " ", 3); //$NON-NLS-1$
	}

	/**
	 * Built like the access type row, with spacers above and below; the first category is shown
	 * until initDataWithModel sets the model's value.
	 */
	private void createCategoryControls(Composite parent) {
		PTWidgetTool.createLabel(parent, " ", 3); //$NON-NLS-1$
		// Category label
		_categoryLabel = PTWidgetTool.createLabel(parent, Messages.CATEGORY);
		_cbbCategory = PTWidgetTool.createDropDownCombo(parent);
		_cbbCategory.setItems(_predefinedCategories);
		_cbbCategory.setVisibleItemCount(_predefinedCategories.length);
		_cbbCategory.select(0);
		PTWidgetTool.createLabel(parent, " ", 3); //$NON-NLS-1$
	}
	
	/**
	 * Two-column-pair group that shows the function code and level as plain labels, each value
	 * label taking the spare width.
	 */
	private void createFunctionGroup(Composite parent) {
		PTWidgetTool.createLabel(parent,"", 2); //$NON-NLS-1$
		Group functionGroup = PTWidgetTool.createGroup(parent, 4, ""); //$NON-NLS-1$
		
		// ---- Function
		PTWidgetTool.createLabel(functionGroup, 
				new StringBuilder(String.valueOf(Messages.SUB_FUNCTION_CODE)).append(": ").toString()); //$NON-NLS-1$
		// Set to function plus sub-function, for example function "80" and sub-function "95" give
		// "8095".
		_functionLabel = PTWidgetTool.createLabel(functionGroup, ""); //$NON-NLS-1$
		((GridData)_functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;
		
		// ---- Level
		PTWidgetTool.createLabel(functionGroup, new StringBuilder(String.valueOf(Messages.LEVEL)).append(": ").toString()); //$NON-NLS-1$
		_levelLabel = PTWidgetTool.createLabel(functionGroup, ""); //$NON-NLS-1$
		((GridData)_levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
	}
	
	/* Insertion before/after/replacement */
	private void createActionsRadioButtonsGroup(Composite parent) {
		_insertBeforeButton = PTWidgetTool.createRadioButton(parent, Messages.INSERTION_BEFORE, false/*default*/);
		_insertAfterButton  = PTWidgetTool.createRadioButton(parent, Messages.INSERTION_AFTER, false/*default*/);
		_replaceButton      = PTWidgetTool.createRadioButton(parent, Messages.REPLACE, false/*default*/);
	}
	
	/**
	 * Segment code row; the browse button fills the field from a segment chosen in the wizard's
	 * selection dialog.
	 */
	private void createSegmentControls(Composite parent) {
		_segmentLabel = PTWidgetTool.createLabel(parent, Messages.SEGMENT_CODE);
		_segmentCode = PTWidgetTool.createTextField(parent, false/*enabled*/, false/*readonly*/);
		_segmentCode.setTextLimit(4);
		_segmentSelection = PTWidgetTool.createPushButton(parent, Messages.BROWSE_BUTTON, true/*enable*/);
	}
	
	/**
	 * Data element row; its browse button opens the wizard's selection dialog for data elements.
	 */
	private void createDataElementControls(Composite parent) {
		_dataElementLabel = PTWidgetTool.createLabel(parent, Messages.DATA_ELEMENT_CODE);
		_dataElementCode = PTWidgetTool.createTextField(parent, false/*enabled*/, false/*readonly*/);
		_dataElementCode.setTextLimit(6);
		_dataElementSelection = PTWidgetTool.createPushButton(parent, Messages.BROWSE_BUTTON, true/*enable*/);
	}
	
	/**
	 * The exclude flags only affect layout; init afterwards sets each control's visibility from
	 * these same flags.
	 */
	private void setDataElementControlsExclude(Boolean exclude) {
		((GridData) _dataElementCode.getLayoutData()).exclude      = exclude;
		((GridData) _dataElementLabel.getLayoutData()).exclude     = exclude;
		((GridData) _dataElementSelection.getLayoutData()).exclude = exclude;
	}
	
	private void setSegmentControlsExclude(Boolean exclude) {
		((GridData) _segmentCode.getLayoutData()).exclude = exclude;
		((GridData) _segmentLabel.getLayoutData()).exclude = exclude;
		((GridData) _segmentSelection.getLayoutData()).exclude = exclude;
	}
	
	private void setCategoryControlsExclude(Boolean exclude) {
		((GridData) _categoryLabel.getLayoutData()).exclude = exclude;
		((GridData) _cbbCategory.getLayoutData()).exclude = exclude;
	}
	
	private void setAccessTypeControlsExclude(Boolean exclude) {
		((GridData) _accessTypeLabel.getLayoutData()).exclude = exclude;
		((GridData) _cbbAccessType.getLayoutData()).exclude = exclude;
	}
	
	/**
	 * Runs every time the page becomes visible, so changes to the model's function or model type
	 * on earlier pages are picked up. It shows the reference rows and actions that fit the
	 * function, then reloads the controls from the model.
	 */
	private void init() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		
		((GridData) _refCompo.getLayoutData()).exclude = false;
		// A Server model hides the actions group. For any other model all three radios are enabled
		// and cleared, so that the function rules below or the model's stored action choose the
		// selection.
		if (dataModel.getModel().equals(Messages.SERVER)) {// Server
			((GridData) _actionsGroup.getLayoutData()).exclude = true;
		} else {
			((GridData) _actionsGroup.getLayoutData()).exclude = false;
			_insertAfterButton.setEnabled(true);
			_insertAfterButton.setSelection(false); // default
			_insertBeforeButton.setEnabled(true);
			_insertBeforeButton.setSelection(false);
			_replaceButton.setEnabled(true);
			_replaceButton.setSelection(false);
		}
		// Function 20 shows only the data element row.
		if (dataModel.getFunction().equals("20")) { //$NON-NLS-1$
			setDataElementControlsExclude(false);
			setSegmentControlsExclude(true);
			setCategoryControlsExclude(true);
			setAccessTypeControlsExclude(true);
		} else if (dataModel.getFunction().equals("80")) { //$NON-NLS-1$
			// Function 80 shows the segment and access type rows, allows only replace, and
			// preselects it.
			setSegmentControlsExclude(false);
			setCategoryControlsExclude(true);
			setDataElementControlsExclude(true);
			setAccessTypeControlsExclude(false);
			_insertAfterButton.setEnabled(false);
			_insertBeforeButton.setEnabled(false);
			_replaceButton.setSelection(true);
			_replaceButton.setEnabled(true);
		} else if (dataModel.getFunction().equals("30") //$NON-NLS-1$
				|| dataModel.getFunction().equals("65")) { //$NON-NLS-1$
			// Functions 30 and 65 show only the category row and allow only insert-after, which
			// becomes the default.
			setCategoryControlsExclude(false);
			setDataElementControlsExclude(true);
			setAccessTypeControlsExclude(true);
			setSegmentControlsExclude(true);
			_insertAfterButton.setEnabled(true);
			_insertAfterButton.setSelection(true); // default
			_insertBeforeButton.setEnabled(false);
			_replaceButton.setEnabled(false);
		} else {
			// Any other function, for example 25, 35 or 60, shows the segment and category rows
			// and keeps all actions enabled.
			setSegmentControlsExclude(false);
			setCategoryControlsExclude(false);
			setDataElementControlsExclude(true);
			setAccessTypeControlsExclude(true);
		}
		// After relayout, each child is shown or hidden to match its exclude flag, because an
		// excluded control would otherwise still be painted.
		Control[] children = _refCompo.getChildren();
		_composite.layout(children);
		for (int i = 0; i < children.length; i++) {
			children[i].setVisible(!((GridData)children[i].getLayoutData()).exclude);
		}
		_composite.redraw();
		
		// Init model data
		initDataWithModel();
	}
	
	/**
	 * Browse buttons open the wizard's selection dialog with the model type's simple name; a null
	 * result, such as a cancelled dialog, leaves the field unchanged. A combo selection copies the
	 * chosen item into the combo's text. Every event, from whichever widget, ends in revalidation
	 * and a refresh of the wizard buttons.
	 */
	public void handleEvent(Event event) {
		if (event.widget == _dataElementSelection) {
			PTElement element =((FunctionWizard) getWizard()).openSelectionDialog(DataElement.class.getSimpleName());
			if (element != null) {
				_dataElementCode.setText(element.getName());
			}
		} else if (event.widget == _segmentSelection) {
			// Same as the data element browse, but the selection dialog offers segments.
			PTElement element =((FunctionWizard) getWizard()).openSelectionDialog(DataAggregate.class.getSimpleName());
			if (element != null) {
				_segmentCode.setText(element.getName());
			}
		} else if (event.widget == _cbbCategory) {
			if (event.type == SWT.Selection) {
				// The index is -1 when the text was typed rather than picked, and in that case the
				// text is left alone.
				if (_cbbCategory.getSelectionIndex() >= 0) {
					_cbbCategory.setText(_cbbCategory.getItem(_cbbCategory.getSelectionIndex()));
				}
			}
		} else if (event.widget == _cbbAccessType) {
			if (event.type == SWT.Selection) {
				if (_cbbAccessType.getSelectionIndex() >= 0) {
					_cbbAccessType.setText(_cbbAccessType.getItem(_cbbAccessType.getSelectionIndex()));
				}
			}
		}
		// Validation also sets the error message and, on success, saves the controls to the model.
		setPageComplete(isPageComplete());
		getWizard().getContainer().updateButtons();
	}
	
	/**
	 * The page never offers Next; the wizard has to finish from here.
	 */
	public boolean canFlipToNextPage() {
		return false;
	}
	
	/**
	 * Checks run in a fixed order: data element (function 20), then segment, access type (80) and
	 * category (every function except 20 and 80), and finally the action. The first failure sets
	 * its error message and returns false without saving. Only a fully valid page clears the error
	 * and writes the model, so the model is updated on every successful check.
	 */
	public boolean isPageComplete() {
		if (init) {
			init = false;
			// Call is directly on init because we need model data
			initDataWithModel();
		}
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// -----------------------------------------
		// Data element code
		// -----------------------------------------
		if (dataModel.getFunction().equals("20")) { //$NON-NLS-1$
			// Only whitespace counts as empty, because the value is trimmed before the check.
			if (_dataElementCode.getText().trim().length() == 0) {
				setErrorMessage(new StringBuilder(String.valueOf(Messages.DATA_ELEMENT_CODE)).append(": ")//$NON-NLS-1$
						.append(Messages.DATA_REQUIRED).toString());
				return false;
			}
		} else {
			// -----------------------------------------
			// Segment code
			// -----------------------------------------
			if (dataModel.getFunction().equals("25") //$NON-NLS-1$
					|| dataModel.getFunction().equals("35") //$NON-NLS-1$
					|| dataModel.getFunction().equals("60") //$NON-NLS-1$
					|| (dataModel.getFunction().equals("80") && isF80WithReference(dataModel))) { //$NON-NLS-1$
				// The segment is required for 25, 35 and 60, and for 80 unless isF80WithReference
				// returns false. For example, function 80 with sub-function 98 and replace
				// selected skips all segment checks.
				String segmentCode = _segmentCode.getText().trim();
				if (segmentCode.length() == 0) {
					setErrorMessage(new StringBuilder(String.valueOf(Messages.SEGMENT_CODE)).append(": ")//$NON-NLS-1$ 
							.append(Messages.DATA_REQUIRED).toString());
					return false;
				}
				
				else if ((segmentCode.startsWith("$") && segmentCode.length() != 2) //$NON-NLS-1$
						|| (!segmentCode.startsWith("$") && segmentCode.length() != 4)) { //$NON-NLS-1$
					// A code starting with '$' must be exactly 2 characters, for example "$X", and
					// any other code exactly 4, so "CL01" passes and "CL0" fails.
					setErrorMessage(new StringBuilder(String.valueOf(Messages.SEGMENT_CODE)).append(": ")//$NON-NLS-1$
							.append(Messages.LENGTH_INVALID).toString());
					return false;
				}
				
				//  check existence of $ parameter
				else if (segmentCode.startsWith("$") //$NON-NLS-1$
						&& !FunctionWizard.isExistingData(segmentCode.toUpperCase(), FunctionWizard.PARAM$_ARRAY
								, dataModel.isMacro())) {
					// A '$' code must also exist in the wizard's parameter list, looked up in
					// uppercase and using the model's macro flag.
					setErrorMessage(new StringBuilder(String.valueOf(Messages.SEGMENT_CODE)).append(": ")//$NON-NLS-1$
							.append(Messages.DATA_INVALID).toString());
					return false;
				}
			}
			
			// ----------------------------------------
			// Access type
			// ----------------------------------------
			if (dataModel.getFunction().equals("80")) { //$NON-NLS-1$
				// An empty access type is valid, and saveDataToModel then writes the segment
				// alone.
				String accessType = _cbbAccessType.getText().trim().toUpperCase();
				if (accessType.length() > 0) {
					//check $ parameter
					if ( !accessType.startsWith("$") ) { //not $param$, check is existing
						//split with normal combination with ':'
						if ( accessType.contains(":") ) {
							// A picked label is cut down to its code, while a typed code without
							// ':' is compared as it stands.
							accessType = accessType.substring(0, accessType.indexOf(":"));
						}
						boolean exist = false;
						String process;
						for (int i = 0; i < _predefinedAccessTypesLabels.length; i++) {
							process = _predefinedAccessTypesLabels[i];
							// Each predefined label is reduced to the text before its first ':' so
							// that only codes are compared.
							process = process.substring(0, process.indexOf(":"));
							if (accessType.equals(process)) {
								 exist = true;
								 //show the full predefined label without firing modify events
								 _cbbAccessType.removeListener(SWT.Modify, this);
								 _cbbAccessType.setText(_predefinedAccessTypesLabels[i]);
								 _cbbAccessType.addListener(SWT.Modify, this);
								 break;
							}
						}
						// A non-parameter code that matches no predefined label is rejected.
						if (!exist) {
							setErrorMessage(new StringBuilder(String.valueOf(Messages.ACCESS_TYPE)).append(": ")//$NON-NLS-1$
									.append(Messages.DATA_INVALID).toString());
							return false;
						}
					} else {//$ param
						// A '$' access type must be exactly 2 characters and must exist in the
						// wizard's parameter list.
						if ( accessType.length() != 2 ) {
							setErrorMessage(new StringBuilder(String.valueOf(Messages.ACCESS_TYPE)).append(": ")//$NON-NLS-1$
									.append(Messages.DATA_INVALID).toString());
							return false;
						}
						//check if exist $ parameter
						if ( !FunctionWizard.isExistingData(accessType.toUpperCase(), FunctionWizard.PARAM$_ARRAY
								, dataModel.isMacro()) ) {
							setErrorMessage(new StringBuilder(String.valueOf(Messages.ACCESS_TYPE)).append(": ")//$NON-NLS-1$
									.append(Messages.DATA_INVALID).toString());
							return false;
						}
					}
				}
			}
			
			// ---- category
			if (!dataModel.getFunction().equals("20") //$NON-NLS-1$
					&& !dataModel.getFunction().equals("80")) { //$NON-NLS-1$
				// The text is uppercased before matching, so a typed "a" is accepted as "A", while
				// "B" is rejected; an empty category is valid.
				String category = _cbbCategory.getText().trim().toUpperCase();
				if (category.length() > 0) {
					if (!category.startsWith("$")) { //$NON-NLS-1$ //Not start with $ parameter
						boolean exist = false;
						String process;
						for (int i = 0; i < _predefinedCategories.length; i++) {
							process = _predefinedCategories[i];
							if (category.equals(process)) {
								exist = true;
								// The listener is detached for the same reason as for the access
								// type combo: setText must not trigger another round of
								// validation.
								_cbbCategory.removeListener(SWT.Modify, this);
								_cbbCategory.setText(_predefinedCategories[i]);
								_cbbCategory.addListener(SWT.Modify, this);
								break;
							}
						}
						if (!exist) {
							setErrorMessage(new StringBuilder(String.valueOf(Messages.CATEGORY)).append(": ")//$NON-NLS-1$
									.append(Messages.DATA_INVALID).toString());
							return false;
						}
					} else {//$param$
						// '$' categories follow the same rules as '$' access types: exactly 2
						// characters and present in the parameter list.
						if (category.length() != 2) {
							setErrorMessage(new StringBuilder(String.valueOf(Messages.CATEGORY)).append(": ")//$NON-NLS-1$
									.append(Messages.DATA_INVALID).toString());
							return false;
						}
						//check existing $ param
						if ( !FunctionWizard.isExistingData(category.toUpperCase(), FunctionWizard.PARAM$_ARRAY
								, dataModel.isMacro()) ) {
							setErrorMessage(new StringBuilder(String.valueOf(Messages.CATEGORY)).append(": ")//$NON-NLS-1$
									.append(Messages.DATA_INVALID).toString());
							return false;
						}
					}
				}
			}
		}
		// ---- action
		if (!_insertAfterButton.getSelection() && !_insertBeforeButton.getSelection() 
				&& !_replaceButton.getSelection()) {
			// This check applies whatever the function, so at least one insertion button must be
			// selected.
			setErrorMessage(new StringBuilder(String.valueOf(Messages.ACTION_TYPE)).append(": ")//$NON-NLS-1$
					.append(Messages.DATA_REQUIRED).toString());
			return false;
		}
		
		// Reached only when every check above has passed.
		setErrorMessage(null);
		saveDataToModel();
		
		return true;
	}

	/**
	 * Loads the controls from the model. The reference is split on spaces: for function 25, "CL01
	 * R" gives segment "CL01" and category "R"; for 80, "CL01 RN" gives segment "CL01" and access
	 * type "RN"; for 30 or 65, "Z" gives category "Z". Function 20 takes the whole reference as
	 * the data element code.
	 */
	private void initDataWithModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		
		// ---- Function
		_functionLabel.setText(new StringBuilder(String.valueOf(dataModel.getFunction()))
				.append(dataModel.getSubFunction()).toString());
		// ---- Level
		_levelLabel.setText(dataModel.getLevel());
		
		// Function 20 does not split the reference and copies it unchanged into the data element
		// field.
		if (!dataModel.getFunction().equals("20")) { //$NON-NLS-1$
			String segment = ""; //$NON-NLS-1$
			String categ = ""; //$NON-NLS-1$
			String accessType = ""; //$NON-NLS-1$
			StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " "); //$NON-NLS-1$
			ArrayList<String> refs = new ArrayList<String>();
			while (tokenizer.hasMoreTokens()) {
				refs.add(tokenizer.nextToken());
			}
			if (refs.size() > 0) {
				if (dataModel.getFunction().equals("30") //$NON-NLS-1$
						|| dataModel.getFunction().equals("65")) { //$NON-NLS-1$
					// For 30 and 65 the first token is the category, and any further tokens are
					// ignored.
					categ = refs.get(0);
				} else {
					segment = refs.get(0);
					if (refs.size() > 1 ) {
						// For 80 the second token is the access type code; the next validation
						// replaces it with the matching full label.
						if (dataModel.getFunction().equals("80")) { //$NON-NLS-1$
							accessType = refs.get(1);
						} else {
							categ = refs.get(1);
						}
					}
				}
			}
			// The segment is written only when present, but the category and access type are
			// always overwritten, so an empty reference clears both combos.
			if (segment.length() > 0) {
				_segmentCode.setText(segment);
			}
			_cbbCategory.setText(categ);
			_cbbAccessType.setText(accessType);
		} else {
			_dataElementCode.setText(dataModel.getReference());
		}
		
		// ---- Action
		String action = dataModel.getAction();
		// "*P" selects insert-after, "*A" insert-before and "*R" replace, but only if that button
		// is enabled. For example, function 80 with a stored "*P" leaves insert-after unselected
		// and replace stays selected from init.
		if (action != null  && action.trim().length() > 0) {
			if (action.equals("*P")) {//$NON-NLS-1$
				_insertAfterButton.setSelection(_insertAfterButton.isEnabled());
			} else if (action.equals("*A")) {//$NON-NLS-1$
				_insertBeforeButton.setSelection(_insertBeforeButton.isEnabled());
			} else if (action.equals("*R")) {//$NON-NLS-1$
				_replaceButton.setSelection(_replaceButton.isEnabled());
			}
		}
	}
	
	/**
	 * Text fields revalidate on every edit, and combos revalidate both on selection and on typed
	 * changes.
	 */
	private void initListeners() {
		_dataElementSelection.addListener(SWT.Selection, this);
		_insertAfterButton.addListener(SWT.Selection, this);
		_insertBeforeButton.addListener(SWT.Selection, this);
		_segmentSelection.addListener(SWT.Selection, this);
		_replaceButton.addListener(SWT.Selection, this);
		_dataElementCode.addListener(SWT.Modify, this);
		_segmentCode.addListener(SWT.Modify, this);
		_cbbAccessType.addListener(SWT.Selection, this);
		_cbbCategory.addListener(SWT.Selection, this);
		_cbbAccessType.addListener(SWT.Modify, this);
		_cbbCategory.addListener(SWT.Modify, this);
	}
	
	/**
	 * @return false for F80 with sub-function 95, 98 or 99 and the replace action selected
	 */
	private boolean isF80WithReference(FunctionModel dataModel) {
		if ("80".equals(dataModel.getFunction()) //$NON-NLS-1$
				&& ("95".equals(dataModel.getSubFunction()) //$NON-NLS-1$
					|| "98".equals(dataModel.getSubFunction()) //$NON-NLS-1$
					|| "99".equals(dataModel.getSubFunction())) //$NON-NLS-1$
				&& _replaceButton.getSelection()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Reverses initDataWithModel and uppercases every code. Function 20 stores the data element
	 * code alone. Function 80 stores the segment followed by the access code, for example segment
	 * "cl01" with the "RN" label gives "CL01 RN". The other functions store the category, preceded
	 * by the segment and a space for 25, 35 and 60.
	 */
	private void saveDataToModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		if (dataModel.getFunction().equals("20")) { //$NON-NLS-1$
			dataModel.setReference(_dataElementCode.getText().toUpperCase().trim());//Requires upper-case
		} else if (dataModel.getFunction().equals("80")) { //$NON-NLS-1$
			StringBuilder ref = new StringBuilder(_segmentCode.getText().toUpperCase().trim());
			String accessType = _cbbAccessType.getText().toUpperCase().trim();
			if (accessType.length() > 0) {
				if (!accessType.startsWith("$")) { //$NON-NLS-1$
					//Keep only the code before ':'
					accessType = accessType.substring(0, accessType.indexOf(":")); //$NON-NLS-1$
				} 
				ref.append(" ").append(accessType); //$NON-NLS-1$
			}
			
			// Without an access type the reference is just the segment, possibly empty when
			// isF80WithReference skipped the segment checks.
			dataModel.setReference(ref.toString());
		} else {
			StringBuilder reference = new StringBuilder();
			if (dataModel.getFunction().equals("25") //$NON-NLS-1$
					|| dataModel.getFunction().equals("35") //$NON-NLS-1$
					|| dataModel.getFunction().equals("60")) { //$NON-NLS-1$
				reference.append(_segmentCode.getText().toUpperCase().trim());//Requires upper-case
				reference.append(" "); //$NON-NLS-1$
			}
			String category =_cbbCategory.getText().toUpperCase();
			if (category.trim().length() == 0) {
				// An empty category defaults to "A", so function 30 with an empty combo stores
				// "A".
				category = "A"; //$NON-NLS-1$
			}
			reference.append(category);
			dataModel.setReference(reference.toString());
		}
		
		// ---- Insertion type
		if (_insertAfterButton.getSelection()) {
			// The action codes are the same ones initDataWithModel maps back to buttons; with no
			// button selected, the model's action is left as it was.
			dataModel.setAction("*P");//$NON-NLS-1$
		} else if (_insertBeforeButton.getSelection()) {
			dataModel.setAction("*A");//$NON-NLS-1$
		} else if (_replaceButton.getSelection()) {
			dataModel.setAction("*R");//$NON-NLS-1$
		}
	}
	
	/**
	 * init runs before the page is shown so that layout and values are ready when it appears;
	 * hiding the page changes nothing.
	 */
	public void setVisible(boolean visible){
		if (visible) {
			init();
		}
		super.setVisible(visible);
	}
}
