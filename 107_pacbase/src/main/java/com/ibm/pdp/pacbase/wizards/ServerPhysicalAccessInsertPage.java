/*
 * Edits, as a wizard page, a server physical-access reference on the wizard's shared
 * FunctionModel: a segment code, an optional access kind (standard access type, $-parameter,
 * extract method or server call) and an insert-or-replace action. createControl builds the
 * widgets, and initDataWithModel fills them from the model each time the page is shown. Every
 * selection or modify event goes through handleEvent, which toggles the entry fields and then
 * revalidates. isPageComplete checks the fields in order and, once they pass, writes them back
 * through saveDataToModel, so the model changes only on a successful validation.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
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

public class ServerPhysicalAccessInsertPage extends WizardPage implements IFunctionConstants, Listener {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2013, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
	"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private Composite _composite;
	private Button _segmentSelection;
	private Button _replaceButton;
	private Button _insertButton;
	private Button _extractMethodButton;
	private Button _accessTypeButton;
	private Button _paramAccessTypeButton;
	private Button _serverCallButton;
	private Button _noneButton;
	private Label _functionLabel;
	private Label _levelLabel;
	private Text _segmentCode;
	private Text _extractMethodCode;
	private Text _accessTypeCode;
	private Combo _cbbAccessType;
	private Combo _cbbServerCall;
	/** A label and its text for each possible server access. */
	private String[] _predefinedServerAccessTypesValues = new String[]{
		ACCESS_TYPE_CL + Messages.ACCESS_CLOSE, 
		ACCESS_TYPE_DC + Messages.ACCESS_DECLARE_CURSOR,
		ACCESS_TYPE_D + Messages.ACCESS_DELETE, 
		ACCESS_TYPE_OP + Messages.ACCESS_OPEN, 
		ACCESS_TYPE_R + Messages.ACCESS_READ_CS,
		ACCESS_TYPE_RA + Messages.ACCESS_READ_ALL,
		ACCESS_TYPE_RN + Messages.ACCESS_READ_NEXT, 
		ACCESS_TYPE_RNALL + Messages.ACCESS_READ_NEXT_ALL, 
		ACCESS_TYPE_RU + Messages.ACCESS_READ_UPDATE_CS, 
		ACCESS_TYPE_RW + Messages.ACCESS_REWRITE, 
		ACCESS_TYPE_P + Messages.ACCESS_START, 
		ACCESS_TYPE_PALL + Messages.ACCESS_START_ALL, 
		ACCESS_TYPE_UN + Messages.ACCESS_UNLOCK, 
		ACCESS_TYPE_W + Messages.ACCESS_WRITE};
	
	/**
	 * Labels shown in the server-call combo. Their order must match initDataWithModel, which
	 * selects index 0 for R1, 1 for R2 and 2 for R3.
	 */
	private String[] _predefinedServerCallValues = new String[]{
		Messages.CALL_ALIM, 
		Messages.CALL_CALL, 
		Messages.CALL_RETC,
	};

	/**
	 * True until the first isPageComplete call, which then loads the widgets from the model once;
	 * setVisible reloads them separately.
	 */
	private boolean init = true;
	
	private String CONTEXT_ID_FOR_HELP = "Macro_wiz_serv_phys"; 

	public ServerPhysicalAccessInsertPage(String windowTitle) {
		super(windowTitle);
		setTitle(windowTitle);
	}

	/**
	 * Creates the actual SWT Widget
	 */
	public void createControl(Composite parent) {
		_composite = PTWidgetTool.createComposite(parent, 1, false);
		PdpPacbasePlugin.setHelpMechanism(_composite, CONTEXT_ID_FOR_HELP);
		createFunctionGroup(_composite);
		PTWidgetTool.createLabel(_composite, "", 6);
		createSegmentControls(_composite);
		PTWidgetTool.createLabel(_composite, "", 3);
		createAccessTypeControls(_composite);
		PTWidgetTool.createLabel(_composite, "");
		PTWidgetTool.createLabel(_composite, "");
		createActionsRadioButtonsGroup(_composite);
		setErrorMessage(null);
		setMessage(null);
		setControl(_composite);
		// Listeners are added last because initListeners touches every widget field and the
		// wizard's data model, so all controls must already exist.
		initListeners();
	}

	private void createAccessTypeControls(Composite parent) {
		Group group = PTWidgetTool.createGroup(parent, 3, Messages.ACCESS_TYPE);
		_noneButton = PTWidgetTool.createRadioButton(group, Messages.NONE, false, 3);
		_extractMethodButton = PTWidgetTool.createRadioButton(group, Messages.EXTRACT_METHOD, false);
		_extractMethodCode = PTWidgetTool.createTextField(group, false, false, 2);
		_serverCallButton = PTWidgetTool.createRadioButton(group, Messages.CALL_SERVER, false);
		_cbbServerCall = PTWidgetTool.createCombo(group, 2);
		_cbbServerCall.setItems(_predefinedServerCallValues);
		_accessTypeButton = PTWidgetTool.createRadioButton(group, Messages.ACCESS_TYPE_STANDARD, false);
		_cbbAccessType = PTWidgetTool.createCombo(group, 2);
		_cbbAccessType.setItems(_predefinedServerAccessTypesValues);
		_cbbAccessType.setTextLimit(2);
		_paramAccessTypeButton = PTWidgetTool.createRadioButton(group, Messages.PARAMETER, false);
		_accessTypeCode = PTWidgetTool.createTextField(group, false, false, 2);
		_accessTypeCode.setTextLimit(2);
		// All entry fields start disabled; handleEvent and initDataWithModel enable only the one
		// that matches the selected radio button.
		_extractMethodCode.setEnabled(false);
		_cbbServerCall.setEnabled(false);
		_cbbAccessType.setEnabled(false);
		_accessTypeCode.setEnabled(false);
	}

	private void createFunctionGroup(Composite parent) {
		PTWidgetTool.createLabel(parent, "", 2);
		Group group = PTWidgetTool.createGroup(parent, 4, "");
		PTWidgetTool.createLabel(group, Messages.SUB_FUNCTION_CODE + ": ");
		_functionLabel = PTWidgetTool.createLabel(group, "");
		((GridData) _functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;
		PTWidgetTool.createLabel(group, Messages.LEVEL + ": ");
		_levelLabel = PTWidgetTool.createLabel(group, "");
		((GridData) _levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
	}

	private void createActionsRadioButtonsGroup(Composite parent) {
		Group group = PTWidgetTool.createGroup(parent, 2, Messages.ACTION_TYPE);
		_insertButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION, false);
		_replaceButton = PTWidgetTool.createRadioButton(group, Messages.REPLACE, false);
	}

	private void createSegmentControls(Composite parent) {
		Composite refCompo = PTWidgetTool.createComposite(_composite, 3, false);
		PTWidgetTool.createLabel(refCompo, Messages.SEGMENT_CODE);
		_segmentCode = PTWidgetTool.createTextField(refCompo, false, false);
		// Four characters is the length isPageComplete demands for a plain segment code; a
		// $-parameter must be two.
		_segmentCode.setTextLimit(4);
		_segmentSelection = PTWidgetTool.createPushButton(refCompo, Messages.BROWSE_BUTTON, true);
	}

	public void handleEvent(Event event) {
		if (event.widget == _segmentSelection) {
			PTElement element = ((FunctionWizard) getWizard()).openSelectionDialog(DataAggregate.class
				.getSimpleName());
			// A null result leaves the segment field unchanged. A chosen element's name is copied
			// in, which fires a Modify event and revalidates again.
			if (element != null) {
				_segmentCode.setText(element.getName());
			}
		}
		else if (event.widget instanceof Button) {
			// Every entry field is disabled and both actions re-enabled first, so only the field
			// of the selected radio ends up enabled; with None selected, all of them stay off.
			_cbbAccessType.setEnabled(false);
			_accessTypeCode.setEnabled(false);
			_extractMethodCode.setEnabled(false);
			_cbbServerCall.setEnabled(false);
			_insertButton.setEnabled(true);
			_replaceButton.setEnabled(true);
			// A standard access type can only replace, so Insertion is disabled and deselected and
			// Replace is forced on.
			if (_accessTypeButton.getSelection()) {
				_cbbAccessType.setEnabled(true);
				_insertButton.setEnabled(false);
				_insertButton.setSelection(false);
				_replaceButton.setEnabled(true);
				_replaceButton.setSelection(true);
			}
			else if (_paramAccessTypeButton.isVisible() && _paramAccessTypeButton.getSelection()) {
				_accessTypeCode.setEnabled(true);
			}
			else if (_extractMethodButton.getSelection()) {
				_extractMethodCode.setEnabled(true);
			}
			else if (_serverCallButton.getSelection()) {
				_cbbServerCall.setEnabled(true);
			}
		}
		// Recomputing completeness also saves valid input to the model, and updateButtons
		// refreshes the wizard container's buttons.
		setPageComplete(isPageComplete());
		getWizard().getContainer().updateButtons();
	}

	/**
	 * Turns the access-kind radios on or off. Disabling also disables every entry field, while
	 * enabling leaves them for handleEvent to switch on. The parameter radio is touched only when
	 * it is visible.
	 */
	private void setAccessButtonsEnabled(boolean enabled) {
		_accessTypeButton.setEnabled(enabled);
		_serverCallButton.setEnabled(enabled);
		_extractMethodButton.setEnabled(enabled);
		if (_paramAccessTypeButton.isVisible())
			_paramAccessTypeButton.setEnabled(enabled);
		if (!enabled) {
			_extractMethodCode.setEnabled(false);
			_cbbAccessType.setEnabled(false);
			_accessTypeCode.setEnabled(false);
			_cbbServerCall.setEnabled(false);
		}
	}

	@Override
	public boolean canFlipToNextPage() {
		// Always false, so the wizard never offers Next from this page.
		return false;
	}

	@Override
	public boolean isPageComplete() {
		// On the first call the model is loaded into the widgets before they are validated;
		// clearing the flag keeps this from repeating.
		if (init) {
			init = false;
			initDataWithModel();
		}
		String segmentCode = _segmentCode.getText().trim();
		if (segmentCode.length() == 0) {
			setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_REQUIRED);
			return false;
		}
		// A $-prefixed code must be two characters, such as "$A", and any other code must be four,
		// such as "ABCD"; "ABC" or "$AB" fail here.
		if ((segmentCode.startsWith("$") && segmentCode.length() != 2) || 
				(!segmentCode.startsWith("$") && segmentCode.length() != 4)) {
			setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.LENGTH_INVALID);
			return false;
		}
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel(); 
		// A $-code must also exist among the PARAMS$ data known to the wizard, looked up in upper
		// case with the model's macro flag.
		if (segmentCode.startsWith("$") && !FunctionWizard.IsExistingData(segmentCode.toUpperCase(), 
				IPacFunctionConstants.PARAMS$, dataModel.isMacro())) {
			setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_INVALID);
			return false;
		}
		if (_paramAccessTypeButton.isVisible() && _paramAccessTypeButton.getSelection()) {
			String accessType = _accessTypeCode.getText().trim();
			if (accessType.length() == 0) {
				setErrorMessage(Messages.ACCESS_TYPE + ": " + Messages.DATA_REQUIRED);
				return false;
			}
			// A parameter access type must be exactly "$" plus one character, so the startsWith
			// test in the next check is always true.
			if (!accessType.startsWith("$") || accessType.length() != 2) {
				setErrorMessage(Messages.ACCESS_TYPE + ": " + Messages.DATA_INVALID);
				return false;
			}
			if (accessType.startsWith("$") && !FunctionWizard.IsExistingData(accessType.toUpperCase(), 
					IPacFunctionConstants.PARAMS$, dataModel.isMacro())) {
				setErrorMessage(Messages.ACCESS_TYPE + ": " + Messages.DATA_INVALID);
				return false;
			}
		}
		else if (_extractMethodButton.getSelection()) {
			String method = _extractMethodCode.getText().trim();
			if (method.length() == 0) {
				setErrorMessage(Messages.EXTRACT_METHOD + ": " + Messages.DATA_REQUIRED);
				return false;
			}
			if (method.startsWith("$") && !FunctionWizard.IsExistingData(method.toUpperCase(), 
					IPacFunctionConstants.PARAMS$, dataModel.isMacro())) {
				setErrorMessage(Messages.EXTRACT_METHOD + ": " + Messages.DATA_INVALID);
				return false;
			}
		}
		else if (_accessTypeButton.getSelection()) {
			// Text typed into the combo without picking an item still gives index -1 and fails.
			if (_cbbAccessType.getSelectionIndex() < 0) {
				setErrorMessage(Messages.ACCESS_TYPE + ": " + Messages.DATA_REQUIRED);
				return false;
			}
		}
		else if (_serverCallButton.getSelection()) {
			if (_cbbServerCall.getSelectionIndex() < 0) {
				setErrorMessage(Messages.CALL_SERVER + ": " + Messages.DATA_REQUIRED);
				return false;
			}
		}
		
		if (!_insertButton.getSelection() && !_replaceButton.getSelection()) {
			setErrorMessage(Messages.ACTION_TYPE + ": " + Messages.DATA_REQUIRED);
			return false;
		}
		setErrorMessage(null);
		// Valid input is written to the model on every successful check, so isPageComplete is also
		// how the page commits its data.
		saveDataToModel();
		return true;
	}

	/**
	 * Init data with the data model.
	 */
	private void initDataWithModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		_functionLabel.setText(dataModel.getFunction() + dataModel.getSubFunction());
		_levelLabel.setText(dataModel.getLevel());
		_noneButton.setSelection(true);
		String segment = "";
		String accessType = "";
		// The reference is space-separated. "ABCD R2" gives segment ABCD with the CALL server
		// call, "ABCD EX XYZ" gives extract method XYZ, and a lone "ABCD" leaves None selected.
		StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " ");
		ArrayList<String> refs = new ArrayList<String>();
		while (tokenizer.hasMoreTokens())
			refs.add(tokenizer.nextToken());
		if (refs.size() > 0) {
			segment = refs.get(0);
			if (refs.size() > 1) {
				setAccessButtonsEnabled(true);
				_noneButton.setSelection(false);
				accessType = refs.get(1);
				// Exactly two tokens decide the access kind here; an EX reference with a third
				// token skips this block and is handled below.
				if (refs.size() == 2) {
					// Only macro models treat a $-token as a parameter access type; on other
					// models it falls through to the standard-type lookup.
					if (dataModel.isMacro() && accessType.startsWith("$")) {
						_accessTypeCode.setText(accessType);
						_accessTypeCode.setEnabled(true);
						_paramAccessTypeButton.setSelection(true);
					}
					else if (accessType.equals(ALIM_VALUE) || accessType.equals(CALL_VALUE) || accessType
							.equals(RETC_VALUE)) {
						_serverCallButton.setEnabled(true);
						_serverCallButton.setSelection(true);
						_cbbServerCall.setEnabled(true);
						if (accessType.equals(ALIM_VALUE)) {
							_cbbServerCall.select(0);
						}
						else if (accessType.equals(CALL_VALUE)) {
							_cbbServerCall.select(1);
						}
						else {
							_cbbServerCall.select(2);
						}
					}
					else if (!accessType.equals(EXTRACT_METHOD_VALUE)) {
						_accessTypeButton.setSelection(true);
						_cbbAccessType.setEnabled(true);
						_insertButton.setEnabled(false);
						_replaceButton.setEnabled(true);
						_replaceButton.setSelection(true);
						// Compares the part of each combo item before its first ':' with the
						// token. With no match the combo stays unselected, and validation later
						// reports it as required.
						for (int i = 0; i < _cbbAccessType.getItems().length; i++) {
							String accessInCombo = _cbbAccessType.getItem(i).substring(0,
								_cbbAccessType.getItem(i).indexOf(":"));
							if (accessType.equals(accessInCombo)) {
								_cbbAccessType.select(i);
								break;
							}
						}
					}
				}
				// EX with two tokens enables an empty method field, and with three the third token
				// fills it. With more than three the field stays empty.
				if (accessType.equals(EXTRACT_METHOD_VALUE)) {
					_extractMethodButton.setEnabled(true);
					_extractMethodButton.setSelection(true);
					_extractMethodCode.setEnabled(true);
					if (refs.size() == 3) {
						_extractMethodCode.setText(refs.get(2));
					}
				}
			}
		}
		if (segment.length() > 0) {
			_segmentCode.setText(segment);
		}
		String action = dataModel.getAction();
		if (action != null && action.trim().length() > 0) {
			// Only *R and *C map to a button; any other action leaves both action buttons as they
			// were.
			if (action.equals(REPLACE)) {
				_replaceButton.setSelection(true);
			}
			if (action.equals(INSERT_SERVER)) {
				_insertButton.setSelection(true);
			}
		}
	}

	private void initListeners() {
		_accessTypeButton.addListener(SWT.Selection, this);
		_extractMethodButton.addListener(SWT.Selection, this);
		_noneButton.addListener(SWT.Selection, this);
		_insertButton.addListener(SWT.Selection, this);
		_replaceButton.addListener(SWT.Selection, this);
		_segmentSelection.addListener(SWT.Selection, this);
		_serverCallButton.addListener(SWT.Selection, this);
		_accessTypeCode.addListener(SWT.Modify, this);
		_extractMethodCode.addListener(SWT.Modify, this);
		_segmentCode.addListener(SWT.Modify, this);
		_cbbAccessType.addListener(SWT.Selection, this);
		_cbbServerCall.addListener(SWT.Selection, this);
		// The parameter radio gets a listener only on macro models, matching init, which hides it
		// otherwise.
		if (((FunctionWizard) getWizard()).getDataModel().isMacro()) {
			_paramAccessTypeButton.addListener(SWT.Selection, this);
			_accessTypeCode.addListener(SWT.Modify, this);
		}
	}

	/**
	 * Save data to the model.
	 */
	private void saveDataToModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// Rebuilds the reference as upper-case segment, a space and the access value: "abcd" with
		// RN picked gives "ABCD RN", and extract method xyz gives "ABCD EX XYZ".
		StringBuilder ref = new StringBuilder(_segmentCode.getText().toUpperCase().trim());
		String accessType = "";
		if (_accessTypeButton.getSelection() && _cbbAccessType.getSelectionIndex() >= 0) {
			accessType = _cbbAccessType.getItem(_cbbAccessType.getSelectionIndex());
			accessType = accessType.substring(0, accessType.indexOf(":"));
		}
		else if (dataModel.isMacro() && _paramAccessTypeButton.getSelection()) {
			accessType = _accessTypeCode.getText().toUpperCase().trim();
		}
		else {
			if (_extractMethodButton.getSelection()) {
				accessType = EXTRACT_METHOD_VALUE + " " + _extractMethodCode.getText().toUpperCase().trim();
			}
			if (_serverCallButton.getSelection()) {
				// Relies on isPageComplete having required a server-call selection; every label
				// other than ALIM and CALL becomes R3.
				accessType = _cbbServerCall.getItem(_cbbServerCall.getSelectionIndex());
				if (accessType.equals(Messages.CALL_ALIM)) {
					accessType = ALIM_VALUE;
				}
				else if (accessType.equals(Messages.CALL_CALL)) {
					accessType = CALL_VALUE;
				}
				else {
					accessType = RETC_VALUE;
				}
			}
		}
		// With None selected, accessType is empty and the result ends in a space, as in "ABCD ";
		// the tokenizer drops it when the page reloads.
		ref.append(" ").append(accessType);
		dataModel.setReference(ref.toString());
		if (_replaceButton.getSelection()) {
			dataModel.setAction(REPLACE);
		}
		else if (_insertButton.getSelection()) {
			dataModel.setAction(INSERT_SERVER);
		}
	}

	private void init() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		if (!dataModel.isMacro()) {
			((GridData) _paramAccessTypeButton.getLayoutData()).exclude = true;
			((GridData) _accessTypeCode.getLayoutData()).exclude = true;
			_paramAccessTypeButton.setVisible(false);
			_accessTypeCode.setVisible(false);
			_paramAccessTypeButton.getParent().layout();
		}
		// Reloads the widgets from the model every time the page is shown, separately from the
		// one-time load in isPageComplete.
		initDataWithModel();
	}

	/**
	 * Sets the visibility of this page.
	 * <p>
	 * Initializes the widgets from the data model when the page becomes visible.
	 * </p>
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			init();
		}
		super.setVisible(visible);
	}

}
