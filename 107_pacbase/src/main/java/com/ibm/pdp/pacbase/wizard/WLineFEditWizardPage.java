/*
 * Edits one data structure call (a PacWLineF) that belongs to a program or dialog entity, using a
 * two-column wizard page of label and field rows. The constructor stores the model object, the
 * call's current code and the owning entity; createControl then builds the rows, reading their
 * starting values from that object, so it must run after construction. Text fields are checked
 * when they lose focus and combos when they change selection, and each accepted value goes
 * straight into the model with no separate apply step. Every check overwrites the page's single
 * error message and completeness flag, so both reflect the most recently checked field.
 */
package com.ibm.pdp.pacbase.wizard;

import com.ibm.pdp.framework.graphictools.GraphicTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.views.PacDataUnitValidator;
import com.ibm.pdp.pacbase.views.PacDesignViewUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class WLineFEditWizardPage extends WizardPage {

	/**
	 * Widgets for the eight rows, created in createPanelForAttributes and read back by the focus
	 * and selection handlers.
	 */
	private Text _codeInProgram;
	private Text _textCobolPosition;
	private Text _textLineNumber;
	private Combo _comboOrganization;
	private Combo _comboFormatType;
	private Text _textSubScheme;
	private Combo _comboGeneratedDescriptionType;
	private Combo _comboCobolRecordLevel;

	/**
	 * English defaults, replaced from the plugin's resources by initNLS each time a page is
	 * constructed; being static, the new values are shared by every instance.
	 */
	private static String WLINEFEDITWIZARDPAGE_TITLE = "Modify the data structure call";
	private static String CODE_IN_PROGRAM = "Code in program";
	private static String COBOL_POSITION = "COBOL position";
	private static String LINE_NUMBER = "Line number";
	private static String ORGANIZATION = "Organization";
	private static String FORMAT_TYPE = "Format type";
	private static String SUB_SCHEME = "Sub scheme";
	private static String GENERATED_DESCRIPTION_TYPE = "Generated desc. type";
	private static String COBOL_RECORD_LEVEL = "Cobol record level";
	private static String ALPHANUM_RANGE = "must be in the range [0..9,A..Z,a..z]";
	private static String FORBIDDEN_VALUE = "is forbidden";
	private static String twoPoints = ":";
	
	private static final int SIZING_MARGIN = 20;

	/**
	 * Code the call had when the page opened; it fills the first field, is passed to the validator
	 * with the owning entity, and is what the first field falls back to when typed again in
	 * another case.
	 */
	private String _codeInPgm;
	private RadicalEntity _radicalEntity;

	private PacWLineF _wLineF;

	public WLineFEditWizardPage(String wLineFEditId, PacWLineF wLineF, String codeInProgram, RadicalEntity radicalEntity) {
		super(wLineFEditId);
		setTitle(WLINEFEDITWIZARDPAGE_TITLE);
		_codeInPgm = codeInProgram;
		_radicalEntity = radicalEntity;
		_wLineF = wLineF;
		initialisations();
	}

	/**
	 * Runs the text of the code field through a PacDataUnitValidator, which returns null when the
	 * text is acceptable or an error message otherwise; the message is shown prefixed with the
	 * field label and blocks the page.
	 */
	private boolean checkCodeInProgramValidity() {
		String stringValue = _codeInProgram.getText();
		IInputValidator wlineFValidator = new PacDataUnitValidator(_radicalEntity, _codeInPgm);
		String errorMessage = wlineFValidator.isValid(stringValue);
		if (errorMessage != null) {
			setErrorMessage(CODE_IN_PROGRAM + " : " + errorMessage );
			setPageComplete(false);
			return false;
		}
		setErrorMessage(null);
		setPageComplete(true);
		return true;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		// Two columns hold one label and one field per row, with a 20-pixel margin on every side.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginBottom = SIZING_MARGIN;
		gridLayout.marginTop = SIZING_MARGIN;
		gridLayout.marginLeft = SIZING_MARGIN;
		gridLayout.marginRight = SIZING_MARGIN;
		composite.setLayout(gridLayout);

		createPanelForAttributes(composite);

        // Set the help mechanism
        PdpPacbasePlugin.setHelpMechanism(parent, getContextId());

		setControl(composite);
	}

	/**
	 * Handles the code field: retyping the code the page opened with, in any case, is always
	 * accepted and writes that code back with its original case, so typing "ab" for an opening
	 * code "AB" stores "AB".
	 */
	protected void handle_textCodeInProgramFocusLost(FocusEvent event) {
		if (_codeInPgm.equalsIgnoreCase(_codeInProgram.getText())){
			// The original code typed back is valid, and goes back to the model after an edit.
			setErrorMessage(null);
			setPageComplete(true);
			_wLineF.getCommonDescription().setCodeInProgram(_codeInPgm);
			return;
		}
		// Any other text must pass the validator; when it fails, the model keeps its previous code
		// and the page stays incomplete.
		if (! checkCodeInProgramValidity()){
			return;
		}
		if (_wLineF != null) {
			// An accepted code is uppercased in both the field and the model, so "cd" becomes
			// "CD"; an empty string is left out of the model.
			String stringValue = _codeInProgram.getText().toUpperCase();	
			if (stringValue.length() > 0)
			{
				_codeInProgram.setText(stringValue);
				_wLineF.getCommonDescription().setCodeInProgram(stringValue);
			}
		}
	}

	/**
	 * Only letters and digits are accepted; on failure the field keeps its text, the model is not
	 * touched, and the page is blocked until a later check passes.
	 */
	protected void handle_textCobolPositionFocusLost(FocusEvent event) {
		String stringValue = "";
		if (! PacDesignViewUtil.isPurePacbaseAlphanumeric(_textCobolPosition.getText())){
			setErrorMessage(COBOL_POSITION + " " + ALPHANUM_RANGE);
			setPageComplete(false);
			return;
		}
		setErrorMessage(null);
		setPageComplete(true);
		// The field is uppercased before being compared with the model, so the model is written
		// only when the uppercase text differs, and the value it receives is always uppercase.
		_textCobolPosition.setText(_textCobolPosition.getText().toUpperCase());
		if (! _wLineF.getCobolPosition().equals(_textCobolPosition.getText())){
			_wLineF.setCobolPosition(_textCobolPosition.getText());
		}
	}

	protected void handle_textLineNumberFocusLost(FocusEvent event) {
		String stringValue = "";
		if (! PacDesignViewUtil.isPurePacbaseAlphanumeric(_textLineNumber.getText())){
			setErrorMessage(LINE_NUMBER + " " + ALPHANUM_RANGE);
			setPageComplete(false);
			return;
		}
		setErrorMessage(null);
		setPageComplete(true);
		_textLineNumber.setText(_textLineNumber.getText().toUpperCase());
		// The value is uppercased before the comparison, so the stored line number is always
		// uppercase when it changes.
		if (! _wLineF.getLineNumber().equals(_textLineNumber.getText())){
			_wLineF.setLineNumber(_textLineNumber.getText());
		}
	}

	private void createPanelForAttributes(Composite composite) {

		// 1st line
		GraphicTool.createLabel(composite, CODE_IN_PROGRAM + twoPoints);
		// Turning off horizontal grab keeps the short code fields at their natural width instead
		// of stretching across the page.
		_codeInProgram = GraphicTool.createTextField(composite, false, false);
		((GridData) _codeInProgram.getLayoutData()).grabExcessHorizontalSpace = false;
		_codeInProgram.setText(_codeInPgm);
		_codeInProgram.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				handle_textCodeInProgramFocusLost(e);
			}
		});

		// 2nd line
		GraphicTool.createLabel(composite, COBOL_POSITION + twoPoints);
		_textCobolPosition = GraphicTool.createTextField(composite, false, false);
		((GridData) _textCobolPosition.getLayoutData()).grabExcessHorizontalSpace = false;
		_textCobolPosition.setText(_wLineF.getCobolPosition());
		_textCobolPosition.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				handle_textCobolPositionFocusLost(e);
			}
		});

		// 3rd line
		GraphicTool.createLabel(composite, LINE_NUMBER + twoPoints);
		_textLineNumber = GraphicTool.createTextField(composite, false, false);
		((GridData) _textLineNumber.getLayoutData()).grabExcessHorizontalSpace = false;
		_textLineNumber.setText(_wLineF.getLineNumber());
		_textLineNumber.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				handle_textLineNumberFocusLost(e);
			}
		});

		// 4th line
		GraphicTool.createLabel(composite, FORMAT_TYPE + twoPoints);
		// Each combo is filled in VALUES order and then selected by the enum's integer value; the
		// handlers map the selection index back with get(index), so an item's index doubles as its
		// value.
		_comboFormatType = GraphicTool.createCombo(composite);
		loadCombo(_comboFormatType, PacFormatTypeValues.VALUES, PacFormatTypeValues.class);
		_comboFormatType.select(_wLineF.getCommonDescription().getFormatType().getValue());
		_comboFormatType.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handle_comboFormatTypeSelected(event);
			}
		});
		
		// 5th line
		GraphicTool.createLabel(composite, GENERATED_DESCRIPTION_TYPE + twoPoints);
		_comboGeneratedDescriptionType = GraphicTool.createCombo(composite);
		loadCombo(_comboGeneratedDescriptionType, PacGeneratedDescriptionTypeValues.VALUES, PacGeneratedDescriptionTypeValues.class);
		_comboGeneratedDescriptionType.select(_wLineF.getCommonDescription().getGeneratedDescriptionType().getValue());
		_comboGeneratedDescriptionType.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handle_comboGeneratedDescriptionTypeSelected(event);
			}
		});
	
		// 6th line
		GraphicTool.createLabel(composite, COBOL_RECORD_LEVEL + twoPoints);
		_comboCobolRecordLevel = GraphicTool.createCombo(composite);
		loadCombo(_comboCobolRecordLevel, PacCobolRecordLevelValues.VALUES, PacCobolRecordLevelValues.class);
		_comboCobolRecordLevel.select(_wLineF.getCommonDescription().getCobolRecordLevel().getValue());
		_comboCobolRecordLevel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handle_comboCobolRecordLevelSelected(event);
			}
		});
	
		// 7th line
		GraphicTool.createLabel(composite, ORGANIZATION + twoPoints);
		_comboOrganization = GraphicTool.createCombo(composite);
		loadCombo(_comboOrganization, PacOrganizationValues.VALUES, PacOrganizationValues.class);
		_comboOrganization.select(_wLineF.getCommonDescription().getOrganization().getValue());
		_comboOrganization.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handle_comboOrganizationSelected(event);
			}
		});

		// 8th line
		GraphicTool.createLabel(composite, SUB_SCHEME + twoPoints);
		_textSubScheme = GraphicTool.createTextField(composite, false, false);
		_textSubScheme.setText(_wLineF.getCommonDescription().getSubScheme());
		_textSubScheme.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				handle_textSubSchemeFocusLost(e);
			}
		});
 }

	private void createDummyLabelToInsertSpace(Composite composite) {
		GraphicTool.createLabel(composite, "");
	}
	
	/**
	 * Help context id passed to setHelpMechanism in createControl.
	 */
	private String getContextId()
	{
		return "Design_DS_call";
	}
	
	private PacWLineF getPacWLineF(String codeInProgram) {
		EList wLinesFList;
		if (_radicalEntity instanceof PacProgram) {
			wLinesFList = ((PacProgram) _radicalEntity).getWLines();
		}
		else if (_radicalEntity instanceof PacAbstractDialog) {
			wLinesFList = ((PacAbstractDialog) _radicalEntity).getWLines();
		}
		else {
			return null;
		}
		for (int i = 0, l = wLinesFList.size(); i < l; i++) {
			Object wLineObject = wLinesFList.get(i);
			if (wLineObject instanceof PacWLineF) {
				PacWLineF wLineF = (PacWLineF) wLineObject;
				if (wLineF.getCommonDescription().getCodeInProgram().equals(codeInProgram)) {
					return wLineF;
				}
			}
		}
		return null;
	}

	/**
	 * The W organization cannot be chosen: the combo still shows it, but the model keeps its
	 * previous organization and the page stays incomplete until another value is selected.
	 */
	private void handle_comboOrganizationSelected(SelectionEvent event) {
		PacOrganizationValues organization = PacOrganizationValues.get(_comboOrganization.getSelectionIndex());
		String stringValue = "";
		if (organization == PacOrganizationValues._W_LITERAL) {
			setErrorMessage(ORGANIZATION  + " " + PacOrganizationValues._W_LITERAL + " " + FORBIDDEN_VALUE);
			setPageComplete(false);
			return;
		}
		setErrorMessage(null);
		setPageComplete(true);
		_wLineF.getCommonDescription().setOrganization(organization);
	}

	/**
	 * Format type, generated description type and record level take any listed value and are
	 * written to the model with no check.
	 */
	private void handle_comboFormatTypeSelected(SelectionEvent event) {
		PacFormatTypeValues formatType = PacFormatTypeValues.get(_comboFormatType.getSelectionIndex());
		_wLineF.getCommonDescription().setFormatType(formatType);
	}

	private void handle_comboGeneratedDescriptionTypeSelected(SelectionEvent event) {
		PacGeneratedDescriptionTypeValues generatedDescriptionType = PacGeneratedDescriptionTypeValues.get(_comboGeneratedDescriptionType.getSelectionIndex());
		_wLineF.getCommonDescription().setGeneratedDescriptionType(generatedDescriptionType);
	}

	private void handle_comboCobolRecordLevelSelected(SelectionEvent event) {
		PacCobolRecordLevelValues cobolRecordLevel = PacCobolRecordLevelValues.get(_comboCobolRecordLevel.getSelectionIndex());
		_wLineF.getCommonDescription().setCobolRecordLevel(cobolRecordLevel);
	}

	/**
	 * The sub scheme is stored exactly as typed, with no case change or check, and only when it
	 * differs from the model's current value.
	 */
	private void handle_textSubSchemeFocusLost(FocusEvent event) {
		String stringValue = _textSubScheme.getText(); // no toUpperCase required
		if (!_wLineF.getCommonDescription().getSubScheme().equals(stringValue)) {
			_wLineF.getCommonDescription().setSubScheme(stringValue);
		}
	}

	public static final String ID = "com.ibm.pdp.pacbase.wizard.WLineFEditWizardPage";

	private void initialisations() {
		initNLS();
	}

	// Initialize message string
	private void initNLS() {
		// Resource keys are the simple class name, a dot and the field name, for example
		// "WLineFEditWizardPage.ORGANIZATION".
		String classPrefix = WLineFEditWizardPage.class.getSimpleName() + ".";
		WLINEFEDITWIZARDPAGE_TITLE = PdpPacbasePlugin.getString(classPrefix + "WLINEFEDITWIZARDPAGE_TITLE");
		CODE_IN_PROGRAM = PdpPacbasePlugin.getString(classPrefix + "CODE_IN_PROGRAM");
		COBOL_POSITION = PdpPacbasePlugin.getString(classPrefix + "COBOL_POSITION");
		LINE_NUMBER = PdpPacbasePlugin.getString(classPrefix + "LINE_NUMBER");
		ORGANIZATION = PdpPacbasePlugin.getString(classPrefix + "ORGANIZATION");
		FORMAT_TYPE = PdpPacbasePlugin.getString(classPrefix + "FORMAT_TYPE");
		SUB_SCHEME = PdpPacbasePlugin.getString(classPrefix + "SUB_SCHEME");
		GENERATED_DESCRIPTION_TYPE = PdpPacbasePlugin.getString(classPrefix + "GENERATED_DESCRIPTION_TYPE");
		COBOL_RECORD_LEVEL = PdpPacbasePlugin.getString(classPrefix + "COBOL_RECORD_LEVEL");
		ALPHANUM_RANGE = PdpPacbasePlugin.getString(classPrefix + "ALPHANUM_RANGE");
		FORBIDDEN_VALUE = PdpPacbasePlugin.getString(classPrefix + "FORBIDDEN_VALUE");
	}

	/**
	 * Adds one translated label per enumerator and shows every item without scrolling; selecting
	 * item 0 here is a default that the caller then replaces with the model's value.
	 */
	private void loadCombo(Combo combo, List comboValues, Class myClass) {
		for (Iterator i = comboValues.iterator(); i.hasNext();) {
			AbstractEnumerator v = (AbstractEnumerator) i.next();
			combo.add(PacEnumerationLabel.getString(myClass, v.getName()));
		}
		combo.setVisibleItemCount(comboValues.size());
		combo.select(0);
	}

	public void performFinishTreatment() {
	}

}
