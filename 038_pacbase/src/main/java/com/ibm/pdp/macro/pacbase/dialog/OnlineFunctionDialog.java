/*
 * Builds the dialog for creating or updating an online function node. The user picks a function
 * code (20, 25, 30, 35, 60, 65 or 80) and, depending on it, enters a data element code, a segment
 * code, a category, an access type and an insertion action. createSpecificGroup builds the
 * widgets, then setCompositesVisibles shows only the fields the chosen function uses and presets
 * the action buttons; in update mode initializations then fills the widgets from the node's categ,
 * ref and action properties. Each widget listener recomputes isDialogComplete and updates the OK
 * button, and isSpecificDialogComplete validates per function and writes the public result fields
 * for the caller to read.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class OnlineFunctionDialog extends FunctionDialog {

	/**
	 * Holds the seven function radio buttons; when the function comes from the node name, all of
	 * its children are disabled.
	 */
	Group _functionsGroup;

	/**
	 * Category group, shown for every function except 20 and 80 (see setCompositesVisibles).
	 */
	Group _categGroup;

	/**
	 * Access type group, shown only for function 80.
	 */
	Group _accessTypeGroup;

	/**
	 * Parameter access type entry, limited to two characters; validation requires "$" followed by
	 * one character.
	 */
	private Text _accessTypeCode;

	/**
	 * Parameter category entry, with the same two-character "$" rule as the access type code.
	 */
	private Text _categoryCode;

	private Text _dataElementCode;

	private Text _segmentCode;

	/**
	 * Access type list; item 0 is the "none" entry, and for later items the text before the first
	 * colon is the code.
	 */
	private Combo _cbbAccessType;

	/**
	 * Category list filled from _predefinedCategories; it starts with no selection, so choosing
	 * the list option without picking an item fails validation.
	 */
	private Combo _cbbCategory;

	private Button _accessTypeButton;

	private Button _categoryButton;

	private Button _replaceButton;

	private Button _F20Button;

	private Button _F25Button;

	private Button _F30Button;

	private Button _F35Button;

	private Button _F60Button;

	private Button _F65Button;

	private Button _F80Button;

	private Button _insertAfterButton;

	private Button _insertBeforeButton;

	private Button _paramAccessTypeButton;

	private Button _paramCategoryButton;

	private Label _dataElementLabel;

	private Label _segmentLabel;

	/**
	 * Written by isSpecificDialogComplete from the action radio buttons; the caller reads these
	 * three flags after a passing validation.
	 */
	public boolean chkInsertAfter;

	public boolean chkInsertBefore;

	public boolean chkReplace;

	/**
	 * Upper-cased, trimmed data element code written on each validation; it is only required for
	 * function 20.
	 */
	public String dataElementCode;

	/**
	 * Upper-cased, trimmed segment code; it is checked for functions 25, 35, 60 and 80.
	 */
	public String segmentCode;

	/**
	 * Access type for function 80: the chosen list item's text before its colon, "" for the first
	 * item, or a "$" parameter code.
	 */
	public String accessType;

	/**
	 * Reset to "" on each validation and filled only for functions other than 20 and 80.
	 */
	public String category;

	/**
	 * Function codes; each serves both as a radio button label and as the value compared with the
	 * two characters taken from the node name.
	 */
	private static final String F20LABEL = "20";

	private static final String F25LABEL = "25";

	private static final String F30LABEL = "30";

	private static final String F35LABEL = "35";

	private static final String F60LABEL = "60";

	private static final String F65LABEL = "65";

	private static final String F80LABEL = "80";

	/**
	 * The predefined access types values.
	 */
	private String[] _predefinedAccessTypesValues = { PdpMacroDialogsLabels.NONE,
			PdpMacroDialogsLabels.ACCESS_CLOSE, PdpMacroDialogsLabels.ACCESS_DELETE,
			PdpMacroDialogsLabels.ACCESS_END_BROWSE, PdpMacroDialogsLabels.ACCESS_OPEN,
			PdpMacroDialogsLabels.ACCESS_READ, PdpMacroDialogsLabels.ACCESS_READ_NEXT,
			PdpMacroDialogsLabels.ACCESS_READ_UPDATE, PdpMacroDialogsLabels.ACCESS_REWRITE,
			PdpMacroDialogsLabels.ACCESS_START, PdpMacroDialogsLabels.ACCESS_UNLOCK,
			PdpMacroDialogsLabels.ACCESS_WRITE };

	/**
	 * The predefined categories.
	 */
	private String[] _predefinedCategories = { "A", "R", "Z" };

	/**
	 * Constructor.
	 * 
	 * @param view : The view
	 * 
	 * @param tag : The tag originating the action
	 * @param actionDefinitionId : The action definition ID
	 */
	public OnlineFunctionDialog(TagsTreeView view, NodeTag tag, String actionDefinitionId) {
		super(view, tag, actionDefinitionId);
		// In update mode the dialog changes its title and passes false to setCheckingNode; the
		// widgets are filled later by initializations.
		if (getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingOnlineFunction)) {
			setIsUpdatingFunction(true);
			setTitle(PdpMacroDialogsLabels.UPDATE_FUNCTION_TITLE);
			setCheckingNode(false);
		}
	}

	/**
	 * @see com.ibm.pdp.macro.common.dialog.CommonDialog#createSpecificGroup(org.eclipse.swt.widgets.Composite)
	 */
	protected void createSpecificGroup(org.eclipse.swt.widgets.Composite parent) {
		// Order matters: the function buttons come first, the superclass fields (including
		// _function and _subFunction, which setCompositesVisibles uses) come next, and the
		// reference and action widgets must exist before setCompositesVisibles touches them.
		createFunctionsButtonsGroup(parent);
		super.createSpecificGroup(parent);
		createReferencesGroup(parent);
		createRadioButtonsGroup(parent);
		// When not creating a new online function, the code is the second and third characters of
		// the node name. For example, a name whose characters 1 and 2 are "65" selects button 65,
		// and the user cannot change it.
		if (!isFunction()) {
			// The function is taken from the node name and cannot be changed
			String function = getNode().getName().substring(1, 3);
			selectFunctionButton(function);
			setCompositesVisibles(function);
			Control[] c = _functionsGroup.getChildren();
			for (int i = 0; i < c.length; i++) {
				c[i].setEnabled(false);
			}
		} else {
			// A new function defaults to 20.
			selectFunctionButton(F20LABEL);
			setCompositesVisibles(F20LABEL);
		}
		// Runs after setCompositesVisibles because that call clears the action buttons; the other
		// order would wipe the selection loaded from the node's action property.
		if (isUpdatingFunction()) {
			initializations();
		}
	}

	/**
	 * Create the radio buttons group.
	 * 
	 * @param parent : the parent composite.
	 */
	private void createRadioButtonsGroup(Composite parent) {
		// Which of these three action buttons are enabled or preselected is decided per function
		// in setCompositesVisibles.
		Group _actionGroup = PTWidgetTool.createGroup(parent, 3, 2, PdpMacroDialogsLabels.ACTION_TYPE);
		_insertBeforeButton = PTWidgetTool
				.createRadioButton(_actionGroup, PdpMacroDialogsLabels.INSERTION_BEFORE, false);
		_insertAfterButton = PTWidgetTool.createRadioButton(_actionGroup, PdpMacroDialogsLabels.INSERTION_AFTER,
				false);
		_replaceButton = PTWidgetTool.createRadioButton(_actionGroup, PdpMacroDialogsLabels.REPLACE, false);
		_insertAfterButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Functions 30 and 65 allow only insert-after, so this keeps it selected, even for
				// the event SWT sends to a radio button that loses selection.
				if (_F30Button.getSelection() || _F65Button.getSelection()) {
					_insertAfterButton.setSelection(true);
				}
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
				// Function 80 allows only replace; this holds it the same way insert-after is held
				// for 30 and 65.
				if (_F80Button.getSelection()) {
					_replaceButton.setSelection(true);
				}
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
	}

	/**
	 * Create the function buttons group.
	 * 
	 * @param parent : the parent composite.
	 */
	private void createFunctionsButtonsGroup(Composite parent) {
		// Seven columns, one for each function button.
		_functionsGroup = PTWidgetTool.createGroup(parent, 7, 2, PdpMacroDialogsLabels.FUNCTION_CHOICE);
		_F20Button = PTWidgetTool.createRadioButton(_functionsGroup, F20LABEL, false);
		_F25Button = PTWidgetTool.createRadioButton(_functionsGroup, F25LABEL, false);
		_F30Button = PTWidgetTool.createRadioButton(_functionsGroup, F30LABEL, false);
		_F35Button = PTWidgetTool.createRadioButton(_functionsGroup, F35LABEL, false);
		_F60Button = PTWidgetTool.createRadioButton(_functionsGroup, F60LABEL, false);
		_F65Button = PTWidgetTool.createRadioButton(_functionsGroup, F65LABEL, false);
		_F80Button = PTWidgetTool.createRadioButton(_functionsGroup, F80LABEL, false);
		PTWidgetTool.createLabel(parent, "", 2); //$NON-NLS-1$
		_F20Button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// SWT also sends the selection event to the radio button being deselected, so each
				// listener acts only when its own button became selected.
				if (_F20Button.getSelection()) {
					setCompositesVisibles(F20LABEL);
					boolean enabled = isDialogComplete();
					updateOKButton(enabled);
				}
			}
		});
		_F25Button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_F25Button.getSelection()) {
					setCompositesVisibles(F25LABEL);
					boolean enabled = isDialogComplete();
					updateOKButton(enabled);
				}
			}
		});
		_F30Button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_F30Button.getSelection()) {
					setCompositesVisibles(F30LABEL);
					boolean enabled = isDialogComplete();
					updateOKButton(enabled);
				}
			}
		});
		_F35Button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_F35Button.getSelection()) {
					setCompositesVisibles(F35LABEL);
					boolean enabled = isDialogComplete();
					updateOKButton(enabled);
				}
			}
		});
		_F60Button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_F60Button.getSelection()) {
					setCompositesVisibles(F60LABEL);
					boolean enabled = isDialogComplete();
					updateOKButton(enabled);
				}
			}
		});
		_F65Button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_F65Button.getSelection()) {
					setCompositesVisibles(F65LABEL);
					boolean enabled = isDialogComplete();
					updateOKButton(enabled);
				}
			}
		});
		_F80Button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_F80Button.getSelection()) {
					setCompositesVisibles(F80LABEL);
					boolean enabled = isDialogComplete();
					updateOKButton(enabled);
				}
			}
		});
	}

	/**
	 * Creates the access type group.
	 * 
	 * @param parent - The parent composite.
	 */
	private void createAccessTypeGroup(Composite parent) {
		_accessTypeGroup = PTWidgetTool.createGroup(parent, 2, 2, PdpMacroDialogsLabels.ACCESS_TYPE);
		_accessTypeButton = PTWidgetTool.createRadioButton(_accessTypeGroup, PdpMacroDialogsLabels.SELECT_VALUE,
				false);
		// Item labels are looked up through PdpMacroDialogsLabels.getString; the first entry is
		// the "none" choice, which validation maps to an empty access type.
		_cbbAccessType = PTWidgetTool.createCombo(_accessTypeGroup);

		// Adding the predefined values to the access types list
		for (int i = 0; i < _predefinedAccessTypesValues.length; i++) {
			_cbbAccessType.add(PdpMacroDialogsLabels.getString(_predefinedAccessTypesValues[i]));
		}
		_cbbAccessType.setVisibleItemCount(_predefinedAccessTypesValues.length);
		// Preselecting item 0 means that choosing the list option with no other change yields
		// accessType "".
		_cbbAccessType.select(0);
		// The list and the code field start disabled; the two radio buttons below each enable one
		// input and disable the other.
		_cbbAccessType.setEnabled(false);
		_paramAccessTypeButton = PTWidgetTool.createRadioButton(_accessTypeGroup, PdpMacroDialogsLabels.PARAMETER,
				false);
		_accessTypeCode = PTWidgetTool.createTextField(_accessTypeGroup, false, false);
		_accessTypeCode.setTextLimit(2);
		_accessTypeCode.setEnabled(false);
		_accessTypeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Acts only for the newly selected option, then swaps which input is enabled.
				if (_accessTypeButton.getSelection()) {
					boolean enabled = isDialogComplete();
					_cbbAccessType.setEnabled(true);
					_accessTypeCode.setEnabled(false);
					updateOKButton(enabled);
				}
			}
		});
		// Any edit to either input triggers revalidation.
		_cbbAccessType.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
		_paramAccessTypeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_paramAccessTypeButton.getSelection()) {
					boolean enabled = isDialogComplete();
					_cbbAccessType.setEnabled(false);
					_accessTypeCode.setEnabled(true);
					updateOKButton(enabled);
				}
			}
		});
		_accessTypeCode.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
	}

	/**
	 * Creates the category group.
	 * 
	 * @param parent - The parent composite.
	 */
	private void createCategoryGroup(Composite parent) {
		_categGroup = PTWidgetTool.createGroup(parent, 2, 2, PdpMacroDialogsLabels.CATEGORY);
		_categoryButton = PTWidgetTool.createRadioButton(_categGroup, PdpMacroDialogsLabels.SELECT_VALUE, false);
		_cbbCategory = PTWidgetTool.createCombo(_categGroup);

		// Adding the predefined values to the categories list
		for (int i = 0; i < _predefinedCategories.length; i++) {
			_cbbCategory.add(_predefinedCategories[i]);
		}
		_cbbCategory.setVisibleItemCount(_predefinedCategories.length);
		// Stays disabled until the list option is chosen.
		_cbbCategory.setEnabled(false);
		_paramCategoryButton = PTWidgetTool.createRadioButton(_categGroup, PdpMacroDialogsLabels.PARAMETER, false);
		_categoryCode = PTWidgetTool.createTextField(_categGroup, false, false);
		_categoryCode.setTextLimit(2);
		_categoryCode.setEnabled(false);
		_categoryButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_categoryButton.getSelection()) {
					boolean enabled = isDialogComplete();
					_cbbCategory.setEnabled(true);
					_categoryCode.setEnabled(false);
					updateOKButton(enabled);
				}
			}
		});
		_cbbCategory.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
		_paramCategoryButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_paramCategoryButton.getSelection()) {
					boolean enabled = isDialogComplete();
					_cbbCategory.setEnabled(false);
					_categoryCode.setEnabled(true);
					updateOKButton(enabled);
				}
			}
		});
		_categoryCode.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
	}

	/**
	 * Create the reference buttons group.
	 * 
	 * @param parent : the parent composite.
	 */
	private void createReferencesGroup(Composite parent) {
		// The data element pair serves function 20, and the segment pair serves the others except
		// 30 and 65; both pairs are always created and later shown or hidden.
		_dataElementLabel = PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.DATA_ELEMENT_CODE);
		_dataElementCode = PTWidgetTool.createTextField(parent, false, false);
		_dataElementCode.setTextLimit(6); // Maximum length for a data element code
		_segmentLabel = PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.SEGMENT_CODE);
		_segmentCode = PTWidgetTool.createTextField(parent, false, false);
		_segmentCode.setTextLimit(4); // Maximum length for a segment code

		// The category and access type groups are built here so that they follow the code fields
		// in the layout.
		createCategoryGroup(parent);
		createAccessTypeGroup(parent);
		_dataElementCode.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
		_segmentCode.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
	}

	/**
	 * Initializations of the dialog.
	 */
	private void initializations() {
		// The init flag makes isSpecificDialogComplete return true at once, so the modify
		// listeners fired by the setText and select calls below neither validate nor overwrite
		// result fields mid-load; setInit(false) at the end restores normal checks.
		setInit(true);
		String cat = getNode().getProperty("categ"); //$NON-NLS-1$
		String ref = getNode().getProperty("ref"); //$NON-NLS-1$
		// The same two-character function code that createSpecificGroup takes from the node name.
		String function = getNode().getName().substring(1, 3);
		// initializations of function group
		_level.setEnabled(false);
		// initializations of work group
		if (cat != null && cat.trim().length() > 0) {
			// A category starting with "$" is a parameter and goes into the code field; otherwise
			// the matching list item is selected, and if none of A, R or Z matches, the list keeps
			// no selection.
			if (!cat.startsWith("$")) { //$NON-NLS-1$
				_categoryButton.setSelection(true);
				_cbbCategory.setEnabled(true);
				for (int i = 0; i < _cbbCategory.getItems().length; i++) {
					if (cat.trim().equals(_cbbCategory.getItem(i))) {
						_cbbCategory.select(i);
						break;
					}
				}
			} else {
				_categoryCode.setText(cat);
				_categoryCode.setEnabled(true);
				_paramCategoryButton.setSelection(true);
			}
			category = cat;
		}
		// For function 20, ref holds the data element code, and for 30 and 65 it is not read. For
		// the others its start is the segment code: two characters when it starts with "$",
		// otherwise four, e.g. "$S XX" gives "$S" and "SG01 RE" gives "SG01".
		if (ref != null && ref.trim().length() > 0) {
			if (function.equals(F20LABEL)) {
				_dataElementCode.setText(ref.trim());
				dataElementCode = _dataElementCode.getText();
			} else if (!function.equals(F30LABEL) && !function.equals(F65LABEL)) {
				if (ref.startsWith("$")) { //$NON-NLS-1$
					_segmentCode.setText(ref.substring(0, 2));
				} else {
					_segmentCode.setText(ref.substring(0, 4));
				}
				segmentCode = _segmentCode.getText();
				if (function.equals(F80LABEL)) {
					// For function 80 the second space-separated token of ref is the access type,
					// e.g. "SG01 $A" gives "$A", which fills the parameter field.
					StringTokenizer tokenizer = new StringTokenizer(ref, " "); //$NON-NLS-1$
					ArrayList<String> params = new ArrayList<String>();
					while (tokenizer.hasMoreTokens()) {
						params.add(tokenizer.nextToken());
					}
					if (params.size() > 1) {
						accessType = params.get(1);
						// Both options are cleared first, so only the one matching the stored
						// value ends up selected and enabled.
						_accessTypeButton.setSelection(false);
						_cbbAccessType.setEnabled(false);
						_accessTypeCode.setEnabled(false);
						_paramAccessTypeButton.setSelection(false);
						if (accessType.startsWith("$")) { //$NON-NLS-1$
							_accessTypeCode.setText(accessType);
							_accessTypeCode.setEnabled(true);
							_paramAccessTypeButton.setSelection(true);
						} else {
							_accessTypeButton.setSelection(true);
							_cbbAccessType.setEnabled(true);
							for (int i = 1; i < _cbbAccessType.getItems().length; i++) {
								// The loop starts at 1 to skip the "none" item, and compares the
								// stored code with each item's text before its colon.
								String accessInCombo = _cbbAccessType.getItem(i).substring(0,
										_cbbAccessType.getItem(i).indexOf(":")); //$NON-NLS-1$
								if (accessType.equals(accessInCombo)) {
									_cbbAccessType.select(i);
									break;
								}
							}
						}
					}
					else {
						// No second token means no access type, shown as the "none" item.
						accessType = "";
						_cbbAccessType.select(0);
					}
				}
			}
		}
		// initialization of buttons group
		String action = getNode().getProperty("action"); //$NON-NLS-1$
		// "*P" selects insert-after, "*A" selects insert-before, and any other non-blank value
		// selects replace; a blank or missing property leaves all three cleared.
		if (action != null && action.trim().length() > 0) {
			if (action.equals("*P")) { //$NON-NLS-1$
				_insertAfterButton.setSelection(true);
			} else if (action.equals("*A")) { //$NON-NLS-1$
				_insertBeforeButton.setSelection(true);
			} else {
				_replaceButton.setSelection(true);
			}
		}
		setInit(false);
	}

	/**
	 * @see com.ibm.pdp.macro.pacbase.dialog.FunctionDialog#isFunction()
	 */
	protected boolean isFunction() {
		// Only the action that creates a new online function lets the user choose the code; the
		// other actions take it from the node name.
		if (getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForOnlineFunction)) {
			return true;
		}
		return false;
	}

	/**
	 * Implements specific tests for the dialog completeness.
	 */
	protected boolean isSpecificDialogComplete() {
		// During initializations every check is skipped and the result fields keep their loaded
		// values. Otherwise the checks run in order and stop at the first failure, each showing
		// one error message.
		if (!isInit()) {
			boolean ok = super.isSpecificDialogComplete();
			if (!ok) {
				return false;
			}
			// ok and nok cases for specific functions
			if (getSubFunctionCode().trim().length() == 0) {
				setErrorMessage(PdpMacroDialogsLabels.SUB_FUNCTION_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			}
			// The codes are read whether or not their fields are visible; only those the function
			// needs are checked.
			dataElementCode = _dataElementCode.getText().toUpperCase().trim();
			segmentCode = _segmentCode.getText().toUpperCase().trim();
			// Cleared here so that functions 20 and 80 report an empty category.
			category = ""; //$NON-NLS-1$
			// Function 20 needs a data element code; 25, 35, 60 and 80 need a segment code; 30 and
			// 65 need neither.
			if (getFunctionCode().equals(F20LABEL)) {
				if (dataElementCode.trim().length() == 0) {
					setErrorMessage(PdpMacroDialogsLabels.DATA_ELEMENT_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
					return false;
				}
			} else if (getFunctionCode().equals(F25LABEL) || getFunctionCode().equals(F35LABEL)
					|| getFunctionCode().equals(F60LABEL) || getFunctionCode().equals(F80LABEL)) {
				if (segmentCode.length() == 0) {
					setErrorMessage(PdpMacroDialogsLabels.SEGMENT_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
					return false;
				}
				// Parsed as (starts with "$" and length not 2) or (no "$" and length not 4), so
				// "$A" and "SG01" pass while "$AB" and "SG1" fail.
				if (segmentCode.startsWith("$") && segmentCode.length() != 2 //$NON-NLS-1$
						|| !segmentCode.startsWith("$") //$NON-NLS-1$
						&& segmentCode.length() != 4) {
					setErrorMessage(PdpMacroDialogsLabels.SEGMENT_CODE, PdpMacroDialogsLabels.LENGTH_INVALID);
					return false;
				}
				if (getFunctionCode().equals(F80LABEL)) {
					// With the list option, item 0 gives an empty access type, and any other item
					// gives its text before the colon; e.g. an item reading "XX: ..." gives "XX".
					if (_accessTypeButton.getSelection()) {
						int i = _cbbAccessType.getSelectionIndex();
						if (i < 0) {
							setErrorMessage(PdpMacroDialogsLabels.ACCESS_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
							return false;
						} else if (i == 0) {
							accessType = "";
						} else {
							accessType = _cbbAccessType.getItem(i).substring(0,
									_cbbAccessType.getItem(i).indexOf(":")); //$NON-NLS-1$
						}
					} else {
						// Whenever the list option is not selected, even if neither radio button
						// is, the parameter field is read, and it must be "$" plus one character.
						accessType = _accessTypeCode.getText().toUpperCase().trim();
						if (accessType.length() == 0) {
							setErrorMessage(PdpMacroDialogsLabels.ACCESS_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
							return false;
						} else if (!accessType.startsWith("$") //$NON-NLS-1$
								|| accessType.length() != 2) {
							setErrorMessage(PdpMacroDialogsLabels.ACCESS_TYPE, PdpMacroDialogsLabels.DATA_INVALID);
							return false;
						}
					}
				}
			}
			// Category applies to 25, 30, 35, 60 and 65; as with access type, the parameter field
			// is used unless the list option is selected.
			if (!(getFunctionCode().equals(F20LABEL)) && !getFunctionCode().equals(F80LABEL)) {
				if (_categoryButton.getSelection()) {
					int i = _cbbCategory.getSelectionIndex();
					if (i < 0) {
						setErrorMessage(PdpMacroDialogsLabels.CATEGORY, PdpMacroDialogsLabels.DATA_REQUIRED);
						return false;
					} else {
						category = _cbbCategory.getItem(i);
					}
				} else {
					category = _categoryCode.getText().toUpperCase().trim();
					if (category.length() == 0) {
						setErrorMessage(PdpMacroDialogsLabels.CATEGORY, PdpMacroDialogsLabels.DATA_REQUIRED);
						return false;
					} else if (!category.startsWith("$") //$NON-NLS-1$
							|| category.length() != 2) {
						setErrorMessage(PdpMacroDialogsLabels.CATEGORY, PdpMacroDialogsLabels.DATA_INVALID);
						return false;
					}
				}
			}
			// check action buttons
			chkInsertAfter = _insertAfterButton.getSelection();
			// The three flags are stored before the check, so they reflect the buttons even when
			// it fails.
			chkInsertBefore = _insertBeforeButton.getSelection();
			chkReplace = _replaceButton.getSelection();
			if (!chkInsertAfter && !chkInsertBefore && !chkReplace) {
				setErrorMessage(PdpMacroDialogsLabels.ACTION_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			}
			// ok
			setErrorMessage(null, null);
		}
		return true;
	}

	/**
	 * Select the button corresponding to the function.
	 * 
	 * @param function : the function code.
	 */
	void selectFunctionButton(String function) {
		// A code that is not one of the seven leaves every button unselected.
		if (function.equals("20")) { //$NON-NLS-1$
			_F20Button.setSelection(true);
		} else if (function.equals("25")) { //$NON-NLS-1$
			_F25Button.setSelection(true);
		} else if (function.equals("30")) { //$NON-NLS-1$
			_F30Button.setSelection(true);
		} else if (function.equals("35")) { //$NON-NLS-1$
			_F35Button.setSelection(true);
		} else if (function.equals("60")) { //$NON-NLS-1$
			_F60Button.setSelection(true);
		} else if (function.equals("65")) { //$NON-NLS-1$
			_F65Button.setSelection(true);
		} else if (function.equals("80")) { //$NON-NLS-1$
			_F80Button.setSelection(true);
		}
	}

	/**
	 * Set the visibility of the specific widgets.
	 * 
	 * @param function : the function number
	 */
	void setCompositesVisibles(String function) {
		// Makes the function field not editable
		_function.setEnabled(false);
		// The function field shows the chosen code but cannot be edited; focus moves to the
		// sub-function field, which validation requires.
		_function.setText(function);
		_subFunction.setFocus();
		// Making corresponding widgets visible or unvisible
		setCategoryGroupVisible(true);
		// Starts from the layout for 25, 35 and 60 (segment and category) and then adjusts it: 20
		// shows only the data element, 80 shows segment and access type, and 30 and 65 show only
		// the category.
		_segmentLabel.setVisible(true);
		_segmentCode.setVisible(true);
		_dataElementLabel.setVisible(false);
		_dataElementCode.setVisible(false);
		setAccessTypeGroupVisible(false);
		if (function.equals(F20LABEL)) {
			_dataElementCode.setVisible(true);
			_dataElementLabel.setVisible(true);
			_segmentCode.setVisible(false);
			_segmentLabel.setVisible(false);
			setCategoryGroupVisible(false);
		} else if (function.equals(F80LABEL)) {
			setAccessTypeGroupVisible(true);
			setCategoryGroupVisible(false);
		} else if (function.equals(F30LABEL) || function.equals(F65LABEL)) {
			setCategoryGroupVisible(true);
			_segmentCode.setVisible(false);
			_segmentLabel.setVisible(false);
		}
		// Clearing the action radio buttons
		_replaceButton.setSelection(false);
		// All three actions are cleared on every switch, so the user must choose again unless the
		// function forces one.
		_insertAfterButton.setSelection(false);
		_insertBeforeButton.setSelection(false);
		// Setting the buttons to be enable by default
		_insertAfterButton.setEnabled(true);
		_insertBeforeButton.setEnabled(true);
		_replaceButton.setEnabled(true);
		// Functions 30 and 65 force insert-after and 80 forces replace, with the other choices
		// disabled; the radio listeners keep those selections held.
		if (function.equals(F30LABEL) || function.equals(F65LABEL)) {
			_insertAfterButton.setSelection(true);
			_insertBeforeButton.setEnabled(false);
			_replaceButton.setEnabled(false);
		} else if (function.equals(F80LABEL)) {
			_replaceButton.setSelection(true);
			_insertBeforeButton.setEnabled(false);
			_insertAfterButton.setEnabled(false);
		}

	}

	/**
	 * Sets the access type group visible.
	 * 
	 * @param b - true if the group has to be set visible
	 */
	private void setAccessTypeGroupVisible(boolean b) {
		// The visibility of each child is set as well as that of the group.
		_accessTypeGroup.setVisible(b);
		_accessTypeButton.setVisible(b);
		_cbbAccessType.setVisible(b);
		_paramAccessTypeButton.setVisible(b);
		_accessTypeCode.setVisible(b);
	}

	/**
	 * Sets the category group visible.
	 * 
	 * @param b - true if the group has to be set visible
	 */
	private void setCategoryGroupVisible(boolean b) {
		// Same pattern as setAccessTypeGroupVisible, applied to the category widgets.
		_categGroup.setVisible(b);
		_categoryButton.setVisible(b);
		_cbbCategory.setVisible(b);
		_paramCategoryButton.setVisible(b);
		_categoryCode.setVisible(b);
	}

}
