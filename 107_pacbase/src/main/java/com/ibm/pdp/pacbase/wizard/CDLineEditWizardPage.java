/*
 * Builds one wizard page for editing a single file-description line of a program, and writes each
 * change straight into that model object as the user works. The constructor loads localized texts
 * and stores the line, the program and the line's starting code. createControl then lays out the
 * code and external-name rows, the organization, usage and other groups, and a group of further
 * attributes. Each text field pushes its value into the line when it loses focus, and each combo
 * does so when its selection changes; some fields are validated first. All check methods share the
 * page's error message and completion flag, so the most recent check decides both.
 */
package com.ibm.pdp.pacbase.wizard;

import com.ibm.pdp.framework.graphictools.GraphicTool;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.views.PacDataUnitValidator;
import com.ibm.pdp.pacbase.views.PacDesignViewUtil;

import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Widget fields stay null until createControl runs, and the listeners that read them are attached
 * there, so no handler can run before its widget exists.
 */
public class CDLineEditWizardPage extends WizardPage {

	/**
	 * Controls of the top rows and of the organization, usage and other groups; handlers read
	 * their current text or selection back from them instead of caching values.
	 */
	private Text _codeInProgram;
	private Text _textFileExternalName;
	private Combo _comboBlockMode;
	private Text _textBreakLevel;
	private Text _textSyncLevel;
	private Text _textSortKeys;
	private Combo _comboOrganization;
	private Combo _comboAccessMode;
	private Combo _comboIOMode;
	private Combo _comboUnitType;
	private Combo _comboUsage;
	private Combo _comboFormatType;
	private Text _textSubScheme;
	private Combo _comboGeneratedDescriptionType;
	private Combo _comboCobolRecordLevel;
	/**
	 * Label and message texts start with built-in defaults and are not final because initNLS
	 * replaces them with localized strings; since they are static, each new page overwrites them
	 * for every instance.
	 */
	private static String CODE_IN_PROGRAM = "Code in program";
	private static String EXTERNAL_NAME = "File external name";
	private static String ORGANIZATION_HEADER = "Organization definition";
	private static String ORGANIZATION = "Organization";
	private static String ACCESS_MODE = "Access mode";
	private static String BLOCK_MODE = "Recording mode";
	private static String IO_MODE = "Input/Output";

	private static String UNIT_TYPE = "Unit type";

	private static String USAGE_HEADER = "Usage definition";

	private static String BREAK_LEVEL = "Break level";

	private static String SYNC_LEVEL = "Sync level";

	private static String USAGE = "Usage";

	private static String SORT_KEYS = "Sort keys";

	private static String OTHERS_HEADER = "Others";

	private static String FORMAT_TYPE = "Format type";

	private static String SUB_SCHEME = "Sub scheme";

	private static String GENERATED_DESCRIPTION_TYPE = "Generated desc. type";

	private static String COBOL_RECORD_LEVEL = "Cobol record level";
	private static String CDLINEEDITWIZARDPAGE_TITLE = "Modify the file parameters";
	/**
	 * NUM_REQUIRED, NUM_RANGE and ALPHANUM_RANGE are appended after a field label to form the page
	 * error message, for example BREAK_LEVEL + ", " + SYNC_LEVEL + " " + NUM_RANGE.
	 */
	private static String NUM_REQUIRED = "must be numeric";
	private static String NUM_RANGE = "must be in the range [0..9]";
	private static String ALPHANUM_RANGE = "must be in the range [0..9,A..Z,a..z]";

	/**
	 * Appended to a label only where the label and its control share a row; the column headers
	 * inside the organization, usage and other groups are created without it.
	 */
	private static String twoPoints = ":";

	/**
	 * Margin in pixels applied to all four sides of the page's outer grid.
	 */
	private static final int SIZING_MARGIN = 20;

	/**
	 * Code the line had when the page opened; the code field is compared against it on focus loss,
	 * and it is handed to PacDataUnitValidator together with the program.
	 */
	private String _codeInPgm;
	/**
	 * Program that owns the line; the code validator is built from it and
	 * getPacCDLineDataStructure searches its CD lines.
	 */
	private PacProgram _program;
	/**
	 * Line edited in place: every handler writes directly into it, so changes take effect as the
	 * user moves between controls, not on finish. Many handlers act only when it is a
	 * PacCDLineDataStructure.
	 */
	private PacAbstractCDLine _abstractCDLine;
	/**
	 * Controls for the attributes built by createCDLineRarelyModifiedAttributesGroup, all read
	 * from and written to the line as a PacCDLineDataStructure except the COBOL position.
	 */
	private Text _textBlockFactor;
	private Combo _comboBlockType;
	private Text _textResultDataStructureCode;
	private Text _textSourceDataStructureCode;
	private Text _textTransactionBreakLevel;
	private Text _textPhysicalUnitType;
	private Combo _comboPhysicalUnitTypeComplement;
	private Text _textCobolPosition;
	private Text _textFileStatus;
	private Text _textAccessKeyDataElementCode;
	private Text _textRecordTypeDataElementCode;
	private static String BLOCK_FACTOR = "Block factor";
	private static String BLOCK_TYPE = "Block type";
	private static String RESULT_DATA_STRUCTURE_CODE = "Result Data Structure";
	private static String SOURCE_DATA_STRUTURE_CODE = "Source Data Structure";
	private static String TRANSACTION_BREAK_LEVEL = "Transaction break level";
	private static String PHYSICAL_UNIT_TYPE = "Physical unit type";
	private static String PHYSICAL_UNIT_TYPE_COMPLEMENT = "Complement";
	private static String COBOL_POSITION = "COBOL position";
	private static String FILE_STATUS = "File status";
	private static String ACCESS_KEY_DATA_ELEMENT_CODE = "Access key Data Element";
	private static String RECORD_TYPE_DATA_ELEMENT_CODE = "Record type Data Element";
	private static String ADVANCED_ATTRIBUTES = "Advanced attributes";
	/**
	 * Default message shown when usage and I/O mode are incompatible; initNLS replaces it like the
	 * other texts.
	 */
	private static String INCOMPATIBLE_OPEN_AND_USAGE = "Ouverture et utilisation incompatibles";

