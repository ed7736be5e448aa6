/*
 * Builds the dialog that collects parameters for inserting a physical access process. It offers a
 * four-character segment code, an optional extraction method, an access type (picked from a combo
 * of predefined accesses, from server-call kinds when the checkbox is ticked, or typed as a
 * two-character "$" code) and an insert/replace choice. Every widget listener passes
 * isDialogComplete's result to updateOKButton, and isSpecificDialogComplete validates the entries
 * and builds the reference string. In the update-server-function action, initializations parses
 * the node's "ref" property back into the widgets, so createSpecificGroup must create them first.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.dialog.CommonDialog;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * This represents the dialog box used to set the parameters for the action : insert physical access proccess
 */
public class InsertPhysicalAccessProcessDialog extends ScreenDialog {

	private Group _accessTypeGroup;
	private Button _accessTypeButton;
	private Button _insertButton;
	/**
	 * Radio alternative to _accessTypeButton: one takes the access type from the combo, the other
	 * from the _accessTypeCode text.
	 */
	private Button _paramAccessTypeButton;
	private Button _replaceButton;
	/**
	 * Checkbox that switches the combo contents between access types and server-call kinds (see
	 * updateAccessCombo).
	 */
	private Button _checkButton;

	// Widgets
	private Combo _cbbAccessType;
	private Text _accessTypeCode;
	private Text _segmentCode;
	private Text _extractMethod;

	/**
	 * Index 0 is NONE, so a selection index above 0 means a real access; for the other entries the
	 * code reads the access code as the text before the first colon.
	 */
	private String[] _predefinedAccessTypesValues = { PdpMacroDialogsLabels.NONE,
			PdpMacroDialogsLabels.ACCESS_CLOSE, PdpMacroDialogsLabels.ACCESS_DECLARE_CURSOR,
			PdpMacroDialogsLabels.ACCESS_DELETE, PdpMacroDialogsLabels.ACCESS_OPEN,
			PdpMacroDialogsLabels.ACCESS_READ_CS, PdpMacroDialogsLabels.ACCESS_READ_ALL,
			PdpMacroDialogsLabels.ACCESS_READ_NEXT, PdpMacroDialogsLabels.ACCESS_READ_NEXT_ALL,
			PdpMacroDialogsLabels.ACCESS_READ_UPDATE_CS, PdpMacroDialogsLabels.ACCESS_REWRITE,
			PdpMacroDialogsLabels.ACCESS_START, PdpMacroDialogsLabels.ACCESS_START_ALL,
			PdpMacroDialogsLabels.ACCESS_UNLOCK, PdpMacroDialogsLabels.ACCESS_WRITE };

	/**
	 * Order must match the R1, R2, R3 codes: initializations selects index digit minus one, so
	 * ALIM, CALL, RETC sit at 0, 1, 2.
	 */
	private String[] _predefinedServerCallValues = { PdpMacroDialogsLabels.CALL_ALIM,
			PdpMacroDialogsLabels.CALL_CALL, PdpMacroDialogsLabels.CALL_RETC };

	/**
	 * Codes written into the reference for the three server-call kinds.
	 */
	private static String ALIM_VALUE = "R1"; //$NON-NLS-1$
	private static String CALL_VALUE = "R2"; //$NON-NLS-1$
	private static String RETC_VALUE = "R3"; //$NON-NLS-1$
	/**
	 * Marker placed between segment code and extraction method in the reference, e.g. "ABCD EX
	 * M1".
	 */
	private static String EXTRACT_METHOD_VALUE = "EX"; //$NON-NLS-1$

	/**
	 * The Constructor.
	 * 
	 * @param dialogView
	 *            The macro dialogues view
	 * @param node
	 *            The selected node
	 * 
	 * @param actionDefinitionId
	 *            the action definition
	 */
	public InsertPhysicalAccessProcessDialog(TagsTreeView dialogView, NodeTag node, String actionDefinitionId) {
		super(dialogView, node, actionDefinitionId);
		setTitle(PdpMacroDialogsLabels.INSERT_PHYSICAL_ACCESS_PROCESS_TITLE);
	}

