/*
 * Edits the extra settings of a CD line report: block factor, block type, physical unit type, its
 * complement and the access key data element code. refresh copies the values of _eLocalObject into
 * the widgets and enables them according to the editor's editability. Focus-lost and
 * combo-selection handlers then record each changed value in hmUpdateToApply, keyed by its model
 * feature. Nothing reaches the model until okPressed, which issues one section command per
 * recorded feature; cancelPressed drops the recorded values.
 */
package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.dialog.PTEditorDialog;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacBlockTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.tool.ComboLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ProgramCDLineReportDialog extends PTEditorDialog {

	public static final String copyright = 
		"Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Sample Vendor 2012, 2019.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - " +  //$NON-NLS-1$
		"Use, duplication or disclosure restricted " + //$NON-NLS-1$
		"by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Holds the block factor as text; handleFocusLost converts it to an Integer before recording
	 * it.
	 */
	private Text _txtBlockFactor;

	private Combo _cbbBlockType;

	private Text _txtPhysicalUnitType;

	private Combo _cbbPhysicalUnitTypeComplement;

	private Text _txtAccessKeyDataElementCode;

	/**
	 * Pending edits, each keyed by the model feature it changes and holding the new value; null
	 * until the first focus-lost or combo-selection event, and applied to the model only in
	 * okPressed.
	 */
	private Map<EStructuralFeature, Object> hmUpdateToApply;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param flatSection
	 * @param cdLine
	 */
	public ProgramCDLineReportDialog(Shell parentShell,
			PTFlatPageSection flatSection, PacCDLineReport cdLine) {
		super(parentShell, flatSection, cdLine);
	}

	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.CD_More"; //$NON-NLS-1$
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// Falls back to "?" when the edited object is not a CD line, so the title placeholder is
		// filled in either case.
		String[] array = { "?" }; //$NON-NLS-1$
		if (_eLocalObject instanceof PacAbstractCDLine) {
			array = new String[] { ((PacAbstractCDLine) _eLocalObject)
					.getCommonDescription().getCodeInProgram() };
		}
		shell.setText(PacbaseDialogLabel.getString(
				PacbaseDialogLabel._CDLINE_DIALOG_TITLE, array));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		dialogArea.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.widthHint = 500;
		dialogArea.setLayoutData(gd);
		createMainGroup(dialogArea);

		// Runs after createMainGroup because the update methods and enableFields dereference the
		// widget fields it creates.
		refresh();

		return dialogArea;
	}

	/**
	 * Create the main group
	 * 
	 * @param parent
	 *            the parent composite
	 */
	private void createMainGroup(Composite parent) {
		String label = PacbaseDialogLabel
				.getString(PacbaseDialogLabel._MORE_GRP);
		// Two-column group: each pair of calls below adds a label in the first column and its
		// input control in the second, so the order of the calls sets the layout.
		Group grpMain = PTWidgetTool.createGroup(parent, 2, label);

		PTWidgetTool.createLabel(grpMain, PacbaseDialogLabel
				.getString(PacbaseDialogLabel._BLOCK_FACTOR));
		_txtBlockFactor = PTWidgetTool.createTextField(grpMain, false, false);
		// Limits of 5, 4 and 6 characters on the three text fields cap what can be typed; the
		// values are not otherwise range-checked here.
		_txtBlockFactor.setTextLimit(5);
		addFocusListener(_txtBlockFactor);

		PTWidgetTool.createLabel(grpMain, PacbaseDialogLabel
				.getString(PacbaseDialogLabel._BLOCK_TYPE));
		_cbbBlockType = PTWidgetTool.createCombo(grpMain);
		// The combo entries are loaded from the VALUES list, and handleComboSelected and
		// updateBlockType then convert between combo index and enum value.
		ComboLoader.loadCombo(_cbbBlockType, PacBlockTypeValues.VALUES,
				PacBlockTypeValues.class);
		addSelectionListener(_cbbBlockType);

		PTWidgetTool.createLabel(grpMain, PacbaseDialogLabel
				.getString(PacbaseDialogLabel._PHYSICAL_UNIT_TYPE));
		_txtPhysicalUnitType = PTWidgetTool
				.createTextField(grpMain, false, false);
		addFocusListener(_txtPhysicalUnitType);
		_txtPhysicalUnitType.setTextLimit(4);

		PTWidgetTool
				.createLabel(
						grpMain,
						PacbaseDialogLabel
								.getString(PacbaseDialogLabel._PHYSICAL_UNIT_TYPE_COMPLEMENT));
		_cbbPhysicalUnitTypeComplement = PTWidgetTool.createCombo(grpMain);
		ComboLoader.loadCombo(_cbbPhysicalUnitTypeComplement,
				PacPhysicalUnitTypeComplementValues.VALUES,
				PacPhysicalUnitTypeComplementValues.class);
		addSelectionListener(_cbbPhysicalUnitTypeComplement);

		PTWidgetTool.createLabel(grpMain, PacbaseDialogLabel
				.getString(PacbaseDialogLabel._ACCESS_KEY_DATA_ELEMENT_CODE));
		_txtAccessKeyDataElementCode = PTWidgetTool.createTextField(grpMain,
				false, false);
		addFocusListener(_txtAccessKeyDataElementCode);
		_txtAccessKeyDataElementCode.setTextLimit(6);

	}

	/**
	 * Add the "OK" and "Cancel" buttons to the given composite.
	 * 
	 * @param parent
	 *            the button bar composite
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void handleFocusLost(FocusEvent e) {
		// _inFocusLost stops a nested call from running while this one is recording; it is reset
		// at the end of the method.
		if (_inFocusLost) {
			return;
		}
		if (hmUpdateToApply == null) {
			hmUpdateToApply = new HashMap<EStructuralFeature, Object>();
		}
		_inFocusLost = true;
		EStructuralFeature feature = null;
		Object value = null;
		String newText = null;
		if (e.widget == _txtBlockFactor) {
			newText = _txtBlockFactor.getText().trim();
			// Compares the trimmed text with the model's current value, so leaving the field
			// unchanged records nothing.
			if (!newText.equals(_section
					.convertNull(((PacAbstractCDLine) _eLocalObject)
							.getBlockFactor()))) {
				feature = PacbasePackage.eINSTANCE
						.getPacAbstractCDLine_BlockFactor();
				try {
					// Only parsable integers are recorded: "12a" or an empty field throws
					// NumberFormatException, the field is reset to the model value, and feature is
					// cleared so nothing is stored.
					value = new Integer(newText);
				} catch (NumberFormatException nfe) {
					updateBlockFactor();
					feature = null;
				}
			}
		} else if (e.widget == _txtPhysicalUnitType) {
			newText = _txtPhysicalUnitType.getText().trim();
			if (!newText.equals(_section
					.convertNull(((PacCDLineReport) _eLocalObject)
							.getPhysicalUnitType()))) {
				feature = PacbasePackage.eINSTANCE
						.getPacAbstractCDLine_PhysicalUnitType();
				value = newText;
			}
		} else if (e.widget == _txtAccessKeyDataElementCode) {
			// Upper-casing before the comparison means that typing "abc" when the model holds
			// "ABC" is not treated as a change.
			newText = _txtAccessKeyDataElementCode.getText().trim()
					.toUpperCase();
			if (!newText.equals(_section
					.convertNull(((PacCDLineReport) _eLocalObject)
							.getAccessKeyDataElementCode()))) {
				feature = PacbasePackage.eINSTANCE
						.getPacAbstractCDLine_AccessKeyDataElementCode();
				value = newText.toUpperCase();
			}
		}
		// A later edit replaces an entry already recorded for the same feature.
		if (feature != null) {
			hmUpdateToApply.put(feature, value);
		}
		_inFocusLost = false;
	}

	protected void handleComboSelected(SelectionEvent e) {
		EStructuralFeature feature = null;
		Object value = null;
		if (hmUpdateToApply == null) {
			hmUpdateToApply = new HashMap<EStructuralFeature, Object>();
		}
		// Unlike the text handlers, a selection is recorded without comparing it against the
		// model, so reselecting the current value still adds an entry.
		if (e.widget == _cbbBlockType) {
			feature = PacbasePackage.eINSTANCE
					.getPacAbstractCDLine_BlockType();
			// The selection index is passed to get as the enum value, so combo position and enum
			// value are taken to coincide; the complement combo works the same way.
			value = PacBlockTypeValues.get(_cbbBlockType.getSelectionIndex());
		} else if (e.widget == _cbbPhysicalUnitTypeComplement) {
			feature = PacbasePackage.eINSTANCE
					.getPacAbstractCDLine_PhysicalUnitTypeComplement();
			value = PacPhysicalUnitTypeComplementValues
					.get(_cbbPhysicalUnitTypeComplement.getSelectionIndex());
		}
		if (feature != null) {
			hmUpdateToApply.put(feature, value);
		}
	}

	@Override
	protected void okPressed() {
		// the map is created lazily by the focus and selection handlers
		if (hmUpdateToApply != null && !hmUpdateToApply.isEmpty()) {
			// Each recorded feature is applied through its own section command; HashMap iteration
			// order is unspecified, so the commands are issued in no fixed order.
			Iterator<Map.Entry<EStructuralFeature, Object>> it = hmUpdateToApply
					.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<EStructuralFeature, Object> entry = it.next();
				EStructuralFeature feature = entry.getKey();
				Object value = entry.getValue();
				_section.setCommand(_eLocalObject, feature, value);
			}
			// The page sections and then this dialog are refreshed so the widgets show the values
			// the commands set, before the map is emptied.
			_section.getPage().refreshSections(false);
			refresh();
			hmUpdateToApply.clear();
		}
		close();
	}

	@Override
	protected void cancelPressed() {
		// Emptying the pending entries is all cancel needs, because nothing is written to the
		// model before OK.
		if (hmUpdateToApply != null && !hmUpdateToApply.isEmpty()) {
			hmUpdateToApply.clear();
		}
		close();
	}

	/**
	 * Key presses take no action here; values are captured on focus loss and on combo selection.
	 */
	protected void handleKeyPressed(KeyEvent e) {

	}

	/**
	 * Enable the group fields
	 * 
	 * @param enable
	 *            true if the fields should be enable
	 */
	private void enableFields(boolean enable) {
		// Combos are enabled only when the editor allows full editing; text fields stay enabled
		// whenever enable is true but accept input only when the editor is editable.
		boolean isFullyEditable = _section.getEditorData().isEditable();
		_txtBlockFactor.setEnabled(enable);
		_cbbBlockType.setEnabled(isFullyEditable && enable);
		_txtPhysicalUnitType.setEnabled(enable);
		_cbbPhysicalUnitTypeComplement.setEnabled(isFullyEditable && enable);
		_txtAccessKeyDataElementCode.setEnabled(enable);
		_txtBlockFactor.setEditable(isFullyEditable);
		_txtPhysicalUnitType.setEditable(isFullyEditable);
		_txtAccessKeyDataElementCode.setEditable(isFullyEditable);
	}

	public void refresh() {
		// The update methods cast to PacCDLineReport, so they run only for that type; any other
		// object leaves the widget contents unchanged and disables the fields.
		if (_eLocalObject instanceof PacCDLineReport) {
			updateBlockFactor();
			updateBlockType();
			updatePhysicalUnitType();
			updatePhysicalUnitTypeComplement();
			updateAccessKeyDataElementCode();
		}
		enableFields(_eLocalObject instanceof PacCDLineReport);
	}

	/**
	 * Update of block factor
	 */
	private void updateBlockFactor() {
		String txt = _section.convertNull(((PacAbstractCDLine) _eLocalObject)
				.getBlockFactor());
		// Rewrites the widget only when its text differs from the model; handleFocusLost also
		// calls this to reset an unparsable block factor.
		if (!txt.equals(_txtBlockFactor.getText())) {
			_txtBlockFactor.setText(txt);
		}
	}

	/**
	 * Update of block type
	 */
	private void updateBlockType() {
		// Selects by the enum's integer value, which is treated as the combo index.
		_cbbBlockType.select(((PacAbstractCDLine) _eLocalObject).getBlockType()
				.getValue());
	}

	/**
	 * Update of physical unit type
	 */
	private void updatePhysicalUnitType() {
		String txt = _section
				.convertNull(((PacCDLineReport) _eLocalObject).getPhysicalUnitType());
		if (!txt.equals(_txtPhysicalUnitType.getText())) {
			_txtPhysicalUnitType.setText(txt);
		}
	}

	/**
	 * Update of physical unit type complement
	 */
	private void updatePhysicalUnitTypeComplement() {
		_cbbPhysicalUnitTypeComplement
				.select(((PacCDLineReport) _eLocalObject)
						.getPhysicalUnitTypeComplement().getValue());
	}

	/**
	 * Update of access key data element code
	 */
	private void updateAccessKeyDataElementCode() {
		String txt = _section
				.convertNull(((PacCDLineReport) _eLocalObject)
						.getAccessKeyDataElementCode());
		if (!txt.equals(_txtAccessKeyDataElementCode.getText())) {
			_txtAccessKeyDataElementCode.setText(txt);
		}
	}

}