    /**
	 * The Page id
	 */
	public final static String ID = "com.ibm.pdp.pacbase.wizard.CDLineEditWizardPage";

	/**
	 * Constructor for CDLineEditWizardPage.
	 * 
	 * @param pageName
	 */
	public CDLineEditWizardPage (String pageName, PacCDLineDataStructure input, String codeInPgm, PacProgram _program) {
		super(pageName);
		// Init NLS
		initNLS();
		// Runs after initNLS so the title uses the localized text rather than the built-in
		// default.
		setTitle(CDLINEEDITWIZARDPAGE_TITLE);
		setCodeInPgm(codeInPgm);
		setProgram(_program);
		// The line is kept as its abstract type, so later code checks instanceof before it touches
		// attributes that exist only on a data-structure line.
		_abstractCDLine = input;

	}

	/**
	 * Finish hook; this page has nothing to do on finish.
	 */
	public void performFinishTreatment() {


	}

	/**
	 * Validates one break or sync level string; both fields use it, so the message names both
	 * labels. Empty text or any non-digit character gives NUM_REQUIRED, and a digit-only value is
	 * parsed and must lie in 0..9. Example: "7" passes and clears the error; "12" passes the digit
	 * scan, parses to 12 and fails with NUM_RANGE; "-1" fails the digit scan on '-'.
	 */
	private boolean checkBreakOrSyncValidity(String str) {
		String errorMessage = "";
		if (str.length() == 0){
			errorMessage = BREAK_LEVEL + ", " + SYNC_LEVEL + " " + NUM_REQUIRED;
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return false;
		}
		for (int i=0; i<str.length() ; i++){
			char c = str.charAt(i);
			if (!Character.isDigit(c)){
				errorMessage = BREAK_LEVEL + ", " + SYNC_LEVEL + " " + NUM_REQUIRED;
				setErrorMessage(errorMessage);
				setPageComplete(false);
				return false;
			}
		}
		// Only digits reach this parse, so the range test is what rejects multi-digit values such
		// as "10"; leading zeros such as "09" parse to 9 and pass.
		int num = new Integer(str).intValue();
		if (num <0 || num > 9){
			errorMessage = BREAK_LEVEL + ", " + SYNC_LEVEL + " " + NUM_RANGE;
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return false;
		}
		else {
			// Clearing the message and marking the page complete here also hides any error left by
			// another field's earlier check.
			setErrorMessage(null);
			setPageComplete(true);
			return true;
		}

	}

	/**
	 * A new PacDataUnitValidator is built on each call from the program and the original code. A
	 * non-null message from isValid is prefixed with the field label and blocks completion; null
	 * clears the error.
	 */
	private boolean checkCodeInProgramValidity() {
		String alphaNum = _codeInProgram.getText();
		IInputValidator validator = new PacDataUnitValidator(_program, _codeInPgm);

		String errorMessage = validator.isValid(alphaNum);
		if (errorMessage != null) {
			errorMessage = CODE_IN_PROGRAM + " : " + errorMessage;
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return false;
		} else {
			setErrorMessage(null);
			setPageComplete(true);
			return true;
		}
	}

	/**
	 * Accepts the external name only when PacDesignViewUtil.isPurePacbaseAlphanumeric does;
	 * otherwise it shows the label with ALPHANUM_RANGE and marks the page incomplete.
	 */
	private boolean checkExternalNameValidity() {
		String alphaNum = _textFileExternalName.getText();
		String errorMessage = "";
		if (!PacDesignViewUtil.isPurePacbaseAlphanumeric(alphaNum)){
			errorMessage = EXTERNAL_NAME + " " + ALPHANUM_RANGE;
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return false;
		}
		else {
			setErrorMessage(null);
			setPageComplete(true);
			return true;
		}
	}

	/**
	 * Same rule as for the external name, applied to the sort-keys text.
	 */
	private boolean checkSortKeysValidity() {
		String alphaNum = _textSortKeys.getText();
		String errorMessage = "";
		if (!PacDesignViewUtil.isPurePacbaseAlphanumeric(alphaNum)){
			errorMessage = SORT_KEYS + " " + ALPHANUM_RANGE;
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return false;
		}
		else {
			setErrorMessage(null);
			setPageComplete(true);
			return true;
		}
	}
	
	/**
	 * Reads both combos, maps each selection to its enumerator and compares the numeric values.
	 * I/O mode 0 allows usages 0, 2, 5, 6, 7 and 8; mode 1 allows 1, 3, 4, 9, 10 and 11; any other
	 * mode accepts any usage. Example: mode 0 with usage 5 passes; mode 1 with usage 5 fails and
	 * shows INCOMPATIBLE_OPEN_AND_USAGE.
	 */
	private boolean checkUsageWithIOMode() {
		
		String errorMessage = "";
		// The selection index is passed where get expects an enumerator value. This relies on each
		// value equalling its position in VALUES, the same assumption the combos make when they
		// are selected by getValue().
		int usageValue = PacUsageValues.get(_comboUsage.getSelectionIndex()).getValue();
		int ioModeValue = PacIOModeValues.get(_comboIOMode.getSelectionIndex()).getValue();
			
		// I/O modes 0 and 1 each accept only a fixed set of usage values
		if ((ioModeValue == 0 &&
				usageValue != 0 &&
				usageValue != 5 &&
				usageValue != 6 &&
				usageValue != 7 &&
				usageValue != 8 &&
				usageValue != 2)
				||(ioModeValue == 1 &&
						usageValue != 1 &&
						usageValue != 4 &&
						usageValue != 3 &&
						usageValue != 9 &&
						usageValue != 10 &&
						usageValue != 11)){
				errorMessage = INCOMPATIBLE_OPEN_AND_USAGE;
				setErrorMessage(errorMessage);
				setPageComplete(false);
				return false;

			}
		else {
			setErrorMessage(null);
			setPageComplete(true);
			return true;
		}

	}
	
	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		// Three columns: a label followed by a control spanning two columns, which fills one row
		// for the code and external-name fields.
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.marginBottom = SIZING_MARGIN;
		gridLayout.marginTop = SIZING_MARGIN;
		gridLayout.marginLeft = SIZING_MARGIN;
		gridLayout.marginRight = SIZING_MARGIN;
		composite.setLayout(gridLayout);