	/**
	 * Create the specific widgets : parameters, access type and action type groups.
	 * 
	 * @param parent
	 *            The parent composite
	 *            {@see com.ibm.pdp.macro.common.dialog.CommonDialog#createSpecificGroup(Composite)}
	 */
	protected void createSpecificGroup(Composite parent) {
		super.createSpecificGroup(parent);
		createParametersGroup(parent);

		// The function field is forced to "80" and locked, so this dialog only produces that
		// function code.
		_function.setEnabled(false);
		_function.setText("80"); //$NON-NLS-1$

		createRadioButtonsGroup(parent);

		// Only the update action reads an existing reference; otherwise widgets keep their blank
		// defaults.
		if (getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction)) {
			initializations();
		}
	}

	/**
	 * Create the radio buttons group.
	 * 
	 * @param parent
	 *            The parent composite
	 */
	private void createRadioButtonsGroup(Composite parent) {
		// Blank label used as a spacer before the action group.
		PTWidgetTool.createLabel(parent, " "); //$NON-NLS-1$

		Group actionsGroup = new Group(parent, SWT.CENTER);
		GridLayout gridL = new GridLayout(2, true);
		actionsGroup.setLayout(gridL);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.horizontalSpan = 2;
		actionsGroup.setLayoutData(gridData);
		actionsGroup.setText(PdpMacroDialogsLabels.ACTION_TYPE);

		// Both radios start unselected, so validation reports ACTION_TYPE as required until one is
		// picked, unless an extraction method is given.
		_insertButton = PTWidgetTool.createRadioButton(actionsGroup, PdpMacroDialogsLabels.INSERTION, false);
		_replaceButton = PTWidgetTool.createRadioButton(actionsGroup, PdpMacroDialogsLabels.REPLACE, false);

		_insertButton.addSelectionListener(new SelectionAdapter() {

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
	 * Create the access type group.
	 * 
	 * @param parent
	 *            The parent composite
	 */
	private void createAccessTypeGroup(Composite parent) {
		_accessTypeGroup = new Group(parent, SWT.LEFT);
		GridLayout gridL = new GridLayout(2, false);
		_accessTypeGroup.setLayout(gridL);

		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.BEGINNING;
		gridData.horizontalSpan = 2;
		_accessTypeGroup.setLayoutData(gridData);
		_accessTypeGroup.setText(PdpMacroDialogsLabels.ACCESS_TYPE);

		// Both access-source radios start unselected, and the combo, checkbox and code field stay
		// disabled until one of them is picked.
		_accessTypeButton = PTWidgetTool.createRadioButton(_accessTypeGroup, PdpMacroDialogsLabels.SELECT_VALUE, false);
		_checkButton = PTWidgetTool.createCheckBox(_accessTypeGroup, PdpMacroDialogsLabels.CALL_SERVER);
		// Empty label fills the first column so the combo lines up under the checkbox in the
		// two-column group.
		PTWidgetTool.createLabel(_accessTypeGroup, ""); //$NON-NLS-1$
		_cbbAccessType = PTWidgetTool.createCombo(_accessTypeGroup);
		for (int i = 0; i < _predefinedAccessTypesValues.length; i++) {
			_cbbAccessType.add(PdpMacroDialogsLabels.getString(_predefinedAccessTypesValues[i]));
		}
		_cbbAccessType.setVisibleItemCount(_predefinedAccessTypesValues.length);
		// Index 0 is NONE, meaning no access type.
		_cbbAccessType.select(0);
		_cbbAccessType.setEnabled(false);
		_checkButton.setEnabled(false);

		_paramAccessTypeButton = PTWidgetTool.createRadioButton(_accessTypeGroup, PdpMacroDialogsLabels.PARAMETER,
				false);
		_accessTypeCode = PTWidgetTool.createTextField(_accessTypeGroup, false, false);
		// Limit of 2 matches the rule in isSpecificDialogComplete that a typed code is "$" plus
		// one character.
		_accessTypeCode.setTextLimit(2);
		_accessTypeCode.setEnabled(false);

		_accessTypeButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Radio selection events fire for deselection too; the guard reacts only for the
				// button that became selected.
				if (_accessTypeButton.getSelection()) {
					boolean enabled = isDialogComplete();
					_cbbAccessType.setEnabled(true);
					_checkButton.setEnabled(true);
					_accessTypeCode.setEnabled(false);
					updateOKButton(enabled);
				}
			}

		});

		_cbbAccessType.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {
				// Skips validation while the combo is empty, as can happen during the removeAll
				// and refill in updateAccessCombo.
				if (_cbbAccessType.getItemCount() > 0) {
					boolean enabled = isDialogComplete();
					updateOKButton(enabled);
				}
			}

		});

		_paramAccessTypeButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				if (_paramAccessTypeButton.getSelection()) {
					boolean enabled = isDialogComplete();
					_cbbAccessType.setEnabled(false);
					_checkButton.setEnabled(false);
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

		_checkButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// After a refill the old index no longer fits the new list, so the first entry
				// (NONE or CALL_ALIM) is selected.
				updateAccessCombo();
				_cbbAccessType.select(0);
			}

		});
	}

	/**
	 * Create the parameters group.
	 * 
	 * @param parent
	 *            The parent composite
	 */
	private void createParametersGroup(Composite parent) {
		PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.SEGMENT_CODE);
		_segmentCode = PTWidgetTool.createTextField(parent, false, false);
		// Limit of 4 matches the length rule; "$" codes may also be 2 characters.
		_segmentCode.setTextLimit(4);

		PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.EXTRACT_METHOD);
		_extractMethod = PTWidgetTool.createTextField(parent, false, false);
		PTWidgetTool.createLabel(parent, "", 2); //$NON-NLS-1$
		// Built here so the access group sits below the extraction method field in the parent
		// grid.
		createAccessTypeGroup(parent);

		_segmentCode.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});

		_extractMethod.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
	}

	/**
	 * Parses the node's reference: element 0 is the segment, element 1 is EX, a "$" code, a
	 * server-call code or an access code, element 2 the method after EX. Examples: "ABCD $A"
	 * selects the parameter radio; "ABCD R2" ticks the checkbox and selects index 1; "ABCD XX"
	 * searches combo entries for code XX and leaves index 0 if none matches.
	 */
	private void initializations() {
		// While the init flag is set, isSpecificDialogComplete returns true without checks, so
		// modify events raised by the setText calls below do not report errors.
		setInit(true);
		_level.setEnabled(false);
		ArrayList<String> params = getParams(getNode().getProperty("ref")); //$NON-NLS-1$
		_segmentCode.setText(params.get(0));
		if (params.size() > 1) {
			if (params.get(1) != null && params.get(1).trim().length() > 0) {
				if (params.get(1).equals(EXTRACT_METHOD_VALUE)) {
					_extractMethod.setText(params.get(2));
				} else if (params.get(1).startsWith("$")) { //$NON-NLS-1$ 
					_accessTypeCode.setText(params.get(1).trim());
					_accessTypeCode.setEnabled(true);
					_paramAccessTypeButton.setSelection(true);
				} else {
					_accessTypeButton.setSelection(true);
					_checkButton.setEnabled(true);
					_cbbAccessType.setEnabled(true);
					if (!params.get(1).equals(ALIM_VALUE) && !params.get(1).equals(CALL_VALUE)
							&& !params.get(1).equals(RETC_VALUE)) {
						// Starts at 1 because NONE has no colon and indexOf would return -1 there,
						// making substring throw.
						for (int i = 1; i < _cbbAccessType.getItems().length; i++) {
							String accessType = _cbbAccessType.getItem(i).trim();
							accessType = accessType.substring(0, accessType.indexOf(":")); //$NON-NLS-1$
							if (params.get(1).trim().equals(accessType)) {
								_cbbAccessType.select(i);
								break;
							}
						}
					} else {
						_checkButton.setSelection(true);
						updateAccessCombo();
						// E.g. "R3" gives substring "3", so 3 - 1 = 2 selects RETC in the
						// server-call list refilled just above.
						_cbbAccessType.select(Integer.parseInt(params.get(1).substring(1)) - 1);

					}
				}
			}
		} else {
			// With only a segment in the reference there is no access type, so NONE is shown.
			_cbbAccessType.select(0);
		}
		// Restores the insert/replace radios from the stored action before validation is switched
		// back on.
		selectActionButton();
		setInit(false);
	}

	/**
	 * Is the dialog a function ?
	 * 
	 * @return true if the dialog is a function
	 *         {@see com.ibm.pdp.macro.common.dialog.CommonDialog#isFunction()}
	 */
	protected boolean isFunction() {
		return true;
	}

	/**
	 * Check the action specific entries
	 * 
	 * @return true if the dialog is complete
	 *         {@see com.ibm.pdp.macro.common.dialog.CommonDialog#isSpecificDialogComplete()}
	 */
	protected boolean isSpecificDialogComplete() {
		// Skipped during initializations so half-filled widgets are not reported as errors.
		if (!isInit()) {
			boolean ok = super.isSpecificDialogComplete();
			if (!ok) {
				return false;
			}

			if (getSubFunctionCode().trim().length() == 0) {
				setErrorMessage(PdpMacroDialogsLabels.SUB_FUNCTION_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			}

			String segmentCode = _segmentCode.getText().toUpperCase().trim();
			if (segmentCode.length() == 0) {
				setErrorMessage(PdpMacroDialogsLabels.SEGMENT_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			} else if ((segmentCode.startsWith("$") && segmentCode.length() != 2 && segmentCode.length() != 4) //$NON-NLS-1$
					|| (!segmentCode.startsWith("$") && segmentCode.length() != 4)) { //$NON-NLS-1$
				setErrorMessage(PdpMacroDialogsLabels.SEGMENT_CODE, PdpMacroDialogsLabels.LENGTH_INVALID);
				return false;
			}

			String methode = _extractMethod.getText().toUpperCase().trim();

			// An extraction method excludes any access type: it fails if the checkbox is ticked or
			// a combo entry other than NONE is selected, and otherwise it always means insert,
			// whatever the radios say.
			if (methode.length() > 0) {
				if (_checkButton.getSelection() || _cbbAccessType.getSelectionIndex() > 0) {
					setErrorMessage(PdpMacroDialogsLabels.EXTRACT_METHOD, PdpMacroDialogsLabels.INVALID_WITH_ACCESS);
					return false;
				}
				setReference(segmentCode + " " + EXTRACT_METHOD_VALUE + " " + methode); //$NON-NLS-1$ //$NON-NLS-2$
				setInsert(true);
			} else {
				// Without an extraction method the radios decide, and one of them is required.
				setInsert(_insertButton.getSelection());
				setReplace(_replaceButton.getSelection());

				if (!isInsert() && !isReplace()) {
					setErrorMessage(PdpMacroDialogsLabels.ACTION_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
					return false;
				} else {
					String accessType = ""; //$NON-NLS-1$

					if (_accessTypeButton.getSelection()) {
						int i = _cbbAccessType.getSelectionIndex();
						accessType = _cbbAccessType.getItem(i).trim();
						// Any combo text that is not the ALIM or CALL label maps to R3.
						if (_checkButton.getSelection()) {
							if (accessType.equals(PdpMacroDialogsLabels.CALL_ALIM)) {
								accessType = ALIM_VALUE;
							} else if (accessType.equals(PdpMacroDialogsLabels.CALL_CALL)) {
								accessType = CALL_VALUE;
							} else {
								accessType = RETC_VALUE;
							}
						} else {
							// NONE maps to an empty access type, so the reference holds only the
							// segment code.
							if (accessType.length() > 0) {
								if (!accessType.equals(PdpMacroDialogsLabels.NONE)) {
									accessType = accessType.substring(0, accessType.indexOf(":")); //$NON-NLS-1$
								} else {
									accessType = ""; //$NON-NLS-1$
								}
							}
						}
					} else {
						// A typed code may be empty; otherwise it must be "$" plus exactly one
						// character.
						accessType = _accessTypeCode.getText().trim();
						if (accessType.length() > 0 && (!accessType.startsWith("$") || accessType.length() != 2)) { //$NON-NLS-1$
							setErrorMessage(PdpMacroDialogsLabels.ACCESS_TYPE, PdpMacroDialogsLabels.DATA_INVALID);
							return false;
						}
					}
					// Trim drops the trailing space when the access type is empty, e.g. "ABCD" + "
					// " + "" gives "ABCD".
					setReference((segmentCode + " " + accessType).trim()); //$NON-NLS-1$
				}
			}
		}
		return true;
	}

	/**
	 * Inits the action button
	 * 
	 */
	protected void selectActionButton() {
		// With no stored action, both radios and the insert/replace flags are left unchanged.
		if (getAction() != null && getAction().trim().length() > 0) {
			if (getAction().equals(INSERT_ACTION)) {
				_insertButton.setSelection(true);
			} else if (getAction().equals(REPLACE_ACTION)) {
				_replaceButton.setSelection(true);
			}
			// Keeps the insert/replace flags in step with the radios so the stored state matches
			// what the user sees.
			setInsert(_insertButton.getSelection());
			setReplace(_replaceButton.getSelection());
		}
	}

	/**
	 * Refills the access type combo box with the server call values when the Call server checkbox is selected,
	 * otherwise with the access type values
	 */
	private void updateAccessCombo() {
		String[] values = (String[]) null;
		if (_checkButton.getSelection()) {
			values = _predefinedServerCallValues;
		} else {
			values = _predefinedAccessTypesValues;
		}
		// Existing items are cleared only when more than one is present, then the chosen list is
		// appended.
		if (_cbbAccessType.getItemCount() > 1) {
			_cbbAccessType.removeAll();
		}

		for (int i = 0; i < values.length; i++) {
			_cbbAccessType.add(PdpMacroDialogsLabels.getString(values[i]));
		}
		// Shows the whole list without scrolling: 3 entries for server calls, 15 for access types.
		_cbbAccessType.setVisibleItemCount(values.length);

	}
}