		// Controls and groups are added in this order and flow through the three-column grid, so
		// changing the order moves them on screen.
		createCDLineAdvancedAttributesGroup(composite);
		createCDLineRarelyModifiedAttributesGroup(composite);

		// Help
		PdpPacbasePlugin.setHelpMechanism(parent, getContextId());

		// Set the dialog control
		setControl(composite);

	}
	
	/**
	 * Creates the upper part of the page: the code and external-name rows, a spacer cell, then the
	 * organization, usage and other groups.
	 */
	private void createCDLineAdvancedAttributesGroup(Composite composite){

		createCodeInProgram(composite);
		createFileExternalNameInformation(composite);
		// Occupies one grid cell with an empty label, which shifts where the following groups are
		// placed in the grid.
		createDummyLabelToInsertSpace(composite);
		createOrganizationGroup(composite);
		createUsageGroup(composite);
		createDescriptionGroup(composite);
		
	}

	
	/**
	 * Builds the group titled ADVANCED_ATTRIBUTES with eleven label-and-control pairs read from
	 * the line as a PacCDLineDataStructure. Each control is filled from the line and gets a
	 * listener that calls the matching handle_ method.
	 */
	private void createCDLineRarelyModifiedAttributesGroup(Composite composite){
		
		createDummyLabelToInsertSpace(composite);

		PacCDLineDataStructure pacCDLineDataStructure = null;
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
		}
		int numberOfColumns = 6;
		Group attributesGroup = GraphicTool.createGroup(composite, numberOfColumns, 3, ADVANCED_ATTRIBUTES);
		GridData gd_1;
	
		GraphicTool.createLabel(attributesGroup, BLOCK_FACTOR + twoPoints);
		_textBlockFactor = GraphicTool.createTextField(attributesGroup, false, false);
		// Narrow fields turn off grabExcessHorizontalSpace on the GridData that GraphicTool
		// attached, so they keep their preferred width; the source data structure, physical unit
		// type and access key fields keep the default.
		gd_1 = (GridData)_textBlockFactor.getLayoutData();
		gd_1.grabExcessHorizontalSpace = false;
		// Numeric attributes are shown through string concatenation, so a block factor of 0
		// appears as "0".
		_textBlockFactor.setText(pacCDLineDataStructure.getBlockFactor()+"");
		_textBlockFactor.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textBlockFactorFocusLost(e);
			}
		});

		GraphicTool.createLabel(attributesGroup, BLOCK_TYPE + twoPoints);
		_comboBlockType = GraphicTool.createCombo(attributesGroup);
		loadCombo(_comboBlockType, PacBlockTypeValues.VALUES, PacBlockTypeValues.class);
		// The stored enumerator's value is used as the combo index, which replaces the index 0
		// chosen by loadCombo.
		_comboBlockType.select(pacCDLineDataStructure.getBlockType().getValue());
		_comboBlockType.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboBlockTypeSelected(ex);
			}
		});

		GraphicTool.createLabel(attributesGroup, RESULT_DATA_STRUCTURE_CODE + twoPoints);
		_textResultDataStructureCode = GraphicTool.createTextField(attributesGroup, false, false);
		gd_1 = (GridData)_textResultDataStructureCode.getLayoutData();
		gd_1.grabExcessHorizontalSpace = false;
		_textResultDataStructureCode.setText(pacCDLineDataStructure.getResultDataStructureCode());
		_textResultDataStructureCode.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textResultDataStructureCodeFocusLost(e);
			}
		});
		
		GraphicTool.createLabel(attributesGroup, SOURCE_DATA_STRUTURE_CODE + twoPoints);
		_textSourceDataStructureCode = GraphicTool.createTextField(attributesGroup, false, false);
		_textSourceDataStructureCode.setText(pacCDLineDataStructure.getSourceDataStructureCode());
		_textSourceDataStructureCode.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textSourceDataStructureCodeFocusLost(e);
			}
		});
		
		GraphicTool.createLabel(attributesGroup, TRANSACTION_BREAK_LEVEL + twoPoints);
		_textTransactionBreakLevel = GraphicTool.createTextField(attributesGroup, false, false);
		gd_1 = (GridData)_textTransactionBreakLevel.getLayoutData();
		gd_1.grabExcessHorizontalSpace = false;
		_textTransactionBreakLevel.setText(pacCDLineDataStructure.getTransactionBreakLevel()+"");
		_textTransactionBreakLevel.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textTransactionBreakLevelFocusLost(e);
			}
		});
		
		GraphicTool.createLabel(attributesGroup, PHYSICAL_UNIT_TYPE + twoPoints);
		_textPhysicalUnitType = GraphicTool.createTextField(attributesGroup, false, false);
		_textPhysicalUnitType.setText(pacCDLineDataStructure.getPhysicalUnitType());
		_textPhysicalUnitType.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textPhysicalUnitTypeFocusLost(e);
			}
		});
		
		GraphicTool.createLabel(attributesGroup, COBOL_POSITION + twoPoints);
		_textCobolPosition = GraphicTool.createTextField(attributesGroup, false, false);
		gd_1 = (GridData)_textCobolPosition.getLayoutData();
		gd_1.grabExcessHorizontalSpace = false;
		_textCobolPosition.setText(pacCDLineDataStructure.getCobolPosition());
		_textCobolPosition.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textCobolPositionFocusLost(e);
			}
		});
		
		GraphicTool.createLabel(attributesGroup, PHYSICAL_UNIT_TYPE_COMPLEMENT + twoPoints);
		_comboPhysicalUnitTypeComplement = GraphicTool.createCombo(attributesGroup);
		loadCombo(_comboPhysicalUnitTypeComplement, PacPhysicalUnitTypeComplementValues.VALUES, PacPhysicalUnitTypeComplementValues.class);
		_comboPhysicalUnitTypeComplement.select(pacCDLineDataStructure.getPhysicalUnitTypeComplement().getValue());
		_comboPhysicalUnitTypeComplement.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboPhysicalUnitTypeComplementSelected(ex);
			}
		});
		
		GraphicTool.createLabel(attributesGroup, FILE_STATUS + twoPoints);
		_textFileStatus = GraphicTool.createTextField(attributesGroup, false, false);
		gd_1 = (GridData)_textFileStatus.getLayoutData();
		gd_1.grabExcessHorizontalSpace = false;
		_textFileStatus.setText(pacCDLineDataStructure.getFileStatus());
		_textFileStatus.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textFileStatusFocusLost(e);
			}
		});
		
		GraphicTool.createLabel(attributesGroup, ACCESS_KEY_DATA_ELEMENT_CODE + twoPoints);
		_textAccessKeyDataElementCode = GraphicTool.createTextField(attributesGroup, false, false);
		_textAccessKeyDataElementCode.setText(pacCDLineDataStructure.getAccessKeyDataElementCode());
		_textAccessKeyDataElementCode.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textAccessKeyDataElementCodeFocusLost(e);
			}
		});
		
		GraphicTool.createLabel(attributesGroup, RECORD_TYPE_DATA_ELEMENT_CODE + twoPoints);
		_textRecordTypeDataElementCode = GraphicTool.createTextField(attributesGroup, false, false);
		gd_1 = (GridData)_textRecordTypeDataElementCode.getLayoutData();
		gd_1.grabExcessHorizontalSpace = false;
		_textRecordTypeDataElementCode.setText(pacCDLineDataStructure.getRecordTypeDataElementCode());
		_textRecordTypeDataElementCode.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textRecordTypeDataElementCodeFocusLost(e);
			}
		});
		
	}

	/**
	 * Writes the enumerator for the selected index; nothing happens for lines that are not
	 * PacCDLineDataStructure.
	 */
	protected void handle_comboBlockTypeSelected(SelectionEvent ex) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			((PacCDLineDataStructure) _abstractCDLine).setBlockType(PacBlockTypeValues.get(_comboBlockType.getSelectionIndex()));
		}
	}

	protected void handle_comboPhysicalUnitTypeComplementSelected(SelectionEvent ex) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			((PacCDLineDataStructure) _abstractCDLine).setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues.get(_comboPhysicalUnitTypeComplement.getSelectionIndex()));
		}
	}

	/**
	 * This handler and the similar text handlers below compare with equalsIgnoreCase, so an edit
	 * that only changes letter case ("ab" to "AB") is not written. Otherwise the text is stored
	 * exactly as typed, with no uppercasing and no validation.
	 */
	protected void handle_textRecordTypeDataElementCodeFocusLost(FocusEvent e) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			if (!pacCDLineDataStructure.getRecordTypeDataElementCode().equalsIgnoreCase(_textRecordTypeDataElementCode.getText())) {
				pacCDLineDataStructure.setRecordTypeDataElementCode(_textRecordTypeDataElementCode.getText());
			}
		}
	}

	protected void handle_textAccessKeyDataElementCodeFocusLost(FocusEvent e) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			if (!pacCDLineDataStructure.getAccessKeyDataElementCode().equalsIgnoreCase(_textAccessKeyDataElementCode.getText())) {
				pacCDLineDataStructure.setAccessKeyDataElementCode(_textAccessKeyDataElementCode.getText());
			}
		}
	}

	protected void handle_textFileStatusFocusLost(FocusEvent e) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			if (!pacCDLineDataStructure.getFileStatus().equalsIgnoreCase(_textFileStatus.getText())) {
				pacCDLineDataStructure.setFileStatus(_textFileStatus.getText());
			}
		}
	}

	/**
	 * Unlike its neighbours, this handler writes through the abstract line without a type check,
	 * because PacAbstractCDLine itself offers getCobolPosition and setCobolPosition.
	 */
	protected void handle_textCobolPositionFocusLost(FocusEvent e) {
		if (!_abstractCDLine.getCobolPosition().equalsIgnoreCase(_textCobolPosition.getText())) {
			_abstractCDLine.setCobolPosition(_textCobolPosition.getText());
		}
	}

	protected void handle_textPhysicalUnitTypeFocusLost(FocusEvent e) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			if (!pacCDLineDataStructure.getPhysicalUnitType().equalsIgnoreCase(_textPhysicalUnitType.getText())) {
				pacCDLineDataStructure.setPhysicalUnitType(_textPhysicalUnitType.getText());
			}
		}
	}

	protected void handle_textSourceDataStructureCodeFocusLost(FocusEvent e) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			if (!pacCDLineDataStructure.getSourceDataStructureCode().equalsIgnoreCase(_textSourceDataStructureCode.getText())) {
				pacCDLineDataStructure.setSourceDataStructureCode(_textSourceDataStructureCode.getText());
			}
		}
	}

	/**
	 * Same parsing rule as the block factor: text that does not parse as an int shows an error
	 * message and is not stored.
	 */
	protected void handle_textTransactionBreakLevelFocusLost(FocusEvent e) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			int value;
			try {
				// parseInt accepts a sign and any int, so "-3" is stored as -3; no 0..9 range
				// applies here, unlike the break and sync levels.
				value = Integer.parseInt(_textTransactionBreakLevel.getText());
			} catch (NumberFormatException ex) {
				setErrorMessage(TRANSACTION_BREAK_LEVEL + " " + NUM_REQUIRED);
				setPageComplete(false);
				return;
			}
			setErrorMessage(null);
			setPageComplete(true);
			if (pacCDLineDataStructure.getTransactionBreakLevel() != value) {
				pacCDLineDataStructure.setTransactionBreakLevel(value);
			}
		}
	}

	protected void handle_textResultDataStructureCodeFocusLost(FocusEvent e) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			if (!pacCDLineDataStructure.getResultDataStructureCode().equalsIgnoreCase(_textResultDataStructureCode.getText())) {
				pacCDLineDataStructure.setResultDataStructureCode(_textResultDataStructureCode.getText());
			}
		}
	}

	/**
	 * The text must parse as an int. Empty or non-numeric text shows an error message and is not
	 * stored. The model is written only when the number differs.
	 */
	protected void handle_textBlockFactorFocusLost(FocusEvent e) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			int value;
			try {
				// As with the transaction break level, a leading sign is accepted and no range is
				// enforced; a successful parse also clears any error set by another field.
				value = Integer.parseInt(_textBlockFactor.getText());
			} catch (NumberFormatException ex) {
				setErrorMessage(BLOCK_FACTOR + " " + NUM_REQUIRED);
				setPageComplete(false);
				return;
			}
			setErrorMessage(null);
			setPageComplete(true);
			if (pacCDLineDataStructure.getBlockFactor() != value) {
				pacCDLineDataStructure.setBlockFactor(value);
			}
		}
	}
	
	/**
	 * Builds the group with format type, sub scheme, generated description type and COBOL record
	 * level. All four are read from and written to the line's common description, so they apply to
	 * every line type.
	 */
	private void createDescriptionGroup(Composite definitionComposite) {
		Group descriptionGroup = GraphicTool.createGroup(definitionComposite, 4, 3, OTHERS_HEADER);

		GraphicTool.createLabel(descriptionGroup, FORMAT_TYPE);
		GraphicTool.createLabel(descriptionGroup, SUB_SCHEME);
		GraphicTool.createLabel(descriptionGroup, GENERATED_DESCRIPTION_TYPE);
		GraphicTool.createLabel(descriptionGroup, COBOL_RECORD_LEVEL);

		_comboFormatType = GraphicTool.createCombo(descriptionGroup);
		loadCombo(_comboFormatType, PacFormatTypeValues.VALUES, PacFormatTypeValues.class);
		_comboFormatType.select(_abstractCDLine.getCommonDescription().getFormatType().getValue());
		_comboFormatType.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboFormatTypeSelected(ex);
			}
		});

		_textSubScheme = GraphicTool.createTextField(descriptionGroup, false, false);
		_textSubScheme.setText(_abstractCDLine.getCommonDescription().getSubScheme());
		_textSubScheme.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textSubSchemeFocusLost(e);
			}
		});

		_comboGeneratedDescriptionType = GraphicTool.createCombo(descriptionGroup);
		loadCombo(_comboGeneratedDescriptionType, PacGeneratedDescriptionTypeValues.VALUES, PacGeneratedDescriptionTypeValues.class);
		_comboGeneratedDescriptionType.select(_abstractCDLine.getCommonDescription().getGeneratedDescriptionType().getValue());
		_comboGeneratedDescriptionType.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboGeneratedDescriptionTypeSelected(ex);
			}
		});

		_comboCobolRecordLevel = GraphicTool.createCombo(descriptionGroup);
		loadCombo(_comboCobolRecordLevel, PacCobolRecordLevelValues.VALUES, PacCobolRecordLevelValues.class);
		_comboCobolRecordLevel.select(_abstractCDLine.getCommonDescription().getCobolRecordLevel().getValue());
		_comboCobolRecordLevel.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboCobolRecordLevelSelected(ex);
			}
		});
	}

	/**
	 * Adds a label and a bordered text field spanning two columns, which fills one row of the
	 * three-column grid; the field starts with the original code.
	 */
	private void createCodeInProgram(Composite parent) {

		Label result = new Label(parent, SWT.NONE);
		result.setText(CODE_IN_PROGRAM + twoPoints);
		_codeInProgram = new Text(parent, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		_codeInProgram.setLayoutData(gd);
		_codeInProgram.setText(_codeInPgm);
		_codeInProgram.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				// Text equal to the original code, ignoring case, counts as unchanged. The model's
				// code is reset to the original if it differs, and the field text is left as
				// typed. Example: with original "F1", typing "f1" keeps "F1" in the model and
				// skips the validator.
				if (_codeInPgm.equalsIgnoreCase(_codeInProgram.getText())){
					if (_abstractCDLine != null && !_codeInPgm.equals(_abstractCDLine.getCommonDescription().getCodeInProgram())) {
						_abstractCDLine.getCommonDescription().setCodeInProgram(_codeInPgm);
					}
					return;
				}
				
				// A rejected code leaves the model untouched and keeps the validator's message on
				// the page.
				if (!checkCodeInProgramValidity()){
					return;
				}
				
				// A new code is uppercased before it is shown and stored. An empty result is not
				// written, so clearing the field keeps the previous code in the model. Example:
				// "f2" becomes "F2" in both the field and the common description.
				PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
				if (pacCDLineDataStructure != null) {

					String modifiedCodeInProgrameString = _codeInProgram.getText().toUpperCase();

					if (modifiedCodeInProgrameString.length() > 0) {
						_codeInProgram.setText(modifiedCodeInProgrameString);
						pacCDLineDataStructure.getCommonDescription().setCodeInProgram(modifiedCodeInProgrameString);
					}
				}
			}});
	}

	private void createDummyLabelToInsertSpace(Composite composite) {
		GraphicTool.createLabel(composite, "");
	}

	/**
	 * Adds a label and a two-column text field showing the line's external name, or an empty
	 * string when that name is null or empty.
	 */
	private void createFileExternalNameInformation(Composite definitionComposite) {

		Label result = new Label(definitionComposite, SWT.NONE);
		result.setText(EXTERNAL_NAME + twoPoints);
		_textFileExternalName = new Text(definitionComposite, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		_textFileExternalName.setLayoutData(gd);

		String textExternalNameString = "";
		String externalNameString = getExternalName();
		if (externalNameString != null && externalNameString.length() > 0) {
			textExternalNameString = externalNameString;
			_textFileExternalName.setText(textExternalNameString);
		} else {
			_textFileExternalName.setText("");
		}

		_textFileExternalName.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				// Once the alphanumeric check passes, the text is uppercased, put back into the
				// field and stored. An empty field is not stored, so the previous external name
				// stays in the model.
				if (!checkExternalNameValidity()){
					return;
				}
				PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
				if (pacCDLineDataStructure != null) {

					String modifiedExternalNameString = _textFileExternalName.getText().toUpperCase();

					if (modifiedExternalNameString.length() > 0) {
						_textFileExternalName.setText(modifiedExternalNameString);
						pacCDLineDataStructure.setExternalName(modifiedExternalNameString);
					}
				}
			}
		});
	}

	/**
	 * Builds the group with organization, access mode, recording mode, I/O mode and unit type
	 * combos. Organization is read from the common description for any line. The other four are
	 * set from the line only when it is a PacCDLineDataStructure; otherwise they keep the first
	 * entry chosen by loadCombo.
	 */
	private void createOrganizationGroup(Composite definitionComposite) {
		Group organizationGroup = GraphicTool.createGroup(definitionComposite, 5, 3, ORGANIZATION_HEADER);

		GraphicTool.createLabel(organizationGroup, ORGANIZATION);
		GraphicTool.createLabel(organizationGroup, ACCESS_MODE);
		GraphicTool.createLabel(organizationGroup, BLOCK_MODE);
		GraphicTool.createLabel(organizationGroup, IO_MODE);
		GraphicTool.createLabel(organizationGroup, UNIT_TYPE);

		PacCDLineDataStructure pacCDLineDataStructure = null;
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
		}

		_comboOrganization = GraphicTool.createCombo(organizationGroup);
		loadCombo(_comboOrganization, PacOrganizationValues.VALUES, PacOrganizationValues.class);
		_comboOrganization.select(_abstractCDLine.getCommonDescription().getOrganization().getValue());
		_comboOrganization.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboOrganizationSelected(ex);
			}
		});

		_comboAccessMode = GraphicTool.createCombo(organizationGroup);
		loadCombo(_comboAccessMode, PacAccessModeValues.VALUES, PacAccessModeValues.class);
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			_comboAccessMode.select(pacCDLineDataStructure.getAccessMode().getValue());
		}
		_comboAccessMode.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboAccessModeSelected(ex);
			}
		});

		_comboBlockMode = GraphicTool.createCombo(organizationGroup);
		loadCombo(_comboBlockMode, PacBlockModeValues.VALUES, PacBlockModeValues.class);
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			_comboBlockMode.select(pacCDLineDataStructure.getBlockMode().getValue());
		}
		_comboBlockMode.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboBlockModeSelected(ex);
			}
		});

		_comboIOMode = GraphicTool.createCombo(organizationGroup);
		loadCombo(_comboIOMode, PacIOModeValues.VALUES, PacIOModeValues.class);
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			_comboIOMode.select(pacCDLineDataStructure.getIOMode().getValue());
		}
		_comboIOMode.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboIOModeSelected(ex);
			}
		});

		_comboUnitType = GraphicTool.createCombo(organizationGroup);
		loadCombo(_comboUnitType, PacUnitTypeValues.VALUES, PacUnitTypeValues.class);
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			_comboUnitType.select(pacCDLineDataStructure.getUnitType().getValue());
		}
		_comboUnitType.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboUnitTypeSelected(ex);
			}
		});

	}

	
	/**
	 * Builds the group with break level, sync level, usage and sort keys. For lines that are not
	 * PacCDLineDataStructure, both levels show 0, usage stays at its first entry and sort keys
	 * start empty.
	 */
	private void createUsageGroup(Composite definitionComposite) {
		Group usageGroup = GraphicTool.createGroup(definitionComposite, 4, 3, USAGE_HEADER);

		GraphicTool.createLabel(usageGroup, BREAK_LEVEL);
		GraphicTool.createLabel(usageGroup, SYNC_LEVEL);
		GraphicTool.createLabel(usageGroup, USAGE);
		GraphicTool.createLabel(usageGroup, SORT_KEYS);

		PacCDLineDataStructure pacCDLineDataStructure = null;
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
		}

		_textBreakLevel = GraphicTool.createTextField(usageGroup, false, false);
		int breakLevel = 0;
		// The PacWLineF branch and the fall-through both leave 0; only a data-structure line
		// supplies a stored level.
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			breakLevel = pacCDLineDataStructure.getBreakLevel();
		} else if (_abstractCDLine instanceof PacWLineF) {
			breakLevel = 0;
		}
		_textBreakLevel.setText(breakLevel + "");
		_textBreakLevel.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textBreakLevelFocusLost(e);
			}
		});

		_textSyncLevel = GraphicTool.createTextField(usageGroup, false, false);
		int syncLevel = 0;
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			syncLevel = pacCDLineDataStructure.getSyncLevel();
		} else if (_abstractCDLine instanceof PacWLineF) {
			syncLevel = 0;
		}
		_textSyncLevel.setText(syncLevel + "");
		_textSyncLevel.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textSyncLevelFocusLost(e);
			}
		});

		_comboUsage = GraphicTool.createCombo(usageGroup);
		loadCombo(_comboUsage, PacUsageValues.VALUES, PacUsageValues.class);
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			_comboUsage.select(pacCDLineDataStructure.getUsage().getValue());
		}
		_comboUsage.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent ex) {
				handle_comboUsageSelected(ex);
			}
		});

		_textSortKeys = GraphicTool.createTextField(usageGroup, false, false);
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			_textSortKeys.setText(pacCDLineDataStructure.getSortKeys());
		}
		_textSortKeys.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				handle_textSortKeysFocusLost(e);
			}
		});
	}

	/**
	 * Help context id passed to PdpPacbasePlugin.setHelpMechanism in createControl.
	 */
	private String getContextId() {
		return "Design_File_param";
	}

	private String getExternalName() {
		return _abstractCDLine.getExternalName();
	}

	/**
	 * Scans the program's CD lines in order and returns the first PacCDLineDataStructure whose
	 * common-description code equals the given string exactly, case included. Returns null when
	 * none matches or the list is empty.
	 */
	private PacCDLineDataStructure getPacCDLineDataStructure(String line) {
		EList cdLinesOfProgram = _program.getCDLines();

		for (int i = 0; i < cdLinesOfProgram.size(); i++) {
			Object cdLine = cdLinesOfProgram.get(i);

			if (cdLine instanceof PacCDLineDataStructure) {
				PacCDLineDataStructure dataStructure = (PacCDLineDataStructure) cdLine;
				if (dataStructure.getCommonDescription().getCodeInProgram().equals(line)) {

					return dataStructure;
				}
			}
		}
		return null;
	}



	private void handle_comboBlockModeSelected(SelectionEvent ex) {
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			((PacCDLineDataStructure) _abstractCDLine).setBlockMode(PacBlockModeValues.get(_comboBlockMode.getSelectionIndex()));
		}	}



	/**
	 * Organization lives on the common description, so unlike the recording mode it is written for
	 * every line type.
	 */
	private void handle_comboOrganizationSelected(SelectionEvent ex) {
		PacOrganizationValues organizationValue = PacOrganizationValues.get(_comboOrganization.getSelectionIndex());
		_abstractCDLine.getCommonDescription().setOrganization(organizationValue);
	}

	
	/**
	 * Writes the access mode through the abstract line for any line type, with no compatibility
	 * check.
	 */
	private void handle_comboAccessModeSelected(SelectionEvent ex) {
		_abstractCDLine.setAccessMode(PacAccessModeValues.get(_comboAccessMode.getSelectionIndex()));
	}
	

	/**
	 * The I/O mode and the selected usage are written only when they are compatible.
	 */
	private void handle_comboIOModeSelected(SelectionEvent ex) {
		if (!checkUsageWithIOMode()){
			return;
		}
		// Usage is written here as well. A usage that was rejected under the old I/O mode is
		// therefore stored once the pair becomes compatible.
		_abstractCDLine.setIOMode(PacIOModeValues.get(_comboIOMode.getSelectionIndex()));
		_abstractCDLine.setUsage(PacUsageValues.get(_comboUsage.getSelectionIndex()));
	}

	private void handle_comboUnitTypeSelected(SelectionEvent ex) {
		_abstractCDLine.setUnitType(PacUnitTypeValues.get(_comboUnitType.getSelectionIndex()));
	}

	/**
	 * Rejects a usage that does not fit the current I/O mode. The combo keeps showing the rejected
	 * choice while the model keeps its previous usage.
	 */
	private void handle_comboUsageSelected(SelectionEvent ex) {
		if (!checkUsageWithIOMode()){
			return;
		}
		_abstractCDLine.setUsage(PacUsageValues.get(_comboUsage.getSelectionIndex()));
	}

	/**
	 * This handler and the next two write to the common description, so they work for every line
	 * type.
	 */
	private void handle_comboFormatTypeSelected(SelectionEvent ex) {
		PacFormatTypeValues formatTypeValue = PacFormatTypeValues.get(_comboFormatType.getSelectionIndex());
		_abstractCDLine.getCommonDescription().setFormatType(formatTypeValue);
	}

	private void handle_comboGeneratedDescriptionTypeSelected(SelectionEvent ex) {
		PacGeneratedDescriptionTypeValues generatedDescriptionTypeValue = PacGeneratedDescriptionTypeValues.get(_comboGeneratedDescriptionType.getSelectionIndex());
		_abstractCDLine.getCommonDescription().setGeneratedDescriptionType(generatedDescriptionTypeValue);
	}

	private void handle_comboCobolRecordLevelSelected(SelectionEvent ex) {
		PacCobolRecordLevelValues cobolRecordLevelValue = PacCobolRecordLevelValues.get(_comboCobolRecordLevel.getSelectionIndex());
		_abstractCDLine.getCommonDescription().setCobolRecordLevel(cobolRecordLevelValue);
	}

	/**
	 * Runs the shared 0..9 digit check first. When it passes, the text is parsed again and written
	 * only if it differs from the stored level, and only for a PacCDLineDataStructure.
	 */
	private void handle_textBreakLevelFocusLost(FocusEvent e) {
		if (!checkBreakOrSyncValidity(_textBreakLevel.getText())){
			return;
		}
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			if (pacCDLineDataStructure.getBreakLevel() != (new Integer(_textBreakLevel.getText()).intValue())) {
				pacCDLineDataStructure.setBreakLevel(new Integer(_textBreakLevel.getText()));
			}
		}
	}

	/**
	 * Same flow as the break level, applied to the sync level.
	 */
	private void handle_textSyncLevelFocusLost(FocusEvent e) {
		if (!checkBreakOrSyncValidity(_textSyncLevel.getText()))
			return;
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			if (pacCDLineDataStructure.getSyncLevel() != (new Integer(_textSyncLevel.getText()).intValue())) {
				pacCDLineDataStructure.setSyncLevel(new Integer(_textSyncLevel.getText()));
			}
		}
	}

	/**
	 * Validates, uppercases the sort keys and compares them case-sensitively with the model; when
	 * they differ, both the field and the model receive the uppercased text. Example: stored "AB"
	 * and typed "ab" give "AB", which is equal, so nothing is written and the field keeps "ab".
	 */
	private void handle_textSortKeysFocusLost(FocusEvent e) {
		
		if (!checkSortKeysValidity()){
			return;
		}
		
		String sortKeys = _textSortKeys.getText().toUpperCase();
		if (_abstractCDLine instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _abstractCDLine;
			if (!(pacCDLineDataStructure.getSortKeys()).equals(sortKeys)) {
				_textSortKeys.setText(sortKeys);
				pacCDLineDataStructure.setSortKeys(sortKeys);
			}
		}
	}

	/**
	 * Sub scheme is stored exactly as typed, with no validation or uppercasing, whenever it
	 * differs case-sensitively from the stored value.
	 */
	private void handle_textSubSchemeFocusLost(FocusEvent e) {
		String subScheme = _textSubScheme.getText();
		if (!(_abstractCDLine.getCommonDescription().getSubScheme()).equals(subScheme)) {
			_abstractCDLine.getCommonDescription().setSubScheme(subScheme);
		}
	}

	private void handleUndoFunctionality(EObject o, EStructuralFeature sf, Object newValue) {
	}
	
	private void initialisations() {
		PacCDLineDataStructure pacCDLineDataStructure = getPacCDLineDataStructure(_codeInPgm);
		_abstractCDLine = pacCDLineDataStructure;
		}

	/**
	 * Initialize the strings.
	 */
	private void initNLS() {
		// Keys are the class's simple name, a dot and the field's name, for example
		// "CDLineEditWizardPage.USAGE"; each static text is replaced by the plugin's lookup for
		// its key.
		String prefix = CDLineEditWizardPage.class.getSimpleName() + ".";

		CDLINEEDITWIZARDPAGE_TITLE = PdpPacbasePlugin.getString(prefix + "CDLINEEDITWIZARDPAGE_TITLE");
		CODE_IN_PROGRAM = PdpPacbasePlugin.getString(prefix + "CODE_IN_PROGRAM");
		EXTERNAL_NAME = PdpPacbasePlugin.getString(prefix + "EXTERNAL_NAME");
		ORGANIZATION_HEADER = PdpPacbasePlugin.getString(prefix + "ORGANIZATION_HEADER");
		ORGANIZATION = PdpPacbasePlugin.getString(prefix + "ORGANIZATION");
		ACCESS_MODE = PdpPacbasePlugin.getString(prefix + "ACCESS_MODE");
		BLOCK_MODE = PdpPacbasePlugin.getString(prefix + "BLOCK_MODE");
		IO_MODE = PdpPacbasePlugin.getString(prefix + "IO_MODE");
		UNIT_TYPE = PdpPacbasePlugin.getString(prefix + "UNIT_TYPE");
		USAGE_HEADER = PdpPacbasePlugin.getString(prefix + "USAGE_HEADER");
		BREAK_LEVEL = PdpPacbasePlugin.getString(prefix + "BREAK_LEVEL");
		SYNC_LEVEL = PdpPacbasePlugin.getString(prefix + "SYNC_LEVEL");
		USAGE = PdpPacbasePlugin.getString(prefix + "USAGE");
		SORT_KEYS = PdpPacbasePlugin.getString(prefix + "SORT_KEYS");
		OTHERS_HEADER = PdpPacbasePlugin.getString(prefix + "OTHERS_HEADER");
		FORMAT_TYPE = PdpPacbasePlugin.getString(prefix + "FORMAT_TYPE");
		SUB_SCHEME = PdpPacbasePlugin.getString(prefix + "SUB_SCHEME");
		GENERATED_DESCRIPTION_TYPE = PdpPacbasePlugin.getString(prefix + "GENERATED_DESCRIPTION_TYPE");
		COBOL_RECORD_LEVEL = PdpPacbasePlugin.getString(prefix + "COBOL_RECORD_LEVEL");
		BLOCK_FACTOR = PdpPacbasePlugin.getString(prefix + "BLOCK_FACTOR");
		BLOCK_TYPE = PdpPacbasePlugin.getString(prefix + "BLOCK_TYPE");
		RESULT_DATA_STRUCTURE_CODE = PdpPacbasePlugin.getString(prefix + "RESULT_DATA_STRUCTURE_CODE");
		SOURCE_DATA_STRUTURE_CODE = PdpPacbasePlugin.getString(prefix + "SOURCE_DATA_STRUTURE_CODE");
		TRANSACTION_BREAK_LEVEL = PdpPacbasePlugin.getString(prefix + "TRANSACTION_BREAK_LEVEL");
		PHYSICAL_UNIT_TYPE = PdpPacbasePlugin.getString(prefix + "PHYSICAL_UNIT_TYPE");
		PHYSICAL_UNIT_TYPE_COMPLEMENT = PdpPacbasePlugin.getString(prefix + "PHYSICAL_UNIT_TYPE_COMPLEMENT");
		COBOL_POSITION = PdpPacbasePlugin.getString(prefix + "COBOL_POSITION");
		FILE_STATUS = PdpPacbasePlugin.getString(prefix + "FILE_STATUS");
		ACCESS_KEY_DATA_ELEMENT_CODE = PdpPacbasePlugin.getString(prefix + "ACCESS_KEY_DATA_ELEMENT_CODE");
		RECORD_TYPE_DATA_ELEMENT_CODE = PdpPacbasePlugin.getString(prefix + "RECORD_TYPE_DATA_ELEMENT_CODE");
		ADVANCED_ATTRIBUTES = PdpPacbasePlugin.getString(prefix + "ADVANCED_ATTRIBUTES");
		NUM_REQUIRED = PdpPacbasePlugin.getString(prefix + "NUM_REQUIRED");
		NUM_RANGE = PdpPacbasePlugin.getString(prefix + "NUM_RANGE");
		ALPHANUM_RANGE = PdpPacbasePlugin.getString(prefix + "ALPHANUM_RANGE");
		INCOMPATIBLE_OPEN_AND_USAGE = PdpPacbasePlugin.getString(prefix + "INCOMPATIBLE_OPEN_AND_USAGE");
	}

	/**
	 * Adds one entry per enumerator in list order, each labelled by PacEnumerationLabel from the
	 * enumerator's name, so an entry's index equals its list position. The visible item count is
	 * set to the list size, and index 0 is selected as a default that callers may overwrite.
	 */
	private void loadCombo(Combo combo, List list, Class enumType) {
		for (Object item : list) {
			combo.add(PacEnumerationLabel.getString(enumType, ((AbstractEnumerator)item).getName()));
		}
		combo.setVisibleItemCount(list.size());
		combo.select(0);
	}

	private void setCodeInPgm(String line) {
		_codeInPgm = line;
	}

	private void setProgram(PacProgram program) {
		_program = program;
	}
	
}
